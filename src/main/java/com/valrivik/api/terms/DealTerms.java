/*
 * Declares the deal-level properties of a trade between a buyer and a seller, as get/set pairs.
 * Each side has mirrored fields for party, trader (with separate first and last names), deal id,
 * sales person, workflow details, FCM and intermediation link id. Shared fields (trade date,
 * BigDecimal amount, currency, clearing house, execution method) and nested objects (client data
 * entries, WorkflowDetails, RegReportingTerms) sit on the same object. A caller filling a deal
 * therefore sets both sides plus the shared fields, and nothing here checks that the paired fields
 * agree.
 */
package com.valrivik.api.terms;

import com.valrivik.api.terms.regreporting.RegReportingTerms;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.ExecutionMethodType;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

public interface DealTerms {

	public void setPrimeBroker(String primeBroker);

	public String getPrimeBroker();

	public String getBuyer();

	public void setBuyer(String buyer);

	public String getBuyerTrader();

	public void setBuyerTrader(String buyerTrader);

	/**
	 * The trader id and the first and last names are separate properties, and the contract derives
	 * none of them from the others.
	 */
	public String getBuyerTraderFirstName();

	public void setBuyerTraderFirstName(String buyerTraderFirstName);

	public String getBuyerTraderLastName();

	public void setBuyerTraderLastName(String buyerTraderLastName);

	public String getSeller();

	public void setSeller(String seller);

	public String getSellerTrader();

	public void setSellerTrader(String sellerTrader);

	public String getSellerTraderFirstName();

	public void setSellerTraderFirstName(String sellerTraderFirstName);

	public String getSellerTraderLastName();

	public void setSellerTraderLastName(String sellerTraderLastName);

	public String getComment();

	public void setComment(String comment);

	public String getBuyerDealId();

	public void setBuyerDealId(String buyerDealId);

	public String getSellerDealId();

	public void setSellerDealId(String sellerDealId);

	public Date getTradeDate();

	public void setTradeDate(Date tradeDate);

	/**
	 * A BigDecimal amount keeps its exact decimal scale, unlike a double.
	 */
	public BigDecimal getAmount();

	public void setAmount(BigDecimal amount);

	public Currency getCurrency();

	public void setCurrency(Currency currency);

	public String getTzeroDealId();

	public void setTzeroDealId(String tzeroDealId);

	public String getSource();

	public void setSource(String source);

	public String getSourceDealId();

	public void setSourceDealId(String sourceDealId);

	/**
	 * Each entry is a deal, field name and field value triple of strings.
	 */
	public Collection<EnrichDealClientData> getClientData();

	public void setClientData(Collection<EnrichDealClientData> clientData);

	public WorkflowDetails getSellerWorkflowDetails();

	/**
	 * The parameter name does not match the property, but by its name this setter pairs with
	 * getSellerWorkflowDetails, and the buyer setter below pairs with getBuyerWorkflowDetails.
	 */
	public void setSellerWorkflowDetails(WorkflowDetails fortexWorkflowDetails);

	public WorkflowDetails getBuyerWorkflowDetails();

	public void setBuyerWorkflowDetails(WorkflowDetails fortexWorkflowDetails);
	
	public String getAdditionalTerms();

	public void setAdditionalTerms(String terms);
	
	public String getBuyerSalesPerson();

	public void setBuyerSalesPerson(String buyerSalesPerson);
	
	public String getSellerSalesPerson();

	public void setSellerSalesPerson(String sellerSalesPerson);
	
	public String getClearingHouse();

	public void setClearingHouse(String clearingHouse);
	
	public String getFcmFacingBuyer();
	
	public void setFcmFacingBuyer(String fcmFacingBuyer);
	
	public String getFcmFacingSeller();

	public void setFcmFacingSeller(String fcmFacingSeller);
	
	public RegReportingTerms getRegReportingTerms();
	
	public void setRegReportingTerms(RegReportingTerms regReportingTerms);
	
	/**
	 * It is declared without public, but interface methods are implicitly public, so it is as
	 * visible as the other methods.
	 */
	void setExecutionMethod(ExecutionMethodType executionMethodType);
	
	ExecutionMethodType getExecutionMethod();

	public void setSellerIntermediationLinkId(String sellerIntermediationLinkId);

	public String getSellerIntermediationLinkId();

	public void setBuyerIntermediationLinkId(String buyerIntermediationLinkId);

	public String getBuyerIntermediationLinkId();

}
