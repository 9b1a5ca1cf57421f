package com.valrivik.api;

import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.util.APIDealAmounts;
import com.valrivik.api.util.APIExtendedDealAmounts;
import com.valrivik.api.util.AmountHelper;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Deal lookups without a clientId. Each returns data directly and may throw APIException.
 */
public interface DealManager extends BaseDealManager {


	/**
	 * Unfiltered. The dated overload below is deprecated, so narrow with FilterTerms instead.
	 */
	public Collection<Deal> getDeals() throws APIException;

	/**
	 * This function returns a collection of the deals of the user between the given dates.
	 * @return A Collection of Deals.
	 * @deprecated
	 */
	@Deprecated
	public Collection<Deal> getDeals(Date startDate, Date endDate) throws APIException;

	/**
	 * This function returns a collection of deals for a given filter.
	 * @param filterTerms
	 * @return Collection of Deals.
	 * @throws APIException
	 */
	public Collection<Deal> getDeals(FilterTerms filterTerms) throws APIException;

	/**
	 * This function returns the Deal of the indicated ID.
	 * @param dealId.
	 * @return Deal.
	 * @throws APIException
	 */
	public Deal getDeal(String dealId) throws APIException;


	/**
	 * Returns the basic figures of a deal.
	 * @param dealId
	 * @return APIDealAmounts
	 * @throws APIException
	 * @see com.valrivik.api.util.APIDealAmounts
	 */
	public APIDealAmounts getDealAmounts(String dealId) throws APIException;

	/**
	 * A bare null argument is ambiguous with getDealAmounts(String) and will not compile. Cast it
	 * to the intended type.
	 */
	public List<APIDealAmounts> getDealAmounts(List<String> dealIds) throws APIException;

	public APIExtendedDealAmounts getExtendedDealAmounts(String dealId) throws APIException;

	/**
	 * The same null ambiguity applies against getExtendedDealAmounts(String).
	 */
	public List<APIExtendedDealAmounts> getExtendedDealAmounts(List<String> dealIds)
			throws APIException;

	/**
	 * @param dealId
	 * @return A helper for various amount operations
	 * @see com.valrivik.api.util.AmountHelper
	 * @throws APIException
	 */
	public AmountHelper getAmountHelper(String dealId) throws APIException;

	/**
	 * Unlike the bulk form, there is no clientId. The arguments are dealId, then cparty.
	 */
	public Collection<Deal> getDealsByCounterPartyId(String dealId, String cparty)
			throws APIException;

	public void addDealListener(DealListener l);
	public void removeDealListener(DealListener l);
	public void clearDealListeners();

}
