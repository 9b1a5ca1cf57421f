/*
 * Holds one clearing account's margin figures for a clearing house and its two legal entities:
 * totals, notionals, charges, spread responses, risk factors and equivalent-currency conversion
 * data. Callers fill it through setters, or populate it from a MessageableReader, and read it
 * through getters. toMessageAdapter writes the fields to a MessageableWriter under the public key
 * constants, and populate reads them back under the same keys. Both ends depend on those
 * constants, so renaming a key changes the message format for both writing and reading. toString
 * gives a null-skipping summary of a subset of the fields for logging.
 */
package com.valrivik.api.java.margin;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.margin.ApiClearingAccountRisk;
import com.valrivik.api.margin.ApiClearingRiskFactor;
import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.core.style.ToStringCreator;

/**
 * A mutable bean with no constructor logic and no synchronization. Every field starts as null and
 * stays null until a setter or populate assigns it, so readers of the getters must allow for null.
 */
public class APIClearingAccountRiskImpl implements ApiClearingAccountRisk, Messageable {
	
	/**
	 * Message keys shared by toMessageAdapter, populate and toString. Because they are public,
	 * other code can address the same message entries without repeating the literals.
	 */
	public static final String CLEARING_HOUSE = "clearingHouse";
	public static final String SOURCE = "source";
	public static final String LEGALENTITY1 = "legalEntity1";
	public static final String LEGALENTITY2 = "legalEntity2";
	public static final String MARGIN_DATE = "marginDate";
	public static final String REQUIREMENT_TOTAL = "requirementTotal";
	public static final String CONCENTRATIONRISKREQUIREMENT = "concentrationRiskRequirement";
	public static final String MARGINRISKREQUIREMENT = "marginRiskRequirement";
	/**
	 * The four notional keys put the qualifier first ("grossNotional"), while the matching fields
	 * put it last (notionalGross). The message keys are what count on the wire, not the field
	 * names.
	 */
	public static final String GROSSNOTIONAL = "grossNotional";
	public static final String NETNOTIONAL = "netNotional";
	public static final String LONGNOTIONAL = "longNotional";
	public static final String SHORTNOTIONAL = "shortNotional";
	public static final String RISKFACTORS = "riskFactors";
	public static final String NET_MTM_VARIANCE = "netMtmVariance";
	public static final String NET_MARK_TO_MARKET = "netMarkToMarket";
	public static final String EFFECTIVE_DATE = "effectiveDate";
	public static final String BASIS_RISK = "basisRisk";
	public static final String LIQUIDITY_CHARGE = "liquidityCharge";
	public static final String CONCENTRATION_CHARGE = "concentrationCharge";
	public static final String JUMP_TO_DEFAULT_RISK = "jumpToDefaultRisk";
	public static final String SPREAD_RESPONSE = "spreadResponse";
	public static final String INTEREST_RATE_RISK = "interestRateRisk";
	public static final String RECOVERY_RATE_RISK = "recoveryRateRisk";
	public static final String PORTFOLIO_BENEFIT = "portfolioBenefit";
	public static final String CURRENCY = "currency";
	public static final String SPREAD_RESPONSE_UP_PRE_DECOMP = "spreadResponseUpPreDecomp";
	public static final String SPREAD_RESPONSE_DOWN_PRE_DECOMP = "spreadResponseDownPreDecomp";
	public static final String SPREAD_RESPONSE_UP_POST_DECOMP = "spreadResponseUpPostDecomp";
	public static final String SPREAD_RESPONSE_DOWN_POST_DECOMP = "spreadResponseDownPostDecomp";
	public static final String SPREAD_RESPONSE_UP_POST_OFFSETS = "spreadResponseUpPostOffsets";
	public static final String SPREAD_RESPONSE_DOWN_POST_OFFSETS = "spreadResponseDownPostOffsets";
	public static final String SPREAD_RESPONSE_UP_PRE_DIVERSIFICATION = "spreadResponseUpPreDiversification";
	public static final String SPREAD_RESPONSE_DOWN_PRE_DIVERSIFICATION = "spreadResponseDownPreDiversification";
	public static final String NOTIONAL_GROSS_POST_DECOMP = "notionalGrossPostDecomp";
	public static final String RISKY_PV01 = "riskyPV01";
	public static final String CLEAN_PRICE_MARK_TO_MARKET = "cleanPriceMarkToMarket";
	public static final String SPREAD_RESPONSE_MONTE_CARLO = "spreadResponseMonteCarlo";
	public static final String SPREAD_RESPONSE_MODEL = "spreadResponseModel";
	public static final String EQUIVALENT_CURRENCY = "equivalentCurrency";
	public static final String FX_TO_EQUIVALENT_CURRENCY = "fxToEquivalentCurrency";
	public static final String HAIRCUT_TO_COVER_IN_EQUIVALENT_CURRENCY = "haircutToCoverInEquivalentCurrency";
	public static final String EQUIVALENT_CURRENCY_MARGIN_REQUIREMENT = "equivalentCurrencyMarginRequirement";

