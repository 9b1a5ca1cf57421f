/*
 * Holds one trade's data for both counterparties and converts it to and from a keyed message.
 * toMessageAdapter writes each field under a string key from the constants block, and populate
 * reads the same keys back into the same fields, so the keys and both methods must change
 * together. Buyer and seller username, names, institution name and entity live on two
 * APITraderImpl objects. Deal ids, DTCC numbers and institution ids stay on the deal itself.
 * Several getters replace a null field with a default object or FALSE on first call, which changes
 * what a later toMessageAdapter writes.
 */
package com.valrivik.api.java;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.DealState;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.clearing.ClearingDetails;
import com.valrivik.api.java.regreporting.ApiRegReportingImpl;
import com.valrivik.api.java.terms.WorkflowDetailsImpl;
import com.valrivik.api.java.util.APIDealAmountsImpl;
import com.valrivik.api.regreporting.RegReporting;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.WorkflowDetails;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.enumtype.ExecutionMethodType;
import com.valrivik.shared.enumtype.WarehouseStatusEnum;
import com.valrivik.shared.transaction.Amendable;
import com.valrivik.shared.util.BigDecimalHelper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

/**
 * Implements Cloneable so that the super.clone call in clone returns a field-by-field copy instead
 * of throwing CloneNotSupportedException.
 */
public class APIDealImpl implements Deal, Messageable, Amendable, Cloneable
{
  private static final long serialVersionUID = -2916178532035249785L;
  /**
   * Each constant is the key a field is stored under in the message; both the writer and the
   * reader use these constants, so changing a string value changes the key and messages written
   * with the old key no longer fill that field on populate.
   */
  private static final String ID = "Deal_Id";
  private static final String AMOUNT = "Deal_Amount";
  private static final String DEAL_STATE = "DealState";
  private static final String EFFECTIVE_DATE = "Deal_EffectiveDate";
  private static final String TRADE_DATE = "Deal_TradeDate";
  private static final String BUYER_USER_NAME = "Deal_BuyerUserName";
  private static final String BUYER_FIRST_NAME = "Deal_BuyerFirstName";
  private static final String BUYER_LAST_NAME = "Deal_BuyerLastName";
  private static final String BUYER_DEAL_ID = "Deal_BuyerDealId";
  private static final String BUYER_DTCC_DEAL_ID = "Deal_BuyerDTCCDealId";
  private static final String BUYER_INSTITUTION_NAME = "Deal_BuyerInstitutionName";
  private static final String BUYER_INSTITUTION_ID = "Deal_BuyerInstitutionId";
  private static final String BUYER_ENTITY = "Deal_BuyerEntity";
  private static final String BUYER_DTCC_NUMBER = "Deal_BuyerDtccNumber";
  private static final String BUYER_TRADE_ID = "Deal_BuyerTradeeId";
  private static final String SELLER_USER_NAME = "Deal_SellerUserName";
  private static final String SELLER_FIRST_NAME = "Deal_SellerFirstName";
  private static final String SELLER_LAST_NAME = "Deal_SellerLastName";
  private static final String SELLER_DEAL_ID = "Deal_SellerDealId";
  private static final String SELLER_DTCC_DEAL_ID = "Deal_SellerDTCCDealId";
  private static final String SELLER_INSTITUTION_NAME = "Deal_SellerInstitutionName";
  private static final String SELLER_INSTITUTION_ID = "Deal_SellerInstitutionId";
  private static final String SELLER_ENTITY = "Deal_SellerEntity";
  private static final String SELLER_DTCC_NUMBER = "Deal_SellerDtccNumber";
  private static final String SELLER_TRADE_ID = "Deal_SellerTradeId";
  private static final String COMMENT = "Deal_Comment";
  private static final String CREATED_TIME = "Deal_CreatedTime";
  private static final String MODIFIED_TIME = "Deal_ModifiedTime";
  private static final String CURRENCY = "Deal_Currency";
  private static final String SOURCE = "SOURCE";
  private static final String SOURCEDEALID = "SOURCEDEALID";
  private static final String ADOPTEDPRIMEBROKER = "ADOPTEDPRIMEBROKER";
  private static final String CLIENTDATA = "CLIENTDATA";
  private static final String DEALPACKAGEMEMBERTYPE = "DEALPACKAGEMEMBERTYPE";
  private static final String DEALPACKAGEMEMBERPATH = "DEALPACKAGEMEMBERPATH";
  /**
   * TICKER and ALLOCATIONID are public, unlike the other keys, so code outside this class can
   * address those two message entries by name.
   */
  public static final String TICKER = "TICKER";
  public static final String ALLOCATIONID = "ALLOCATIONID";
  private static final String ISDTCCPOSITION = "ISDTCCPOSITION";
  private static final String WAREHOUSESTATUS = "WAREHOUSESTATUS";
  private static final String WAREHOUSETRI = "WAREHOUSETRI";
  private static final String ALLEGEDEALAMOUNTS = "ALLEGEDEALAMOUNTS";
  private static final String AFFIRMDEALAMOUNTS = "AFFIRMDEALAMOUNTS";
  private static final String ORIGINALEFFECTIVEDATE = "ORIGINALEFFECTIVEDATE";
  private static final String ORIGINALTRADEDATE = "ORIGINALTRADEDATE";
  private static final String BUYER_WORKFLOW_DETAILS = "buyerWorkflowDetails";
  private static final String SELLER_WORKFLOW_DETAILS = "sellerWorkflowDetails";
  private static final String ADDITIONAL_TERMS = "additionalTerms";
  private static final String CLEARING_DETAILS = "clearingDetails";
  private static final String BUYER_SALES_PERSON = "buyerSalesPerson";
  private static final String SELLER_SALES_PERSON = "sellerSalesPerson";
  private static final String ORIGINAL_DEALER = "originalDealer";
  private static final String FCM_FACING_BUYER = "fcmFacingBuyer";
  private static final String FCM_FACING_BUYER_DEAL_ID = "fcmFacingBuyerDealId";
  private static final String FCM_FACING_BUYER_INSTITUTION_ID = "fcmFacingBuyerInstitutionId";
  private static final String FCM_FACING_BUYER_DTCC_NUMBER = "fcmFacingBuyerDTCCNumber";
  private static final String FCM_FACING_BUYER_WORKFLOW_DETAILS = "fcmFacingBuyerWorkflowDetails";
  private static final String FCM_FACING_BUYER_WAREHOUSE_TRI = "fcmFacingBuyerWarehouseTRI";
  private static final String FCM_FACING_SELLER = "fcmFacingSeller";
  private static final String FCM_FACING_SELLER_DEAL_ID = "fcmFacingSellerDealId";
  private static final String FCM_FACING_SELLER_INSTITUTION_ID = "fcmFacingSellerInstitutionId";
  private static final String FCM_FACING_SELLER_DTCC_NUMBER = "fcmFacingSellerDTCCNumber";
  private static final String FCM_FACING_SELLER_WORKFLOW_DETAILS = "fcmFacingSellerWorkflowDetails";
  private static final String FCM_FACING_SELLER_WAREHOUSE_TRI = "fcmFacingSellerWarehouseTRI";
  private static final String BUYER_BACK_OFFICE = "buyerBackOffice";
  private static final String SELLER_BACK_OFFICE = "sellerBackOffice";
  private static final String BUYER_BACK_OFFICE_WORKFLOW_DETAILS = "buyerBackOfficeWorkflowDetails";
  private static final String SELLER_BACK_OFFICE_WORKFLOW_DETAILS = "sellerBackOfficeWorkflowDetails";
  private static final String REG_REPORTING = "regReporting";
  /**
   * Only the string value reaches the message, so the key written and read is
   * "isMandatorilyClearable" even though the constant is named differently.
   */
  private static final String ISMANDATORYCLEARABLE = "isMandatorilyClearable";
  private static final String EXECUTION_METHOD = "executionMethod";
  private static final String BUYER_INTERMEDIATION_ID = "buyerIntermediationId";
  private static final String SELLER_INTERMEDIATION_ID = "sellerIntermediationId";
  private static final String CLEARED_TRADE_LEG_TYPE = "clearedTradeLegType";

