/*
 * Holds one DTCC message as a large set of nullable fields and converts it to and from a keyed
 * message form. populate reads the fields from a MessageableReader under the string keys declared
 * at the top, and toMessageAdapter writes the same fields to a MessageableWriter under the same
 * keys, so the key constants are the contract between both directions. Child lists of errors,
 * trades, equities, rates and reporting states are read as Messageable lists, and each element is
 * then handed this message. The rest is accessors, setters that upper-case trade references, a
 * receive-time fallback chain and two add helpers that create their list on first use.
 */
package com.valrivik.api.java.dtcc;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.dtcc.DtccEquity;
import com.valrivik.api.dtcc.DtccError;
import com.valrivik.api.dtcc.DtccMessage;
import com.valrivik.api.dtcc.DtccRates;
import com.valrivik.api.dtcc.DtccTrade;
import com.valrivik.api.java.regreporting.ApiUsiImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * Implements both the DtccMessage view and the Messageable read/write contract over the same
 * fields. No method synchronises, and each of the five list fields is returned by reference, so a
 * message that is being populated or written should not be touched by another thread at the same
 * time. A new field reaches the keyed form only if it gets a key constant here, a read line in
 * populate and a write line in toMessageAdapter; if any of the three is missing, the field
 * silently drops out of the round trip.
 */
public class DtccMessageImpl implements Messageable, DtccMessage {

	/**
	 * Key strings for the keyed message form. Each constant is passed to a reader getter in
	 * populate and to the matching writer setter in toMessageAdapter. Changing a string value
	 * therefore changes, on both sides at once, the key that incoming or stored messages must
	 * carry. Renaming only the Java constant changes nothing in the keyed form.
	 */
	public static final String ID = "ID";
	/**
	 * The value under this key becomes messageTime, which getReceiveTime returns when neither
	 * route release time parses, so it is the last fallback for a message's receive time.
	 */
	public static final String MESSAGETIME = "MESSAGETIME";
	/**
	 * The Java name has underscores but the key string has none. Code that builds or inspects keys
	 * by hand must use the string value, not the constant name.
	 */
	public static final String MQ_ENQUEUE_TIME = "MQENQUEUETIME";
	/**
	 * Backs inquiryMessageid, exposed as getInquiryMessageId. It is a different field from the one
	 * under MESSAGEID further down, and the two are read and written independently.
	 */
	public static final String INQUIRYMESSAGEID = "INQUIRYMESSAGEID";
	public static final String OTCRMVERSION = "OTCRMVERSION";
	public static final String ACTIVITY = "ACTIVITY";
	public static final String STATUS = "STATUS";
	public static final String WAREHOUSESTATUS = "WAREHOUSESTATUS";
	public static final String TRANSTYPE = "TRANSTYPE";
	public static final String PRODUCTTYPE = "PRODUCTTYPE";
	/**
	 * The YOUR*, OLD* and CONTRA* reference keys come in matching groups of party ref, trade ref,
	 * supplement and TRI. The OLD group has no supplement, and the contra group repeats three
	 * times with the suffixes none, 2 and 3, each backed by its own four fields.
	 */
	public static final String YOURPARTYREF = "YOURPARTYREF";
	public static final String YOURTRADEREF = "YOURTRADEREF";
	public static final String YOURTRADEREFSUPPLEMENT = "YOURTRADEREFSUPPLEMENT";
	public static final String YOURDTCCTRI = "YOURDTCCTRI";
	public static final String OLDPARTYREF = "OLDPARTYREF";
	public static final String OLDTRADEREF = "OLDTRADEREF";
	public static final String OLDDTCCTRI = "OLDDTCCTRI";
	public static final String CONTRAPARTYREF = "CONTRAPARTYREF";
	public static final String CONTRATRADEREF = "CONTRATRADEREF";
	public static final String CONTRATRADEREFSUPPLEMENT = "CONTRATRADEREFSUPPLEMENT";
	public static final String CONTRADTCCTRI = "CONTRADTCCTRI";
	public static final String CONTRAPARTYREF2 = "CONTRAPARTYREF2";
	public static final String CONTRATRADEREF2 = "CONTRATRADEREF2";
	public static final String CONTRATRADEREFSUPPLEMENT2 = "CONTRATRADEREFSUPPLEMENT2";
	public static final String CONTRADTCCTRI2 = "CONTRADTCCTRI2";
	public static final String CONTRAPARTYREF3 = "CONTRAPARTYREF3";
	public static final String CONTRATRADEREF3 = "CONTRATRADEREF3";
	public static final String CONTRATRADEREFSUPPLEMENT3 = "CONTRATRADEREFSUPPLEMENT3";
	public static final String CONTRADTCCTRI3 = "CONTRADTCCTRI3";
	public static final String MESSAGEID = "MESSAGEID";
	/**
	 * Route keys carry text, not dates. getReceiveTime later tries to parse the two release-time
	 * values, so the format written under ROUTERELEASETIME and ROUTERELEASETIME2 decides whether
	 * that method returns one of them or falls back to messageTime.
	 */
	public static final String ROUTEFROM = "ROUTEFROM";
	public static final String ROUTETO = "ROUTETO";
	public static final String ROUTEADDRESS = "ROUTEADDRESS";
	public static final String ROUTERECEIVETIME = "ROUTERECEIVETIME";
	public static final String ROUTERELEASETIME = "ROUTERELEASETIME";
	public static final String ROUTEADDRESS2 = "ROUTEADDRESS2";
	public static final String ROUTERECEIVETIME2 = "ROUTERECEIVETIME2";
	public static final String ROUTERELEASETIME2 = "ROUTERELEASETIME2";
	public static final String WAREHOUSESTATUSREASON = "WAREHOUSESTATUSREASON";
	/**
	 * Warehouse notional comes as three keys: the currency as a string, the amount through
	 * getBigDecimal/setBigDecimal and the date through getDate/setDate. Each part can therefore be
	 * present or absent on its own.
	 */
	public static final String WAREHOUSENOTIONALCURRENCY = "WAREHOUSENOTIONALCURRENCY";
	public static final String WAREHOUSENOTIONALAMOUNT = "WAREHOUSENOTIONALAMOUNT";
	public static final String WAREHOUSENOTIONALDATE = "WAREHOUSENOTIONALDATE";
	public static final String FPMLHEADERMESSAGEID = "FPMLHEADERMESSAGEID";
	public static final String SENTBY = "SENTBY";
	public static final String SENDTO = "SENDTO";
	/**
	 * Despite the name, this value is handled as a string in both directions, unlike MESSAGETIME,
	 * which goes through getDate and setDate. Nothing in this class parses it.
	 */
	public static final String CREATIONTIMESTAMP = "CREATIONTIMESTAMP";

	/**
	 * Novation party keys. Together with NOVATIONDATE, NOVATEDAMOUNTCURRENCY and NOVATEDAMOUNT
	 * below, they map to seven fields that populate and toMessageAdapter handle as one block.
	 */
	public static final String TRANSFEROR = "TRANSFEROR";
	public static final String TRANSFEREE = "TRANSFEREE";
	public static final String REMAININGPARTY = "REMAININGPARTY";
	public static final String REMAININGPARTYTWO = "REMAININGPARTYTWO";
	
	public static final String NOVATIONDATE = "NOVATIONDATE";
	public static final String NOVATEDAMOUNTCURRENCY = "NOVATEDAMOUNTCURRENCY";
	public static final String NOVATEDAMOUNT = "NOVATEDAMOUNT";
	/**
	 * FULLFIRSTCALCULATIONPERIOD and FULLTERMINATIONAPPLICABLE are carried as strings, not
	 * booleans, so any text under them is kept as it arrives. Only IS_FILE_FORMAT and
	 * CONFIRMELIGIBLE go through getBoolean and setBoolean.
	 */
	public static final String FULLFIRSTCALCULATIONPERIOD = "FULLFIRSTCALCULATIONPERIOD";
	public static final String POSTTRADEDATE = "POSTTRADEDATE";
	public static final String POSTTRADEEFFECTIVEDATE = "POSTTRADEEFFECTIVEDATE";
	public static final String FULLTERMINATIONAPPLICABLE = "FULLTERMINATIONAPPLICABLE";
	/**
	 * Each notional change (decrease, increase, outstanding) is a currency string plus a
	 * BigDecimal amount under two separate keys. Because they are read separately, one may be set
	 * while the other is not, and nothing here checks that they match.
	 */
	public static final String DECREASEINNOTIONALCURRENCY = "DECREASEINNOTIONALCURRENCY";
	public static final String DECREASEINNOTIONALAMOUNT = "DECREASEINNOTIONALAMOUNT";
	public static final String INCREASEINNOTIONALCURRENCY = "INCREASEINNOTIONALCURRENCY";
	public static final String INCREASEINNOTIONALAMOUNT = "INCREASEINNOTIONALAMOUNT";
	public static final String OUTSTANDINGNOTIONALCURRENCY = "OUTSTANDINGNOTIONALCURRENCY";
	public static final String OUTSTANDINGNOTIONALAMOUNT = "OUTSTANDINGNOTIONALAMOUNT";
	public static final String POSTTRADEPAYMENTPAYER = "POSTTRADEPAYMENTPAYER";
	public static final String POSTTRADEPAYMENTRECEIVER = "POSTTRADEPAYMENTRECEIVER";
	public static final String POSTTRADEPAYMENTCURRENCY = "POSTTRADEPAYMENTCURRENCY";
	public static final String POSTTRADEPAYMENTAMOUNT = "POSTTRADEPAYMENTAMOUNT";
	public static final String POSTTRADEPAYMENTDATE = "POSTTRADEPAYMENTDATE";
	public static final String BACKLOADEFFECTIVEDATE = "BACKLOADEFFECTIVEDATE";
	public static final String EXITMESSAGE = "EXITMESSAGE";
	public static final String EXITADDITIONALMESSAGE = "EXITADDITIONALMESSAGE";
	public static final String DKREASON = "DKREASON";
	public static final String TRICHANGETYPE = "TRICHANGETYPE";
	/**
	 * The field behind this key is a boxed Long, so whatever getLong returns, null included, is
	 * stored as is and written back as is by setLong.
	 */
	public static final String SEARCHRESULTTOTAL = "SEARCHRESULTTOTAL";
	public static final String WORKFLOWTRANSTYPE = "WORKFLOWTRANSTYPE";
	/**
	 * COMMENTS and the five identifiers after it form one group. CONTRA*, NEW* and NEWCONTRA*
	 * below each repeat the five identifiers under their own prefix, and NEW* adds NEWCOMMENT next
	 * to COMMENTS. All are plain strings, and the class never copies one group into another.
	 */
	public static final String COMMENTS = "COMMENTS";
	public static final String SUPERID = "SUPERID";
	public static final String DESKID = "DESKID";
	public static final String ETRADEID = "ETRADEID";
	public static final String DESIGNATEDPARTY = "DESIGNATEDPARTY";
	public static final String BROKERNAME = "BROKERNAME";
	
	public static final String CONTRASUPERID = "CONTRASUPERID";
	public static final String CONTRADESKID = "CONTRADESKID";
	public static final String CONTRAETRADEID = "CONTRAETRADEID";
	public static final String CONTRADESIGNATEDPARTY = "CONTRADESIGNATEDPARTY";
	public static final String CONTRABROKERNAME = "CONTRABROKERNAME";
		
	public static final String NEWCOMMENT = "NEWCOMMENT";
	public static final String NEWSUPERID = "NEWSUPERID";
	public static final String NEWDESKID = "NEWDESKID";
	public static final String NEWETRADEID = "NEWETRADEID";
	public static final String NEWDESIGNATEDPARTY = "NEWDESIGNATEDPARTY";
	public static final String NEWBROKERNAME = "NEWBROKERNAME";
	
	public static final String NEWCONTRASUPERID = "NEWCONTRASUPERID";
	public static final String NEWCONTRADESKID = "NEWCONTRADESKID";
	public static final String NEWCONTRAETRADEID = "NEWCONTRAETRADEID";
	public static final String NEWCONTRADESIGNATEDPARTY = "NEWCONTRADESIGNATEDPARTY";
	public static final String NEWCONTRABROKERNAME = "NEWCONTRABROKERNAME";
	