	/**
	 * Every field is nullable and carries no default. Nothing in this class derives one field from
	 * another, so totals such as requirementTotal are stored exactly as supplied and are not
	 * checked against the component charges.
	 */
	private String clearingHouse;
	private String source;
	private String legalEntity1;
	private String legalEntity2;
	private Date marginDate;
	private Date effectiveDate;
	/**
	 * Elements are written and read as messageables through the list calls in toMessageAdapter and
	 * populate, so each element type must support that protocol for a round trip.
	 */
	private List<ApiClearingRiskFactor> riskFactors;
	private BigDecimal requirementTotal;
	private BigDecimal concentrationRiskRequirement;
	private BigDecimal marginRiskRequirement;
	private BigDecimal notionalGross;
	private BigDecimal notionalNet;
	private BigDecimal notionalLong;
	private BigDecimal notionalShort;
	private BigDecimal basisRisk;
	private BigDecimal liquidityCharge;
	private BigDecimal concentrationCharge;
	private BigDecimal jumpToDefaultRisk;
	private BigDecimal spreadResponse;
	private BigDecimal spreadResponseUpPreDecomp;
	private BigDecimal spreadResponseDownPreDecomp;
	private BigDecimal spreadResponseUpPostDecomp;
	private BigDecimal spreadResponseDownPostDecomp;
	private BigDecimal spreadResponseUpPostOffsets;
	private BigDecimal spreadResponseDownPostOffsets;
	private BigDecimal spreadResponseUpPreDiversification;
	private BigDecimal spreadResponseDownPreDiversification;
	private BigDecimal interestRateRisk;
	private BigDecimal recoveryRateRisk;
	private BigDecimal portfolioBenefit;
	/**
	 * The account's currency, sent as a labeled enum. equivalentCurrency below is a separate value
	 * with its own key, and the class does not relate the two.
	 */
	private Currency currency;
	private BigDecimal netMtmVariance;
	private BigDecimal netMarkToMarket;
	private BigDecimal notionalGrossPostDecomp;
	private BigDecimal riskyPV01;
	private BigDecimal cleanPriceMarkToMarket;
	private BigDecimal spreadResponseMonteCarlo;
	private BigDecimal spreadResponseModel;
	/**
	 * Target currency for the converted figures; fxToEquivalentCurrency,
	 * haircutToCoverInEquivalentCurrency and equivalentCurrencyMarginRequirement are stored beside
	 * it but never computed here.
	 */
	private Currency equivalentCurrency;
	private BigDecimal fxToEquivalentCurrency;
	private BigDecimal haircutToCoverInEquivalentCurrency;
	private BigDecimal equivalentCurrencyMarginRequirement;

	/**
	 * The getters return the stored reference as is, and the setters store the argument as is,
	 * with no copy, validation or null check.
	 */
	public String getLegalEntity1() {
		return legalEntity1;
	}

	public void setLegalEntity1(String legalEntity1) {
		this.legalEntity1 = legalEntity1;
	}

	public String getLegalEntity2() {
		return legalEntity2;
	}