  private String id;
  /**
   * The setter passes the value through toScaledValue with scale 8, but populate assigns the
   * decoded value directly, so a deal read from a message keeps whatever scale the reader returns.
   */
  private BigDecimal amount;
  private Currency currency;
  private DealState dealState;
  private Date effectiveDate;
  private Date tradeDate;
  /**
   * The buyer setters create this trader on first use, and populate always replaces it with a
   * fresh instance; within this class it carries the username, first and last name, institution
   * name and entity.
   */
  private APITraderImpl buyer;
  private String buyerDealId;
  private String buyerDTCCDealId;
  /**
   * Kept on the deal rather than on the buyer trader, and written under its own key, so replacing
   * the trader through setBuyer does not change it.
   */
  private Integer buyerInstitutionId;
  private String buyerDTCCNumber;
  private String buyerTradeId;
  private APITraderImpl seller;
  private String sellerDealId;
  private String sellerDTCCDealId;
  private Integer sellerInstitutionId;
  private String sellerDTCCNumber;
  private String sellerTradeId;
  private String comment;
  private Date createdTime;
  private Date modifiedTime;
  private String source;
  private String sourceDealId;
  private String adoptedPrimeBroker;
  private String dealPackageMemberType;
  private String dealPackageMemberPath;
  private String ticker;
  private String allocationId;
  private Date originalEffectiveDate;
  private Date originalTradeDate;
  private APIDealAmountsImpl allegeDealAmounts;
  private APIDealAmountsImpl affirmDealAmounts;
  /**
   * The four buyer, seller and back-office workflow details below get a default
   * WorkflowDetailsImpl from their getters; the FCM-facing pair further down has no such default
   * and stays null until set or populated.
   */
  private WorkflowDetails buyerWorkflowDetails;
  private WorkflowDetails sellerWorkflowDetails;
  private WorkflowDetails buyerBackOfficeWorkflowDetails;
  private WorkflowDetails sellerBackOfficeWorkflowDetails;
  private Collection<EnrichDealClientData> clientData;
  /**
   * A Boolean so that null can mean unset; isDTCCPosition() turns null into FALSE and stores it.
   */
  private Boolean isDTCCPosition;
  private WarehouseStatusEnum warehouseStatus;
  private String warehouseTRI;
  private String additionalTerms;
  private String buyerSalesPerson;
  private String sellerSalesPerson;
  private String originalDealer;
  /**
   * Declared as Trader, but toMessageAdapter casts it to APITraderImpl, so only that class or null
   * can be written to a message; the same holds for the FCM seller and both back-office traders.
   */
  private Trader fcmFacingBuyer;
  private String fcmFacingBuyerDealId;
  private Integer fcmFacingBuyerInstitutionId;
  private String fcmFacingBuyerDTCCNumber;
  private String fcmFacingBuyerWarehouseTRI;
  private Trader fcmFacingSeller;
  private String fcmFacingSellerDealId;
  private Integer fcmFacingSellerInstitutionId;
  private String fcmFacingSellerDTCCNumber;
  private String fcmFacingSellerWarehouseTRI;
  private WorkflowDetails fcmFacingBuyerWorkflowDetails;
  private WorkflowDetails fcmFacingSellerWorkflowDetails;
  private Trader buyerBackOffice;
  private Trader sellerBackOffice;
  /**
   * getRegReporting fills this with an ApiRegReportingImpl when null, and both toMessageAdapter
   * and populate cast it to that class.
   */
  private RegReporting regReporting;
  private Boolean isMandatorilyClearable;
  private ExecutionMethodType executionMethod;
  private String buyerIntermediationId;
  private String sellerIntermediationId;
  private String clearedTradeLegType;
  /**
   * Set only through setClearingHouseStatus; toMessageAdapter casts it to Messageable, so the
   * object stored here must also implement that interface.
   */
  private ClearingDetails clearingDetails;
  public String getClearedTradeLegType() {
    return clearedTradeLegType;
  }
  public void setClearedTradeLegType(String clearedTradeLegType) {
    this.clearedTradeLegType = clearedTradeLegType;
  }
  public Trader getBuyerBackOffice() {
    return buyerBackOffice;
  }
  public void setBuyerBackOffice(Trader buyerBackOffice) {
    this.buyerBackOffice = buyerBackOffice;
  }
  public Trader getSellerBackOffice() {
    return sellerBackOffice;
  }
  public void setSellerBackOffice(Trader sellerBackOffice) {
    this.sellerBackOffice = sellerBackOffice;
  }
  public String getOriginalDealer() {
    return originalDealer;
  }

  public void setOriginalDealer(String originalDealer) {
    this.originalDealer = originalDealer;
  }

  public final String getId()
  {
    return id;
  }

  public final void setId(String id)
  {
    this.id = id;
  }

  public String getBuyerSalesPerson()
  {
    return buyerSalesPerson;
  }

  public void setBuyerSalesPerson(String buyerSalesPerson)
  {
    this.buyerSalesPerson = buyerSalesPerson;
  }

  public String getSellerSalesPerson()
  {
    return sellerSalesPerson;
  }

  public void setSellerSalesPerson(String sellerSalesPerson)
  {
    this.sellerSalesPerson = sellerSalesPerson;
  }


  /**
   * Creates a default WorkflowDetailsImpl when none is stored, so callers never get null and can
   * change the returned object directly; once created here, the default is also what a later
   * toMessageAdapter writes instead of null.
   */
  public WorkflowDetails getBuyerBackOfficeWorkflowDetails() {
    if (buyerBackOfficeWorkflowDetails == null)
    {
      buyerBackOfficeWorkflowDetails = new WorkflowDetailsImpl();
    }
    return buyerBackOfficeWorkflowDetails;
  }

  /**
   * Storing null is allowed, but the next call to the matching getter replaces it with a new
   * default object.
   */
  public void setBuyerBackOfficeWorkflowDetails(WorkflowDetails buyerBackOfficeWorkflowDetails) {
    this.buyerBackOfficeWorkflowDetails = buyerBackOfficeWorkflowDetails;
  }

  /**
   * Same lazy default as the buyer back-office details; the object returned is the stored one, so
   * changes made through it change this deal.
   */
  public WorkflowDetails getSellerBackOfficeWorkflowDetails() {
    if (sellerBackOfficeWorkflowDetails == null)
    {
      sellerBackOfficeWorkflowDetails = new WorkflowDetailsImpl();
    }
    return sellerBackOfficeWorkflowDetails;
  }

