/*
 * Holds one flat record of nullable String, Date, Integer, Long, Boolean and BigDecimal values and
 * copies it to and from a keyed message through the MessageableWriter and MessageableReader
 * interfaces. Each value lives in a private field with a plain getter and setter, and each value
 * that is sent has a public String constant whose text serves as its key. toMessageAdapter pushes
 * every field except dtccMessage into a writer, choosing the writer method by the field's Java
 * type. populate pulls the same keys back out of a reader with the matching getter and overwrites
 * the fields. The two methods share only the key constants, so a value round-trips only when its
 * key and its type agree in both lists.
 */
package com.valrivik.api.java.dtcc;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.dtcc.DtccRates;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Overrides toMessageAdapter and populate from its supertype and otherwise only holds state. No
 * constructor is declared, so the default one leaves every field null. No setter inspects its
 * argument, so any value, null included, can be stored in any field. Nothing compares one field
 * with another either: an effectiveDate later than terminationDate, or a floatPayer equal to
 * floatReceiver, is kept and handed to the writer exactly as given, and a record filled by
 * populate is accepted in whatever combination the reader supplies.
 */
public class DtccRatesImpl implements DtccRates {

	/**
	 * Every key constant's text equals its own identifier, and both toMessageAdapter and populate
	 * name the constant rather than repeating the literal, so the writing and reading sides cannot
	 * drift apart for a single field. Editing a constant's text changes the key on both sides at
	 * once, but data produced earlier under the old text would no longer be found by populate
	 * under the new one. Because the constants are public, any other class can use them to address
	 * a single value by key.
	 */
	public static final String ID = "ID";
	public static final String DTCCAUDITID = "DTCCAUDITID";
	public static final String ASSIGNMENTOLDORNEW = "ASSIGNMENTOLDORNEW";
	public static final String HEADERPARTYREF = "HEADERPARTYREF";
	public static final String HEADERTRADEREF = "HEADERTRADEREF";
	public static final String HEADERTRADEREFSUPPLEMENT = "HEADERTRADEREFSUPPLEMENT";
	/**
	 * TRADEDATE is the first date key. Like EFFECTIVEDATE, TERMINATIONDATE and the key of every
	 * other Date field, it is written with setDateAsString and read with getDateFromString. The
	 * message therefore holds the date as text, and a correct round trip depends on
	 * getDateFromString accepting the text that setDateAsString produced.
	 */
	public static final String TRADEDATE = "TRADEDATE";
	/**
	 * From this key onward the constants follow the same sequence as the field declarations, the
	 * calls in toMessageAdapter and the assignments in populate. Keeping all four lists in step
	 * lets a left-out or mistyped entry be spotted by comparing them side by side. This matters
	 * because the compiler cannot tell when a field has been dropped from only one of the two
	 * message methods.
	 */
	public static final String FLOATPAYER = "FLOATPAYER";
	public static final String FLOATRECEIVER = "FLOATRECEIVER";
	/**
	 * INFLATIONFORMULA, and FIXEDFORMULA further down, carry Strings that the class stores and
	 * sends but never evaluates.
	 */
	public static final String INFLATIONFORMULA = "INFLATIONFORMULA";
	public static final String EFFECTIVEDATE = "EFFECTIVEDATE";
	public static final String TERMINATIONDATE = "TERMINATIONDATE";
	public static final String TERMINATIONDATEBUSDAYCONV = "TERMINATIONDATEBUSDAYCONV";
	/**
	 * TERMINATIONDATEBUSDAYS, like every key ending in BUSDAYS, carries a String written with
	 * setString rather than a number or a list type. Whatever structure the text has is neither
	 * built nor checked in this class, and any text, empty included, passes through unchanged.
	 */
	public static final String TERMINATIONDATEBUSDAYS = "TERMINATIONDATEBUSDAYS";
	public static final String FLOATCALCPERIODBUSDAYCONV = "FLOATCALCPERIODBUSDAYCONV";
	public static final String FLOATCALCPERIODBUSDAYS = "FLOATCALCPERIODBUSDAYS";
	public static final String FLOATINITIALSTUBFIRSTREGSTART = "FLOATINITIALSTUBFIRSTREGSTART";
	public static final String FLOATFINALSTUBLASTREGEND = "FLOATFINALSTUBLASTREGEND";
	public static final String FLOATCALCPERIODFREQUENCY = "FLOATCALCPERIODFREQUENCY";
	public static final String FLOATCALCROLLCONVENTION = "FLOATCALCROLLCONVENTION";
	public static final String FLOATPAYFREQUENCY = "FLOATPAYFREQUENCY";
	public static final String FLOATINITIALSTUBFIRSTPAYDATE = "FLOATINITIALSTUBFIRSTPAYDATE";
	public static final String FLOATFINALSTUBLASTREGPAYDATE = "FLOATFINALSTUBLASTREGPAYDATE";
	public static final String FLOATPAYRELATIVETO = "FLOATPAYRELATIVETO";
	/**
	 * FLOATPAYLAG carries a String, while FLOATINITIALFIXINGLAG and FLOATFIXINGLAG further down
	 * carry Integers, and FIXEDPAYLAG on the fixed side is a String again. The key text says
	 * nothing about the type. Before reading or writing any lag key by hand, check the declared
	 * type of its field and use the matching setter and getter on the message.
	 */
	public static final String FLOATPAYLAG = "FLOATPAYLAG";
	public static final String FLOATPAYBUSDAYCONV = "FLOATPAYBUSDAYCONV";
	public static final String FLOATPAYBUSDAYS = "FLOATPAYBUSDAYS";
	public static final String FLOATRESETRELATIVETO = "FLOATRESETRELATIVETO";
	/**
	 * The initial fixing and regular fixing groups each have three keys: a lag, which is an
	 * Integer, and a convention and a business-day value, which are both Strings.
	 */
	public static final String FLOATINITIALFIXINGLAG = "FLOATINITIALFIXINGLAG";
	public static final String FLOATINITIALFIXINGBUSDAYCONV = "FLOATINITIALFIXINGBUSDAYCONV";
	public static final String FLOATINITIALFIXINGBUSDAYS = "FLOATINITIALFIXINGBUSDAYS";
	public static final String FLOATFIXINGLAG = "FLOATFIXINGLAG";
	public static final String FLOATFIXINGBUSDAYCONV = "FLOATFIXINGBUSDAYCONV";
	public static final String FLOATFIXINGBUSDAYS = "FLOATFIXINGBUSDAYS";
	/**
	 * FLOATRATECUTOFFDAYS is an Integer key, whereas keys ending in BUSDAYS carry Strings. The
	 * similar endings pair with different message methods: getInteger here and getString there.
	 */
	public static final String FLOATRATECUTOFFDAYS = "FLOATRATECUTOFFDAYS";
	public static final String FLOATRESETFREQUENCY = "FLOATRESETFREQUENCY";
	public static final String FLOATRESETBUSDAYCONV = "FLOATRESETBUSDAYCONV";
	public static final String FLOATRESETBUSDAYS = "FLOATRESETBUSDAYS";
	/**
	 * NOTIONALAMOUNT carries a BigDecimal through setBigDecimal and getBigDecimal, while
	 * NOTIONALCURRENCY travels as a separate String. The class never links the two, so an amount
	 * reaches the message alongside whatever currency text happens to be stored, including none at
	 * all.
	 */
	public static final String NOTIONALAMOUNT = "NOTIONALAMOUNT";
	public static final String NOTIONALCURRENCY = "NOTIONALCURRENCY";
	public static final String NOTIONALSCHEDULEDATES = "NOTIONALSCHEDULEDATES";
	/**
	 * NOTIONALSCHEDULEDATES2 and NOTIONALSCHEDULEAMOUNTS2 are separate keys beside their
	 * unsuffixed partners. All four are independent Strings that the class never splits, joins or
	 * compares. How dates line up with amounts, and how text is divided between a key and its 2
	 * partner, is left entirely to the code that fills and reads these fields.
	 */
	public static final String NOTIONALSCHEDULEDATES2 = "NOTIONALSCHEDULEDATES2";
	public static final String NOTIONALSCHEDULEAMOUNTS = "NOTIONALSCHEDULEAMOUNTS";
	public static final String NOTIONALSCHEDULEAMOUNTS2 = "NOTIONALSCHEDULEAMOUNTS2";
	/**
	 * FLOATDAYCOUNTFRACTION and FIXEDDAYCOUNTFRACTION carry Strings, not numbers. Nothing in this
	 * class turns their text into a numeric fraction.
	 */
	public static final String FLOATDAYCOUNTFRACTION = "FLOATDAYCOUNTFRACTION";
	public static final String FLOATCOMPOUNDINGMETHOD = "FLOATCOMPOUNDINGMETHOD";
	public static final String FLOATINGRATEOPTION = "FLOATINGRATEOPTION";
	public static final String FLOATDESIGNATEDMATURITY = "FLOATDESIGNATEDMATURITY";
	/**
	 * FLOATSPREAD and FLOATINITIALRATE are BigDecimal keys. They and the stub rates further down
	 * are stored as separate fields, so a record can hold all of them at once and all are written.
	 */
	public static final String FLOATSPREAD = "FLOATSPREAD";
	public static final String FLOATINITIALRATE = "FLOATINITIALRATE";
	public static final String FLOATAVERAGINGMETHOD = "FLOATAVERAGINGMETHOD";
	/**
	 * The INFLATION keys are scattered rather than grouped. INFLATIONFORMULA sits near the top,
	 * INFLATIONLAG through INFLATIONINITIALINDEXLEVEL are here, INFLATIONREFBONDIDENTIFIER follows
	 * the additional-payment keys, and INFLATIONDEFINITIONSTYPE is near the end. Gathering all
	 * inflation values therefore needs a search by prefix rather than reading one block.
	 */
	public static final String INFLATIONLAG = "INFLATIONLAG";
	public static final String INFLATIONINDEXSOURCE = "INFLATIONINDEXSOURCE";
	public static final String INFLATIONINDEXMAINPUBLICATION = "INFLATIONINDEXMAINPUBLICATION";
	public static final String INFLATIONINTERPOLATIONMETHOD = "INFLATIONINTERPOLATIONMETHOD";
	public static final String INFLATIONINITIALINDEXLEVEL = "INFLATIONINITIALINDEXLEVEL";
	/**
	 * The initial and final stub groups each have two tenor keys carried as Strings, plus a rate
	 * and an amount carried as BigDecimals. Nothing here checks which of the four are set
	 * together. A record may hold a rate, an amount, both or neither, and all four keys are
	 * written either way.
	 */
	public static final String FLOATINITIALSTUBINDEXTENOR1 = "FLOATINITIALSTUBINDEXTENOR1";
	public static final String FLOATINITIALSTUBINDEXTENOR2 = "FLOATINITIALSTUBINDEXTENOR2";
	public static final String FLOATINITIALSTUBRATE = "FLOATINITIALSTUBRATE";
	public static final String FLOATINITIALSTUBAMOUNT = "FLOATINITIALSTUBAMOUNT";
	public static final String FLOATFINALSTUBINDEXTENOR1 = "FLOATFINALSTUBINDEXTENOR1";
	public static final String FLOATFINALSTUBINDEXTENOR2 = "FLOATFINALSTUBINDEXTENOR2";
	public static final String FLOATFINALSTUBRATE = "FLOATFINALSTUBRATE";
	public static final String FLOATFINALSTUBAMOUNT = "FLOATFINALSTUBAMOUNT";
	/**
	 * The FIXED keys mirror only part of the float side. There is no fixed counterpart to the
	 * float stub pay dates, the fixing and reset keys, the rate cut-off, or the stub tenor and
	 * rate keys. Code that walks both sides symmetrically has to handle those float-only keys on
	 * their own.
	 */
	public static final String FIXEDPAYER = "FIXEDPAYER";
	public static final String FIXEDRECEIVER = "FIXEDRECEIVER";
	public static final String FIXEDFORMULA = "FIXEDFORMULA";
	public static final String FIXEDCALCPERIODBUSDAYCONV = "FIXEDCALCPERIODBUSDAYCONV";
	public static final String FIXEDCALCPERIODBUSDAYS = "FIXEDCALCPERIODBUSDAYS";
	public static final String FIXEDINITIALSTUBFIRSTREGSTART = "FIXEDINITIALSTUBFIRSTREGSTART";
	public static final String FIXEDFINALSTUBLASTREGEND = "FIXEDFINALSTUBLASTREGEND";
	public static final String FIXEDCALCPERIODFREQUENCY = "FIXEDCALCPERIODFREQUENCY";
	/**
	 * The roll-convention key is FIXEDROLLCONVENTION here but FLOATCALCROLLCONVENTION on the float
	 * side. A fixed key therefore cannot always be derived from its float partner by swapping the
	 * prefix, and the accessor names carry the same difference.
	 */
	public static final String FIXEDROLLCONVENTION = "FIXEDROLLCONVENTION";
	public static final String FIXEDPAYFREQUENCY = "FIXEDPAYFREQUENCY";
	public static final String FIXEDPAYRELATIVETO = "FIXEDPAYRELATIVETO";
	public static final String FIXEDPAYBUSDAYCONV = "FIXEDPAYBUSDAYCONV";
	public static final String FIXEDPAYBUSDAYS = "FIXEDPAYBUSDAYS";
	public static final String FIXEDPAYLAG = "FIXEDPAYLAG";
	public static final String FIXEDRATE = "FIXEDRATE";
	/**
	 * The fixed-rate schedule uses the same four-key layout as the notional schedule: dates, a
	 * second dates key, rates and a second rates key, all Strings. FIXEDRATE itself is a
	 * BigDecimal, so a single rate and a schedule of rates go through different writer methods.
	 * The class accepts both being set at once.
	 */
	public static final String FIXEDRATESCHEDULEDATES = "FIXEDRATESCHEDULEDATES";
	public static final String FIXEDRATESCHEDULEDATES2 = "FIXEDRATESCHEDULEDATES2";
	public static final String FIXEDRATESCHEDULERATES = "FIXEDRATESCHEDULERATES";
	public static final String FIXEDRATESCHEDULERATES2 = "FIXEDRATESCHEDULERATES2";
	public static final String FIXEDDAYCOUNTFRACTION = "FIXEDDAYCOUNTFRACTION";
	public static final String FIXEDINITIALSTUBAMOUNT = "FIXEDINITIALSTUBAMOUNT";
	public static final String FIXEDFINALSTUBAMOUNT = "FIXEDFINALSTUBAMOUNT";
	/**
	 * The ETC keys mix types. ETCFOLLOWUPCONFIRM and ETCCASHSETTLEAPPLICABLE are Boolean,
	 * ETCEXERCISEDAYS and ETCVALUATIONDAY are Integer, and ETCFIRSTSETTLEDATE and
	 * ETCLASTSETTLEDATE are dates. Every other ETC key is a String.
	 */
	public static final String ETCTYPE = "ETCTYPE";
	public static final String ETCEXERCISERIGHTS = "ETCEXERCISERIGHTS";
	public static final String ETCFOLLOWUPCONFIRM = "ETCFOLLOWUPCONFIRM";
	public static final String ETCCALCAGENT = "ETCCALCAGENT";
	public static final String ETCOPTIONSTYLE = "ETCOPTIONSTYLE";
	public static final String ETCEXERCISEDAYS = "ETCEXERCISEDAYS";
	public static final String ETCEXERCISEBUSDAYCONV = "ETCEXERCISEBUSDAYCONV";
	public static final String ETCEXERCISEBUSDAYS = "ETCEXERCISEBUSDAYS";
	public static final String ETCSETTLEREPEATPERIOD = "ETCSETTLEREPEATPERIOD";
	public static final String ETCSETTLEBUSDAYCONV = "ETCSETTLEBUSDAYCONV";
	public static final String ETCSETTLEBUSDAYS = "ETCSETTLEBUSDAYS";
	public static final String ETCFIRSTSETTLEDATE = "ETCFIRSTSETTLEDATE";
	public static final String ETCLASTSETTLEDATE = "ETCLASTSETTLEDATE";
	/**
	 * The earliest-exercise, expiration and valuation time keys here carry Strings, not Dates, as
	 * do their counterparts in the cancel and swaption groups. They go through setString and
	 * getString and skip the date conversion applied to the Date fields.
	 */
	public static final String ETCEARLIESTEXERCISETIME = "ETCEARLIESTEXERCISETIME";
	public static final String ETCEXERCISETIMEBUSDAYS = "ETCEXERCISETIMEBUSDAYS";
	public static final String ETCEXPIRATIONTIME = "ETCEXPIRATIONTIME";
	public static final String ETCCASHSETTLEAPPLICABLE = "ETCCASHSETTLEAPPLICABLE";
	public static final String ETCVALUATIONTIME = "ETCVALUATIONTIME";
	public static final String ETCVALUATIONTIMEBUSDAYS = "ETCVALUATIONTIMEBUSDAYS";
	public static final String ETCVALUATIONDAY = "ETCVALUATIONDAY";
	public static final String ETCVALUATIONBUSDAYCONV = "ETCVALUATIONBUSDAYCONV";
	public static final String ETCVALUATIONBUSDAYS = "ETCVALUATIONBUSDAYS";
	public static final String ETCCASHSETTLEMETHOD = "ETCCASHSETTLEMETHOD";
	public static final String ETCSETTLECURRENCY = "ETCSETTLECURRENCY";
	public static final String ETCQUOTATIONRATETYPE = "ETCQUOTATIONRATETYPE";
	public static final String ETCRATESOURCE = "ETCRATESOURCE";
	public static final String ETCPAGE = "ETCPAGE";
	public static final String ETCPAGEHEADING = "ETCPAGEHEADING";
	/**
	 * In the cancel group, CANCELEXERCISELAG and CANCELEXERCISEFEEDATELAG are Integer keys, and
	 * CANCELFIRSTTERMINATIONDATE and CANCELLASTTERMINATIONDATE are dates. CANCELEXERCISEFEE is a
	 * BigDecimal, and the rest are Strings. As with the notional, the fee amount and its currency
	 * are independent fields.
	 */
	public static final String CANCELRIGHTSBUYER = "CANCELRIGHTSBUYER";
	public static final String CANCELRIGHTSSELLER = "CANCELRIGHTSSELLER";
	public static final String CANCELOPTIONSTYLE = "CANCELOPTIONSTYLE";
	public static final String CANCELEXERCISELAG = "CANCELEXERCISELAG";
	public static final String CANCELEXERCISELAGDAYTYPE = "CANCELEXERCISELAGDAYTYPE";
	public static final String CANCELEXERCISEBUSDAYCONV = "CANCELEXERCISEBUSDAYCONV";
	public static final String CANCELEXERCISEBUSDAYS = "CANCELEXERCISEBUSDAYS";
	public static final String CANCELFIRSTTERMINATIONDATE = "CANCELFIRSTTERMINATIONDATE";
	/**
	 * CANCELTERMINATIONDATEBDC ends in BDC where neighbours such as CANCELEXERCISEBUSDAYCONV end
	 * in BUSDAYCONV. A search or bulk rename by the BUSDAYCONV suffix therefore passes over it,
	 * and its field, getter and setter carry the same BDC ending.
	 */
	public static final String CANCELTERMINATIONDATEBDC = "CANCELTERMINATIONDATEBDC";
	public static final String CANCELTERMINATIONDATEBUSDAYS = "CANCELTERMINATIONDATEBUSDAYS";
	public static final String CANCELTERMINATIONREPEATPERIOD = "CANCELTERMINATIONREPEATPERIOD";
	public static final String CANCELLASTTERMINATIONDATE = "CANCELLASTTERMINATIONDATE";
	public static final String CANCELEARLIESTEXERCISETIME = "CANCELEARLIESTEXERCISETIME";
	public static final String CANCELEXERCISETIMEBUSDAYS = "CANCELEXERCISETIMEBUSDAYS";
	public static final String CANCELEXPIRATIONTIME = "CANCELEXPIRATIONTIME";
	public static final String CANCELEXERCISEFEE = "CANCELEXERCISEFEE";
	public static final String CANCELEXERCISEFEECURRENCY = "CANCELEXERCISEFEECURRENCY";
	public static final String CANCELEXERCISEFEEDATELAG = "CANCELEXERCISEFEEDATELAG";
	public static final String CANCELEXERCISEFEEBUSDAYS = "CANCELEXERCISEFEEBUSDAYS";
	/**
	 * A second payment gets a second set of six keys under the ADDITIONALPAY2 prefix instead of a
	 * list. The record therefore holds at most two additional payments. Supporting a third would
	 * need six more constants, fields and accessor pairs, plus lines in both message methods.
	 */
	public static final String ADDITIONALPAYPAYER = "ADDITIONALPAYPAYER";
	public static final String ADDITIONALPAYRECEIVER = "ADDITIONALPAYRECEIVER";
	public static final String ADDITIONALPAYCURRENCY = "ADDITIONALPAYCURRENCY";
	public static final String ADDITIONALPAYAMOUNT = "ADDITIONALPAYAMOUNT";
	public static final String ADDITIONALPAYDATE = "ADDITIONALPAYDATE";
	public static final String ADDITIONALPAYTYPE = "ADDITIONALPAYTYPE";
	public static final String ADDITIONALPAY2PAYER = "ADDITIONALPAY2PAYER";
	public static final String ADDITIONALPAY2RECEIVER = "ADDITIONALPAY2RECEIVER";
	public static final String ADDITIONALPAY2CURRENCY = "ADDITIONALPAY2CURRENCY";
	public static final String ADDITIONALPAY2AMOUNT = "ADDITIONALPAY2AMOUNT";
	public static final String ADDITIONALPAY2DATE = "ADDITIONALPAY2DATE";
	public static final String ADDITIONALPAY2TYPE = "ADDITIONALPAY2TYPE";
	public static final String INFLATIONREFBONDIDENTIFIER = "INFLATIONREFBONDIDENTIFIER";
	public static final String INFLATIONREFBONDIDENTIFIERTYPE = "INFLATIONREFBONDIDENTIFIERTYPE";
	/**
	 * The swaption keys mix types too. FALLBACKEXERCISE, FOLLOWUPCONFIRM, STRADDLE and
	 * CASHSETTLEAPPLICABLE are Boolean, PREMIUMAMOUNT and AUTOEXERCISETHRESHOLD are BigDecimal,
	 * and VALUATIONDAY and SETTLEPAYDAY are Integer. PREMIUMPAYDATE and EXPIRATIONDATE are dates,
	 * and the rest are Strings.
	 */
	public static final String SWAPTIONBUYER = "SWAPTIONBUYER";
	public static final String SWAPTIONSELLER = "SWAPTIONSELLER";
	public static final String SWAPTIONPREMIUMCURRENCY = "SWAPTIONPREMIUMCURRENCY";
	public static final String SWAPTIONPREMIUMAMOUNT = "SWAPTIONPREMIUMAMOUNT";
	public static final String SWAPTIONPREMIUMPAYDATE = "SWAPTIONPREMIUMPAYDATE";
	public static final String SWAPTIONEXERCISEPROCEDURE = "SWAPTIONEXERCISEPROCEDURE";
	public static final String SWAPTIONFALLBACKEXERCISE = "SWAPTIONFALLBACKEXERCISE";
	public static final String SWAPTIONAUTOEXERCISETHRESHOLD = "SWAPTIONAUTOEXERCISETHRESHOLD";
	public static final String SWAPTIONFOLLOWUPCONFIRM = "SWAPTIONFOLLOWUPCONFIRM";
	public static final String SWAPTIONCALCAGENT = "SWAPTIONCALCAGENT";
	public static final String SWAPTIONSTRADDLE = "SWAPTIONSTRADDLE";
	public static final String SWAPTIONEXPIRATIONDATE = "SWAPTIONEXPIRATIONDATE";
	public static final String SWAPTIONEXERCISEBUSDAYCONV = "SWAPTIONEXERCISEBUSDAYCONV";
	public static final String SWAPTIONEXERCISEBUSDAYS = "SWAPTIONEXERCISEBUSDAYS";
	public static final String SWAPTIONEARLIESTEXERCISETIME = "SWAPTIONEARLIESTEXERCISETIME";
	public static final String SWAPTIONEXERCISETIMEBUSDAYS = "SWAPTIONEXERCISETIMEBUSDAYS";
	public static final String SWAPTIONEXPIRATIONTIME = "SWAPTIONEXPIRATIONTIME";
	public static final String SWAPTIONCASHSETTLEAPPLICABLE = "SWAPTIONCASHSETTLEAPPLICABLE";
	public static final String SWAPTIONVALUATIONTIME = "SWAPTIONVALUATIONTIME";
	public static final String SWAPTIONVALUATIONTIMEBUSDAYS = "SWAPTIONVALUATIONTIMEBUSDAYS";
	/**
	 * The swaption valuation and settlement keys do not match the ETC ones. There is
	 * SWAPTIONVALUATIONBUSDAYCONV but no SWAPTIONVALUATIONBUSDAYS. SWAPTIONSETTLEPAYDAY is an
	 * Integer key, where the ETC group has the String ETCSETTLEREPEATPERIOD and two settle-date
	 * keys. Values therefore cannot be copied between the groups key for key.
	 */
	public static final String SWAPTIONVALUATIONDAY = "SWAPTIONVALUATIONDAY";
	public static final String SWAPTIONVALUATIONBUSDAYCONV = "SWAPTIONVALUATIONBUSDAYCONV";
	public static final String SWAPTIONSETTLEPAYDAY = "SWAPTIONSETTLEPAYDAY";
	public static final String SWAPTIONSETTLEBUSDAYCONV = "SWAPTIONSETTLEBUSDAYCONV";
	public static final String SWAPTIONSETTLEBUSDAYS = "SWAPTIONSETTLEBUSDAYS";
	public static final String SWAPTIONCASHSETTLEMETHOD = "SWAPTIONCASHSETTLEMETHOD";
	public static final String SWAPTIONSETTLECURRENCY = "SWAPTIONSETTLECURRENCY";
	public static final String SWAPTIONQUOTATIONRATETYPE = "SWAPTIONQUOTATIONRATETYPE";
	public static final String SWAPTIONRATESOURCE = "SWAPTIONRATESOURCE";
	public static final String SWAPTIONPAGE = "SWAPTIONPAGE";
	public static final String SWAPTIONPAGEHEADING = "SWAPTIONPAGEHEADING";
	/**
	 * Independent amounts can be carried as INDEPENDENTAMOUNTPERCENT, as INDEPENDENTAMOUNT or as
	 * both, all BigDecimals. The class derives neither from the other: setting a percent of 5
	 * leaves the amount untouched, and nothing computes 5 percent of notionalAmount.
	 */
	public static final String INDEPENDENTAMOUNTPAYER = "INDEPENDENTAMOUNTPAYER";
	public static final String INDEPENDENTAMOUNTRECEIVER = "INDEPENDENTAMOUNTRECEIVER";
	public static final String INDEPENDENTAMOUNTPERCENT = "INDEPENDENTAMOUNTPERCENT";
	public static final String INDEPENDENTAMOUNT = "INDEPENDENTAMOUNT";
	public static final String INDEPENDENTAMOUNTCURRENCY = "INDEPENDENTAMOUNTCURRENCY";
	/**
	 * MASTERAGREEMENTDATE and MASTERSUPPLEMENTDATE are both date keys sent as text, but they sit
	 * apart in the list. MASTERAGREEMENTTYPE, DEFINITIONSTYPE and INFLATIONDEFINITIONSTYPE are
	 * Strings with no fixed set of allowed values in this class.
	 */
	public static final String MASTERAGREEMENTTYPE = "MASTERAGREEMENTTYPE";
	public static final String MASTERAGREEMENTDATE = "MASTERAGREEMENTDATE";
	public static final String DEFINITIONSTYPE = "DEFINITIONSTYPE";
	public static final String INFLATIONDEFINITIONSTYPE = "INFLATIONDEFINITIONSTYPE";
	/**
	 * STANDARDDEFAULTS, FROMSWAPTIONEXERCISE and EXCLUDEFROMCLEARING are Boolean keys, written
	 * with setBoolean and read with getBoolean. Because the fields are Boolean objects, a record
	 * can hold true, false or null for each. What becomes of null on the way through depends on
	 * the writer and reader.
	 */
	public static final String STANDARDDEFAULTS = "STANDARDDEFAULTS";
	/**
	 * Three identifier pairs exist, for the inflation, fixed and float sides, each a value String
	 * plus a type String. They are independent fields, so an identifier stored without its type,
	 * or a type without an identifier, is accepted and written as it stands.
	 */
	public static final String FIXEDREFBONDIDENTIFIER = "FIXEDREFBONDIDENTIFIER";
	public static final String FIXEDREFBONDIDENTIFIERTYPE = "FIXEDREFBONDIDENTIFIERTYPE";
	public static final String FLOATREFBONDIDENTIFIER = "FLOATREFBONDIDENTIFIER";
	public static final String FLOATREFBONDIDENTIFIERTYPE = "FLOATREFBONDIDENTIFIERTYPE";
	public static final String MASTERSUPPLEMENTDATE = "MASTERSUPPLEMENTDATE";
	public static final String FROMSWAPTIONEXERCISE = "FROMSWAPTIONEXERCISE";
	/**
	 * SWAPTIONTRADEREF is a plain String beside the Boolean FROMSWAPTIONEXERCISE. The class
	 * neither requires the reference when the flag is true nor clears it when the flag is false or
	 * null.
	 */
	public static final String SWAPTIONTRADEREF = "SWAPTIONTRADEREF";
	/**
	 * BILATERALCOMMENTS carries free text; no length or content limit is applied in this class.
	 */
	public static final String BILATERALCOMMENTS = "BILATERALCOMMENTS";
	public static final String EXCLUDEFROMCLEARING = "EXCLUDEFROMCLEARING";
	/**
	 * The linked independent amount trio is a String group id plus a BigDecimal percent and
	 * amount, separate from the INDEPENDENTAMOUNT keys above. Both groups are written on every
	 * call, whichever one is filled.
	 */
	public static final String LINKEDINDEPENDENTAMTGROUPID = "LINKEDINDEPENDENTAMTGROUPID";
	public static final String LINKEDINDEPENDENTAMTPERCENT = "LINKEDINDEPENDENTAMTPERCENT";
	public static final String LINKEDINDEPENDENTAMT = "LINKEDINDEPENDENTAMT";
	public static final String DTCCMESSAGE = "DTCCMESSAGE";