	public void setLegalEntity2(String legalEntity2) {
		this.legalEntity2 = legalEntity2;
	}

	public String getClearingHouse() {
		return clearingHouse;
	}

	/**
	 * Whatever string is passed becomes the value written under the "clearingHouse" key.
	 */
	public void setClearingHouse(String clearingHouseId) {
		this.clearingHouse = clearingHouseId;
	}

	public Date getMarginDate() {
		return marginDate;
	}

	/**
	 * Date is mutable and is kept by reference, so a caller that changes the Date object
	 * afterwards also changes what this object later serializes.
	 */
	public void setMarginDate(Date marginDate) {
		this.marginDate = marginDate;
	}

	public BigDecimal getConcentrationRiskRequirement() {
		return concentrationRiskRequirement;
	}

	public void setConcentrationRiskRequirement(BigDecimal concentrationRiskRequirement) {
		this.concentrationRiskRequirement = concentrationRiskRequirement;
	}

	public BigDecimal getMarginRiskRequirement() {
		return marginRiskRequirement;
	}

	public void setMarginRiskRequirement(BigDecimal marginRiskRequirement) {
		this.marginRiskRequirement = marginRiskRequirement;
	}

	public List<ApiClearingRiskFactor> getRiskFactors() {
		return riskFactors;
	}

	/**
	 * The list itself is stored, not a copy: adding to or removing from it after this call changes
	 * what getRiskFactors returns and what toMessageAdapter writes.
	 */
	public void setRiskFactors(List<ApiClearingRiskFactor> riskFactors) {
		this.riskFactors = riskFactors;
	}

	public BigDecimal getNetMtmVariance() {
		return netMtmVariance;
	}

	public void setNetMtmVariance(BigDecimal netMtmVariance) {
		this.netMtmVariance = netMtmVariance;
	}

	public BigDecimal getNetMarkToMarket() {
		return netMarkToMarket;
	}

