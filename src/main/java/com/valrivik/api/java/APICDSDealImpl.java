/*
 * Models a CDS deal on top of the generic deal: identifiers, fixed rate, margin, upfront fee
 * details, pricing and mark-to-market figures, quotation style and an ISDA definition string.
 * populate and toMessageAdapter each call the parent first and then read or write this class's own
 * keys, so one message carries both layers. Dates travel in three forms: most as strings through
 * HelperDateConverter, price time through setDate/getDate, and the event determination date as an
 * ISO date. Each field must be read in the same form it was written. getAmendableFieldNames adds
 * this class's amendable properties to the parent's list.
 */
package com.valrivik.api.java;

import com.velterio.core.util.BooleanUtils;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.CDSDeal;
import com.valrivik.api.java.terms.HelperDateConverter;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.QuotationStyleEnum;
import com.valrivik.shared.transaction.Amendable;
import com.valrivik.shared.util.BigDecimalHelper;

import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("serial")
public class APICDSDealImpl extends APIDealImpl implements CDSDeal, Messageable, Amendable
{
    // Field names
    public static final String REDID = "REDID";
    public static final String ORIGINAL_RED_ID = "originalRedId"; 
    public static final String FIXEDRATE = "FIXEDRATE";
    public static final String TRANSACTIONTYPE = "TRANSACTIONTYPE";
    public static final String INITIALMARGIN = "INITIALMARGIN";
    public static final String INITIALMARGINPAYER = "INITIALMARGINPAYER";
    public static final String SCHEDTERMDATE = "SCHEDTERMDATE";
    public static final String MASTERCONFIRMATIONDATE = "MASTERCONFIRMATIONDATE";
    public static final String UPFRONTFEE = "UPFRONTFEE";
    public static final String UPFRONTFEEPAYER = "UPFRONTFEEPAYER";
    public static final String UPFRONTFEEDATE = "UPFRONTFEEDATE";
    public static final String UPFRONTFEECURRENCY = "UPFRONTFEECURRENCY";
    public static final String UPFRONTFEESETTLEMENTDATE = "UPFRONTFEESETTLEMENTDATE";
    public static final String PRICE = "PRICE";
    /**
     * The mtmVariance field travels under the key VARIANCE, not a key matching its constant name.
     */
    public static final String MTM_VARIANCE = "VARIANCE";
    public static final String MARKTOMARKET = "MARKTOMARKET";    
    public static final String IS_RED = "IS_RED";
    public static final String CLOSE_PRICE = "closePrice";
    public static final String DIRTY_PRICE = "dirtyPrice";
    public static final String PRICE_TIME = "priceTime";
    /**
     * iceCdsCode is carried under the key iceTicker.
     */
    public static final String ICE_TICKER = "iceTicker";
    public static final String UPFRONT_FEE_CALCULATION_MODEL = "upfrontFeeCalculationModel";
    /**
     * The last four keys are private, while the ones above are public constants.
     */
    private static final String EVENT_DETERMINATION_DATE = "eventDeterminationDate";
    private static final String QUOTATIONSTYLE = "QUOTATIONSTYLE";
    private static final String UPFRONTPOINTS = "UPFRONTPOINTS";
    /**
     * isdaDefinition is read and written under the key ISDADEFINITION.
     */
    private static final String ISDAFEFINITION = "ISDADEFINITION";

    private String redId;
    private String originalRedId;
    private BigDecimal fixedRate;
    private BigDecimal initialMargin;
    private String initialMarginPayer;
    private Date scheduledTerminationDate;
    private Date masterConfirmationDate;
    private String transactionType;
    
    private BigDecimal upfrontFee;
    private String upfrontFeePayer;
    private Date upfrontFeeDate;
    private Currency upfrontFeeCurrency;
    private String upfrontFeeCalculationModel;
    private Date actualUpfrontFeeSettlementDate;
    
    private BigDecimal price;
    private BigDecimal mtmVariance;
    private BigDecimal markToMarket;
    private BigDecimal closePrice;
    private BigDecimal dirtyPrice;
    private Date priceTime;
    private String iceCdsCode;
    private QuotationStyleEnum quotationStyle;