	/**
	 * Reference to a DtccMessageImpl that neither toMessageAdapter nor populate touches. It never
	 * reaches the writer and survives populate unchanged, so the link between this record and that
	 * object is held only in memory and is set only through setDtccMessage.
	 */
	private DtccMessageImpl dtccMessage;
	/**
	 * Nullable Long sent under ID with setLong; because it is a wrapper, an unset id stays null
	 * rather than 0.
	 */
	private Long id;
	/**
	 * The field name starts with a lower-case d, but the accessors are getDTCCAuditId and
	 * setDTCCAuditId. Under the JavaBeans naming rule, a name whose first two letters are both
	 * upper case keeps its case, so tools that derive properties from accessors see DTCCAuditId
	 * rather than dTCCAuditId. The eTC fields and their getETC and setETC accessors have the same
	 * mismatch.
	 */
	private Integer dTCCAuditId;
	/**
	 * Free String with no fixed set of values in this class; the spelling Oldor is carried into
	 * getAssignmentOldorNew and setAssignmentOldorNew.
	 */
	private String assignmentOldorNew;
	private String headerPartyRef;
	private String headerTradeRef;
	private String headerTradeRefSupplement;
	/**
	 * Stored as a mutable java.util.Date by reference. The getter and setter share that one object
	 * with callers, so a change made through either reference changes this record.
	 */
	private Date tradeDate;
	/**
	 * Party values such as floatPayer and floatReceiver are plain text, and the class never
	 * compares them with fixedPayer or fixedReceiver.
	 */
	private String floatPayer;
	private String floatReceiver;
	private String inflationFormula;
	private Date effectiveDate;
	private Date terminationDate;
	private String terminationDateBusDayConv;
	private String terminationDateBusDays;
	private String floatCalcPeriodBusDayConv;
	private String floatCalcPeriodBusDays;
	private Date floatInitialStubFirstRegStart;
	private Date floatFinalStubLastRegEnd;
	private String floatCalcPeriodFrequency;
	private String floatCalcRollConvention;
	private String floatPayFrequency;
	private Date floatInitialStubFirstPayDate;
	private Date floatFinalStubLastRegPayDate;
	private String floatPayRelativeTo;
	/**
	 * Held as a String, unlike floatInitialFixingLag and floatFixingLag below, which are Integers.
	 * Any numeric use of it has to parse the text, and text ordering differs from number ordering:
	 * for example, "10".compareTo("9") is negative.
	 */
	private String floatPayLag;
	private String floatPayBusDayConv;
	private String floatPayBusDays;
	private String floatResetRelativeTo;
	/**
	 * Integer wrapper, so null means no value. Assigning its getter's result to an int unboxes it
	 * and throws NullPointerException when it is null.
	 */
	private Integer floatInitialFixingLag;
	private String floatInitialFixingBusDayConv;
	private String floatInitialFixingBusDays;
	private Integer floatFixingLag;
	private String floatFixingBusDayConv;
	private String floatFixingBusDays;
	private Integer floatRateCutOffDays;
	private String floatResetFrequency;
	private String floatResetBusDayConv;
	private String floatResetBusDays;
	/**
	 * BigDecimal is immutable, so unlike the Date fields, handing out or accepting this reference
	 * cannot let another holder change the stored amount. Replacing it takes a call to
	 * setNotionalAmount.
	 */
	private BigDecimal notionalAmount;
	private String notionalCurrency;
	/**
	 * Free text with no parsing in this class. It and notionalScheduleDates2 are separate fields
	 * even though they share one name stem.
	 */
	private String notionalScheduleDates;
	private String notionalScheduleDates2;
	private String notionalScheduleAmounts;
	private String notionalScheduleAmounts2;
	private String floatDayCountFraction;
	private String floatCompoundingMethod;
	private String floatingRateOption;
	private String floatDesignatedMaturity;
	private BigDecimal floatSpread;
	private BigDecimal floatInitialRate;
	private String floatAveragingMethod;
	private String inflationLag;
	private String inflationIndexSource;
	private String inflationIndexMainPublication;
	private String inflationInterpolationMethod;
	private BigDecimal inflationInitialIndexLevel;
	private String floatInitialStubIndexTenor1;
	private String floatInitialStubIndexTenor2;
	private BigDecimal floatInitialStubRate;
	private BigDecimal floatInitialStubAmount;
	private String floatFinalStubIndexTenor1;
	private String floatFinalStubIndexTenor2;
	private BigDecimal floatFinalStubRate;
	private BigDecimal floatFinalStubAmount;
	private String fixedPayer;
	private String fixedReceiver;
	private String fixedFormula;
	private String fixedCalcPeriodBusDayConv;
	private String fixedCalcPeriodBusDays;
	private Date fixedInitialStubFirstRegStart;
	private Date fixedFinalStubLastRegEnd;
	private String fixedCalcPeriodFrequency;
	private String fixedRollConvention;
	private String fixedPayFrequency;
	private String fixedPayRelativeTo;
	private String fixedPayBusDayConv;
	private String fixedPayBusDays;
	private String fixedPayLag;
	private BigDecimal fixedRate;
	private String fixedRateScheduleDates;
	private String fixedRateScheduleDates2;
	private String fixedRateScheduleRates;
	private String fixedRateScheduleRates2;
	private String fixedDayCountFraction;
	private BigDecimal fixedInitialStubAmount;
	private BigDecimal fixedFinalStubAmount;
	private String eTCType;
	private String eTCExerciseRights;
	/**
	 * First of the Boolean fields. It is a Boolean object rather than a boolean, so it has three
	 * possible states, true, false and null, and the class never turns null into false.
	 */
	private Boolean eTCFollowUpConfirm;
	private String eTCCalcAgent;
	private String eTCOptionStyle;
	private Integer eTCExerciseDays;
	private String eTCExerciseBusDayConv;
	private String eTCExerciseBusDays;
	private String eTCSettleRepeatPeriod;
	private String eTCSettleBusDayConv;
	private String eTCSettleBusDays;
	private Date eTCFirstSettleDate;
	private Date eTCLastSettleDate;
	private String eTCEarliestExerciseTime;
	private String eTCExerciseTimeBusDays;
	private String eTCExpirationTime;
	private Boolean eTCCashSettleApplicable;
	private String eTCValuationTime;
	private String eTCValuationTimeBusDays;
	private Integer eTCValuationDay;
	private String eTCValuationBusDayConv;
	private String eTCValuationBusDays;
	private String eTCCashSettleMethod;
	private String eTCSettleCurrency;
	private String eTCQuotationRateType;
	private String eTCRateSource;
	private String eTCPage;
	private String eTCPageHeading;
	private String cancelRightsBuyer;
	private String cancelRightsSeller;
	private String cancelOptionStyle;
	/**
	 * An Integer count paired with the String cancelExerciseLagDayType. The two are set and sent
	 * separately, so the number can travel without its day type, or the reverse.
	 */
	private Integer cancelExerciseLag;
	private String cancelExerciseLagDayType;
	private String cancelExerciseBusDayConv;
	private String cancelExerciseBusDays;
	/**
	 * The first and last termination dates are two Date fields, with cancelTerminationRepeatPeriod
	 * as a String between them. No dates in between are generated or stored here.
	 */
	private Date cancelFirstTerminationDate;
	private String cancelTerminationDateBDC;
	private String cancelTerminationDateBusDays;
	private String cancelTerminationRepeatPeriod;
	private Date cancelLastTerminationDate;
	private String cancelEarliestExerciseTime;
	private String cancelExerciseTimeBusDays;
	private String cancelExpirationTime;
	/**
	 * BigDecimal fee, with its currency in cancelExerciseFeeCurrency, its lag in the Integer
	 * cancelExerciseFeeDateLag and its business days in the String cancelExerciseFeeBusDays. These
	 * are four independent fields, with no check that they are filled together.
	 */
	private BigDecimal cancelExerciseFee;
	private String cancelExerciseFeeCurrency;
	private Integer cancelExerciseFeeDateLag;
	private String cancelExerciseFeeBusDays;
	private String additionalPayPayer;
	private String additionalPayReceiver;
	private String additionalPayCurrency;
	private BigDecimal additionalPayAmount;
	private Date additionalPayDate;
	private String additionalPayType;
	private String additionalPay2Payer;
	private String additionalPay2Receiver;
	private String additionalPay2Currency;
	private BigDecimal additionalPay2Amount;
	private Date additionalPay2Date;
	private String additionalPay2Type;
	private String inflationRefBondIdentifier;
	private String inflationRefBondIdentifierType;
	private String swaptionBuyer;
	private String swaptionSeller;
	private String swaptionPremiumCurrency;
	/**
	 * Premium amount as a BigDecimal, with its currency in swaptionPremiumCurrency and its pay
	 * date in swaptionPremiumPayDate. All three are set and sent separately.
	 */
	private BigDecimal swaptionPremiumAmount;
	private Date swaptionPremiumPayDate;
	private String swaptionExerciseProcedure;
	private Boolean swaptionFallbackExercise;
	/**
	 * A BigDecimal number stored among Boolean exercise flags; it is written with setBigDecimal,
	 * not setBoolean.
	 */
	private BigDecimal swaptionAutoExerciseThreshold;
	private Boolean swaptionFollowUpConfirm;
	private String swaptionCalcAgent;
	private Boolean swaptionStraddle;
	private Date swaptionExpirationDate;
	private String swaptionExerciseBusDayConv;
	private String swaptionExerciseBusDays;
	private String swaptionEarliestExerciseTime;
	private String swaptionExerciseTimeBusDays;
	private String swaptionExpirationTime;
	private Boolean swaptionCashSettleApplicable;
	private String swaptionValuationTime;
	private String swaptionValuationTimeBusDays;
	private Integer swaptionValuationDay;
	private String swaptionValuationBusDayConv;
	/**
	 * Integer read with getInteger; unlike most settlement values in this class, it is numeric
	 * rather than text.
	 */
	private Integer swaptionSettlePayDay;
	private String swaptionSettleBusDayConv;
	private String swaptionSettleBusDays;
	private String swaptionCashSettleMethod;
	private String swaptionSettleCurrency;
	private String swaptionQuotationRateType;
	private String swaptionRateSource;
	private String swaptionPage;
	private String swaptionPageHeading;
	private String independentAmountPayer;
	private String independentAmountReceiver;
	private BigDecimal independentAmountPercent;
	/**
	 * Held separately from independentAmountPercent; both can be non-null at once, and
	 * toMessageAdapter sends both.
	 */
	private BigDecimal independentAmount;
	private String independentAmountCurrency;
	private String masterAgreementType;
	private Date masterAgreementDate;
	private String definitionsType;
	private String inflationDefinitionsType;
	private Boolean standardDefaults;
	private String fixedRefBondIdentifier;
	private String fixedRefBondIdentifierType;
	private String floatRefBondIdentifier;
	private String floatRefBondIdentifierType;
	private Date masterSupplementDate;
	private Boolean fromSwaptionExercise;
	private String swaptionTradeRef;
	private String bilateralComments;
	private Boolean excludeFromClearing;
	/**
	 * Group id held as a String whose name ends in upper-case ID. The accessors keep that
	 * spelling, getLinkedIndependentAmtGroupID, so a call spelled with Id does not compile.
	 */
	private String linkedIndependentAmtGroupID;
	private BigDecimal linkedIndependentAmtPercent;
	private BigDecimal linkedIndependentAmt;
	