	public void setNetMarkToMarket(BigDecimal netMarkToMarket) {
		this.netMarkToMarket = netMarkToMarket;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * The argument goes into effectiveDate, the value written under the "effectiveDate" key.
	 */
	public void setEffectiveDate(Date priceTime) {
		this.effectiveDate = priceTime;
	}

	public BigDecimal getConcentrationCharge() {
		return concentrationCharge;
	}

	public void setConcentrationCharge(BigDecimal portfolioConcentrationCharge) {
		this.concentrationCharge = portfolioConcentrationCharge;
	}

	public BigDecimal getJumpToDefaultRisk() {
		return jumpToDefaultRisk;
	}

	public void setJumpToDefaultRisk(BigDecimal portfolioJumpToDefaultRisk) {
		this.jumpToDefaultRisk = portfolioJumpToDefaultRisk;
	}

	public BigDecimal getSpreadResponse() {
		return spreadResponse;
	}

	public void setSpreadResponse(BigDecimal portfolioSpreadResponse) {
		this.spreadResponse = portfolioSpreadResponse;
	}

	public BigDecimal getPortfolioBenefit() {
		return portfolioBenefit;
	}

	public void setPortfolioBenefit(BigDecimal portfolioBenefit) {
		this.portfolioBenefit = portfolioBenefit;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}


	public String getSource() {
		return source;
	}


	public void setSource(String source) {
		this.source = source;
	}

	public BigDecimal getSpreadResponseUpPreDecomp() {
		return spreadResponseUpPreDecomp;
	}

	public void setSpreadResponseUpPreDecomp(BigDecimal spreadResponseUpPreDecomp) {
		this.spreadResponseUpPreDecomp = spreadResponseUpPreDecomp;
	}

	public BigDecimal getSpreadResponseDownPreDecomp() {
		return spreadResponseDownPreDecomp;
	}

	public void setSpreadResponseDownPreDecomp(BigDecimal spreadResponseDownPreDecomp) {
		this.spreadResponseDownPreDecomp = spreadResponseDownPreDecomp;
	}

	public BigDecimal getSpreadResponseUpPostDecomp() {
		return spreadResponseUpPostDecomp;
	}

	public void setSpreadResponseUpPostDecomp(BigDecimal spreadResponseUpPostDecomp) {
		this.spreadResponseUpPostDecomp = spreadResponseUpPostDecomp;
	}

	public BigDecimal getSpreadResponseDownPostDecomp() {
		return spreadResponseDownPostDecomp;
	}

	public void setSpreadResponseDownPostDecomp(BigDecimal spreadResponseDownPostDecomp) {
		this.spreadResponseDownPostDecomp = spreadResponseDownPostDecomp;
	}

	public BigDecimal getSpreadResponseUpPostOffsets() {
		return spreadResponseUpPostOffsets;
	}

	public void setSpreadResponseUpPostOffsets(BigDecimal spreadResponseUpPostOffsets) {
		this.spreadResponseUpPostOffsets = spreadResponseUpPostOffsets;
	}

	public BigDecimal getSpreadResponseDownPostOffsets() {
		return spreadResponseDownPostOffsets;
	}

	public void setSpreadResponseDownPostOffsets(BigDecimal spreadResponseDownPostOffsets) {
		this.spreadResponseDownPostOffsets = spreadResponseDownPostOffsets;
	}

	public BigDecimal getRequirementTotal() {
		return requirementTotal;
	}

	public void setRequirementTotal(BigDecimal requirementTotal) {
		this.requirementTotal = requirementTotal;
	}

	/**
	 * Maps to the GROSSNOTIONAL key when serialized; see the note on the notional keys above.
	 */
	public BigDecimal getNotionalGross() {
		return notionalGross;
	}

	public void setNotionalGross(BigDecimal notionalGross) {
		this.notionalGross = notionalGross;
	}

	public BigDecimal getNotionalNet() {
		return notionalNet;
	}

	public void setNotionalNet(BigDecimal notionalNet) {
		this.notionalNet = notionalNet;
	}

	public BigDecimal getNotionalLong() {
		return notionalLong;
	}

	public void setNotionalLong(BigDecimal notionalLong) {
		this.notionalLong = notionalLong;
	}

	public BigDecimal getNotionalShort() {
		return notionalShort;
	}

	public void setNotionalShort(BigDecimal notionalShort) {
		this.notionalShort = notionalShort;
	}

	public BigDecimal getBasisRisk() {
		return basisRisk;
	}

	public void setBasisRisk(BigDecimal basisRisk) {
		this.basisRisk = basisRisk;
	}

	public BigDecimal getLiquidityCharge() {
		return liquidityCharge;
	}

	public void setLiquidityCharge(BigDecimal liquidityCharge) {
		this.liquidityCharge = liquidityCharge;
	}

	public BigDecimal getInterestRateRisk() {
		return interestRateRisk;
	}

	public void setInterestRateRisk(BigDecimal interestRateRisk) {
		this.interestRateRisk = interestRateRisk;
	}

	public BigDecimal getSpreadResponseUpPreDiversification() {
		return spreadResponseUpPreDiversification;
	}

	public void setSpreadResponseUpPreDiversification(BigDecimal spreadResponseUpPreDiversification) {
		this.spreadResponseUpPreDiversification = spreadResponseUpPreDiversification;
	}

	public BigDecimal getSpreadResponseDownPreDiversification() {
		return spreadResponseDownPreDiversification;
	}

	public void setSpreadResponseDownPreDiversification(BigDecimal spreadResponseDownPreDiversification) {
		this.spreadResponseDownPreDiversification = spreadResponseDownPreDiversification;
	}

	public BigDecimal getRecoveryRateRisk() {
		return recoveryRateRisk;
	}

	public void setRecoveryRateRisk(BigDecimal recoveryRateRisk) {
		this.recoveryRateRisk = recoveryRateRisk;
	}

	public BigDecimal getNotionalGrossPostDecomp() {
		return notionalGrossPostDecomp;
	}

	public void setNotionalGrossPostDecomp(BigDecimal notionalGrossPostDecomp) {
		this.notionalGrossPostDecomp = notionalGrossPostDecomp;
	}

	public BigDecimal getRiskyPV01() {
		return riskyPV01;
	}

	public void setRiskyPV01(BigDecimal riskyPV01) {
		this.riskyPV01 = riskyPV01;
	}

	public BigDecimal getCleanPriceMarkToMarket() {
		return cleanPriceMarkToMarket;
	}

	public void setCleanPriceMarkToMarket(BigDecimal cleanPriceMarkToMarket) {
		this.cleanPriceMarkToMarket = cleanPriceMarkToMarket;
	}

	public BigDecimal getSpreadResponseMonteCarlo() {
		return spreadResponseMonteCarlo;
	}

	public void setSpreadResponseMonteCarlo(BigDecimal spreadResponseMonteCarlo) {
		this.spreadResponseMonteCarlo = spreadResponseMonteCarlo;
	}

	public BigDecimal getSpreadResponseModel() {
		return spreadResponseModel;
	}

	public void setSpreadResponseModel(BigDecimal spreadResponseModel) {
		this.spreadResponseModel = spreadResponseModel;
	}

	public Currency getEquivalentCurrency() {
		return equivalentCurrency;
	}

	public void setEquivalentCurrency(Currency equivalentCurrency) {
		this.equivalentCurrency = equivalentCurrency;
	}

	public BigDecimal getFxToEquivalentCurrency() {
		return fxToEquivalentCurrency;
	}

	public void setFxToEquivalentCurrency(BigDecimal fxToEquivalentCurrency) {
		this.fxToEquivalentCurrency = fxToEquivalentCurrency;
	}

	public BigDecimal getHaircutToCoverInEquivalentCurrency() {
		return haircutToCoverInEquivalentCurrency;
	}

	public void setHaircutToCoverInEquivalentCurrency(BigDecimal haircutToCoverInEquivalentCurrency) {
		this.haircutToCoverInEquivalentCurrency = haircutToCoverInEquivalentCurrency;
	}

	public BigDecimal getEquivalentCurrencyMarginRequirement() {
		return equivalentCurrencyMarginRequirement;
	}

	public void setEquivalentCurrencyMarginRequirement(BigDecimal equivalentCurrencyMarginRequirement) {
		this.equivalentCurrencyMarginRequirement = equivalentCurrencyMarginRequirement;
	}

	/**
	 * Writes the fields into the writer, one entry per key constant, in the order shown. Null
	 * fields are passed to the writer unchanged, so how an absent value is represented is up to
	 * the writer. Calls use setBigDecimal, setDateAsString, setMessageableList and setLabeledEnum
	 * according to the field's type, and populate must use the matching getter for each key.
	 */
	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(SOURCE, source);
		ma.setString(SOURCE, source);
		ma.setString(CLEARING_HOUSE, clearingHouse);
		ma.setString(LEGALENTITY1, legalEntity1);
		ma.setString(LEGALENTITY2, legalEntity2);
		// The amount fields go out as BigDecimal values. No scale or rounding is applied here, so
		// the reader receives the value exactly as it was set.
		ma.setBigDecimal(REQUIREMENT_TOTAL, requirementTotal);
		ma.setBigDecimal(CONCENTRATIONRISKREQUIREMENT, concentrationRiskRequirement);
		ma.setBigDecimal(MARGINRISKREQUIREMENT, marginRiskRequirement);
		ma.setBigDecimal(GROSSNOTIONAL, notionalGross);
		ma.setBigDecimal(NETNOTIONAL, notionalNet);
		ma.setBigDecimal(LONGNOTIONAL, notionalLong);
		ma.setBigDecimal(SHORTNOTIONAL, notionalShort);
		ma.setBigDecimal(NET_MARK_TO_MARKET, netMarkToMarket);
		ma.setBigDecimal(NET_MTM_VARIANCE, netMtmVariance);
		// Dates are written as strings and read back with getDateFromString. The two calls must
		// stay paired, or the date would not parse on the reading side.
		ma.setDateAsString(MARGIN_DATE, marginDate);
		ma.setDateAsString(EFFECTIVE_DATE, effectiveDate);
		// The risk factor list is passed whole to the writer. An empty list and a null list are
		// both handed over as they are.
		ma.setMessageableList(RISKFACTORS, riskFactors);
		ma.setBigDecimal(BASIS_RISK, basisRisk);
		ma.setBigDecimal(LIQUIDITY_CHARGE, liquidityCharge);
		ma.setBigDecimal(CONCENTRATION_CHARGE, concentrationCharge);
		ma.setBigDecimal(JUMP_TO_DEFAULT_RISK, jumpToDefaultRisk);
		ma.setBigDecimal(SPREAD_RESPONSE, spreadResponse);
		ma.setBigDecimal(INTEREST_RATE_RISK, interestRateRisk);
		ma.setBigDecimal(RECOVERY_RATE_RISK, recoveryRateRisk);
		ma.setBigDecimal(PORTFOLIO_BENEFIT, portfolioBenefit);
		// The currency is written as a labeled enum, and populate reads it back with
		// Currency.class so the label maps to the same enum type.
		ma.setLabeledEnum(CURRENCY, currency);
		ma.setBigDecimal(SPREAD_RESPONSE_UP_PRE_DECOMP, spreadResponseUpPreDecomp);
		ma.setBigDecimal(SPREAD_RESPONSE_DOWN_PRE_DECOMP, spreadResponseDownPreDecomp);
		ma.setBigDecimal(SPREAD_RESPONSE_UP_POST_DECOMP, spreadResponseUpPostDecomp);
		ma.setBigDecimal(SPREAD_RESPONSE_DOWN_POST_DECOMP, spreadResponseDownPostDecomp);
		ma.setBigDecimal(SPREAD_RESPONSE_UP_POST_OFFSETS, spreadResponseUpPostOffsets);
		// Up and down shocks are stored as separate figures at each stage (pre-decomposition,
		// post-decomposition, post-offsets and pre-diversification), each under its own key.
		ma.setBigDecimal(SPREAD_RESPONSE_DOWN_POST_OFFSETS, spreadResponseDownPostOffsets);		
		ma.setBigDecimal(SPREAD_RESPONSE_UP_PRE_DIVERSIFICATION, spreadResponseUpPreDiversification);
		ma.setBigDecimal(SPREAD_RESPONSE_DOWN_PRE_DIVERSIFICATION, spreadResponseDownPreDiversification);
		ma.setBigDecimal(NOTIONAL_GROSS_POST_DECOMP, notionalGrossPostDecomp);
		ma.setBigDecimal(RISKY_PV01, riskyPV01);
		ma.setBigDecimal(CLEAN_PRICE_MARK_TO_MARKET, cleanPriceMarkToMarket);
		ma.setBigDecimal(SPREAD_RESPONSE_MONTE_CARLO, spreadResponseMonteCarlo);
		ma.setBigDecimal(SPREAD_RESPONSE_MODEL, spreadResponseModel);
		// The equivalent-currency block is the last group written, and it must match the last four
		// reads in populate.
		ma.setLabeledEnum(EQUIVALENT_CURRENCY, equivalentCurrency);
		ma.setBigDecimal(FX_TO_EQUIVALENT_CURRENCY, fxToEquivalentCurrency);
		ma.setBigDecimal(HAIRCUT_TO_COVER_IN_EQUIVALENT_CURRENCY, haircutToCoverInEquivalentCurrency);
		ma.setBigDecimal(EQUIVALENT_CURRENCY_MARGIN_REQUIREMENT, equivalentCurrencyMarginRequirement);

	}

