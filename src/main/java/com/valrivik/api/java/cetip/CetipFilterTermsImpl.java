/*
 * Holds the filter criteria for a CETIP intermediated transaction query: three dates, an
 * instrument identifier, a block legal entity, a bond count and the counterparty role.
 * toMessageAdapter writes each field under its key constant. populate reads each one back through
 * the setters, so for every field the two must agree on both the key and the accessor type (date
 * string, string, BigDecimal or labeled enum). toString shows only the fields that are set.
 */
package com.valrivik.api.java.cetip;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.cetip.CetipFilterTerms;
import com.valrivik.shared.enumtype.CounterpartyRoleEnum;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.core.style.ToStringCreator;

/**
 * Used for cetip inner transaction query
 *
 */
public class CetipFilterTermsImpl implements CetipFilterTerms, Messageable {

    /** KEYS */
    public static final String INSTRUMENTIDENTIFIER = "INSTRUMENTIDENTIFIER";
    /**
     * Both toMessageAdapter and populate read these keys, so changing a value changes the message
     * format on both sides at once.
     */
    public static final String BLOCKLEGALENTITY = "BLOCKLEGALENTITY";
    public static final String NUMBER_OF_BONDS = "NUMBER_OF_BONDS";
    public static final String TRADEDATE = "TRADEDATE";
    public static final String MATURITYDATE = "MATURITYDATE";
    /**
     * This key is private, unlike its neighbours, so code outside this class cannot name the
     * counterparty role key.
     */
    private static final String COUNTERPARTYROLE = "COUNTERPARTYROLE";
    public static final String SETTLEMENTDATE = "SETTLEMENTDATE";

    /** Query by instrumentIdentifier */
    private String instrumentIdentifier;
    /** Block fund legal entity */
    String blockLegalEntity;
    /** Number of bonds */
    private BigDecimal numberOfBonds;
    /** Trade date */
    Date tradeDate;
    /** Maturity date */
    Date maturityDate;
    /** Settlement date */
    Date settlementDate;
    /** Block fund's position in deal */
    private CounterpartyRoleEnum counterpartyRole;

    /**
     * @return the instrumentIdentifier
     */
    public String getInstrumentIdentifier() {
        return instrumentIdentifier;
    }

    /**
     * @param instrumentIdentifier the instrumentIdentifier to set
     */
    public void setInstrumentIdentifier(String instrumentIdentifier) {
        this.instrumentIdentifier = instrumentIdentifier;
    }

    /**
     * @return the blockLegalEntity
     */
    public String getBlockLegalEntity() {
        return blockLegalEntity;
    }

    /**
     * @param blockLegalEntity the blockLegalEntity to set
     */
    public void setBlockLegalEntity(String blockLegalEntity) {
        this.blockLegalEntity = blockLegalEntity;
    }

    /**
     * @return the numberOfBonds
     */
    public BigDecimal getNumberOfBonds() {
        return numberOfBonds;
    }

    /**
     * @param numberOfBonds the numberOfBonds to set
     */
    public void setNumberOfBonds(BigDecimal numberOfBonds) {
        this.numberOfBonds = numberOfBonds;
    }

    /**
     * @return the tradeDate
     */
    public Date getTradeDate() {
        return tradeDate;
    }

    /**
     * @param tradeDate the tradeDate to set
     */
    public void setTradeDate(Date tradeDate) {
        this.tradeDate = tradeDate;
    }

    /**
     * @return the maturityDate
     */
    public Date getMaturityDate() {
        return maturityDate;
    }

    /**
     * @param maturityDate the maturityDate to set
     */
    public void setMaturityDate(Date maturityDate) {
        this.maturityDate = maturityDate;
    }

    /**
     * @return the counterpartyRole
     */
    public CounterpartyRoleEnum getCounterpartyRole() {
        return counterpartyRole;
    }

    /**
     * @param counterpartyRole the counterpartyRole to set
     */
    public void setCounterpartyRole(CounterpartyRoleEnum counterpartyRole) {
        this.counterpartyRole = counterpartyRole;
    }

    /**
     * @param settlementDate the settlementDate to set
     */
    public void setSettlementDate(Date settlementDate) {
        this.settlementDate = settlementDate;
    }

    /**
     * @return the settlementDate
     */
    public Date getSettlementDate() {
        return settlementDate;
    }

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        // Dates are written with setDateAsString and read back with getDateFromString, so this
        // pair of writer and reader methods has to stay matched.
        ma.setDateAsString(TRADEDATE, tradeDate);
        ma.setDateAsString(MATURITYDATE, maturityDate);
        ma.setDateAsString(SETTLEMENTDATE, settlementDate);

        ma.setString(BLOCKLEGALENTITY, blockLegalEntity);
        ma.setString(INSTRUMENTIDENTIFIER, instrumentIdentifier);
        ma.setBigDecimal(NUMBER_OF_BONDS, numberOfBonds);
        // The role is written as a labeled enum. populate passes CounterpartyRoleEnum.class so the
        // reader can turn the label back into the typed value.
        ma.setLabeledEnum(COUNTERPARTYROLE, counterpartyRole);
    }

    @Override
    public void populate(MessageableReader ma) {
        // Every field is assigned from the reader, so any value set before populate is replaced by
        // whatever the message holds for that key.
        setTradeDate(ma.getDateFromString(TRADEDATE));
        setMaturityDate(ma.getDateFromString(MATURITYDATE));
        setSettlementDate(ma.getDateFromString(SETTLEMENTDATE));

        setInstrumentIdentifier(ma.getString(INSTRUMENTIDENTIFIER));
        setBlockLegalEntity(ma.getString(BLOCKLEGALENTITY));
        setNumberOfBonds(ma.getBigDecimal(NUMBER_OF_BONDS));
        setCounterpartyRole(ma.getLabeledEnum(COUNTERPARTYROLE, CounterpartyRoleEnum.class));
    }

    @Override
    public String toString() {
        // Only non-null fields are appended. Apart from tradeDate, the labels carry a "get"
        // prefix, so a filter with just a trade date and an ISIN shows tradeDate and
        // getInstrumentIdentifier.
        ToStringCreator t = new ToStringCreator(this);
        if (getTradeDate() != null) {
            t.append("tradeDate", getTradeDate());
        }
        if (getMaturityDate() != null) {
            t.append("getMaturityDate", getMaturityDate());
        }
        if (getSettlementDate() != null) {
            t.append("getSettlementDate", getSettlementDate());
        }

        if (getInstrumentIdentifier() != null) {
            t.append("getInstrumentIdentifier", getInstrumentIdentifier());
        }
        if (getBlockLegalEntity() != null) {
            t.append("getBlockLegalEntity", getBlockLegalEntity());
        }
        if (getNumberOfBonds() != null) {
            t.append("getNumberOfBonds", getNumberOfBonds());
        }
        if (getCounterpartyRole() != null) {
            t.append("getCounterpartyRole", getCounterpartyRole());
        }
        return t.toString();
    }
}
