/*
 * Holds the reporting details of one trade party on top of what ApiRegReportingPartyImpl already
 * carries: sector, four yes/no flags, beneficiary, trading capacity, two jurisdiction sets,
 * portfolio code and collateralization. toMessageAdapter writes these fields into a
 * MessageableWriter and populate reads them back from a MessageableReader, each under the same key
 * constants. Both methods run the parent's version first, so the parent's fields come before this
 * class's fields in both directions. toString reports the same fields, in the same order, for
 * display.
 */
package com.valrivik.api.java.regreporting;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.regreporting.RegReportingTradeParty;
import com.valrivik.shared.enumtype.CollateralizationTypeEnum;
import com.valrivik.shared.enumtype.CorporateSectorEnum;
import com.valrivik.shared.enumtype.JurisdictionEnum;
import com.valrivik.shared.enumtype.TradingCapacityEnum;

import java.util.Collection;
import java.util.HashSet;

import org.springframework.core.style.ToStringCreator;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Concrete implementation for {@link RegReportingTradeParty}
 *
 */
public class ApiRegReportingTradePartyImpl extends ApiRegReportingPartyImpl implements RegReportingTradeParty {

	/**
	 * These keys are shared by toMessageAdapter, populate and toString, so a field is written and
	 * read under one name; changing a value changes the message field used on both sides at once.
	 */
	private static final String CORPORATE_SECTOR = "CORPORATE_SECTOR";
	private static final String IS_EEA = "IS_EEA";
	private static final String IS_CLEARING_THRESHOLD_APPLICABLE = "IS_CLEARING_THRESHOLD_APPLICABLE";
	private static final String IS_LINKED_TO_COMMERCIAL_OR_TREASURY = "IS_LINKED_TO_COMMERCIAL_OR_TREASURY";
	private static final String IS_EU_FINANCIAL_ENTITY = "IS_EU_FINANCIAL_ENTITY";
	private static final String BENEFICIARY = "BENEFICIARY";
	private static final String TRADING_CAPACITY = "TRADING_CAPACITY";
	private static final String COUNTERPARTY_NON_DISCLOSURE = "counterpartyNonDisclosure";
	private static final String REPORTING_OBLIGATION = "reportingObligation";
	private static final String PORTFOLIO_CODE = "portfolioCode";
	private static final String COLLATERALIZATION = "collateralization";

	private CorporateSectorEnum corporateSector;
	/**
	 * The flags are boxed so that null can mean not set; they go to setBoolean and come back from
	 * getBoolean unchanged, with no default of false.
	 */
	private Boolean isEea;
	private Boolean isClearingThresholdApplicable;
	private Boolean isLinkedToCommercialOrTreasury;
	private Boolean isEuFinancialEntity;
	private String beneficiary;
	private TradingCapacityEnum tradingCapacity;
	/**
	 * Both sets start empty so that a fresh object never has a null collection; the setters and
	 * populate replace the reference, so afterwards the field holds whatever collection type the
	 * caller or reader supplied.
	 */
	private Collection<JurisdictionEnum> counterpartyNonDisclosure = new HashSet<>(0);
	private Collection<JurisdictionEnum> reportingObligation = new HashSet<>(0);
	private String portfolioCode;
	private CollateralizationTypeEnum collateralization;

	public CorporateSectorEnum getCorporateSector() {
		return this.corporateSector;
	}

	public void setCorporateSector(CorporateSectorEnum corporateSector) {
		this.corporateSector = corporateSector;
	}

	public Boolean getIsEea() {
		return this.isEea;
	}

	public void setIsEea(Boolean eea) {
		this.isEea = eea;
	}

	public Boolean getIsClearingThresholdApplicable() {
		return this.isClearingThresholdApplicable;
	}

	public void setIsClearingThresholdApplicable(Boolean clearingThresholdApplicable) {
		this.isClearingThresholdApplicable = clearingThresholdApplicable;
	}

	public Boolean getIsLinkedToCommercialOrTreasury() {
		return this.isLinkedToCommercialOrTreasury;
	}

	public void setIsLinkedToCommercialOrTreasury(Boolean linkedToCommercialOrTreasury) {
		this.isLinkedToCommercialOrTreasury = linkedToCommercialOrTreasury;
	}

	public Boolean getIsEuFinancialEntity() {
		return this.isEuFinancialEntity;
	}

	public void setIsEuFinancialEntity(Boolean euFinancialEntity) {
		this.isEuFinancialEntity = euFinancialEntity;
	}

	public String getBeneficiary() {
		return this.beneficiary;
	}

	public void setBeneficiary(String beneficiary) {
		this.beneficiary = beneficiary;
	}

	public TradingCapacityEnum getTradingCapacity() {
		return this.tradingCapacity;
	}

	public void setTradingCapacity(TradingCapacityEnum tradingCapacity) {
		this.tradingCapacity = tradingCapacity;
	}

	/**
	 * Returns the stored collection itself, not a copy, so a caller who adds to it changes what
	 * toMessageAdapter writes.
	 */
	public Collection<JurisdictionEnum> getCounterpartyNonDisclosure() {
		return counterpartyNonDisclosure;
	}