	/**
	 * Returns the reference last given to setDtccMessage, or null on a new instance; calling
	 * populate does not change what this returns.
	 */
	public DtccMessageImpl getDtccMessage() {
		return dtccMessage;
	}

	/**
	 * Stores the reference as given and sets nothing on the DtccMessageImpl itself. Any link from
	 * that object back to this record has to be made by the caller.
	 */
	public void setDtccMessage(DtccMessageImpl dtccMessage) {
		this.dtccMessage = dtccMessage;
	}

	/**
	 * Comparing two ids with == tests the identity of the Long objects. Long.valueOf caches only
	 * -128 to 127, so two separately boxed ids of 500 may be unequal under == while equals returns
	 * true.
	 */
	public Long getId() {
		return id;
	}

	/**
	 * toMessageAdapter passes the Long held at the moment it runs. Since Long is immutable,
	 * calling setId afterwards does not alter what was already handed to a writer.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Holds the value read in populate with getInteger(DTCCAUDITID). The accessor name spells the
	 * prefix in capitals, matching the constant rather than the field.
	 */
	public Integer getDTCCAuditId() {
		return dTCCAuditId;
	}

	public void setDTCCAuditId(Integer dTCCAuditId) {
		this.dTCCAuditId = dTCCAuditId;
	}

	public String getAssignmentOldorNew() {
		return assignmentOldorNew;
	}

	public void setAssignmentOldorNew(String assignmentOldorNew) {
		this.assignmentOldorNew = assignmentOldorNew;
	}

	public String getHeaderPartyRef() {
		return headerPartyRef;
	}

	public void setHeaderPartyRef(String headerPartyRef) {
		this.headerPartyRef = headerPartyRef;
	}

	public String getHeaderTradeRef() {
		return headerTradeRef;
	}

	public void setHeaderTradeRef(String headerTradeRef) {
		this.headerTradeRef = headerTradeRef;
	}

	public String getHeaderTradeRefSupplement() {
		return headerTradeRefSupplement;
	}

	public void setHeaderTradeRefSupplement(String headerTradeRefSupplement) {
		this.headerTradeRefSupplement = headerTradeRefSupplement;
	}

	/**
	 * Returns the stored Date itself, not a copy. getTradeDate().setTime(getTradeDate().getTime()
	 * + 86400000L) moves this record's trade date 24 hours (86,400,000 milliseconds) later without
	 * any setter being called.
	 */
	public Date getTradeDate() {
		return tradeDate;
	}

	/**
	 * Keeps the caller's Date object. A later setTime on that object by the caller shows up here
	 * and in the next toMessageAdapter call.
	 */
	public void setTradeDate(Date tradeDate) {
		this.tradeDate = tradeDate;
	}

	public String getFloatPayer() {
		return floatPayer;
	}

	public void setFloatPayer(String floatPayer) {
		this.floatPayer = floatPayer;
	}

	public String getFloatReceiver() {
		return floatReceiver;
	}

	public void setFloatReceiver(String floatReceiver) {
		this.floatReceiver = floatReceiver;
	}

	public String getInflationFormula() {
		return inflationFormula;
	}

