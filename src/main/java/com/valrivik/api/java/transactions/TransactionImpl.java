/*
 * Holds one trade transaction: its deal package, traders, state, timestamps, reference ids,
 * allowed operations, and confirmation and clearing status for each deal. It also converts the
 * transaction to and from a keyed message. toMessageAdapter writes each field under a string key,
 * and populate reads the same keys back, mostly through the setters, so the two methods must stay
 * in step. The initiator and prime broker traders are flattened into several string keys by
 * setTrader and rebuilt by getTrader. The two amount-helper methods choose a transaction effect
 * for a deal from the runtime subtype of the instance, such as Amend, Novation or Termination.
 */
package com.valrivik.api.java.transactions;

import com.velterio.core.util.BooleanUtils;
import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.TransactionApproval;
import com.valrivik.api.TransactionApprovalImpl;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.businessObjects.DealPackage;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.clearing.ClearingStatus;
import com.valrivik.api.confirmation.ConfirmationStatus;
import com.valrivik.api.java.APIDealImpl;
import com.valrivik.api.java.APIDealPackageImpl;
import com.valrivik.api.java.APITraderImpl;
import com.valrivik.api.java.util.AffirmAmountHelperImpl;
import com.valrivik.api.java.util.AllegeAmountHelperImpl;
import com.valrivik.api.transactions.Amend;
import com.valrivik.api.transactions.NewDealArrangement;
import com.valrivik.api.transactions.Novation;
import com.valrivik.api.transactions.Termination;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.transactions.TransactionOperation;
import com.valrivik.api.transactions.TransactionState;
import com.valrivik.api.transactions.Upload;
import com.valrivik.api.util.APIDealAmounts;
import com.valrivik.api.util.AmountHelper;
import com.valrivik.shared.enumtype.AffirmEqualsCState;
import com.valrivik.shared.enumtype.ConfirmationStatusEnum;
import com.valrivik.shared.enumtype.RejectCodeEnum;
import com.valrivik.shared.enumtype.TransactionTypeEnum;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class TransactionImpl implements Transaction, Messageable {

	
    private String id;
    private APIDealPackageImpl dealPackage;
    private TransactionState state;
	/**
	 * Set either as a whole trader, or through setInitiator, which creates or updates only the
	 * entity name.
	 */
	private APITraderImpl initiator;
	private Date primeBrokerReceiveTime;
	private APITraderImpl primeBrokerTrader;
	private Date createdTime;
	private Date modifiedTime;
	private APITraderImpl buyerTrader;
	private APITraderImpl sellerTrader;
	/**
	 * Boxed so that an unset value stays null in messages; isForPrimeBroker() reads null as false.
	 */
	private  Boolean isForPrimeBroker;
    private Date tradeDate;
    private String comment;
    /**
     * Drives the canXxx checks, so it must be set before any of them is called. ACK_ATTACHMENT in
     * this collection is serialized as a separate flag rather than in the list.
     */
    private Collection<TransactionOperation> availableOperations;
    private TransactionApprovalImpl transactionApproval;
    private String primeBrokerTransactionRefId;

    /**
     * Maps a deal id to a confirmation status string. Only setConfirmationStatus fills it, and it
     * is written and read only when the writer or reader is a MessageAdapter.
     */
    private HashMap<String,String> confirmationStatusMap = new  HashMap<String,String>();

    private String buyerTransactionRefId;
    private String sellerTransactionRefId;
    /**
     * Maps a deal id to its full confirmation status. getConfirmationStatus and
     * getConfirmationStatusDetails read from here, and a later entry for the same deal id replaces
     * an earlier one.
     */
    private HashMap<String, ConfirmationStatus> confirmationStatusDetailMap = new HashMap<String, ConfirmationStatus>();
   	/**
   	 * Maps a deal id to its clearing status. setClearingStatus replaces the whole contents, while
   	 * addClearingStatus adds or replaces one entry.
   	 */
   	private HashMap<String, ClearingStatus> clearingStatusMap = new HashMap<String, ClearingStatus>();

   
   	
    private RejectCodeEnum rejectCode;
    /**
     * Defaults to NOT_APPLICABLE for a new object, but populate overwrites it with whatever the
     * reader returns.
     */
    private  AffirmEqualsCState affirmEqualsCState = AffirmEqualsCState.NOT_APPLICABLE;
    private String rejectText;
    private String modifiedFromTransactionId;
    private String actionedBy;
    private Date actionedTime;
    private String blockRefId;
   
    private Date latestAttachmentTime;
    private Date allegedTime;
    private APITraderImpl fcmFacingBuyerTrader;
    private String fcmFacingBuyerTransactionRefId;
    private APITraderImpl fcmFacingSellerTrader;
    private String fcmFacingSellerTransactionRefId;

	/**
	 * An empty map read by populate is stored as null, so callers see either null or a non-empty
	 * map after a read.
	 */
	private Map<String, Object> metaData;

	

	/**
	 * Suffix added to a trader's key to form the key for its institution name; see setTrader and
	 * getTrader.
	 */
	private static final String _INSTITUTION = "_Institution";
	/**
	 * Message keys. The writer and the reader must use the same value for each field, so changing
	 * a key's text stops populate from finding values in messages already written under it.
	 */
	private static final String ID = "Transaction_Id";
    private static final String DEAL_PACKAGE = "Transaction_DealPackage";
	private static final String STATE = "Transaction_State";
	private static final String INITIATOR = "Transaction_Initiator";
	private static final String PRIME_BROKER_RECEIVE_TIME = "Transaction_PrimeBrokerReceiveTime";	
	private static final String CREATED_TIME = "Transaction_CreatedTime";
	private static final String MODIFIED_TIME = "Transaction_ModifiedTime";
	private static final String PRIME_BROKER = "Transaction_PrimeBroker";
    private static final String PRIME_BROKER_INSTITUTION = "Transaction_PrimeBroker_Institution";
    private static final String TRADE_DATE = "Transaction_Trade_Date";
    private static final String COMMENT = "Transaction_Comment";
	private static final String IS_FOR_PRIME_BROKKER = "Transaction_Is_For_PrimeBroker";
	private static final String BUYER_TRADER = "Buyer_Trader";
	private static final String SELLER_TRADER = "Seller_Trader";
    private static final String PB_TXN_REFID = "Transaction_PB_Txn_RefId";
    private static final String BUYER_TXN_REFID = "Transaction_Buyer_Txn_RefId";
    private static final String SELLER_TXN_REFID = "Transaction_Seller_Txn_RefId";
    private static final String AVAIL_OPS = "Transaction_Avail_Ops";
    private static final String TXN_APPROVAL = "Transaction Approval";
    private static final String CONFIRMSTATUSDETAILS = "CONFIRMSTATUSDETAILS";
    
    private static final String CONFIRMSTATUS = "CONFIRMSTATUS";
	private static final String REJECT_TEXT = "REJECT_TEXT";
    private static final String REJECT_CODE = "REJECT_CODE";
    private static final String MODIFIED_FROM_TRANSACTION_ID = "MODIFIED_FROM_TRANSACTION_ID";
    private static final String ACTIONEDBY = "ACTIONEDBY";
    private static final String ACTIONEDTIME = "ACTIONEDTIME";
    private static final String CLEARINGSTATUS = "CLEARINGSTATUS";
    private static final String BLOCK_REF_ID = "Block_Ref_Id";
    
    private static final String LATEST_ATTACHMENT_TIME = "latestAttachmentTime";
    /**
     * Boolean flag written instead of listing ACK_ATTACHMENT among the available operations.
     */
    private static final String ATTACHMENT_ACK = "ATTACHMENT_ACK";
    private static final String ALLEGED_TIME = "allegedTime";
	private static final String META_DATA = "metaData";
	private static final String AFFIRM_EQUALS_C_STATE = "affirmEqualsCState ";
	private static final String FCM_FACING_BUYER_TRADER = "fcmFacingBuyerTrader";
	private static final String FCM_FACING_SELLER_TRADER = "fcmFacingSellerTrader";
	private static final String FCM_FACING_BUYER_TRANSACTION_REF_ID = "fcmFacingBuyerTransactionRefId";
	private static final String FCM_FACING_SELLER_TRANSACTION_REF_ID = "fcmFacingSellerTransactionRefId";

	
	public Trader getFcmFacingBuyerTrader() {
		return fcmFacingBuyerTrader;
	}

	public void setFcmFacingBuyerTrader(APITraderImpl buyerFcmTrader) {
		this.fcmFacingBuyerTrader = buyerFcmTrader;
	}

	public Trader getFcmFacingSellerTrader() {
		return fcmFacingSellerTrader;
	}

	public void setFcmFacingSellerTrader(APITraderImpl sellerFcmTrader) {
		this.fcmFacingSellerTrader = sellerFcmTrader;
	}

	public String getFcmFacingBuyerTransactionRefId() {
		return fcmFacingBuyerTransactionRefId;
	}

	public void setFcmFacingBuyerTransactionRefId(
			String fcmFacingBuyerTransactionRefId) {
		this.fcmFacingBuyerTransactionRefId = fcmFacingBuyerTransactionRefId;
	}

	public String getFcmFacingSellerTransactionRefId() {
		return fcmFacingSellerTransactionRefId;
	}

	public void setFcmFacingSellerTransactionRefId(
			String fcmFacingSellerTransactionRefId) {
		this.fcmFacingSellerTransactionRefId = fcmFacingSellerTransactionRefId;
	}

	public Map<String, Object> getMetaData() {
		return metaData;
	}

	public void setMetaData(Map<String, Object> metaData) {
		this.metaData = metaData;
	}

	   public TransactionApproval getTransactionApproval() {
	        return transactionApproval;
	    }

        public void setTransactionApproval(TransactionApprovalImpl transactionApproval) {
            this.transactionApproval = transactionApproval;
        }

	    /**
	     * Each canXxx check only tests membership in availableOperations, which must be non-null
	     * here.
	     */
	    public boolean canAffirm() {
	        return availableOperations.contains(TransactionOperation.AFFIRM);
	    }

	    public boolean canRecall() {
    	        return availableOperations.contains(TransactionOperation.RECALL);
	    }

	    public boolean canReject() {
	        return availableOperations.contains(TransactionOperation.REJECT);
	    }

	    public boolean canVoid() {
	        return availableOperations.contains(TransactionOperation.VOID);
	    }
	    
	    public boolean canEnrich() {
	    	return availableOperations.contains(TransactionOperation.ENRICH);
	    }



	    public Collection<TransactionOperation> getAvailableOperations() {
	        return availableOperations;
	    }

	    public void setAvailableOperations(
	            Collection<TransactionOperation> availableOperations) {
	        this.availableOperations = availableOperations;
	    }

		public String getId() {
			return id;
		}

		public DealPackage getPackage() {
			return dealPackage;
		}

		public TransactionState getState() {
			return state;
		}

		public String getInitiator() {
			// Returns just the entity name of the initiator trader, or null when no trader is set.
			return initiator == null ? null : initiator.getEntity();
		}

		public Trader getInitiatorTrader() {
			return initiator;
		}

		public Date getPrimeBrokerReceiveTime() {
			return primeBrokerReceiveTime;
		}

		public String getPrimeBroker() {
			return primeBrokerTrader == null ? null : primeBrokerTrader.getEntity();
		}

		public Trader getPrimeBrokerTrader() {
			return primeBrokerTrader;
		}

		public Date getCreatedTime() {
			return createdTime;
		}

		public Date getModifiedTime() {
			return modifiedTime;
		}

		public Trader getBuyerTrader() {
			return buyerTrader;
		}

		public Trader getSellerTrader() {
			return sellerTrader;
		}

		public boolean isForPrimeBroker() {
			return isForPrimeBroker != null && isForPrimeBroker.booleanValue();
		}

		public void setIsForPrimeBroker(Boolean isForPrimeBroker) {
			this.isForPrimeBroker = isForPrimeBroker;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setDealPackage(APIDealPackageImpl dealPackage) {
			this.dealPackage = dealPackage;
		}

		public void setState(TransactionState state) {
			this.state = state;
		}

		/**
		 * When no trader exists yet, one is created only for a non-null name. When a trader
		 * already exists, only its entity is replaced, even with null, and its institution and
		 * names are kept.
		 */
		public void setInitiator(String initiator) {
			if (this.initiator == null) {
				if (initiator != null) {
					this.initiator = new APITraderImpl();
					this.initiator.setEntity(initiator);
				}
			} else {
				this.initiator.setEntity(initiator);
			}
		}
		
		public void setInitiatorTrader(APITraderImpl initiator) {
			this.initiator = initiator;
		}

		public void setPrimeBrokerReceiveTime(Date primeBrokerReceiveTime) {
			this.primeBrokerReceiveTime = primeBrokerReceiveTime;
		}

		/**
		 * Same create-or-update rule as setInitiator, applied to the prime broker trader.
		 */
		public void setPrimeBroker(String primeBroker) {
			if (primeBrokerTrader == null) {
				if (primeBroker != null) {
					primeBrokerTrader = new APITraderImpl();
					primeBrokerTrader.setEntity(primeBroker);
				}
			} else {
				primeBrokerTrader.setEntity(primeBroker);
			}
		}

		public void setPrimeBrokerTrader(APITraderImpl primeBrokerTrader) {
			this.primeBrokerTrader = primeBrokerTrader;
		}

		public void setCreatedTime(Date createdTime) {
			this.createdTime = createdTime;
		}

		public void setModifiedTime(Date modifiedTime) {
			this.modifiedTime = modifiedTime;
		}

		public void setBuyerTrader(APITraderImpl buyerTrader) {
			this.buyerTrader = buyerTrader;
		}

		public void setSellerTrader(APITraderImpl sellerTrader) {
			this.sellerTrader = sellerTrader;
		}

		public void setForPrimeBroker(Boolean forPrimeBroker) {
			this.isForPrimeBroker = forPrimeBroker;
		}

        public Date getTradeDate() {
            return tradeDate;
        }

        public void setTradeDate(Date tradeDate) {
            this.tradeDate = tradeDate;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * Derived from the detail map rather than the string map, so it returns null when no
         * ConfirmationStatus was stored for this deal id.
         */
        public ConfirmationStatusEnum getConfirmationStatus(String dealId)
        {
            ConfirmationStatus status = getConfirmationStatusDetails(dealId);
            if(status == null) {
                return null; 
            }
            return status.getStatus();
        }
        
        /**
         * A null status is ignored instead of being stored. The value is kept as the enum's
         * toString form.
         */
        public void setConfirmationStatus(String dealId,ConfirmationStatusEnum confirmStatus)
        {
        	if(confirmStatus != null) {
        		confirmationStatusMap.put(dealId,confirmStatus.toString());
        	}
        }

		public ConfirmationStatus getConfirmationStatusDetails(String dealId) {
			return confirmationStatusDetailMap.get(dealId);
		}

	    /**
	     * Adds to the existing entries without clearing them, so populate merges into whatever
	     * details the object already held. Null or empty input changes nothing.
	     */
	    public void setConfirmationStatusDetails(List<ConfirmationStatus> confirmationStatusDetails) {

			if(confirmationStatusDetails == null || confirmationStatusDetails.isEmpty()) {
				return;
			}

			ConfirmationStatus confirmationStatus;
			Iterator<ConfirmationStatus> iter = confirmationStatusDetails.iterator();
			while(iter.hasNext()) {
				confirmationStatus = iter.next();
				
				confirmationStatusDetailMap.put(confirmationStatus.getDealId(), confirmationStatus);
			}
	    }
	    
	    /**
	     * The map is keyed by the status's own deal id, so adding a second status for the same
	     * deal replaces the first.
	     */
	    public void addConfirmationStatusDetails(ConfirmationStatus confirmationStatus) {
	    	if(confirmationStatusDetailMap != null) {
	    		confirmationStatusDetailMap.put(confirmationStatus.getDealId(), confirmationStatus);
	        }
	    }
        public ClearingStatus getClearingStatus(String dealId)
        {
        	return clearingStatusMap.get(dealId);
        }

	        /**
	         * Clears the map first, so a null or empty list leaves it empty. This is the case when
	         * a message carries no clearing key, because toMessageAdapter writes it only for a
	         * non-empty map. Each element must be a ClearingStatus or the cast fails.
	         */
	        public void setClearingStatus(List clearingStatusList) {
	        	if (clearingStatusMap == null) {
	        		clearingStatusMap = new HashMap<String, ClearingStatus>();
	        	} else {
	        		clearingStatusMap.clear();
	        	}

	        	if (clearingStatusList == null || clearingStatusList.isEmpty()) {
	        		return;
	        	}

	        	ClearingStatus clearingStatus;
	        	Iterator iter = clearingStatusList.iterator();
	        	while (iter.hasNext()) {
	        		clearingStatus = (ClearingStatus) iter.next();
	        		addClearingStatus(clearingStatus);
	        	}
	        }
	        
	        public void addClearingStatus(ClearingStatus clearingStatus) {
	        	// Creates the map on demand so this method works even when called on its own.
	        	if(clearingStatusMap == null) {	clearingStatusMap= new HashMap<String, ClearingStatus>();}
	        
	        		clearingStatusMap.put(clearingStatus.getDealId(), clearingStatus);
	        }


        public String getPrimeBrokerTransactionRefId() {
            return primeBrokerTransactionRefId;
        }

        public void setPrimeBrokerTransactionRefId(String primeBrokerTransactionRefId) {
            this.primeBrokerTransactionRefId = primeBrokerTransactionRefId;
        }

        public String getBuyerTransactionRefId() {
            return buyerTransactionRefId;
        }

        public void setBuyerTransactionRefId(String buyerTransactionRefId) {
            this.buyerTransactionRefId = buyerTransactionRefId;
        }

        public String getSellerTransactionRefId() {
            return sellerTransactionRefId;
        }

        public void setSellerTransactionRefId(String sellerTransactionRefId) {
            this.sellerTransactionRefId = sellerTransactionRefId;
        }

        public RejectCodeEnum getRejectCode() {
            return rejectCode;
        }

        public void setRejectCode(RejectCodeEnum code) {
            this.rejectCode = code;
        }

        public String getRejectText() {
            return rejectText;
        }

        public void setRejectText(String text) {
            this.rejectText = text;
        }

        public String getActionedBy() {
            return actionedBy;
        }
        
        public void setActionedBy(String actionedBy) {
            this.actionedBy = actionedBy;
        }
        
        public Date getActionedTime() {
            return actionedTime;
        }
        
        public void setActionedTime(Date actionedTime) {
            this.actionedTime = actionedTime;
        }
        
        public String getBlockRefId() {
            return blockRefId;
        }
        
        public void setBlockRefId(String blockRefId) {
            this.blockRefId = blockRefId;
        }

	    /**
	     * Writes every field under its key. The order matters only in one place: toStringList runs
	     * while the AVAIL_OPS argument is being evaluated, so it can also write the ATTACHMENT_ACK
	     * flag.
	     */
	    public void toMessageAdapter(MessageableWriter ma) {
	        ma.setString(ID, id);
            ma.setMessageable(DEAL_PACKAGE, dealPackage);
		    ma.setLabeledEnum(STATE, getState());
		    ma.setDate(PRIME_BROKER_RECEIVE_TIME, primeBrokerReceiveTime);

		    ma.setDate(CREATED_TIME, createdTime);
		    ma.setDate(MODIFIED_TIME, modifiedTime);
			// Traders in these two slots are written as separate string fields. Buyer, seller and
			// FCM-facing traders are written as nested messageables.
			setTrader(ma, initiator, INITIATOR);
		    setTrader(ma, primeBrokerTrader, PRIME_BROKER);
            ma.setDateAsString(TRADE_DATE, tradeDate);
			ma.setString(COMMENT,comment);
			ma.setBoolean(IS_FOR_PRIME_BROKKER,isForPrimeBroker);
			ma.setMessageable(BUYER_TRADER, buyerTrader);
			ma.setMessageable(SELLER_TRADER, sellerTrader);
			ma.setString(PB_TXN_REFID, primeBrokerTransactionRefId);
			ma.setString(BUYER_TXN_REFID, buyerTransactionRefId);
			ma.setString(SELLER_TXN_REFID, sellerTransactionRefId);
			ma.setObjectList(AVAIL_OPS, toStringList(availableOperations,ma));	
			ma.setMessageable(TXN_APPROVAL, transactionApproval);
			
			// The plain status-string map travels only through a MessageAdapter; other writers
			// omit it.
			if(ma instanceof MessageAdapter) {
			    ma.setSerializableMap(CONFIRMSTATUS, confirmationStatusMap);	  
			}
			ma.setMessageableList(CONFIRMSTATUSDETAILS, confirmationStatusDetailMap.values());
			

			// Left out when empty. On read, the missing key leads setClearingStatus to an empty
			// map.
			if(!CollectionUtils.isEmpty(clearingStatusMap)){
				ma.setMessageableList(CLEARINGSTATUS, clearingStatusMap.values());
			}
			
			ma.setString(REJECT_TEXT, rejectText);
			ma.setLabeledEnum(REJECT_CODE, rejectCode);
			ma.setLabeledEnum(AFFIRM_EQUALS_C_STATE, affirmEqualsCState);
			ma.setString(MODIFIED_FROM_TRANSACTION_ID, modifiedFromTransactionId);
			
			// actionedBy and actionedTime are written only when set, so a reader sees nothing for
			// them rather than an explicit null.
			if (actionedBy != null) {
                ma.setString(ACTIONEDBY, actionedBy);
            }
			if(actionedTime != null) {
	            ma.setDate(ACTIONEDTIME, actionedTime);
			}
			ma.setString(BLOCK_REF_ID, blockRefId);
			ma.setDate(LATEST_ATTACHMENT_TIME, latestAttachmentTime);
			ma.setDate(ALLEGED_TIME, allegedTime);
			ma.setSerializableMap(META_DATA, metaData);
			ma.setMessageable(FCM_FACING_BUYER_TRADER, fcmFacingBuyerTrader);
			ma.setString(FCM_FACING_BUYER_TRANSACTION_REF_ID, fcmFacingBuyerTransactionRefId);
			ma.setMessageable(FCM_FACING_SELLER_TRADER, fcmFacingSellerTrader);
			ma.setString(FCM_FACING_SELLER_TRANSACTION_REF_ID, fcmFacingSellerTransactionRefId);
		    
	    }

	    /**
	     * Reads each key written by toMessageAdapter and stores it, mostly through the setters.
	     * Traders and FCM-facing fields are assigned directly. Detail statuses are merged into the
	     * existing map, while clearing statuses replace it.
	     */
	    public void populate(MessageableReader ma) {
	        setId(ma.getString(ID));
            setDealPackage((APIDealPackageImpl)ma.getMessageable(DEAL_PACKAGE));
		    setState(ma.getLabeledEnum(STATE, TransactionState.class));
		    setPrimeBrokerReceiveTime(ma.getDate(PRIME_BROKER_RECEIVE_TIME));

		    setCreatedTime(ma.getDate(CREATED_TIME));
		    setModifiedTime(ma.getDate(MODIFIED_TIME));
		    // Assigned directly rather than through setPrimeBroker or setInitiator, so the whole
		    // rebuilt trader, including institution and names, replaces any earlier one.
		    primeBrokerTrader = getTrader(ma, PRIME_BROKER);
			initiator = getTrader(ma, INITIATOR);

		    setTradeDate(ma.getDateFromString(TRADE_DATE));
			setComment(ma.getString(COMMENT));
		    setIsForPrimeBroker(ma.getBoolean(IS_FOR_PRIME_BROKKER));
			setBuyerTrader((APITraderImpl)ma.getMessageable(BUYER_TRADER));
			setSellerTrader((APITraderImpl)ma.getMessageable(SELLER_TRADER));
			setPrimeBrokerTransactionRefId(ma.getString(PB_TXN_REFID));
			setBuyerTransactionRefId(ma.getString(BUYER_TXN_REFID));
			setSellerTransactionRefId(ma.getString(SELLER_TXN_REFID));
			// Rebuilds the enum collection from string codes and adds ACK_ATTACHMENT back when its
			// separate flag is true.
			setAvailableOperations(toTxnOperationList(ma.getObjectList(AVAIL_OPS,String.class),ma));
	        setTransactionApproval((TransactionApprovalImpl)ma.getMessageable(TXN_APPROVAL));
	        setRejectText(ma.getString(REJECT_TEXT));
	        setRejectCode(ma.getLabeledEnum(REJECT_CODE, RejectCodeEnum.class));
	        setAffirmEqualsCState(ma.getLabeledEnum(AFFIRM_EQUALS_C_STATE,AffirmEqualsCState.class));
	        // The string map is replaced only for a MessageAdapter reader; for other readers the
	        // existing map is kept.
	        if(ma instanceof MessageAdapter) {
	        	confirmationStatusMap = (HashMap)ma.getSerializableMap(CONFIRMSTATUS);
	        }
	        List list = ma.getMessageableList(CONFIRMSTATUSDETAILS);
	        setConfirmationStatusDetails(list);
	        Vector clearingStatus  = ma.getMessageableList(CLEARINGSTATUS);
	        setClearingStatus(clearingStatus);
	        
	  
	        setModifiedFromTransactionId(ma.getString(MODIFIED_FROM_TRANSACTION_ID));
	        setActionedBy(ma.getString(ACTIONEDBY));
	        setActionedTime(ma.getDate(ACTIONEDTIME));
	        
	        setBlockRefId(ma.getString(BLOCK_REF_ID));
	        
	        setLatestAttachmentTime(ma.getDate(LATEST_ATTACHMENT_TIME));
	        setAllegedTime(ma.getDate(ALLEGED_TIME));
        	metaData = ma.getSerializableMap(META_DATA);
			// Normalizes an empty map to null, so getMetaData and getMetaDataKeys treat it as
			// absent.
			if (CollectionUtils.isEmpty(metaData)) {
				metaData = null;
			}
	        
			fcmFacingBuyerTrader= (APITraderImpl) ma.getMessageable(FCM_FACING_BUYER_TRADER);
			fcmFacingBuyerTransactionRefId= ma.getString(FCM_FACING_BUYER_TRANSACTION_REF_ID);
			fcmFacingSellerTrader= (APITraderImpl) ma.getMessageable(FCM_FACING_SELLER_TRADER);
			fcmFacingSellerTransactionRefId= ma.getString(FCM_FACING_SELLER_TRANSACTION_REF_ID);
			
	    }

	    /**
	     * Converts operations to their string codes. ACK_ATTACHMENT is written as the
	     * ATTACHMENT_ACK flag on the same writer instead. For example, [AFFIRM, ACK_ATTACHMENT,
	     * REJECT] becomes the codes of AFFIRM and REJECT, plus the flag set to true. A null
	     * collection returns null and writes no flag.
	     */
	    private Vector toStringList(Collection txnOperationList, MessageableWriter ma) {
			if(txnOperationList == null) {return null;}
			  Vector stringList = new Vector();
		        TransactionOperation op;
		        Iterator iter = txnOperationList.iterator();
		        while (iter.hasNext()) {
		            op = (TransactionOperation) iter.next();
		            // ACK_ATTACHMENT travels as a separate flag instead of in the list
		            if(op == TransactionOperation.ACK_ATTACHMENT) {
		        		ma.setBoolean(ATTACHMENT_ACK, Boolean.TRUE);
		        	} else {
		        		stringList.add(op.getStringCode());
		        	} 
		       }
			return stringList;
		}


	    /**
	     * Rebuilds a trader from the keys that setTrader wrote. With leKey INITIATOR it reads
	     * Transaction_Initiator, Transaction_Initiator_Institution,
	     * Transaction_InitiatorFirst_Name, Transaction_InitiatorLast_Name and
	     * Transaction_InitiatorUsername.
	     */
	    protected APITraderImpl getTrader(MessageableReader ma, String leKey) {
	        String le = ma.getString(leKey);
	        String inst = ma.getString(leKey + _INSTITUTION);
	        // Returns null only when both entity and institution are absent; names alone do not
	        // produce a trader.
	        if (le == null && inst == null) {
	            return null;
	        } else {
	            APITraderImpl trader = new APITraderImpl(le, inst);
	            trader.setFirstName(ma.getString(leKey + "First_Name"));
	            trader.setLastName(ma.getString(leKey + "Last_Name"));
	            trader.setUsername(ma.getString(leKey + "Username"));
	            return trader;
	        }
	    }


	    /**
	     * Writes nothing for a null trader, so getTrader later sees both key strings missing and
	     * returns null.
	     */
	    protected void setTrader(MessageableWriter ma, APITraderImpl trader, String leKey) {
	        if (trader != null) {
	            ma.setString(leKey, trader.getEntity());
	            ma.setString(leKey + _INSTITUTION, trader.getInstitutionName());
	            ma.setString(leKey + "First_Name", trader.getFirstName());
	            ma.setString(leKey + "Last_Name", trader.getLastName());
	            ma.setString(leKey + "Username", trader.getUsername());
	        }
	    }
	    

	    /**
	     * Reverses toStringList. A null list gives an empty collection, and the flagged
	     * ACK_ATTACHMENT is appended last, so [AFFIRM, ACK_ATTACHMENT, REJECT] reads back as
	     * [AFFIRM, REJECT, ACK_ATTACHMENT]. The round trip relies on valueOf accepting the codes
	     * that getStringCode produced.
	     */
	    private Vector toTxnOperationList(Vector stringList, MessageableReader ma) {
	        Vector enumList = new Vector();
	        if (stringList != null) {
	        	Iterator iter = stringList.iterator();
		        String stringVal;
		        while (iter.hasNext()) {
	            	stringVal = (String) iter.next();
	                enumList.add(TransactionOperation.valueOf(stringVal));	            	
	            }
	        }
	        		
			 if(BooleanUtils.isTrue(ma.getBoolean(ATTACHMENT_ACK))) {
	        		enumList.add(TransactionOperation.ACK_ATTACHMENT); 
	        }
	        
	        return enumList;
	    }
	    
	    public Date getLatestAttachmentTime() {
	    	return latestAttachmentTime;
	    }
	    
	    public void setLatestAttachmentTime(Date attachmentModifiedTime) {
	    	this.latestAttachmentTime = attachmentModifiedTime;
	    }

	    public Date getAllegedTime() {
	    	return allegedTime;
	    }
	    
	    public void setAllegedTime(Date allegedTime) {
	    	this.allegedTime = allegedTime;
	    }

	    /**
	     * Builds a multi-line text dump. Available operations, package, metadata and confirmation
	     * sections appear only when non-empty or non-null.
	     */
	    @Override
	    public String toString() {
	        StringBuffer result = new StringBuffer();
	        result.append("Transaction Details:\n");
	        result.append("---------------\n");
	        result.append("ID: ");
	        result.append(getId());
	        result.append("\nState: ");
	        result.append(getState());
	        result.append("\nInitiator: ");
	        result.append(getInitiator());
	        result.append("\nTrade Date: ");
	        result.append(getTradeDate());
	        result.append("\nPrime Broker: ");
	        result.append(getPrimeBroker());
	        result.append("\nPrime Broker Receive Time: ");
	        result.append(getPrimeBrokerReceiveTime());
	        result.append("\nBuyer Trader: ");
	        result.append(getBuyerTrader());
	        result.append("\nSeller Trader: ");
	        result.append(getSellerTrader());
	        result.append("\nBuyer FCM: ");
	        result.append(getFcmFacingBuyerTrader());
	        result.append("\nSeller FCM: ");
	        result.append(getFcmFacingSellerTrader());
	        result.append("\nBlock Ref Id: ");
	        result.append(getBlockRefId());
	        result.append("\nModified From Transaction ID: ");
	        result.append(getModifiedFromTransactionId());
	        result.append("\nComment: ");
	        result.append(getComment());
	        result.append("\nA=C State: ");
	        result.append(getAffirmEqualsCState());
	        result.append("\nCreated Time: ");
	        result.append(getCreatedTime());
	        result.append("\nModified Time: ");
	        result.append(getModifiedTime());
	        result.append("\nActioned By: ");
	        result.append(getActionedBy());
	        result.append("\nActioned Time: ");
	        result.append(getActionedTime());
	        result.append("\nLatest Attachment Time: ");
	        result.append(getLatestAttachmentTime());
	        result.append("\nAlleged Time: ");
	        result.append(getAllegedTime());
	        if (!CollectionUtils.isEmpty(availableOperations)) {
	            result.append("\nAvailable Operations: ");
	            result.append(StringUtils.collectionToCommaDelimitedString(availableOperations));
	        }
	        result.append("\n");        
	        if (getPackage() != null) {
	            result.append(getPackage().toString());
	            result.append("\n");
	        }
	        if (!CollectionUtils.isEmpty(metaData)) {
	            result.append("Transaction Metadata:\n");
	            result.append("---------------");
	            Set<Map.Entry<String,Object>> entrySet = metaData.entrySet();
	            for (Map.Entry<String, Object> entry : entrySet) {
	                result.append("\n");
	                result.append(entry.getKey());
	                result.append(": ");
	                // BigDecimal values are printed with toPlainString so they show without an
	                // exponent; for example, 1E+6 prints as 1000000.
	                if (entry.getValue() instanceof BigDecimal) {
	                    result.append(entry.getValue() == null ? entry.getValue() : ((BigDecimal)entry.getValue()).toPlainString());
	                } else {
	                    result.append(entry.getValue());
	                }
                }
	            result.append("\n");
	        }
	        if (!CollectionUtils.isEmpty(confirmationStatusDetailMap)) {
                result.append("Confirmation Status:\n");
                result.append("---------------");
                Collection<ConfirmationStatus> values = confirmationStatusDetailMap.values();
                for (ConfirmationStatus confirmationStatus : values) {
                    result.append("\n");
                    result.append(confirmationStatus.getDealId());
                    result.append(": ");
                    result.append(confirmationStatus.getStatus());
                }
                result.append("\n");
            }
	        return result.toString();
	    }
	    
	    public String getModifiedFromTransactionId() {
	    	return modifiedFromTransactionId;
	    }
	    
	    public void setModifiedFromTransactionId(String modifiedFromTransactionId) {
	    	this.modifiedFromTransactionId = modifiedFromTransactionId;
	    }
	    
	  
		/**
		 * Returns null when the deal has no affirm amounts or no current amount. The deal must be
		 * an APIDealImpl for the cast to succeed. The effect is set by the runtime subtype of this
		 * transaction, and for other subtypes it is left unset.
		 */
		public AmountHelper getAmountHelperOnAffirm(
				Deal deal) {
			APIDealAmounts dealAmounts = ((APIDealImpl) deal)
					.getAffirmDealAmounts();
			if (dealAmounts == null || dealAmounts.getCurrentAmount() == null) {
				return null;
			}
			AffirmAmountHelperImpl amountHelper = new AffirmAmountHelperImpl();
			amountHelper.setAPIDealAmounts(dealAmounts);
			// New deal or upload: effect is current minus deal amount, so current 100 and deal
			// amount 40 give 60.
			if (this instanceof NewDealArrangement || this instanceof Upload)
			{
				amountHelper.setTransactionEffect(dealAmounts.getCurrentAmount()
						.subtract(deal.getAmount()));
			}
			// Amend uses the projected amount, so projected 120 and deal amount 100 give 20.
			if (this instanceof Amend) {
				amountHelper.setTransactionEffect(dealAmounts.getProjectedAmount()
						.subtract(deal.getAmount()));
			} else if (this instanceof Novation) {
				// Within a novation, the package's block deal takes the novation amount itself,
				// and every other deal takes current minus its own amount.
				if (deal.getId().equals(getPackage().getBlockDeal().getId()))
				{
					amountHelper.setTransactionEffect(((Novation)this).getNovationAmount());
			} else {
					amountHelper.setTransactionEffect(dealAmounts.getCurrentAmount()
							.subtract(deal.getAmount()));
				}
			} else if (this instanceof Termination) {
				amountHelper.setTransactionEffect(((Termination)this).getTerminationAmount());
			}
			return amountHelper;
		}


		/**
		 * Same null rules and subtype dispatch as getAmountHelperOnAffirm, but built on the allege
		 * amounts and an AllegeAmountHelperImpl.
		 */
		public AmountHelper getAmountHelperOnAllege(
				Deal deal) {
			APIDealAmounts dealAmounts = ((APIDealImpl) deal)
					.getAllegeDealAmounts();
			if (dealAmounts == null || dealAmounts.getCurrentAmount() == null) {
				return null;
			}
			AllegeAmountHelperImpl amountHelper = new AllegeAmountHelperImpl();
			amountHelper.setAPIDealAmounts(dealAmounts);
			// New deal or upload: effect is the negated deal amount, so 40 gives -40.
			if (this instanceof NewDealArrangement || this instanceof Upload)
			{
				amountHelper.setTransactionEffect(deal.getAmount().negate());
			}
			// Amend uses the available amount, so available 150 and deal amount 100 give 50.
			if (this instanceof Amend) {
				amountHelper.setTransactionEffect(dealAmounts.getAvailableAmount()
						.subtract(deal.getAmount()));
			} else if (this instanceof Novation) {
				// A novation amount of 25 gives +25 for the block deal and -25 for every other
				// deal in the package.
				if (deal.getId().equals(getPackage().getBlockDeal().getId())) 
				{
					amountHelper.setTransactionEffect(((Novation)this).getNovationAmount());
				} else {
					amountHelper.setTransactionEffect(((Novation)this).getNovationAmount().negate());
				}
					
			} else if (this instanceof Termination) {
				amountHelper.setTransactionEffect(((Termination)this).getTerminationAmount());
			}
			return amountHelper;
		}
	
		/**
		 * Maps this instance to its type through TransactionTypeEnum.valueOf.
		 */
		public TransactionTypeEnum getTransactionType() {
			return TransactionTypeEnum.valueOf(this);
		}

		public Object getMetaData(String key) {
			return metaData == null ? null : metaData.get(key);
		}
		
		/**
		 * Returns an empty list instead of null when there is no metadata. Otherwise it returns
		 * the map's live key set.
		 */
		public Collection<String> getMetaDataKeys() {
			if (metaData == null) {
				return Collections.EMPTY_LIST;
			}
			return metaData.keySet();
		}
		
		public AffirmEqualsCState getAffirmEqualsCState() {
			return affirmEqualsCState;
		}

		public void setAffirmEqualsCState(AffirmEqualsCState aeqCInidicator) {
			this.affirmEqualsCState = aeqCInidicator;
		}

	
	
}
