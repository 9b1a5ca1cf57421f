/*
 * Gathers the terms an affirm process applies to a novation: the referenced transaction and its
 * own ID, new and adoption deal references, the remaining party and transferee, a fee with payer,
 * date, currency and model, and three separate RegReportingTerms sets. It also nests
 * NovationCDSTerms and a NovationLegCheck, carries EnrichDealData as a collection, and adds a
 * clearing house, an event determination date and a premium percent. All members are accessors, so
 * implementations own the values and no call order is imposed.
 */
package com.valrivik.api.terms;

import com.valrivik.api.terms.regreporting.RegReportingTerms;
import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

/**
 * 
 * Terms for a novation transaction used by the affirm process.
 * 
 *
 */
public interface AffirmNovationTerms {

	/**
	 * 
	 * @return The ID of the transaction that's being ripped/novated
	 */
	public String getTransactionRefId();

	/**
	 * The five fee fields form one group, but amount, payer, date, currency and calculation model
	 * are set separately and nothing here requires them to be filled together.
	 */
	public BigDecimal getFeeAmount();

	public void setFeeAmount(BigDecimal feeAmount);

	public String getFeePayer();

	public void setFeePayer(String feePayer);

	public Date getFeePayDate();

	public void setFeePayDate(Date feePayDate);

	public Currency getFeeCurrency();

	public void setFeeCurrency(Currency feeCurrency);

	public String getFeeCalculationModel();

	public void setFeeCalculationModel(String feeCalculationModel);

	/**
	 * Its getter is declared at the top of the interface; the pair is split in the source but
	 * names one property by bean naming.
	 */
	public void setTransactionRefId(String transactionRefId);

	public String getNewDealRefId();

	public void setNewDealRefId(String newDealRefId);

	public String getAdoptionDealRefId();

	public void setAdoptionDealRefId(String adoptionDealRefId);

	public String getRemainingPartyTwo();

	public void setRemainingPartyTwo(String remainingPartyTwo);

	public String getTransferee();

	public void setTransferee(String transferee);

	public void setNovationCDSTerms(NovationCDSTerms cDSTerms);

	public NovationCDSTerms getNovationCDSTerms();

	public void setTransfereeStipulation(String transfereeStipulation);

	public String getTransfereeStipulation();

	public Collection<EnrichDealData> getEnrichDealData();

	public void setEnrichDealData(Collection<EnrichDealData> enrichDealDataCollection);

	public NovationLegCheck getNovationLegCheck();

	public void setNovationLegCheck(NovationLegCheck novationLegCheck);

	/**
	 * transactionId is a distinct bean property from transactionRefId; this interface does not tie
	 * the two together.
	 */
	public String getTransactionId();

	public void setTransactionId(String transactionId);

	/**
	 * Three RegReportingTerms slots, prefixed RpEe, OrEe and Adoption, let three reporting sets
	 * travel together; they share one type, so passing one where another belongs is not caught by
	 * the compiler.
	 */
	public RegReportingTerms getRpEeRegReportingTerms();

	public void setRpEeRegReportingTerms(RegReportingTerms rpEeRegReportingTerms);

	public RegReportingTerms getOrEeRegReportingTerms();

	public void setOrEeRegReportingTerms(RegReportingTerms orEeRegReportingTerms);

	public RegReportingTerms getAdoptionRegReportingTerms();

	public void setAdoptionRegReportingTerms(RegReportingTerms adoptionRegReportingTerms);

	public String getClearingHouse();

	public void setClearingHouse(String clearingHouse);

	public Date getEventDeterminationDate();

	public void setEventDeterminationDate(Date eventDeterminationDate);

	/**
	 * The premium percent is a BigDecimal, so its scale and rounding stay whatever the caller
	 * supplies.
	 */
	public BigDecimal getNovationPremiumPercent();

	public void setNovationPremiumPercent(BigDecimal novationPremiumPercent);

}