	public void setInflationFormula(String inflationFormula) {
		this.inflationFormula = inflationFormula;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getTerminationDate() {
		return terminationDate;
	}

	public void setTerminationDate(Date terminationDate) {
		this.terminationDate = terminationDate;
	}

	public String getTerminationDateBusDayConv() {
		return terminationDateBusDayConv;
	}

	public void setTerminationDateBusDayConv(String terminationDateBusDayConv) {
		this.terminationDateBusDayConv = terminationDateBusDayConv;
	}

	public String getTerminationDateBusDays() {
		return terminationDateBusDays;
	}

	public void setTerminationDateBusDays(String terminationDateBusDays) {
		this.terminationDateBusDays = terminationDateBusDays;
	}

	public String getFloatCalcPeriodBusDayConv() {
		return floatCalcPeriodBusDayConv;
	}

	public void setFloatCalcPeriodBusDayConv(String floatCalcPeriodBusDayConv) {
		this.floatCalcPeriodBusDayConv = floatCalcPeriodBusDayConv;
	}

	public String getFloatCalcPeriodBusDays() {
		return floatCalcPeriodBusDays;
	}

	public void setFloatCalcPeriodBusDays(String floatCalcPeriodBusDays) {
		this.floatCalcPeriodBusDays = floatCalcPeriodBusDays;
	}

	public Date getFloatInitialStubFirstRegStart() {
		return floatInitialStubFirstRegStart;
	}

	/**
	 * Like every Date setter in this class, keeps the argument rather than a copy. Passing new
	 * Date(d.getTime()) detaches the stored date from the caller's object.
	 */
	public void setFloatInitialStubFirstRegStart(
			Date floatInitialStubFirstRegStart) {
		this.floatInitialStubFirstRegStart = floatInitialStubFirstRegStart;
	}

	public Date getFloatFinalStubLastRegEnd() {
		return floatFinalStubLastRegEnd;
	}

	public void setFloatFinalStubLastRegEnd(Date floatFinalStubLastRegEnd) {
		this.floatFinalStubLastRegEnd = floatFinalStubLastRegEnd;
	}

	public String getFloatCalcPeriodFrequency() {
		return floatCalcPeriodFrequency;
	}

	public void setFloatCalcPeriodFrequency(String floatCalcPeriodFrequency) {
		this.floatCalcPeriodFrequency = floatCalcPeriodFrequency;
	}

	public String getFloatCalcRollConvention() {
		return floatCalcRollConvention;
	}

	public void setFloatCalcRollConvention(String floatCalcRollConvention) {
		this.floatCalcRollConvention = floatCalcRollConvention;
	}

	public String getFloatPayFrequency() {
		return floatPayFrequency;
	}

	public void setFloatPayFrequency(String floatPayFrequency) {
		this.floatPayFrequency = floatPayFrequency;
	}

	public Date getFloatInitialStubFirstPayDate() {
		return floatInitialStubFirstPayDate;
	}

	public void setFloatInitialStubFirstPayDate(Date floatInitialStubFirstPayDate) {
		this.floatInitialStubFirstPayDate = floatInitialStubFirstPayDate;
	}

	public Date getFloatFinalStubLastRegPayDate() {
		return floatFinalStubLastRegPayDate;
	}

	public void setFloatFinalStubLastRegPayDate(Date floatFinalStubLastRegPayDate) {
		this.floatFinalStubLastRegPayDate = floatFinalStubLastRegPayDate;
	}

	public String getFloatPayRelativeTo() {
		return floatPayRelativeTo;
	}

	public void setFloatPayRelativeTo(String floatPayRelativeTo) {
		this.floatPayRelativeTo = floatPayRelativeTo;
	}

	public String getFloatPayLag() {
		return floatPayLag;
	}

	public void setFloatPayLag(String floatPayLag) {
		this.floatPayLag = floatPayLag;
	}

	public String getFloatPayBusDayConv() {
		return floatPayBusDayConv;
	}

	public void setFloatPayBusDayConv(String floatPayBusDayConv) {
		this.floatPayBusDayConv = floatPayBusDayConv;
	}

	public String getFloatPayBusDays() {
		return floatPayBusDays;
	}

	public void setFloatPayBusDays(String floatPayBusDays) {
		this.floatPayBusDays = floatPayBusDays;
	}

	public String getFloatResetRelativeTo() {
		return floatResetRelativeTo;
	}

	public void setFloatResetRelativeTo(String floatResetRelativeTo) {
		this.floatResetRelativeTo = floatResetRelativeTo;
	}

	/**
	 * Two Integer lags compare reliably with equals. == compares objects and is only guaranteed to
	 * agree with equals for values from -128 to 127, the range Integer.valueOf caches.
	 */
	public Integer getFloatInitialFixingLag() {
		return floatInitialFixingLag;
	}

	/**
	 * Accepts null and negative values alike. If populate runs afterwards, it replaces whatever is
	 * set here with the result of getInteger(FLOATINITIALFIXINGLAG).
	 */
	public void setFloatInitialFixingLag(Integer floatInitialFixingLag) {
		this.floatInitialFixingLag = floatInitialFixingLag;
	}

	public String getFloatInitialFixingBusDayConv() {
		return floatInitialFixingBusDayConv;
	}

	public void setFloatInitialFixingBusDayConv(String floatInitialFixingBusDayConv) {
		this.floatInitialFixingBusDayConv = floatInitialFixingBusDayConv;
	}

	public String getFloatInitialFixingBusDays() {
		return floatInitialFixingBusDays;
	}

	public void setFloatInitialFixingBusDays(String floatInitialFixingBusDays) {
		this.floatInitialFixingBusDays = floatInitialFixingBusDays;
	}

	public Integer getFloatFixingLag() {
		return floatFixingLag;
	}

	public void setFloatFixingLag(Integer floatFixingLag) {
		this.floatFixingLag = floatFixingLag;
	}

	public String getFloatFixingBusDayConv() {
		return floatFixingBusDayConv;
	}

	public void setFloatFixingBusDayConv(String floatFixingBusDayConv) {
		this.floatFixingBusDayConv = floatFixingBusDayConv;
	}

	public String getFloatFixingBusDays() {
		return floatFixingBusDays;
	}

	public void setFloatFixingBusDays(String floatFixingBusDays) {
		this.floatFixingBusDays = floatFixingBusDays;
	}

	public Integer getFloatRateCutOffDays() {
		return floatRateCutOffDays;
	}

	public void setFloatRateCutOffDays(Integer floatRateCutOffDays) {
		this.floatRateCutOffDays = floatRateCutOffDays;
	}

	public String getFloatResetFrequency() {
		return floatResetFrequency;
	}

	public void setFloatResetFrequency(String floatResetFrequency) {
		this.floatResetFrequency = floatResetFrequency;
	}

	public String getFloatResetBusDayConv() {
		return floatResetBusDayConv;
	}

	public void setFloatResetBusDayConv(String floatResetBusDayConv) {
		this.floatResetBusDayConv = floatResetBusDayConv;
	}

	public String getFloatResetBusDays() {
		return floatResetBusDays;
	}

	public void setFloatResetBusDays(String floatResetBusDays) {
		this.floatResetBusDays = floatResetBusDays;
	}

	/**
	 * BigDecimal.equals compares scale as well as value, so 1000000.0 and 1000000.00 are not equal
	 * under equals, while compareTo returns 0. Use compareTo to check whether two notional amounts
	 * match.
	 */
	public BigDecimal getNotionalAmount() {
		return notionalAmount;
	}

	/**
	 * The scale and precision of the argument are kept; nothing here rounds it or ties it to
	 * notionalCurrency.
	 */
	public void setNotionalAmount(BigDecimal notionalAmount) {
		this.notionalAmount = notionalAmount;
	}

	public String getNotionalCurrency() {
		return notionalCurrency;
	}

	public void setNotionalCurrency(String notionalCurrency) {
		this.notionalCurrency = notionalCurrency;
	}

	/**
	 * Returns the raw text; turning it into dates is left to the caller, since the class never
	 * parses it.
	 */
	public String getNotionalScheduleDates() {
		return notionalScheduleDates;
	}

	public void setNotionalScheduleDates(String notionalScheduleDates) {
		this.notionalScheduleDates = notionalScheduleDates;
	}

	public String getNotionalScheduleDates2() {
		return notionalScheduleDates2;
	}

	public void setNotionalScheduleDates2(String notionalScheduleDates2) {
		this.notionalScheduleDates2 = notionalScheduleDates2;
	}

	/**
	 * Amounts in text form, separate from the BigDecimal notionalAmount. Summing or comparing them
	 * needs parsing by the caller, and nothing here checks the schedule against notionalAmount.
	 */
	public String getNotionalScheduleAmounts() {
		return notionalScheduleAmounts;
	}

	public void setNotionalScheduleAmounts(String notionalScheduleAmounts) {
		this.notionalScheduleAmounts = notionalScheduleAmounts;
	}

	public String getNotionalScheduleAmounts2() {
		return notionalScheduleAmounts2;
	}

	public void setNotionalScheduleAmounts2(String notionalScheduleAmounts2) {
		this.notionalScheduleAmounts2 = notionalScheduleAmounts2;
	}

	public String getFloatDayCountFraction() {
		return floatDayCountFraction;
	}

	public void setFloatDayCountFraction(String floatDayCountFraction) {
		this.floatDayCountFraction = floatDayCountFraction;
	}

	public String getFloatCompoundingMethod() {
		return floatCompoundingMethod;
	}

	public void setFloatCompoundingMethod(String floatCompoundingMethod) {
		this.floatCompoundingMethod = floatCompoundingMethod;
	}

	public String getFloatingRateOption() {
		return floatingRateOption;
	}

	public void setFloatingRateOption(String floatingRateOption) {
		this.floatingRateOption = floatingRateOption;
	}

	public String getFloatDesignatedMaturity() {
		return floatDesignatedMaturity;
	}

	public void setFloatDesignatedMaturity(String floatDesignatedMaturity) {
		this.floatDesignatedMaturity = floatDesignatedMaturity;
	}

	/**
	 * Returned exactly as stored or as read by getBigDecimal(FLOATSPREAD). No scaling takes place
	 * here, so the value's scale is whatever its producer used.
	 */
	public BigDecimal getFloatSpread() {
		return floatSpread;
	}

	public void setFloatSpread(BigDecimal floatSpread) {
		this.floatSpread = floatSpread;
	}

	public BigDecimal getFloatInitialRate() {
		return floatInitialRate;
	}

	public void setFloatInitialRate(BigDecimal floatInitialRate) {
		this.floatInitialRate = floatInitialRate;
	}

	public String getFloatAveragingMethod() {
		return floatAveragingMethod;
	}

	public void setFloatAveragingMethod(String floatAveragingMethod) {
		this.floatAveragingMethod = floatAveragingMethod;
	}

	public String getInflationLag() {
		return inflationLag;
	}

	public void setInflationLag(String inflationLag) {
		this.inflationLag = inflationLag;
	}

	public String getInflationIndexSource() {
		return inflationIndexSource;
	}

	public void setInflationIndexSource(String inflationIndexSource) {
		this.inflationIndexSource = inflationIndexSource;
	}

	public String getInflationIndexMainPublication() {
		return inflationIndexMainPublication;
	}

	public void setInflationIndexMainPublication(
			String inflationIndexMainPublication) {
		this.inflationIndexMainPublication = inflationIndexMainPublication;
	}

	public String getInflationInterpolationMethod() {
		return inflationInterpolationMethod;
	}

	public void setInflationInterpolationMethod(
			String inflationInterpolationMethod) {
		this.inflationInterpolationMethod = inflationInterpolationMethod;
	}

	public BigDecimal getInflationInitialIndexLevel() {
		return inflationInitialIndexLevel;
	}

	public void setInflationInitialIndexLevel(
			BigDecimal inflationInitialIndexLevel) {
		this.inflationInitialIndexLevel = inflationInitialIndexLevel;
	}

	public String getFloatInitialStubIndexTenor1() {
		return floatInitialStubIndexTenor1;
	}

	public void setFloatInitialStubIndexTenor1(String floatInitialStubIndexTenor1) {
		this.floatInitialStubIndexTenor1 = floatInitialStubIndexTenor1;
	}

	public String getFloatInitialStubIndexTenor2() {
		return floatInitialStubIndexTenor2;
	}

	public void setFloatInitialStubIndexTenor2(String floatInitialStubIndexTenor2) {
		this.floatInitialStubIndexTenor2 = floatInitialStubIndexTenor2;
	}

	public BigDecimal getFloatInitialStubRate() {
		return floatInitialStubRate;
	}

	public void setFloatInitialStubRate(BigDecimal floatInitialStubRate) {
		this.floatInitialStubRate = floatInitialStubRate;
	}

	public BigDecimal getFloatInitialStubAmount() {
		return floatInitialStubAmount;
	}

	public void setFloatInitialStubAmount(BigDecimal floatInitialStubAmount) {
		this.floatInitialStubAmount = floatInitialStubAmount;
	}

	public String getFloatFinalStubIndexTenor1() {
		return floatFinalStubIndexTenor1;
	}

	public void setFloatFinalStubIndexTenor1(String floatFinalStubIndexTenor1) {
		this.floatFinalStubIndexTenor1 = floatFinalStubIndexTenor1;
	}

	public String getFloatFinalStubIndexTenor2() {
		return floatFinalStubIndexTenor2;
	}

	public void setFloatFinalStubIndexTenor2(String floatFinalStubIndexTenor2) {
		this.floatFinalStubIndexTenor2 = floatFinalStubIndexTenor2;
	}

	public BigDecimal getFloatFinalStubRate() {
		return floatFinalStubRate;
	}

	public void setFloatFinalStubRate(BigDecimal floatFinalStubRate) {
		this.floatFinalStubRate = floatFinalStubRate;
	}

	public BigDecimal getFloatFinalStubAmount() {
		return floatFinalStubAmount;
	}

	public void setFloatFinalStubAmount(BigDecimal floatFinalStubAmount) {
		this.floatFinalStubAmount = floatFinalStubAmount;
	}

	public String getFixedPayer() {
		return fixedPayer;
	}

	public void setFixedPayer(String fixedPayer) {
		this.fixedPayer = fixedPayer;
	}

	public String getFixedReceiver() {
		return fixedReceiver;
	}

	public void setFixedReceiver(String fixedReceiver) {
		this.fixedReceiver = fixedReceiver;
	}

	public String getFixedFormula() {
		return fixedFormula;
	}

	public void setFixedFormula(String fixedFormula) {
		this.fixedFormula = fixedFormula;
	}

	public String getFixedCalcPeriodBusDayConv() {
		return fixedCalcPeriodBusDayConv;
	}

	public void setFixedCalcPeriodBusDayConv(String fixedCalcPeriodBusDayConv) {
		this.fixedCalcPeriodBusDayConv = fixedCalcPeriodBusDayConv;
	}

	public String getFixedCalcPeriodBusDays() {
		return fixedCalcPeriodBusDays;
	}

	public void setFixedCalcPeriodBusDays(String fixedCalcPeriodBusDays) {
		this.fixedCalcPeriodBusDays = fixedCalcPeriodBusDays;
	}

	public Date getFixedInitialStubFirstRegStart() {
		return fixedInitialStubFirstRegStart;
	}

	public void setFixedInitialStubFirstRegStart(Date fixedInitialStubFirstRegStart) {
		this.fixedInitialStubFirstRegStart = fixedInitialStubFirstRegStart;
	}

	public Date getFixedFinalStubLastRegEnd() {
		return fixedFinalStubLastRegEnd;
	}

	public void setFixedFinalStubLastRegEnd(Date fixedFinalStubLastRegEnd) {
		this.fixedFinalStubLastRegEnd = fixedFinalStubLastRegEnd;
	}

	public String getFixedCalcPeriodFrequency() {
		return fixedCalcPeriodFrequency;
	}

	public void setFixedCalcPeriodFrequency(String fixedCalcPeriodFrequency) {
		this.fixedCalcPeriodFrequency = fixedCalcPeriodFrequency;
	}

	public String getFixedRollConvention() {
		return fixedRollConvention;
	}

	public void setFixedRollConvention(String fixedRollConvention) {
		this.fixedRollConvention = fixedRollConvention;
	}

	public String getFixedPayFrequency() {
		return fixedPayFrequency;
	}

	public void setFixedPayFrequency(String fixedPayFrequency) {
		this.fixedPayFrequency = fixedPayFrequency;
	}

	public String getFixedPayRelativeTo() {
		return fixedPayRelativeTo;
	}

	public void setFixedPayRelativeTo(String fixedPayRelativeTo) {
		this.fixedPayRelativeTo = fixedPayRelativeTo;
	}

	public String getFixedPayBusDayConv() {
		return fixedPayBusDayConv;
	}

	public void setFixedPayBusDayConv(String fixedPayBusDayConv) {
		this.fixedPayBusDayConv = fixedPayBusDayConv;
	}

	public String getFixedPayBusDays() {
		return fixedPayBusDays;
	}

	public void setFixedPayBusDays(String fixedPayBusDays) {
		this.fixedPayBusDays = fixedPayBusDays;
	}

	public String getFixedPayLag() {
		return fixedPayLag;
	}

	public void setFixedPayLag(String fixedPayLag) {
		this.fixedPayLag = fixedPayLag;
	}

	/**
	 * A single BigDecimal rate, independent of the fixedRateScheduleRates text. When both are set,
	 * the class keeps both and gives neither precedence.
	 */
	public BigDecimal getFixedRate() {
		return fixedRate;
	}

	public void setFixedRate(BigDecimal fixedRate) {
		this.fixedRate = fixedRate;
	}

	public String getFixedRateScheduleDates() {
		return fixedRateScheduleDates;
	}

	public void setFixedRateScheduleDates(String fixedRateScheduleDates) {
		this.fixedRateScheduleDates = fixedRateScheduleDates;
	}

	public String getFixedRateScheduleDates2() {
		return fixedRateScheduleDates2;
	}

	public void setFixedRateScheduleDates2(String fixedRateScheduleDates2) {
		this.fixedRateScheduleDates2 = fixedRateScheduleDates2;
	}

	public String getFixedRateScheduleRates() {
		return fixedRateScheduleRates;
	}

	public void setFixedRateScheduleRates(String fixedRateScheduleRates) {
		this.fixedRateScheduleRates = fixedRateScheduleRates;
	}

	public String getFixedRateScheduleRates2() {
		return fixedRateScheduleRates2;
	}

	public void setFixedRateScheduleRates2(String fixedRateScheduleRates2) {
		this.fixedRateScheduleRates2 = fixedRateScheduleRates2;
	}

	public String getFixedDayCountFraction() {
		return fixedDayCountFraction;
	}

	public void setFixedDayCountFraction(String fixedDayCountFraction) {
		this.fixedDayCountFraction = fixedDayCountFraction;
	}

	public BigDecimal getFixedInitialStubAmount() {
		return fixedInitialStubAmount;
	}

	public void setFixedInitialStubAmount(BigDecimal fixedInitialStubAmount) {
		this.fixedInitialStubAmount = fixedInitialStubAmount;
	}

	public BigDecimal getFixedFinalStubAmount() {
		return fixedFinalStubAmount;
	}

	public void setFixedFinalStubAmount(BigDecimal fixedFinalStubAmount) {
		this.fixedFinalStubAmount = fixedFinalStubAmount;
	}

	public String getETCType() {
		return eTCType;
	}

	public void setETCType(String eTCType) {
		this.eTCType = eTCType;
	}

	public String getETCExerciseRights() {
		return eTCExerciseRights;
	}

	public void setETCExerciseRights(String eTCExerciseRights) {
		this.eTCExerciseRights = eTCExerciseRights;
	}

	/**
	 * Returns a Boolean that may be null. if (getETCFollowUpConfirm()) throws NullPointerException
	 * on null, while Boolean.TRUE.equals(getETCFollowUpConfirm()) treats null as false.
	 */
	public Boolean getETCFollowUpConfirm() {
		return eTCFollowUpConfirm;
	}

	public void setETCFollowUpConfirm(Boolean eTCFollowUpConfirm) {
		this.eTCFollowUpConfirm = eTCFollowUpConfirm;
	}

	public String getETCCalcAgent() {
		return eTCCalcAgent;
	}

	public void setETCCalcAgent(String eTCCalcAgent) {
		this.eTCCalcAgent = eTCCalcAgent;
	}

	public String getETCOptionStyle() {
		return eTCOptionStyle;
	}

	public void setETCOptionStyle(String eTCOptionStyle) {
		this.eTCOptionStyle = eTCOptionStyle;
	}

	/**
	 * Integer count. It may be null even when other ETC values are set, because no setter requires
	 * the group to be filled together.
	 */
	public Integer getETCExerciseDays() {
		return eTCExerciseDays;
	}

	public void setETCExerciseDays(Integer eTCExerciseDays) {
		this.eTCExerciseDays = eTCExerciseDays;
	}

	public String getETCExerciseBusDayConv() {
		return eTCExerciseBusDayConv;
	}

	public void setETCExerciseBusDayConv(String eTCExerciseBusDayConv) {
		this.eTCExerciseBusDayConv = eTCExerciseBusDayConv;
	}

	public String getETCExerciseBusDays() {
		return eTCExerciseBusDays;
	}

	public void setETCExerciseBusDays(String eTCExerciseBusDays) {
		this.eTCExerciseBusDays = eTCExerciseBusDays;
	}

	public String getETCSettleRepeatPeriod() {
		return eTCSettleRepeatPeriod;
	}

	public void setETCSettleRepeatPeriod(String eTCSettleRepeatPeriod) {
		this.eTCSettleRepeatPeriod = eTCSettleRepeatPeriod;
	}

	public String getETCSettleBusDayConv() {
		return eTCSettleBusDayConv;
	}

	public void setETCSettleBusDayConv(String eTCSettleBusDayConv) {
		this.eTCSettleBusDayConv = eTCSettleBusDayConv;
	}

	public String getETCSettleBusDays() {
		return eTCSettleBusDays;
	}

	public void setETCSettleBusDays(String eTCSettleBusDays) {
		this.eTCSettleBusDays = eTCSettleBusDays;
	}

	/**
	 * Returns the stored Date reference, like the other date getters. The first and last settle
	 * dates are not checked against each other or against terminationDate.
	 */
	public Date getETCFirstSettleDate() {
		return eTCFirstSettleDate;
	}

	public void setETCFirstSettleDate(Date eTCFirstSettleDate) {
		this.eTCFirstSettleDate = eTCFirstSettleDate;
	}

	public Date getETCLastSettleDate() {
		return eTCLastSettleDate;
	}

	public void setETCLastSettleDate(Date eTCLastSettleDate) {
		this.eTCLastSettleDate = eTCLastSettleDate;
	}

	public String getETCEarliestExerciseTime() {
		return eTCEarliestExerciseTime;
	}

	public void setETCEarliestExerciseTime(String eTCEarliestExerciseTime) {
		this.eTCEarliestExerciseTime = eTCEarliestExerciseTime;
	}

	public String getETCExerciseTimeBusDays() {
		return eTCExerciseTimeBusDays;
	}

	public void setETCExerciseTimeBusDays(String eTCExerciseTimeBusDays) {
		this.eTCExerciseTimeBusDays = eTCExerciseTimeBusDays;
	}

	public String getETCExpirationTime() {
		return eTCExpirationTime;
	}

	public void setETCExpirationTime(String eTCExpirationTime) {
		this.eTCExpirationTime = eTCExpirationTime;
	}

	public Boolean getETCCashSettleApplicable() {
		return eTCCashSettleApplicable;
	}

	public void setETCCashSettleApplicable(Boolean eTCCashSettleApplicable) {
		this.eTCCashSettleApplicable = eTCCashSettleApplicable;
	}

	public String getETCValuationTime() {
		return eTCValuationTime;
	}

	public void setETCValuationTime(String eTCValuationTime) {
		this.eTCValuationTime = eTCValuationTime;
	}

	public String getETCValuationTimeBusDays() {
		return eTCValuationTimeBusDays;
	}

	public void setETCValuationTimeBusDays(String eTCValuationTimeBusDays) {
		this.eTCValuationTimeBusDays = eTCValuationTimeBusDays;
	}

	public Integer getETCValuationDay() {
		return eTCValuationDay;
	}

	public void setETCValuationDay(Integer eTCValuationDay) {
		this.eTCValuationDay = eTCValuationDay;
	}

	public String getETCValuationBusDayConv() {
		return eTCValuationBusDayConv;
	}

	public void setETCValuationBusDayConv(String eTCValuationBusDayConv) {
		this.eTCValuationBusDayConv = eTCValuationBusDayConv;
	}

	public String getETCValuationBusDays() {
		return eTCValuationBusDays;
	}

	public void setETCValuationBusDays(String eTCValuationBusDays) {
		this.eTCValuationBusDays = eTCValuationBusDays;
	}

	public String getETCCashSettleMethod() {
		return eTCCashSettleMethod;
	}

	public void setETCCashSettleMethod(String eTCCashSettleMethod) {
		this.eTCCashSettleMethod = eTCCashSettleMethod;
	}

	public String getETCSettleCurrency() {
		return eTCSettleCurrency;
	}

	public void setETCSettleCurrency(String eTCSettleCurrency) {
		this.eTCSettleCurrency = eTCSettleCurrency;
	}

	public String getETCQuotationRateType() {
		return eTCQuotationRateType;
	}

	public void setETCQuotationRateType(String eTCQuotationRateType) {
		this.eTCQuotationRateType = eTCQuotationRateType;
	}

	public String getETCRateSource() {
		return eTCRateSource;
	}

	public void setETCRateSource(String eTCRateSource) {
		this.eTCRateSource = eTCRateSource;
	}

	public String getETCPage() {
		return eTCPage;
	}

	public void setETCPage(String eTCPage) {
		this.eTCPage = eTCPage;
	}

	public String getETCPageHeading() {
		return eTCPageHeading;
	}

	public void setETCPageHeading(String eTCPageHeading) {
		this.eTCPageHeading = eTCPageHeading;
	}

	public String getCancelRightsBuyer() {
		return cancelRightsBuyer;
	}

	public void setCancelRightsBuyer(String cancelRightsBuyer) {
		this.cancelRightsBuyer = cancelRightsBuyer;
	}

	public String getCancelRightsSeller() {
		return cancelRightsSeller;
	}

	public void setCancelRightsSeller(String cancelRightsSeller) {
		this.cancelRightsSeller = cancelRightsSeller;
	}

	public String getCancelOptionStyle() {
		return cancelOptionStyle;
	}

	public void setCancelOptionStyle(String cancelOptionStyle) {
		this.cancelOptionStyle = cancelOptionStyle;
	}

	/**
	 * Returns only the Integer. The companion String from getCancelExerciseLagDayType is stored
	 * and sent separately, so both getters are needed to read the lag as the record holds it.
	 */
	public Integer getCancelExerciseLag() {
		return cancelExerciseLag;
	}

	public void setCancelExerciseLag(Integer cancelExerciseLag) {
		this.cancelExerciseLag = cancelExerciseLag;
	}

	public String getCancelExerciseLagDayType() {
		return cancelExerciseLagDayType;
	}

	public void setCancelExerciseLagDayType(String cancelExerciseLagDayType) {
		this.cancelExerciseLagDayType = cancelExerciseLagDayType;
	}

	public String getCancelExerciseBusDayConv() {
		return cancelExerciseBusDayConv;
	}

	public void setCancelExerciseBusDayConv(String cancelExerciseBusDayConv) {
		this.cancelExerciseBusDayConv = cancelExerciseBusDayConv;
	}

	public String getCancelExerciseBusDays() {
		return cancelExerciseBusDays;
	}

	public void setCancelExerciseBusDays(String cancelExerciseBusDays) {
		this.cancelExerciseBusDays = cancelExerciseBusDays;
	}

	public Date getCancelFirstTerminationDate() {
		return cancelFirstTerminationDate;
	}

	public void setCancelFirstTerminationDate(Date cancelFirstTerminationDate) {
		this.cancelFirstTerminationDate = cancelFirstTerminationDate;
	}

	public String getCancelTerminationDateBDC() {
		return cancelTerminationDateBDC;
	}

	public void setCancelTerminationDateBDC(String cancelTerminationDateBDC) {
		this.cancelTerminationDateBDC = cancelTerminationDateBDC;
	}

	public String getCancelTerminationDateBusDays() {
		return cancelTerminationDateBusDays;
	}

	public void setCancelTerminationDateBusDays(String cancelTerminationDateBusDays) {
		this.cancelTerminationDateBusDays = cancelTerminationDateBusDays;
	}

	public String getCancelTerminationRepeatPeriod() {
		return cancelTerminationRepeatPeriod;
	}

	public void setCancelTerminationRepeatPeriod(String cancelTerminationRepeatPeriod) {
		this.cancelTerminationRepeatPeriod = cancelTerminationRepeatPeriod;
	}

	public Date getCancelLastTerminationDate() {
		return cancelLastTerminationDate;
	}

	public void setCancelLastTerminationDate(Date cancelLastTerminationDate) {
		this.cancelLastTerminationDate = cancelLastTerminationDate;
	}

	public String getCancelEarliestExerciseTime() {
		return cancelEarliestExerciseTime;
	}

	public void setCancelEarliestExerciseTime(String cancelEarliestExerciseTime) {
		this.cancelEarliestExerciseTime = cancelEarliestExerciseTime;
	}

	public String getCancelExerciseTimeBusDays() {
		return cancelExerciseTimeBusDays;
	}

	public void setCancelExerciseTimeBusDays(String cancelExerciseTimeBusDays) {
		this.cancelExerciseTimeBusDays = cancelExerciseTimeBusDays;
	}

	public String getCancelExpirationTime() {
		return cancelExpirationTime;
	}

	public void setCancelExpirationTime(String cancelExpirationTime) {
		this.cancelExpirationTime = cancelExpirationTime;
	}

	public BigDecimal getCancelExerciseFee() {
		return cancelExerciseFee;
	}

	public void setCancelExerciseFee(BigDecimal cancelExerciseFee) {
		this.cancelExerciseFee = cancelExerciseFee;
	}

	public String getCancelExerciseFeeCurrency() {
		return cancelExerciseFeeCurrency;
	}

	public void setCancelExerciseFeeCurrency(String cancelExerciseFeeCurrency) {
		this.cancelExerciseFeeCurrency = cancelExerciseFeeCurrency;
	}

	public Integer getCancelExerciseFeeDateLag() {
		return cancelExerciseFeeDateLag;
	}

	public void setCancelExerciseFeeDateLag(Integer cancelExerciseFeeDateLag) {
		this.cancelExerciseFeeDateLag = cancelExerciseFeeDateLag;
	}

	public String getCancelExerciseFeeBusDays() {
		return cancelExerciseFeeBusDays;
	}

	public void setCancelExerciseFeeBusDays(String cancelExerciseFeeBusDays) {
		this.cancelExerciseFeeBusDays = cancelExerciseFeeBusDays;
	}

	public String getAdditionalPayPayer() {
		return additionalPayPayer;
	}

	public void setAdditionalPayPayer(String additionalPayPayer) {
		this.additionalPayPayer = additionalPayPayer;
	}

	public String getAdditionalPayReceiver() {
		return additionalPayReceiver;
	}

	public void setAdditionalPayReceiver(String additionalPayReceiver) {
		this.additionalPayReceiver = additionalPayReceiver;
	}

	public String getAdditionalPayCurrency() {
		return additionalPayCurrency;
	}

	public void setAdditionalPayCurrency(String additionalPayCurrency) {
		this.additionalPayCurrency = additionalPayCurrency;
	}

	public BigDecimal getAdditionalPayAmount() {
		return additionalPayAmount;
	}

	public void setAdditionalPayAmount(BigDecimal additionalPayAmount) {
		this.additionalPayAmount = additionalPayAmount;
	}

	public Date getAdditionalPayDate() {
		return additionalPayDate;
	}

	public void setAdditionalPayDate(Date additionalPayDate) {
		this.additionalPayDate = additionalPayDate;
	}

	public String getAdditionalPayType() {
		return additionalPayType;
	}

	public void setAdditionalPayType(String additionalPayType) {
		this.additionalPayType = additionalPayType;
	}

	/**
	 * The second-payment getters mirror the first set one for one. When these are null, the class
	 * does not fall back to the first payment's values.
	 */
	public String getAdditionalPay2Payer() {
		return additionalPay2Payer;
	}

	public void setAdditionalPay2Payer(String additionalPay2Payer) {
		this.additionalPay2Payer = additionalPay2Payer;
	}

	public String getAdditionalPay2Receiver() {
		return additionalPay2Receiver;
	}

	public void setAdditionalPay2Receiver(String additionalPay2Receiver) {
		this.additionalPay2Receiver = additionalPay2Receiver;
	}

	public String getAdditionalPay2Currency() {
		return additionalPay2Currency;
	}

	public void setAdditionalPay2Currency(String additionalPay2Currency) {
		this.additionalPay2Currency = additionalPay2Currency;
	}

	public BigDecimal getAdditionalPay2Amount() {
		return additionalPay2Amount;
	}

	public void setAdditionalPay2Amount(BigDecimal additionalPay2Amount) {
		this.additionalPay2Amount = additionalPay2Amount;
	}

	public Date getAdditionalPay2Date() {
		return additionalPay2Date;
	}

	public void setAdditionalPay2Date(Date additionalPay2Date) {
		this.additionalPay2Date = additionalPay2Date;
	}

	public String getAdditionalPay2Type() {
		return additionalPay2Type;
	}

	public void setAdditionalPay2Type(String additionalPay2Type) {
		this.additionalPay2Type = additionalPay2Type;
	}

	public String getInflationRefBondIdentifier() {
		return inflationRefBondIdentifier;
	}

	public void setInflationRefBondIdentifier(String inflationRefBondIdentifier) {
		this.inflationRefBondIdentifier = inflationRefBondIdentifier;
	}

	public String getInflationRefBondIdentifierType() {
		return inflationRefBondIdentifierType;
	}

	public void setInflationRefBondIdentifierType(
			String inflationRefBondIdentifierType) {
		this.inflationRefBondIdentifierType = inflationRefBondIdentifierType;
	}

	public String getSwaptionBuyer() {
		return swaptionBuyer;
	}

	public void setSwaptionBuyer(String swaptionBuyer) {
		this.swaptionBuyer = swaptionBuyer;
	}

	public String getSwaptionSeller() {
		return swaptionSeller;
	}

	public void setSwaptionSeller(String swaptionSeller) {
		this.swaptionSeller = swaptionSeller;
	}

	public String getSwaptionPremiumCurrency() {
		return swaptionPremiumCurrency;
	}

	public void setSwaptionPremiumCurrency(String swaptionPremiumCurrency) {
		this.swaptionPremiumCurrency = swaptionPremiumCurrency;
	}

	public BigDecimal getSwaptionPremiumAmount() {
		return swaptionPremiumAmount;
	}

	public void setSwaptionPremiumAmount(BigDecimal swaptionPremiumAmount) {
		this.swaptionPremiumAmount = swaptionPremiumAmount;
	}

	public Date getSwaptionPremiumPayDate() {
		return swaptionPremiumPayDate;
	}

	public void setSwaptionPremiumPayDate(Date swaptionPremiumPayDate) {
		this.swaptionPremiumPayDate = swaptionPremiumPayDate;
	}

	public String getSwaptionExerciseProcedure() {
		return swaptionExerciseProcedure;
	}

	public void setSwaptionExerciseProcedure(String swaptionExerciseProcedure) {
		this.swaptionExerciseProcedure = swaptionExerciseProcedure;
	}

	/**
	 * Null, true and false are all possible. The class sets no default, so a record that never had
	 * this set sends whatever the writer makes of a null Boolean.
	 */
	public Boolean getSwaptionFallbackExercise() {
		return swaptionFallbackExercise;
	}

	public void setSwaptionFallbackExercise(Boolean swaptionFallbackExercise) {
		this.swaptionFallbackExercise = swaptionFallbackExercise;
	}

	public BigDecimal getSwaptionAutoExerciseThreshold() {
		return swaptionAutoExerciseThreshold;
	}

	public void setSwaptionAutoExerciseThreshold(
			BigDecimal swaptionAutoExerciseThreshold) {
		this.swaptionAutoExerciseThreshold = swaptionAutoExerciseThreshold;
	}

	public Boolean getSwaptionFollowUpConfirm() {
		return swaptionFollowUpConfirm;
	}

	public void setSwaptionFollowUpConfirm(Boolean swaptionFollowUpConfirm) {
		this.swaptionFollowUpConfirm = swaptionFollowUpConfirm;
	}

	public String getSwaptionCalcAgent() {
		return swaptionCalcAgent;
	}

	public void setSwaptionCalcAgent(String swaptionCalcAgent) {
		this.swaptionCalcAgent = swaptionCalcAgent;
	}

	public Boolean getSwaptionStraddle() {
		return swaptionStraddle;
	}

	public void setSwaptionStraddle(Boolean swaptionStraddle) {
		this.swaptionStraddle = swaptionStraddle;
	}

	public Date getSwaptionExpirationDate() {
		return swaptionExpirationDate;
	}

	public void setSwaptionExpirationDate(Date swaptionExpirationDate) {
		this.swaptionExpirationDate = swaptionExpirationDate;
	}

	public String getSwaptionExerciseBusDayConv() {
		return swaptionExerciseBusDayConv;
	}

	public void setSwaptionExerciseBusDayConv(String swaptionExerciseBusDayConv) {
		this.swaptionExerciseBusDayConv = swaptionExerciseBusDayConv;
	}

	public String getSwaptionExerciseBusDays() {
		return swaptionExerciseBusDays;
	}

	public void setSwaptionExerciseBusDays(String swaptionExerciseBusDays) {
		this.swaptionExerciseBusDays = swaptionExerciseBusDays;
	}

	public String getSwaptionEarliestExerciseTime() {
		return swaptionEarliestExerciseTime;
	}

	public void setSwaptionEarliestExerciseTime(String swaptionEarliestExerciseTime) {
		this.swaptionEarliestExerciseTime = swaptionEarliestExerciseTime;
	}

	public String getSwaptionExerciseTimeBusDays() {
		return swaptionExerciseTimeBusDays;
	}

	public void setSwaptionExerciseTimeBusDays(String swaptionExerciseTimeBusDays) {
		this.swaptionExerciseTimeBusDays = swaptionExerciseTimeBusDays;
	}

	public String getSwaptionExpirationTime() {
		return swaptionExpirationTime;
	}

	public void setSwaptionExpirationTime(String swaptionExpirationTime) {
		this.swaptionExpirationTime = swaptionExpirationTime;
	}

	public Boolean getSwaptionCashSettleApplicable() {
		return swaptionCashSettleApplicable;
	}

	public void setSwaptionCashSettleApplicable(Boolean swaptionCashSettleApplicable) {
		this.swaptionCashSettleApplicable = swaptionCashSettleApplicable;
	}

	public String getSwaptionValuationTime() {
		return swaptionValuationTime;
	}

	public void setSwaptionValuationTime(String swaptionValuationTime) {
		this.swaptionValuationTime = swaptionValuationTime;
	}

	public String getSwaptionValuationTimeBusDays() {
		return swaptionValuationTimeBusDays;
	}

	public void setSwaptionValuationTimeBusDays(String swaptionValuationTimeBusDays) {
		this.swaptionValuationTimeBusDays = swaptionValuationTimeBusDays;
	}

	public Integer getSwaptionValuationDay() {
		return swaptionValuationDay;
	}

	public void setSwaptionValuationDay(Integer swaptionValuationDay) {
		this.swaptionValuationDay = swaptionValuationDay;
	}

	public String getSwaptionValuationBusDayConv() {
		return swaptionValuationBusDayConv;
	}

	public void setSwaptionValuationBusDayConv(String swaptionValuationBusDayConv) {
		this.swaptionValuationBusDayConv = swaptionValuationBusDayConv;
	}

	public Integer getSwaptionSettlePayDay() {
		return swaptionSettlePayDay;
	}

	public void setSwaptionSettlePayDay(Integer swaptionSettlePayDay) {
		this.swaptionSettlePayDay = swaptionSettlePayDay;
	}

	public String getSwaptionSettleBusDayConv() {
		return swaptionSettleBusDayConv;
	}

	public void setSwaptionSettleBusDayConv(String swaptionSettleBusDayConv) {
		this.swaptionSettleBusDayConv = swaptionSettleBusDayConv;
	}

	public String getSwaptionSettleBusDays() {
		return swaptionSettleBusDays;
	}

	public void setSwaptionSettleBusDays(String swaptionSettleBusDays) {
		this.swaptionSettleBusDays = swaptionSettleBusDays;
	}

	public String getSwaptionCashSettleMethod() {
		return swaptionCashSettleMethod;
	}

	public void setSwaptionCashSettleMethod(String swaptionCashSettleMethod) {
		this.swaptionCashSettleMethod = swaptionCashSettleMethod;
	}

	public String getSwaptionSettleCurrency() {
		return swaptionSettleCurrency;
	}

	public void setSwaptionSettleCurrency(String swaptionSettleCurrency) {
		this.swaptionSettleCurrency = swaptionSettleCurrency;
	}

	public String getSwaptionQuotationRateType() {
		return swaptionQuotationRateType;
	}

	public void setSwaptionQuotationRateType(String swaptionQuotationRateType) {
		this.swaptionQuotationRateType = swaptionQuotationRateType;
	}

	public String getSwaptionRateSource() {
		return swaptionRateSource;
	}

	public void setSwaptionRateSource(String swaptionRateSource) {
		this.swaptionRateSource = swaptionRateSource;
	}

	public String getSwaptionPage() {
		return swaptionPage;
	}

	public void setSwaptionPage(String swaptionPage) {
		this.swaptionPage = swaptionPage;
	}

	public String getSwaptionPageHeading() {
		return swaptionPageHeading;
	}

	public void setSwaptionPageHeading(String swaptionPageHeading) {
		this.swaptionPageHeading = swaptionPageHeading;
	}

	public String getIndependentAmountPayer() {
		return independentAmountPayer;
	}

	public void setIndependentAmountPayer(String independentAmountPayer) {
		this.independentAmountPayer = independentAmountPayer;
	}

	public String getIndependentAmountReceiver() {
		return independentAmountReceiver;
	}

	public void setIndependentAmountReceiver(String independentAmountReceiver) {
		this.independentAmountReceiver = independentAmountReceiver;
	}

	public BigDecimal getIndependentAmountPercent() {
		return independentAmountPercent;
	}

	public void setIndependentAmountPercent(BigDecimal independentAmountPercent) {
		this.independentAmountPercent = independentAmountPercent;
	}

	public BigDecimal getIndependentAmount() {
		return independentAmount;
	}

	public void setIndependentAmount(BigDecimal independentAmount) {
		this.independentAmount = independentAmount;
	}

	public String getIndependentAmountCurrency() {
		return independentAmountCurrency;
	}

	public void setIndependentAmountCurrency(String independentAmountCurrency) {
		this.independentAmountCurrency = independentAmountCurrency;
	}

	public String getMasterAgreementType() {
		return masterAgreementType;
	}

	public void setMasterAgreementType(String masterAgreementType) {
		this.masterAgreementType = masterAgreementType;
	}

	public Date getMasterAgreementDate() {
		return masterAgreementDate;
	}

	public void setMasterAgreementDate(Date masterAgreementDate) {
		this.masterAgreementDate = masterAgreementDate;
	}

	public String getDefinitionsType() {
		return definitionsType;
	}

	public void setDefinitionsType(String definitionsType) {
		this.definitionsType = definitionsType;
	}

	public String getInflationDefinitionsType() {
		return inflationDefinitionsType;
	}

	public void setInflationDefinitionsType(String inflationDefinitionsType) {
		this.inflationDefinitionsType = inflationDefinitionsType;
	}

	public Boolean getStandardDefaults() {
		return standardDefaults;
	}

	public void setStandardDefaults(Boolean standardDefaults) {
		this.standardDefaults = standardDefaults;
	}

	public String getFixedRefBondIdentifier() {
		return fixedRefBondIdentifier;
	}

	public void setFixedRefBondIdentifier(String fixedRefBondIdentifier) {
		this.fixedRefBondIdentifier = fixedRefBondIdentifier;
	}

	public String getFixedRefBondIdentifierType() {
		return fixedRefBondIdentifierType;
	}

	public void setFixedRefBondIdentifierType(String fixedRefBondIdentifierType) {
		this.fixedRefBondIdentifierType = fixedRefBondIdentifierType;
	}

	public String getFloatRefBondIdentifier() {
		return floatRefBondIdentifier;
	}

	public void setFloatRefBondIdentifier(String floatRefBondIdentifier) {
		this.floatRefBondIdentifier = floatRefBondIdentifier;
	}

	public String getFloatRefBondIdentifierType() {
		return floatRefBondIdentifierType;
	}

	public void setFloatRefBondIdentifierType(String floatRefBondIdentifierType) {
		this.floatRefBondIdentifierType = floatRefBondIdentifierType;
	}

	public Date getMasterSupplementDate() {
		return masterSupplementDate;
	}

	public void setMasterSupplementDate(Date masterSupplementDate) {
		this.masterSupplementDate = masterSupplementDate;
	}

	public Boolean getFromSwaptionExercise() {
		return fromSwaptionExercise;
	}

	public void setFromSwaptionExercise(Boolean fromSwaptionExercise) {
		this.fromSwaptionExercise = fromSwaptionExercise;
	}

	public String getSwaptionTradeRef() {
		return swaptionTradeRef;
	}

	public void setSwaptionTradeRef(String swaptionTradeRef) {
		this.swaptionTradeRef = swaptionTradeRef;
	}

	public String getBilateralComments() {
		return bilateralComments;
	}

	public void setBilateralComments(String bilateralComments) {
		this.bilateralComments = bilateralComments;
	}

	/**
	 * A null here is distinct from false. Code that needs a yes-or-no answer has to decide how to
	 * treat null, since this getter returns the stored object unchanged.
	 */
	public Boolean getExcludeFromClearing() {
		return excludeFromClearing;
	}

	public void setExcludeFromClearing(Boolean excludeFromClearing) {
		this.excludeFromClearing = excludeFromClearing;
	}

	public String getLinkedIndependentAmtGroupID() {
		return linkedIndependentAmtGroupID;
	}

	public void setLinkedIndependentAmtGroupID(String linkedIndependentAmtGroupID) {
		this.linkedIndependentAmtGroupID = linkedIndependentAmtGroupID;
	}

	public BigDecimal getLinkedIndependentAmtPercent() {
		return linkedIndependentAmtPercent;
	}

	public void setLinkedIndependentAmtPercent(BigDecimal linkedIndependentAmtPercent) {
		this.linkedIndependentAmtPercent = linkedIndependentAmtPercent;
	}

	public BigDecimal getLinkedIndependentAmt() {
		return linkedIndependentAmt;
	}

	/**
	 * Last of the setters; like the rest, it only assigns, so setting the amount leaves
	 * linkedIndependentAmtPercent and linkedIndependentAmtGroupID as they were.
	 */
	public void setLinkedIndependentAmt(BigDecimal linkedIndependentAmt) {
		this.linkedIndependentAmt = linkedIndependentAmt;
	}

	
	/**
	 * Copies the current value of every field except dtccMessage into the writer, one call per
	 * field. It picks setString, setLong, setInteger, setBigDecimal, setBoolean or setDateAsString
	 * by the field's declared type. It reads the fields directly rather than through the getters,
	 * so a subclass that overrides a getter does not change what is written. It returns nothing
	 * and keeps no reference to ma, so calling it on two different writers in turn sends the same
	 * values to both, provided no setter runs in between.
	 */
	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		// With id 42 and dTCCAuditId 7, the first two calls are setLong with key "ID" and 42, then
		// setInteger with key "DTCCAUDITID" and 7. The fields are passed without a null check, so
		// a null id reaches setLong as null and the writer decides what that means.
		ma.setLong(ID, id);
		ma.setInteger(DTCCAUDITID, dTCCAuditId);
		ma.setString(ASSIGNMENTOLDORNEW, assignmentOldorNew);
		ma.setString(HEADERPARTYREF, headerPartyRef);
		ma.setString(HEADERTRADEREF, headerTradeRef);
		ma.setString(HEADERTRADEREFSUPPLEMENT, headerTradeRefSupplement);
		// Dates go through setDateAsString, so the writer turns each one into text. The Date
		// object is only passed along, and this method does not change it.
		ma.setDateAsString(TRADEDATE, tradeDate);
		ma.setString(FLOATPAYER, floatPayer);
		ma.setString(FLOATRECEIVER, floatReceiver);
		ma.setString(INFLATIONFORMULA, inflationFormula);
		ma.setDateAsString(EFFECTIVEDATE, effectiveDate);
		ma.setDateAsString(TERMINATIONDATE, terminationDate);
		ma.setString(TERMINATIONDATEBUSDAYCONV, terminationDateBusDayConv);
		ma.setString(TERMINATIONDATEBUSDAYS, terminationDateBusDays);
		ma.setString(FLOATCALCPERIODBUSDAYCONV, floatCalcPeriodBusDayConv);
		ma.setString(FLOATCALCPERIODBUSDAYS, floatCalcPeriodBusDays);
		ma.setDateAsString(FLOATINITIALSTUBFIRSTREGSTART, floatInitialStubFirstRegStart);
		ma.setDateAsString(FLOATFINALSTUBLASTREGEND, floatFinalStubLastRegEnd);
		ma.setString(FLOATCALCPERIODFREQUENCY, floatCalcPeriodFrequency);
		ma.setString(FLOATCALCROLLCONVENTION, floatCalcRollConvention);
		ma.setString(FLOATPAYFREQUENCY, floatPayFrequency);
		ma.setDateAsString(FLOATINITIALSTUBFIRSTPAYDATE, floatInitialStubFirstPayDate);
		ma.setDateAsString(FLOATFINALSTUBLASTREGPAYDATE, floatFinalStubLastRegPayDate);
		ma.setString(FLOATPAYRELATIVETO, floatPayRelativeTo);
		ma.setString(FLOATPAYLAG, floatPayLag);
		ma.setString(FLOATPAYBUSDAYCONV, floatPayBusDayConv);
		ma.setString(FLOATPAYBUSDAYS, floatPayBusDays);
		ma.setString(FLOATRESETRELATIVETO, floatResetRelativeTo);
		// The first Integer lag, right after floatPayLag went out with setString. Changing either
		// field's type means changing its call here and its getter in populate together; otherwise
		// the key would be read back with a different type than it was written.
		ma.setInteger(FLOATINITIALFIXINGLAG, floatInitialFixingLag);
		ma.setString(FLOATINITIALFIXINGBUSDAYCONV, floatInitialFixingBusDayConv);
		ma.setString(FLOATINITIALFIXINGBUSDAYS, floatInitialFixingBusDays);
		ma.setInteger(FLOATFIXINGLAG, floatFixingLag);
		ma.setString(FLOATFIXINGBUSDAYCONV, floatFixingBusDayConv);
		ma.setString(FLOATFIXINGBUSDAYS, floatFixingBusDays);
		ma.setInteger(FLOATRATECUTOFFDAYS, floatRateCutOffDays);
		ma.setString(FLOATRESETFREQUENCY, floatResetFrequency);
		ma.setString(FLOATRESETBUSDAYCONV, floatResetBusDayConv);
		ma.setString(FLOATRESETBUSDAYS, floatResetBusDays);
		// notionalAmount is passed straight to setBigDecimal. With a value of 25000000.00, the
		// writer receives that BigDecimal with its scale of 2 intact, and no rounding or currency
		// handling happens in this method.
		ma.setBigDecimal(NOTIONALAMOUNT, notionalAmount);
		ma.setString(NOTIONALCURRENCY, notionalCurrency);
		// setString is called for all four schedule keys on every call, whether each holds text or
		// null.
		ma.setString(NOTIONALSCHEDULEDATES, notionalScheduleDates);
		ma.setString(NOTIONALSCHEDULEDATES2, notionalScheduleDates2);
		ma.setString(NOTIONALSCHEDULEAMOUNTS, notionalScheduleAmounts);
		ma.setString(NOTIONALSCHEDULEAMOUNTS2, notionalScheduleAmounts2);
		ma.setString(FLOATDAYCOUNTFRACTION, floatDayCountFraction);
		ma.setString(FLOATCOMPOUNDINGMETHOD, floatCompoundingMethod);
		ma.setString(FLOATINGRATEOPTION, floatingRateOption);
		ma.setString(FLOATDESIGNATEDMATURITY, floatDesignatedMaturity);
		ma.setBigDecimal(FLOATSPREAD, floatSpread);
		ma.setBigDecimal(FLOATINITIALRATE, floatInitialRate);
		ma.setString(FLOATAVERAGINGMETHOD, floatAveragingMethod);
		// The inflation values written here are Strings, apart from inflationInitialIndexLevel,
		// which goes through setBigDecimal. inflationFormula, the reference bond pair and the
		// definitions type are written elsewhere in the list.
		ma.setString(INFLATIONLAG, inflationLag);
		ma.setString(INFLATIONINDEXSOURCE, inflationIndexSource);
		ma.setString(INFLATIONINDEXMAINPUBLICATION, inflationIndexMainPublication);
		ma.setString(INFLATIONINTERPOLATIONMETHOD, inflationInterpolationMethod);
		ma.setBigDecimal(INFLATIONINITIALINDEXLEVEL, inflationInitialIndexLevel);
		ma.setString(FLOATINITIALSTUBINDEXTENOR1, floatInitialStubIndexTenor1);
		ma.setString(FLOATINITIALSTUBINDEXTENOR2, floatInitialStubIndexTenor2);
		ma.setBigDecimal(FLOATINITIALSTUBRATE, floatInitialStubRate);
		ma.setBigDecimal(FLOATINITIALSTUBAMOUNT, floatInitialStubAmount);
		ma.setString(FLOATFINALSTUBINDEXTENOR1, floatFinalStubIndexTenor1);
		ma.setString(FLOATFINALSTUBINDEXTENOR2, floatFinalStubIndexTenor2);
		ma.setBigDecimal(FLOATFINALSTUBRATE, floatFinalStubRate);
		ma.setBigDecimal(FLOATFINALSTUBAMOUNT, floatFinalStubAmount);
		// The fixed-side writes begin here and, like the float side, mix setString,
		// setDateAsString and setBigDecimal according to each field's type.
		ma.setString(FIXEDPAYER, fixedPayer);
		ma.setString(FIXEDRECEIVER, fixedReceiver);
		ma.setString(FIXEDFORMULA, fixedFormula);
		ma.setString(FIXEDCALCPERIODBUSDAYCONV, fixedCalcPeriodBusDayConv);
		ma.setString(FIXEDCALCPERIODBUSDAYS, fixedCalcPeriodBusDays);
		ma.setDateAsString(FIXEDINITIALSTUBFIRSTREGSTART, fixedInitialStubFirstRegStart);
		ma.setDateAsString(FIXEDFINALSTUBLASTREGEND, fixedFinalStubLastRegEnd);
		ma.setString(FIXEDCALCPERIODFREQUENCY, fixedCalcPeriodFrequency);
		ma.setString(FIXEDROLLCONVENTION, fixedRollConvention);
		ma.setString(FIXEDPAYFREQUENCY, fixedPayFrequency);
		ma.setString(FIXEDPAYRELATIVETO, fixedPayRelativeTo);
		ma.setString(FIXEDPAYBUSDAYCONV, fixedPayBusDayConv);
		ma.setString(FIXEDPAYBUSDAYS, fixedPayBusDays);
		ma.setString(FIXEDPAYLAG, fixedPayLag);
		// fixedRate and the four fixed-rate schedule Strings are written next to each other, so
		// both a single rate and a schedule reach the writer when both are set.
		ma.setBigDecimal(FIXEDRATE, fixedRate);
		ma.setString(FIXEDRATESCHEDULEDATES, fixedRateScheduleDates);
		ma.setString(FIXEDRATESCHEDULEDATES2, fixedRateScheduleDates2);
		ma.setString(FIXEDRATESCHEDULERATES, fixedRateScheduleRates);
		ma.setString(FIXEDRATESCHEDULERATES2, fixedRateScheduleRates2);
		ma.setString(FIXEDDAYCOUNTFRACTION, fixedDayCountFraction);
		ma.setBigDecimal(FIXEDINITIALSTUBAMOUNT, fixedInitialStubAmount);
		ma.setBigDecimal(FIXEDFINALSTUBAMOUNT, fixedFinalStubAmount);
		ma.setString(ETCTYPE, eTCType);
		ma.setString(ETCEXERCISERIGHTS, eTCExerciseRights);
		// First Boolean write. setBoolean receives the Boolean object itself, so a null
		// eTCFollowUpConfirm reaches the writer as null, and this method does not substitute
		// false.
		ma.setBoolean(ETCFOLLOWUPCONFIRM, eTCFollowUpConfirm);
		ma.setString(ETCCALCAGENT, eTCCalcAgent);
		ma.setString(ETCOPTIONSTYLE, eTCOptionStyle);
		ma.setInteger(ETCEXERCISEDAYS, eTCExerciseDays);
		ma.setString(ETCEXERCISEBUSDAYCONV, eTCExerciseBusDayConv);
		ma.setString(ETCEXERCISEBUSDAYS, eTCExerciseBusDays);
		ma.setString(ETCSETTLEREPEATPERIOD, eTCSettleRepeatPeriod);
		ma.setString(ETCSETTLEBUSDAYCONV, eTCSettleBusDayConv);
		ma.setString(ETCSETTLEBUSDAYS, eTCSettleBusDays);
		ma.setDateAsString(ETCFIRSTSETTLEDATE, eTCFirstSettleDate);
		ma.setDateAsString(ETCLASTSETTLEDATE, eTCLastSettleDate);
		ma.setString(ETCEARLIESTEXERCISETIME, eTCEarliestExerciseTime);
		ma.setString(ETCEXERCISETIMEBUSDAYS, eTCExerciseTimeBusDays);
		ma.setString(ETCEXPIRATIONTIME, eTCExpirationTime);
		ma.setBoolean(ETCCASHSETTLEAPPLICABLE, eTCCashSettleApplicable);
		ma.setString(ETCVALUATIONTIME, eTCValuationTime);
		ma.setString(ETCVALUATIONTIMEBUSDAYS, eTCValuationTimeBusDays);
		ma.setInteger(ETCVALUATIONDAY, eTCValuationDay);
		ma.setString(ETCVALUATIONBUSDAYCONV, eTCValuationBusDayConv);
		ma.setString(ETCVALUATIONBUSDAYS, eTCValuationBusDays);
		ma.setString(ETCCASHSETTLEMETHOD, eTCCashSettleMethod);
		ma.setString(ETCSETTLECURRENCY, eTCSettleCurrency);
		ma.setString(ETCQUOTATIONRATETYPE, eTCQuotationRateType);
		ma.setString(ETCRATESOURCE, eTCRateSource);
		ma.setString(ETCPAGE, eTCPage);
		ma.setString(ETCPAGEHEADING, eTCPageHeading);
		ma.setString(CANCELRIGHTSBUYER, cancelRightsBuyer);
		ma.setString(CANCELRIGHTSSELLER, cancelRightsSeller);
		ma.setString(CANCELOPTIONSTYLE, cancelOptionStyle);
		ma.setInteger(CANCELEXERCISELAG, cancelExerciseLag);
		ma.setString(CANCELEXERCISELAGDAYTYPE, cancelExerciseLagDayType);
		ma.setString(CANCELEXERCISEBUSDAYCONV, cancelExerciseBusDayConv);
		ma.setString(CANCELEXERCISEBUSDAYS, cancelExerciseBusDays);
		// The cancel dates go through setDateAsString, while the Integer lags around them use
		// setInteger. The sequence follows the field declarations, not the types, so the writer
		// method has to be checked line by line.
		ma.setDateAsString(CANCELFIRSTTERMINATIONDATE, cancelFirstTerminationDate);
		ma.setString(CANCELTERMINATIONDATEBDC, cancelTerminationDateBDC);
		ma.setString(CANCELTERMINATIONDATEBUSDAYS, cancelTerminationDateBusDays);
		ma.setString(CANCELTERMINATIONREPEATPERIOD, cancelTerminationRepeatPeriod);
		ma.setDateAsString(CANCELLASTTERMINATIONDATE, cancelLastTerminationDate);
		ma.setString(CANCELEARLIESTEXERCISETIME, cancelEarliestExerciseTime);
		ma.setString(CANCELEXERCISETIMEBUSDAYS, cancelExerciseTimeBusDays);
		ma.setString(CANCELEXPIRATIONTIME, cancelExpirationTime);
		ma.setBigDecimal(CANCELEXERCISEFEE, cancelExerciseFee);
		ma.setString(CANCELEXERCISEFEECURRENCY, cancelExerciseFeeCurrency);
		ma.setInteger(CANCELEXERCISEFEEDATELAG, cancelExerciseFeeDateLag);
		ma.setString(CANCELEXERCISEFEEBUSDAYS, cancelExerciseFeeBusDays);
		ma.setString(ADDITIONALPAYPAYER, additionalPayPayer);
		ma.setString(ADDITIONALPAYRECEIVER, additionalPayReceiver);
		ma.setString(ADDITIONALPAYCURRENCY, additionalPayCurrency);
		ma.setBigDecimal(ADDITIONALPAYAMOUNT, additionalPayAmount);
		ma.setDateAsString(ADDITIONALPAYDATE, additionalPayDate);
		ma.setString(ADDITIONALPAYTYPE, additionalPayType);
		// The second additional payment is written with the same six calls as the first, under the
		// ADDITIONALPAY2 keys. Both sets are written on every call, even if one is entirely null.
		ma.setString(ADDITIONALPAY2PAYER, additionalPay2Payer);
		ma.setString(ADDITIONALPAY2RECEIVER, additionalPay2Receiver);
		ma.setString(ADDITIONALPAY2CURRENCY, additionalPay2Currency);
		ma.setBigDecimal(ADDITIONALPAY2AMOUNT, additionalPay2Amount);
		ma.setDateAsString(ADDITIONALPAY2DATE, additionalPay2Date);
		ma.setString(ADDITIONALPAY2TYPE, additionalPay2Type);
		ma.setString(INFLATIONREFBONDIDENTIFIER, inflationRefBondIdentifier);
		ma.setString(INFLATIONREFBONDIDENTIFIERTYPE, inflationRefBondIdentifierType);
		ma.setString(SWAPTIONBUYER, swaptionBuyer);
		ma.setString(SWAPTIONSELLER, swaptionSeller);
		ma.setString(SWAPTIONPREMIUMCURRENCY, swaptionPremiumCurrency);
		ma.setBigDecimal(SWAPTIONPREMIUMAMOUNT, swaptionPremiumAmount);
		ma.setDateAsString(SWAPTIONPREMIUMPAYDATE, swaptionPremiumPayDate);
		ma.setString(SWAPTIONEXERCISEPROCEDURE, swaptionExerciseProcedure);
		ma.setBoolean(SWAPTIONFALLBACKEXERCISE, swaptionFallbackExercise);
		ma.setBigDecimal(SWAPTIONAUTOEXERCISETHRESHOLD, swaptionAutoExerciseThreshold);
		ma.setBoolean(SWAPTIONFOLLOWUPCONFIRM, swaptionFollowUpConfirm);
		ma.setString(SWAPTIONCALCAGENT, swaptionCalcAgent);
		ma.setBoolean(SWAPTIONSTRADDLE, swaptionStraddle);
		ma.setDateAsString(SWAPTIONEXPIRATIONDATE, swaptionExpirationDate);
		ma.setString(SWAPTIONEXERCISEBUSDAYCONV, swaptionExerciseBusDayConv);
		ma.setString(SWAPTIONEXERCISEBUSDAYS, swaptionExerciseBusDays);
		ma.setString(SWAPTIONEARLIESTEXERCISETIME, swaptionEarliestExerciseTime);
		ma.setString(SWAPTIONEXERCISETIMEBUSDAYS, swaptionExerciseTimeBusDays);
		ma.setString(SWAPTIONEXPIRATIONTIME, swaptionExpirationTime);
		ma.setBoolean(SWAPTIONCASHSETTLEAPPLICABLE, swaptionCashSettleApplicable);
		ma.setString(SWAPTIONVALUATIONTIME, swaptionValuationTime);
		ma.setString(SWAPTIONVALUATIONTIMEBUSDAYS, swaptionValuationTimeBusDays);
		// SWAPTIONVALUATIONDAY and, two lines down, SWAPTIONSETTLEPAYDAY are the only setInteger
		// calls in the swaption block.
		ma.setInteger(SWAPTIONVALUATIONDAY, swaptionValuationDay);
		ma.setString(SWAPTIONVALUATIONBUSDAYCONV, swaptionValuationBusDayConv);
		ma.setInteger(SWAPTIONSETTLEPAYDAY, swaptionSettlePayDay);
		ma.setString(SWAPTIONSETTLEBUSDAYCONV, swaptionSettleBusDayConv);
		ma.setString(SWAPTIONSETTLEBUSDAYS, swaptionSettleBusDays);
		ma.setString(SWAPTIONCASHSETTLEMETHOD, swaptionCashSettleMethod);
		ma.setString(SWAPTIONSETTLECURRENCY, swaptionSettleCurrency);
		ma.setString(SWAPTIONQUOTATIONRATETYPE, swaptionQuotationRateType);
		ma.setString(SWAPTIONRATESOURCE, swaptionRateSource);
		ma.setString(SWAPTIONPAGE, swaptionPage);
		ma.setString(SWAPTIONPAGEHEADING, swaptionPageHeading);
		// Both the percent and the amount are written whether or not either is set, so the writer
		// can receive both values, just one, or two nulls.
		ma.setString(INDEPENDENTAMOUNTPAYER, independentAmountPayer);
		ma.setString(INDEPENDENTAMOUNTRECEIVER, independentAmountReceiver);
		ma.setBigDecimal(INDEPENDENTAMOUNTPERCENT, independentAmountPercent);
		ma.setBigDecimal(INDEPENDENTAMOUNT, independentAmount);
		ma.setString(INDEPENDENTAMOUNTCURRENCY, independentAmountCurrency);
		// The agreement type, date and definitions values are written here. masterSupplementDate
		// is written further down, after the reference bond identifiers.
		ma.setString(MASTERAGREEMENTTYPE, masterAgreementType);
		ma.setDateAsString(MASTERAGREEMENTDATE, masterAgreementDate);
		ma.setString(DEFINITIONSTYPE, definitionsType);
		ma.setString(INFLATIONDEFINITIONSTYPE, inflationDefinitionsType);
		ma.setBoolean(STANDARDDEFAULTS, standardDefaults);
		ma.setString(FIXEDREFBONDIDENTIFIER, fixedRefBondIdentifier);
		ma.setString(FIXEDREFBONDIDENTIFIERTYPE, fixedRefBondIdentifierType);
		ma.setString(FLOATREFBONDIDENTIFIER, floatRefBondIdentifier);
		ma.setString(FLOATREFBONDIDENTIFIERTYPE, floatRefBondIdentifierType);
		ma.setDateAsString(MASTERSUPPLEMENTDATE, masterSupplementDate);
		ma.setBoolean(FROMSWAPTIONEXERCISE, fromSwaptionExercise);
		// swaptionTradeRef is written whatever fromSwaptionExercise holds, so a reference can
		// reach the writer while the flag is false or null.
		ma.setString(SWAPTIONTRADEREF, swaptionTradeRef);
		ma.setString(BILATERALCOMMENTS, bilateralComments);
		ma.setBoolean(EXCLUDEFROMCLEARING, excludeFromClearing);
		ma.setString(LINKEDINDEPENDENTAMTGROUPID, linkedIndependentAmtGroupID);
		ma.setBigDecimal(LINKEDINDEPENDENTAMTPERCENT, linkedIndependentAmtPercent);
		// Last write. A field added to the class needs its own call in this list, or it is held in
		// memory but never reaches any writer; populate would need the matching getter as well.
		ma.setBigDecimal(LINKEDINDEPENDENTAMT, linkedIndependentAmt);

	}

