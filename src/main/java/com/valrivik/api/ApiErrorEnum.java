/*
 * Builds a fixed catalogue of API error codes as typed constants, each pairing a string code with
 * a message, a severity and a version string. Each constant is created in a static initializer
 * through the private constructor. The constructor registers the constant in one shared static
 * HashMap keyed by code and throws if that code is already present, so a clash stops the class
 * from loading. Callers turn a code back into its constant with valueOf, read code, message and
 * severity through the accessors, and can take a snapshot of every registered constant with
 * getEnumSet. The map is written only while the class initializes and is only read after that.
 */
package com.valrivik.api;

import com.valrivik.shared.enumtype.AbstractTZeroEnum;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Error codes.
 */
public class ApiErrorEnum extends AbstractTZeroEnum {

    /** errormap, makes getting the enum light. */
    private static final Map<String,ApiErrorEnum> map = new HashMap<String,ApiErrorEnum>();
    /** version introduced. */
    private String version;
    /** severity. */
    private ApiErrorSeverity severity;

    /**
     * First constant to be built. The map field is declared above every constant, so Java's
     * textual order of static initializers creates the HashMap before this constructor call runs.
     * If the map declaration moved below any constant, the map would still be null when that
     * constant registers itself, and loading the class would fail with
     * ExceptionInInitializerError. This entry is Fatal.
     */
    public final static ApiErrorEnum UnsupportedRequest = new ApiErrorEnum("001", "Unsupported Request",
            ApiErrorSeverity.Fatal, "3.1.0");
    /**
     * Code "002" is Critical. Codes are matched as exact strings, so the leading zeros are part of
     * the key: valueOf("2") returns null, and only valueOf("002") finds this constant.
     */
    public final static ApiErrorEnum UnknownDealPackage = new ApiErrorEnum("002", "Unknown deal package: not found",
            ApiErrorSeverity.Critical, "3.1.0");
    /**
     * Codes "002" through "007" all carry Critical severity. The severity is chosen separately for
     * each constant and is never derived from the code's value.
     */
    public final static ApiErrorEnum UnknownDeal = new ApiErrorEnum("003", "Unknown deal: not found",
            ApiErrorSeverity.Critical, "3.1.0");
    /**
     * The message text is fixed when the constant is built. Nothing in this class formats,
     * localizes or extends it, so any per-request detail has to be added by the caller.
     */
    public final static ApiErrorEnum NonTZeroDataStructure = new ApiErrorEnum("004", "Non T-Zero data structure supplied",
            ApiErrorSeverity.Critical, "3.1.0");
    /**
     * Code "005". Adding a new constant with this same code anywhere later in the class would make
     * that later declaration throw during class loading.
     */
    public final static ApiErrorEnum InvalidArguments = new ApiErrorEnum("005", "Invalid API Arguments",
            ApiErrorSeverity.Critical, "3.1.0");
    /**
     * The message ends in a colon followed by a space. Text joined after getMessage therefore
     * reads as a continuation of it, while the stored message on its own ends mid-sentence.
     */
    public final static ApiErrorEnum ErrorProcessingRequest = new ApiErrorEnum("006", "Error processing request: ",
            ApiErrorSeverity.Critical, "3.1.0");
    /**
     * The message is split across two source lines only for layout; the constructor receives it as
     * a single literal. ApiErrorSeverity values used in this class are Fatal, Critical and
     * Warning.
     */
    public final static ApiErrorEnum Unauthorized = new ApiErrorEnum("007",
            "You are not authorized to perform this operation", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * Codes "008" to "010" switch to Fatal severity, unlike the Critical entries just above.
     * Severity is stored per constant and returned unchanged by getSeverity.
     */
    public final static ApiErrorEnum PendingTransactionOnDeal = new ApiErrorEnum("008",
            "There is pending transaction on this deal", ApiErrorSeverity.Fatal, "3.1.0");
    /**
     * Fatal with version "3.1.0". Like every version string here, it is kept as plain text and is
     * never parsed or compared.
     */
    public final static ApiErrorEnum DealDtccSynched = new ApiErrorEnum("009", "Deal is DTCC Synched",
            ApiErrorSeverity.Fatal, "3.1.0");
    /**
     * The last of the low three-digit run. The next group starts at "101", and the gap is allowed
     * because registration checks only whether a key already exists.
     */
    public final static ApiErrorEnum DealHasAffirmedTransactions = new ApiErrorEnum("010",
            "Deal has subsequent affirmed transactions", ApiErrorSeverity.Fatal, "3.1.0");

    /**
     * The codes in the 100s start here. Codes placed next to each other are numbered that way by
     * convention only; the constructor enforces nothing except that a code has not already been
     * registered.
     */
    public final static ApiErrorEnum InvalidBuyerLegalEntity = new ApiErrorEnum("101",
            "Invalid Buyer Legal Entity", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * Buyer and seller variants take adjacent codes: "101" and "102" here, and "103" and "104"
     * next. All of them are Critical.
     */
    public final static ApiErrorEnum InvalidSellerLegalEntity = new ApiErrorEnum("102",
            "Invalid Seller Legal Entity", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidBuyerTrader = new ApiErrorEnum("103", "Invalid Buyer Trader",
            ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidSellerTrader = new ApiErrorEnum("104", "Invalid Seller Trader",
            ApiErrorSeverity.Critical, "3.1.0");
    /**
     * valueOf resolves this entry by the string "105". The field name plays no part in lookup or
     * in the stored message, which is worded differently from the name.
     */
    public final static ApiErrorEnum MustBeBuyerOrSeller = new ApiErrorEnum("105",
            "Your institution does not have permission to submit this deal.", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * Codes "101" to "107" are all Critical. Callers that branch on getSeverity treat this whole
     * group the same way.
     */
    public final static ApiErrorEnum CantBeBothBuyerAndSeller = new ApiErrorEnum("106",
            "Your institution should not be both the buyer and the seller", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidPairRedId = new ApiErrorEnum("107",
            "Invalid Pair RED ID", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * Code "108". The names and messages of "107" and "108" both end in ID, but they remain
     * separate keys in the map.
     */
    public final static ApiErrorEnum InvalidEntityId = new ApiErrorEnum("108", "Invalid Entity ID",
            ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingMasterConfDate = new ApiErrorEnum("109",
            "Missing Master Confirmation Date", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * The upfront fee has several related codes: unknown payer "110", missing fee "119", invalid
     * date "120", missing date "127" and missing payer "128". Each is its own key, and all of them
     * are Critical.
     */
    public final static ApiErrorEnum UnknownUpfrontFeePayer = new ApiErrorEnum("110",
            "Unknown upfront fee payer", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * The 512-character limit exists only in this message text, and no length check happens in
     * this class. If the real limit changes elsewhere, this string has to be edited by hand to
     * match.
     */
    public final static ApiErrorEnum CommentLongerThanMaxLength = new ApiErrorEnum("111",
            "Comment is > 512 character", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * Critical. Any comparison of the trade date with the current date happens in the calling
     * code; only the message lives here.
     */
    public final static ApiErrorEnum TradeDateMustNotBeInFuture = new ApiErrorEnum("112",
            "Trade Date must not be in the future", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum NoFixedRateSpecified = new ApiErrorEnum("113",
            "No Fixed Rate specified", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingCurrency = new ApiErrorEnum("114", "Missing Currency",
            ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingInitialMarginAndAssocPayer = new ApiErrorEnum("115",
            "Missing initial margin and an associated payer", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * Code "237" sits between "115" and "116" in the source. Lookup ignores declaration order
     * because the map is keyed by code. Order does fix when each constant registers, so if two
     * codes clash, the later declaration is the one that throws. The 0 to 99 range appears in the
     * text only.
     */
    public final static ApiErrorEnum InvalidInitialMargin = new ApiErrorEnum("237",
            "Initial Margin must be a value between 0 and 99", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * Numbering resumes at "116". The entry "237" above does not disturb this, because only the
     * uniqueness of each string key is checked.
     */
    public final static ApiErrorEnum InvalidInitialMarginPayer = new ApiErrorEnum("116",
            "Invalid initial margin payer", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingSchedTermDate = new ApiErrorEnum("117",
            "Missing Scheduled Termination Date", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * "118" covers an invalid frequency, and "126" further down covers a missing one. Each keeps
     * its own code and its own message.
     */
    public final static ApiErrorEnum InvalidFrequency = new ApiErrorEnum("118", "Invalid Frequency",
            ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingUpfrontFee = new ApiErrorEnum("119", "Missing Upfront Fee",
            ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidUpfrontFeeDate = new ApiErrorEnum("120", "Invalid Upfront Fee Date",
            ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidFirstPaymentDate = new ApiErrorEnum("121", "Invalid First Payment Date",
            ApiErrorSeverity.Critical, "3.1.0");
    /**
     * "122" reports an invalid restructuring value, and "132" reports that none was given. Callers
     * pick between them; this class only holds the two entries.
     */
    public final static ApiErrorEnum InvalidRestructuring = new ApiErrorEnum("122", "Invalid Restructuring",
            ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingEffectiveDate = new ApiErrorEnum("123", "Missing Effective Date",
            ApiErrorSeverity.Critical, "3.1.0");

    /**
     * A new cluster starts at "124" and runs to "131". It holds mostly missing-field codes, all
     * with Critical severity.
     */
    public final static ApiErrorEnum InvalidFixedRate = new ApiErrorEnum("124", "Invalid Fixed Rate",
            ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingFirstPaymentDate = new ApiErrorEnum("125",
            "Missing First Payment Date", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingFrequency = new ApiErrorEnum("126", "Missing Frequency",
            ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingUpfrontFeeDate = new ApiErrorEnum("127",
            "Missing Upfront Fee Date", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingUpfrontFeePayer = new ApiErrorEnum("128",
            "Missing Upfront Fee Payer", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingTradedFixedRate = new ApiErrorEnum("129",
            "Missing Traded Fixed Rate", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingTradeDate = new ApiErrorEnum("130", "Missing Trade Date",
            ApiErrorSeverity.Critical, "3.1.0");
    /**
     * Code "131" has the same severity and version as the rest of its block. Only the message text
     * reaches callers through getMessage.
     */
    public final static ApiErrorEnum EffDateMustBeBeforeTermDate = new ApiErrorEnum("131",
            "The effective date can not be after the scheduled termination date", ApiErrorSeverity.Critical, "3.1.0");

    /**
     * Codes "132" to "138" continue the Critical run without gaps in the numbering.
     */
    public final static ApiErrorEnum RestructuringNotSpecified = new ApiErrorEnum("132",
            "Restructuring not specified", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingDealPackageId = new ApiErrorEnum("133",
            "Missing Deal Package ID", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * A long field name forces the constructor call to wrap over several source lines. The
     * arguments are still the usual four: the code "134", the message, the severity and the
     * version.
     */
    public final static ApiErrorEnum EffectiveDateIsBeforeEffectiveDateOfAffectedTransaction =
            new ApiErrorEnum("134",
                    "The effective date can not be before the effective date of the transaction",
                    ApiErrorSeverity.Critical, "3.1.0");
    /**
     * Termination fee codes start here. "135" covers a missing amount, and "136" says the amount
     * must be at least zero, so by its own wording a zero amount passes this check.
     */
    public final static ApiErrorEnum MissingTerminationFeeAmount = new ApiErrorEnum("135",
            "Missing termination fee amount", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum TerminationFeeAmountTooSmall = new ApiErrorEnum("136",
            "Termination fee amount must be at least zero", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * "137" reports an unsupported currency in general. Novation fee currency has its own pair of
     * codes, "156" and "157", further down.
     */
    public final static ApiErrorEnum UnsupportedCurrency = new ApiErrorEnum("137",
            "Unsupported currency", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingTerminationFeePaymentDate = new ApiErrorEnum("138",
            "Missing termination fee payment date", ApiErrorSeverity.Critical, "3.1.0");

    /**
     * Codes "139" to "143" cover the termination fee date and payer and the termination amount.
     * All are Critical. "143" is worded as less than zero, unlike "136" above.
     */
    public final static ApiErrorEnum TerminationFeePaymentDateIsInThePast = new ApiErrorEnum("139",
            "Termination fee payment date is in the past", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingTerminationFeePayerLegalEntity = new ApiErrorEnum("140",
            "Missing termination fee payer legal entity", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum UnknownTerminationFeePayerLegalEntity = new ApiErrorEnum("141",
            "Unknown termination fee payer legal entity short name", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingTerminationAmount = new ApiErrorEnum("142",
            "Missing termination amount", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum TerminationAmountLessThanZero = new ApiErrorEnum("143",
            "Termination amount is less than zero", ApiErrorSeverity.Critical, "3.1.0");

    /**
     * Codes "144" to "151" follow the same pattern as the termination group for novation: amount,
     * pay date, payer and novation amount. All are Critical.
     */
    public final static ApiErrorEnum MissingNovationFeeAmount = new ApiErrorEnum("144",
            "Missing novation fee amount", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum NovationFeeAmountLessThanZero = new ApiErrorEnum("145",
            "Novation fee amount is less than zero", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingNovationFeePayDate = new ApiErrorEnum("146",
            "Missing novation fee pay date", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * "147" and "139" are two separate date-in-the-past checks, so callers choose one or the other
     * depending on which fee is being validated.
     */
    public final static ApiErrorEnum NovationFeePayDateIsInThePast = new ApiErrorEnum("147",
            "Novation fee pay date is in the past", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingNovationFeePayerLegalEntity = new ApiErrorEnum("148",
            "Missing novation fee payer legal entity", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum UnknownNovationFeePayerLegalEntity = new ApiErrorEnum("149",
            "Unknown novation fee payer legal entity short name", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingNovationAmount = new ApiErrorEnum("150",
            "Missing novation amount", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum NovationAmountLessThanZero = new ApiErrorEnum("151",
            "Novation amount is less than zero", ApiErrorSeverity.Critical, "3.1.0");

    /**
     * Codes "152" to "154" cover the transferee legal entity and the novation effective date, all
     * Critical.
     */
    public final static ApiErrorEnum MissingTransfereeLegalEntity = new ApiErrorEnum("152",
            "Missing transferee legal entity short name", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum UnknownTransfereeLegalEntity = new ApiErrorEnum("153",
            "Unknown transferee legal entity short name", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingNovationEffectiveDate = new ApiErrorEnum("154",
            "Missing novation effective date", ApiErrorSeverity.Critical, "3.1.0");

    /**
     * "155" is another in-the-past date check. Later codes "221" to "223" add similar checks for
     * termination and novation trade dates.
     */
    public final static ApiErrorEnum NovationEffectiveDateIsInThePast = new ApiErrorEnum("155",
            "Novation effective date is in the past", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingNovationFeeCurrency = new ApiErrorEnum("156",
            "Missing novation fee currency", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum UnsupportedNovationFeeCurrency = new ApiErrorEnum("157",
            "Unsupported novation fee currency", ApiErrorSeverity.Critical, "3.1.0");

    /**
     * The prime broker codes run from "158" to "161", all Critical.
     */
    public final static ApiErrorEnum InvalidPrimeBrokerLegalEntity = new ApiErrorEnum("158",
            "Invalid prime broker legal entity short name", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingPrimeBrokerLegalEntity = new ApiErrorEnum("159",
            "Missing prime broker legal entity", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * The message for "160" is joined from two literals with +. The result is one string with no
     * line break between the two halves.
     */
    public final static ApiErrorEnum PrimeBrokerMismatch = new ApiErrorEnum("160", "Specified prime broker in prime broker "
            + "transaction does not match the prime broker on the deal package", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum NotPrimeBrokerDealPackage = new ApiErrorEnum("161",
            "Prime broker specified for non prime broker deal package", ApiErrorSeverity.Critical, "3.1.0");

    /**
     * Codes "162" to "165" report missing tranche inputs. Codes "166" to "169" pair with them one
     * by one, each flagging a negative value for the same input.
     */
    public final static ApiErrorEnum MissingAttachment = new ApiErrorEnum("162", "Missing Attachment Point",
            ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingExhaustion = new ApiErrorEnum("163", "Missing Detachment Point",
            ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingReferencePriceBPS = new ApiErrorEnum("164",
            "Missing reference price BPS", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MissingDelta = new ApiErrorEnum("165", "Missing delta",
            ApiErrorSeverity.Critical, "3.1.0");
    /**
     * "166" is the negative-value partner of "162". The same one-to-one pairing holds for "167"
     * with "163", "168" with "164" and "169" with "165".
     */
    public final static ApiErrorEnum AttachmentLessThanZero = new ApiErrorEnum("166",
            "Attachment less than zero", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum ExhaustionLessThanZero = new ApiErrorEnum("167",
            "Detachment Point less than zero", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum ReferencePriceBPSLessThanZero = new ApiErrorEnum("168",
            "Reference price BPS less than zero", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum DeltaLessThanZero = new ApiErrorEnum("169",
            "Delta less than zero", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * "170" reports a missing deal id. Invalid deal ids have their own code, "192", further down.
     */
    public final static ApiErrorEnum MissingDealId = new ApiErrorEnum("170", "Missing Deal ID",
            ApiErrorSeverity.Critical, "3.1.0");
    /**
     * "171" is Fatal, unlike the Critical codes immediately before and after it.
     */
    public final static ApiErrorEnum InvalidAmount = new ApiErrorEnum("171", "Invalid Amount",
            ApiErrorSeverity.Fatal, "3.1.0");
    public final static ApiErrorEnum NotPartyToDeal = new ApiErrorEnum("172",
            "Attempt to action a deal to which you are not a party", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * "173" and "174" both concern client defined fields: a reference to a field that does not
     * exist, and an invalid value for an enumerated field. "236" covers a mandatory field that is
     * missing.
     */
    public final static ApiErrorEnum NonExistentClientDefinedField = new ApiErrorEnum("173",
            "Attempt to reference an undefined field", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidValueForEnumeratedClientDefinedField =
            new ApiErrorEnum("174",
                    "Attempt to set an invalid value on an enumerated client defined field",
                    ApiErrorSeverity.Critical, "3.1.0");
    /**
     * "175" is the last of the consecutive Critical codes that follow "171".
     */
    public final static ApiErrorEnum UnknownTraderName = new ApiErrorEnum("175",
            "Unknown trader name", ApiErrorSeverity.Critical, "3.1.0");

    /**
     * The single payment group runs from "176" to "180". The messages state the positivity and
     * date-window rules as text only.
     */
    public final static ApiErrorEnum InvalidSinglePayment = new ApiErrorEnum("176",
            "Single payment on single name deals must be positive.", ApiErrorSeverity.Critical, "3.1.0");
    @Deprecated
    public final static ApiErrorEnum MissingSinglePaymentDate = new ApiErrorEnum("177",
            "Missing single payment date", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * The message puts the allowed window between the trade date and the termination date. Whether
     * a date equal to either end is accepted is decided by the caller's check, not here.
     */
    public final static ApiErrorEnum InvalidSinglePaymentDate = new ApiErrorEnum("178",
            "Single payment date cannot be before trade date or after termination date.", ApiErrorSeverity.Critical,
            "3.1.0");
    public final static ApiErrorEnum MissingSinglePaymentCurrency = new ApiErrorEnum("179",
            "Single payment currency is not specified.", ApiErrorSeverity.Critical, "3.1.0");

    public final static ApiErrorEnum InvalidSinglePaymentCurrency = new ApiErrorEnum("180",
            "Single payment currency is invalid.", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * Transaction codes "181" to "185" cover a missing id, a transaction that was not found, a
     * caller who is not a party, an unaffirmed transaction and an invalid id.
     */
    public final static ApiErrorEnum MissingTransactionId = new ApiErrorEnum("181",
            "Missing or null transaction id.", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum TransactionNotFound = new ApiErrorEnum("182",
            "Transaction not found.", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum NotPartyToTransaction = new ApiErrorEnum("183",
            "You are not a party to this transaction.", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * The message names DTCC as the target that an unaffirmed transaction cannot be sent to.
     */
    public final static ApiErrorEnum TransactionIsNotAffirmed = new ApiErrorEnum("184",
            "Transaction is not affirmed; can not be sent to DTCC.", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidTransactionID = new ApiErrorEnum("185",
            "Invalid Transaction Id", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * Codes "186" to "189" report that resolving an ISIN or a CUSIP gave zero reference
     * obligations or more than one.
     */
    public final static ApiErrorEnum InvalidISINNoOB = new ApiErrorEnum("186",
            "ISIN/Entity ID resolves to no reference obligation.", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidISINMoreOB = new ApiErrorEnum("187",
            "ISIN resolves to more than one reference obligation.", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidCUSIPNoOB = new ApiErrorEnum("188",
            "CUSIP resolves to no reference obligation.", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidCUSIPMoreOB = new ApiErrorEnum("189",
            "CUSIP/Entity ID resolves to more than one reference obligation.", ApiErrorSeverity.Critical, "3.1.0");

    /**
     * "190" and "191" reject novation and termination of the block deal on an allocation, as two
     * separate codes.
     */
    public final static ApiErrorEnum CannotNovateBlockDeal = new ApiErrorEnum("190",
            "Attempting to novate the block deal on an allocation.", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum CannotTerminateBlockDeal = new ApiErrorEnum("191",
            "Attempting to terminate the block deal on an allocation.", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidDealID = new ApiErrorEnum("192",
            "Invalid Deal Id", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * "193" is the first Warning entry. The severity is stored and returned by getSeverity, and
     * nothing in this class treats Warning differently from the other levels.
     */
    public final static ApiErrorEnum InvalidDateRange = new ApiErrorEnum("193",
            "Invalid Date Range", ApiErrorSeverity.Warning, "3.1.0");
    /**
     * The deal id codes run from "194" to "200": invalid seller, buyer and prime broker ids first,
     * then the mandatory versions after "197".
     */
    public final static ApiErrorEnum InvalidSellerDealId = new ApiErrorEnum("194",
            "Invalid Seller Deal ID", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidBuyerDealId = new ApiErrorEnum("195",
            "Invalid Buyer Deal ID", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidPrimeBrokerDealId = new ApiErrorEnum("196",
            "Invalid Prime Broker Deal ID", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * "197" is a Warning placed among Critical neighbours. Its severity is set independently of
     * the codes around it.
     */
    public final static ApiErrorEnum NoStandardSchedTermDate = new ApiErrorEnum("197",
            "Non standard sched term date on an index", ApiErrorSeverity.Warning, "3.1.0");
    public final static ApiErrorEnum MandatoryPrimeBrokerDealId = new ApiErrorEnum("198",
            "Prime Broker Deal ID is mandatory", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MandatoryBuyerDealId = new ApiErrorEnum("199",
            "Buyer Deal ID is mandatory", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum MandatorySellerDealId = new ApiErrorEnum("200",
            "Seller Deal ID is mandatory", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * "201" and "202" close the run of codes tagged "3.1.0". The version changes from the next
     * entry onwards.
     */
    public final static ApiErrorEnum AllegeAccessDenied = new ApiErrorEnum("201",
            "Do not have rights to allege trades", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum EffDateEarlierTradeDate = new ApiErrorEnum("202",
            "The effective date is earlier than trade date", ApiErrorSeverity.Critical, "3.1.0");

    /**
     * From here the version string becomes "3.2.0". Versions are stored as given and can be read
     * only through the private getVersion.
     */
    public final static ApiErrorEnum InvalidCounterpartyID = new ApiErrorEnum("203",
        "Invalid Allocation Fund Legal Entity", ApiErrorSeverity.Critical, "3.2.0");

    public final static ApiErrorEnum NotEntitledForTransaction = new ApiErrorEnum("204",
        "Not entitled to perform this transaction", ApiErrorSeverity.Critical, "3.2.0");

    public final static ApiErrorEnum NotEntitledForFund = new ApiErrorEnum("205",
        "Not entitled to allege or allocate to the specified fund", ApiErrorSeverity.Critical, "3.2.0");
    /**
     * "206" and "207" each accept either a spread or a fee. The either-or rule appears only in the
     * message wording.
     */
    public final static ApiErrorEnum IAMustProvideTerminationSpreadOrFee = new ApiErrorEnum("206",
        "Must provide either a Termination Spread or a Fee", ApiErrorSeverity.Critical, "3.2.0");

    public final static ApiErrorEnum IAMustProvideNovationSpreadOrFee = new ApiErrorEnum("207",
        "Must provide either a Novation Spread or a Fee", ApiErrorSeverity.Critical, "3.2.0");

    public final static ApiErrorEnum CannotModifyFee = new ApiErrorEnum("208",
        "Cannot Modify Fee", ApiErrorSeverity.Critical, "3.2.0");

    public final static ApiErrorEnum CounterpartyMustProvideFee = new ApiErrorEnum("209",
        "Counterparty must provide Fee", ApiErrorSeverity.Critical, "3.2.0");

    /**
     * "210" and "211" report a missing fee payer in termination terms and novation terms
     * respectively.
     */
    public final static ApiErrorEnum MissingTerminationFeePayer = new ApiErrorEnum("210",
        "Missing fee payer in termination terms", ApiErrorSeverity.Critical, "3.2.0");

    public final static ApiErrorEnum MissingNovationFeePayer = new ApiErrorEnum("211",
        "Missing fee payer in novation terms", ApiErrorSeverity.Critical, "3.2.0");

    /**
     * "215" and "216" are declared before "212" to "214". Only code uniqueness is checked, so the
     * numeric order of declarations is free.
     */
    public final static ApiErrorEnum InvalidTerminationFeePayer = new ApiErrorEnum("215",
        "Missing fee payer in termination terms", ApiErrorSeverity.Critical, "3.2.0");

    public final static ApiErrorEnum InvalidNovationFeePayer = new ApiErrorEnum("216",
        "Missing fee payer in novation terms", ApiErrorSeverity.Critical, "3.2.0");

    /**
     * Codes "212" to "214", "217" and "218" carry version "3.3.0". They cover amend and void
     * restrictions and the required reason.
     */
    public final static ApiErrorEnum CannotAmendProductType = new ApiErrorEnum("212",
        "Product type cannot change for an Amend", ApiErrorSeverity.Critical, "3.3.0");
    public final static ApiErrorEnum CannotVoidAmendTransaction = new ApiErrorEnum("213",
        "Void transaction not allowed on Amends", ApiErrorSeverity.Critical, "3.3.0");
    public final static ApiErrorEnum InvalidAmendStatus = new ApiErrorEnum("214",
        "Invalid status for amending trades", ApiErrorSeverity.Critical, "3.3.0");
    public final static ApiErrorEnum MissingReason = new ApiErrorEnum("217",
        "Reason for transaction rejection or void is required.", ApiErrorSeverity.Critical, "3.3.0");
    public final static ApiErrorEnum CannotAmendAllocatedPrimeBroker = new ApiErrorEnum("218",
        "Cannot amend an allocated prime broker transaction", ApiErrorSeverity.Critical, "3.3.0");

    /**
     * Codes "219" to "225" carry "3.4.0". They cover the tranche spread, dates in the past and the
     * relation between detachment and attachment points.
     */
    public final static ApiErrorEnum MissingTrancheSpread = new ApiErrorEnum("219",
        "Tranche Spread is Required", ApiErrorSeverity.Critical, "3.4.0");
    public final static ApiErrorEnum TrancheSpreadLessThanZero = new ApiErrorEnum("220",
        "Tranche Spread less than zero", ApiErrorSeverity.Critical, "3.4.0");
    public final static ApiErrorEnum TerminationEffectiveDateIsInThePast = new ApiErrorEnum("221",
        "Termination Effective Date is in the past", ApiErrorSeverity.Critical, "3.4.0");
    public final static ApiErrorEnum TerminationTradeDateIsInThePast = new ApiErrorEnum("222",
        "Termination Trade Date is in the past", ApiErrorSeverity.Critical, "3.4.0");
    public final static ApiErrorEnum NovationTradeDateIsInThePast = new ApiErrorEnum("223",
        "Novation Trade Date is in the past", ApiErrorSeverity.Critical, "3.4.0");
    /**
     * "224" requires the detachment point to be greater than zero, which is stricter than "167",
     * where only a negative value is an error.
     */
    public final static ApiErrorEnum DetachmentPointMustBeGreaterThanZero = new ApiErrorEnum("224",
        "Detachment Point must be greater than 0", ApiErrorSeverity.Critical, "3.4.0");
    public final static ApiErrorEnum DetachmentMustBeGreaterThanAttachment = new ApiErrorEnum("225",
            "Detachment Point must be greater than Attachment Point", ApiErrorSeverity.Critical, "3.4.0");
    /**
     * Version strings are free text: "3.4.5" here sits among "3.4.0" entries, and nothing in this
     * class parses or orders them.
     */
    public final static ApiErrorEnum MissingTermsToMatch = new ApiErrorEnum("226",
        "There is no deal or transaction terms to match", ApiErrorSeverity.Critical, "3.4.5");
    /**
     * Code "238" appears between "226" and "227". Like "237", it registers in declaration order,
     * and its key is checked against all earlier keys only.
     */
    public final static ApiErrorEnum InvalidInitiatingLegalEntity = new ApiErrorEnum("238",
        "Invalid initiating legal entity short name", ApiErrorSeverity.Critical, "3.4.0");
    /**
     * This message wraps over two source lines, and its severity argument sits on a third line.
     * The constructor still receives four arguments in the usual order.
     */
    public final static ApiErrorEnum VoidHasNewTransaction = new ApiErrorEnum("227",
            "Cannot void a transaction that already has new transaction on it or its underlying transaction.",
        ApiErrorSeverity.Critical, "3.4.0");

    /**
     * "228" and "229" compare an amount with the notional of the original deal. The comparison is
     * made by callers; only the message is kept here.
     */
    public final static ApiErrorEnum NovationAmountBiggerThanNotional = new ApiErrorEnum("228",
        "The novation amount is bigger than the notional amount of the original deal.",
        ApiErrorSeverity.Critical, "3.6.0");
    public final static ApiErrorEnum TerminationAmountBiggerThanNotional = new ApiErrorEnum("229",
        "The termination amount is bigger than the notional amount of the original deal.",
        ApiErrorSeverity.Critical, "3.6.0");
    /**
     * Codes "230" to "233" are tagged "3.7.0" and cover restrictions on PB Adoption and a missing
     * reject reason.
     */
    public final static ApiErrorEnum CannotSpecifySpreadForPbAdoption = new ApiErrorEnum("230",
        "Novation spread cannot be specified in a PB Adoption", ApiErrorSeverity.Critical, "3.7.0");
    public final static ApiErrorEnum NoPbAdoptionForPbIntermediatedDeal = new ApiErrorEnum("231",
        "PB intermediated deal cannot not be given up for PB Adoption", ApiErrorSeverity.Critical, "3.7.0");
    public final static ApiErrorEnum PartialPbAdoptionNotSupported = new ApiErrorEnum("232",
        "Partial PB Adoption not supported", ApiErrorSeverity.Critical, "3.7.0");
    public final static ApiErrorEnum MissingRejectReasonCode = new ApiErrorEnum("233",
        "Reject reason must be specified.", ApiErrorSeverity.Critical, "3.7.0");
    /**
     * The 9999 bound for "234" and the 999 bound for "235" exist only in the message text. "314"
     * states the same 9999 bound for the termination spread.
     */
    public final static ApiErrorEnum NovationSpreadTooBig = new ApiErrorEnum("234",
        "The Novation spread can not be greater than 9999.", ApiErrorSeverity.Critical, "3.8.0");
    public final static ApiErrorEnum PriceTooBig = new ApiErrorEnum("235",
        "The Price can not be greater than 999.", ApiErrorSeverity.Critical, "3.8.0");
    public final static ApiErrorEnum MandatoryCDFNotSpecified = new ApiErrorEnum("236",
        "The Mandatory Client Defined Field is not specified.", ApiErrorSeverity.Critical, "3.8.0");

    /**
     * Codes jump to "300" here. Gaps between codes are allowed because registration only checks
     * whether a key is already present.
     */
    public final static ApiErrorEnum PrimeBrokerLegalEntityAsCounterParty = new ApiErrorEnum("300",
        "Prime Broker legal entity can not be the counter party", ApiErrorSeverity.Critical, "3.6.0");
    /**
     * "301" refuses enrichment of a confirmed trade. "7028" later refuses enrichment when the
     * trade has a clear status.
     */
    public final static ApiErrorEnum CanNotEnrichConfirmedTrade = new ApiErrorEnum("301",
        "Can not enrich deal id for confirmed trade.", ApiErrorSeverity.Critical, "3.7.0");
    /**
     * "302" checks the format of an ISIN. "186" and "187" above check what the ISIN resolves to,
     * and "8021" below requires one to be given.
     */
    public final static ApiErrorEnum InvalidISINFormate = new ApiErrorEnum("302",
        "ISIN provided is not in correct format.", ApiErrorSeverity.Critical, "3.7.0");
    /**
     * Codes "303" to "306" all have Warning severity, in contrast with the Critical entries before
     * and after them.
     */
    public final static ApiErrorEnum InvalidNoneStandardSchedTermDate = new ApiErrorEnum("303",
        "Invalid non standard schedule termination date.", ApiErrorSeverity.Warning, "3.7.0");

    public final static ApiErrorEnum MissingEntityName = new ApiErrorEnum("304",
        "Missing Entity Name for the alleged single name deal.", ApiErrorSeverity.Warning, "3.7.0");

    public final static ApiErrorEnum MissingTransactionType = new ApiErrorEnum("305",
        "Missing Transaction Type for the alleged non-RED single name deal.", ApiErrorSeverity.Warning, "3.7.0");

    public final static ApiErrorEnum TransactionTypeCanNotBeSpecified = new ApiErrorEnum("306",
        "Transaction type cannot be specified for a credit that appears in RED.", ApiErrorSeverity.Warning, "3.7.0");

    /**
     * Codes "307" to "311" cover institutions and legal entities that are missing, unknown or of
     * the wrong type. All are Critical.
     */
    public final static ApiErrorEnum MissingInstitution = new ApiErrorEnum("307",
            "A required institution has not been provided.", ApiErrorSeverity.Critical, "3.7.0");
    public final static ApiErrorEnum UnknownInstitution = new ApiErrorEnum("308",
            "A provided institution is not known by the system.", ApiErrorSeverity.Critical, "3.7.0");
    public final static ApiErrorEnum IncorrectInstitutionType = new ApiErrorEnum("309",
            "A provided institution is of the wrong type.", ApiErrorSeverity.Critical, "3.7.0");
    public final static ApiErrorEnum MissingLegalEntity = new ApiErrorEnum("310",
            "A required legal entity has not been provided.", ApiErrorSeverity.Critical, "3.7.0");
    public final static ApiErrorEnum UnknownLegalEntity = new ApiErrorEnum("311",
            "A provided legal entity has is not known by the system.", ApiErrorSeverity.Critical, "3.7.0");
    /**
     * "312" and "313" apply when the caller is the remaining party. Each names one field that such
     * a caller must leave unset.
     */
    public final static ApiErrorEnum CanNotSpecifyRemainingPartyTwo = new ApiErrorEnum("312",
        "If you are the remaining party, You Can Not Specify Remaining Party Two.", ApiErrorSeverity.Critical, "3.8.0");
    public final static ApiErrorEnum CanNotSpecifyTransferee = new ApiErrorEnum("313",
        "If You Are The Remaining Party, You Can Not Specify Transferee.", ApiErrorSeverity.Critical, "3.8.0");

    public final static ApiErrorEnum TerminationSpreadTooBig = new ApiErrorEnum("314",
        "The Termination spread can not be greater than 9999.", ApiErrorSeverity.Critical, "3.8.0");
    public final static ApiErrorEnum InternalNovationWithPbNotSupported = new ApiErrorEnum("315",
        "Internal novation with prime broker is not supported.", ApiErrorSeverity.Critical, "3.8.0");

    /**
     * "316" is the first entry tagged "4.0.0". The following entries mix that version with
     * "4.1.1", "4.0.1" and "4.2.7".
     */
    public final static ApiErrorEnum InvalidDealState = new ApiErrorEnum("316",
        "Deal is not in a valid state for the current action.", ApiErrorSeverity.Critical, "4.0.0");

    /**
     * "317" and "318" are Fatal, and so is "321" a few lines below. The rest of this run is
     * Critical.
     */
    public final static ApiErrorEnum TransactionForDeal = new ApiErrorEnum("317", "There is transaction for this deal",
        ApiErrorSeverity.Fatal, "4.0.0");

    public final static ApiErrorEnum InvalidDtccNumber = new ApiErrorEnum("318", "Invalid DTCC number",
        ApiErrorSeverity.Fatal, "4.0.0");
    public final static ApiErrorEnum InvalidTransactionType = new ApiErrorEnum("319", "The ISDA Transaction Type is invalid",
        ApiErrorSeverity.Critical, "4.1.1");
    public final static ApiErrorEnum InvalidUpfrontPoints = new ApiErrorEnum("320", "The Upfront Points is invalid",
        ApiErrorSeverity.Critical, "4.1.1");
    /**
     * "321" carries "4.0.0" although it is declared after entries tagged "4.1.1". Declaration
     * order and version strings are independent of each other.
     */
    public final static ApiErrorEnum NotADtccPosition = new ApiErrorEnum("321", "The deal is not a DTCC position",
        ApiErrorSeverity.Fatal, "4.0.0");
    public final static ApiErrorEnum TerminationPriceTooBig = new ApiErrorEnum("322", "Termination price is too large",
        ApiErrorSeverity.Critical, "4.0.1");
    /**
     * "323" is the last three-digit code in the 300s block. The next group uses codes counting
     * down from "999".
     */
    public final static ApiErrorEnum UnknownTransferorLegalEntity = new ApiErrorEnum("323",
        "Unknown transferor legal entity short name", ApiErrorSeverity.Critical, "4.2.7");


    /**
     * The codes in the 990s count down from "999" to "994". Each message for "999" and "998" is
     * built from two literals joined into one string.
     */
    public final static ApiErrorEnum NoSNRefInfoInFpml = new ApiErrorEnum("999",
            "Cannot construct Single Name Terms Object - Missing Single Name "
            + "Reference Information in FpML.", ApiErrorSeverity.Critical, "3.1.0");

    public final static ApiErrorEnum NoIndexRefInfoInFpml = new ApiErrorEnum("998",
            "Cannot construct Index Name Terms Object - Missing Index Reference "
            + "Information in FpML.", ApiErrorSeverity.Critical, "3.1.0");

    /**
     * "997" reports an FpML schema validation failure, and "994" below reports the CdsML
     * equivalent under a different version string.
     */
    public final static ApiErrorEnum FpmlValidationFailed = new ApiErrorEnum("997",
            "FpML Schema validation failed.", ApiErrorSeverity.Critical, "3.1.0");

    public final static ApiErrorEnum IllegalHrefInFpml = new ApiErrorEnum("996",
            "Illegal HREF in Fpml.", ApiErrorSeverity.Critical, "3.1.0");

    /**
     * The spelling of the field name has no effect on lookup, because "995" is the key. The
     * message refers to unmarshalling.
     */
    public final static ApiErrorEnum MarshalExceptionl = new ApiErrorEnum("995",
            "Error unmarshalling Fpml.", ApiErrorSeverity.Critical, "3.1.0");

    public final static ApiErrorEnum CdsmlValidationFailed = new ApiErrorEnum("994",
        "CdsML Schema validation failed.", ApiErrorSeverity.Critical, "4.3.0");


    /**
     * Four-digit codes start at "2000". The keys are compared as whole strings, so they never
     * collide with the shorter codes above.
     */
    public final static ApiErrorEnum IBDDealExists = new ApiErrorEnum("2000",
            "IDB Deal already exists.", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum ProductTypeNotSupported = new ApiErrorEnum("2001",
            "Unsupported ProductType", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidSeniority = new ApiErrorEnum("2002",
            "Invalid Credit Seniority.", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidBrokerConfirmationCode = new ApiErrorEnum("2003",
            "Invalid Broker Confirmation Code.", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidBrokerFee = new ApiErrorEnum("2004",
            "Invalid Broker Fee.", ApiErrorSeverity.Critical, "3.1.0");
    public final static ApiErrorEnum InvalidTradeLocation = new ApiErrorEnum("2005",
            "Invalid Trade Location.", ApiErrorSeverity.Critical, "3.1.0");
    /**
     * "2006" to "2008" carry "3.5.0" and cover updating or cancelling an IDB deal: no deal, party
     * institution changes and a missing cancel reason.
     */
    public final static ApiErrorEnum NoIDBDealExists = new ApiErrorEnum("2006",
            "No IDB deal exist to be updated or cancelled", ApiErrorSeverity.Critical, "3.5.0");
    public final static ApiErrorEnum CanNotUpdateInstitution = new ApiErrorEnum("2007",
            "IDB deal party institution can not be updated", ApiErrorSeverity.Critical, "3.5.0");
    public final static ApiErrorEnum MissingCancelReason = new ApiErrorEnum("2008",
            "Missing cancel reason when attempting to cancel deal", ApiErrorSeverity.Critical, "3.5.0");
    /**
     * "2009" and "2010" carry the versions "4.1.2" and "5.2.7", even though they sit in the same
     * numeric block as the "3.1.0" entries.
     */
    public final static ApiErrorEnum CanNotUpdateBondDeal = new ApiErrorEnum("2009",
            "The BondTerms does not match the existing deal.", ApiErrorSeverity.Critical, "4.1.2");
    /**
     * The double space inside this message is part of the literal passed to the constructor, and
     * it is kept as given.
     */
    public final static ApiErrorEnum MissingBondType = new ApiErrorEnum("2010",
            "Missing the  mandatory Bond type field", ApiErrorSeverity.Critical, "5.2.7");
    /**
     * The argument for "2011" wraps over three lines. Its message lists three conditions joined by
     * "or", any of which blocks the cancel.
     */
    public final static ApiErrorEnum UnableToCancelDeal = new ApiErrorEnum("2011",
        "Unable to cancel deal since it has been sent for registration or is confirmed or is intermediated",
         ApiErrorSeverity.Critical, "5.6.0");
    /**
     * "2012" and "2013" report that no default account was found for the buyer and for the seller
     * respectively.
     */
    public final static ApiErrorEnum MissingBuyerDefaultAccount = new ApiErrorEnum("2012",
         "Unable to find default account for buyer", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum MissingSellerDefaultAccount = new ApiErrorEnum("2013",
         "Unable to find default account for seller", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum BondTypeNotSupported = new ApiErrorEnum("2014",
        "Bond Type not supported", ApiErrorSeverity.Critical, "5.6.0");

    /**
     * The codes "3001" to "3008" carry "3.4.0" and deal with source references and referenced
     * deals.
     */
    public final static ApiErrorEnum InvalidSource = new ApiErrorEnum("3001",
            "Invalid Source", ApiErrorSeverity.Critical, "3.4.0");
    public final static ApiErrorEnum InvalidSourceDealId = new ApiErrorEnum("3002",
            "Invalid Source Deal Id", ApiErrorSeverity.Critical, "3.4.0");
    public final static ApiErrorEnum ReferencedDealDoesNotExist = new ApiErrorEnum("3003",
            "Referenced Deal Does Not Exist", ApiErrorSeverity.Critical, "3.4.0");
    public final static ApiErrorEnum IneligibleDealReference = new ApiErrorEnum("3004",
            "Referenced Deal is ineligible for this operation.", ApiErrorSeverity.Critical, "3.4.0");
    /**
     * The message "Cannot modify " ends with a space. A field name appended after getMessage
     * therefore completes the sentence, while the message on its own is incomplete.
     */
    public final static ApiErrorEnum CannotModifyField = new ApiErrorEnum("3005",
            "Cannot modify ", ApiErrorSeverity.Critical, "3.4.0");
    public final static ApiErrorEnum ConflictingDealReference = new ApiErrorEnum("3006",
            "The multiple references point to different deals.", ApiErrorSeverity.Critical, "3.4.0");
    public final static ApiErrorEnum NewDealAlreadyExists = new ApiErrorEnum("3007",
            "New Deal already exists for the referenced Id", ApiErrorSeverity.Critical, "3.4.0");
    /**
     * Two spaces follow the = here; they are only layout. Code "3008" is Critical.
     */
    public final static ApiErrorEnum InvalidTransactionForBrokeredDeal =  new ApiErrorEnum("3008",
            "Attempted Transaction is invalid for a Brokered Deal that hasn't yet been affirmed as a New Deal",
            ApiErrorSeverity.Critical, "3.4.0");

    /**
     * "3009" to "3011" use two-part version strings such as "3.5" and "3.6". They are stored
     * unchanged, like the three-part ones.
     */
    public final static ApiErrorEnum IAcanNotSubmitToNoneCnosParty = new ApiErrorEnum("3009",
            "IA can not Submit to non CNOS counterparty", ApiErrorSeverity.Critical, "3.5");
    public final static ApiErrorEnum InvalidBrokerLE = new ApiErrorEnum("3010",
            "The broker legal entity is not valid for the deal's broker", ApiErrorSeverity.Critical, "3.6");
    public final static ApiErrorEnum IAcanNotReSubmit = new ApiErrorEnum("3011",
            "IA can not Re-Submit CNOS trade.", ApiErrorSeverity.Critical, "3.5");
    /**
     * "4000" begins a run up to "4012" with versions "3.6" and "3.7". Every entry in the run is
     * Critical.
     */
    public final static ApiErrorEnum InvalidFilterCriteria = new ApiErrorEnum("4000",
            "Invalid filter criteria", ApiErrorSeverity.Critical, "3.6");

    /**
     * "4001" and "4002" reject zero amounts. The earlier "143" and "151" reject amounts below
     * zero, so a caller picks the code that matches the bound that failed.
     */
    public final static ApiErrorEnum TerminationAmountIsZero = new ApiErrorEnum("4001",
            "Termination amount is zero", ApiErrorSeverity.Critical, "3.6");
    public final static ApiErrorEnum NovationAmountIsZero = new ApiErrorEnum("4002",
            "Novation amount is zero", ApiErrorSeverity.Critical, "3.6");

    /**
     * Allocation strategy codes run from "4003" to "4012": duplicates, percentage bounds, legal
     * entity problems and the strategy name.
     */
    public final static ApiErrorEnum AllocationStrategyAlreadyExists = new ApiErrorEnum("4003",
            "Allocation Strategy already exists for this institution", ApiErrorSeverity.Critical, "3.7");
    public final static ApiErrorEnum AllocationPercentageMustBeGreaterThanZero = new ApiErrorEnum("4004",
            "Allocation Percentage less than zero", ApiErrorSeverity.Critical, "3.7");
    /**
     * The limits in "4004" to "4006" (a lower bound of zero, an upper bound of 100 and a required
     * total of 100) are written only into the messages.
     */
    public final static ApiErrorEnum AllocationPercentageMustNotBeGreaterThanHundred = new ApiErrorEnum("4005",
            "Allocation Percentage must not be greater than 100", ApiErrorSeverity.Critical, "3.7");
    public final static ApiErrorEnum AllocationPercentagesTotalInvalid = new ApiErrorEnum("4006",
            "Allocation Percentages must add up to 100", ApiErrorSeverity.Critical, "3.7");

    /**
     * "4007" to "4009" cover an invalid, duplicate or inactive legal entity, each with its own
     * key.
     */
    public final static ApiErrorEnum InvalidLegalEntity = new ApiErrorEnum("4007",
            "Invalid legal entity short name", ApiErrorSeverity.Critical, "3.7");

    public final static ApiErrorEnum DuplicateLegalEntity = new ApiErrorEnum("4008",
            "Duplicate legal entity is not allowed", ApiErrorSeverity.Critical, "3.7");

    public final static ApiErrorEnum InactiveLegalEntity = new ApiErrorEnum("4009",
            "Inactive legal entity", ApiErrorSeverity.Critical, "3.7");

    public final static ApiErrorEnum AllocationStrategyDoesNotExist = new ApiErrorEnum("4010",
            "Allocation Strategy does not exist on T-Zero", ApiErrorSeverity.Critical, "3.7");
    public final static ApiErrorEnum MissingStrategyName = new ApiErrorEnum("4011",
            "Missing Strategy Name.", ApiErrorSeverity.Critical, "3.7");

    /**
     * The 30-character limit in "4012" appears only in the message. A change to the real limit
     * elsewhere needs this text edited as well.
     */
    public final static ApiErrorEnum StrategyNameIsTooLong = new ApiErrorEnum("4012",
            "Strategy name cannot exceed 30 characters.", ApiErrorSeverity.Critical, "3.7");
    /**
     * The message for "5006" ends with a colon and a space, like "006", so appended detail reads
     * as its continuation.
     */
    public final static ApiErrorEnum ErrorProcessingAutoAffirmRequest = new ApiErrorEnum("5006",
            "Error processing AutoAffirm request: ", ApiErrorSeverity.Critical, "3.8.0");
    /**
     * "5007" to "5009" concern grouping by block: the grouping itself, the aggregate notional and
     * the aggregate leg count. Each message is joined from two literals.
     */
    public final static ApiErrorEnum BlockSubmissionCannotGroup = new ApiErrorEnum("5007",
            "The Auto Affirm submission matches an existing Block Id, however it cannot be grouped with existing"
            + " submissions.", ApiErrorSeverity.Critical, "3.8.0");
    public final static ApiErrorEnum BlockSubmissionExceedsBlockNotional = new ApiErrorEnum("5008",
            "The Auto Affirm submission causes aggregate notional to exceed specified Block Notional.",
              ApiErrorSeverity.Critical, "3.8.0");
    public final static ApiErrorEnum BlockSubmissionExceedsLegCount = new ApiErrorEnum("5009",
            "The Auto Affirm submission causes aggregate leg count to exceed specified Leg Count.",
              ApiErrorSeverity.Critical, "3.8.0");
    /**
     * "5010" is Critical, while the four codes after it switch to Fatal.
     */
    public final static ApiErrorEnum NonexistentAutoAffirm = new ApiErrorEnum("5010",
            "No Auto Affirm submission exists for the query terms specified.",
              ApiErrorSeverity.Critical, "3.8.0");
    /**
     * Codes "5011" to "5014" are Fatal. Their messages are short, and callers add no detail
     * through this class.
     */
    public final static ApiErrorEnum MustSpecifyDealTerms = new ApiErrorEnum("5011",
            "Must specify Deal Terms, Deal ID, or Ref ID.",
              ApiErrorSeverity.Fatal, "3.8.0");
    public final static ApiErrorEnum CannotRecall = new ApiErrorEnum("5012",
            "Cannot Recall.",
              ApiErrorSeverity.Fatal, "3.8.0");
    public final static ApiErrorEnum CannotSubmit = new ApiErrorEnum("5013",
            "Cannot Submit.",
              ApiErrorSeverity.Fatal, "3.8.0");
    public final static ApiErrorEnum MissingBlockId = new ApiErrorEnum("5014",
            "Block ID is null.",
              ApiErrorSeverity.Fatal, "3.8.0");
    /**
     * "5015" and "5016" compare a value on a new submission with the value on earlier submissions
     * that share the same Block ID: block notional for one, leg count for the other.
     */
    public final static ApiErrorEnum BlockNotionalDoesNotMatchExisting = new ApiErrorEnum("5015",
            "The Block Notional provided on the New Deal Auto Affirm submission does not match "
            + "the Block Notional on prior submissions with the same Block ID.",
              ApiErrorSeverity.Critical, "3.8.0");

    /**
     * "5100" is declared between "5015" and "5016". It is Fatal and tagged "3.9.0", while its
     * neighbours carry "3.8.0".
     */
    public final static ApiErrorEnum WrongSeniority = new ApiErrorEnum("5100",
            "Attempting to set a wrong seniority on a trade.",
            ApiErrorSeverity.Fatal, "3.9.0");

    public final static ApiErrorEnum LegCountDoesNotMatchExisting = new ApiErrorEnum("5016",
            "The Leg Count provided on the New Deal Auto Affirm submission does not match"
            + " the Leg Count on prior submissions with the same Block ID.",
              ApiErrorSeverity.Critical, "3.8.0");
    public final static ApiErrorEnum MissingAutoAffirmType = new ApiErrorEnum("5017",
            "AutoAffirmType is required on this type of submission.",
              ApiErrorSeverity.Critical, "3.8.0");

    /**
     * "5018" is tagged "3.8.4", unlike the "3.8.0" entries around it.
     */
    public final static ApiErrorEnum MissingNovationDate = new ApiErrorEnum("5018",
            "Novation Date is required on this type of submission.",
            ApiErrorSeverity.Critical, "3.8.4");

    /**
     * "50188" has five digits in a run of four-digit codes. As a string it is distinct from
     * "5018", so both keys register without a clash.
     */
    public final static ApiErrorEnum MissingDesignatedPriority = new ApiErrorEnum("50188",
        "Missing Designated Priority in LCDSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    /**
     * Codes "5019" to "5021" and "50188" above report missing LCDSTerms fields, all Critical with
     * version "3.9.0".
     */
    public final static ApiErrorEnum MissingBloombergId = new ApiErrorEnum("5019",
        "Missing Bloomberg Id in LCDSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    public final static ApiErrorEnum MissingFacilityType = new ApiErrorEnum("5020",
        "Missing Facility Type in LCDSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    public final static ApiErrorEnum MissingCreditAgreementDate = new ApiErrorEnum("5021",
        "Missing Credit Agreement Date in LCDSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    /**
     * The ABSTerms codes run from "5022" to "5029" and continue with "5035" to "5038". The "5030"
     * to "5034" entries between them belong to a different set of fields.
     */
    public final static ApiErrorEnum MissingReferencePrice = new ApiErrorEnum("5022",
        "Missing Reference Price in ABSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    public final static ApiErrorEnum MissingDesignatedMaturity = new ApiErrorEnum("5023",
        "Missing Designated Maturity in ABSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    public final static ApiErrorEnum MissingLegalFinalMaturityDate = new ApiErrorEnum("5024",
        "Missing Legal Final Maturity Date in ABSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    public final static ApiErrorEnum MissingMortgageSector = new ApiErrorEnum("5025",
        "Missing Mortgage Sector in ABSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    public final static ApiErrorEnum WrongBusinessCenterType = new ApiErrorEnum("5026",
        "Wrong Business Center Type in ABSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    public final static ApiErrorEnum InvalidDesignatedMaturity = new ApiErrorEnum("5027",
        "Invalid Designated Maturity in ABSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    public final static ApiErrorEnum InvalidInterestShortfallCapBasis = new ApiErrorEnum("5028",
        "Invalid Interest Shortfall Cap Basis in ABSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    public final static ApiErrorEnum InvalidRateSource = new ApiErrorEnum("5029",
        "Invalid Rate Source in ABSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    /**
     * "5030" to "5034" carry "3.8.5", while the ABSTerms neighbours carry "3.9.0". The two sets
     * are interleaved by code but tagged independently.
     */
    public final static ApiErrorEnum MissingEventId = new ApiErrorEnum("5030",
        "Event Id is required on this type of submission.",  ApiErrorSeverity.Critical, "3.8.5");

    public final static ApiErrorEnum MissingEventDate = new ApiErrorEnum("5031",
        "Event Date is required on this type of submission.", ApiErrorSeverity.Critical, "3.8.5");

    public final static ApiErrorEnum MissingTerminatedDeal = new ApiErrorEnum("5032",
        "Terminated Deal Term(s) is required on this type of submission.", ApiErrorSeverity.Critical, "3.8.5");

    /**
     * The range of 0 to 1 in this message is text only. No value is checked here.
     */
    public final static ApiErrorEnum InvalidFixedRecoveryFactor = new ApiErrorEnum("5033",
        "Invalid Fixed Recovery Factor must be a value between 0 and 1",
        ApiErrorSeverity.Critical, "3.8.5");

    public final static ApiErrorEnum MissingTerminationFullOrPartial = new ApiErrorEnum("5034",
        "Missing Termination Full or Partial Enumeration", ApiErrorSeverity.Critical, "3.8.5");

    public final static ApiErrorEnum MissingBusinessCenters = new ApiErrorEnum("5035",
        "Missing Business Centers in ABSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    public final static ApiErrorEnum InvalidReferencePrice = new ApiErrorEnum("5036",
        "Invalid Reference Price in ABSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    /**
     * The field name for "5037" speaks of Original Principal Amount, while the message says
     * Original Price. Callers see only the message.
     */
    public final static ApiErrorEnum InvalidOriginalPrincipalAmount = new ApiErrorEnum("5037",
        "Invalid Original Price in ABSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    public final static ApiErrorEnum InvalidInitialFactor = new ApiErrorEnum("5038",
        "Invalid Initial Factor in ABSTerms.", ApiErrorSeverity.Critical, "3.9.0");

    /**
     * "5039" returns to "3.8.5", and its message covers both a missing and an invalid Deal Type
     * with one code.
     */
    public final static ApiErrorEnum InvalidDealType = new ApiErrorEnum("5039",
        "Missing or Invalid Deal Type Enum.",  ApiErrorSeverity.Critical, "3.8.5");

    /**
     * Codes "5040" to "5042" are Fatal and cover the Super Block ID and the Submission Ref Id.
     */
    public final static ApiErrorEnum SuperBlockIdIsTooLong = new ApiErrorEnum("5040",
        "The Super Block ID exceeds the maximum length.", ApiErrorSeverity.Fatal, "3.8.0");

    public final static ApiErrorEnum MissingSubmissionRefId = new ApiErrorEnum("5041",
        "The Submission Ref Id is missing.", ApiErrorSeverity.Fatal, "4.0.0");

    /**
     * The 40-character limit is stated in the text only. "5044" repeats the same figure for the
     * Block Submission Ref Id.
     */
    public final static ApiErrorEnum SubmissionRefIdTooLong = new ApiErrorEnum("5042",
        "The Submission Ref Id can be no more than 40 characters.", ApiErrorSeverity.Fatal, "4.0.0");

    public final static ApiErrorEnum AmendedDealIsEqualToTheOriginalDeal = new ApiErrorEnum("5043",
        "Amended Deal details are equal to the original Deal details, there is no change.",
        ApiErrorSeverity.Critical, "4.1.1");

    public final static ApiErrorEnum BlockSubmissionRefIdTooLong = new ApiErrorEnum("5044",
            "The Block Submission Ref Id can be no more than 40 characters.",
            ApiErrorSeverity.Critical, "4.3");
    /**
     * "5045" and "5046" state strict upper bounds of 1000000 and 10000 as text. Nothing in this
     * class compares values against them.
     */
    public final static ApiErrorEnum BlockNotionalTooLarge = new ApiErrorEnum("5045",
            "The Block Notional must be less than 1000000.",
            ApiErrorSeverity.Critical, "4.3");
    public final static ApiErrorEnum LegCountTooLarge = new ApiErrorEnum("5046",
            "The Block Leg count must be less than 10000.",
            ApiErrorSeverity.Critical, "4.3");

    /**
     * The message for "6003" quotes field names such as myExistingLegalEntity exactly as written.
     * It is joined from two literals.
     */
    public final static ApiErrorEnum DealNotMatched = new ApiErrorEnum("6003",
        "Deal specified by the myExistingLegalEntity and myExistingDealId does not match the "
        + "deal specified by the utran.",
                ApiErrorSeverity.Critical, "4.0.0");

    public final static ApiErrorEnum CannotResubmitOnCompleted = new ApiErrorEnum("6004",
        "This submission is COMPLETED and cannot be resubmitted.",
                ApiErrorSeverity.Critical, "4.0.0");

    /**
     * Amend codes from "7004" to "7011" carry "4.2.0" and cover changes to the deal reference and
     * the prime broker, duplicate amends and submission types.
     */
    public final static ApiErrorEnum CannotAmendDealRef = new ApiErrorEnum("7004",
        "Deal reference cannot change for an Amend to affirmed deal",
                ApiErrorSeverity.Critical, "4.2.0");

    public final static ApiErrorEnum SameAsExistingAmend = new ApiErrorEnum("7005",
        "Amend terms are the same as existing alleged amend transaction",
                ApiErrorSeverity.Critical, "4.2.0");

    public final static ApiErrorEnum CannotAmendPrimeBroker = new ApiErrorEnum("7006",
        "Prime broker cannot change for an Amend to affirmed deal",
                ApiErrorSeverity.Critical, "4.2.0");

    public final static ApiErrorEnum NewDealAmendFailed = new ApiErrorEnum("7008",
        "New deal submission for amend failed",
                ApiErrorSeverity.Critical, "4.2.0");

    /**
     * "7009" is the only Fatal code in the "7004" to "7011" run.
     */
    public final static ApiErrorEnum MissingTradeRef = new ApiErrorEnum("7009",
        "The trade reference is missing.", ApiErrorSeverity.Fatal, "4.2.0");

    public final static ApiErrorEnum AllegedTransactionExists = new ApiErrorEnum("7010",
        "Alleged post-trade transactions exist.",
                ApiErrorSeverity.Critical, "4.2.0");

    public final static ApiErrorEnum CanNotChangeSubmissionType = new ApiErrorEnum("7011",
        "Submission reference id is associated with an existing submission with different type.",
                ApiErrorSeverity.Critical, "4.2.0");

    /**
     * "7012" to "7015" carry "4.2.5" and cover LCDS terms checks: the secured list, the tranche
     * band, an investment grade rating and the entity.
     */
    public final static ApiErrorEnum SecuredListApplicableNotStandard = new ApiErrorEnum("7012",
        "Secured List Applicable field for lcds terms is not standard.",
                ApiErrorSeverity.Critical, "4.2.5");

    public final static ApiErrorEnum InvalidTrancheBand = new ApiErrorEnum("7013",
        "Invalid Attachment and Exhaustion Points.",
                ApiErrorSeverity.Critical, "4.2.5");

    public final static ApiErrorEnum IGRequired = new ApiErrorEnum("7014",
        "Investment grade rating required.",
                ApiErrorSeverity.Critical, "4.2.5");

    public final static ApiErrorEnum EntityNotNorthAmerica = new ApiErrorEnum("7015",
        "Entity for lcds terms is not standard.",
                ApiErrorSeverity.Critical, "4.2.5");

    /**
     * "7016" is Fatal, unlike the Critical codes next to it.
     */
    public final static ApiErrorEnum ExistingDealIsLiveForSubmission = new ApiErrorEnum("7016",
        "There is an existing live deal for the corresponding deal ref and legal entity.",
                ApiErrorSeverity.Fatal, "4.3.0");

    public final static ApiErrorEnum TermsNotEligibleForClearing = new ApiErrorEnum("7017",
        "Terms not eligible for clearing.",
                ApiErrorSeverity.Critical, "4.3.0");

    public final static ApiErrorEnum NotDcmTransaction = new ApiErrorEnum("7018",
        "The transaction is not for DCM.",
                ApiErrorSeverity.Critical, "4.3.0");
    /**
     * "7019" and "7020" report too many and too few of the same pair of roles, DCM or FCM. Callers
     * choose by count.
     */
    public final static ApiErrorEnum MultipleXcmFound = new ApiErrorEnum("7019",
        "More than one DCM or FCM was specified.",
                ApiErrorSeverity.Critical, "4.3.0");
    public final static ApiErrorEnum NoXcmFound = new ApiErrorEnum("7020",
        "No DCM or FCM was specified.",
                ApiErrorSeverity.Critical, "4.3.0");
    public final static ApiErrorEnum PostTradeTransactionOnDcmTrade = new ApiErrorEnum("7022",
        "No PostTradeTransaction is allowed On Dcm Trade.",
                ApiErrorSeverity.Critical, "4.3.0");

    /**
     * "7023" and "7024" are separate invalid-legal-entity codes for the clearing house and the
     * DCM. "20020" covers the FCM case.
     */
    public final static ApiErrorEnum InvalidClearingHouseLegalEntity = new ApiErrorEnum("7023",
        "Invalid Clearing House Legal Entity",
                ApiErrorSeverity.Critical, "4.3.0");

    public final static ApiErrorEnum InvalidDcmLegalEntity = new ApiErrorEnum("7024",
        "Invalid DCM Legal Entity",
                ApiErrorSeverity.Critical, "4.3.0");

    public final static ApiErrorEnum ClearingParticipantNotEligible = new ApiErrorEnum("7025",
        "Participant is not eligible for clearing house",
                ApiErrorSeverity.Critical, "4.3.0");
    public final static ApiErrorEnum AllegeFromCnosException = new ApiErrorEnum("7026",
        "Request is from a CNOS party.",
                ApiErrorSeverity.Critical, "4.3.0");
    public final static ApiErrorEnum ClearingCycleClosed = new ApiErrorEnum("7027",
        "Clearing cycle closed",
                ApiErrorSeverity.Critical, "4.3.0");
    public final static ApiErrorEnum CanNotEnrichTradeWithClearStatus = new ApiErrorEnum("7028",
        "Can not enrich deal for trade with clear status.",
                ApiErrorSeverity.Critical, "4.3.0");
    public final static ApiErrorEnum InvalidDeskId = new ApiErrorEnum("7029",
        "Invalid Desk ID",
                ApiErrorSeverity.Critical, "4.3.0");
    /**
     * "7030" is tagged "4.3.8". "7031" and "7032" use two-part versions, "4.4" and "4.5".
     */
    public final static ApiErrorEnum InvalidTradeDate = new ApiErrorEnum("7030",
        "Invalid Trade Date",
                ApiErrorSeverity.Critical, "4.3.8");
    public final static ApiErrorEnum NotEligibleForNetting = new ApiErrorEnum("7031",
        "Not Eligible For Netting.",
                ApiErrorSeverity.Critical, "4.4");
    public final static ApiErrorEnum NotEligibleForBackload = new ApiErrorEnum("7032",
        "Not Eligible for DCM Backload.",
                ApiErrorSeverity.Critical, "4.5");

    /**
     * From "8000" the codes mostly step by ten. "8021", "8181" and "8182" fall between steps, and
     * "8099" is declared out of order.
     */
    public final static ApiErrorEnum NovationTradeDateAlreadyExpired = new ApiErrorEnum("8000",
        "Novation expiry time has already passed.",
                ApiErrorSeverity.Critical, "4.6");

    public final static ApiErrorEnum NovationLegCheckFailed = new ApiErrorEnum("8010",
        "Novation Leg Check Failed.",
                ApiErrorSeverity.Critical, "4.6");

    public final static ApiErrorEnum InvalidEnrichDealData = new ApiErrorEnum("8020",
        "Invalid Enrich Deal Data.",
                ApiErrorSeverity.Critical, "4.6");

    public final static ApiErrorEnum MissingISIN = new ApiErrorEnum("8021",
        "ISIN must be specified.",
                ApiErrorSeverity.Critical, "4.6");

    public final static ApiErrorEnum InvalidIndexSeries = new ApiErrorEnum("8030",
        "Invalid Index Series.",
                ApiErrorSeverity.Critical, "4.6.2");

    public final static ApiErrorEnum NovateMaturedTrade = new ApiErrorEnum("8040",
        "Matured trade cannot be novated.",
                ApiErrorSeverity.Critical, "4.6.7");
    /**
     * "8050" and "8060" carry the versions "4.6.7" and "4.8.0". Every code in the 8000s is
     * Critical.
     */
    public final static ApiErrorEnum DeemedError = new ApiErrorEnum("8050",
        "Error deeming transaction",
                ApiErrorSeverity.Critical, "4.6.7");

    public final static ApiErrorEnum IneligibleForAffirmEqualsC = new ApiErrorEnum("8060",
            "The transaction is ineligible for A=C operations.", ApiErrorSeverity.Critical, "4.8.0");

    public final static ApiErrorEnum ClearingNotSupported = new ApiErrorEnum("8070",
            "Clearing is not supported in this operation.", ApiErrorSeverity.Critical, "4.8.0");
    public final static ApiErrorEnum InvalidTradeId = new ApiErrorEnum("8080",
        "Your trade id is mandatory.", ApiErrorSeverity.Critical, "4.8.0");
    public final static ApiErrorEnum AffirmEqualsCSubmissionExpired = new ApiErrorEnum("8090",
        "This D2D A=C submission has expired.", ApiErrorSeverity.Critical, "4.8.0");
    /**
     * "8100" is the first "4.8.5" entry. That version runs until "8182".
     */
    public final static ApiErrorEnum AffirmEqualsClearedNotSupported = new ApiErrorEnum("8100",
        "Your clearing house is not live for Affirmed=Cleared.", ApiErrorSeverity.Critical, "4.8.5");
    /**
     * The message lists the two accepted recovery provision values. The list is text only, so it
     * has to be updated by hand if the accepted values change.
     */
    public final static ApiErrorEnum InvalidRecoveryProvision = new ApiErrorEnum("8110",
        "Invalid Recovery Provision. Possible values are: ISDA2010FixedRecovery and ISDA2011MarchRecoveryLock.",
        ApiErrorSeverity.Critical, "4.8.5");
    public final static ApiErrorEnum MissingRecoveryPrice = new ApiErrorEnum("8120",
        "Recovery Price is missing",
        ApiErrorSeverity.Critical, "4.8.5");
    /**
     * "8130" depends on one of the two values listed in "8110". The dependency exists only in the
     * message wording.
     */
    public final static ApiErrorEnum FixedSettlementFieldRequired = new ApiErrorEnum("8130",
        "Fixed Settlement Field is required for ISDA2011MarchRecoveryLock", ApiErrorSeverity.Critical, "4.8.5");
    public final static ApiErrorEnum InvalidRelatedTransactionId = new ApiErrorEnum("8140",
        "You specified an invalid related transaction id.",
        ApiErrorSeverity.Critical, "4.8.5");
    public final static ApiErrorEnum InvalidFeeAmount = new ApiErrorEnum("8150",
        "The fee amount is invalid.",
        ApiErrorSeverity.Critical, "4.8.5");
    public final static ApiErrorEnum InvalidNovationDate = new ApiErrorEnum("8160",
        "The novation date is invalid.", ApiErrorSeverity.Critical, "4.8.5");
    public final static ApiErrorEnum InvalidPaymentDate = new ApiErrorEnum("8170",
        "The payment date is invalid.", ApiErrorSeverity.Critical, "4.8.5");
    public final static ApiErrorEnum InvalidPaymentCurrency = new ApiErrorEnum("8180",
        "The payment currency is invalid.",
        ApiErrorSeverity.Critical, "4.8.5");
    /**
     * "8181" and "8182" are numbered between steps of ten and describe the fee payer rule for
     * novation and for buyer or seller.
     */
    public final static ApiErrorEnum InvalidNovationFeePayerInstitution = new ApiErrorEnum("8181",
        "Fee payer legal entity is neither from Transferee or Transferor institution",
        ApiErrorSeverity.Critical, "4.8.5");
    public final static ApiErrorEnum InvalidFeePayer = new ApiErrorEnum("8182",
        "Fee payer is neither the Buyer or Seller",
        ApiErrorSeverity.Critical, "4.8.5");
    /**
     * "8099" is declared after "8182". Source order does not need to follow numeric order, because
     * the map is keyed by code.
     */
    public final static ApiErrorEnum InvalidBlockId = new ApiErrorEnum("8099",
        "The block ref id in invalid in the terms.", ApiErrorSeverity.Critical, "4.9");
    /**
     * The block novation codes run from "9000" to "9090" and then from "10000" to "10030", all
     * tagged "4.9" and all Critical.
     */
    public final static ApiErrorEnum InvalidLegCount = new ApiErrorEnum("9000",
        "The Leg count in invalid in the terms.", ApiErrorSeverity.Critical, "4.9");
    public final static ApiErrorEnum BlockIdNotAllowed = new ApiErrorEnum("9010",
        "Block id is not allowed in individual novation.", ApiErrorSeverity.Critical, "4.9");
    public final static ApiErrorEnum LegCountNotAllowed = new ApiErrorEnum("9020",
        "Leg Count is not allowed in individual novation.", ApiErrorSeverity.Critical, "4.9");
    public final static ApiErrorEnum BlockNovationOnNonPBTrade = new ApiErrorEnum("9030",
        "Block novation can only be applied on prime brokered deals.", ApiErrorSeverity.Critical, "4.9");
    public final static ApiErrorEnum BlockNovationIaNotAllocator = new ApiErrorEnum("9040",
        "Transferor must be configured as an allocator for Block novation.", ApiErrorSeverity.Critical, "4.9");
    public final static ApiErrorEnum BlockNovationOrNotLiveOnNcp = new ApiErrorEnum("9050",
        "Prime broker must be configured as live on NCP for Block novation.", ApiErrorSeverity.Critical, "4.9");
    public final static ApiErrorEnum BlockTransactionEmptyTerms = new ApiErrorEnum("9060",
        "Terms collection is empty.", ApiErrorSeverity.Critical, "4.9");
    public final static ApiErrorEnum InvalidTransferee = new ApiErrorEnum("9070",
        "Invalid transferee legal entity short name", ApiErrorSeverity.Critical, "4.9");
    public final static ApiErrorEnum InvalidProduct = new ApiErrorEnum("9080",
        "Invalid product type for block novation", ApiErrorSeverity.Critical, "4.9");
    public final static ApiErrorEnum InvalidEffectiveDate = new ApiErrorEnum("9090",
        "Invalid Effective Date of IA-PB deal for block novation", ApiErrorSeverity.Critical, "4.9");
    /**
     * "10000" is a five-digit key. Keys are compared as whole strings, so it does not clash with
     * any shorter code.
     */
    public final static ApiErrorEnum InvalidScheduleTerminationDate = new ApiErrorEnum("10000",
        "Invalid Schedule Termination Date of IA-PB deal for block novation", ApiErrorSeverity.Critical, "4.9");
    public final static ApiErrorEnum InvalidNovationStyle = new ApiErrorEnum("10010",
        "Invalid novation style for block novation", ApiErrorSeverity.Critical, "4.9");
    public final static ApiErrorEnum ErrorOperationOnLegNovation = new ApiErrorEnum("10020",
        "Invalid operation on individual leg of block novation.", ApiErrorSeverity.Critical, "4.9");
    public final static ApiErrorEnum InputMissingChildTransactions = new ApiErrorEnum("10030",
        "Block operation does not include all the child transactions.", ApiErrorSeverity.Critical, "4.9");
    /**
     * From "20000" the codes are five digits long. The first group carries "5.0" and covers FCM
     * legal entities and FCM workflow limits.
     */
    public final static ApiErrorEnum InvalidFcmLegalEntityFacingBuyer = new ApiErrorEnum("20000",
        "Invalid FCM Legal Entity facing buyer", ApiErrorSeverity.Critical, "5.0");
    public final static ApiErrorEnum InvalidFcmLegalEntityFacingSeller = new ApiErrorEnum("20010",
        "Invalid FCM Legal Entity facing seller", ApiErrorSeverity.Critical, "5.0");
    public final static ApiErrorEnum InvalidFcmLegalEntity = new ApiErrorEnum("20020",
        "Invalid FCM Legal Entity", ApiErrorSeverity.Critical, "5.0");
    public final static ApiErrorEnum FundtoFundTransferonFCMTrade = new ApiErrorEnum("20030",
        "Fund to Fund transfers not supported for the FCM workflow.", ApiErrorSeverity.Critical, "5.0");
    public final static ApiErrorEnum AdHocNettingonFCMTrade = new ApiErrorEnum("20040",
        "Ad-Hoc Netting not supported for the FCM workflow.", ApiErrorSeverity.Critical, "5.0");
    public final static ApiErrorEnum MultiFundAllocationNotSupportedForFCM = new ApiErrorEnum("20050",
        "Multi-fund allocation not supported for FCM trades.", ApiErrorSeverity.Critical, "5.0");
    public final static ApiErrorEnum SelfClearingNotEntitled = new ApiErrorEnum("20060",
        "Party is not entitled to self clear FCM trades.", ApiErrorSeverity.Critical, "5.0");
    /**
     * The message for "20070" wraps onto its own source line, with severity and version on the
     * line after it.
     */
    public final static ApiErrorEnum NoCHfacingPosition = new ApiErrorEnum("20070",
        "CH facing position does not exist under the Institution of the primary Legal Entity.",
        ApiErrorSeverity.Critical, "5.0");
    public final static ApiErrorEnum NovationNotConfirmed = new ApiErrorEnum("20080",
        "Novation RP-EE deal is not confirmed, it is not eligible for clearing.",
        ApiErrorSeverity.Critical, "5.2.3");
    /**
     * "20090" to "20226" introduce versions "5.2.7", "5.3.0" and "5.4.0", covering the warehouse
     * TRI, Cetip, margin calculation size and regulatory reporting fields.
     */
    public final static ApiErrorEnum MissingWarehouseTRI = new ApiErrorEnum("20090",
        "Missing warehouse TRI.", ApiErrorSeverity.Critical, "5.2.7");
    public final static ApiErrorEnum MissingCetipBackOffice = new ApiErrorEnum("20200",
        "Missing Cetip Back Office.", ApiErrorSeverity.Critical, "5.3.0");
    public final static ApiErrorEnum MarginCalcLargeRequest = new ApiErrorEnum("20210",
        "Margin Calc Request Portfolio larger than supported", ApiErrorSeverity.Critical, "5.3.0");
    public final static ApiErrorEnum InvalidCetipAssociationCode = new ApiErrorEnum("20220",
        "Invalid Cetip Association", ApiErrorSeverity.Critical, "5.3.0");
    public final static ApiErrorEnum MissingRegReportingConfiguration = new ApiErrorEnum("20221",
        "Missing Regulatory Reporting Configuration", ApiErrorSeverity.Critical, "5.4.0");
    public final static ApiErrorEnum MissingUsi = new ApiErrorEnum("20222",
        "Missing USI", ApiErrorSeverity.Critical, "5.4.0");
    public final static ApiErrorEnum InvalidUsi = new ApiErrorEnum("20223",
        "Invalid USI", ApiErrorSeverity.Critical, "5.4.0");
    public final static ApiErrorEnum MissingRegReportingTerms = new ApiErrorEnum("20224",
        "Missing RegReportingTerms", ApiErrorSeverity.Critical, "5.4.0");
    public final static ApiErrorEnum InvalidUsiNameSpace = new ApiErrorEnum("20225",
        "Invalid USI Name Space", ApiErrorSeverity.Critical, "5.4.0");
    public final static ApiErrorEnum MissingRegReportingPrice = new ApiErrorEnum("20226",
        "Missing price information for Regulatory Reporting", ApiErrorSeverity.Critical, "5.4.0");
    /**
     * Account allocation and setup codes run from "20230" to "20246", all tagged "5.6.0".
     */
    public final static ApiErrorEnum CannotAllocateSameAccountBothSides = new ApiErrorEnum("20230",
        "Cannot allocate to the same account on both sides.", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum OnlyOneAccountOnEachSide = new ApiErrorEnum("20231",
        "You can only allocate to one account on each side.", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum ClientIdClientTypeAccount = new ApiErrorEnum("20232",
        "Client Id only allowed for Client type account.", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum LegalEntityNotSelected = new ApiErrorEnum("20233",
        "Make sure legal entities are correctly selected.", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum MissingBackOfficeLEMapping = new ApiErrorEnum("20234",
        "Missing Back Office LE Mapping", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum LegalEntityNotFound = new ApiErrorEnum("20235",
        "Could not find the Legal Entity.", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum ClearingHouseNotFound = new ApiErrorEnum("20236",
        "Could not find clearing house", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum ClearingParticipantNotFound = new ApiErrorEnum("20237",
        "Could not find clearing participant", ApiErrorSeverity.Critical, "5.6.0");
    /**
     * "20238" to "20245" each report one null field, with a message naming that field.
     */
    public final static ApiErrorEnum PositionTypeError = new ApiErrorEnum("20238",
        "Account Position Type is Null", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum PariticipantIdError = new ApiErrorEnum("20239",
        "Participant Id is Null", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum DTCCNumberError = new ApiErrorEnum("20240",
        "DTCC number is Null", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum ParticipantNumberError = new ApiErrorEnum("20241",
        "Participant Number is Null", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum ParticipantTypeError = new ApiErrorEnum("20242",
        "Participant type is Null", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum DeskError = new ApiErrorEnum("20243",
        "Desk is Null", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum StatusError = new ApiErrorEnum("20244",
        "Status is Null", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum AccountTypeError = new ApiErrorEnum("20245",
        "AccountType is Null", ApiErrorSeverity.Critical, "5.6.0");
    public final static ApiErrorEnum CouldNotProcessUpdateError = new ApiErrorEnum("20246",
        "Could not process update.", ApiErrorSeverity.Critical, "5.6.0");
    /**
     * "20248" and "20249" are Warning severity, and so are "20251" to "20255" below. Together they
     * form the only Warning run in the five-digit codes.
     */
    public final static ApiErrorEnum ExceedMaxInClause = new ApiErrorEnum("20248",
        "Exceeds the maximum number of parties that can be selected at a time."
        + " Please, revise your search Criteria.", ApiErrorSeverity.Warning, "5.6.5");
    public final static ApiErrorEnum NotPermittedToModifySubmission = new ApiErrorEnum("20249",
        "Not permitted to modify this submission", ApiErrorSeverity.Warning, "5.6.5");
    /**
     * From here several constants are declared static without final, so the field itself can be
     * reassigned. Reassigning it changes only what the field holds; the map still returns the
     * instance the constructor registered for "20251".
     */
    public static ApiErrorEnum ProductIsNotEligibleForMandatoryClearing = new ApiErrorEnum("20251",
            "Selected Product is not eligible for Mandatory Clearing",
                ApiErrorSeverity.Warning, "5.7");
    /**
     * Tagged "5.6.5" among "5.7" entries. The version string has no bearing on lookup or severity.
     */
    public static ApiErrorEnum MandatoryClearingButNoCHProvided = new ApiErrorEnum("20252",
        "Parties are marked for mandatory clearing but no clearing house was provided!",
                ApiErrorSeverity.Warning, "5.6.5");
    public static ApiErrorEnum CannotSetClearingHouse = new ApiErrorEnum("20253",
        "Cannot set clearing house",
                ApiErrorSeverity.Warning, "5.7");
    public static ApiErrorEnum CannotNovateEligibleForMandatoryClearing = new ApiErrorEnum("20254",
        "Cannot set clearing house",
                ApiErrorSeverity.Warning, "5.7");
    public static ApiErrorEnum AeqConfirmedNotSupportedForCCplusNovations = new ApiErrorEnum("20255",
        "A=Confirmed Not Supported for C=C+ Novations",
                ApiErrorSeverity.Warning, "5.7");
    /**
     * From "20256" this run switches back to Critical after the Warning entries from "20248" to
     * "20255".
     */
    public static ApiErrorEnum CCPRequiredButNotProvidedOnEEAffirm = new ApiErrorEnum("20256",
        "CCP is set as required but not provided on EE affirm",
                ApiErrorSeverity.Critical, "5.7");
    public static ApiErrorEnum TransfereeSetClearingHouseButIsNotLiveForAeqC = new ApiErrorEnum("20257",
        "Affirming EE is not live for A=C but has set clearing house",
                ApiErrorSeverity.Critical, "5.7");
    public static ApiErrorEnum COnlyNovationCannotBeAutoSubmitted = new ApiErrorEnum("20258",
        "C Only novation Cannot be auto submitted",
                ApiErrorSeverity.Critical, "5.7");
    /**
     * "20259" and "20260" carry "5.7.5" and cover institution mismatches, first for allocated
     * funds and then for desk setup.
     */
    public static ApiErrorEnum InstitutionMismatch = new ApiErrorEnum("20259",
        "Institution mismatched,all allocated funds should be within the same institution that the deal is alleged to",
                ApiErrorSeverity.Critical, "5.7.5");
    public static ApiErrorEnum DeskSetupInstitutionMismatch = new ApiErrorEnum("20260",
        "Selected legal entity's institution does not match with your institution",
                ApiErrorSeverity.Critical, "5.7.5");
    public static ApiErrorEnum IntermediationIDFailure = new ApiErrorEnum("20261",
        "Unable to set the IntermediationID",
                ApiErrorSeverity.Critical, "5.7.7");
    public static ApiErrorEnum MultipleDealPrtForInst =  new ApiErrorEnum("20262",
        "Multiple deal participants found for your institution.  Please specify My Legal Entity and My Deal Id.",
                ApiErrorSeverity.Critical, "5.7.7");
    /**
     * "20263" to "20265" are declared final again, in the middle of a run of non-final fields.
     * "20266" onward return to non-final.
     */
    public final static ApiErrorEnum InvalidBuyerFCMDealId =  new ApiErrorEnum("20263",
        "Invalid Buyer FCM Deal ID",
                ApiErrorSeverity.Critical, "5.7.7");
    public final static ApiErrorEnum InvalidSellerFCMDealId =  new ApiErrorEnum("20264",
        "Invalid Seller FCM Deal ID",
                ApiErrorSeverity.Critical, "5.7.7");
    /**
     * The messages for "20265" and "20266" end with a colon and a space, so an identifier appended
     * by the caller reads as part of the sentence.
     */
    public final static ApiErrorEnum DealParticipantNotFound =  new ApiErrorEnum("20265",
        "Deal participant not found for: ",
                ApiErrorSeverity.Critical, "5.7.7");
    public static ApiErrorEnum MultipleDealPrtForLEAndDealId =  new ApiErrorEnum("20266",
        "Can not use bulk enrich to update the deal as multiple deal participants are found for: ",
             ApiErrorSeverity.Critical, "5.7.7");
    public static ApiErrorEnum NotIntermediationAccount =  new ApiErrorEnum("20267",
        "You need to choose an intermediation account when linking the trades",
             ApiErrorSeverity.Critical, "5.7.7");
    /**
     * "20268" and "20269" carry "5.8.0" and cover circular linkage and the workflow used for a
     * CP-CP trade.
     */
    public static ApiErrorEnum CircularLinkageDetected = new ApiErrorEnum("20268",
        "A circular linkage is detected, while trying to link all trades for Cetip intermediation",
                ApiErrorSeverity.Critical, "5.8.0");
    public static ApiErrorEnum IncorrectWorkflowForCPCPTrade = new ApiErrorEnum("20269",
        "A CP-CP trade should not be alleged using the D2C workflow",
                ApiErrorSeverity.Critical, "5.8.0");
    /**
     * "20369" to "20371" are declared after "20269". The keys differ, so the jump in numbering is
     * allowed.
     */
    public static ApiErrorEnum MissingQuotationStyle = new ApiErrorEnum("20369",
        "Quotation Style is missing from CDSTerms",
        ApiErrorSeverity.Critical, "5.8.0");
    public static ApiErrorEnum MissingPrice = new ApiErrorEnum("20370",
        "Price is missing from CDSTerms",
        ApiErrorSeverity.Critical, "5.8.0");
    public static ApiErrorEnum MissingUpFrontPoints = new ApiErrorEnum("20371",
        "Upfront Points is missing from CDSTerms",
        ApiErrorSeverity.Critical, "5.8.0");
    /**
     * The wide indentation of these arguments is layout only; each call still passes code,
     * message, severity and version.
     */
    public static ApiErrorEnum MissingTradeExecutionTime = new ApiErrorEnum("20372",
                                                                            "Trade Execution Time is missing from RegReportingTerms",
                                                                            ApiErrorSeverity.Critical, "5.8.0");
    public static ApiErrorEnum SefRegReportTypeNotSupported = new ApiErrorEnum("20374",
                                                                               "RegReporting Type is not supported for SEF submission",
                                                                               ApiErrorSeverity.Critical, "5.8.0");
    public static ApiErrorEnum NoDefaultSDRFoundForLegalEntity =  new ApiErrorEnum("20375",
                                                                            "No DefualtSDR found for LegalEntity",
                                                                            ApiErrorSeverity.Critical, "5.8.0");

    /**
     * "20377" is declared before "20376" and "20386". Registration follows source order, not
     * numeric order.
     */
    public static ApiErrorEnum FailedCreatingRegReportingTerms =  new ApiErrorEnum("20377",
                                                                            "FailedCreatingRegReportingTerms",
                                                                            ApiErrorSeverity.Critical, "5.8.0");
    public static ApiErrorEnum MissingOptionStyle =  new ApiErrorEnum("20376",
        "Option Style Required",
        ApiErrorSeverity.Critical, "5.8.0");
    public static ApiErrorEnum MissingExecutionMethod =  new ApiErrorEnum("20386",
        "Execution Method Required",
        ApiErrorSeverity.Critical, "5.8.0");
    /**
     * "20387" and "20388" concern bunched-trade accounts, with versions "5.8.0" and "5.8.5".
     */
    public static ApiErrorEnum AccountPositionTypeHasToBeNet = new ApiErrorEnum("20387",
        "AccountPosititonType has to be NET, when setting ClearingAccount for BunchedTrade legal entity",
        ApiErrorSeverity.Critical, "5.8.0");
    public static ApiErrorEnum CannotAllegeToBunchAccount = new ApiErrorEnum("20388",
        "Cannot Allege to Bunch Account",
        ApiErrorSeverity.Critical, "5.8.5");
    /**
     * "20389" to "20397" carry "5.9.0" and cover option and allocation fields. All of them are
     * non-final static fields.
     */
    public static ApiErrorEnum InvalidAllocationQuantity =  new ApiErrorEnum("20389",
        "Invalid allocation quantity",
        ApiErrorSeverity.Critical, "5.9.0");
    public static ApiErrorEnum MissingExpirationDate =  new ApiErrorEnum("20390",
        "Missing expiration date",
        ApiErrorSeverity.Critical, "5.9.0");
    public static ApiErrorEnum MissingStrikePrice =  new ApiErrorEnum("20391",
        "Missing strike price",
        ApiErrorSeverity.Critical, "5.9.0");
    public static ApiErrorEnum MissingOptionType =  new ApiErrorEnum("20392",
        "Missing option type",
        ApiErrorSeverity.Critical, "5.9.0");
    public static ApiErrorEnum MissingUnderlyingBuyer =  new ApiErrorEnum("20393",
        "Missing underlying buyer",
        ApiErrorSeverity.Critical, "5.9.0");
    public static ApiErrorEnum MissingUnderlyingSeller =  new ApiErrorEnum("20394",
        "Missing underlying seller",
        ApiErrorSeverity.Critical, "5.9.0");
    public static ApiErrorEnum InvalidTerminationPermiumPercent =  new ApiErrorEnum("20395",
        "Invalid termination premium percent",
        ApiErrorSeverity.Critical, "5.9.0");
    public static ApiErrorEnum InvalidOptionStyle =  new ApiErrorEnum("20396",
        "Invalid Option Style",
        ApiErrorSeverity.Critical, "5.9.0");
    public static ApiErrorEnum InvalidLockoutDate =  new ApiErrorEnum("20397",
        "Invalid Lockout date",
        ApiErrorSeverity.Critical, "5.9.0");
    /**
     * Fields are declared final again from "20398" to the end of the list.
     */
    public final static ApiErrorEnum InvalidClearTradeWithCnosCpty = new ApiErrorEnum("20398",
            "Alleging or submitting a clearing trade with a CNOS counterparty is not allowed", ApiErrorSeverity.Critical,
            "5.9.0");
    public final static ApiErrorEnum OrigWarehouseTRINotAllowedOnAeqConfirmTrade = new ApiErrorEnum("20399",
            "Original Warehouse TRI is not allowed on an Affirm equals Confirm trade", ApiErrorSeverity.Critical,
            "5.9.2");
    public final static ApiErrorEnum SefFcmConsentRequiredIsNotSupported = new ApiErrorEnum("20400",
            "SEF Direct - FCM Consent Required is not supported.", ApiErrorSeverity.Critical, "5.9.0");

    /**
     * The SEF codes "20401" to "20408" split allege and allocations errors by stage (preprocess,
     * validate, process) plus one general code for each. All carry "6.0.0".
     */
    public final static ApiErrorEnum SefAllegePreprocessError = new ApiErrorEnum("20401",
            "SEF Allege - Preprocessing error.", ApiErrorSeverity.Critical, "6.0.0");
    public final static ApiErrorEnum SefAllegeValidateError = new ApiErrorEnum("20402",
            "SEF Allege - Validation error.", ApiErrorSeverity.Critical, "6.0.0");
    public final static ApiErrorEnum SefAllegeProcessError = new ApiErrorEnum("20403",
            "SEF Allege - Processing error.", ApiErrorSeverity.Critical, "6.0.0");
    public final static ApiErrorEnum SefAllocationsPreprocessError = new ApiErrorEnum("20404",
            "SEF Allocations - Preprocessing error.", ApiErrorSeverity.Critical, "6.0.0");
    public final static ApiErrorEnum SefAllocationsValidateError = new ApiErrorEnum("20405",
            "SEF Allocations - Validation error.", ApiErrorSeverity.Critical, "6.0.0");
    public final static ApiErrorEnum SefAllocationsProcessError = new ApiErrorEnum("20406",
            "SEF Allocations - Processing error.", ApiErrorSeverity.Critical, "6.0.0");
    public final static ApiErrorEnum SefAllegeError = new ApiErrorEnum("20407",
            "SEF Allege - error.", ApiErrorSeverity.Critical, "6.0.0");
    public final static ApiErrorEnum SefAllocationsError = new ApiErrorEnum("20408",
            "SEF Allocations - error.", ApiErrorSeverity.Critical, "6.0.0");
    public final static ApiErrorEnum ISDADefinitionError = new ApiErrorEnum("20409",
            "ISDA definition - error.", ApiErrorSeverity.Critical, "6.0.0");

    /**
     * "20410" has an extra space before the = sign; that is layout only. Its code continues the
     * "204xx" run.
     */
    public final static ApiErrorEnum InvalidCollateralizationError  = new ApiErrorEnum("20410",
            "Collateralization cannot be two different values on the same trade", ApiErrorSeverity.Critical, "6.0.0");
    /**
     * "30006" is declared between "20410" and "20411". It only has to differ from every other
     * code.
     */
    public final static ApiErrorEnum ErrorProcessingSynchronizedRequest = new ApiErrorEnum("30006",
            "Error processing synchronized API request.", ApiErrorSeverity.Critical, "6.0.0");
    public final static ApiErrorEnum CsvValidationError = new ApiErrorEnum("20411",
            "Invalid CSV", ApiErrorSeverity.Critical, "6.0.0");
    /**
     * The last constant. Any new code must differ from every string registered above, or loading
     * fails at that declaration.
     */
    public final static ApiErrorEnum InvalidCollateralFileInputError = new ApiErrorEnum("20412",
            "Invalid Collateral File Input", ApiErrorSeverity.Critical, "6.0.0");





    /**
     * Returns the ErrorEnum for the given code.
     * @param errorCode the error code
     * @return the matching enum, or null if none
     */
    public static ApiErrorEnum valueOf(String errorCode) {
        // Calling this static method forces class initialization first, so every constant above is
        // already in the map before the lookup runs.
        try {
            // HashMap.get returns null both for an unknown code and for a null argument, because
            // no null key is ever stored. Matching is exact, so "5" does not find "005".
            return map.get(errorCode);
        } catch (Throwable t) {
            // Any Throwable raised by the lookup is swallowed and reported the same way as an
            // unknown code. Callers must treat null as "not found" whatever the cause.
            return null;
        }
    }

    /**
     * constructor; registers the code and rejects duplicates.
     * @param errorCode
     * @param message
     * @param severity
     * @param version
     */
    private ApiErrorEnum(String errorCode, String message, ApiErrorSeverity severity, String version) {
        // The superclass receives the code and the message before the duplicate check, so a
        // constant with a reused code is partly built before the exception is thrown.
        super(errorCode, message);

        // Rejects a second constant with the same code. Constructors run one at a time in
        // declaration order, so the later of two clashing declarations fails. For example, adding
        // another "005" after InvalidArguments makes the new declaration throw.
        if (map.containsKey(errorCode)) {
            // Thrown during static initialization, this surfaces as ExceptionInInitializerError on
            // first use of the class, and later uses fail with NoClassDefFoundError. The message
            // includes both the code and the rejected constant's message.
            throw new RuntimeException("Duplicate code: " + errorCode + " dup msg: " + message);
        }
        // Registering before version and severity are set does no harm here. Class initialization
        // runs on one thread, and other threads wait until it finishes before touching the map.
        map.put(errorCode, this);
        // Stored as given, with no check for null or format. Two-part and three-part version
        // strings are both accepted.
        this.version = version;
        // Severity is assigned only here and never reassigned afterwards in this class.
        this.severity = severity;
    }

    /** the error code. */
    public final String getErrorCode() {
        // Delegates to the inherited getStringCode. The constructor passed errorCode to the
        // superclass, and the same string is the key in the map.
        return getStringCode();
    }

    /** the error message. */
    public final String getMessage() {
        // Delegates to the inherited getLabel. The constructor passed the message to the
        // superclass as its second argument.
        return getLabel();
    }

    /** version introduced. */
    private final String getVersion() {
        // Private, so only code inside this class can read the version string.
        return version;
    }

    /** severity. */
    public final ApiErrorSeverity getSeverity() {
        // Returns the severity given at construction, which is one of Fatal, Critical or Warning
        // for the constants declared here.
        return severity;
    }

    /**
     * Get the set of api error enums.
     *
     * @return all registered error enums
     */
    public static Set<ApiErrorEnum> getEnumSet() {
        // Copies map.values() into a new HashSet on each call, so callers may change the result
        // without affecting the registry; the iteration order is unspecified. Codes are unique
        // keys, so each registered constant appears once in map.values().
        return new HashSet<ApiErrorEnum>(map.values());
    }
}