  public void setSellerBackOfficeWorkflowDetails(WorkflowDetails sellerBackOfficeWorkflowDetails) {
    this.sellerBackOfficeWorkflowDetails = sellerBackOfficeWorkflowDetails;
  }

  /**
   * Returns the stored object, creating a WorkflowDetailsImpl first if none exists;
   * toMessageAdapter reads the field, not this getter, so it writes null unless this getter or the
   * setter ran earlier.
   */
  public WorkflowDetails getBuyerWorkflowDetails()
  {
    if (buyerWorkflowDetails == null)
    {
      buyerWorkflowDetails = new WorkflowDetailsImpl();
    }
    return buyerWorkflowDetails;
  }

  public void setBuyerWorkflowDetails(WorkflowDetails buyerWorkflowDetails)
  {
    this.buyerWorkflowDetails = buyerWorkflowDetails;
  }

  /**
   * Same lazy default as the buyer workflow details; the cast in toMessageAdapter requires any
   * object set here to be a WorkflowDetailsImpl.
   */
  public WorkflowDetails getSellerWorkflowDetails()
  {
    if (sellerWorkflowDetails == null)
    {
      sellerWorkflowDetails = new WorkflowDetailsImpl();
    }
    return sellerWorkflowDetails;
  }

  public void setSellerWorkflowDetails(WorkflowDetails sellerWorkflowDetails)
  {
    this.sellerWorkflowDetails = sellerWorkflowDetails;
  }

  public Date getOriginalEffectiveDate()
  {
    return originalEffectiveDate;
  }

  public void setOriginalEffectiveDate(Date originalEffectiveDate)
  {
    this.originalEffectiveDate = originalEffectiveDate;
  }

  public Date getOriginalTradeDate()
  {
    return originalTradeDate;
  }

  public void setOriginalTradeDate(Date originalTradeDate)
  {
    this.originalTradeDate = originalTradeDate;
  }

  /**
   * Every amount set through this method goes through toScaledValue with a scale argument of 8
   * before it is stored.
   */
  public final void setAmount(BigDecimal amt) {
    amount = BigDecimalHelper.toScaledValue(amt, 8);
  }

  @Override
  public final BigDecimal getAmount() {
    return amount;
  }

  @Override
  public final DealState getState() {
    return dealState;
  }

  public final void setState(DealState state) {
    this.dealState = state;
  }

  @Override
  public final Date getEffectiveDate() {
    return effectiveDate;
  }

  public final void setEffectiveDate(Date date) {
    this.effectiveDate = date;
  }

  @Override
  public final Date getTradeDate() {
    return tradeDate;
  }

  public final void setTradeDate(Date date) {
    this.tradeDate = date;
  }

  /**
   * Returns null while no buyer trader exists instead of creating one, so reading a name never
   * allocates a trader; the other buyer name getters follow the same rule.
   */
  @Override
  public final String getBuyerUsername() {
    return buyer == null ? null : buyer.getUsername();
  }

  /**
   * Creates the buyer trader on first use so each name field can be set on its own and in any
   * order; later calls change the same instance, so a trader passed earlier to setBuyer is
   * changed, not replaced.
   */
  public final void setBuyerUsername(String username) {
    if (buyer == null)
      buyer = new APITraderImpl();
    buyer.setUsername(username);
  }

  @Override
  public final String getBuyerFirstName() {
    return buyer == null ? null : buyer.getFirstName();
  }

  public final void setBuyerFirstName(String name) {
    if (buyer == null)
      buyer = new APITraderImpl();
    buyer.setFirstName(name);
  }

  @Override
  public final String getBuyerLastName() {
    return buyer == null ? null : buyer.getLastName();
  }

  public final void setBuyerLastName(String name) {
    if (buyer == null)
      buyer = new APITraderImpl();
    buyer.setLastName(name);
  }

  @Override
  public final String getBuyerDealId() {
    return buyerDealId;
  }

  public final void setBuyerDealId(String id) {
    this.buyerDealId = id;
  }

  @Override
  public final String getBuyerDTCCDealId() {
    return buyerDTCCDealId;
  }

  public final void setBuyerDTCCDealId(String id) {
    this.buyerDTCCDealId = id;
  }

  /**
   * The institution name comes from the buyer trader, while the institution id is a field of the
   * deal, so the two are set and replaced separately.
   */
  @Override
  public final String getBuyerInstitutionName() {
    return buyer == null ? null : buyer.getInstitutionName();
  }

  public final void setBuyerInstitutionName(String institution) {
    if (buyer == null)
      buyer = new APITraderImpl();
    buyer.setInstitutionName(institution);
  }

  @Override
  public final String getBuyerEntity() {
    return buyer == null ? null : buyer.getEntity();
  }

  public final void setBuyerEntity(String entity) {
    if (buyer == null)
      buyer = new APITraderImpl();
    buyer.setEntity(entity);
  }

  @Override
  public final String getBuyerDTCCNumber() {
    return buyerDTCCNumber;
  }

  public final void setBuyerDTCCNumber(String accountNumber) {
    this.buyerDTCCNumber = accountNumber;
  }

  @Override
  public final String getBuyerTradeId() {
    return buyerTradeId;
  }

  public final void setBuyerTradeId(String buyerTradeId) {
    this.buyerTradeId = buyerTradeId;
  }

  @Override
  public final String getSellerUsername() {
    return seller == null ? null : seller.getUsername();
  }

  /**
   * Same lazy creation as the buyer setters; each seller name setter writes into the one shared
   * seller trader.
   */
  public final void setSellerUsername(String username) {
    if(seller == null)
      seller = new APITraderImpl();
    seller.setUsername(username);
  }

  @Override
  public final String getSellerFirstName() {
    return seller == null ? null : seller.getFirstName();
  }

  public final void setSellerFirstName(String name) {
    if(seller == null)
      seller = new APITraderImpl();
    seller.setFirstName(name);
  }

  @Override
  public final String getSellerLastName() {
    return seller == null ? null : seller.getLastName();
  }

  public final void setSellerLastName(String name) {
    if(seller == null)
      seller = new APITraderImpl();
    seller.setLastName(name);
  }

  @Override
  public final String getSellerDealId() {
    return sellerDealId;
  }

  public final void setSellerDealId(String id) {
    this.sellerDealId = id;
  }

  @Override
  public final String getSellerDTCCDealId() {
    return sellerDTCCDealId;
  }

  public final void setSellerDTCCDealId(String id) {
    this.sellerDTCCDealId = id;
  }

  /**
   * Null when no seller trader has been created by a setter, setSeller or populate.
   */
  @Override
  public final String getSellerInstitutionName() {
    return seller == null ? null : seller.getInstitutionName();
  }

  public final void setSellerInstitutionName(String institution) {
    if(seller == null)
      seller = new APITraderImpl();
    seller.setInstitutionName(institution);
  }

  @Override
  public final String getSellerEntity() {
    return seller == null ? null : seller.getEntity();
  }

  public final void setSellerEntity(String entity) {
    if(seller == null)
      seller = new APITraderImpl();
    seller.setEntity(entity);
  }

  @Override
  public final String getSellerDTCCNumber() {
    return sellerDTCCNumber;
  }