	/**
	 * Rebuilds this object from a reader by assigning every field from the key it was written
	 * under. Because every field is assigned, no value set before the call survives: a key the
	 * reader lacks replaces the old value with whatever the reader returns for it. The read order
	 * differs slightly from the write order (the mark-to-market pair comes after the risk factors
	 * here), so matching is by key name, not by position.
	 */
	@Override
	public void populate(MessageableReader ma) {
		// The source is read once, under the same SOURCE key that toMessageAdapter writes.
		source = ma.getString(SOURCE);
		clearingHouse = ma.getString(CLEARING_HOUSE);
		legalEntity1 = ma.getString(LEGALENTITY1);
		legalEntity2 = ma.getString(LEGALENTITY2);
		requirementTotal = ma.getBigDecimal(REQUIREMENT_TOTAL);
		concentrationRiskRequirement = ma.getBigDecimal(CONCENTRATIONRISKREQUIREMENT);
		marginRiskRequirement = ma.getBigDecimal(MARGINRISKREQUIREMENT);
		notionalGross = ma.getBigDecimal(GROSSNOTIONAL);
		notionalNet = ma.getBigDecimal(NETNOTIONAL);
		notionalLong = ma.getBigDecimal(LONGNOTIONAL);
		notionalShort = ma.getBigDecimal(SHORTNOTIONAL);
		// Parsed back from the string form written by setDateAsString; a mismatch in format
		// between writer and reader would surface here.
		marginDate = ma.getDateFromString(MARGIN_DATE);
		effectiveDate = ma.getDateFromString(EFFECTIVE_DATE);
		// The list comes from the reader and is assigned directly, replacing any list that was set
		// earlier; the previous list object is no longer referenced by this instance.
		riskFactors = ma.getMessageableList(RISKFACTORS);
		netMarkToMarket = ma.getBigDecimal(NET_MARK_TO_MARKET);
		netMtmVariance = ma.getBigDecimal(NET_MTM_VARIANCE);
		basisRisk = ma.getBigDecimal(BASIS_RISK);
		liquidityCharge = ma.getBigDecimal(LIQUIDITY_CHARGE);
		concentrationCharge = ma.getBigDecimal(CONCENTRATION_CHARGE);
		jumpToDefaultRisk = ma.getBigDecimal(JUMP_TO_DEFAULT_RISK);
		spreadResponse = ma.getBigDecimal(SPREAD_RESPONSE);
		interestRateRisk = ma.getBigDecimal(INTEREST_RATE_RISK);
		recoveryRateRisk = ma.getBigDecimal(RECOVERY_RATE_RISK);
		portfolioBenefit = ma.getBigDecimal(PORTFOLIO_BENEFIT);
		// The Currency class argument tells the reader which enum type to resolve the label
		// against; passing a different enum class would yield a different type.
		currency = ma.getLabeledEnum(CURRENCY, Currency.class);
		spreadResponseUpPreDecomp = ma.getBigDecimal(SPREAD_RESPONSE_UP_PRE_DECOMP);
		spreadResponseDownPreDecomp = ma.getBigDecimal(SPREAD_RESPONSE_DOWN_PRE_DECOMP);
		spreadResponseUpPostDecomp = ma.getBigDecimal(SPREAD_RESPONSE_UP_POST_DECOMP);
		spreadResponseDownPostDecomp = ma.getBigDecimal(SPREAD_RESPONSE_DOWN_POST_DECOMP);
		spreadResponseUpPostOffsets = ma.getBigDecimal(SPREAD_RESPONSE_UP_POST_OFFSETS);
		spreadResponseDownPostOffsets = ma.getBigDecimal(SPREAD_RESPONSE_DOWN_POST_OFFSETS);
		spreadResponseUpPreDiversification = ma.getBigDecimal(SPREAD_RESPONSE_UP_PRE_DIVERSIFICATION);
		spreadResponseDownPreDiversification = ma.getBigDecimal(SPREAD_RESPONSE_DOWN_PRE_DIVERSIFICATION);
		notionalGrossPostDecomp = ma.getBigDecimal(NOTIONAL_GROSS_POST_DECOMP);
		riskyPV01 = ma.getBigDecimal(RISKY_PV01);
		cleanPriceMarkToMarket = ma.getBigDecimal(CLEAN_PRICE_MARK_TO_MARKET);
		spreadResponseMonteCarlo = ma.getBigDecimal(SPREAD_RESPONSE_MONTE_CARLO);
		spreadResponseModel = ma.getBigDecimal(SPREAD_RESPONSE_MODEL);
		// Uses the same Currency enum as the account currency but reads it from its own key, so
		// the two values are independent.
		equivalentCurrency = ma.getLabeledEnum(EQUIVALENT_CURRENCY, Currency.class);
		fxToEquivalentCurrency = ma.getBigDecimal(FX_TO_EQUIVALENT_CURRENCY);
		haircutToCoverInEquivalentCurrency = ma.getBigDecimal(HAIRCUT_TO_COVER_IN_EQUIVALENT_CURRENCY);
		equivalentCurrencyMarginRequirement = ma.getBigDecimal(EQUIVALENT_CURRENCY_MARGIN_REQUIREMENT);
	}