    private Date eventDeterminationDate;
    /**
     * Nullable: stays null until setRed or populate assigns it, and is written to messages as
     * stored, while isRed() hands callers a primitive through BooleanUtils.isTrue.
     */
    private Boolean isRed;
    private BigDecimal upfrontPoints;
    private String isdaDefinition;
    
    public APICDSDealImpl()
    {
    }

    public boolean isRed()
    {
        return BooleanUtils.isTrue(isRed);
    }

    public void setRed(boolean red) {
        isRed = red;
    }
    
    public String getRedId()
    {
        return redId;
    }

    public void setRedId( String redId )
    {
        this.redId = redId;
    }

    public BigDecimal getFixedRate()
    {
        return fixedRate;
    }

    public void setFixedRate( BigDecimal fixedRate )
    {
        // Stores the rate through BigDecimalHelper.toScaledValue with a scale argument of 6.
        // populate assigns fixedRate directly, so only values passed through this setter are
        // scaled.
        this.fixedRate = BigDecimalHelper.toScaledValue(fixedRate, 6);
    }

    public BigDecimal getInitialMargin()
    {
        return initialMargin;
    }

    public void setInitialMargin( BigDecimal initialMargin )
    {
        // Same pattern as the fixed rate, with a scale argument of 5; populate bypasses it.
        this.initialMargin = BigDecimalHelper.toScaledValue(initialMargin, 5);
    }

    public String getInitialMarginPayer()
    {
        return initialMarginPayer;
    }

    public void setInitialMarginPayer( String initialMarginPayer )
    {
        this.initialMarginPayer = initialMarginPayer;
    }

    public Date getScheduledTerminationDate()
    {
        return scheduledTerminationDate;
    }

    public void setScheduledTerminationDate( Date scheduledTerminationDate )
    {
        this.scheduledTerminationDate = scheduledTerminationDate;
    }

    public Date getMasterConfirmationDate()
    {
        return masterConfirmationDate;
    }

    public void setMasterConfirmationDate( Date masterConfirmationDate )
    {
        this.masterConfirmationDate = masterConfirmationDate;
    }
    
    public String getTransactionType()
    {
        return transactionType;
    }

    public void setTransactionType( String transactionType )
    {
        this.transactionType = transactionType;
    }
    
    public BigDecimal getUpfrontFee()
    {
        return upfrontFee;
    }

    public void setUpfrontFee( BigDecimal upfrontFee )
    {
        // Same pattern with a scale argument of 2; populate assigns upfrontFee directly and skips
        // it.
        this.upfrontFee = BigDecimalHelper.toScaledValue(upfrontFee, 2);
    }

    public String getUpfrontFeePayer()
    {
        return upfrontFeePayer;
    }

    public void setUpfrontFeePayer( String upfrontFeePayer )
    {
        this.upfrontFeePayer = upfrontFeePayer;
    }

    public Date getUpfrontFeeDate()
    {
        return upfrontFeeDate;
    }

    public void setUpfrontFeeDate( Date upfrontFeeDate )
    {
        this.upfrontFeeDate = upfrontFeeDate;
    }

    public Currency getUpfrontFeeCurrency()
    {
        return upfrontFeeCurrency;
    }

    public void setUpfrontFeeCurrency( Currency upfrontFeeCurrency )
    {
        this.upfrontFeeCurrency = upfrontFeeCurrency;
    }

    public BigDecimal getPrice()
    {
        return price;
    }

    public void setPrice( BigDecimal price )
    {
        this.price = price;
    }

    public BigDecimal getMarkToMarket()
    {
        return markToMarket;
    }

    public void setMarkToMarket( BigDecimal markToMarket )
    {
        this.markToMarket = markToMarket;
    }

    public BigDecimal getMtmVariance()
    {
        return mtmVariance;
    }

    public void setMtmVariance( BigDecimal mtmVariance )
    {
        this.mtmVariance = mtmVariance;
    }