  public final void setSellerDTCCNumber(String accountNumber) {
    this.sellerDTCCNumber = accountNumber;
  }

  @Override
  public final String getSellerTradeId() {
    return sellerTradeId;
  }

  public final void setSellerTradeId(String sellerTradeId) {
    this.sellerTradeId = sellerTradeId;
  }

  @Override
  public final String getComment() {
    return comment;
  }

  public final void setComment(String s) {
    this.comment = s;
  }

  @Override
  public final Date getCreatedTime() {
    return createdTime;
  }

  public final void setCreatedTime(Date t) {
    this.createdTime = t;
  }

  @Override
  public final Date getModifiedTime() {
    return modifiedTime;
  }

  @Override
  public Currency getCurrency()
  {
    return this.currency;
  }

  public void setCurrency(Currency currency)
  {
    this.currency = currency;
  }

  /**
   * Returns the stored trader, not a copy; it is null until a buyer setter, setBuyer or populate
   * has run.
   */
  @Override
  public Trader getBuyer()
  {
    return buyer;
  }

  /**
   * Replaces the trader object, discarding any username, names, institution name and entity set
   * earlier through the per-field setters.
   */
  public void setBuyer(APITraderImpl buyer)
  {
    this.buyer = buyer;
  }

  @Override
  public Trader getSeller()
  {
    return seller;
  }

  /**
   * Replaces the seller trader object; the seller name getters then read from this new instance.
   */
  public void setSeller(APITraderImpl seller)
  {
    this.seller = seller;
  }

  public final void setModifiedTime(Date t) {
    this.modifiedTime = t;
  }

  @Override
  public String getSource()
  {
    return source;
  }

  public void setSource(String source)
  {
    this.source = source;
  }

  @Override
  public String getSourceDealId()
  {
    return sourceDealId;
  }

  public void setSourceDealId(String sourceDealId)
  {
    this.sourceDealId = sourceDealId;
  }

  @Override
  public String getAdoptedPrimeBroker()
  {
    return adoptedPrimeBroker;
  }

  public void setAdoptedPrimeBroker(String adoptedPrimeBroker)
  {
    this.adoptedPrimeBroker = adoptedPrimeBroker;
  }

  /**
   * Returns the stored collection itself, so changes to it show in this deal and in the next
   * toMessageAdapter.
   */
  @Override
  public Collection<EnrichDealClientData> getClientData()
  {
    return clientData;
  }

  public void setClientData(Collection<EnrichDealClientData> clientData)
  {
    this.clientData = clientData;
  }

  public String getDealPackageMemberType()
  {
    return dealPackageMemberType;
  }

  public void setDealPackageMemberType(String dealPackageMemberType)
  {
    this.dealPackageMemberType = dealPackageMemberType;
  }

  public String getDealPackageMemberPath()
  {
    return dealPackageMemberPath;
  }

  public void setDealPackageMemberPath(String dealPackageMemberPath)
  {
    this.dealPackageMemberPath = dealPackageMemberPath;
  }

  @Override
  public String getTicker()
  {
    return ticker;
  }

  public void setTicker(String ticker)
  {
    this.ticker = ticker;
  }

  /**
   * Never returns null: on an unset field it stores FALSE and returns it, so after any call a
   * later toMessageAdapter writes false under ISDTCCPOSITION instead of null; toString calls this
   * method, so printing a deal also stores that default.
   */
  @Override
  public Boolean isDTCCPosition()
  {
    if (this.isDTCCPosition == null)
    {
      this.isDTCCPosition = Boolean.FALSE;
    }
    return isDTCCPosition;
  }

  /**
   * Passing null returns the flag to unset, which isDTCCPosition() turns back into FALSE on its
   * next call.
   */
  public void setIsDTCCPosition(Boolean dtccPosition)
  {
    this.isDTCCPosition = dtccPosition;
  }

  @Override
  public WarehouseStatusEnum getWarehouseStatus()
  {
    return warehouseStatus;
  }

  public void setWarehouseStatus(WarehouseStatusEnum warehouseStatus)
  {
    this.warehouseStatus = warehouseStatus;
  }

  @Override
  public String getWarehouseTRI()
  {
    return warehouseTRI;
  }

  public void setWarehouseTRI(String warehouseTRI)
  {
    this.warehouseTRI = warehouseTRI;
  }


  /**
   * No lazy default, unlike the workflow details, so this can return null; populate casts the
   * decoded value to APIDealAmountsImpl.
   */
  public APIDealAmountsImpl getAllegeDealAmounts() {
    return allegeDealAmounts;
  }

  public void setAllegeDealAmounts(APIDealAmountsImpl amounts) {
    this.allegeDealAmounts = amounts;
  }

  public APIDealAmountsImpl getAffirmDealAmounts() {
    return affirmDealAmounts;
  }

  public void setAffirmDealAmounts(APIDealAmountsImpl amounts) {
    this.affirmDealAmounts = amounts;
  }

  @Override
  public Trader getFcmFacingBuyer()
  {
    return fcmFacingBuyer;
  }

  public void setFcmFacingBuyer(Trader fcmFacingBuyer)
  {
    this.fcmFacingBuyer = fcmFacingBuyer;
  }

  @Override
  public Trader getFcmFacingSeller()
  {
    return fcmFacingSeller;
  }

  public void setFcmFacingSeller(Trader fcmFacingSeller)
  {
    this.fcmFacingSeller = fcmFacingSeller;
  }

  /**
   * No lazy default here, unlike the buyer and seller workflow details, so this returns null until
   * the setter or populate stores a value.
   */
  @Override
  public WorkflowDetails getFcmFacingBuyerWorkflowDetails() {
    return fcmFacingBuyerWorkflowDetails;
  }

  public void setFcmFacingBuyerWorkflowDetails(WorkflowDetails fcmFacingBuyerWorkflowDetails) {
    this.fcmFacingBuyerWorkflowDetails = fcmFacingBuyerWorkflowDetails;
  }

  @Override
  public WorkflowDetails getFcmFacingSellerWorkflowDetails() {
    return fcmFacingSellerWorkflowDetails;
  }

  public void setFcmFacingSellerWorkflowDetails(WorkflowDetails fcmFacingSellerWorkflowDetails) {
    this.fcmFacingSellerWorkflowDetails = fcmFacingSellerWorkflowDetails;
  }

  @Override
  public String getFcmFacingBuyerDealId()
  {
    return fcmFacingBuyerDealId;
  }

  public void setFcmFacingBuyerDealId(String fcmFacingBuyerDealId)
  {
    this.fcmFacingBuyerDealId = fcmFacingBuyerDealId;
  }

  public Integer getFcmFacingBuyerInstitutionId()
  {
    return fcmFacingBuyerInstitutionId;
  }

  public void setFcmFacingBuyerInstitutionId(Integer fcmFacingBuyerInstitutionId)
  {
    this.fcmFacingBuyerInstitutionId = fcmFacingBuyerInstitutionId;
  }

  @Override
  public String getFcmFacingBuyerDTCCNumber()
  {
    return fcmFacingBuyerDTCCNumber;
  }

  public void setFcmFacingBuyerDTCCNumber(String fcmFacingBuyerDTCCNumber)
  {
    this.fcmFacingBuyerDTCCNumber = fcmFacingBuyerDTCCNumber;
  }

