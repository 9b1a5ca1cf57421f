package com.valrivik.api.businessObjects;

import com.valrivik.shared.enumtype.BondTypeEnum;
import com.valrivik.shared.enumtype.CouponTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Unlike the other business objects, this one has setters, for the subtype and the primario flag.
 * Any holder of the same instance sees those changes. Several identifiers (ISIN, CUSIP, ticker,
 * instrument identifier) sit side by side, so callers should not assume which one is filled in.
 */
public interface BondDetails
{
    /**
     * Gets the ISIN.
     *
     * @return the ISIN.
     */
    String getISIN();

    /**
     * Gets the CUSIP.
     *
     * @return the CUSIP.
     */
    String getCUSIP();

    /**
     * Gets the ticker.
     *
     * @return the ticker.
     */
    String getTicker();

    /**
     * Gets the coupon.
     *
     * @return the coupon.
     */
    BigDecimal getCoupon();

    /**
     * Gets the coupon type.
     *
     * @return the coupon type.
     */
    CouponTypeEnum getCouponType();

    /**
     * Gets the maturity date.
     *
     * @return the maturity date.
     */
    Date getMaturity();

    /**
     * Gets the first call date.
     *
     * @return the first call date.
     */
    Date getFirstCallDate();

    /**
     * returns the (Real or Nominal) bond type.
     * @return Enum
     */
    BondTypeEnum getBondType();

    /**
     * get instrument identifier.
     * @return String
     */
    String getInstrumentIdentifier();

    /**
     * Sets the bond subtype.
     * @param sType
     * void
     */
    void setBondSubType(String sType);

    /**
     * Gets the bond subtype.
     * @return String
     */
    String getBondSubType();

    /**
     * Sets the primario flag.
     * @param bPrimario
     * void
     */
    void setPrimario(Boolean bPrimario);

    /**
     * Gets the primario flag.
     * @return Boolean
     */
    Boolean getPrimario();
}