	/**
	 * Key for the error list. populate reads it with getMessageableList, casts each element to
	 * DtccErrorImpl and hands it this message; toMessageAdapter writes the list back under the
	 * same key.
	 */
	public static final String DTCCERRORS = "DTCCERRORS";
	public static final String DTCCRAWMESSAGES = "DTCCRAWMESSAGES";
	/**
	 * Key for the trade list. Both directions use it for dtccTrades, and populate hands each
	 * element read from it to this message through a DtccTradeImpl cast.
	 */
	public static final String DTCCTRADES = "DTCCTRADES";
	/**
	 * The only key read with getInteger and written with setInteger. Its field,
	 * tzeroTransactionId, is a boxed Integer, so it can hold null alongside any int value.
	 */
	public static final String TZEROTRANSACTIONID = "TZEROTRANSACTIONID";
	public static final String TRADEDATE = "TRADEDATE";
	/**
	 * Unit and option counts below are BigDecimal rather than integer types, so fractional
	 * quantities are kept as they are read.
	 */
	public static final String ISDATRANSACTIONTYPE = "ISDATRANSACTIONTYPE";
	public static final String DECREASEINNUMBEROFUNITS = "DECREASEINNUMBEROFUNITS";
	public static final String INCREASEINNUMBEROFUNITS = "INCREASEINNUMBEROFUNITS";
	public static final String OUTSTANDINGNUMBEROFUNITS = "OUTSTANDINGNUMBEROFUNITS";
	public static final String DECREASEINNUMBEROFOPTIONS = "DECREASEINNUMBEROFOPTIONS";
	public static final String INCREASEINNUMBEROFOPTIONS = "INCREASEINNUMBEROFOPTIONS";
	public static final String OUTSTANDINGNUMBEROFOPTIONS = "OUTSTANDINGNUMBEROFOPTIONS";
	public static final String POSTTRADECOMMISSION = "POSTTRADECOMMISSION";
	public static final String POSTTRADEINITIALPRICECURRENCY = "POSTTRADEINITIALPRICECURRENCY";
	public static final String POSTTRADEINITIALPRICE = "POSTTRADEINITIALPRICE";
	/**
	 * An initial FX rate plus its two currencies, as three independent keys. Nothing in this class
	 * relates the rate to the currency pair or checks that both currencies are present.
	 */
	public static final String POSTTRADEINITIALFXRATE = "POSTTRADEINITIALFXRATE";
	public static final String POSTTRADEINITIALFXCURRENCY1 = "POSTTRADEINITIALFXCURRENCY1";
	public static final String POSTTRADEINITIALFXCURRENCY2 = "POSTTRADEINITIALFXCURRENCY2";
	public static final String POSTAGGREGATEAVERAGINGPRICE = "POSTAGGREGATEAVERAGINGPRICE";
	public static final String CURRENTINDEPENDENTAMOUNT = "CURRENTINDEPENDENTAMOUNT";
	public static final String CURRENTINDEPENDENTAMOUNTCCY = "CURRENTINDEPENDENTAMOUNTCCY";
	public static final String CURRENTINDEPENDENTAMOUNTPCNT = "CURRENTINDEPENDENTAMOUNTPCNT";
	public static final String CURRENTINDEPENDENTAMOUNTPAYER = "CURRENTINDEPENDENTAMOUNTPAYER";
	/**
	 * The field and accessors behind this key are spelled currentIndependentAmountRecv. The key
	 * keeps the full word, so searching for only one of the two spellings finds only half of the
	 * path.
	 */
	public static final String CURRENTINDEPENDENTAMOUNTRECEIVER = "CURRENTINDEPENDENTAMOUNTRECEIVER";
	/**
	 * The equities list uses this singular key. Both populate and toMessageAdapter pass it for
	 * dtccEquities, so a sender that writes a plural key would not reach this field.
	 */
	public static final String DTCCEQUITY = "DTCCEQUITY";
	public static final String DTCCRATES = "DTCCRATES";
	/**
	 * Block references for both sides. Each of the four is read and written as a plain string
	 * under its own key.
	 */
	public static final String BLOCKTRADEREF = "BLOCKTRADEREF";
	public static final String BLOCKPARTYREF = "BLOCKPARTYREF";
	public static final String CONTRABLOCKTRADEREF = "CONTRABLOCKTRADEREF";
	public static final String CONTRABLOCKPARTYREF = "CONTRABLOCKPARTYREF";
	public static final String EVENTPROCESSINGID = "EVENTPROCESSINGID";
	/**
	 * Five positional party strings, one key each. A position that a message leaves out gets
	 * whatever getString returns for that key.
	 */
	public static final String PARTY1 = "PARTY1";
	public static final String PARTY2 = "PARTY2";
	public static final String PARTY3 = "PARTY3";
	public static final String PARTY4 = "PARTY4";
	public static final String PARTY5 = "PARTY5";
	/**
	 * From here on most key strings are camelCase rather than upper case. The reader and writer
	 * receive the string exactly as written, so whether an upper-case INQUIRYREASON would match
	 * depends on how the reader compares keys.
	 */
	public static final String INQUIRYREASON = "inquiryReason";
	/**
	 * Unlike the other date keys, this one is read with getDateFromString and written with
	 * setDateAsString, so the date is carried as text. Both sides must keep using that pair, or a
	 * date written one way will not read back the other way.
	 */
	public static final String INQUIRYREASONDATE = "inquiryReasonDate";
	public static final String INQUIRYNEWPARTYREF = "inquiryNewPartyRef";
	public static final String INQUIRYNEWTRADEREF = "inquiryNewTradeRef";
	public static final String INQUIRYNEWDTCCTRI = "inquiryNewDTCCTRI";
	/**
	 * Reservation keys: an id, an amount with its own currency key, and an end time read as a
	 * Date. Each maps to one field.
	 */
	public static final String RESERVATIONID = "reservationId";
	public static final String RESERVATIONAMOUNT = "reservationAmount";
	public static final String RESERVATIONCURRENCY = "reservationCurrency";
	public static final String RESERVATIONENDTIME = "reservationEndTime";
	public static final String OPENNOTIONALAMOUNT = "openNotionalAmount";
	public static final String OPENNOTIONALCURRENCY = "openNotionalCurrency";
	/**
	 * Read with getBoolean into a boxed Boolean, so the field can be null as well as true or
	 * false.
	 */
	public static final String CONFIRMELIGIBLE = "confirmEligible";
	public static final String ORIGINALTRADEREFSUPPLEMENT = "originalTradeRefSupplement";
	public static final String CASHFLOWTYPE = "cashflowType";
	
	/**
	 * Each contra index and entity value has its own scheme key, which gives four value/scheme
	 * pairs. The annex date is the only Date in this group.
	 */
	public static final String CONTRAINDEXNAME = "contraIndexName";
	public static final String CONTRAINDEXNAMESCHEME = "contraIndexNameScheme";
	public static final String CONTRAINDEXID = "contraIndexId";
	public static final String CONTRAINDEXIDSCHEME = "contraIndexIdScheme";
	public static final String CONTRAENTITYNAME = "contraEntityName";
	public static final String CONTRAENTITYNAMESCHEME = "contraEntityNameScheme";
	public static final String CONTRAENTITYID = "contraEntityId";
	public static final String CONTRAENTITYIDSCHEME = "contraEntityIdScheme";
	public static final String CONTRAINDEXANNEXDATE = "contraIndexannexdate";
	
	/**
	 * The second key handled by getBoolean and setBoolean; its field isFileFormat is boxed, so it
	 * can hold null alongside true and false.
	 */
	public static final String IS_FILE_FORMAT = "isFileFormat";
	/**
	 * Clearing keys. Each maps one-to-one to a plain string field read and written near the end of
	 * populate and toMessageAdapter.
	 */
	public static final String CLEARING_HOUSE = "clearingHouse";
	public static final String CLEARING_BROKER = "clearingBroker";
	public static final String CLEARING_CUSTOMER = "clearingCustomer";
	public static final String CUSTOMER_DIRECTION = "customerDirection";
	public static final String CLEARING_INDICATOR = "clearingIndicator";
	public static final String CLEARING_TRANSACTION_TYPE = "clearingTransactionType";
	public static final String CLEARING_REF_ID1 = "clearingRefId1";
	public static final String CLEARING_REF_ID2 = "clearingRefId2";
	/**
	 * Holds a nested Messageable, not a scalar. populate casts what getMessageable returns to
	 * ConfirmationReportData, so any other Messageable type under this key fails at that cast.
	 */
	public static final String CONFIRMATION_REPORT_DATA = "confirmationReportData";

	/**
	 * Five USI keys hold nested Messageables cast to ApiUsiImpl. USI_NAMESPACE and
	 * USI_TRANSACTION_IDENTIFIER below carry two plain strings beside them. The nested objects and
	 * the strings are read and written independently, so nothing here keeps them consistent with
	 * each other.
	 */
	public static final String USI = "usi";
	public static final String ORIGINATING_USI = "originatingUsi";
	public static final String ORIGINATING_USI_2 = "originatingUsi2";
	public static final String OLD_USI = "oldUsi";
	public static final String FEE_USI = "feeUsi";
	/**
	 * The reporting keys are the first block handled in both populate and toMessageAdapter. The
	 * submission and response times use getDate and setDate, and the rest are strings.
	 */
	public static final String SUPERVISORY_BODY = "supervisoryBody";
	public static final String REPORTING_PURPOSE = "reportingPurpose";
	public static final String REPORTING_STATUS = "reportingStatus";
	public static final String REPORT_SUBMISSION_TIME = "reportSubmissionTime";
	public static final String REPORT_RESPONSE_TIME = "reportResponseTime";
	public static final String REPORTING_STATUS_REASON = "reportingStatusReason";
	public static final String REPORTING_STATUS_ERROR_CODE = "reportingStatusErrorCode";
	public static final String USI_NAMESPACE = "usiNamespace";
	public static final String USI_TRANSACTION_IDENTIFIER = "usiTransactionIdentifier";
	/**
	 * Key for the reporting-state list. The field behind it is dtccReportingStates, which is
	 * exposed as getReportingStates and setReportingStates rather than under the field's own name.
	 */
	public static final String REPORTING_STATES = "reportingStates";
	
	/**
	 * Reporting outcome fields. They are read first in populate and written first in
	 * toMessageAdapter, but toString prints none of these seven, so log lines built from toString
	 * do not show them.
	 */
	private String supervisoryBody;
	private String reportingPurpose;
	private String reportingStatus;
	private Date reportSubmissionTime;
	private Date reportResponseTime;
	private String reportingStatusReason;
	private String reportingStatusErrorCode;
	/**
	 * Nested object set in populate by a cast from getMessageable. toString prints it through
	 * string concatenation, so its own toString decides what appears there.
	 */
	private ConfirmationReportData confirmationReportData;
	
	/**
	 * Clearing details are plain strings, one per CLEARING_* or CUSTOMER_DIRECTION key. toString
	 * prints them without quotes, so a null prints as the bare word null and an empty string
	 * prints as nothing.
	 */
	private String clearingHouse;
	private String clearingBroker;
	private String clearingCustomer;
	private String customerDirection;
	private String clearingIndicator;
	private String clearingTransactionType;
	private String clearingRefId1;
	private String clearingRefId2;
	private Boolean isFileFormat;
		
	/**
	 * setOriginalTradeRefSupplement stores this exactly as given, unlike yourTradeRefSupplement
	 * and the three contra supplements, whose setters upper-case their input.
	 */
	private String originalTradeRefSupplement;
	private String cashflowType;
	
	/**
	 * Amount and currency are separate fields, read and written independently. Nothing in this
	 * class ties a currency to its amount or requires both to be set.
	 */
	private String reservationId;
	private BigDecimal reservationAmount;
	private String reservationCurrency;
	
	private Date reservationEndTime;
	private BigDecimal openNotionalAmount;
	private String openNotionalCurrency;
	
	/**
	 * id uses getLong and setLong into a boxed Long. messageTime matters beyond storage because
	 * getReceiveTime returns it when both route release times fail to parse.
	 */
	private Long id;
	private Date messageTime;
	private Date mqEnqueueTime;

	/**
	 * Field name differs in case from its accessors, getInquiryMessageId and setInquiryMessageId,
	 * and from the key INQUIRYMESSAGEID.
	 */
	private String inquiryMessageid;
	private String otcRmVersion;
	private String activity;
	private String status;
	private String warehouseStatus;
	private String transType;
	private String productType;
	/**
	 * yourTradeRef, yourTradeRefSupplement and the three contra trade-ref/supplement pairs are
	 * upper-cased by their setters. populate assigns these fields directly, though, so a value
	 * read from a message keeps its case until the setter is called again.
	 */
	private String yourPartyRef;
	private String yourTradeRef;
	private String yourTradeRefSupplement;
	private String yourdtcctri;
	private String oldpartyref;
	private String oldtraderef;
	private String olddtcctri;
	private String contrapartyref;
	private String contratraderef;
	private String contratraderefsupplement;
	private String contradtcctri;
	private String contrapartyref2;
	private String contratraderef2;
	private String contratraderefsupplement2;
	private String contradtcctri2;
	private String contrapartyref3;
	private String contratraderef3;
	private String contratraderefsupplement3;
	private String contradtcctri3;
	/**
	 * Backs getMessageId and the MESSAGEID key. It is separate from inquiryMessageid and
	 * fpmlheadermessageid.
	 */
	private String messageid;
	private String routefrom;
	private String routeto;
	private String routeaddress;
	/**
	 * Route receive and release times are kept as raw strings. Only getReceiveTime tries to turn
	 * the release times into a Date, and no method here parses the receive times.
	 */
	private String routereceivetime;
	private String routereleasetime;
	private String routeaddress2;
	private String routereceivetime2;
	private String routereleasetime2;
	private String warehouseStatusreason;
	private String warehousenotionalcurrency;
	/**
	 * Warehouse notional amount as BigDecimal. Its currency and date sit in the neighbouring
	 * fields and are read independently.
	 */
	private BigDecimal warehousenotionalamount;
	private Date warehousenotionaldate;
	private String fpmlheadermessageid;
	private String sentby;
	private String sendto;
	/**
	 * A timestamp kept as text; unlike messageTime it is never converted to a Date in this class.
	 */
	private String creationtimestamp;
	
	/**
	 * Novation parties, date, currency and amount. The two remaining-party fields are independent
	 * strings, and either may be null.
	 */
	private String transferor;
	private String transferee;
	private String remainingparty;
	private String remainingpartytwo;
	private Date novationdate;
	private String novatedamountcurrency;
	private BigDecimal novatedamount;
	
	/**
	 * fullfirstcalculationperiod and fullterminationapplicable are strings. The post-trade dates
	 * are Dates, and the notional change amounts are BigDecimal with separate currency strings.
	 */
	private String fullfirstcalculationperiod;
	private Date posttradedate;
	private Date posttradeeffectivedate;
	private String fullterminationapplicable;
	private String decreaseinnotionalcurrency;
	private BigDecimal decreaseinnotionalamount;
	private String increaseinnotionalcurrency;
	private BigDecimal increaseinnotionalamount;	
	private String outstandingnotionalcurrency;	
	private BigDecimal outstandingnotionalamount;

	private String posttradepaymentpayer;
	private String posttradepaymentreceiver;
	private String posttradepaymentcurrency;
	private BigDecimal posttradepaymentamount;
	private Date posttradepaymentdate;
	private Date backloadeffectivedate;
	private String exitmessage;
	private String exitadditionalmessage;
	private String dkreason;
	private String trichangetype;
	/**
	 * Boxed Long, so getSearchResultTotal can return null; unboxing that into a long would throw
	 * NullPointerException.
	 */
	private Long searchresulttotal;
	private String workflowtransType;
	
	/**
	 * eventProcessingId is exposed through getEventProcessingID and setEventProcessingID, with an
	 * upper-case ID in the method names.
	 */
	private String comments;
	private String eventProcessingId;
	private String superid;
	private String deskid;
	private String etradeid;
	private String designatedparty;
	private String brokername;
	
	private String contrasuperid;
	private String contradeskid;
	private String contraetradeid;
	private String contradesignatedparty;
	private String contrabrokername;
	
	/**
	 * The new* fields sit next to the current identifier fields as separate values. No method here
	 * copies a new value over the current one or clears either group.
	 */
	private String newcomment;
	private String newsuperid;
	private String newdeskid;
	private String newetradeid;
	private String newdesignatedparty;
	private String newbrokername;
	
	private String newcontrasuperid;
	private String newcontradeskid;
	private String newcontraetradeid;
	private String newcontradesignatedparty;
	private String newcontrabrokername;
	
	/**
	 * linkId and linkIdScheme have accessors and appear in toString, but populate and
	 * toMessageAdapter do not touch them. A value set here does not survive writing the message
	 * out and reading it back.
	 */
	private String linkId;
	private String linkIdScheme;
	
	/**
	 * Five positional party strings, each read and written under its own PARTY key.
	 */
	private String party1;
	private String party2;
	private String party3;
	private String party4;
	private String party5;
	
	/**
	 * dtccErrors starts null, while the trade, equity and rate lists start as empty ArrayLists, so
	 * getDtccErrors can return null on a fresh object. populate replaces all five list fields with
	 * whatever getMessageableList returns.
	 */
	private List<DtccError> dtccErrors;
	/**
	 * Starts as an empty list, so getDtccTrades on a fresh object returns a list that callers can
	 * add to directly. populate or setDtccTrades replace it.
	 */
	private List<DtccTrade> dtccTrades = new ArrayList<>(2);
	private List<DtccEquity> dtccEquities = new ArrayList<>(2);
	private List<DtccRates> dtccRates = new ArrayList<>(2);
	/**
	 * Boxed Integer read with getInteger. It is the only field handled by the Integer reader and
	 * writer methods.
	 */
	private Integer tzeroTransactionId;
	