  @Override
  public String getFcmFacingSellerDealId()
  {
    return fcmFacingSellerDealId;
  }

  public void setFcmFacingSellerDealId(String fcmFacingSellerDealId)
  {
    this.fcmFacingSellerDealId = fcmFacingSellerDealId;
  }

  public Integer getFcmFacingSellerInstitutionId()
  {
    return fcmFacingSellerInstitutionId;
  }

  public void setFcmFacingSellerInstitutionId(Integer fcmFacingSellerInstitutionId)
  {
    this.fcmFacingSellerInstitutionId = fcmFacingSellerInstitutionId;
  }

  @Override
  public String getFcmFacingSellerDTCCNumber()
  {
    return fcmFacingSellerDTCCNumber;
  }

  public void setFcmFacingSellerDTCCNumber(String fcmFacingSellerDTCCNumber)
  {
    this.fcmFacingSellerDTCCNumber = fcmFacingSellerDTCCNumber;
  }

  @Override
  public String getFcmFacingBuyerWarehouseTRI()
  {
    return fcmFacingBuyerWarehouseTRI;
  }

  public void setFcmFacingBuyerWarehouseTRI(String fcmFacingBuyerWarehouseTRI)
  {
    this.fcmFacingBuyerWarehouseTRI = fcmFacingBuyerWarehouseTRI;
  }

  @Override
  public String getFcmFacingSellerWarehouseTRI()
  {
    return fcmFacingSellerWarehouseTRI;
  }

  public void setFcmFacingSellerWarehouseTRI(String fcmFacingSellerWarehouseTRI)
  {
    this.fcmFacingSellerWarehouseTRI = fcmFacingSellerWarehouseTRI;
  }

  /**
   * Fills an unset field with an ApiRegReportingImpl, so callers always get an object they can
   * change in place.
   */
  @Override
  public RegReporting getRegReporting()
  {
    if (regReporting==null) {
      regReporting = new ApiRegReportingImpl();
    }
    return regReporting;
  }

  /**
   * Accepts any RegReporting, but toMessageAdapter and populate cast the value to
   * ApiRegReportingImpl, so another implementation throws ClassCastException when the deal is
   * written.
   */
  public void setRegReporting(RegReporting regReporting)
  {
    this.regReporting = regReporting;
  }


  @Override
  public void toMessageAdapter(MessageableWriter ma)
  {
    ma.setString(ID, id);
    ma.setBigDecimal(AMOUNT, amount);
    // Effective and trade dates are written as strings while created and modified times use
    // setDate; populate reads them with getDateFromString and getDate, so each key must keep the
    // same pair of methods on both sides.
    ma.setLabeledEnum(DEAL_STATE, dealState);
    ma.setDateAsString(EFFECTIVE_DATE, effectiveDate);
    ma.setDateAsString(TRADE_DATE, tradeDate);
    // The buyer trader object is not written as a whole; only these flat name keys carry its
    // username, names, institution name and entity.
    ma.setString(BUYER_USER_NAME, getBuyerUsername());
    ma.setString(BUYER_FIRST_NAME, getBuyerFirstName());
    ma.setString(BUYER_LAST_NAME, getBuyerLastName());
    ma.setString(BUYER_DEAL_ID, buyerDealId);
    ma.setString(BUYER_DTCC_DEAL_ID, buyerDTCCDealId);
    ma.setString(BUYER_INSTITUTION_NAME, getBuyerInstitutionName());
    ma.setInteger(BUYER_INSTITUTION_ID, buyerInstitutionId);
    ma.setString(BUYER_ENTITY, getBuyerEntity());
    ma.setString(BUYER_DTCC_NUMBER, buyerDTCCNumber);
    ma.setString(BUYER_TRADE_ID, buyerTradeId);
    ma.setString(SELLER_USER_NAME, getSellerUsername());
    ma.setString(SELLER_FIRST_NAME, getSellerFirstName());
    ma.setString(SELLER_LAST_NAME, getSellerLastName());
    ma.setString(SELLER_DEAL_ID, sellerDealId);
    ma.setString(SELLER_DTCC_DEAL_ID, sellerDTCCDealId);
    ma.setString(SELLER_INSTITUTION_NAME, getSellerInstitutionName());
    ma.setInteger(SELLER_INSTITUTION_ID, sellerInstitutionId);
    ma.setString(SELLER_ENTITY, getSellerEntity());
    ma.setString(SELLER_DTCC_NUMBER, sellerDTCCNumber);
    ma.setString(SELLER_TRADE_ID, sellerTradeId);
    ma.setString(COMMENT, comment);
    ma.setDate(CREATED_TIME, createdTime);
    ma.setDate(MODIFIED_TIME, modifiedTime);
    // Currency is written as its toString text and only when set, so a null currency skips this
    // write; populate turns the text back with Currency.valueOf, so the two conversions must
    // agree.
    if (currency != null)
    {
    	ma.setString(CURRENCY, currency.toString());
    }
    ma.setString(SOURCE, source);
    ma.setString(SOURCEDEALID, sourceDealId);
    ma.setString(ADOPTEDPRIMEBROKER, adoptedPrimeBroker);
    // The client data collection is written as a list of messageable items under one key.
    ma.setMessageableList(CLIENTDATA, clientData);
    ma.setString(DEALPACKAGEMEMBERTYPE, dealPackageMemberType);
    ma.setString(DEALPACKAGEMEMBERPATH, dealPackageMemberPath);
    ma.setString(TICKER, ticker);
    ma.setString(ALLOCATIONID, allocationId);
    ma.setBoolean(ISDTCCPOSITION, isDTCCPosition);
    ma.setLabeledEnum(WAREHOUSESTATUS, warehouseStatus);
    ma.setString(WAREHOUSETRI, warehouseTRI);
    ma.setMessageable(ALLEGEDEALAMOUNTS, allegeDealAmounts);
    ma.setMessageable(AFFIRMDEALAMOUNTS, affirmDealAmounts);
    ma.setDateAsString(ORIGINALEFFECTIVEDATE, originalEffectiveDate);
    ma.setDateAsString(ORIGINALTRADEDATE, originalTradeDate);
    // Each workflow detail is cast to WorkflowDetailsImpl before writing, so any other
    // WorkflowDetails implementation stored through a setter throws ClassCastException here.
    ma.setMessageable(BUYER_WORKFLOW_DETAILS, (WorkflowDetailsImpl) buyerWorkflowDetails);
    ma.setMessageable(SELLER_WORKFLOW_DETAILS, (WorkflowDetailsImpl) sellerWorkflowDetails);
    ma.setString(ADDITIONAL_TERMS, additionalTerms);
    // The clearing details are cast to Messageable, so the stored ClearingDetails object must also
    // implement that interface.
    ma.setMessageable(CLEARING_DETAILS, (Messageable) clearingDetails);
    ma.setString(BUYER_SALES_PERSON, buyerSalesPerson);
    ma.setString(SELLER_SALES_PERSON, sellerSalesPerson);
    ma.setString(ORIGINAL_DEALER, originalDealer);
    // The FCM-facing and back-office traders are written as whole messageable objects, unlike
    // buyer and seller, and must be APITraderImpl instances for these casts to succeed.
    ma.setMessageable(FCM_FACING_BUYER, (APITraderImpl) fcmFacingBuyer);
    ma.setString(FCM_FACING_BUYER_DEAL_ID, fcmFacingBuyerDealId);
    ma.setInteger(FCM_FACING_BUYER_INSTITUTION_ID, fcmFacingBuyerInstitutionId);
    ma.setString(FCM_FACING_BUYER_DTCC_NUMBER, fcmFacingBuyerDTCCNumber);
    ma.setString(FCM_FACING_BUYER_WAREHOUSE_TRI, fcmFacingBuyerWarehouseTRI);
    ma.setMessageable(FCM_FACING_SELLER, (APITraderImpl) fcmFacingSeller);
    ma.setString(FCM_FACING_SELLER_DEAL_ID, fcmFacingSellerDealId);
    ma.setInteger(FCM_FACING_SELLER_INSTITUTION_ID, fcmFacingSellerInstitutionId);
    ma.setString(FCM_FACING_SELLER_DTCC_NUMBER, fcmFacingSellerDTCCNumber);
    ma.setString(FCM_FACING_SELLER_WAREHOUSE_TRI, fcmFacingSellerWarehouseTRI);
    ma.setMessageable(FCM_FACING_BUYER_WORKFLOW_DETAILS, (WorkflowDetailsImpl) fcmFacingBuyerWorkflowDetails);
    ma.setMessageable(FCM_FACING_SELLER_WORKFLOW_DETAILS, (WorkflowDetailsImpl) fcmFacingSellerWorkflowDetails);
    ma.setMessageable(BUYER_BACK_OFFICE, (APITraderImpl) buyerBackOffice);
    ma.setMessageable(SELLER_BACK_OFFICE, (APITraderImpl) sellerBackOffice);
    ma.setMessageable(BUYER_BACK_OFFICE_WORKFLOW_DETAILS, (WorkflowDetailsImpl) buyerBackOfficeWorkflowDetails);
    ma.setMessageable(SELLER_BACK_OFFICE_WORKFLOW_DETAILS, (WorkflowDetailsImpl) sellerBackOfficeWorkflowDetails);
    // Casts to ApiRegReportingImpl; the field is read directly, so an unset reg reporting is
    // written as null rather than as the default the getter would create.
    ma.setMessageable(REG_REPORTING, (ApiRegReportingImpl) regReporting);
    ma.setBoolean(ISMANDATORYCLEARABLE, isMandatorilyClearable);
    ma.setLabeledEnum(EXECUTION_METHOD, executionMethod);
    ma.setString(BUYER_INTERMEDIATION_ID, buyerIntermediationId);
    ma.setString(SELLER_INTERMEDIATION_ID, sellerIntermediationId);
    ma.setString(CLEARED_TRADE_LEG_TYPE, clearedTradeLegType);
  }

