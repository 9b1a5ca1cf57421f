/*
 * Extends APICDSDealImpl with index terms: name, traded fixed rate, series, term, version, index
 * factor, payment frequency and first payment date. toMessageAdapter and populate each call the
 * parent first and then handle this class's keys on the same writer or reader. The date travels as
 * a string through HelperDateConverter. getAmendableFieldNames adds tradedFixedRate to the
 * parent's list, while the tranche variant returns the parent's list alone.
 */
package com.valrivik.api.java;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.IndexDeal;
import com.valrivik.api.java.terms.HelperDateConverter;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.util.BigDecimalHelper;

import java.math.BigDecimal;
import java.util.Date;

public class APIIndexDealImpl extends APICDSDealImpl implements IndexDeal {

    private static final String NAME = "NAME";
    private static final String TRADEDFIXEDRATE = "TRADEDFIXEDRATE";
    private static final String SERIES = "SERIES";
    private static final String TERM = "TERM";
    private static final String VERSION = "VERSION";
    private static final String FIRSTPAYMENTDATE = "FIRSTPAYMENTDATE";
    private static final String FREQUENCY = "FREQUENCY";
    private static final String INDEXFACTOR = "INDEXFACTOR";

    private String name;
    private BigDecimal tradedFixedRate;
    private Integer series;
    private Integer term;
    private Integer version;
    private BigDecimal indexFactor;
    private Integer frequency;
    private Date firstPaymentDate;



    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getTradedFixedRate() {
        return tradedFixedRate;
    }
    public void setTradedFixedRate(BigDecimal tradedFixedRate) {
        // Passes the rate through BigDecimalHelper.toScaledValue with scale 6 before storing it,
        // so a rate set here carries six decimal places under that helper's rules.
        this.tradedFixedRate = BigDecimalHelper.toScaledValue(tradedFixedRate, 6);
    }

    public Integer getSeries() {
        return series;
    }
    public void setSeries(Integer series) {
        this.series = series;
    }

    public Integer getTerm() {
        return term;
    }
    public void setTerm(Integer term) {
        this.term = term;
    }

    public Integer getVersion() {
        return version;
    }
    public void setVersion(Integer version) {
        this.version = version;
    }


    public BigDecimal getIndexFactor() {
        return indexFactor;
    }

    public void setIndexFactor(BigDecimal indexFactor) {
        this.indexFactor = indexFactor;
    }

    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        ma.setString(NAME, name);
        ma.setBigDecimal(TRADEDFIXEDRATE, tradedFixedRate);
        ma.setInteger(SERIES, series);
        ma.setInteger(TERM, term);
        ma.setInteger(VERSION, version);
        // The date is turned into a string before writing, and populate turns it back with the
        // matching HelperDateConverter overload.
        ma.setString(FIRSTPAYMENTDATE, HelperDateConverter.convert(firstPaymentDate));
        ma.setInteger(FREQUENCY, frequency);
        ma.setBigDecimal(INDEXFACTOR, indexFactor);
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public Date getFirstPaymentDate() {
        return firstPaymentDate;
    }

    public void setFirstPaymentDate(Date firstPaymentDate) {
        this.firstPaymentDate = firstPaymentDate;

    }

    public void populate(MessageableReader ma) {
        super.populate(ma);
        name = ma.getString(NAME);
        // Assigned directly rather than through setTradedFixedRate, so the six-place scaling is
        // not applied to a rate read from a message.
        tradedFixedRate = ma.getBigDecimal(TRADEDFIXEDRATE);
        series = ma.getInteger(SERIES);
        term = ma.getInteger(TERM);
        version = ma.getInteger(VERSION);
        indexFactor = ma.getBigDecimal(INDEXFACTOR);
        // The date and frequency go through their setters, which here store the value unchanged.
        setFirstPaymentDate(HelperDateConverter.convert(ma.getString(FIRSTPAYMENTDATE)));
        setFrequency(ma.getInteger(FREQUENCY));
    }

    public String toString(){
        StringBuffer result = new StringBuffer(super.toString());
        result.append("\nIndex Deal Details: \n");
        result.append("---------------\n");
        result.append("\nName: ");
        result.append(name);
        result.append("\nTraded Fixed Rate: ");
        result.append(tradedFixedRate);
        result.append("\nSeries: ");
        result.append(series);
        result.append("\nTerm: ");
        result.append(term);
        result.append("\nVersion: ");
        result.append(version);
        result.append("\nFirst payemnt date: ");
        result.append(firstPaymentDate);
        result.append("\n");
        return result.toString();
    }

    /**
     * Names of the fields this class adds to the amendable set, held in one static array shared by
     * all instances.
     */
    private static final String [] amendableFields = new String[] {"tradedFixedRate"};

    @Override
    public   String[] getAmendableFieldNames(){
        // The result is the parent's names followed by this class's. If the parent returns three
        // names, the array has four, with tradedFixedRate last. The parent method is called twice,
        // once to size the array and once to copy from it.
        String[] fieldNames = new String[amendableFields.length + super.getAmendableFieldNames().length];
        String[] parentFieldNames = super.getAmendableFieldNames();
        System.arraycopy(parentFieldNames, 0, fieldNames, 0, parentFieldNames.length);
        System.arraycopy(amendableFields, 0, fieldNames, parentFieldNames.length, amendableFields.length);
        return fieldNames;
    }

    /**
     * Returns a fresh copy of the parent's amendable names only. It calls super directly, so the
     * override above and its tradedFixedRate entry are left out.
     */
    protected   String[] getTrancheAmendableFieldNames(){
        String[] fieldNames = new String[super.getAmendableFieldNames().length];
        String[] parentFieldNames = super.getAmendableFieldNames();
        System.arraycopy(parentFieldNames, 0, fieldNames, 0, parentFieldNames.length);
        return fieldNames;
    }

	/**
	 * Every instance of this class reports the same fixed deal type.
	 */
	@Override
	public DealTypeEnum getDealType() {
		return DealTypeEnum.INDEX;
	}
}