	/**
	 * Trade-level values. The unit and option counts and prices below are BigDecimal, and the
	 * currencies and the ISDA transaction type are strings.
	 */
	private Date tradeDate;
	private String isdaTransactionType;
	private BigDecimal decreaseInNumberOfUnits;
	private BigDecimal increaseInNumberOfUnits;
	private BigDecimal outstandingNumberOfUnits;
	private BigDecimal decreaseInNumberOfOptions;
	private BigDecimal increaseInNumberOfOptions;
	private BigDecimal outstandingNumberOfOptions;
	private BigDecimal postTradeCommission;
	private String postTradeInitialPriceCurrency;
	private BigDecimal postTradeInitialPrice;
	private BigDecimal postTradeInitialFxRate;
	private String postTradeInitialFxCurrency1;
	private String postTradeInitialFxCurrency2;
	private BigDecimal postAggregateAveragingPrice;
	private BigDecimal currentIndependentAmount;
	private String currentIndependentAmountCcy;
	private BigDecimal currentIndependentAmountPcnt;
	private String currentIndependentAmountPayer;
	/**
	 * Written under the CURRENTINDEPENDENTAMOUNTRECEIVER key despite the shortened field name.
	 */
	private String currentIndependentAmountRecv;
	
	
	/**
	 * Block references for both sides, each a separate string with its own key and accessor pair.
	 */
	private String blockTradeRef;
	private String blockPartyRef;
	private String contraBlockTradeRef;
	private String contraBlockPartyRef;
	private String inquiryReason;
	/**
	 * The only Date carried as text in the keyed form; see the getDateFromString and
	 * setDateAsString pair in populate and toMessageAdapter.
	 */
	private Date inquiryReasonDate;
	private String inquiryNewPartyRef;
	private String inquiryNewTradeRef;
	private String inquiryNewDTCCTRI;
	/**
	 * Boxed Boolean that backs both getConfirmEligible and isConfirmEligible.
	 */
	private Boolean confirmEligible;
	private String contraIndexName;
	private String contraIndexNameScheme;
	private String contraIndexId;
	private String contraIndexIdScheme;
	private String contraEntityName;
	private String contraEntityNameScheme;
	private String contraEntityId;
	private String contraEntityIdScheme;
	private Date contraIndexannexdate;
	/**
	 * The five USI fields are declared as the concrete ApiUsiImpl rather than an interface, which
	 * is why populate casts each getMessageable result.
	 */
	private ApiUsiImpl usi;
	private ApiUsiImpl originatingUsi;
	private ApiUsiImpl originatingUsi2;
	private ApiUsiImpl oldUsi;
	private ApiUsiImpl feeUsi;
	/**
	 * Plain string companions to the nested usi object. They are read and written under their own
	 * keys, separate from it.
	 */
	private String usiNamespace;
	private String usiTransactionIdentifier;
	
	/**
	 * Starts as an empty list. populate replaces it with the reader's list and, when that list is
	 * non-null, hands every element this message.
	 */
	private List<DtccReportingState> dtccReportingStates = new ArrayList<>();
	
	/**
	 * Returns the stored reference as is, so changes made to the returned object are visible
	 * through this message. The other USI getters behave the same way.
	 */
	public ApiUsiImpl getOriginatingUsi() {
		return originatingUsi;
	}

	public void setOriginatingUsi(ApiUsiImpl originatingUsi) {
		this.originatingUsi = originatingUsi;
	}

	public ApiUsiImpl getOriginatingUsi2() {
		return originatingUsi2;
	}

	public void setOriginatingUsi2(ApiUsiImpl originatingUsi2) {
		this.originatingUsi2 = originatingUsi2;
	}

	public ApiUsiImpl getOldUsi() {
		return oldUsi;
	}

	public void setOldUsi(ApiUsiImpl oldUsi) {
		this.oldUsi = oldUsi;
	}

	public ApiUsiImpl getFeeUsi() {
		return feeUsi;
	}

	public void setFeeUsi(ApiUsiImpl feeUsi) {
		this.feeUsi = feeUsi;
	}

	public String getSupervisoryBody() {
        return supervisoryBody;
    }
    
    public void setSupervisoryBody(String supervisoryBody) {
        this.supervisoryBody = supervisoryBody;
    }

    public String getReportingPurpose() {
        return reportingPurpose;
    }

    public void setReportingPurpose(String reportingPurpose) {
        this.reportingPurpose = reportingPurpose;
    }

    public String getReportingStatus() {
        return reportingStatus;
    }

    public void setReportingStatus(String reportingStatus) {
        this.reportingStatus = reportingStatus;
    }

    public Date getReportSubmissionTime() {
        return reportSubmissionTime;
    }

    public void setReportSubmissionTime(Date reportSubmissionTime) {
        this.reportSubmissionTime = reportSubmissionTime;
    }

    public Date getReportResponseTime() {
        return reportResponseTime;
    }

    public void setReportResponseTime(Date reportResponseTime) {
        this.reportResponseTime = reportResponseTime;
    }

    public String getReportingStatusReason() {
        return reportingStatusReason;
    }

    public void setReportingStatusReason(String reportingStatusReason) {
        this.reportingStatusReason = reportingStatusReason;
    }

    public String getReportingStatusErrorCode() {
        return reportingStatusErrorCode;
    }

    public void setReportingStatusErrorCode(String reportingStatusErrorCode) {
        this.reportingStatusErrorCode = reportingStatusErrorCode;
    }

    public ApiUsiImpl getUsi() {
        return usi;
    }
    
    public void setUsi(ApiUsiImpl usi) {
        this.usi = usi;
    }

    public String getUsiNamespace() {
        return usiNamespace;
    }

    public void setUsiNamespace(String usiNamespace) {
        this.usiNamespace = usiNamespace;
    }

    public String getUsiTransactionIdentifier() {
        return usiTransactionIdentifier;
    }

    public void setUsiTransactionIdentifier(String usiTransactionIdentifier) {
        this.usiTransactionIdentifier = usiTransactionIdentifier;
    }

    /**
     * Returns the nested object set by populate or the setter, or null if neither has supplied
     * one.
     */
    public ConfirmationReportData getConfirmationReportData() {
    	return confirmationReportData;
    }
    
    public void setConfirmationReportData(ConfirmationReportData confirmationReportData) {
    	this.confirmationReportData = confirmationReportData;
    }
	
	
	public String getClearingHouse() {
		return clearingHouse;
	}

	public void setClearingHouse(String clearingHouse) {
		this.clearingHouse = clearingHouse;
	}

	public String getClearingBroker() {
		return clearingBroker;
	}

	public void setClearingBroker(String clearingBroker) {
		this.clearingBroker = clearingBroker;
	}

	public String getClearingCustomer() {
		return clearingCustomer;
	}

	public void setClearingCustomer(String clearingCustomer) {
		this.clearingCustomer = clearingCustomer;
	}

	public String getCustomerDirection() {
		return customerDirection;
	}

	public void setCustomerDirection(String customerDirection) {
		this.customerDirection = customerDirection;
	}

	public String getClearingIndicator() {
		return clearingIndicator;
	}

	public void setClearingIndicator(String clearingIndicator) {
		this.clearingIndicator = clearingIndicator;
	}

	public String getClearingTransactionType() {
		return clearingTransactionType;
	}

	public void setClearingTransactionType(String clearingTransactionType) {
		this.clearingTransactionType = clearingTransactionType;
	}

	public String getClearingRefId1() {
		return clearingRefId1;
	}

	public void setClearingRefId1(String clearingRefId1) {
		this.clearingRefId1 = clearingRefId1;
	}

	public String getClearingRefId2() {
		return clearingRefId2;
	}

	public void setClearingRefId2(String clearingRefId2) {
		this.clearingRefId2 = clearingRefId2;
	}

	/**
	 * Returns the boxed value, which can be null. Unboxing it into a boolean without a null check
	 * throws NullPointerException.
	 */
	public Boolean getIsFileFormat() {
		return isFileFormat;
	}

	public void setIsFileFormat(Boolean isFileFormat) {
		this.isFileFormat = isFileFormat;
	}

	/**
	 * Holds the MQENQUEUETIME value. Unlike messageTime, it plays no part in getReceiveTime.
	 */
	public Date getMqEnqueueTime() {
		return mqEnqueueTime;
	}

	public void setMqEnqueueTime(Date mqEnqueueTime) {
		this.mqEnqueueTime = mqEnqueueTime;
	}

	public Date getContraIndexannexdate() {
		return contraIndexannexdate;
	}

	public void setContraIndexannexdate(Date contraIndexannexdate) {
		this.contraIndexannexdate = contraIndexannexdate;
	}

	public String getContraIndexName() {
		return contraIndexName;
	}

	public void setContraIndexName(String contraIndexName) {
		this.contraIndexName = contraIndexName;
	}

	public String getContraIndexNameScheme() {
		return contraIndexNameScheme;
	}

	public void setContraIndexNameScheme(String contraIndexNameScheme) {
		this.contraIndexNameScheme = contraIndexNameScheme;
	}

	public String getContraIndexId() {
		return contraIndexId;
	}

	public void setContraIndexId(String contraIndexId) {
		this.contraIndexId = contraIndexId;
	}

	public String getContraIndexIdScheme() {
		return contraIndexIdScheme;
	}

	public void setContraIndexIdScheme(String contraIndexIdScheme) {
		this.contraIndexIdScheme = contraIndexIdScheme;
	}

	public String getContraEntityName() {
		return contraEntityName;
	}

	public void setContraEntityName(String contraEntityName) {
		this.contraEntityName = contraEntityName;
	}

	public String getContraEntityNameScheme() {
		return contraEntityNameScheme;
	}

	public void setContraEntityNameScheme(String contraEntityNameScheme) {
		this.contraEntityNameScheme = contraEntityNameScheme;
	}

	public String getContraEntityId() {
		return contraEntityId;
	}

	public void setContraEntityId(String contraEntityId) {
		this.contraEntityId = contraEntityId;
	}

	public String getContraEntityIdScheme() {
		return contraEntityIdScheme;
	}

	public void setContraEntityIdScheme(String contraEntityIdScheme) {
		this.contraEntityIdScheme = contraEntityIdScheme;
	}

	public String getOriginalTradeRefSupplement() {
		return originalTradeRefSupplement;
	}

	public void setOriginalTradeRefSupplement(String originalTradeRefSupplement) {
		this.originalTradeRefSupplement = originalTradeRefSupplement;
	}

	public String getCashflowType() {
		return cashflowType;
	}
	public void setCashflowType(String cashflowType) {
		this.cashflowType = cashflowType;
	}
	/**
	 * Both this getter and isConfirmEligible return the same boxed field, so either can return
	 * null, and unboxing that result into a boolean throws NullPointerException.
	 */
	public Boolean getConfirmEligible() {
		return confirmEligible;
	}
	/**
	 * Same field as getConfirmEligible. It returns Boolean, not boolean, so a null is passed
	 * straight to the caller.
	 */
	public Boolean isConfirmEligible() {
		return confirmEligible;
	}
	public void setConfirmEligible(Boolean confirmEligible) {
		this.confirmEligible = confirmEligible;
	}	
    public String getReservationId() {
		return reservationId;
	}

	public void setReservationId(String reservationId) {
		this.reservationId = reservationId;
	}
	
	public BigDecimal getReservationAmount() {
		return reservationAmount;
	}

	public void setReservationAmount(BigDecimal reservationAmount) {
		this.reservationAmount = reservationAmount;
	}

	public String getReservationCurrency() {
		return reservationCurrency;
	}

	public void setReservationCurrency(String reservationCurrency) {
		this.reservationCurrency = reservationCurrency;
	}

	public Date getReservationEndTime() {
		return reservationEndTime;
	}

	public void setReservationEndTime(Date reservationEndTime) {
		this.reservationEndTime = reservationEndTime;
	}

	public BigDecimal getOpenNotionalAmount() {
		return openNotionalAmount;
	}

	public void setOpenNotionalAmount(BigDecimal openNotionalAmount) {
		this.openNotionalAmount = openNotionalAmount;
	}

	public String getOpenNotionalCurrency() {
		return openNotionalCurrency;
	}

	public void setOpenNotionalCurrency(String openNotionalCurrency) {
		this.openNotionalCurrency = openNotionalCurrency;
	}
	
	public String getInquiryReason() {
    	return inquiryReason;
    }

    public void setInquiryReason(String inquiryReason) {
    	this.inquiryReason = inquiryReason;
    }

    public Date getInquiryReasonDate() {
    	return inquiryReasonDate;
    }

    public void setInquiryReasonDate(Date inquiryReasonDate) {
    	this.inquiryReasonDate = inquiryReasonDate;
    }

    public String getInquiryNewPartyRef() {
    	return inquiryNewPartyRef;
    }

    public void setInquiryNewPartyRef(String inquiryNewPartyRef) {
    	this.inquiryNewPartyRef = inquiryNewPartyRef;
    }

    public String getInquiryNewTradeRef() {
    	return inquiryNewTradeRef;
    }

    public void setInquiryNewTradeRef(String inquiryNewTradeRef) {
    	this.inquiryNewTradeRef = inquiryNewTradeRef;
    }

    public String getInquiryNewDTCCTRI() {
    	return inquiryNewDTCCTRI;
    }

    public void setInquiryNewDTCCTRI(String inquiryNewDTCCTRI) {
    	this.inquiryNewDTCCTRI = inquiryNewDTCCTRI;
    }

    public String getBlockTradeRef() {
    	return blockTradeRef;
    }

    public void setBlockTradeRef(String blockTradeRef) {
    	this.blockTradeRef = blockTradeRef;
    }

    public String getBlockPartyRef() {
    	return blockPartyRef;
    }

    public void setBlockPartyRef(String blockPartyRef) {
    	this.blockPartyRef = blockPartyRef;
    }

    public String getContraBlockTradeRef() {
    	return contraBlockTradeRef;
    }

    public void setContraBlockTradeRef(String contraBlockTradeRef) {
    	this.contraBlockTradeRef = contraBlockTradeRef;
    }

    public String getContraBlockPartyRef() {
    	return contraBlockPartyRef;
    }

    public void setContraBlockPartyRef(String contraBlockPartyRef) {
    	this.contraBlockPartyRef = contraBlockPartyRef;
    }

    public BigDecimal getDecreaseInNumberOfUnits() {
        return decreaseInNumberOfUnits;
    }

    public void setDecreaseInNumberOfUnits(BigDecimal decreaseInNumberOfUnits) {
        this.decreaseInNumberOfUnits = decreaseInNumberOfUnits;
    }

    public BigDecimal getIncreaseInNumberOfUnits() {
        return increaseInNumberOfUnits;
    }

    public void setIncreaseInNumberOfUnits(BigDecimal increaseInNumberOfUnits) {
        this.increaseInNumberOfUnits = increaseInNumberOfUnits;
    }

    public BigDecimal getOutstandingNumberOfUnits() {
        return outstandingNumberOfUnits;
    }

    public void setOutstandingNumberOfUnits(BigDecimal outstandingNumberOfUnits) {
        this.outstandingNumberOfUnits = outstandingNumberOfUnits;
    }

    public BigDecimal getDecreaseInNumberOfOptions() {
        return decreaseInNumberOfOptions;
    }

    public void setDecreaseInNumberOfOptions(BigDecimal decreaseInNumberOfOptions) {
        this.decreaseInNumberOfOptions = decreaseInNumberOfOptions;
    }

    public BigDecimal getIncreaseInNumberOfOptions() {
        return increaseInNumberOfOptions;
    }

    public void setIncreaseInNumberOfOptions(BigDecimal increaseInNumberOfOptions) {
        this.increaseInNumberOfOptions = increaseInNumberOfOptions;
    }

    public BigDecimal getOutstandingNumberOfOptions() {
        return outstandingNumberOfOptions;
    }

    public void setOutstandingNumberOfOptions(BigDecimal outstandingNumberOfOptions) {
        this.outstandingNumberOfOptions = outstandingNumberOfOptions;
    }

