package com.valrivik.api;

import com.valrivik.api.businessObjects.Trader;

import java.util.Collection;

/**
 * Interface providing information about the approval status for an Order or
 * Quote at the API Client level allowing users to handle the Order or Quote
 * as part of the Pending list.
 */
public interface TransactionApproval {
    // Roles
    public static final String APPROVAL_ROLE_CLIENT = "Trader";
    /**
     * These role names are the keys for getApprovalByRole and getApprovalStatusByRole.
     * TransactionApprovalImpl matches them exactly, so spelling and case matter. Note that the
     * client role's value is "Trader".
     */
    public static final String APPROVAL_ROLE_DEALER = "Dealer";
    public static final String APPROVAL_ROLE_PRIME_BROKER = "Prime Broker";
    public static final String APPROVAL_ROLE_MID_OFFICE = "Middle Office";
    public static final String APPROVAL_ROLE_MATCHING = "Matching";
    /**
     * The buyer-facing and seller-facing FCM are separate roles, each with its own approval.
     */
    public static final String APPROVAL_ROLE_FCMFACINGBUYER = "FCM Facing Buyer";
    public static final String APPROVAL_ROLE_FCMFACINGSELLER = "FCM Facing Seller";
    public static final String APPROVAL_ROLE_BUYER = "Buyer";
    public static final String APPROVAL_ROLE_SELLER = "Seller";
    public static final String APPROVAL_ROLE_CLEARING_HOUSE = "Clearing House";

    /**
     * Lists every role constant above, in a fixed order. A new role constant must be added here
     * too, or code that walks this array will skip it.
     */
    public static final String[] ALL_ROLES = new String[] {APPROVAL_ROLE_CLIENT, APPROVAL_ROLE_DEALER, APPROVAL_ROLE_PRIME_BROKER, APPROVAL_ROLE_MID_OFFICE, 
                                                            APPROVAL_ROLE_MATCHING, APPROVAL_ROLE_FCMFACINGBUYER,
                                                             APPROVAL_ROLE_FCMFACINGSELLER, 
                                                            APPROVAL_ROLE_BUYER, APPROVAL_ROLE_SELLER, 
                                                            APPROVAL_ROLE_CLEARING_HOUSE};
    
    /**
     * The method returns the approval status based on the supplied institution
     * name of the Trader whose Transaction is undergoing approval.
     * 
     * @param institutionName The institution name of the Trader whose Order or Quote is undergoing
     * approval. 
     * @return An instance of ApprovalStatusEnum indicating the approval status of the Trader whose 
     * Transaction is undergoing approval.
     * @deprecated Use getApproval instead.
     */
    @Deprecated
    ApprovalStatusEnum getApprovalStatus(String institutionName);
    
    /**
     * The method returns the approval status based on the supplied Trader whose
     * Transaction is undergoing approval.
     * 
     * @param trader The Trader whose Order or Quote is undergoing
     * approval. 
     * @return An instance of ApprovalStatusEnum indicating the approval status of the Trader whose Transaction
     * is undergoing approval.
     * @deprecated use getApproval instead.
     */
    @Deprecated
    ApprovalStatusEnum getApprovalStatus(Trader trader);
    
    /**
     * The method returns the approval status based on the supplied intra-institution
     * approval role of the user whose Transaction is undergoing approval.
     * 
     * @param approvalRole The intra-institution approval role of the user whose Order or Quote is undergoing
     * approval. Possible values are TransactionApproval.APPROVAL_ROLE_*.
     * 
     * @return An instance of ApprovalStatusEnum indicating the approval status of the user whose Transaction
     * is undergoing approval.
     * @deprecated use getApprovalByRole instead.
     */
    @Deprecated
    ApprovalStatusEnum getApprovalStatusByRole(String approvalRole);
    
    /**
     * The method returns the approval status in the form of TraderApproval based on the 
     * supplied Trader whose Transaction is undergoing approval.
     * 
     * @param trader The Trader whose Order or Quote is undergoing
     * approval. 
     * @return An instance of TraderApproval describing the current approval status for the Trader whose 
     * Transaction is undergoing approval.
     */
    TraderApproval getApproval(Trader trader);
    
    /**
     * The method returns the approval status in the form of TraderApproval based on the supplied
     * intra-institution approval role of the user whose Transaction is undergoing approval.
     * 
     * @param approvalRole The intra-institution approval role of the user whose Order or Quote is undergoing
     * approval. 
     * @return An instance of TraderApproval describing the current approval status for the role whose Transaction
     * is undergoing approval.
     */
    TraderApproval getApprovalByRole(String approvalRole);
    
    /**
     * The method returns a java.util.Collection containing the approval status for Traders in
     * various roles who must affirm this transaction.
     * 
     * @return A list of TraderApproval objects representing affirmers of this transaction. 
     */
    
    Collection<TraderApproval> getApprovals();
}
