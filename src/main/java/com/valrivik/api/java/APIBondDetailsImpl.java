/*
 * Holds the identifiers, dates, coupon and type data of a single bond, and moves them between this
 * bean and a message. populate pulls each value from a MessageableReader by a fixed string key and
 * stores it through the matching setter. toMessageAdapter writes the same keys back to a
 * MessageableWriter, so the two methods must stay in step key for key across all eleven fields.
 * The two toString forms give a readable multi-line dump.
 */
package com.valrivik.api.java;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.BondDetails;
import com.valrivik.shared.enumtype.BondTypeEnum;
import com.valrivik.shared.enumtype.CouponTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

public class APIBondDetailsImpl implements BondDetails, Messageable
{
    private static final long serialVersionUID = -579270378430563155L;

    /**
     * Message keys shared by populate and toMessageAdapter, so editing one changes both the read
     * and the write side. BOND_SUB_TYPE is the only camel-case key, and incoming messages must use
     * that exact spelling for the sub type to be found.
     */
    private static final String ISIN = "ISIN";
    private static final String CUSIP = "CUSIP";
    private static final String MATURITY = "MATURITY";
    private static final String FIRSTCALLDATE = "FIRSTCALLDATE";
    private static final String COUPON = "COUPON";
    private static final String COUPONTYPE = "COUPONTYPE";
    private static final String BONDTYPE = "BONDTYPE";
    private static final String BOND_SUB_TYPE = "bondSubType";
    private static final String TICKER = "TICKER";
    private static final String INSTR_ID = "INSTR_ID";
    private static final String PRIMARIO = "PRIMARIO";

    private String isin;
    private String cusip;
    private String ticker;
    private Date maturity;
    private Date firstCallDate;
    private BigDecimal coupon;
    private CouponTypeEnum couponType;
    private BondTypeEnum bondType;
    private String bondSubType;
    private String instrumentIdentifier;
    /**
     * Starts as FALSE so a freshly built bean reports a non-null flag; populate and setPrimario
     * overwrite it with whatever they are given, null included.
     */
    private Boolean primario = Boolean.FALSE;

    public BigDecimal getCoupon()
    {
        return coupon;
    }

    public void setCoupon( BigDecimal couponRate )
    {
        this.coupon = couponRate;
    }

    public String getInstrumentIdentifier()
    {
        return instrumentIdentifier;
    }

    public void setInstrumentIdentifier( String instrumentIdentifier )
    {
        this.instrumentIdentifier = instrumentIdentifier;
    }

    public String getISIN()
    {
        return isin;
    }

    public void setISIN( String ISIN )
    {
        this.isin = ISIN;
    }

    public String getCUSIP()
    {
        return cusip;
    }

    public void setCUSIP( String CUSIP )
    {
        this.cusip = CUSIP;
    }

    public Date getMaturity()
    {
        return maturity;
    }

    public void setMaturity( Date maturity )
    {
        this.maturity = maturity;
    }

    public Date getFirstCallDate()
    {
        return firstCallDate;
    }

    public void setFirstCallDate( Date firstCallDate )
    {
        this.firstCallDate = firstCallDate;
    }

    public CouponTypeEnum getCouponType()
    {
        return couponType;
    }

    public void setCouponType( CouponTypeEnum couponType )
    {
        this.couponType = couponType;
    }

    public String getTicker()
    {
        return ticker;
    }

    public void setTicker( String ticker )
    {
        this.ticker = ticker;
    }

    public BondTypeEnum getBondType() {

        return bondType;
    }

    public void setBondType(BondTypeEnum bondType) {

        this.bondType = bondType;
    }

    public String getBondSubType() {

        return bondSubType;
    }

    public void setBondSubType(String bondSubType) {

        this.bondSubType = bondSubType;
    }

    public Boolean getPrimario() {
        return primario;
    }

    public void setPrimario(Boolean primario) {
        this.primario = primario;
    }

    /**
     * Every field is filled through its setter rather than by direct assignment, so any logic a
     * setter gains also applies to incoming messages. Dates are parsed from their string form with
     * getDateFromString, and the two enums are resolved by label against their enum class.
     */
    public void populate( MessageableReader ma )
    {
        setISIN( ma.getString( ISIN ) );
        setCUSIP( ma.getString( CUSIP ) );
        setCoupon( ma.getBigDecimal( COUPON ) );
        setMaturity( ma.getDateFromString( MATURITY ) );
        setFirstCallDate( ma.getDateFromString( FIRSTCALLDATE ) );

        setCouponType( ma.getLabeledEnum( COUPONTYPE, CouponTypeEnum.class ) );
        setBondType( ma.getLabeledEnum( BONDTYPE, BondTypeEnum.class ) );
        setTicker( ma.getString( TICKER ) );
        setBondSubType( ma.getString( BOND_SUB_TYPE ) );
        setInstrumentIdentifier( ma.getString( INSTR_ID ) );
        setPrimario( ma.getBoolean( PRIMARIO ) );
    }

    /**
     * Mirrors populate: dates go out through setDateAsString so getDateFromString can read them
     * back, and enums go out by label so getLabeledEnum can resolve them.
     */
    public void toMessageAdapter( MessageableWriter ma )
    {

        ma.setString( ISIN, getISIN() );
        ma.setString( CUSIP, getCUSIP() );
        ma.setDateAsString( MATURITY, getMaturity() );
        ma.setDateAsString( FIRSTCALLDATE, getFirstCallDate() );
        ma.setBigDecimal( COUPON, getCoupon() );

        ma.setLabeledEnum( COUPONTYPE, getCouponType() );
        ma.setLabeledEnum( BONDTYPE, getBondType() );

        ma.setString( BOND_SUB_TYPE, getBondSubType() );
        ma.setString( TICKER, getTicker() );
        ma.setString( INSTR_ID, getInstrumentIdentifier() );
        ma.setBoolean( PRIMARIO, getPrimario() );
    }

    /**
     * Delegates to toString(true), so the default form carries the header.
     */
    public String toString()
    {
        return toString( true );
    }

    /**
     * Builds one labelled line per value; with useHeader false the title and underline are dropped
     * and the text starts directly with the ISIN line. First call date, coupon type and ticker are
     * not printed, and a null value appears as the text null, as StringBuffer.append renders a
     * null reference.
     */
    public String toString( boolean useHeader )
    {
        StringBuffer result = new StringBuffer();

        if ( useHeader )
        {
            result.append( "\nBond Details: \n" );
            result.append( "---------------\n" );
        }

        result.append( "ISIN: " );
        result.append( getISIN() );
        result.append( "\nCUSIP: " );
        result.append( getCUSIP() );
        result.append( "\nCoupon: " );
        result.append( getCoupon() );
        result.append( "\nMaturity: " );
        result.append( getMaturity() );
        result.append( "\nBond Type: ");
        result.append( getBondType() );
        result.append( "\nInstrument Identifier: ");
        result.append( getInstrumentIdentifier() );
        result.append( "\nBond Sub Type: ");
        result.append( getBondSubType() );
        result.append( "\nPrimario: ");
        result.append( getPrimario() );

        return result.toString();
    }

}