	/**
	 * Stores the reference as given; null is tolerated by toMessageAdapter and toString because
	 * CollectionUtils.isEmpty treats null as empty.
	 */
	public void setCounterpartyNonDisclosure(Collection<JurisdictionEnum> counterpartyNonDisclosure) {
		this.counterpartyNonDisclosure = counterpartyNonDisclosure;
	}

	public Collection<JurisdictionEnum> getReportingObligation() {
		return reportingObligation;
	}

	public void setReportingObligation(Collection<JurisdictionEnum> reportingObligation) {
		this.reportingObligation = reportingObligation;
	}

	public String getPortfolioCode() {
		return portfolioCode;
	}

	public void setPortfolioCode(String portfolioCode) {
		this.portfolioCode = portfolioCode;
	}

	public CollateralizationTypeEnum getCollateralization() {
		return collateralization;
	}

	public void setCollateralization(CollateralizationTypeEnum collateralization) {
		this.collateralization = collateralization;
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		// The parent's fields are written into the same writer before this class's fields.
		super.toMessageAdapter(ma);
		ma.setLabeledEnum(CORPORATE_SECTOR, corporateSector);
		ma.setBoolean(IS_EEA, isEea);
		ma.setBoolean(IS_EU_FINANCIAL_ENTITY, isEuFinancialEntity);
		ma.setBoolean(IS_CLEARING_THRESHOLD_APPLICABLE, isClearingThresholdApplicable);
		ma.setBoolean(IS_LINKED_TO_COMMERCIAL_OR_TREASURY, isLinkedToCommercialOrTreasury);
		ma.setString(BENEFICIARY, beneficiary);
		ma.setLabeledEnum(TRADING_CAPACITY, tradingCapacity);
		// A jurisdiction list is written only when it has entries, whereas scalar fields are set
		// even when null. For example, a fresh object with its empty HashSet writes no
		// counterpartyNonDisclosure entry at all.
		if(!CollectionUtils.isEmpty(counterpartyNonDisclosure)) {
			ma.setLabeledEnumList(COUNTERPARTY_NON_DISCLOSURE, counterpartyNonDisclosure);
		}
		if(!CollectionUtils.isEmpty(reportingObligation)) {
			ma.setLabeledEnumList(REPORTING_OBLIGATION, reportingObligation);
		}
		ma.setString(PORTFOLIO_CODE, portfolioCode);
		ma.setLabeledEnum(COLLATERALIZATION, collateralization);
	}

	@Override
	public void populate(MessageableReader ma) {
		// The parent reads its fields first, mirroring the order used in toMessageAdapter.
		super.populate(ma);
		corporateSector = ma.getLabeledEnum(CORPORATE_SECTOR, CorporateSectorEnum.class);
		isEea = ma.getBoolean(IS_EEA);
		isEuFinancialEntity = ma.getBoolean(IS_EU_FINANCIAL_ENTITY);
		isClearingThresholdApplicable = ma.getBoolean(IS_CLEARING_THRESHOLD_APPLICABLE);
		isLinkedToCommercialOrTreasury = ma.getBoolean(IS_LINKED_TO_COMMERCIAL_OR_TREASURY);
		beneficiary = ma.getString(BENEFICIARY);
		tradingCapacity = ma.getLabeledEnum(TRADING_CAPACITY, TradingCapacityEnum.class);
		// This replaces the initial empty sets with whatever the reader returns for the key,
		// including the case where toMessageAdapter skipped an empty list.
		counterpartyNonDisclosure = ma.getLabeledEnumList(COUNTERPARTY_NON_DISCLOSURE, JurisdictionEnum.class);
		reportingObligation = ma.getLabeledEnumList(REPORTING_OBLIGATION, JurisdictionEnum.class);
		portfolioCode = ma.getString(PORTFOLIO_CODE);
		collateralization = ma.getLabeledEnum(COLLATERALIZATION, CollateralizationTypeEnum.class);

	}

	@Override
	public String toString() {
		// Spring's ToStringCreator builds the text, and the parent's toString is appended first as
		// a single value.
		ToStringCreator buf = new ToStringCreator(this);
		buf.append(super.toString());
		buf.append(CORPORATE_SECTOR, corporateSector);
		buf.append(IS_EEA, isEea);
		buf.append(IS_EU_FINANCIAL_ENTITY, isEuFinancialEntity);
		buf.append(IS_CLEARING_THRESHOLD_APPLICABLE, isClearingThresholdApplicable);
		buf.append(IS_LINKED_TO_COMMERCIAL_OR_TREASURY, isLinkedToCommercialOrTreasury);
		buf.append(BENEFICIARY, beneficiary);
		buf.append(TRADING_CAPACITY, tradingCapacity);
		// Empty or null sets are left out. A set with two entries prints as one comma-joined
		// string, in the set's iteration order, which a HashSet does not fix.
		if(!CollectionUtils.isEmpty(counterpartyNonDisclosure)) {
			buf.append(COUNTERPARTY_NON_DISCLOSURE,
					StringUtils.collectionToCommaDelimitedString(counterpartyNonDisclosure));
		}
		if(!CollectionUtils.isEmpty(reportingObligation)) {
			buf.append(REPORTING_OBLIGATION, StringUtils.collectionToCommaDelimitedString(reportingObligation));
		}
		buf.append(PORTFOLIO_CODE, portfolioCode);
		buf.append(COLLATERALIZATION, collateralization);
		return buf.toString();
	}

}