  @Override
  public void populate(MessageableReader ma)
  {
    id = ma.getString(ID);
    amount = ma.getBigDecimal(AMOUNT);
    dealState = ma.getLabeledEnum(DEAL_STATE, DealState.class);
    effectiveDate = ma.getDateFromString(EFFECTIVE_DATE);
    tradeDate = ma.getDateFromString(TRADE_DATE);
    // Always builds a fresh buyer trader from the five flat name keys, even when all of them are
    // null, so after populate getBuyer() is never null and any earlier trader object is dropped.
    buyer = new APITraderImpl();
    buyer.setUsername(ma.getString(BUYER_USER_NAME));
    buyer.setFirstName(ma.getString(BUYER_FIRST_NAME));
    buyer.setLastName(ma.getString(BUYER_LAST_NAME));
    buyer.setInstitutionName(ma.getString(BUYER_INSTITUTION_NAME));
    buyer.setEntity(ma.getString(BUYER_ENTITY));
    buyerDealId = ma.getString(BUYER_DEAL_ID);
    buyerDTCCDealId = ma.getString(BUYER_DTCC_DEAL_ID);
    // Read from its own key and stored on the deal, separately from the trader built above.
    buyerInstitutionId = ma.getInteger(BUYER_INSTITUTION_ID);
    buyerDTCCNumber = ma.getString(BUYER_DTCC_NUMBER);
    buyerTradeId = ma.getString(BUYER_TRADE_ID);
    // Same fresh-trader rule as for the buyer, so getSeller() is never null after populate.
    seller = new APITraderImpl();
    seller.setUsername(ma.getString(SELLER_USER_NAME));
    seller.setFirstName(ma.getString(SELLER_FIRST_NAME));
    seller.setLastName(ma.getString(SELLER_LAST_NAME));
    seller.setInstitutionName(ma.getString(SELLER_INSTITUTION_NAME));
    seller.setEntity(ma.getString(SELLER_ENTITY));
    sellerDealId = ma.getString(SELLER_DEAL_ID);
    sellerDTCCDealId = ma.getString(SELLER_DTCC_DEAL_ID);
    sellerInstitutionId = ma.getInteger(SELLER_INSTITUTION_ID);
    sellerDTCCNumber = ma.getString(SELLER_DTCC_NUMBER);
    sellerTradeId = ma.getString(SELLER_TRADE_ID);
    comment = ma.getString(COMMENT);
    createdTime = ma.getDate(CREATED_TIME);
    modifiedTime = ma.getDate(MODIFIED_TIME);
    // Converts the text written by toMessageAdapter back to a Currency with valueOf.
    currency = Currency.valueOf(ma.getString(CURRENCY));
    source = ma.getString(SOURCE);
    sourceDealId = ma.getString(SOURCEDEALID);
    adoptedPrimeBroker = ma.getString(ADOPTEDPRIMEBROKER);
    // The collection returned by the reader is stored as is and becomes what getClientData
    // returns.
    clientData = ma.getMessageableList(CLIENTDATA);
    dealPackageMemberType = ma.getString(DEALPACKAGEMEMBERTYPE);
    dealPackageMemberPath = ma.getString(DEALPACKAGEMEMBERPATH);
    ticker = ma.getString(TICKER);
    allocationId = ma.getString(ALLOCATIONID);
    // Stored as read, possibly null; isDTCCPosition() supplies FALSE on its first call afterwards.
    isDTCCPosition = ma.getBoolean(ISDTCCPOSITION);
    warehouseStatus = ma.getLabeledEnum(WAREHOUSESTATUS, WarehouseStatusEnum.class);
    warehouseTRI = ma.getString(WAREHOUSETRI);
    // The decoded objects are cast to APIDealAmountsImpl, so a message holding another type under
    // these keys throws ClassCastException.
    allegeDealAmounts = (APIDealAmountsImpl) ma.getMessageable(ALLEGEDEALAMOUNTS);
    affirmDealAmounts = (APIDealAmountsImpl) ma.getMessageable(AFFIRMDEALAMOUNTS);
    originalEffectiveDate = ma.getDateFromString(ORIGINALEFFECTIVEDATE);
    originalTradeDate = ma.getDateFromString(ORIGINALTRADEDATE);
    // Assigns whatever the reader returns, possibly null; the lazy getters for the buyer and
    // seller details still supply a default on the next call.
    buyerWorkflowDetails = (WorkflowDetails) ma.getMessageable(BUYER_WORKFLOW_DETAILS);
    sellerWorkflowDetails = (WorkflowDetails) ma.getMessageable(SELLER_WORKFLOW_DETAILS);
    additionalTerms = ma.getString(ADDITIONAL_TERMS);
    clearingDetails = (ClearingDetails) ma.getMessageable(CLEARING_DETAILS);
    buyerSalesPerson = ma.getString(BUYER_SALES_PERSON);
    sellerSalesPerson = ma.getString(SELLER_SALES_PERSON);
    originalDealer = ma.getString(ORIGINAL_DEALER);
    // The FCM-facing and back-office traders are cast to APITraderImpl, matching the cast used
    // when they were written.
    fcmFacingBuyer = (APITraderImpl) ma.getMessageable(FCM_FACING_BUYER);
    fcmFacingBuyerDealId = ma.getString(FCM_FACING_BUYER_DEAL_ID);
    fcmFacingBuyerInstitutionId = ma.getInteger(FCM_FACING_BUYER_INSTITUTION_ID);
    fcmFacingBuyerDTCCNumber = ma.getString(FCM_FACING_BUYER_DTCC_NUMBER);
    fcmFacingBuyerWarehouseTRI = ma.getString(FCM_FACING_BUYER_WAREHOUSE_TRI);
    fcmFacingSeller = (APITraderImpl) ma.getMessageable(FCM_FACING_SELLER);
    fcmFacingSellerDealId = ma.getString(FCM_FACING_SELLER_DEAL_ID);
    fcmFacingSellerInstitutionId = ma.getInteger(FCM_FACING_SELLER_INSTITUTION_ID);
    fcmFacingSellerDTCCNumber = ma.getString(FCM_FACING_SELLER_DTCC_NUMBER);
    fcmFacingSellerWarehouseTRI = ma.getString(FCM_FACING_SELLER_WAREHOUSE_TRI);
    fcmFacingBuyerWorkflowDetails = (WorkflowDetails) ma.getMessageable(FCM_FACING_BUYER_WORKFLOW_DETAILS);
    fcmFacingSellerWorkflowDetails = (WorkflowDetails) ma.getMessageable(FCM_FACING_SELLER_WORKFLOW_DETAILS);
    buyerBackOffice = (APITraderImpl) ma.getMessageable(BUYER_BACK_OFFICE);
    sellerBackOffice = (APITraderImpl) ma.getMessageable(SELLER_BACK_OFFICE);
    buyerBackOfficeWorkflowDetails = (WorkflowDetails) ma.getMessageable(BUYER_BACK_OFFICE_WORKFLOW_DETAILS);
    sellerBackOfficeWorkflowDetails = (WorkflowDetails) ma.getMessageable(SELLER_BACK_OFFICE_WORKFLOW_DETAILS);
    // The cast matches toMessageAdapter; a null here is replaced by a new default on the next
    // getRegReporting call.
    regReporting = (ApiRegReportingImpl) ma.getMessageable(REG_REPORTING);
    // Stored as read, possibly null; isMandatorilyClearable() turns null into FALSE on its first
    // call.
    isMandatorilyClearable = ma.getBoolean(ISMANDATORYCLEARABLE);
    executionMethod = ma.getLabeledEnum(EXECUTION_METHOD, ExecutionMethodType.class);
    buyerIntermediationId = ma.getString(BUYER_INTERMEDIATION_ID);
    sellerIntermediationId = ma.getString(SELLER_INTERMEDIATION_ID);
    clearedTradeLegType = ma.getString(CLEARED_TRADE_LEG_TYPE);
  }