    public BigDecimal getPostTradeCommission() {
        return postTradeCommission;
    }

    public void setPostTradeCommission(BigDecimal postTradeCommission) {
        this.postTradeCommission = postTradeCommission;
    }

    public String getPostTradeInitialPriceCurrency() {
        return postTradeInitialPriceCurrency;
    }

    public void setPostTradeInitialPriceCurrency(String postTradeInitialPriceCurrency) {
        this.postTradeInitialPriceCurrency = postTradeInitialPriceCurrency;
    }

    public BigDecimal getPostTradeInitialPrice() {
        return postTradeInitialPrice;
    }

    public void setPostTradeInitialPrice(BigDecimal postTradeInitialPrice) {
        this.postTradeInitialPrice = postTradeInitialPrice;
    }

    public BigDecimal getPostTradeInitialFxRate() {
        return postTradeInitialFxRate;
    }

    public void setPostTradeInitialFxRate(BigDecimal postTradeInitialFxRate) {
        this.postTradeInitialFxRate = postTradeInitialFxRate;
    }

    public String getPostTradeInitialFxCurrency1() {
        return postTradeInitialFxCurrency1;
    }

    public void setPostTradeInitialFxCurrency1(String postTradeInitialFxCurrency1) {
        this.postTradeInitialFxCurrency1 = postTradeInitialFxCurrency1;
    }

    public String getPostTradeInitialFxCurrency2() {
        return postTradeInitialFxCurrency2;
    }

    public void setPostTradeInitialFxCurrency2(String postTradeInitialFxCurrency2) {
        this.postTradeInitialFxCurrency2 = postTradeInitialFxCurrency2;
    }

    public BigDecimal getPostAggregateAveragingPrice() {
        return postAggregateAveragingPrice;
    }

    public void setPostAggregateAveragingPrice(BigDecimal postAggregateAveragingPrice) {
        this.postAggregateAveragingPrice = postAggregateAveragingPrice;
    }

    public BigDecimal getCurrentIndependentAmount() {
        return currentIndependentAmount;
    }

    public void setCurrentIndependentAmount(BigDecimal currentIndependentAmount) {
        this.currentIndependentAmount = currentIndependentAmount;
    }

    public String getCurrentIndependentAmountCcy() {
        return currentIndependentAmountCcy;
    }

    public void setCurrentIndependentAmountCcy(String currentIndependentAmountCcy) {
        this.currentIndependentAmountCcy = currentIndependentAmountCcy;
    }

    public BigDecimal getCurrentIndependentAmountPcnt() {
        return currentIndependentAmountPcnt;
    }

    public void setCurrentIndependentAmountPcnt(
            BigDecimal currentIndependentAmountPcnt) {
        this.currentIndependentAmountPcnt = currentIndependentAmountPcnt;
    }

    public String getCurrentIndependentAmountPayer() {
        return currentIndependentAmountPayer;
    }

    public void setCurrentIndependentAmountPayer(
            String currentIndependentAmountPayer) {
        this.currentIndependentAmountPayer = currentIndependentAmountPayer;
    }

    public String getCurrentIndependentAmountRecv() {
        return currentIndependentAmountRecv;
    }

    public void setCurrentIndependentAmountRecv(String currentIndependentAmountRecv) {
        this.currentIndependentAmountRecv = currentIndependentAmountRecv;
    }

    public String getLinkId() {
		return linkId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}

	public String getLinkIdScheme() {
		return linkIdScheme;
	}

	public void setLinkIdScheme(String linkIdScheme) {
		this.linkIdScheme = linkIdScheme;
	}

	public String getParty1() {
		return party1;
	}

	public void setParty1(String party1) {
		this.party1 = party1;
	}

	public String getParty2() {
		return party2;
	}

	public void setParty2(String party2) {
		this.party2 = party2;
	}

	public String getParty3() {
		return party3;
	}

	public void setParty3(String party3) {
		this.party3 = party3;
	}

	public String getParty4() {
		return party4;
	}

	public void setParty4(String party4) {
		this.party4 = party4;
	}

	public String getParty5() {
		return party5;
	}

	public void setParty5(String party5) {
		this.party5 = party5;
	}

