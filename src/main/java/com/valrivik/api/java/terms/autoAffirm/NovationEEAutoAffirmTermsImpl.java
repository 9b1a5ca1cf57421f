/*
 * Holds the auto-affirm terms for a novation and moves them to and from a keyed message.
 * toMessageAdapter and populate first let AutoAffirmTermsImpl handle the inherited fields. Each
 * then writes or reads every field of this class under its own string key, so the two methods must
 * stay paired key for key. Payment terms, traders and reg-reporting terms travel as nested
 * messageables, and the writer casts each one to its concrete implementation class first. toString
 * builds a multi-line dump that starts with the parent's text.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.java.APITraderImpl;
import com.valrivik.api.java.terms.regreporting.RegReportingTermsImpl;
import com.valrivik.api.terms.autoAffirm.NovationEEAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.PaymentTerms;
import com.valrivik.api.terms.regreporting.RegReportingTerms;
import com.valrivik.shared.enumtype.AutoAffirmType;

import java.math.BigDecimal;
import java.util.Date;

public class NovationEEAutoAffirmTermsImpl extends AutoAffirmTermsImpl
        implements NovationEEAutoAffirmTerms {
    /**
     * Message keys: each value is the literal text stored in the message, and both populate and
     * toMessageAdapter use the same constant, so changing a value changes what every reader and
     * writer of this message must use.
     */
    private static final String TRANSFERORTRADER = "TRANSFERORTRADER";
    private static final String PRIMEBROKERTRADER = "PRIMEBROKERTRADER";

    private static final String PRIMEBROKER = "PRIMEBROKER";
    private static final String TRANSFEROR = "TRANSFEROR";
    private static final String NOVATIONSPREAD = "NOVATIONSPREAD";
    private static final String NOVATIONPAYMENTTERMS = "NOVATIONPAYMENTTERMS";
    private static final String AUTOAFFIRMATIONTYPE = "AUTOAFFIRMATIONTYPE";
    private static final String NOVATIONDATE = "NOVATIONDATE";
    private static final String NOVATIONPRICE = "NOVATIONPRICE";

    /**
     * Unlike the keys above, these use mixed case, and their exact text is the key, so the case
     * must be kept as it is.
     */
    private static final String UPFRONT_POINTS = "upfrontPoints";
    private static final String RP_EE_REG_REPORTING_TERMS =
            "rpEeRegReportingTerms";
    private static final String OR_EE_REG_REPORTING_TERMS =
            "orEeRegReportingTerms";
    private static final String CLEARINGHOUSE = "clearingHouse";
    private static final String NOVATION_PREMIUM_PERCENT = "novationPremiumPercent";

    private String transferor;
    private BigDecimal novationSpread;
    private PaymentTerms novationPaymentTerms;
    /**
     * Exposed through getAutoAffirmType and setAutoAffirmType rather than accessors named after
     * the field.
     */
    private AutoAffirmType autoAffirmationType;
    private Trader transferorTrader;
    private Trader primeBrokerTrader;
    private Date novationDate;
    private String primeBroker;
    private BigDecimal novationPrice;
    private BigDecimal upfrontPoints;
    private RegReportingTerms rpEeRegReportingTerms;
    private RegReportingTerms orEeRegReportingTerms;
    private String clearingHouse;
    private BigDecimal novationPremiumPercent;

    public Trader getPrimeBrokerTrader() {
        return primeBrokerTrader;
    }

    public void setPrimeBrokerTrader(Trader primeBrokerTrader) {
        this.primeBrokerTrader = primeBrokerTrader;
    }

    public Trader getTransferorTrader() {
        return transferorTrader;
    }

    public void setTransferorTrader(Trader transferorTrader) {
        this.transferorTrader = transferorTrader;
    }

    public String getTransferor() {
        return transferor;
    }

    public void setTransferor(String transferor) {
        this.transferor = transferor;
    }

    public BigDecimal getNovationSpread() {
        return novationSpread;
    }

    public void setNovationSpread(BigDecimal novationSpread) {
        this.novationSpread = novationSpread;
    }

    public PaymentTerms getNovationPaymentTerms() {
        return novationPaymentTerms;
    }

    public void setNovationPaymentTerms(PaymentTerms novationPaymentTerms) {
        this.novationPaymentTerms = novationPaymentTerms;
    }

    /**
     * The accessor name says AutoAffirmType while the field and message key say
     * autoAffirmationType; all three refer to the same value.
     */
    public AutoAffirmType getAutoAffirmType() {
        return autoAffirmationType;
    }

    public void setAutoAffirmType(AutoAffirmType autoAffirmationType) {
        this.autoAffirmationType = autoAffirmationType;
    }

    public Date getNovationDate() {
        return novationDate;
    }

    public void setNovationDate(Date novationDate) {
        this.novationDate = novationDate;
    }

    public String getPrimeBroker() {
        return primeBroker;
    }

    public void setPrimeBroker(String primeBroker) {
        this.primeBroker = primeBroker;
    }

    public BigDecimal getNovationPrice() {
        return novationPrice;
    }

    public void setNovationPrice(BigDecimal price) {
        novationPrice = price;
    }

    public BigDecimal getUpfrontPoints() {
        return upfrontPoints;
    }

    public void setUpfrontPoints(BigDecimal upfrontPoints) {
        this.upfrontPoints = upfrontPoints;
    }

    public RegReportingTerms getOrEeRegReportingTerms() {
        return orEeRegReportingTerms;
    }

    public void setOrEeRegReportingTerms(
            RegReportingTerms orEeRegReportingTerms) {
        this.orEeRegReportingTerms = orEeRegReportingTerms;
    }

    public RegReportingTerms getRpEeRegReportingTerms() {
        return rpEeRegReportingTerms;
    }

    public void setRpEeRegReportingTerms(
            RegReportingTerms rpEeRegReportingTerms) {
        this.rpEeRegReportingTerms = rpEeRegReportingTerms;
    }

    public String getClearingHouse() {
        return clearingHouse;
    }

    public void setClearingHouse(String clearingHouse) {
        this.clearingHouse = clearingHouse;
    }

    public BigDecimal getNovationPremiumPercent() {
        return novationPremiumPercent;
    }

    public void setNovationPremiumPercent(BigDecimal novationPremiumPercent) {
        this.novationPremiumPercent = novationPremiumPercent;
    }

    /**
     * Calls the parent first so the inherited fields go into the same writer, then writes each
     * field under its key. A null nested field casts without error, but a field holding some other
     * implementation of PaymentTerms, Trader or RegReportingTerms throws ClassCastException here.
     */
    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);

        ma.setString(TRANSFEROR, transferor);
        ma.setBigDecimal(NOVATIONSPREAD, novationSpread);
        ma.setMessageable(NOVATIONPAYMENTTERMS,
                (PaymentTermsImpl) novationPaymentTerms);
        ma.setLabeledEnum(AUTOAFFIRMATIONTYPE,
                autoAffirmationType);
        // The date is stored as a string, and populate reads it back with getDateFromString under
        // the same key, so the two calls must stay matched.
        ma.setDateAsString(NOVATIONDATE, novationDate);
        ma.setMessageable(TRANSFERORTRADER, (APITraderImpl)transferorTrader);
        ma.setMessageable(PRIMEBROKERTRADER, (APITraderImpl)
                primeBrokerTrader);
        ma.setString(PRIMEBROKER, primeBroker);
        ma.setBigDecimal(NOVATIONPRICE, novationPrice);
        ma.setBigDecimal(UPFRONT_POINTS, upfrontPoints);
        ma.setMessageable(OR_EE_REG_REPORTING_TERMS,
                (RegReportingTermsImpl) orEeRegReportingTerms);
        ma.setMessageable(RP_EE_REG_REPORTING_TERMS,
                (RegReportingTermsImpl) rpEeRegReportingTerms);
        ma.setString(CLEARINGHOUSE, clearingHouse);
        ma.setBigDecimal(NOVATION_PREMIUM_PERCENT, novationPremiumPercent);
    }

    /**
     * Mirrors toMessageAdapter: the parent reads first, then each key is read back into its field,
     * replacing any value already set on this object. Nested values are cast to the interface
     * types, so whatever the reader rebuilds under a key must implement that interface or a
     * ClassCastException follows.
     */
    @Override
    public void populate(MessageableReader ma) {
        super.populate(ma);
        transferor = ma.getString(TRANSFEROR);
        novationSpread = ma.getBigDecimal(NOVATIONSPREAD);
        novationPaymentTerms =
                (PaymentTerms) ma.getMessageable(NOVATIONPAYMENTTERMS);
        // The enum class is passed so the reader can turn the stored label back into an
        // AutoAffirmType constant.
        autoAffirmationType =
                ma.getLabeledEnum(AUTOAFFIRMATIONTYPE, AutoAffirmType.class);
        novationDate = ma.getDateFromString(NOVATIONDATE);
        transferorTrader = (Trader) ma.getMessageable(TRANSFERORTRADER);
        primeBrokerTrader = (Trader) ma.getMessageable(PRIMEBROKERTRADER);
        primeBroker = ma.getString(PRIMEBROKER);
        novationPrice = ma.getBigDecimal(NOVATIONPRICE);
        upfrontPoints = ma.getBigDecimal(UPFRONT_POINTS);
        clearingHouse = ma.getString(CLEARINGHOUSE);
        orEeRegReportingTerms =
                (RegReportingTerms) ma.getMessageable(OR_EE_REG_REPORTING_TERMS);
        rpEeRegReportingTerms =
                (RegReportingTerms) ma.getMessageable(RP_EE_REG_REPORTING_TERMS);
        novationPremiumPercent = ma.getBigDecimal(NOVATION_PREMIUM_PERCENT);
    }

    /**
     * Builds a readable dump: the parent's text, a blank line, a header and underline, then one
     * label and value per line. StringBuffer prints a null field as the text null, so an unset
     * transferor gives the line "Transferor: null".
     */
    @Override
    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append(super.toString() + "\n\n");

        result.append("NovationEEAutoAffirmTermsImpl:\n");
        result.append("---------------\n");

        result.append("\nTransferor: ");
        result.append(transferor);

        result.append("\nclearingHouse: ");
        result.append(clearingHouse);

        result.append("\nnovationSpread: ");
        result.append(novationSpread);

        result.append("\nautoAffirmationType: ");
        result.append(autoAffirmationType);

        result.append("\nnovationDate: ");
        // Date fields print through Date.toString, not in the string form used for the message.
        result.append(novationDate);

        result.append("\nprimeBroker: ");
        result.append(primeBroker);

        result.append("\nnovationPaymentTerms: ");
        result.append(novationPaymentTerms);

        result.append("\ntransferorTrader: ");
        result.append(transferorTrader);

        result.append("\nprimeBrokerTrader: ");
        result.append(primeBrokerTrader);

        result.append("\nnovationPrice: ");
        result.append(novationPrice);

        result.append("\nUpfront Points: ");
        // These two values come through their getters rather than the fields; here the getters
        // return the fields directly, so the output is the same unless a subclass overrides them.
        result.append(getUpfrontPoints());

        result.append("\nNovation Premium Percent: ");
        result.append(getNovationPremiumPercent());

        // Each reg-reporting block appears only when its terms are set, with its own header and
        // underline. If neither is set, the dump ends right after the premium percent line.
        if (orEeRegReportingTerms != null) {
            result.append("\nOR-EE RegReportingTerms: ");
            result.append("\n---------------\n");
            result.append(orEeRegReportingTerms);
            result.append("\n");
        }

        if (rpEeRegReportingTerms != null) {
            result.append("\nRP-EE RegReportingTerms: ");
            result.append("\n---------------\n");
            result.append(rpEeRegReportingTerms);
            result.append("\n");
        }

        return result.toString();
    }
}