  @Override
  public String toString()
  {
    // A single buffer collects every line, and one toString call at the end produces the whole
    // report.
    StringBuffer sb = new StringBuffer();

    sb.append("\nDeal: [");
    sb.append(id);
    sb.append("]\n");
    sb.append("---------------\n");
    sb.append("\nId: ");
    sb.append(id);
    sb.append("\nAmount: ");
    sb.append(amount);
    sb.append("\nDeal State: ");
    sb.append(dealState);
    sb.append("\nEffective Date: ");
    sb.append(effectiveDate);
    sb.append("\nTrade Date: ");
    sb.append(tradeDate);
    sb.append("\nBuyer User Name: ");
    // Buyer and seller names come through the null-safe getters, so a deal with no trader prints
    // "null" instead of throwing.
    sb.append(getBuyerUsername());
    sb.append("\nBuyer First Name: ");
    sb.append(getBuyerFirstName());
    sb.append("\nBuyer Last Name: ");
    sb.append(getBuyerLastName());
    sb.append("\nBuyer Deal Id: ");
    sb.append(buyerDealId);
    sb.append("\nBuyer DTCC Deal Id: ");
    sb.append(buyerDTCCDealId);
    sb.append("\nBuyer Institution Name: ");
    sb.append(getBuyerInstitutionName());
    sb.append("\nBuyer Institution ID: ");
    sb.append(buyerInstitutionId);
    sb.append("\nBuyer Entity: ");
    sb.append(getBuyerEntity());
    sb.append("\nBuyer DTCC Number: ");
    sb.append(buyerDTCCNumber);
    sb.append("\nBuyer Trade Id: ");
    sb.append(buyerTradeId);
    sb.append("\nSeller User Name: ");
    sb.append(getSellerUsername());
    sb.append("\nSeller First Name: ");
    sb.append(getSellerFirstName());
    sb.append("\nSeller Last Name: ");
    sb.append(getSellerLastName());
    sb.append("\nSeller Deal Id: ");
    sb.append(sellerDealId);
    sb.append("\nSeller DTCC Deal Id: ");
    sb.append(sellerDTCCDealId);
    sb.append("\nSeller Institution Name: ");
    sb.append(getSellerInstitutionName());
    sb.append("\nSeller Institution Id: ");
    sb.append(sellerInstitutionId);
    sb.append("\nSeller Entity: ");
    sb.append(getSellerEntity());
    sb.append("\nSeller DTCC Number: ");
    sb.append(sellerDTCCNumber);
    sb.append("\nSeller Trade Id: ");
    sb.append(sellerTradeId);
    sb.append("\nComment: ");
    sb.append(comment);
    sb.append("\nCreated Time: ");
    sb.append(createdTime);
    sb.append("\nModified Time: ");
    sb.append(modifiedTime);
    sb.append("\nOriginal Effective Date: ");
    sb.append(getOriginalEffectiveDate());
    sb.append("\nOriginal Trade Date: ");
    sb.append(getOriginalTradeDate());
    sb.append("\nOriginal Dealer: ");
    sb.append(getOriginalDealer());
    sb.append("\nSource: ");
    sb.append(source);
    sb.append("\nSource Deal Id: ");
    sb.append(sourceDealId);
    sb.append("\nAdoped Prime Broker: ");
    sb.append(adoptedPrimeBroker);
    sb.append("\nDeal Package Member Type: ");
    sb.append(dealPackageMemberType);
    sb.append("\nDeal Package Member Path: ");
    sb.append(dealPackageMemberPath);
    // The client data block ends with an extra newline, so the next label starts after a blank
    // line.
    if (clientData != null)
    {
      sb.append("\nClient Data: ");
      sb.append(clientData.toString());
      sb.append("\n");
    }
    if (ticker != null)
    {
      sb.append("\nTicker: ");
      sb.append(ticker.toString());
    }
    if (allocationId != null)
    {
      sb.append("\nAllocation Id: ");
      sb.append(allocationId.toString());
    }
    // Because isDTCCPosition() replaces null with FALSE, this line is always printed, and the call
    // stores FALSE in an unset flag as a side effect of printing.
    if (isDTCCPosition() != null)
    {
      sb.append("\nIs DTCC Position: " + isDTCCPosition());
    }
    if (getWarehouseStatus() != null)
    {
      sb.append("\nWarehouse Status: " + getWarehouseStatus());
    }
    if (getWarehouseTRI() != null)
    {
      sb.append("\nDTCC Trade Reference Identifier: " + getWarehouseTRI());
    }
    // Appends the clearing details' own toString with no label or leading newline from this
    // method.
    if (getClearingDetails() != null)
      sb.append(getClearingDetails().toString());
    sb.append("\nBuyer Workflow Details: ");
    sb.append(buyerWorkflowDetails);
    sb.append("\nSeller Workflow Details: ");
    sb.append(sellerWorkflowDetails);
    sb.append("\nBuyer Sales Person: ");
    sb.append(buyerSalesPerson);
    sb.append("\nSeller Sales Person: ");
    sb.append(sellerSalesPerson);
    sb.append("\nOriginal Dealer: ");
    sb.append(originalDealer);
    sb.append("\nExecution Method");
    sb.append((executionMethod == null ? "" : executionMethod.toString()));
    // The FCM buyer's deal id, DTCC number, warehouse TRI and workflow details are printed only
    // when the FCM buyer trader itself is set, even if those fields hold values on their own.
    if (fcmFacingBuyer != null)
    {
      sb.append("\nFCM Facing Buyer: ");
      sb.append(fcmFacingBuyer);
      sb.append("\nFCM Facing Buyer Deal ID: ");
      sb.append(fcmFacingBuyerDealId);
      sb.append("\nFCM Facing Buyer DTCC Number: ");
      sb.append(fcmFacingBuyerDTCCNumber);
      sb.append("\nFCM Facing Buyer Warehouse TRI: ");
      sb.append(fcmFacingBuyerWarehouseTRI);
      sb.append("\nFCM Facing Buyer Workflow Details: ");
      sb.append(fcmFacingBuyerWorkflowDetails);
    }
    if (fcmFacingSeller != null)
    {
      sb.append("\nFCM Facing Seller: ");
      sb.append(fcmFacingSeller);
      sb.append("\nFCM Facing Seller Deal ID: ");
      sb.append(fcmFacingSellerDealId);
      sb.append("\nFCM Facing Seller DTCC Number: ");
      sb.append(fcmFacingSellerDTCCNumber);
      sb.append("\nFCM Facing Seller Warehouse TRI: ");
      sb.append(fcmFacingSellerWarehouseTRI);
      sb.append("\nFCM Facing Seller Workflow Details: ");
      sb.append(fcmFacingSellerWorkflowDetails);
    }
    // Reads the fields directly, so printing never creates the default objects that the
    // back-office getters would.
    if (buyerBackOffice != null)
    {
      sb.append("\nBuyer Back Office: ");
      sb.append(buyerBackOffice);
    }
    if (sellerBackOffice != null)
    {
      sb.append("\nSeller Back Office: ");
      sb.append(sellerBackOffice);
    }
    if (buyerBackOfficeWorkflowDetails != null)
    {
      sb.append("\nBuyer Back Office Workflow Details: ");
      sb.append(buyerBackOfficeWorkflowDetails);
    }
    if (sellerBackOfficeWorkflowDetails != null)
    {
      sb.append("\nSeller Back Office Workflow Details: ");
      sb.append(sellerBackOfficeWorkflowDetails);
    }
    // Reads the field rather than getRegReporting, so printing a deal with no reg reporting does
    // not create the default object.
    if (regReporting != null)
    {
      sb.append("\nReg Reporting:");
      sb.append("\n---------------\n");
      sb.append(regReporting);
    }
    // isMandatorilyClearable() never returns null, so this line always appears, and an unset flag
    // is stored as FALSE by the call.
    if (isMandatorilyClearable() != null) {
      sb.append("\nIs Mandatorily Clearable: " + isMandatorilyClearable());
    }
    sb.append("\nBuyer Intermediation Id: ");
    sb.append(buyerIntermediationId);
    sb.append("\nSeller Intermediation Id: ");
    sb.append(sellerIntermediationId);
    sb.append("\nTCC Trade Type: ");
    sb.append(clearedTradeLegType);

    return sb.toString();
  }