	/**
	 * Boxed Long; null on a fresh object and after populate if the reader supplies null.
	 */
	public Long getId() {
        return id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    /**
     * Also the last fallback of getReceiveTime, so a null here makes that method return null when
     * neither route release time parses.
     */
    public Date getMessageTime() {
        return messageTime;
    }
    
    public void setMessageTime(Date messageTime) {
        this.messageTime = messageTime;
    }
    
    /**
     * Accessor names use MessageId while the field is spelled inquiryMessageid. Both refer to the
     * INQUIRYMESSAGEID key.
     */
    public String getInquiryMessageId() {
		return inquiryMessageid;
	}

	public void setInquiryMessageId(String inquiryMessageid) {
		this.inquiryMessageid = inquiryMessageid;
	}

	public String getOtcRmVersion() {
        return otcRmVersion;
    }
    
    public void setOtcRmVersion(String otcRmVersion) {
        this.otcRmVersion = otcRmVersion;
    }
    
    public String getActivity() {
        return activity;
    }
    
    public void setActivity(String activity) {
        this.activity = activity;
    }
    
    public String getStatus() {
        return status;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    public String getWarehouseStatus() {
        return warehouseStatus;
    }
    
    public void setWarehouseStatus(String warehouseStatus) {
        this.warehouseStatus = warehouseStatus;
    }
    
    public String getTransType() {
        return transType;
    }
    
    public void setTransType(String transType) {
        this.transType = transType;
    }
    
    public String getProductType() {
        return productType;
    }
    
    public void setProductType(String productType) {
        this.productType = productType;
    }
    
    public String getYourPartyRef() {
        return yourPartyRef;
    }
    
    /**
     * Party references, DTCC TRI values and old references are stored exactly as given. Among the
     * reference setters, only trade refs and supplements are upper-cased.
     */
    public void setYourPartyRef(String yourPartyRef) {
        this.yourPartyRef = yourPartyRef;
    }
    
    public String getYourTradeRef() {
        return yourTradeRef;
    }
    
    public void setYourTradeRef(String yourTradeRef) {
        // Null stays null, and any other value is stored upper-cased. For example, abc-12 is
        // stored as ABC-12, so a value set through this method never comes back from
        // getYourTradeRef with lower-case letters.
        this.yourTradeRef = (yourTradeRef == null) ? null : yourTradeRef.toUpperCase();
    }
    
    public String getYourTradeRefSupplement() {
        return yourTradeRefSupplement;
    }
    
    public void setYourTradeRefSupplement(String yourTradeRefSupplement) {
        // Same rule as setYourTradeRef: null is kept, and otherwise the text is upper-cased, so a
        // supplement of x1 is stored as X1.
        this.yourTradeRefSupplement = (yourTradeRefSupplement == null) ? null : yourTradeRefSupplement.toUpperCase();
    }

    public String getYourDtccTri() {
        return yourdtcctri;
    }
    
    /**
     * Stored as given, with no case change, unlike the trade-ref setter next to it.
     */
    public void setYourDtccTri(String yourdtcctri) {
        this.yourdtcctri = yourdtcctri;
    }
    
    public String getOldPartyRef() {
        return oldpartyref;
    }
    
    public void setOldPartyRef(String oldpartyref) {
        this.oldpartyref = oldpartyref;
    }
    
    public String getOldTradeRef() {
        return oldtraderef;
    }
    
    /**
     * The old trade reference is stored without upper-casing, so comparing it with yourTradeRef
     * may need a case-insensitive check.
     */
    public void setOldTradeRef(String oldtraderef) {
        this.oldtraderef = oldtraderef;
    }
    
    public String getOldDtccTri() {
        return olddtcctri;
    }
    
    public void setOldDtccTri(String olddtcctri) {
        this.olddtcctri = olddtcctri;
    }
    
    public String getContraPartyRef() {
        return contrapartyref;
    }
    
    public void setContraPartyRef(String contrapartyref) {
        this.contrapartyref = contrapartyref;
    }
    
    public String getContraTradeRef() {
        return contratraderef;
    }
    
    public void setContraTradeRef(String contratraderef) {
        // Null-safe upper-casing as for the own-side trade ref, so a contra reference of t-9 is
        // stored as T-9.
        this.contratraderef = (contratraderef == null) ? null : contratraderef.toUpperCase();
    }
    
    public String getContraTradeRefSupplement() {
        return contratraderefsupplement;
    }
    
    public void setContraTradeRefSupplement(String contratraderefsupplement) {
        // Upper-cases a non-null supplement and keeps null, so values set here compare equal to
        // what setContraTradeRef produces for the same text.
        this.contratraderefsupplement = (contratraderefsupplement == null) ? null : contratraderefsupplement.toUpperCase();
    }
    
    public String getContraDtccTri() {
        return contradtcctri;
    }
    
    public void setContraDtccTri(String contradtcctri) {
        this.contradtcctri = contradtcctri;
    }
    
    public String getContraPartyRef2() {
        return contrapartyref2;
    }
    
    public void setContraPartyRef2(String contrapartyref2) {
        this.contrapartyref2 = contrapartyref2;
    }
    
    public String getContraTradeRef2() {
        return contratraderef2;
    }
    
    public void setContraTradeRef2(String contratraderef2) {
        // Second contra trade ref, upper-cased the same way. Null is kept rather than turned into
        // an empty string.
        this.contratraderef2 = (contratraderef2 == null) ? null : contratraderef2.toUpperCase();
    }
    
    public String getContraTradeRefSupplement2() {
        return contratraderefsupplement2;
    }
    
    public void setContraTradeRefSupplement2(String contratraderefsupplement2) {
        // Second contra supplement, with the same null-preserving upper-casing.
        this.contratraderefsupplement2 = (contratraderefsupplement2 == null) ? null : contratraderefsupplement2.toUpperCase();
    }
    
    public String getContraDtccTri2() {
        return contradtcctri2;
    }
    
    public void setContraDtccTri2(String contradtcctri2) {
        this.contradtcctri2 = contradtcctri2;
    }
    
    public String getContraPartyRef3() {
        return contrapartyref3;
    }
    
    public void setContraPartyRef3(String contrapartyref3) {
        this.contrapartyref3 = contrapartyref3;
    }
    
    public String getContraTradeRef3() {
        return contratraderef3;
    }
    
    public void setContraTradeRef3(String contratraderef3) {
        // Third contra trade ref, upper-cased unless null.
        this.contratraderef3 = (contratraderef3 == null) ? null : contratraderef3.toUpperCase();
    }
    
    public String getContraTradeRefSupplement3() {
        return contratraderefsupplement3;
    }
    
    public void setContraTradeRefSupplement3(String contratraderefsupplement3) {
        // Third contra supplement, upper-cased unless null, matching the other two contra groups.
        this.contratraderefsupplement3 = (contratraderefsupplement3 == null) ? null : contratraderefsupplement3.toUpperCase();
    }
    
    public String getContraDtccTri3() {
        return contradtcctri3;
    }
    
    public void setContraDtccTri3(String contradtcctri3) {
        this.contradtcctri3 = contradtcctri3;
    }
    
    public String getMessageId() {
        return messageid;
    }
    
    public void setMessageId(String messageid) {
        this.messageid = messageid;
    }
    
    public String getRouteFrom() {
        return routefrom;
    }
    
    public void setRouteFrom(String routefrom) {
        this.routefrom = routefrom;
    }
    
    public String getRouteTo() {
        return routeto;
    }
    
    public void setRouteTo(String routeto) {
        this.routeto = routeto;
    }
    
    public String getRouteAddress() {
        return routeaddress;
    }
    
    public void setRouteAddress(String routeaddress) {
        this.routeaddress = routeaddress;
    }
    
    /**
     * Raw text; no method here parses the receive times, unlike the release times.
     */
    public String getRouteReceiveTime() {
        return routereceivetime;
    }
    
    public void setRouteReceiveTime(String routereceivetime) {
        this.routereceivetime = routereceivetime;
    }
    
    public String getRouteReleaseTime() {
        return routereleasetime;
    }
    
    /**
     * The text stored here is the second source getReceiveTime tries to parse, used only when the
     * second release time fails.
     */
    public void setRouteReleaseTime(String routereleasetime) {
        this.routereleasetime = routereleasetime;
    }
    
    public String getRouteAddress2() {
        return routeaddress2;
    }
    
    public void setRouteAddress2(String routeaddress2) {
        this.routeaddress2 = routeaddress2;
    }
    
    public String getRouteReceiveTime2() {
        return routereceivetime2;
    }
    
    public void setRouteReceiveTime2(String routereceivetime2) {
        this.routereceivetime2 = routereceivetime2;
    }
    
    public String getRouteReleaseTime2() {
        return routereleasetime2;
    }
    
    /**
     * getReceiveTime tries this value first, so whatever text is set here takes priority over the
     * first release time and over messageTime.
     */
    public void setRouteReleaseTime2(String routereleasetime2) {
        this.routereleasetime2 = routereleasetime2;
    }
    
    public String getWarehouseStatusReason() {
        return warehouseStatusreason;
    }
    
    public void setWarehouseStatusReason(String warehouseStatusreason) {
        this.warehouseStatusreason = warehouseStatusreason;
    }
    
    public String getWarehouseNotionalCurrency() {
        return warehousenotionalcurrency;
    }
    
    public void setWarehouseNotionalCurrency(String warehousenotionalcurrency) {
        this.warehousenotionalcurrency = warehousenotionalcurrency;
    }
    
    public BigDecimal getWarehouseNotionalAmount() {
        return warehousenotionalamount;
    }
    
    public void setWarehouseNotionalAmount(BigDecimal warehousenotionalamount) {
        this.warehousenotionalamount = warehousenotionalamount;
    }
    
    public Date getWarehouseNotionalDate() {
        return warehousenotionaldate;
    }
    
    public void setWarehouseNotionalDate(Date warehousenotionaldate) {
        this.warehousenotionaldate = warehousenotionaldate;
    }
    
    public String getFpmlHeaderMessageId() {
        return fpmlheadermessageid;
    }
    
    public void setFpmlHeaderMessageId(String fpmlheadermessageid) {
        this.fpmlheadermessageid = fpmlheadermessageid;
    }
    
    public String getSentBy() {
        return sentby;
    }
    
    public void setSentBy(String sentby) {
        this.sentby = sentby;
    }
    
    public String getSendTo() {
        return sendto;
    }
    
    public void setSendTo(String sendto) {
        this.sendto = sendto;
    }
    
    /**
     * Returns the stored text unchanged; nothing here checks its format.
     */
    public String getCreationTimestamp() {
        return creationtimestamp;
    }
    
    public void setCreationTimestamp(String creationtimestamp) {
        this.creationtimestamp = creationtimestamp;
    }
    
    public String getTransferor() {
        return transferor;
    }
    
    public void setTransferor(String transferor) {
        this.transferor = transferor;
    }
    
    public String getTransferee() {
        return transferee;
    }
    
    public void setTransferee(String transferee) {
        this.transferee = transferee;
    }
    
    public String getRemainingParty() {
        return remainingparty;
    }
    
    public void setRemainingParty(String remainingparty) {
        this.remainingparty = remainingparty;
    }
    
    public String getRemainingPartyTwo() {
        return remainingpartytwo;
    }
    
    public void setRemainingPartyTwo(String remainingpartytwo) {
        this.remainingpartytwo = remainingpartytwo;
    }
    
    public Date getNovationDate() {
        return novationdate;
    }
    
    public void setNovationDate(Date novationdate) {
        this.novationdate = novationdate;
    }
    
    public String getNovatedAmountCurrency() {
        return novatedamountcurrency;
    }
    
    public void setNovatedAmountCurrency(String novatedamountcurrency) {
        this.novatedamountcurrency = novatedamountcurrency;
    }
    
    public BigDecimal getNovatedAmount() {
        return novatedamount;
    }
    
    public void setNovatedAmount(BigDecimal novatedamount) {
        this.novatedamount = novatedamount;
    }
    
    public String getFullFirstCalculationPeriod() {
        return fullfirstcalculationperiod;
    }
    
    public void setFullFirstCalculationPeriod(String fullfirstcalculationperiod) {
        this.fullfirstcalculationperiod = fullfirstcalculationperiod;
    }
    
    public Date getPostTradeDate() {
        return posttradedate;
    }
    
    public void setPostTradeDate(Date posttradedate) {
        this.posttradedate = posttradedate;
    }
    
    public Date getPostTradeEffectiveDate() {
        return posttradeeffectivedate;
    }
    
    public void setPostTradeEffectiveDate(Date posttradeeffectivedate) {
        this.posttradeeffectivedate = posttradeeffectivedate;
    }
    
    public String getFullTerminationApplicable() {
        return fullterminationapplicable;
    }
    
    public void setFullTerminationApplicable(String fullterminationapplicable) {
        this.fullterminationapplicable = fullterminationapplicable;
    }
    
    public String getDecreaseInNotionalCurrency() {
        return decreaseinnotionalcurrency;
    }
    
    public void setDecreaseInNotionalCurrency(String decreaseinnotionalcurrency) {
        this.decreaseinnotionalcurrency = decreaseinnotionalcurrency;
    }
    
    public BigDecimal getDecreaseInNotionalAmount() {
        return decreaseinnotionalamount;
    }
    
    public void setDecreaseInNotionalAmount(BigDecimal decreaseinnotionalamount) {
        this.decreaseinnotionalamount = decreaseinnotionalamount;
    }
    
    public String getIncreaseInNotionalCurrency() {
        return increaseinnotionalcurrency;
    }
    
    public void setIncreaseInNotionalCurrency(String increaseinnotionalcurrency) {
        this.increaseinnotionalcurrency = increaseinnotionalcurrency;
    }
    
    public BigDecimal getIncreaseInNotionalAmount() {
        return increaseinnotionalamount;
    }
    
    public void setIncreaseInNotionalAmount(BigDecimal increaseinnotionalamount) {
        this.increaseinnotionalamount = increaseinnotionalamount;
    }
    
    public String getOutstandingNotionalCurrency() {
        return outstandingnotionalcurrency;
    }
    
    public void setOutstandingNotionalCurrency(String outstandingnotionalcurrency) {
        this.outstandingnotionalcurrency = outstandingnotionalcurrency;
    }
    
    public BigDecimal getOutstandingNotionalAmount() {
        return outstandingnotionalamount;
    }
    
    public void setOutstandingNotionalAmount(BigDecimal outstandingnotionalamount) {
        this.outstandingnotionalamount = outstandingnotionalamount;
    }
    
    public String getPostTradePaymentPayer() {
        return posttradepaymentpayer;
    }
    
    public void setPostTradePaymentPayer(String posttradepaymentpayer) {
        this.posttradepaymentpayer = posttradepaymentpayer;
    }
    
    public String getPostTradePaymentReceiver() {
        return posttradepaymentreceiver;
    }
    
    public void setPostTradePaymentReceiver(String posttradepaymentreceiver) {
        this.posttradepaymentreceiver = posttradepaymentreceiver;
    }
    
    public String getPostTradePaymentCurrency() {
        return posttradepaymentcurrency;
    }
    
    public void setPostTradePaymentCurrency(String posttradepaymentcurrency) {
        this.posttradepaymentcurrency = posttradepaymentcurrency;
    }
    
    public BigDecimal getPostTradePaymentAmount() {
        return posttradepaymentamount;
    }
    
    public void setPostTradePaymentAmount(BigDecimal posttradepaymentamount) {
        this.posttradepaymentamount = posttradepaymentamount;
    }
    
    public Date getPostTradePaymentDate() {
        return posttradepaymentdate;
    }
    
    public void setPostTradePaymentDate(Date posttradepaymentdate) {
        this.posttradepaymentdate = posttradepaymentdate;
    }
    
    public Date getBackLoadEffectiveDate() {
        return backloadeffectivedate;
    }
    
    public void setBackLoadEffectiveDate(Date backloadeffectivedate) {
        this.backloadeffectivedate = backloadeffectivedate;
    }
    
    public String getExitMessage() {
        return exitmessage;
    }
    
    public void setExitMessage(String exitmessage) {
        this.exitmessage = exitmessage;
    }
    
    public String getExitAdditionalMessage() {
        return exitadditionalmessage;
    }
    
    public void setExitAdditionalMessage(String exitadditionalmessage) {
        this.exitadditionalmessage = exitadditionalmessage;
    }
    
    public String getDkReason() {
        return dkreason;
    }
    
    public void setDkReason(String dkreason) {
        this.dkreason = dkreason;
    }
    
    public String getTriChangeType() {
        return trichangetype;
    }
    
    public void setTriChangeType(String trichangetype) {
        this.trichangetype = trichangetype;
    }
    
    /**
     * Can return null because the field is boxed and populate copies getLong's result directly.
     */
    public Long getSearchResultTotal() {
        return searchresulttotal;
    }
    
    public void setSearchResultTotal(Long searchresulttotal) {
        this.searchresulttotal = searchresulttotal;
    }
    
    public String getWorkflowTransType() {
        return workflowtransType;
    }
    
    public void setWorkflowTransType(String workflowtransType) {
        this.workflowtransType = workflowtransType;
    }
    
    public String getComments() {
        return comments;
    }
    
    public void setComments(String comments) {
        this.comments = comments;
    }
    
    public String getSuperId() {
        return superid;
    }
    
    public void setSuperId(String superid) {
        this.superid = superid;
    }
    
    public String getDeskId() {
        return deskid;
    }
    
    public void setDeskId(String deskid) {
        this.deskid = deskid;
    }
    
    public String getEtradeId() {
        return etradeid;
    }
    
    public void setEtradeId(String etradeid) {
        this.etradeid = etradeid;
    }
    
    public String getDesignatedParty() {
        return designatedparty;
    }
    
    public void setDesignatedParty(String designatedparty) {
        this.designatedparty = designatedparty;
    }
    
    public String getBrokerName() {
        return brokername;
    }
    
    public void setBrokerName(String brokername) {
        this.brokername = brokername;
    }
	
	public String getContraSuperId() {
        return contrasuperid;
    }
    
    public void setContraSuperId(String contrasuperid) {
        this.contrasuperid = contrasuperid;
    }
    
    public String getContraDeskId() {
        return contradeskid;
    }
    
    public void setContraDeskId(String contradeskid) {
        this.contradeskid = contradeskid;
    }
    
    public String getContraETradeId() {
        return contraetradeid;
    }
    
    public void setContraETradeId(String contraetradeid) {
        this.contraetradeid = contraetradeid;
    }
    
    public String getContraDesignatedParty() {
        return contradesignatedparty;
    }
    
    public void setContraDesignatedParty(String contradesignatedparty) {
        this.contradesignatedparty = contradesignatedparty;
    }
    
    public String getContraBrokerName() {
        return contrabrokername;
    }
    
    public void setContraBrokerName(String contrabrokername) {
        this.contrabrokername = contrabrokername;
    }
	
	public String getNewComment() {
        return newcomment;
    }
    
    public void setNewComment(String newcomment) {
        this.newcomment = newcomment;
    }
    
    public String getNewSuperId() {
        return newsuperid;
    }
    
    public void setNewSuperId(String newsuperid) {
        this.newsuperid = newsuperid;
    }
    
    public String getNewDeskId() {
        return newdeskid;
    }
    
    public void setNewDeskId(String newdeskid) {
        this.newdeskid = newdeskid;
    }
    
    public String getNewETradeId() {
        return newetradeid;
    }
    
    public void setNewETradeId(String newetradeid) {
        this.newetradeid = newetradeid;
    }
    
    public String getNewDesignatedParty() {
        return newdesignatedparty;
    }
    
    public void setNewDesignatedParty(String newdesignatedparty) {
        this.newdesignatedparty = newdesignatedparty;
    }
    
    public String getNewBrokerName() {
        return newbrokername;
    }
    
    public void setNewBrokerName(String newbrokername) {
        this.newbrokername = newbrokername;
    }
	
	public String getNewContraSuperId() {
        return newcontrasuperid;
    }
    
    public void setNewContraSuperId(String newcontrasuperid) {
        this.newcontrasuperid = newcontrasuperid;
    }
    
    public String getNewContraDeskId() {
        return newcontradeskid;
    }
    
    public void setNewContraDeskId(String newcontradeskid) {
        this.newcontradeskid = newcontradeskid;
    }
    
    public String getNewContraETradeId() {
        return newcontraetradeid;
    }
    
    public void setNewContraETradeId(String newcontraetradeid) {
        this.newcontraetradeid = newcontraetradeid;
    }
    
    public String getNewContraDesignatedParty() {
        return newcontradesignatedparty;
    }
    
    public void setNewContraDesignatedParty(String newcontradesignatedparty) {
        this.newcontradesignatedparty = newcontradesignatedparty;
    }
    
    public String getNewContraBrokerName() {
        return newcontrabrokername;
    }
    
    public void setNewContraBrokerName(String newcontrabrokername) {
        this.newcontrabrokername = newcontrabrokername;
    }
	
	/**
	 * The field is eventProcessingId; these accessors spell the suffix as ID, and the key is
	 * EVENTPROCESSINGID.
	 */
	public String getEventProcessingID() {
        return eventProcessingId;
    }
    
    /**
     * The parameter name differs from the field name, but the assignment is a plain store with no
     * conversion.
     */
    public void setEventProcessingID(String evtProcessingId) {
        this.eventProcessingId = evtProcessingId;
    }
    
    /**
     * Returns the live list or null, not a copy. Adding to the returned list changes this message,
     * and on a fresh object the result is null until addDtccError or setDtccErrors runs.
     */
    public List<DtccError> getDtccErrors() {
        return dtccErrors;
    }
    
    /**
     * Stores the caller's list reference. Unlike populate, it does not hand the elements this
     * message.
     */
    public void setDtccErrors(List<DtccError> dtccErrors) {
        this.dtccErrors = dtccErrors;
    }

    public List<DtccTrade> getDtccTrades() {
        return dtccTrades;
    }
    
    /**
     * Stores the caller's reference, so later changes to that list show up here. Elements are not
     * passed this message, which only populate does.
     */
    public void setDtccTrades(List<DtccTrade> dtccTrades) {
        this.dtccTrades = dtccTrades;
    }

    public List<DtccEquity> getDtccEquities() {
        return dtccEquities;
    }
    
    public void setDtccEquities(List<DtccEquity> dtccEquities) {
        this.dtccEquities = dtccEquities;
    }

    public List<DtccRates> getDtccRates() {
        return dtccRates;
    }
    
    /**
     * Stores the reference as given; null is accepted and later written as is by toMessageAdapter.
     */
    public void setDtccRates(List<DtccRates> dtccRates) {
        this.dtccRates = dtccRates;
    }

    /**
     * Returns the live dtccReportingStates list, which populate may have replaced with the
     * reader's list.
     */
    public List<DtccReportingState> getReportingStates() {
        return dtccReportingStates;
    }
    
    /**
     * Replaces the list reference without calling setDtccMessage on the new elements.
     */
    public void setReportingStates(List<DtccReportingState> dtccReportingStates) {
        this.dtccReportingStates = dtccReportingStates;
    }

    /**
     * Builds a single-line dump of most fields. The seven reporting fields, the four non-primary
     * USI fields and the reporting-state list are not part of it.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The class name is written literally, so subclasses still print DtccMessageImpl.
        sb.append("DtccMessageImpl");
        // Strings are wrapped in single quotes, and a null prints as the text null inside them,
        // for example inquiryNewTradeRef='null'. That looks the same as the four-letter value.
        sb.append("{inquiryNewTradeRef='").append(inquiryNewTradeRef).append('\'');
        sb.append(", isFileFormat=").append(isFileFormat);
        sb.append(", originalTradeRefSupplement='").append(originalTradeRefSupplement).append('\'');
        sb.append(", cashflowType='").append(cashflowType).append('\'');
        sb.append(", reservationId='").append(reservationId).append('\'');
        sb.append(", reservationAmount=").append(reservationAmount);
        sb.append(", reservationCurrency='").append(reservationCurrency).append('\'');
        sb.append(", reservationEndTime=").append(reservationEndTime);
        sb.append(", openNotionalAmount=").append(openNotionalAmount);
        sb.append(", openNotionalCurrency='").append(openNotionalCurrency).append('\'');
        sb.append(", id=").append(id);
        sb.append(", messageTime=").append(messageTime);
        sb.append(", mqEnqueueTime=").append(mqEnqueueTime);
        sb.append(", inquiryMessageid='").append(inquiryMessageid).append('\'');
        sb.append(", otcRmVersion='").append(otcRmVersion).append('\'');
        sb.append(", activity='").append(activity).append('\'');
        sb.append(", status='").append(status).append('\'');
        sb.append(", warehouseStatus='").append(warehouseStatus).append('\'');
        sb.append(", transType='").append(transType).append('\'');
        sb.append(", productType='").append(productType).append('\'');
        sb.append(", yourPartyRef='").append(yourPartyRef).append('\'');
        sb.append(", yourTradeRef='").append(yourTradeRef).append('\'');
        sb.append(", yourTradeRefSupplement='").append(yourTradeRefSupplement).append('\'');
        sb.append(", yourdtcctri='").append(yourdtcctri).append('\'');
        sb.append(", oldpartyref='").append(oldpartyref).append('\'');
        sb.append(", oldtraderef='").append(oldtraderef).append('\'');
        sb.append(", olddtcctri='").append(olddtcctri).append('\'');
        sb.append(", contrapartyref='").append(contrapartyref).append('\'');
        sb.append(", contratraderef='").append(contratraderef).append('\'');
        sb.append(", contratraderefsupplement='").append(contratraderefsupplement).append('\'');
        sb.append(", contradtcctri='").append(contradtcctri).append('\'');
        sb.append(", contrapartyref2='").append(contrapartyref2).append('\'');
        sb.append(", contratraderef2='").append(contratraderef2).append('\'');
        sb.append(", contratraderefsupplement2='").append(contratraderefsupplement2).append('\'');
        sb.append(", contradtcctri2='").append(contradtcctri2).append('\'');
        sb.append(", contrapartyref3='").append(contrapartyref3).append('\'');
        sb.append(", contratraderef3='").append(contratraderef3).append('\'');
        sb.append(", contratraderefsupplement3='").append(contratraderefsupplement3).append('\'');
        sb.append(", contradtcctri3='").append(contradtcctri3).append('\'');
        sb.append(", messageid='").append(messageid).append('\'');
        sb.append(", routefrom='").append(routefrom).append('\'');
        sb.append(", routeto='").append(routeto).append('\'');
        sb.append(", routeaddress='").append(routeaddress).append('\'');
        sb.append(", routereceivetime='").append(routereceivetime).append('\'');
        sb.append(", routereleasetime='").append(routereleasetime).append('\'');
        sb.append(", routeaddress2='").append(routeaddress2).append('\'');
        sb.append(", routereceivetime2='").append(routereceivetime2).append('\'');
        sb.append(", routereleasetime2='").append(routereleasetime2).append('\'');
        sb.append(", warehouseStatusreason='").append(warehouseStatusreason).append('\'');
        sb.append(", warehousenotionalcurrency='").append(warehousenotionalcurrency).append('\'');
        sb.append(", warehousenotionalamount=").append(warehousenotionalamount);
        sb.append(", warehousenotionaldate=").append(warehousenotionaldate);
        sb.append(", fpmlheadermessageid='").append(fpmlheadermessageid).append('\'');
        sb.append(", sentby='").append(sentby).append('\'');
        sb.append(", sendto='").append(sendto).append('\'');
        sb.append(", creationtimestamp='").append(creationtimestamp).append('\'');
        sb.append(", transferor='").append(transferor).append('\'');
        sb.append(", transferee='").append(transferee).append('\'');
        sb.append(", remainingparty='").append(remainingparty).append('\'');
        sb.append(", remainingpartytwo='").append(remainingpartytwo).append('\'');
        sb.append(", novationdate=").append(novationdate);
        sb.append(", novatedamountcurrency='").append(novatedamountcurrency).append('\'');
        sb.append(", novatedamount=").append(novatedamount);
        sb.append(", fullfirstcalculationperiod='").append(fullfirstcalculationperiod).append('\'');
        sb.append(", posttradedate=").append(posttradedate);
        sb.append(", posttradeeffectivedate=").append(posttradeeffectivedate);
        sb.append(", fullterminationapplicable='").append(fullterminationapplicable).append('\'');
        sb.append(", decreaseinnotionalcurrency='").append(decreaseinnotionalcurrency).append('\'');
        sb.append(", decreaseinnotionalamount=").append(decreaseinnotionalamount);
        sb.append(", increaseinnotionalcurrency='").append(increaseinnotionalcurrency).append('\'');
        sb.append(", increaseinnotionalamount=").append(increaseinnotionalamount);
        sb.append(", outstandingnotionalcurrency='").append(outstandingnotionalcurrency).append('\'');
        sb.append(", outstandingnotionalamount=").append(outstandingnotionalamount);
        sb.append(", posttradepaymentpayer='").append(posttradepaymentpayer).append('\'');
        sb.append(", posttradepaymentreceiver='").append(posttradepaymentreceiver).append('\'');
        sb.append(", posttradepaymentcurrency='").append(posttradepaymentcurrency).append('\'');
        sb.append(", posttradepaymentamount=").append(posttradepaymentamount);
        sb.append(", posttradepaymentdate=").append(posttradepaymentdate);
        sb.append(", backloadeffectivedate=").append(backloadeffectivedate);
        sb.append(", exitmessage='").append(exitmessage).append('\'');
        sb.append(", exitadditionalmessage='").append(exitadditionalmessage).append('\'');
        sb.append(", dkreason='").append(dkreason).append('\'');
        sb.append(", trichangetype='").append(trichangetype).append('\'');
        sb.append(", searchresulttotal=").append(searchresulttotal);
        sb.append(", workflowtransType='").append(workflowtransType).append('\'');
        sb.append(", comments='").append(comments).append('\'');
        sb.append(", eventProcessingID='").append(eventProcessingId).append('\'');
        sb.append(", superid='").append(superid).append('\'');
        sb.append(", deskid='").append(deskid).append('\'');
        sb.append(", etradeid='").append(etradeid).append('\'');
        sb.append(", designatedparty='").append(designatedparty).append('\'');
        sb.append(", brokername='").append(brokername).append('\'');
        sb.append(", contrasuperid='").append(contrasuperid).append('\'');
        sb.append(", contradeskid='").append(contradeskid).append('\'');
        sb.append(", contraetradeid='").append(contraetradeid).append('\'');
        sb.append(", contradesignatedparty='").append(contradesignatedparty).append('\'');
        sb.append(", contrabrokername='").append(contrabrokername).append('\'');
        sb.append(", newcomment='").append(newcomment).append('\'');
        sb.append(", newsuperid='").append(newsuperid).append('\'');
        sb.append(", newdeskid='").append(newdeskid).append('\'');
        sb.append(", newetradeid='").append(newetradeid).append('\'');
        sb.append(", newdesignatedparty='").append(newdesignatedparty).append('\'');
        sb.append(", newbrokername='").append(newbrokername).append('\'');
        sb.append(", newcontrasuperid='").append(newcontrasuperid).append('\'');
        sb.append(", newcontradeskid='").append(newcontradeskid).append('\'');
        sb.append(", newcontraetradeid='").append(newcontraetradeid).append('\'');
        sb.append(", newcontradesignatedparty='").append(newcontradesignatedparty).append('\'');
        sb.append(", newcontrabrokername='").append(newcontrabrokername).append('\'');
        sb.append(", linkId='").append(linkId).append('\'');
        sb.append(", linkIdScheme='").append(linkIdScheme).append('\'');
        sb.append(", party1='").append(party1).append('\'');
        sb.append(", party2='").append(party2).append('\'');
        sb.append(", party3='").append(party3).append('\'');
        sb.append(", party4='").append(party4).append('\'');
        sb.append(", party5='").append(party5).append('\'');
        // Lists are appended through their own toString, so each child's toString decides the
        // output. A null list prints as null.
        sb.append(", dtccErrors=").append(dtccErrors);
        sb.append(", dtccTrades=").append(dtccTrades);
        sb.append(", dtccEquities=").append(dtccEquities);
        sb.append(", dtccRates=").append(dtccRates);
        sb.append(", tzeroTransactionId=").append(tzeroTransactionId);
        sb.append(", tradeDate=").append(tradeDate);
        sb.append(", isdaTransactionType='").append(isdaTransactionType).append('\'');
        sb.append(", decreaseInNumberOfUnits=").append(decreaseInNumberOfUnits);
        sb.append(", increaseInNumberOfUnits=").append(increaseInNumberOfUnits);
        sb.append(", outstandingNumberOfUnits=").append(outstandingNumberOfUnits);
        sb.append(", decreaseInNumberOfOptions=").append(decreaseInNumberOfOptions);
        sb.append(", increaseInNumberOfOptions=").append(increaseInNumberOfOptions);
        sb.append(", outstandingNumberOfOptions=").append(outstandingNumberOfOptions);
        sb.append(", postTradeCommission=").append(postTradeCommission);
        sb.append(", postTradeInitialPriceCurrency='").append(postTradeInitialPriceCurrency).append('\'');
        sb.append(", postTradeInitialPrice=").append(postTradeInitialPrice);
        sb.append(", postTradeInitialFxRate=").append(postTradeInitialFxRate);
        sb.append(", postTradeInitialFxCurrency1='").append(postTradeInitialFxCurrency1).append('\'');
        sb.append(", postTradeInitialFxCurrency2='").append(postTradeInitialFxCurrency2).append('\'');
        sb.append(", postAggregateAveragingPrice=").append(postAggregateAveragingPrice);
        sb.append(", currentIndependentAmount=").append(currentIndependentAmount);
        sb.append(", currentIndependentAmountCcy='").append(currentIndependentAmountCcy).append('\'');
        sb.append(", currentIndependentAmountPcnt=").append(currentIndependentAmountPcnt);
        sb.append(", currentIndependentAmountPayer='").append(currentIndependentAmountPayer).append('\'');
        sb.append(", currentIndependentAmountRecv='").append(currentIndependentAmountRecv).append('\'');
        sb.append(", blockTradeRef='").append(blockTradeRef).append('\'');
        sb.append(", blockPartyRef='").append(blockPartyRef).append('\'');
        sb.append(", contraBlockTradeRef='").append(contraBlockTradeRef).append('\'');
        sb.append(", contraBlockPartyRef='").append(contraBlockPartyRef).append('\'');
        sb.append(", inquiryReason='").append(inquiryReason).append('\'');
        sb.append(", inquiryReasonDate=").append(inquiryReasonDate);
        sb.append(", inquiryNewPartyRef='").append(inquiryNewPartyRef).append('\'');
        sb.append(", inquiryNewDTCCTRI='").append(inquiryNewDTCCTRI).append('\'');
        sb.append(", confirmEligible=").append(confirmEligible);
        sb.append(", contraIndexName='").append(contraIndexName).append('\'');
        sb.append(", contraIndexNameScheme='").append(contraIndexNameScheme).append('\'');
        sb.append(", contraIndexId='").append(contraIndexId).append('\'');
        sb.append(", contraIndexIdScheme='").append(contraIndexIdScheme).append('\'');
        sb.append(", contraEntityName='").append(contraEntityName).append('\'');
        sb.append(", contraEntityNameScheme='").append(contraEntityNameScheme).append('\'');
        sb.append(", contraEntityId='").append(contraEntityId).append('\'');
        sb.append(", contraEntityIdScheme='").append(contraEntityIdScheme).append('\'');
        // From here to the end, values are joined by string concatenation without quotes. For
        // example, a clearing house of X prints as clearingHouse=X instead of clearingHouse='X'.
        sb.append(", contraIndexannexdate="	+ contraIndexannexdate);
        sb.append(", clearingHouse="	+ clearingHouse);
        sb.append(", clearingBroker="	+ clearingBroker);
        sb.append(", clearingCustomer="	+ clearingCustomer);
        sb.append(", customerDirection="	+ customerDirection);
        sb.append(", clearingIndicator="	+ clearingIndicator);
        sb.append(", clearingTransactionType="	+ clearingTransactionType);
        sb.append(", clearingRefId1="	+ clearingRefId1 );
        sb.append(", clearingRefId2="	+ clearingRefId2 );
        // The nested report data prints through its own toString, or as null when absent.
        sb.append(", confirmationReportData=" + confirmationReportData);	
        sb.append(", usi=" + usi);
        sb.append(", usiNamespace=" + usiNamespace);
        sb.append(", usiTransactionIdentifier=" + usiTransactionIdentifier);
        // The closing brace ends the single-line dump; no trailing separator comes before it.
        sb.append('}');
        return sb.toString();
    }   
    
    /**
     * Overwrites the fields from the reader, one key at a time, in a fixed order. Apart from
     * linkId and linkIdScheme, every field is assigned here, and the initial empty lists are
     * replaced by whatever the reader returns. Fields are set directly, so setter logic such as
     * upper-casing does not run.
     */
    @Override
    public void populate(MessageableReader reader) {
    	// Reporting block first. It mirrors the first lines of toMessageAdapter, which write the
    	// same seven keys.
    	supervisoryBody = reader.getString(SUPERVISORY_BODY);
    	reportingPurpose = reader.getString(REPORTING_PURPOSE);
    	reportingStatus = reader.getString(REPORTING_STATUS);
    	reportSubmissionTime = reader.getDate(REPORT_SUBMISSION_TIME);
    	reportResponseTime = reader.getDate(REPORT_RESPONSE_TIME);
    	reportingStatusReason = reader.getString(REPORTING_STATUS_REASON);
    	reportingStatusErrorCode = reader.getString(REPORTING_STATUS_ERROR_CODE);
    	// The reader's value is cast to ApiUsiImpl. A different Messageable under this key
    	// throws ClassCastException, and a missing one leaves the field null. The same applies to
    	// the four USI fields that follow.
    	usi = (ApiUsiImpl)reader.getMessageable(USI);
    	originatingUsi = (ApiUsiImpl)reader.getMessageable(ORIGINATING_USI);
    	originatingUsi2 = (ApiUsiImpl)reader.getMessageable(ORIGINATING_USI_2);
    	oldUsi = (ApiUsiImpl)reader.getMessageable(OLD_USI);
    	feeUsi = (ApiUsiImpl)reader.getMessageable(FEE_USI);
        // Boxed Long assignment; whatever getLong returns for a missing key goes straight into id.
        id = reader.getLong(ID);
        messageTime = reader.getDate(MESSAGETIME);
        mqEnqueueTime = reader.getDate(MQ_ENQUEUE_TIME);
        inquiryMessageid = reader.getString(INQUIRYMESSAGEID);
        otcRmVersion = reader.getString(OTCRMVERSION);
        activity = reader.getString(ACTIVITY);
        status = reader.getString(STATUS);
        warehouseStatus = reader.getString(WAREHOUSESTATUS);
        transType = reader.getString(TRANSTYPE);
        productType = reader.getString(PRODUCTTYPE);
        yourPartyRef = reader.getString(YOURPARTYREF);
        // Direct assignment, so the upper-casing in setYourTradeRef is not applied to values read
        // here. The contra trade refs and supplements below follow the same rule.
        yourTradeRef = reader.getString(YOURTRADEREF);
        yourTradeRefSupplement = reader.getString(YOURTRADEREFSUPPLEMENT);
        yourdtcctri = reader.getString(YOURDTCCTRI);
        oldpartyref = reader.getString(OLDPARTYREF);
        oldtraderef = reader.getString(OLDTRADEREF);
        olddtcctri = reader.getString(OLDDTCCTRI);
        contrapartyref = reader.getString(CONTRAPARTYREF);
        contratraderef = reader.getString(CONTRATRADEREF);
        contratraderefsupplement = reader.getString(CONTRATRADEREFSUPPLEMENT);
        contradtcctri = reader.getString(CONTRADTCCTRI);
        contrapartyref2 = reader.getString(CONTRAPARTYREF2);
        contratraderef2 = reader.getString(CONTRATRADEREF2);
        contratraderefsupplement2 = reader.getString(CONTRATRADEREFSUPPLEMENT2);
        contradtcctri2 = reader.getString(CONTRADTCCTRI2);
        contrapartyref3 = reader.getString(CONTRAPARTYREF3);
        contratraderef3 = reader.getString(CONTRATRADEREF3);
        contratraderefsupplement3 = reader.getString(CONTRATRADEREFSUPPLEMENT3);
        contradtcctri3 = reader.getString(CONTRADTCCTRI3);
        messageid = reader.getString(MESSAGEID);
        routefrom = reader.getString(ROUTEFROM);
        routeto = reader.getString(ROUTETO);
        routeaddress = reader.getString(ROUTEADDRESS);
        routereceivetime = reader.getString(ROUTERECEIVETIME);
        routereleasetime = reader.getString(ROUTERELEASETIME);
        routeaddress2 = reader.getString(ROUTEADDRESS2);
        routereceivetime2 = reader.getString(ROUTERECEIVETIME2);
        routereleasetime2 = reader.getString(ROUTERELEASETIME2);
        warehouseStatusreason = reader.getString(WAREHOUSESTATUSREASON);
        warehousenotionalcurrency = reader.getString(WAREHOUSENOTIONALCURRENCY);
        warehousenotionalamount = reader.getBigDecimal(WAREHOUSENOTIONALAMOUNT);
        warehousenotionaldate = reader.getDate(WAREHOUSENOTIONALDATE);
        fpmlheadermessageid = reader.getString(FPMLHEADERMESSAGEID);
        sentby = reader.getString(SENTBY);
        sendto = reader.getString(SENDTO);
        creationtimestamp = reader.getString(CREATIONTIMESTAMP);
        
        transferor = reader.getString(TRANSFEROR);
        transferee = reader.getString(TRANSFEREE);
        remainingparty = reader.getString(REMAININGPARTY);
        remainingpartytwo = reader.getString(REMAININGPARTYTWO);
        novationdate = reader.getDate(NOVATIONDATE);
        novatedamountcurrency = reader.getString(NOVATEDAMOUNTCURRENCY);
        novatedamount = reader.getBigDecimal(NOVATEDAMOUNT);
        
        fullfirstcalculationperiod = reader.getString(FULLFIRSTCALCULATIONPERIOD);
        posttradedate = reader.getDate(POSTTRADEDATE);
        posttradeeffectivedate = reader.getDate(POSTTRADEEFFECTIVEDATE);
        fullterminationapplicable = reader.getString(FULLTERMINATIONAPPLICABLE);
        decreaseinnotionalcurrency = reader.getString(DECREASEINNOTIONALCURRENCY);
        decreaseinnotionalamount = reader.getBigDecimal(DECREASEINNOTIONALAMOUNT);
        increaseinnotionalcurrency = reader.getString(INCREASEINNOTIONALCURRENCY);
        increaseinnotionalamount = reader.getBigDecimal(INCREASEINNOTIONALAMOUNT);
        outstandingnotionalcurrency = reader.getString(OUTSTANDINGNOTIONALCURRENCY);
        outstandingnotionalamount = reader.getBigDecimal(OUTSTANDINGNOTIONALAMOUNT);
        
        posttradepaymentpayer = reader.getString(POSTTRADEPAYMENTPAYER);
        posttradepaymentreceiver = reader.getString(POSTTRADEPAYMENTRECEIVER);
        posttradepaymentcurrency = reader.getString(POSTTRADEPAYMENTCURRENCY);
        posttradepaymentamount = reader.getBigDecimal(POSTTRADEPAYMENTAMOUNT);
        posttradepaymentdate = reader.getDate(POSTTRADEPAYMENTDATE);
        backloadeffectivedate = reader.getDate(BACKLOADEFFECTIVEDATE);
        exitmessage = reader.getString(EXITMESSAGE);
        exitadditionalmessage = reader.getString(EXITADDITIONALMESSAGE);
        dkreason = reader.getString(DKREASON);
        trichangetype = reader.getString(TRICHANGETYPE);
        // Stored into a boxed Long, so null from the reader stays null.
        searchresulttotal = reader.getLong(SEARCHRESULTTOTAL);
        workflowtransType = reader.getString(WORKFLOWTRANSTYPE);
        comments = reader.getString(COMMENTS);
        eventProcessingId = reader.getString(EVENTPROCESSINGID);
        superid = reader.getString(SUPERID);
        deskid = reader.getString(DESKID);
        etradeid = reader.getString(ETRADEID);
        designatedparty = reader.getString(DESIGNATEDPARTY);
        brokername = reader.getString(BROKERNAME);
        
        contrasuperid = reader.getString(CONTRASUPERID);
        contradeskid = reader.getString(CONTRADESKID);
        contraetradeid = reader.getString(CONTRAETRADEID);
        contradesignatedparty = reader.getString(CONTRADESIGNATEDPARTY);
        contrabrokername = reader.getString(CONTRABROKERNAME);
        
        newcomment = reader.getString(NEWCOMMENT);
        newsuperid = reader.getString(NEWSUPERID);
        newdeskid = reader.getString(NEWDESKID);
        newetradeid = reader.getString(NEWETRADEID);
        newdesignatedparty = reader.getString(NEWDESIGNATEDPARTY);
        newbrokername = reader.getString(NEWBROKERNAME);
        
        newcontrasuperid = reader.getString(NEWCONTRASUPERID);
        newcontradeskid = reader.getString(NEWCONTRADESKID);
        newcontraetradeid = reader.getString(NEWCONTRAETRADEID);
        newcontradesignatedparty = reader.getString(NEWCONTRADESIGNATEDPARTY);
        newcontrabrokername = reader.getString(NEWCONTRABROKERNAME);
                
		// Each of the five list reads below is followed by a null check. A null list skips the
		// loop and leaves the field null, replacing the empty list the field may have held.
		dtccErrors = reader.getMessageableList(DTCCERRORS);
		if (dtccErrors != null) {
			for (int i = 0; i < dtccErrors.size(); i++) {
				// Each element must be a DtccErrorImpl, or this cast throws ClassCastException and
				// populate stops partway, leaving later fields unread.
				DtccErrorImpl dtccError = (DtccErrorImpl) dtccErrors.get(i);
				dtccError.setDtccMessage(this);
			}
		}
		
		// Trades are read and then handed this message. A null list from the reader leaves
		// dtccTrades null, even though the field started as an empty list.
		dtccTrades = reader.getMessageableList(DTCCTRADES);
		if (dtccTrades != null) {
			for (int i = 0; i < dtccTrades.size(); i++) {
				// Cast to DtccTradeImpl so setDtccMessage can be called. Another DtccTrade
				// implementation in the list throws ClassCastException here.
				DtccTradeImpl trade = (DtccTradeImpl) (dtccTrades.get(i));
				trade.setDtccMessage(this);				
			}
		}

		// Read under the singular DTCCEQUITY key. Elements must be DtccEquityImpl for the cast
		// below to succeed.
		dtccEquities = reader.getMessageableList(DTCCEQUITY);
		if (dtccEquities != null) {
			for (int i = 0; i < dtccEquities.size(); i++) {
				DtccEquityImpl equity = (DtccEquityImpl) (dtccEquities.get(i));
				equity.setDtccMessage(this);
			}
		}

		// Rates follow the same pattern: a null-checked loop that casts each element to
		// DtccRatesImpl and passes this message to it.
		dtccRates = reader.getMessageableList(DTCCRATES);
		if (dtccRates != null) {
			for (int i = 0; i < dtccRates.size(); i++) {
				DtccRatesImpl rates = (DtccRatesImpl) (dtccRates.get(i));
				rates.setDtccMessage(this);
			}
		}

		// The list's element type is DtccReportingState, so no cast is needed before
		// setDtccMessage. A null list skips the loop.
		dtccReportingStates = reader.getMessageableList(REPORTING_STATES);
		if (dtccReportingStates != null) {
			for (int i = 0; i < dtccReportingStates.size(); i++) {
				// Uses index-based get. The cost of each get depends on the list implementation
				// the reader returns.
				DtccReportingState state = dtccReportingStates.get(i);
				state.setDtccMessage(this);
			}
		}
		
		// Scalar reads resume after the lists; the order only matters in that an exception in a
		// cast above leaves every later field unread.
		tzeroTransactionId = reader.getInteger(TZEROTRANSACTIONID);
		tradeDate = reader.getDate(TRADEDATE);
		isdaTransactionType = reader.getString(ISDATRANSACTIONTYPE);
		decreaseInNumberOfUnits = reader.getBigDecimal(DECREASEINNUMBEROFUNITS);
		increaseInNumberOfUnits = reader.getBigDecimal(INCREASEINNUMBEROFUNITS);
		outstandingNumberOfUnits = reader.getBigDecimal(OUTSTANDINGNUMBEROFUNITS);
		decreaseInNumberOfOptions = reader.getBigDecimal(DECREASEINNUMBEROFOPTIONS);
		increaseInNumberOfOptions = reader.getBigDecimal(INCREASEINNUMBEROFOPTIONS);
		outstandingNumberOfOptions = reader.getBigDecimal(OUTSTANDINGNUMBEROFOPTIONS);
		postTradeCommission = reader.getBigDecimal(POSTTRADECOMMISSION);
		postTradeInitialPriceCurrency = reader.getString(POSTTRADEINITIALPRICECURRENCY);
		postTradeInitialPrice = reader.getBigDecimal(POSTTRADEINITIALPRICE);
		postTradeInitialFxRate = reader.getBigDecimal(POSTTRADEINITIALFXRATE);
		postTradeInitialFxCurrency1 = reader.getString(POSTTRADEINITIALFXCURRENCY1);
		postTradeInitialFxCurrency2 = reader.getString(POSTTRADEINITIALFXCURRENCY2);
		postAggregateAveragingPrice = reader.getBigDecimal(POSTAGGREGATEAVERAGINGPRICE);
		currentIndependentAmount = reader.getBigDecimal(CURRENTINDEPENDENTAMOUNT);
		currentIndependentAmountCcy = reader.getString(CURRENTINDEPENDENTAMOUNTCCY);
		currentIndependentAmountPcnt = reader.getBigDecimal(CURRENTINDEPENDENTAMOUNTPCNT);
		currentIndependentAmountPayer = reader.getString(CURRENTINDEPENDENTAMOUNTPAYER);
		currentIndependentAmountRecv = reader.getString(CURRENTINDEPENDENTAMOUNTRECEIVER);

		blockTradeRef = reader.getString(BLOCKTRADEREF);
		blockPartyRef = reader.getString(BLOCKPARTYREF);
		contraBlockTradeRef = reader.getString(CONTRABLOCKTRADEREF);
		contraBlockPartyRef = reader.getString(CONTRABLOCKPARTYREF);

		party1 = reader.getString(PARTY1);
		party2 = reader.getString(PARTY2);
		party3 = reader.getString(PARTY3);
		party4 = reader.getString(PARTY4);
		party5 = reader.getString(PARTY5);

		inquiryReason = reader.getString(INQUIRYREASON);
		// Read from text with getDateFromString, matching setDateAsString in toMessageAdapter.
		// Changing only one side breaks the round trip for this date.
		inquiryReasonDate = reader.getDateFromString(INQUIRYREASONDATE);
		inquiryNewTradeRef = reader.getString(INQUIRYNEWTRADEREF);
		inquiryNewPartyRef = reader.getString(INQUIRYNEWPARTYREF);
		inquiryNewDTCCTRI = reader.getString(INQUIRYNEWDTCCTRI);
		reservationId = reader.getString(RESERVATIONID);
		reservationAmount = reader.getBigDecimal(RESERVATIONAMOUNT);
		reservationCurrency = reader.getString(RESERVATIONCURRENCY);
		reservationEndTime = reader.getDate(RESERVATIONENDTIME);
		openNotionalAmount = reader.getBigDecimal(OPENNOTIONALAMOUNT);
		openNotionalCurrency = reader.getString(OPENNOTIONALCURRENCY);
		// Boxed Boolean assignment, so isConfirmEligible can return null after populate.
		confirmEligible = reader.getBoolean(CONFIRMELIGIBLE);
		originalTradeRefSupplement  = reader.getString(ORIGINALTRADEREFSUPPLEMENT);
		cashflowType = reader.getString(CASHFLOWTYPE);
		contraEntityId = reader.getString(CONTRAENTITYID);
		contraEntityIdScheme = reader.getString(CONTRAENTITYIDSCHEME);
		contraEntityName = reader.getString(CONTRAENTITYNAME);
		contraEntityNameScheme = reader.getString(CONTRAENTITYNAMESCHEME);
		contraIndexId  = reader.getString(CONTRAINDEXID);
		contraIndexIdScheme = reader.getString(CONTRAINDEXIDSCHEME);
		contraIndexName   = reader.getString(CONTRAINDEXNAME);
		contraIndexNameScheme = reader.getString(CONTRAINDEXNAMESCHEME);
		contraIndexannexdate = reader.getDate(CONTRAINDEXANNEXDATE);
		// Second Boolean read. It pairs with setBoolean for IS_FILE_FORMAT in toMessageAdapter.
		isFileFormat = reader.getBoolean(IS_FILE_FORMAT);
        clearingHouse = reader.getString(CLEARING_HOUSE);
        clearingBroker = reader.getString(CLEARING_BROKER);
        clearingCustomer = reader.getString(CLEARING_CUSTOMER);
        customerDirection = reader.getString(CUSTOMER_DIRECTION);
        clearingIndicator = reader.getString(CLEARING_INDICATOR);
        clearingTransactionType = reader.getString(CLEARING_TRANSACTION_TYPE);
        clearingRefId1 = reader.getString(CLEARING_REF_ID1);
        clearingRefId2 = reader.getString(CLEARING_REF_ID2);
        // A Messageable of another type under this key makes the cast throw ClassCastException,
        // after all the earlier fields have already been overwritten.
        confirmationReportData = (ConfirmationReportData)reader.getMessageable(CONFIRMATION_REPORT_DATA);
        usiNamespace = reader.getString(USI_NAMESPACE);
        usiTransactionIdentifier = reader.getString(USI_TRANSACTION_IDENTIFIER);

    }
    
    /**
     * Writes the same fields and keys that populate reads, in nearly the same order, so that a
     * message written here can be read back. linkId and linkIdScheme are left out, and null fields
     * are passed to the writer as they are.
     */
    @Override
    public void toMessageAdapter(MessageableWriter writer) {
    	// The reporting block goes first, matching populate's first reads.
    	writer.setString(SUPERVISORY_BODY, supervisoryBody);
    	writer.setString(REPORTING_PURPOSE, reportingPurpose);
    	writer.setString(REPORTING_STATUS, reportingStatus);
    	writer.setDate(REPORT_SUBMISSION_TIME, reportSubmissionTime);
    	writer.setDate(REPORT_RESPONSE_TIME, reportResponseTime);
    	writer.setString(REPORTING_STATUS_REASON, reportingStatusReason);
    	writer.setString(REPORTING_STATUS_ERROR_CODE, reportingStatusErrorCode);
    	// The USI objects are written as nested Messageables. populate reads them back with a cast
    	// to ApiUsiImpl, so only that type round-trips.
    	writer.setMessageable(USI, usi);
    	writer.setMessageable(ORIGINATING_USI, originatingUsi);
    	writer.setMessageable(ORIGINATING_USI_2, originatingUsi2);
    	writer.setMessageable(OLD_USI, oldUsi);
    	writer.setMessageable(FEE_USI, feeUsi);
        // Boxed Long passed as is; a null id reaches setLong as null.
        writer.setLong(ID, id);
        writer.setDate(MESSAGETIME, messageTime);
        writer.setDate(MQ_ENQUEUE_TIME, mqEnqueueTime);
        writer.setString(INQUIRYMESSAGEID, inquiryMessageid);
        writer.setString(OTCRMVERSION, otcRmVersion);
        writer.setString(ACTIVITY, activity);
        writer.setString(STATUS, status);
        writer.setString(WAREHOUSESTATUS, warehouseStatus);
        writer.setString(TRANSTYPE, transType);
        writer.setString(PRODUCTTYPE, productType);
        writer.setString(YOURPARTYREF, yourPartyRef);
        // Writes the stored value, which is upper-case only if it came through setYourTradeRef.
        writer.setString(YOURTRADEREF, yourTradeRef);
        writer.setString(YOURTRADEREFSUPPLEMENT, yourTradeRefSupplement);
        writer.setString(YOURDTCCTRI, yourdtcctri);
        writer.setString(OLDPARTYREF, oldpartyref);
        writer.setString(OLDTRADEREF, oldtraderef);
        writer.setString(OLDDTCCTRI, olddtcctri);
        writer.setString(CONTRAPARTYREF, contrapartyref);
        writer.setString(CONTRATRADEREF, contratraderef);
        writer.setString(CONTRATRADEREFSUPPLEMENT, contratraderefsupplement);
        writer.setString(CONTRADTCCTRI, contradtcctri);
        writer.setString(CONTRAPARTYREF2, contrapartyref2);
        writer.setString(CONTRATRADEREF2, contratraderef2);
        writer.setString(CONTRATRADEREFSUPPLEMENT2, contratraderefsupplement2);
        writer.setString(CONTRADTCCTRI2, contradtcctri2);
        writer.setString(CONTRAPARTYREF3, contrapartyref3);
        writer.setString(CONTRATRADEREF3, contratraderef3);
        writer.setString(CONTRATRADEREFSUPPLEMENT3, contratraderefsupplement3);
        writer.setString(CONTRADTCCTRI3, contradtcctri3);
        writer.setString(MESSAGEID, messageid);
        writer.setString(ROUTEFROM, routefrom);
        writer.setString(ROUTETO, routeto);
        writer.setString(ROUTEADDRESS, routeaddress);
        writer.setString(ROUTERECEIVETIME, routereceivetime);
        writer.setString(ROUTERELEASETIME, routereleasetime);
        writer.setString(ROUTEADDRESS2, routeaddress2);
        writer.setString(ROUTERECEIVETIME2, routereceivetime2);
        writer.setString(ROUTERELEASETIME2, routereleasetime2);
        writer.setString(WAREHOUSESTATUSREASON, warehouseStatusreason);
        writer.setString(WAREHOUSENOTIONALCURRENCY, warehousenotionalcurrency);
        writer.setBigDecimal(WAREHOUSENOTIONALAMOUNT, warehousenotionalamount);
        writer.setDate(WAREHOUSENOTIONALDATE, warehousenotionaldate);
        writer.setString(FPMLHEADERMESSAGEID, fpmlheadermessageid);
        writer.setString(SENTBY, sentby);
        writer.setString(SENDTO, sendto);
        writer.setString(CREATIONTIMESTAMP, creationtimestamp);
        
        writer.setString(TRANSFEROR, transferor);
        writer.setString(TRANSFEREE, transferee);
        writer.setString(REMAININGPARTY, remainingparty);
        writer.setString(REMAININGPARTYTWO, remainingpartytwo);
        writer.setDate(NOVATIONDATE, novationdate);
        writer.setString(NOVATEDAMOUNTCURRENCY, novatedamountcurrency);
        writer.setBigDecimal(NOVATEDAMOUNT, novatedamount);
        
        writer.setString(FULLFIRSTCALCULATIONPERIOD, fullfirstcalculationperiod);
        writer.setDate(POSTTRADEDATE, posttradedate);
        writer.setDate(POSTTRADEEFFECTIVEDATE, posttradeeffectivedate);
        writer.setString(FULLTERMINATIONAPPLICABLE, fullterminationapplicable);
        writer.setString(DECREASEINNOTIONALCURRENCY, decreaseinnotionalcurrency);
        writer.setBigDecimal(DECREASEINNOTIONALAMOUNT, decreaseinnotionalamount);
        writer.setString(INCREASEINNOTIONALCURRENCY, increaseinnotionalcurrency);
        writer.setBigDecimal(INCREASEINNOTIONALAMOUNT, increaseinnotionalamount);
        writer.setString(OUTSTANDINGNOTIONALCURRENCY, outstandingnotionalcurrency);
        writer.setBigDecimal(OUTSTANDINGNOTIONALAMOUNT, outstandingnotionalamount);
        
        writer.setString(POSTTRADEPAYMENTPAYER, posttradepaymentpayer);
        writer.setString(POSTTRADEPAYMENTRECEIVER, posttradepaymentreceiver);
        writer.setString(POSTTRADEPAYMENTCURRENCY, posttradepaymentcurrency);
        writer.setBigDecimal(POSTTRADEPAYMENTAMOUNT, posttradepaymentamount);
        writer.setDate(POSTTRADEPAYMENTDATE, posttradepaymentdate);
        writer.setDate(BACKLOADEFFECTIVEDATE, backloadeffectivedate);
        writer.setString(EXITMESSAGE, exitmessage);
        writer.setString(EXITADDITIONALMESSAGE, exitadditionalmessage);
        writer.setString(DKREASON, dkreason);
        writer.setString(TRICHANGETYPE, trichangetype);
        writer.setLong(SEARCHRESULTTOTAL, searchresulttotal);
        writer.setString(WORKFLOWTRANSTYPE, workflowtransType);
        writer.setString(COMMENTS, comments);
        writer.setString(EVENTPROCESSINGID, eventProcessingId);
        writer.setString(SUPERID, superid);
        writer.setString(DESKID, deskid);
        writer.setString(ETRADEID, etradeid);
        writer.setString(DESIGNATEDPARTY, designatedparty);
        writer.setString(BROKERNAME, brokername);
        
        writer.setString(CONTRASUPERID, contrasuperid);
        writer.setString(CONTRADESKID, contradeskid);
        writer.setString(CONTRAETRADEID, contraetradeid);
        writer.setString(CONTRADESIGNATEDPARTY, contradesignatedparty);
        writer.setString(CONTRABROKERNAME, contrabrokername);
        
        writer.setString(NEWCOMMENT, newcomment);
        writer.setString(NEWSUPERID, newsuperid);
        writer.setString(NEWDESKID, newdeskid);
        writer.setString(NEWETRADEID, newetradeid);
        writer.setString(NEWDESIGNATEDPARTY, newdesignatedparty);
        writer.setString(NEWBROKERNAME, newbrokername);
        
        writer.setString(NEWCONTRASUPERID, newcontrasuperid);
        writer.setString(NEWCONTRADESKID, newcontradeskid);
        writer.setString(NEWCONTRAETRADEID, newcontraetradeid);
        writer.setString(NEWCONTRADESIGNATEDPARTY, newcontradesignatedparty);
        writer.setString(NEWCONTRABROKERNAME, newcontrabrokername);
        
        // The lists are written by reference, including a null dtccErrors on an object that never
        // received errors.
        writer.setMessageableList(DTCCERRORS, dtccErrors);
        writer.setMessageableList(DTCCTRADES, dtccTrades);
        writer.setMessageableList(DTCCEQUITY, dtccEquities);
        writer.setMessageableList(DTCCRATES, dtccRates);
        // The reporting states go under REPORTING_STATES, the key populate uses for
        // dtccReportingStates.
        writer.setMessageableList(REPORTING_STATES, dtccReportingStates);
		// setInteger is used only for tzeroTransactionId, mirroring getInteger in populate.
		writer.setInteger(TZEROTRANSACTIONID, tzeroTransactionId);
		writer.setDate(TRADEDATE, tradeDate);
		writer.setString(ISDATRANSACTIONTYPE, isdaTransactionType);
		writer.setBigDecimal(DECREASEINNUMBEROFUNITS, decreaseInNumberOfUnits);
		writer.setBigDecimal(INCREASEINNUMBEROFUNITS, increaseInNumberOfUnits);
		writer.setBigDecimal(OUTSTANDINGNUMBEROFUNITS, outstandingNumberOfUnits);
		writer.setBigDecimal(DECREASEINNUMBEROFOPTIONS, decreaseInNumberOfOptions);
		writer.setBigDecimal(INCREASEINNUMBEROFOPTIONS, increaseInNumberOfOptions);
		writer.setBigDecimal(OUTSTANDINGNUMBEROFOPTIONS, outstandingNumberOfOptions);
		writer.setBigDecimal(POSTTRADECOMMISSION, postTradeCommission);
		writer.setString(POSTTRADEINITIALPRICECURRENCY, postTradeInitialPriceCurrency);
		writer.setBigDecimal(POSTTRADEINITIALPRICE, postTradeInitialPrice);
		writer.setBigDecimal(POSTTRADEINITIALFXRATE, postTradeInitialFxRate);
		writer.setString(POSTTRADEINITIALFXCURRENCY1, postTradeInitialFxCurrency1);
		writer.setString(POSTTRADEINITIALFXCURRENCY2, postTradeInitialFxCurrency2);
		writer.setBigDecimal(POSTAGGREGATEAVERAGINGPRICE, postAggregateAveragingPrice);
		
		writer.setBigDecimal(CURRENTINDEPENDENTAMOUNT, currentIndependentAmount);
		writer.setString(CURRENTINDEPENDENTAMOUNTCCY, currentIndependentAmountCcy);
		writer.setBigDecimal(CURRENTINDEPENDENTAMOUNTPCNT, currentIndependentAmountPcnt);
		writer.setString(CURRENTINDEPENDENTAMOUNTPAYER, currentIndependentAmountPayer);
		writer.setString(CURRENTINDEPENDENTAMOUNTRECEIVER, currentIndependentAmountRecv);
		
		writer.setString(BLOCKTRADEREF, blockTradeRef);
		writer.setString(BLOCKPARTYREF, blockPartyRef);
		writer.setString(CONTRABLOCKTRADEREF, contraBlockTradeRef);
		writer.setString(CONTRABLOCKPARTYREF, contraBlockPartyRef);
		writer.setString(PARTY1, party1);
		writer.setString(PARTY2, party2);
		writer.setString(PARTY3, party3);
		writer.setString(PARTY4, party4);
		writer.setString(PARTY5, party5);
		writer.setString(INQUIRYREASON, inquiryReason);
		// Written as text with setDateAsString, so populate must read it with getDateFromString
		// rather than getDate.
		writer.setDateAsString(INQUIRYREASONDATE, inquiryReasonDate);
		writer.setString(INQUIRYNEWTRADEREF, inquiryNewTradeRef);
		writer.setString(INQUIRYNEWPARTYREF, inquiryNewPartyRef);
		writer.setString(INQUIRYNEWDTCCTRI, inquiryNewDTCCTRI);
		writer.setString(RESERVATIONID, reservationId);
		writer.setBigDecimal(RESERVATIONAMOUNT, reservationAmount);
		writer.setString(RESERVATIONCURRENCY, reservationCurrency);
		writer.setDate(RESERVATIONENDTIME, reservationEndTime);
		writer.setBigDecimal(OPENNOTIONALAMOUNT, openNotionalAmount);
		writer.setString(OPENNOTIONALCURRENCY, openNotionalCurrency);
		// Boxed Boolean passed to setBoolean, possibly null.
		writer.setBoolean(CONFIRMELIGIBLE, confirmEligible);
		writer.setString(ORIGINALTRADEREFSUPPLEMENT,originalTradeRefSupplement);
		writer.setString(CASHFLOWTYPE, cashflowType);
		writer.setString(CONTRAENTITYID,contraEntityId);
		writer.setString(CONTRAENTITYIDSCHEME,contraEntityIdScheme);
		writer.setString(CONTRAENTITYNAME,contraEntityName);
		writer.setString(CONTRAENTITYNAMESCHEME,contraEntityNameScheme);
		writer.setString(CONTRAINDEXID,contraIndexId);
		writer.setString(CONTRAINDEXIDSCHEME,contraIndexIdScheme);
		writer.setString(CONTRAINDEXNAME,contraIndexName);
		writer.setString(CONTRAINDEXNAMESCHEME,contraIndexNameScheme);
		writer.setDate(CONTRAINDEXANNEXDATE, contraIndexannexdate);
		// Second Boolean write; with CONFIRMELIGIBLE above, these are the only two.
		writer.setBoolean(IS_FILE_FORMAT, isFileFormat);
        writer.setString(CLEARING_HOUSE, clearingHouse);
        writer.setString(CLEARING_BROKER, clearingBroker);
        writer.setString(CLEARING_CUSTOMER, clearingCustomer);
        writer.setString(CUSTOMER_DIRECTION, customerDirection);
        writer.setString(CLEARING_INDICATOR, clearingIndicator);
        writer.setString(CLEARING_TRANSACTION_TYPE, clearingTransactionType);
        writer.setString(CLEARING_REF_ID1, clearingRefId1 );
        writer.setString(CLEARING_REF_ID2, clearingRefId2 );
        // Nested report data is written as a Messageable. populate reads it back with a cast, so
        // the object written here must be a ConfirmationReportData.
        writer.setMessageable(CONFIRMATION_REPORT_DATA, confirmationReportData);
        writer.setString(USI_NAMESPACE, usiNamespace);
        // Last write. It pairs with the final read in populate, so adding a field at the end keeps
        // the two methods side by side.
        writer.setString(USI_TRANSACTION_IDENTIFIER, usiTransactionIdentifier);
    }

    /**
     * Tries up to three sources in order: the second route release time, then the first, then
     * messageTime. Each route string is parsed with the deprecated Date(String) constructor. For
     * example, with routereleasetime2 null and routereleasetime parseable, the first parse throws,
     * the second succeeds, and that date is returned.
     */
    public Date getReceiveTime() {
        try {
            // A null or unparseable string makes the constructor throw, and the broad catch moves
            // on to the next source. Text without an explicit zone is read in the JVM's default
            // time zone.
            return new Date(getRouteReleaseTime2());
        } catch (Exception cex) {
            try {
                // Reached only when the second release time failed; a failure here falls through
                // to messageTime.
                return new Date(getRouteReleaseTime());
            } catch (Exception cex2) {
                // Last fallback. It is null on a fresh object, so the method can return null when
                // neither route string parses.
                return getMessageTime();
            }
        }
    }
    
	/**
	 * Boxed Integer; may be null after populate.
	 */
	public Integer getTzeroTransactionId() {
		return tzeroTransactionId;
	}

	public void setTzeroTransactionId(Integer tzeroTransactionId) {
		this.tzeroTransactionId = tzeroTransactionId;
	}

	public Date getTradeDate() {
		return tradeDate;
	}

	public void setTradeDate(Date tradeDate) {
		this.tradeDate = tradeDate;
	}

	/**
	 * Plain string, stored and written without any check against a list of transaction types.
	 */
	public String getIsdaTransactionType() {
		return isdaTransactionType;
	}

	public void setIsdaTransactionType(String isdaTransactionType) {
		this.isdaTransactionType = isdaTransactionType;
	}

    /**
     * Creates the list on first use. CollectionUtils.isEmpty is true for both null and an empty
     * list, so an empty list set earlier is replaced rather than added to. For example, after
     * setDtccErrors with an empty list L, adding e leaves L empty, and getDtccErrors returns a new
     * list holding only e.
     */
    public void addDtccError(DtccError dtccError) {
    	if (CollectionUtils.isEmpty(dtccErrors)) {
    		// Initial capacity 5 only sizes the backing array; the list grows past it as needed.
    		dtccErrors = new ArrayList<>(5);
    	}
    	// Appends without handing the error this message, unlike populate. Adding the same error
    	// twice stores it twice.
    	dtccErrors.add(dtccError);
    }
    
	/**
	 * Same pattern as addDtccError, for trades. The field starts as an empty list, so the first
	 * call normally replaces that starting list with a fresh one of capacity 2.
	 */
	public void addDtccTrade(DtccTrade dtccTrade) {
		// An empty list passed in earlier through setDtccTrades is dropped here, so the caller's
		// list never sees the added trade.
		if (CollectionUtils.isEmpty(dtccTrades)) {
			dtccTrades = new ArrayList<>(2);
		}
		// A non-empty list, whether set by the caller or read by populate, is appended to in
		// place. If that list cannot be modified, add throws UnsupportedOperationException.
		dtccTrades.add(dtccTrade);
	}
}
