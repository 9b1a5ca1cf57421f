/*
 * Extends TransactionTerms with the fields of a novation. These cover the novated amount, spread,
 * price, premium percent and upfront points, and a fee with its payer, pay date, currency and
 * calculation model. They also cover the transferee and references to the deal, block, new deal,
 * adoption deal and the caller's existing deal and legal entity. The interface links to related
 * data as well: upload terms with their CDSTerms, amend-upload terms, per-deal enrichment data,
 * related transaction ids and two separate RegReportingTerms sets. Most properties are independent
 * get/set pairs, and the upload terms are the one exception.
 */
package com.valrivik.api.terms;

import com.valrivik.api.terms.regreporting.RegReportingTerms;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.ProductTypeEnum;
import com.valrivik.shared.enumtype.QuotationStyleEnum;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Interface NovationTerms
 */
public interface NovationTerms extends TransactionTerms {
	
	/**
	 * The amounts, spread, price and percentages are BigDecimal values, which keep an exact
	 * decimal scale.
	 */
	public BigDecimal getNovationAmount();
	
	public void setNovationAmount(BigDecimal novationAmount);

	public BigDecimal getFeeAmount();
	
	public void setFeeAmount(BigDecimal feeAmount);
	
	public String getFeePayer();
	public void setFeePayer(String feePayer);
	
	public Date getFeePayDate();
	public void setFeePayDate(Date feePayDate);
	
	public String getFeeCalculationModel();
	public void setFeeCalculationModel(String model);
	
	public String getTransferee();
	public void setTransferee(String transferee);
	
	public Currency getFeeCurrency();
	public void setFeeCurrency(Currency feeCurrency);

	public Date getNovationDate();
	public void setNovationDate(Date novationDate);
	
	public String getDealId();
	
	public void setDealId(String dealId);
	
	public String getTransactionRefId();
	
	public void setTransactionRefId(String transactionRefId);
  
	public void setNovationSpread(BigDecimal novationSpread);
	
	public BigDecimal getNovationSpread();
	
	public String getBlockRefId();

	public void setBlockRefId(String blockRefId);
	
	public String getNewDealRefId();

	public void setNewDealRefId(String newDealRefId);
	
	public String getAdoptionDealRefId();

	public void setAdoptionDealRefId(String adoptionDealRefId);
	
	public String getMyExistingDealId();
	
	public void setMyExistingDealId(String myExistingDealId);

	public String getMyExistingLegalEntity();
	
	public void setMyExistingLegalEntity(String myExistingLegalEntity);
	
	BigDecimal getNovationPrice();
	void setNovationPrice(BigDecimal novationPrice);
	
	/**
	 * This single setter takes both objects, while two separate getters read them back, so the
	 * upload terms and their deal terms are supplied together in one call.
	 */
	void setUploadTerms(UploadTerms uploadTerms, CDSTerms uploadDealTerms);
	UploadTerms getUploadTerms();
	CDSTerms getUploadDealTerms();
	
	void setAmendUploadTerms(AmendUploadTerms amendUploadTerms);
	AmendUploadTerms getAmendUploadTerms();
	
	public BigDecimal getUpfrontPoints();
	
	public void setUpfrontPoints(BigDecimal upfrontPoints);
	
	public QuotationStyleEnum getQuotationStyle();
	
	public void setQuotationStyle(QuotationStyleEnum quotationStyle);
	
	/**
	 * Each element holds one deal's buyer and seller updates, as described in EnrichDealData.
	 */
	public Collection<EnrichDealData> getEnrichDealData();
	
	public void setEnrichDealData(Collection<EnrichDealData> enrichDealData);
	
	public ProductTypeEnum getProductType();
	
	public void setProductType(ProductTypeEnum productType);
	
	public Boolean getApproveNotFoundPosition();
	
	public void setApproveNotFoundPosition(Boolean approveNotFoundPosition);
	
	/**
	 * The boxed Integer may be null, so callers must check it before doing arithmetic with it.
	 */
	public Integer getLegCount(); 
	
	public void setLegCount(Integer newLegCount);
	
	public List<String> getRelatedTransactionIds();
	
	public void setRelatedTransactionIds(List<String> relatedTransactionIds);
	
	/**
	 * The RpEe and OrEe reporting terms are two independent RegReportingTerms slots, and each has
	 * its own get/set pair.
	 */
	public RegReportingTerms getRpEeRegReportingTerms();
	public void setRpEeRegReportingTerms(RegReportingTerms regReportingTerms);
	
	public RegReportingTerms getOrEeRegReportingTerms();
	public void setOrEeRegReportingTerms(RegReportingTerms regReportingTerms);
	
	public String getClearingHouse();

	public void setClearingHouse(String clearingHouse);

	public Date getEventDeterminationDate();

	public void setEventDeterminationDate(Date eventDeterminationDate);
	
	public BigDecimal getNovationPremiumPercent();
	
	public void setNovationPremiumPercent(BigDecimal novationPremiumPercent); 
}