	/**
	 * Reads each key that toMessageAdapter writes and assigns the result straight to its field,
	 * overwriting whatever the instance held. For every key it uses the getter that matches the
	 * writer method used for that key. It assigns the fields directly, so setters are not called
	 * and any override of them is bypassed. Every assignment runs unconditionally, so the outcome
	 * for a key absent from the reader depends on what the reader's getter does with it; the
	 * previous field value is not kept as a fallback.
	 */
	@Override
	public void populate(MessageableReader ma) {
		// ID pairs with setLong in toMessageAdapter. Each line below follows the same rule: the
		// reader getter for a key has the same type as the writer setter used for it.
		this.id = ma.getLong(ID);
		this.dTCCAuditId = ma.getInteger(DTCCAUDITID);
		this.assignmentOldorNew = ma.getString(ASSIGNMENTOLDORNEW);
		this.headerPartyRef = ma.getString(HEADERPARTYREF);
		this.headerTradeRef = ma.getString(HEADERTRADEREF);
		this.headerTradeRefSupplement = ma.getString(HEADERTRADEREFSUPPLEMENT);
		// getDateFromString rebuilds a Date from the message text. How much of the time of day or
		// time zone survives a round trip depends on the text that setDateAsString produced and on
		// how this getter parses it.
		this.tradeDate = ma.getDateFromString(TRADEDATE);
		this.floatPayer = ma.getString(FLOATPAYER);
		this.floatReceiver = ma.getString(FLOATRECEIVER);
		this.inflationFormula = ma.getString(INFLATIONFORMULA);
		this.effectiveDate = ma.getDateFromString(EFFECTIVEDATE);
		this.terminationDate = ma.getDateFromString(TERMINATIONDATE);
		this.terminationDateBusDayConv = ma.getString(TERMINATIONDATEBUSDAYCONV);
		this.terminationDateBusDays = ma.getString(TERMINATIONDATEBUSDAYS);
		this.floatCalcPeriodBusDayConv = ma.getString(FLOATCALCPERIODBUSDAYCONV);
		this.floatCalcPeriodBusDays = ma.getString(FLOATCALCPERIODBUSDAYS);
		this.floatInitialStubFirstRegStart = ma.getDateFromString(FLOATINITIALSTUBFIRSTREGSTART);
		this.floatFinalStubLastRegEnd = ma.getDateFromString(FLOATFINALSTUBLASTREGEND);
		this.floatCalcPeriodFrequency = ma.getString(FLOATCALCPERIODFREQUENCY);
		this.floatCalcRollConvention = ma.getString(FLOATCALCROLLCONVENTION);
		this.floatPayFrequency = ma.getString(FLOATPAYFREQUENCY);
		this.floatInitialStubFirstPayDate = ma.getDateFromString(FLOATINITIALSTUBFIRSTPAYDATE);
		this.floatFinalStubLastRegPayDate = ma.getDateFromString(FLOATFINALSTUBLASTREGPAYDATE);
		this.floatPayRelativeTo = ma.getString(FLOATPAYRELATIVETO);
		this.floatPayLag = ma.getString(FLOATPAYLAG);
		this.floatPayBusDayConv = ma.getString(FLOATPAYBUSDAYCONV);
		this.floatPayBusDays = ma.getString(FLOATPAYBUSDAYS);
		this.floatResetRelativeTo = ma.getString(FLOATRESETRELATIVETO);
		// Read with getInteger, four lines after floatPayLag was read with getString, matching the
		// Integer and String types of the two fields and the setters used for them in
		// toMessageAdapter.
		this.floatInitialFixingLag = ma.getInteger(FLOATINITIALFIXINGLAG);
		this.floatInitialFixingBusDayConv = ma.getString(FLOATINITIALFIXINGBUSDAYCONV);
		this.floatInitialFixingBusDays = ma.getString(FLOATINITIALFIXINGBUSDAYS);
		this.floatFixingLag = ma.getInteger(FLOATFIXINGLAG);
		this.floatFixingBusDayConv = ma.getString(FLOATFIXINGBUSDAYCONV);
		this.floatFixingBusDays = ma.getString(FLOATFIXINGBUSDAYS);
		this.floatRateCutOffDays = ma.getInteger(FLOATRATECUTOFFDAYS);
		this.floatResetFrequency = ma.getString(FLOATRESETFREQUENCY);
		this.floatResetBusDayConv = ma.getString(FLOATRESETBUSDAYCONV);
		this.floatResetBusDays = ma.getString(FLOATRESETBUSDAYS);
		// Assigns the BigDecimal from getBigDecimal directly. Its scale replaces that of the
		// earlier value, which matters later because equals compares scale.
		this.notionalAmount = ma.getBigDecimal(NOTIONALAMOUNT);
		this.notionalCurrency = ma.getString(NOTIONALCURRENCY);
		this.notionalScheduleDates = ma.getString(NOTIONALSCHEDULEDATES);
		this.notionalScheduleDates2 = ma.getString(NOTIONALSCHEDULEDATES2);
		this.notionalScheduleAmounts = ma.getString(NOTIONALSCHEDULEAMOUNTS);
		this.notionalScheduleAmounts2 = ma.getString(NOTIONALSCHEDULEAMOUNTS2);
		this.floatDayCountFraction = ma.getString(FLOATDAYCOUNTFRACTION);
		this.floatCompoundingMethod = ma.getString(FLOATCOMPOUNDINGMETHOD);
		this.floatingRateOption = ma.getString(FLOATINGRATEOPTION);
		this.floatDesignatedMaturity = ma.getString(FLOATDESIGNATEDMATURITY);
		this.floatSpread = ma.getBigDecimal(FLOATSPREAD);
		this.floatInitialRate = ma.getBigDecimal(FLOATINITIALRATE);
		this.floatAveragingMethod = ma.getString(FLOATAVERAGINGMETHOD);
		this.inflationLag = ma.getString(INFLATIONLAG);
		this.inflationIndexSource = ma.getString(INFLATIONINDEXSOURCE);
		this.inflationIndexMainPublication = ma.getString(INFLATIONINDEXMAINPUBLICATION);
		this.inflationInterpolationMethod = ma.getString(INFLATIONINTERPOLATIONMETHOD);
		// inflationInitialIndexLevel is the only BigDecimal read among the inflation values in
		// this stretch; the others come back through getString.
		this.inflationInitialIndexLevel = ma.getBigDecimal(INFLATIONINITIALINDEXLEVEL);
		this.floatInitialStubIndexTenor1 = ma.getString(FLOATINITIALSTUBINDEXTENOR1);
		this.floatInitialStubIndexTenor2 = ma.getString(FLOATINITIALSTUBINDEXTENOR2);
		this.floatInitialStubRate = ma.getBigDecimal(FLOATINITIALSTUBRATE);
		this.floatInitialStubAmount = ma.getBigDecimal(FLOATINITIALSTUBAMOUNT);
		this.floatFinalStubIndexTenor1 = ma.getString(FLOATFINALSTUBINDEXTENOR1);
		this.floatFinalStubIndexTenor2 = ma.getString(FLOATFINALSTUBINDEXTENOR2);
		this.floatFinalStubRate = ma.getBigDecimal(FLOATFINALSTUBRATE);
		this.floatFinalStubAmount = ma.getBigDecimal(FLOATFINALSTUBAMOUNT);
		this.fixedPayer = ma.getString(FIXEDPAYER);
		this.fixedReceiver = ma.getString(FIXEDRECEIVER);
		this.fixedFormula = ma.getString(FIXEDFORMULA);
		this.fixedCalcPeriodBusDayConv = ma.getString(FIXEDCALCPERIODBUSDAYCONV);
		this.fixedCalcPeriodBusDays = ma.getString(FIXEDCALCPERIODBUSDAYS);
		this.fixedInitialStubFirstRegStart = ma.getDateFromString(FIXEDINITIALSTUBFIRSTREGSTART);
		this.fixedFinalStubLastRegEnd = ma.getDateFromString(FIXEDFINALSTUBLASTREGEND);
		this.fixedCalcPeriodFrequency = ma.getString(FIXEDCALCPERIODFREQUENCY);
		this.fixedRollConvention = ma.getString(FIXEDROLLCONVENTION);
		this.fixedPayFrequency = ma.getString(FIXEDPAYFREQUENCY);
		this.fixedPayRelativeTo = ma.getString(FIXEDPAYRELATIVETO);
		this.fixedPayBusDayConv = ma.getString(FIXEDPAYBUSDAYCONV);
		this.fixedPayBusDays = ma.getString(FIXEDPAYBUSDAYS);
		this.fixedPayLag = ma.getString(FIXEDPAYLAG);
		// fixedRate is read with getBigDecimal, while the schedule rates below are read as
		// Strings, matching how toMessageAdapter wrote them.
		this.fixedRate = ma.getBigDecimal(FIXEDRATE);
		this.fixedRateScheduleDates = ma.getString(FIXEDRATESCHEDULEDATES);
		this.fixedRateScheduleDates2 = ma.getString(FIXEDRATESCHEDULEDATES2);
		this.fixedRateScheduleRates = ma.getString(FIXEDRATESCHEDULERATES);
		this.fixedRateScheduleRates2 = ma.getString(FIXEDRATESCHEDULERATES2);
		this.fixedDayCountFraction = ma.getString(FIXEDDAYCOUNTFRACTION);
		this.fixedInitialStubAmount = ma.getBigDecimal(FIXEDINITIALSTUBAMOUNT);
		this.fixedFinalStubAmount = ma.getBigDecimal(FIXEDFINALSTUBAMOUNT);
		this.eTCType = ma.getString(ETCTYPE);
		this.eTCExerciseRights = ma.getString(ETCEXERCISERIGHTS);
		// Boolean values come back through getBoolean and are stored as the Boolean object the
		// reader returns; null is not converted to false here.
		this.eTCFollowUpConfirm = ma.getBoolean(ETCFOLLOWUPCONFIRM);
		this.eTCCalcAgent = ma.getString(ETCCALCAGENT);
		this.eTCOptionStyle = ma.getString(ETCOPTIONSTYLE);
		this.eTCExerciseDays = ma.getInteger(ETCEXERCISEDAYS);
		this.eTCExerciseBusDayConv = ma.getString(ETCEXERCISEBUSDAYCONV);
		this.eTCExerciseBusDays = ma.getString(ETCEXERCISEBUSDAYS);
		this.eTCSettleRepeatPeriod = ma.getString(ETCSETTLEREPEATPERIOD);
		this.eTCSettleBusDayConv = ma.getString(ETCSETTLEBUSDAYCONV);
		this.eTCSettleBusDays = ma.getString(ETCSETTLEBUSDAYS);
		this.eTCFirstSettleDate = ma.getDateFromString(ETCFIRSTSETTLEDATE);
		this.eTCLastSettleDate = ma.getDateFromString(ETCLASTSETTLEDATE);
		this.eTCEarliestExerciseTime = ma.getString(ETCEARLIESTEXERCISETIME);
		this.eTCExerciseTimeBusDays = ma.getString(ETCEXERCISETIMEBUSDAYS);
		this.eTCExpirationTime = ma.getString(ETCEXPIRATIONTIME);
		this.eTCCashSettleApplicable = ma.getBoolean(ETCCASHSETTLEAPPLICABLE);
		this.eTCValuationTime = ma.getString(ETCVALUATIONTIME);
		this.eTCValuationTimeBusDays = ma.getString(ETCVALUATIONTIMEBUSDAYS);
		this.eTCValuationDay = ma.getInteger(ETCVALUATIONDAY);
		this.eTCValuationBusDayConv = ma.getString(ETCVALUATIONBUSDAYCONV);
		this.eTCValuationBusDays = ma.getString(ETCVALUATIONBUSDAYS);
		this.eTCCashSettleMethod = ma.getString(ETCCASHSETTLEMETHOD);
		this.eTCSettleCurrency = ma.getString(ETCSETTLECURRENCY);
		this.eTCQuotationRateType = ma.getString(ETCQUOTATIONRATETYPE);
		this.eTCRateSource = ma.getString(ETCRATESOURCE);
		this.eTCPage = ma.getString(ETCPAGE);
		this.eTCPageHeading = ma.getString(ETCPAGEHEADING);
		this.cancelRightsBuyer = ma.getString(CANCELRIGHTSBUYER);
		this.cancelRightsSeller = ma.getString(CANCELRIGHTSSELLER);
		this.cancelOptionStyle = ma.getString(CANCELOPTIONSTYLE);
		this.cancelExerciseLag = ma.getInteger(CANCELEXERCISELAG);
		this.cancelExerciseLagDayType = ma.getString(CANCELEXERCISELAGDAYTYPE);
		this.cancelExerciseBusDayConv = ma.getString(CANCELEXERCISEBUSDAYCONV);
		this.cancelExerciseBusDays = ma.getString(CANCELEXERCISEBUSDAYS);
		this.cancelFirstTerminationDate = ma.getDateFromString(CANCELFIRSTTERMINATIONDATE);
		this.cancelTerminationDateBDC = ma.getString(CANCELTERMINATIONDATEBDC);
		this.cancelTerminationDateBusDays = ma.getString(CANCELTERMINATIONDATEBUSDAYS);
		this.cancelTerminationRepeatPeriod = ma.getString(CANCELTERMINATIONREPEATPERIOD);
		this.cancelLastTerminationDate = ma.getDateFromString(CANCELLASTTERMINATIONDATE);
		this.cancelEarliestExerciseTime = ma.getString(CANCELEARLIESTEXERCISETIME);
		this.cancelExerciseTimeBusDays = ma.getString(CANCELEXERCISETIMEBUSDAYS);
		this.cancelExpirationTime = ma.getString(CANCELEXPIRATIONTIME);
		this.cancelExerciseFee = ma.getBigDecimal(CANCELEXERCISEFEE);
		this.cancelExerciseFeeCurrency = ma.getString(CANCELEXERCISEFEECURRENCY);
		this.cancelExerciseFeeDateLag = ma.getInteger(CANCELEXERCISEFEEDATELAG);
		this.cancelExerciseFeeBusDays = ma.getString(CANCELEXERCISEFEEBUSDAYS);
		this.additionalPayPayer = ma.getString(ADDITIONALPAYPAYER);
		this.additionalPayReceiver = ma.getString(ADDITIONALPAYRECEIVER);
		this.additionalPayCurrency = ma.getString(ADDITIONALPAYCURRENCY);
		this.additionalPayAmount = ma.getBigDecimal(ADDITIONALPAYAMOUNT);
		this.additionalPayDate = ma.getDateFromString(ADDITIONALPAYDATE);
		this.additionalPayType = ma.getString(ADDITIONALPAYTYPE);
		this.additionalPay2Payer = ma.getString(ADDITIONALPAY2PAYER);
		this.additionalPay2Receiver = ma.getString(ADDITIONALPAY2RECEIVER);
		this.additionalPay2Currency = ma.getString(ADDITIONALPAY2CURRENCY);
		this.additionalPay2Amount = ma.getBigDecimal(ADDITIONALPAY2AMOUNT);
		this.additionalPay2Date = ma.getDateFromString(ADDITIONALPAY2DATE);
		this.additionalPay2Type = ma.getString(ADDITIONALPAY2TYPE);
		this.inflationRefBondIdentifier = ma.getString(INFLATIONREFBONDIDENTIFIER);
		this.inflationRefBondIdentifierType = ma.getString(INFLATIONREFBONDIDENTIFIERTYPE);
		this.swaptionBuyer = ma.getString(SWAPTIONBUYER);
		this.swaptionSeller = ma.getString(SWAPTIONSELLER);
		this.swaptionPremiumCurrency = ma.getString(SWAPTIONPREMIUMCURRENCY);
		this.swaptionPremiumAmount = ma.getBigDecimal(SWAPTIONPREMIUMAMOUNT);
		this.swaptionPremiumPayDate = ma.getDateFromString(SWAPTIONPREMIUMPAYDATE);
		this.swaptionExerciseProcedure = ma.getString(SWAPTIONEXERCISEPROCEDURE);
		this.swaptionFallbackExercise = ma.getBoolean(SWAPTIONFALLBACKEXERCISE);
		this.swaptionAutoExerciseThreshold = ma.getBigDecimal(SWAPTIONAUTOEXERCISETHRESHOLD);
		this.swaptionFollowUpConfirm = ma.getBoolean(SWAPTIONFOLLOWUPCONFIRM);
		this.swaptionCalcAgent = ma.getString(SWAPTIONCALCAGENT);
		this.swaptionStraddle = ma.getBoolean(SWAPTIONSTRADDLE);
		this.swaptionExpirationDate = ma.getDateFromString(SWAPTIONEXPIRATIONDATE);
		this.swaptionExerciseBusDayConv = ma.getString(SWAPTIONEXERCISEBUSDAYCONV);
		this.swaptionExerciseBusDays = ma.getString(SWAPTIONEXERCISEBUSDAYS);
		this.swaptionEarliestExerciseTime = ma.getString(SWAPTIONEARLIESTEXERCISETIME);
		this.swaptionExerciseTimeBusDays = ma.getString(SWAPTIONEXERCISETIMEBUSDAYS);
		this.swaptionExpirationTime = ma.getString(SWAPTIONEXPIRATIONTIME);
		this.swaptionCashSettleApplicable = ma.getBoolean(SWAPTIONCASHSETTLEAPPLICABLE);
		this.swaptionValuationTime = ma.getString(SWAPTIONVALUATIONTIME);
		this.swaptionValuationTimeBusDays = ma.getString(SWAPTIONVALUATIONTIMEBUSDAYS);
		this.swaptionValuationDay = ma.getInteger(SWAPTIONVALUATIONDAY);
		this.swaptionValuationBusDayConv = ma.getString(SWAPTIONVALUATIONBUSDAYCONV);
		this.swaptionSettlePayDay = ma.getInteger(SWAPTIONSETTLEPAYDAY);
		this.swaptionSettleBusDayConv = ma.getString(SWAPTIONSETTLEBUSDAYCONV);
		this.swaptionSettleBusDays = ma.getString(SWAPTIONSETTLEBUSDAYS);
		this.swaptionCashSettleMethod = ma.getString(SWAPTIONCASHSETTLEMETHOD);
		this.swaptionSettleCurrency = ma.getString(SWAPTIONSETTLECURRENCY);
		this.swaptionQuotationRateType = ma.getString(SWAPTIONQUOTATIONRATETYPE);
		this.swaptionRateSource = ma.getString(SWAPTIONRATESOURCE);
		this.swaptionPage = ma.getString(SWAPTIONPAGE);
		this.swaptionPageHeading = ma.getString(SWAPTIONPAGEHEADING);
		this.independentAmountPayer = ma.getString(INDEPENDENTAMOUNTPAYER);
		this.independentAmountReceiver = ma.getString(INDEPENDENTAMOUNTRECEIVER);
		this.independentAmountPercent = ma.getBigDecimal(INDEPENDENTAMOUNTPERCENT);
		this.independentAmount = ma.getBigDecimal(INDEPENDENTAMOUNT);
		this.independentAmountCurrency = ma.getString(INDEPENDENTAMOUNTCURRENCY);
		this.masterAgreementType = ma.getString(MASTERAGREEMENTTYPE);
		this.masterAgreementDate = ma.getDateFromString(MASTERAGREEMENTDATE);
		this.definitionsType = ma.getString(DEFINITIONSTYPE);
		this.inflationDefinitionsType = ma.getString(INFLATIONDEFINITIONSTYPE);
		this.standardDefaults = ma.getBoolean(STANDARDDEFAULTS);
		this.fixedRefBondIdentifier = ma.getString(FIXEDREFBONDIDENTIFIER);
		this.fixedRefBondIdentifierType = ma.getString(FIXEDREFBONDIDENTIFIERTYPE);
		this.floatRefBondIdentifier = ma.getString(FLOATREFBONDIDENTIFIER);
		this.floatRefBondIdentifierType = ma.getString(FLOATREFBONDIDENTIFIERTYPE);
		// masterSupplementDate is read with getDateFromString after the reference bond
		// identifiers, at the same point in the sequence where toMessageAdapter writes it.
		this.masterSupplementDate = ma.getDateFromString(MASTERSUPPLEMENTDATE);
		this.fromSwaptionExercise = ma.getBoolean(FROMSWAPTIONEXERCISE);
		this.swaptionTradeRef = ma.getString(SWAPTIONTRADEREF);
		this.bilateralComments = ma.getString(BILATERALCOMMENTS);
		this.excludeFromClearing = ma.getBoolean(EXCLUDEFROMCLEARING);
		// The linked group id is read as a String, and the percent and amount as BigDecimals, the
		// same split as the independent amount values read above.
		this.linkedIndependentAmtGroupID = ma.getString(LINKEDINDEPENDENTAMTGROUPID);
		this.linkedIndependentAmtPercent = ma.getBigDecimal(LINKEDINDEPENDENTAMTPERCENT);
		// Final assignment. The assignments run one after another with no rollback. If any reader
		// getter throws partway through, the fields assigned before it hold new values and the
		// rest keep their old ones, leaving the instance part old and part new.
		this.linkedIndependentAmt = ma.getBigDecimal(LINKEDINDEPENDENTAMT);
	}
}