  @Override
  public String[] getAmendableFieldNames()
  {
    // A new array is built on each call, so callers may change it without affecting later results;
    // its six names differ from the message key constants.
    String[] fields = {"amount", "currency", "buyerEntity", "sellerEntity", "buyerDealId", "sellerDealId" };
    return fields;
  }

  public Integer getBuyerInstitutionId() {
    return buyerInstitutionId;
  }

  public void setBuyerInstitutionId(Integer buyerInstitutionId) {
    this.buyerInstitutionId = buyerInstitutionId;
  }

  public Integer getSellerInstitutionId() {
    return sellerInstitutionId;
  }

  public void setSellerInstitutionId(Integer sellerInstitutionId) {
    this.sellerInstitutionId = sellerInstitutionId;
  }

  @Override
  public final String getAllocationId() {
    return allocationId;
  }

  public final void setAllocationId(String allocationId) {
    this.allocationId = allocationId;
  }

  public DealTypeEnum getDealType()
  {
    return null;
  }

  @Override
  public ClearingDetails getClearingDetails()
  {
    return clearingDetails;
  }

  /**
   * The only setter for clearingDetails; the value must also implement Messageable for the cast in
   * toMessageAdapter.
   */
  public void setClearingHouseStatus(ClearingDetails clearingStatus)
  {
    this.clearingDetails = clearingStatus;
  }

  @Override
  public String  getAdditionalTerms()
  {
    return additionalTerms;
  }

  public void setAdditionalTerms(String additionalTerms)
  {
    this.additionalTerms = additionalTerms;
  }

  @Override
  public Boolean isMandatorilyClearable() {
    if (isMandatorilyClearable==null)
    {
      isMandatorilyClearable = Boolean.FALSE;
    }
    return isMandatorilyClearable;
  }

  /**
   * Passing null returns the flag to unset, which the getter turns back into FALSE on its next
   * call.
   */
  public void setMandatorilyClearable(Boolean mandatorilyClearable) {
    isMandatorilyClearable = mandatorilyClearable;
  }

  @Override
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  public ExecutionMethodType getExecutionMethod() {
    return (executionMethod != null) ? executionMethod : null;
  }

  public void setExecutionMethod(ExecutionMethodType executionMethod) {
    this.executionMethod = executionMethod;
  }

  @Override
  public String getBuyerIntermediationId()
  {
    return buyerIntermediationId;
  }

  /**
   * Written and read under its own key, and always printed by toString, as null when unset.
   */
  public void setBuyerIntermediationId(String buyerIntermediationId)
  {
    this.buyerIntermediationId = buyerIntermediationId;
  }

  @Override
  public String getSellerIntermediationId()
  {
    return sellerIntermediationId;
  }

  public void setSellerIntermediationId(String sellerIntermediationId)
  {
    this.sellerIntermediationId = sellerIntermediationId;
  }
}
