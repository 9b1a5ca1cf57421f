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
 * Deal lookups on behalf of a clientId. Every method here returns data directly rather than a
 * request ID, and may throw APIException.
 */
public interface BulkDealManager extends BaseDealManager {

	/**
	 * Unfiltered. The overloads below narrow the result by date range or by FilterTerms.
	 */
	public Collection<Deal> getDeals(String clientId) throws APIException;

	/**
	 * This function returns a collection of the deals of the user between the given dates.
	 * @return A Collection of Deals.
	 */
	public Collection<Deal> getDeals(String clientId, Date startDate, Date endDate) throws APIException;

	/**
	 * This function returns the Deal of the indicated ID.
	 * @param dealId.
	 * @return Deal.
	 * @throws APIException
	 */
	public Deal getDeal(String clientId, String dealId) throws APIException;

	public Collection<Deal> getDealsByCounterPartyId(String clientId, String dealId, String cparty)
			throws APIException;

	/**
	 * This function returns a collection of deals for a given filter.
	 * @param filterTerms
	 * @return Collection of Deals.
	 * @throws APIException
	 */
	public Collection<Deal> getDeals(String clientId, FilterTerms filterTerms) throws APIException;

	/**
	 * Returns the basic figures of a deal.
	 * @param dealId
	 * @return APIDealAmounts
	 * @throws APIException
	 * @see com.valrivik.api.util.APIDealAmounts
	 */
	public APIDealAmounts getDealAmounts(String clientId, String dealId) throws APIException;

	/**
	 * A bare null as the second argument is ambiguous with getDealAmounts(String, String) and will
	 * not compile. Cast it to the intended type.
	 */
	public List<APIDealAmounts> getDealAmounts(String clientId, List<String> dealIds) throws APIException;

	public APIExtendedDealAmounts getExtendedDealAmounts(String clientId, String dealId)
			throws APIException;

	/**
	 * The same null ambiguity applies against getExtendedDealAmounts(String, String).
	 */
	public List<APIExtendedDealAmounts> getExtendedDealAmounts(String clientId, List<String> dealIds)
			throws APIException;

	public AmountHelper getAmountHelper(String clientId, String dealId) throws APIException;

	public void addBulkDealListener(BulkDealListener l);
	public void removeBulkDealListener(BulkDealListener l);
	public void clearBulkDealListeners();
}