    public BigDecimal getClosePrice()
    {
        return closePrice;
    }

    public void setClosePrice( BigDecimal closePrice )
    {
        this.closePrice = closePrice;
    }

    public BigDecimal getDirtyPrice()
    {
        return dirtyPrice;
    }

    public void setDirtyPrice( BigDecimal dirtyPrice )
    {
        this.dirtyPrice = dirtyPrice;
    }

    public Date getPriceTime()
    {
        return priceTime;
    }

    public void setPriceTime( Date priceTime )
    {
        this.priceTime = priceTime;
    }

    public String getIceCdsCode()
    {
        return iceCdsCode;
    }

    public void setIceCdsCode( String iceCdsCode )
    {
        this.iceCdsCode = iceCdsCode;
    }

    public String getUpfrontFeeCalculationModel()
    {
        return upfrontFeeCalculationModel;
    }

    public void setUpfrontFeeCalculationModel( String upfrontFeeCalculationModel )
    {
        this.upfrontFeeCalculationModel = upfrontFeeCalculationModel;
    }

    public QuotationStyleEnum getQuotationStyle()
    {
        return quotationStyle;
    }

    public void setQuotationStyle(QuotationStyleEnum quotationStyle)
    {
        this.quotationStyle = quotationStyle;
    }

    public String getOriginalRedId()
    {
        return originalRedId;
    }

    public void setOriginalRedId( String originalRedId )
    {
        this.originalRedId = originalRedId;
    }

    public Date getEventDeterminationDate()
    {
        return eventDeterminationDate;
    }

    public void setEventDeterminationDate( Date eventDeterminationDate )
    {
        this.eventDeterminationDate = eventDeterminationDate;
    }

