/*
 * Defines the fixed set of TZero export column identifiers as public static constants, each built
 * from a code string passed to the AbstractTZeroEnum constructor, and maps a code string back to
 * its constant through valueOf. TzeroColumnList writes chosen columns out by their string form and
 * rebuilds them with valueOf, so the code strings are what crosses a message, while the field
 * names are only Java-side handles. Several codes differ in wording from their field names, and
 * lookups go by the code alone.
 */
package com.valrivik.server.export.util;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

public class
TzeroFieldEnum extends AbstractTZeroEnum
{
    /**
     * Its code is the phrase "Not A TZero Field", not the field name, so a caller must pass that
     * phrase to valueOf to get this constant back.
     */
    public static final TzeroFieldEnum NotTZeroField = new TzeroFieldEnum("Not A TZero Field");
    public static final TzeroFieldEnum Status = new TzeroFieldEnum("Status");
    public static final TzeroFieldEnum TransactionType = new TzeroFieldEnum("Transaction Type");
    public static final TzeroFieldEnum ProductType = new TzeroFieldEnum("Product Type");
    public static final TzeroFieldEnum TradeID = new TzeroFieldEnum("Trade ID");
    public static final TzeroFieldEnum TransactionID = new TzeroFieldEnum("Transaction ID");
    /**
     * Unlike its neighbours, this code puts "My" first and says "Ref Id", so it does not follow
     * the field name TransactionMyID.
     */
    public static final TzeroFieldEnum TransactionMyID = new TzeroFieldEnum("My Transaction Ref Id");
    public static final TzeroFieldEnum BlockID = new TzeroFieldEnum("Block ID");
    /**
     * The per-party trade IDs share one pattern: the party role comes first in both the field name
     * and the code, for example SellerTradeID with the code "Seller Trade ID".
     */
    public static final TzeroFieldEnum BuyerTradeID = new TzeroFieldEnum("Buyer Trade ID");
    public static final TzeroFieldEnum SellerTradeID = new TzeroFieldEnum("Seller Trade ID");
    public static final TzeroFieldEnum TransferorTradeID = new TzeroFieldEnum("Transferor Trade ID");
    public static final TzeroFieldEnum TransfereeTradeID = new TzeroFieldEnum("Transferee Trade ID");
    public static final TzeroFieldEnum RemainingPartyTradeID = new TzeroFieldEnum("Remaining Party Trade ID");
    /**
     * Date constants hold only a code, so their names say nothing about how a date value is
     * formatted or stored.
     */
    public static final TzeroFieldEnum TradeDate = new TzeroFieldEnum("Trade Date");
    public static final TzeroFieldEnum EffectiveDate = new TzeroFieldEnum("Effective Date");
    public static final TzeroFieldEnum OriginalTradeDate = new TzeroFieldEnum("Original Trade Date");
    public static final TzeroFieldEnum OriginalTradeEffectiveDate = new TzeroFieldEnum("Original Trade Effective Date");
    public static final TzeroFieldEnum ScheduledTermDate = new TzeroFieldEnum("Scheduled Term Date");
    public static final TzeroFieldEnum FirstPaymentDate = new TzeroFieldEnum("First Payment Date");
    public static final TzeroFieldEnum Ticker = new TzeroFieldEnum("Ticker");
    public static final TzeroFieldEnum ReferenceEntityName = new TzeroFieldEnum("Reference Entity Name");
    public static final TzeroFieldEnum ReferenceEntityClip = new TzeroFieldEnum("Reference Entity Clip");
    public static final TzeroFieldEnum ReferenceObligationISIN = new TzeroFieldEnum("Reference Obligation ISIN");
    public static final TzeroFieldEnum PairClip = new TzeroFieldEnum("Pair Clip");
    /**
     * The ISDA code keeps its acronym unchanged, so a lookup must use "ISDA Transaction Type" with
     * that exact casing of words.
     */
    public static final TzeroFieldEnum ISDATransactionType = new TzeroFieldEnum("ISDA Transaction Type");
    public static final TzeroFieldEnum MasterConfirmationDate = new TzeroFieldEnum("Master Confirmation Date");
    /**
     * Buyer and seller each get three separate constants (legal entity, legal name, institution
     * name), and a column list chooses among them one by one.
     */
    public static final TzeroFieldEnum BuyerLegalEntity = new TzeroFieldEnum("Buyer Legal Entity");
    public static final TzeroFieldEnum BuyerLegalName = new TzeroFieldEnum("Buyer Legal Name");
    public static final TzeroFieldEnum BuyerInstitutionName = new TzeroFieldEnum("Buyer Institution Name");
    public static final TzeroFieldEnum SellerLegalEntity = new TzeroFieldEnum("Seller Legal Entity");
    public static final TzeroFieldEnum SellerLegalName = new TzeroFieldEnum("Seller Legal Name");
    public static final TzeroFieldEnum SellerInstitutionName = new TzeroFieldEnum("Seller Institution Name");
    public static final TzeroFieldEnum Spread = new TzeroFieldEnum("Spread");
    public static final TzeroFieldEnum Amount = new TzeroFieldEnum("Amount");
    public static final TzeroFieldEnum Currency = new TzeroFieldEnum("Currency");
    public static final TzeroFieldEnum PaymentFrequency = new TzeroFieldEnum("Payment Frequency");
    public static final TzeroFieldEnum Restructuring = new TzeroFieldEnum("Restructuring");
    /**
     * "Initial Margin" must stay apart from the code "Initial Margin %" used by MarginAmount
     * further down, because valueOf tells the two constants apart only by their codes.
     */
    public static final TzeroFieldEnum InitialMargin = new TzeroFieldEnum("Initial Margin");
    public static final TzeroFieldEnum InitialMarginPayer = new TzeroFieldEnum("Initial Margin Payer");
    public static final TzeroFieldEnum InitialMarginReceiver = new TzeroFieldEnum("Initial Margin Receiver");
    /**
     * The fee groups that follow (up front, assign-term, amend, broker, termination) repeat the
     * amount, currency, payer, receiver or date pattern, though not every group has every member.
     */
    public static final TzeroFieldEnum UpFrontFeeAmount = new TzeroFieldEnum("Up Front Fee Amount");
    public static final TzeroFieldEnum UpFrontFeeCurrency = new TzeroFieldEnum("Up Front Fee Currency");
    public static final TzeroFieldEnum UpFrontFeePayer = new TzeroFieldEnum("Up Front Fee Payer");
    public static final TzeroFieldEnum UpFrontFeeReceiver = new TzeroFieldEnum("Up Front Fee Receiver");
    public static final TzeroFieldEnum AffectedNotionalAmount = new TzeroFieldEnum("Affected Notional Amount");
    public static final TzeroFieldEnum OutstandingNotionalAmount = new TzeroFieldEnum("Outstanding Notional Amount");
    public static final TzeroFieldEnum Transferee = new TzeroFieldEnum("Transferee");
    public static final TzeroFieldEnum Transferor = new TzeroFieldEnum("Transferor");
    public static final TzeroFieldEnum RemainingParty = new TzeroFieldEnum("Remaining Party");
    /**
     * The hyphen is part of these codes, so "Assign Term Fee Amount" without it would not match
     * this constant.
     */
    public static final TzeroFieldEnum AssignTermFeeAmount = new TzeroFieldEnum("Assign-Term Fee Amount");
    public static final TzeroFieldEnum AssignTermFeeCurrency = new TzeroFieldEnum("Assign-Term Fee Currency");
    public static final TzeroFieldEnum AssignTermFeeDate = new TzeroFieldEnum("Assign-Term Fee Date");
    public static final TzeroFieldEnum AssignTermFeePayer = new TzeroFieldEnum("Assign-Term Fee Payer");
    public static final TzeroFieldEnum AssignTermFeeReceiver = new TzeroFieldEnum("Assign-Term Fee Receiver");
    public static final TzeroFieldEnum BuyerTrader = new TzeroFieldEnum("Buyer Trader");
    public static final TzeroFieldEnum SellerTrader = new TzeroFieldEnum("Seller Trader");
    public static final TzeroFieldEnum ConfirmationStatus = new TzeroFieldEnum("Confirmation Status");
    public static final TzeroFieldEnum ConfirmationDate = new TzeroFieldEnum("Confirmation Date");
    /**
     * The RED ticker has its own constant separate from Ticker at the top, so the two are two
     * distinct columns.
     */
    public static final TzeroFieldEnum REDTicker = new TzeroFieldEnum("RED Ticker");
    public static final TzeroFieldEnum RejectReason = new TzeroFieldEnum("Reject Reason");
    public static final TzeroFieldEnum DebtLevel = new TzeroFieldEnum("Debt Level");
    public static final TzeroFieldEnum ReferenceCurrency = new TzeroFieldEnum("Reference Currency");
    /**
     * The original legal entity columns sit apart from the current BuyerLegalEntity and
     * SellerLegalEntity constants, so an export can show both.
     */
    public static final TzeroFieldEnum OriginalBuyerLegalEntity = new TzeroFieldEnum("Original Buyer Legal Entity");
    public static final TzeroFieldEnum OriginalSellerLegalEntity = new TzeroFieldEnum("Original Seller Legal Entity");
    public static final TzeroFieldEnum Attachment = new TzeroFieldEnum("Attachment");
    public static final TzeroFieldEnum Detachment = new TzeroFieldEnum("Detachment");
    public static final TzeroFieldEnum CreatedTime = new TzeroFieldEnum("Created Time");
    public static final TzeroFieldEnum ModifiedTime = new TzeroFieldEnum("Modified Time");
    public static final TzeroFieldEnum Initiator = new TzeroFieldEnum("Initiator");
    public static final TzeroFieldEnum PrimeBroker = new TzeroFieldEnum("Prime Broker");
    /**
     * The prime broker constants come in a pair: PrimeBroker names the party and this one carries
     * its receive time.
     */
    public static final TzeroFieldEnum PrimeBrokerReceiveTime = new TzeroFieldEnum("Prime Broker Receive Time");
    /**
     * The up front fee date sits here, away from the rest of its fee group, yet is looked up like
     * any other constant by its code.
     */
    public static final TzeroFieldEnum UpFrontFeeDate = new TzeroFieldEnum("Up Front Fee Date");
    public static final TzeroFieldEnum Comments = new TzeroFieldEnum("Comments");
    public static final TzeroFieldEnum AmendFeeAmount = new TzeroFieldEnum("Amend Fee Amount");
    public static final TzeroFieldEnum AmendFeeCurrency = new TzeroFieldEnum("Amend Fee Currency");
    public static final TzeroFieldEnum AmendFeeDate = new TzeroFieldEnum("Amend Fee Date");
    public static final TzeroFieldEnum AmendFeePayer = new TzeroFieldEnum("Amend Fee Payer");
    /**
     * Flag-style constants keep their "Is" prefix in the code here ("Is Margin Only Amend"),
     * unlike the ones starting at IsOptionalEarlyTerminationApplicable.
     */
    public static final TzeroFieldEnum IsMarginOnlyAmend = new TzeroFieldEnum("Is Margin Only Amend");
    public static final TzeroFieldEnum BuyerTradeLocation = new TzeroFieldEnum("Buyer Trade Location");
    public static final TzeroFieldEnum SellerTradeLocation = new TzeroFieldEnum("Seller Trade Location");
    public static final TzeroFieldEnum IsVoiceDeal = new TzeroFieldEnum("Is Voice Deal");
    /**
     * The broker group has no payer or receiver member, unlike the up front and assign-term fee
     * groups above.
     */
    public static final TzeroFieldEnum BrokerName = new TzeroFieldEnum("Broker Name");
    public static final TzeroFieldEnum BrokerConfirmation = new TzeroFieldEnum("Broker Confirmation");
    public static final TzeroFieldEnum BrokerDealId = new TzeroFieldEnum("Broker Deal Id");
    public static final TzeroFieldEnum BrokerFeeAmount = new TzeroFieldEnum("Broker Fee Amount");
    public static final TzeroFieldEnum BrokerFeeCurrency = new TzeroFieldEnum("Broker Fee Currency");
    public static final TzeroFieldEnum DealPackageID = new TzeroFieldEnum("Deal Package ID");
    public static final TzeroFieldEnum DealStatus = new TzeroFieldEnum("Deal Status");
    public static final TzeroFieldEnum AggressorLegalEntity = new TzeroFieldEnum("Aggressor Legal Entity");
    public static final TzeroFieldEnum InitiatingTrader = new TzeroFieldEnum("Initiating Trader");
    public static final TzeroFieldEnum InitiatingLegalEntity = new TzeroFieldEnum("Initiating Legal Entity");
    public static final TzeroFieldEnum PortfolioName = new TzeroFieldEnum("Portfolio Name");
    public static final TzeroFieldEnum PortfolioId = new TzeroFieldEnum("Portfolio Id");
    /**
     * Sales person constants follow the same buyer and seller split as the trader constants
     * BuyerTrader and SellerTrader.
     */
    public static final TzeroFieldEnum BuyerSalesPerson = new TzeroFieldEnum("Buyer Sales Person");
    public static final TzeroFieldEnum SellerSalesPerson = new TzeroFieldEnum("Seller Sales Person");
    public static final TzeroFieldEnum SourceDealId = new TzeroFieldEnum("Source Deal Id");
    public static final TzeroFieldEnum Source = new TzeroFieldEnum("Source");
    public static final TzeroFieldEnum UpdateVersion = new TzeroFieldEnum("Update Version");
    public static final TzeroFieldEnum IsLegOnly = new TzeroFieldEnum("Is Leg Only");
    public static final TzeroFieldEnum CancelReason = new TzeroFieldEnum("Cancel Reason");
    /**
     * The DTCC codes keep "DTCC" as the first word, as in "DTCC Buyer Trade Id", and end in "Id"
     * rather than "ID".
     */
    public static final TzeroFieldEnum IsDTCCPosition = new TzeroFieldEnum("Is DTCC Position");
    public static final TzeroFieldEnum WarehouseTRI = new TzeroFieldEnum("Warehouse TRI");
    public static final TzeroFieldEnum DTCCBuyerTradeId = new TzeroFieldEnum("DTCC Buyer Trade Id");
    public static final TzeroFieldEnum DTCCSellerTradeId = new TzeroFieldEnum("DTCC Seller Trade Id");
    /**
     * The approval codes here have no spaces and match the field names exactly, unlike most codes
     * in this class.
     */
    public static final TzeroFieldEnum TransactionApprovalBuyer = new TzeroFieldEnum("TransactionApprovalBuyer");
    public static final TzeroFieldEnum TransactionApprovalSeller = new TzeroFieldEnum("TransactionApprovalSeller");
    public static final TzeroFieldEnum TransactionApprovalPrimeBroker = new TzeroFieldEnum("TransactionApprovalPrimeBroker");
    public static final TzeroFieldEnum TransactionApprovalRemainingParty = new TzeroFieldEnum("TransactionApprovalRemainingParty");
    public static final TzeroFieldEnum TransactionApprovalTransferee = new TzeroFieldEnum("TransactionApprovalTransferee");
    public static final TzeroFieldEnum TransactionApprovalTransferor = new TzeroFieldEnum("TransactionApprovalTransferor");
    /**
     * In these codes "DateTime" comes before "Approval" ("TransactionDateTimeApprovalBuyer"), the
     * reverse of the field names, so a lookup by the field-name spelling will not match.
     */
    public static final TzeroFieldEnum TransactionApprovalDateTimeBuyer = new TzeroFieldEnum("TransactionDateTimeApprovalBuyer");
    public static final TzeroFieldEnum TransactionApprovalDateTimeSeller = new TzeroFieldEnum("TransactionDateTimeApprovalSeller");
    public static final TzeroFieldEnum TransactionApprovalDateTimePrimeBroker = new TzeroFieldEnum("TransactionDateTimeApprovalPrimeBroker");
    public static final TzeroFieldEnum TransactionApprovalDateTimeRemainingParty = new TzeroFieldEnum("TransactionDateTimeApprovalRemainingParty");
    public static final TzeroFieldEnum TransactionApprovalDateTimeTransferee = new TzeroFieldEnum("TransactionDateTimeApprovalTransferee");
    public static final TzeroFieldEnum TransactionApprovalDateTimeTransferor = new TzeroFieldEnum("TransactionDateTimeApprovalTransferor");
    public static final TzeroFieldEnum BusinessCenters = new TzeroFieldEnum("Business Centers");
    /**
     * From here through IsSecuredListApplicable, the codes drop the leading "Is" of their field
     * names, so the field IsInsurerApplicable has the code "Insurer Applicable".
     */
    public static final TzeroFieldEnum IsOptionalEarlyTerminationApplicable = new TzeroFieldEnum("Optional Early Termination Applicable");
    public static final TzeroFieldEnum ReferencePrice = new TzeroFieldEnum("Reference Price");
    public static final TzeroFieldEnum IsReferencePolicyApplicable = new TzeroFieldEnum("Reference Policy Applicable");
    public static final TzeroFieldEnum IsFixedAmountPaymentDelayApplicable = new TzeroFieldEnum("Fixed Amount Payment Delay Applicable");
    public static final TzeroFieldEnum IsStepUpProvisionApplicable = new TzeroFieldEnum("Step Up Provision Applicable");
    public static final TzeroFieldEnum IsWACCapInterestProvisionApplicable = new TzeroFieldEnum("WAC Cap Interest Provision Applicable");
    public static final TzeroFieldEnum IsInterestShortfallCapApplicable = new TzeroFieldEnum("Interest Shortfall Cap Applicable");
    /**
     * InterestShortfallCapBasis has no "Is" prefix and carries a basis rather than an on or off
     * flag, even though it sits among the applicability flags.
     */
    public static final TzeroFieldEnum InterestShortfallCapBasis = new TzeroFieldEnum("Interest Shortfall Cap Basis");
    public static final TzeroFieldEnum IsInterestShortfallCompoundingApplicable = new TzeroFieldEnum("Interest Shortfall Compounding Applicable");
    public static final TzeroFieldEnum IsInsurerApplicable = new TzeroFieldEnum("Insurer Applicable");
    public static final TzeroFieldEnum RateSource = new TzeroFieldEnum("Rate Source");
    public static final TzeroFieldEnum DesignatedMaturity = new TzeroFieldEnum("Designated Maturity");
    /**
     * Both Bloomberg ID constants keep the leading acronym in their codes ("ABS Bloomberg Id",
     * "LCDS Bloomberg Id") and end in "Id".
     */
    public static final TzeroFieldEnum ABSBloombergId = new TzeroFieldEnum("ABS Bloomberg Id");
    public static final TzeroFieldEnum LegalFinalMaturityDate = new TzeroFieldEnum("Legal Final Maturity Date");
    public static final TzeroFieldEnum OriginalPrincipalAmount = new TzeroFieldEnum("Original Principal Amount");
    public static final TzeroFieldEnum InitialFactor = new TzeroFieldEnum("Initial Factor");
    public static final TzeroFieldEnum MortgageSector = new TzeroFieldEnum("Mortgage Sector");
    public static final TzeroFieldEnum DesignatedPriority = new TzeroFieldEnum("Designated Priority");    
    public static final TzeroFieldEnum IsSecuredListApplicable = new TzeroFieldEnum("Secured List Applicable");
    public static final TzeroFieldEnum LCDSBloombergId = new TzeroFieldEnum("LCDS Bloomberg Id");
    public static final TzeroFieldEnum FacilityType = new TzeroFieldEnum("Facility Type");
    public static final TzeroFieldEnum CreditAgreementDate = new TzeroFieldEnum("Credit Agreement Date");
    public static final TzeroFieldEnum BorrowerNames = new TzeroFieldEnum("Borrower Names");
    public static final TzeroFieldEnum WarehouseStatus = new TzeroFieldEnum("Warehouse Status");
    /**
     * The code is the single word "Include", shorter than the field name IncludeDeal.
     */
    public static final TzeroFieldEnum IncludeDeal = new TzeroFieldEnum("Include");
    public static final TzeroFieldEnum PortfolioConversionID = new TzeroFieldEnum("Portfolio Conversion ID");
    /**
     * The code "Pre Transaction Type" is a separate string from "Transaction Type", so the two
     * constants never resolve to each other.
     */
    public static final TzeroFieldEnum PreTransactionType = new TzeroFieldEnum("Pre Transaction Type");
    /**
     * The code drops the "My" of the field name and reads "Termination ID".
     */
    public static final TzeroFieldEnum MyTerminationID = new TzeroFieldEnum("Termination ID");
    /**
     * These termination codes shorten the word to "Term." with a trailing period, which a lookup
     * string must include. TerminationFeeCurrency alone spells it out as "Termination Fee
     * Currency".
     */
    public static final TzeroFieldEnum TerminationSpread = new TzeroFieldEnum("Term. Spread");
    public static final TzeroFieldEnum TerminationFee = new TzeroFieldEnum("Term. Fee");
    public static final TzeroFieldEnum TerminationFeeCurrency = new TzeroFieldEnum("Termination Fee Currency");
    public static final TzeroFieldEnum TerminationFeePayer = new TzeroFieldEnum("Term. Fee Payer");
    public static final TzeroFieldEnum TerminationFeeDate = new TzeroFieldEnum("Term. Fee Date");
    /**
     * The codes put "New" between the party and "Trade ID", which keeps them apart from
     * BuyerTradeID and SellerTradeID.
     */
    public static final TzeroFieldEnum BuyerNewTradeID = new TzeroFieldEnum("Buyer New Trade ID");
    public static final TzeroFieldEnum SellerNewTradeID = new TzeroFieldEnum("Seller New Trade ID");
    /**
     * The field name says MarginAmount, but the code is "Initial Margin %", so a lookup by "Margin
     * Amount" does not find this constant.
     */
    public static final TzeroFieldEnum MarginAmount = new TzeroFieldEnum("Initial Margin %");
    public static final TzeroFieldEnum MarginPayer = new TzeroFieldEnum("Margin Payer");
    /**
     * The code reads "My Position ID", and nothing in the field name DealMyID predicts that
     * wording.
     */
    public static final TzeroFieldEnum DealMyID = new TzeroFieldEnum("My Position ID");    
    public static final TzeroFieldEnum Book = new TzeroFieldEnum("Book");
    
    /**
     * The constructor is public, so code outside this class can create instances with any code,
     * not only the listed constants. Each code string here should stay distinct from the others,
     * because valueOf can tell constants apart only by code.
     */
    public TzeroFieldEnum( String code )
    {
        super(code);
    }

    /**
     * Calling this static method initializes the class first, so all the constants above are
     * already constructed before the lookup runs.
     */
    public static TzeroFieldEnum valueOf( String code )
    {
        // The lookup takes the class object and the code. Changing a code string above changes
        // which input resolves to that constant, and names written earlier by TzeroColumnList
        // would then no longer match.
        return StringCodedLabeledEnumImpl.getByCode(TzeroFieldEnum.class, code);
    }
}