	/**
	 * Builds a summary with Spring's ToStringCreator, appending a name/value pair only for
	 * non-null fields. For example, with only source and requirementTotal set, the output lists
	 * just those two pairs. The component charges, spread responses and currency are not appended,
	 * so a field missing from this output is not evidence that it is null.
	 */
	@Override
	public String toString() {
		ToStringCreator t = new ToStringCreator(this);
		// The null checks keep unset fields out of the output; without them ToStringCreator would
		// append each name with a null value.
		if (source != null) {
			t.append(SOURCE, source);
		}
		if (legalEntity1 != null) {
			t.append(LEGALENTITY1, legalEntity1);
		}
		if (legalEntity2 != null) {
			t.append(LEGALENTITY2, legalEntity2);
		}
		if (clearingHouse != null) {
			t.append(CLEARING_HOUSE, clearingHouse);
		}
		if (marginDate != null) {
			t.append(MARGIN_DATE, marginDate);
		}
		if (effectiveDate != null) {
			t.append(EFFECTIVE_DATE, effectiveDate);
		}
		// Requirement totals and notionals are printed as the stored BigDecimal values, without
		// formatting or rounding.
		if (requirementTotal != null) {
			t.append(REQUIREMENT_TOTAL, requirementTotal);
		}
		if (concentrationRiskRequirement != null) {
			t.append(CONCENTRATIONRISKREQUIREMENT, concentrationRiskRequirement);
		}
		if (marginRiskRequirement != null) {
			t.append(MARGINRISKREQUIREMENT, marginRiskRequirement);
		}
		if (notionalGross != null) {
			t.append(GROSSNOTIONAL, notionalGross);
		}
		if (notionalNet != null) {
			t.append(NETNOTIONAL, notionalNet);
		}
		if (notionalLong != null) {
			t.append(LONGNOTIONAL, notionalLong);
		}
		if (notionalShort != null) {
			t.append(SHORTNOTIONAL, notionalShort);
		}
		// The list is appended as one value, so each element's own toString decides how the risk
		// factors look in the output.
		if (riskFactors != null) {
			t.append(RISKFACTORS, riskFactors);
		}
		if (netMarkToMarket != null) {
			t.append(NET_MARK_TO_MARKET, netMarkToMarket);
		}
		if (netMtmVariance != null) {
			t.append(NET_MTM_VARIANCE, netMtmVariance);
		}
		
		// The equivalent-currency fields close the summary, after the mark-to-market pair, in the
		// same order as they are declared.
		if (equivalentCurrency != null) {
			t.append(EQUIVALENT_CURRENCY, equivalentCurrency);
		}			
		if (fxToEquivalentCurrency != null) {
			t.append(FX_TO_EQUIVALENT_CURRENCY, fxToEquivalentCurrency);
		}
		if (haircutToCoverInEquivalentCurrency != null) {
			t.append(HAIRCUT_TO_COVER_IN_EQUIVALENT_CURRENCY, haircutToCoverInEquivalentCurrency);
		}
		if (equivalentCurrencyMarginRequirement != null) {
			t.append(EQUIVALENT_CURRENCY_MARGIN_REQUIREMENT, equivalentCurrencyMarginRequirement);
		}
		// Returns the assembled text; calling this has no side effects on the object's fields.
		return t.toString();
	}


}