    /**
     * Parent fields are written before this class's keys. The currency is written only when set,
     * because toString on a null currency would throw; that means a deal without a currency
     * produces a message with no UPFRONTFEECURRENCY key. Every other value, nulls included, is
     * passed to the writer unchanged.
     */
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter( ma );
        ma.setBoolean( IS_RED, isRed );
        ma.setString( REDID, redId );
        ma.setBigDecimal( FIXEDRATE, fixedRate );
        ma.setBigDecimal( INITIALMARGIN, initialMargin );
        ma.setString( INITIALMARGINPAYER, initialMarginPayer );
        // These dates become strings through HelperDateConverter, the same helper populate uses to
        // turn them back, so both directions agree on the format.
        ma.setString( SCHEDTERMDATE, HelperDateConverter.convert( scheduledTerminationDate ) );
        ma.setString( MASTERCONFIRMATIONDATE, HelperDateConverter.convert( masterConfirmationDate ) );
        ma.setBigDecimal( UPFRONTFEE, upfrontFee );
        ma.setString( UPFRONTFEEPAYER, upfrontFeePayer );
        ma.setString( UPFRONTFEEDATE, HelperDateConverter.convert( upfrontFeeDate ) );
        ma.setString(UPFRONTFEESETTLEMENTDATE, HelperDateConverter.convert( actualUpfrontFeeSettlementDate ));
        ma.setString( TRANSACTIONTYPE, transactionType );
        if ( upfrontFeeCurrency != null )
        {
            ma.setString( UPFRONTFEECURRENCY, upfrontFeeCurrency.toString() );
        }
        ma.setString( UPFRONT_FEE_CALCULATION_MODEL, upfrontFeeCalculationModel );
        ma.setBigDecimal( PRICE, price );
        ma.setBigDecimal( UPFRONTPOINTS, upfrontPoints );
        ma.setBigDecimal( MARKTOMARKET, markToMarket );
        ma.setBigDecimal( MTM_VARIANCE, mtmVariance );
        ma.setBigDecimal( CLOSE_PRICE, closePrice );
        ma.setBigDecimal( DIRTY_PRICE, dirtyPrice );
        // Price time uses the writer's own date form and the event determination date the ISO
        // form; populate reads each with the matching getter.
        ma.setDate( PRICE_TIME, priceTime );
        ma.setString( ICE_TICKER, iceCdsCode );
        ma.setLabeledEnum( QUOTATIONSTYLE, quotationStyle);
        ma.setIsoDate( EVENT_DETERMINATION_DATE, eventDeterminationDate);
        ma.setString( ORIGINAL_RED_ID, originalRedId);
        ma.setString( ISDAFEFINITION, isdaDefinition);
    }

    /**
     * Reads the parent's fields first, then each key of this class. Fixed rate, initial margin and
     * upfront fee are assigned straight to their fields, so their setters' scaling is not applied
     * here. The scheduled termination, master confirmation and event determination dates go
     * through their setters.
     */
    public void populate( MessageableReader ma )
    {
        super.populate( ma );
        isRed = ma.getBoolean( IS_RED );
        redId = ma.getString( REDID );
        fixedRate = ma.getBigDecimal( FIXEDRATE );
        initialMargin = ma.getBigDecimal( INITIALMARGIN );
        initialMarginPayer = ma.getString( INITIALMARGINPAYER );
        setScheduledTerminationDate( HelperDateConverter.convert( ma.getString( SCHEDTERMDATE ) ) );
        setMasterConfirmationDate( HelperDateConverter.convert( ma.getString( MASTERCONFIRMATIONDATE ) ) );
        upfrontFee = ma.getBigDecimal( UPFRONTFEE );
        upfrontFeePayer = ma.getString( UPFRONTFEEPAYER );
        upfrontFeeDate = HelperDateConverter.convert( ma.getString( UPFRONTFEEDATE ) );
        actualUpfrontFeeSettlementDate = HelperDateConverter.convert( ma.getString( UPFRONTFEESETTLEMENTDATE ) );
        // The string written by toMessageAdapter from the currency's toString is turned back with
        // Currency.valueOf; when the key is absent, what happens depends on that lookup.
        upfrontFeeCurrency = Currency.valueOf( ma.getString( UPFRONTFEECURRENCY ));
        upfrontFeeCalculationModel = ma.getString( UPFRONT_FEE_CALCULATION_MODEL );
        transactionType = ma.getString( TRANSACTIONTYPE );
        price = ma.getBigDecimal( PRICE );
        markToMarket = ma.getBigDecimal( MARKTOMARKET);
        mtmVariance = ma.getBigDecimal( MTM_VARIANCE );
        closePrice = ma.getBigDecimal( CLOSE_PRICE );
        dirtyPrice = ma.getBigDecimal( DIRTY_PRICE );
        priceTime = ma.getDate( PRICE_TIME );
        iceCdsCode = ma.getString( ICE_TICKER );
        quotationStyle = ma.getLabeledEnum(QUOTATIONSTYLE, QuotationStyleEnum.class);
        setEventDeterminationDate(ma.getIsoDate(EVENT_DETERMINATION_DATE));
        upfrontPoints = ma.getBigDecimal( UPFRONTPOINTS );
        originalRedId = ma.getString( ORIGINAL_RED_ID );
        isdaDefinition = ma.getString(ISDAFEFINITION);
                
    }

    /**
     * Appends a CDS section after the parent's text. Nulls print as the word null, and the lone
     * newlines leave blank lines between the pricing block, the quotation block and the identifier
     * block.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer( super.toString() );
        sb.append( "\nCDS Details: " + "\n" );
        sb.append( "---------------" + "\n" );

        sb.append( "\nIs Red: ");
        sb.append(isRed);
        
        sb.append( "\nRed Id: " );
        sb.append( redId );

        sb.append( "\nFixed Rate: " );
        sb.append( fixedRate );

        sb.append( "\nScheduled Termination Date: " );
        sb.append( scheduledTerminationDate );

        sb.append( "\nMaster Confirmation Date: " );
        sb.append( masterConfirmationDate );

        sb.append( "\nInitial Margin: " );
        sb.append( initialMargin );

        sb.append( "\nInitial Margin Payer: " );
        sb.append( initialMarginPayer );

        sb.append( "\nUpfront Fee: " );
        sb.append( upfrontFee );

        sb.append( "\nUpfront Fee Date: " );
        sb.append( upfrontFeeDate );
        
        sb.append( "\nUpfront Fee Settlement Date: " );
        sb.append( actualUpfrontFeeSettlementDate );

        sb.append( "\nUpfront Fee Payer: " );
        sb.append( upfrontFeePayer );

        sb.append( "\nUpfront Fee Calculation Model: " );
        sb.append( upfrontFeeCalculationModel );

        sb.append( "\nTransaction Type: " );
        sb.append( transactionType );
        
        sb.append( "\nPrice: " );
        sb.append( price );

        sb.append( "\nUpfront points: " );
        sb.append( upfrontPoints );
        
        sb.append( "\nMark To Market: " );
        sb.append( markToMarket );

        sb.append( "\nMTM Change: " );
        sb.append( mtmVariance );

        sb.append( "\nClose Price: " );
        sb.append( closePrice );

        sb.append( "\nDirty Price: " );
        sb.append( dirtyPrice );

        sb.append( "\nPrice Time: " );
        sb.append( priceTime );

        sb.append( "\n" );
        
        sb.append( "\nQuotationStyleEnum: " );
        sb.append( quotationStyle );
        
        sb.append( "\nEvent Determination Date: " );
        sb.append( eventDeterminationDate );
        
        sb.append( "\nICE CDS CODE: " );
        sb.append( iceCdsCode );
        
        sb.append( "\n" );
        
        sb.append( "\nOriginal Red Id: " );
        sb.append( originalRedId );

        sb.append( "\nIsdaDefinition: " );
        sb.append( isdaDefinition );
        
        return sb.toString();
    }

    /**
     * Bean property names, not message keys: for example redId here, against REDID on the wire.
     */
    private static final String[] AMENDABLE_FIELDS = new String[] { "initialMargin", "initialMarginPayer", "redId",
            "tradeDate", "scheduledTerminationDate", "upfrontFee","upfrontFeeDate","upfrontFeeCurrency","upfrontFeePayer","price",
            "upfrontFeeCalculationModel","eventDeterminationDate",
            "quotationStyle", "transactionType","isdaDefinition"};

	/**
	 * Builds one array with the parent's names first and this class's fifteen after them. If the
	 * parent returns 4 names, the array has 4 + 15 = 19 slots: the parent's names fill indexes 0
	 * to 3 and AMENDABLE_FIELDS fills 4 to 18. The parent method is called twice, once for sizing
	 * and once for copying, so it must return the same length both times for the copies to fit.
	 */
	@Override
	public String[] getAmendableFieldNames() {
		String[] fieldNames = new String[AMENDABLE_FIELDS.length + super.getAmendableFieldNames().length];
		String[] parentFieldNames = super.getAmendableFieldNames();
		
		System.arraycopy(parentFieldNames, 0, fieldNames, 0, parentFieldNames.length);
		System.arraycopy(AMENDABLE_FIELDS, 0, fieldNames, parentFieldNames.length, AMENDABLE_FIELDS.length);
		return fieldNames;
	}

	/**
	 * Unlike fixed rate, margin and upfront fee, upfront points are stored without scaling; they
	 * travel under UPFRONTPOINTS.
	 */
	public BigDecimal getUpfrontPoints() {
		return upfrontPoints;
	}

	public void setUpfrontPoints(BigDecimal upfrontPoints) {
		this.upfrontPoints = upfrontPoints;
	}

	/**
	 * Filled from UPFRONTFEESETTLEMENTDATE in populate and written back under the same key as a
	 * converter string.
	 */
	public Date getActualUpfrontFeeSettlementDate() {
		return actualUpfrontFeeSettlementDate;
	}

	public void setActualUpfrontFeeSettlementDate(Date actualUpfrontFeeSettlementDate) {
		this.actualUpfrontFeeSettlementDate = actualUpfrontFeeSettlementDate;
	}

	public String getIsdaDefinition() {
		return isdaDefinition;
	}

	public void setIsdaDefinition(String isdaDefinition) {
		this.isdaDefinition = isdaDefinition;
	}

}
