package com.valrivik.api.java;

import com.valrivik.api.BaseDealManager;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.java.util.AmountHelperImpl;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.util.APIDealAmounts;
import com.valrivik.api.util.APIExtendedDealAmounts;
import com.valrivik.api.util.AmountHelper;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.message.api.APIDealAmountsRequestMessage;
import com.valrivik.shared.message.api.APIDealAmountsResponseMessage;
import com.valrivik.shared.message.api.APIGetDealsByDateRangeRequestMessage;
import com.valrivik.shared.message.api.APIGetDealsByDateRangeResponseMessage;
import com.valrivik.shared.message.api.APIGetDealsByFilterTermsRequestMessage;
import com.valrivik.shared.message.api.APIGetDealsByFilterTermsResponseMessage;
import com.valrivik.shared.message.api.APIGetDealsByPartyIDRequestMessage;
import com.valrivik.shared.message.api.APIGetDealsByPartyIDResponseMessage;
import com.valrivik.shared.message.api.APIGetDealsRequestMessage;
import com.valrivik.shared.message.api.APIGetDealsResponseMessage;
import com.valrivik.shared.message.api.APIGetOneDealRequestMessage;
import com.valrivik.shared.message.api.APIGetOneDealResponseMessage;
import com.valrivik.shared.message.api.APISendInquiryToDtccMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Deal queries that block on the request manager and return the payload of each reply. Also holds
 * amount lookups and an asynchronous DTCC inquiry.
 */
public class BaseDealManagerImpl extends AbstractAPIManger implements
        BaseDealManager {

    /**
     * Lifecycle hook with nothing to set up. destroy() likewise has nothing to release.
     */
    public void afterPropertiesSet() throws Exception {}

    public void destroy() throws Exception {}

    public Collection getDeals(String username,
            Date startDate, Date endDate) throws APIException {
        APIGetDealsByDateRangeRequestMessage request = new APIGetDealsByDateRangeRequestMessage();
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        request.setTargetUsername(username);

        APIGetDealsByDateRangeResponseMessage response = null;
        response = (APIGetDealsByDateRangeResponseMessage) getRequestManager()
                .sendMessage(request);

        return response.getDeals();
    }
    /**
     * Gets the deals for current user filtered by the terms object.
     *
     * @param terms the filter criteria.
     * @return the filtered deals.
     * @throws APIException The API Exception.
     */
    public Collection getDeals(String username, FilterTerms terms) throws APIException {
        APIGetDealsByFilterTermsRequestMessage request = new APIGetDealsByFilterTermsRequestMessage();
        request.setFilterTerms(terms);
        request.setTargetUsername(username);


        APIGetDealsByFilterTermsResponseMessage response = null;
        response = (APIGetDealsByFilterTermsResponseMessage) getRequestManager().sendMessage(request);
        // If the reply carries a more flag equal to false, it is the final batch and its deals are returned.
        // A null flag, or true, falls through to getDeals().
        if (response.getMore() != null && !response.getMore())
            return response.getDeals();
        return response.getDeals();
    }

    /**
     * Return a list of the all the Deals that match the current filter.
     *
     * @throws APIException The API Exception.
     * @return the filtered deals.
     */

    public Collection getDeals(String username)
            throws APIException {
        APIGetDealsRequestMessage request = new APIGetDealsRequestMessage();
        request.setTargetUsername(username);

        // This reply type exposes getDealList(), not getDeals() as the other replies do.
        APIGetDealsResponseMessage response = (APIGetDealsResponseMessage)getRequestManager().sendMessage(request);

        return response.getDealList();
    }

    /**
     * Get a deal from the API
     *
     * @throws APIException The API Exception.
     * @return the deal.
     */
    public Deal getDeal(String username, String dealId)
            throws APIException {
        APIGetOneDealRequestMessage request = new APIGetOneDealRequestMessage();
        request.setDealId(dealId);
        request.setTargetUsername(username);

        APIGetOneDealResponseMessage response = (APIGetOneDealResponseMessage)getRequestManager().sendMessage(request);

        return response.getDeal();
    }
    /**
     * Get deals from the API for a specific counter party id
     *
     * @return the filtered deals.
     * @throws APIException The API Exception.
     */
    public Collection getDealsByCounterPartyId(String username,
            String cpDealId, String counterPartyId)
            throws APIException {
        APIGetDealsByPartyIDRequestMessage request = new APIGetDealsByPartyIDRequestMessage();
        request.setCounterPartyId(counterPartyId);
        // cpDealId goes into the request's dealId field.
        request.setDealId(cpDealId);
        request.setTargetUsername(username);

        APIGetDealsByPartyIDResponseMessage response = (APIGetDealsByPartyIDResponseMessage)getRequestManager().sendMessage(request);

        return response.getDeals();
    }

    /**
     * Obtains an AmountHelper based on the dealId passed in.  This class can be
     * used to calculate specific amounts using the APIDealAmounts data object
     *
     * @param dealId The VelteRio Deal id.
     * @return An AmountHelper object.
     * @throws APIException The API Exception.
     */
    public AmountHelper getAmountHelper(String dealId) throws APIException {
    	// Delegates with a null username, so no login check applies.
    	return getAmountHelper(null, dealId);
    }

    public AmountHelper getAmountHelper(String username, String dealId) throws APIException {
        AmountHelperImpl amountHelper = new AmountHelperImpl();
        amountHelper.setAPIDealAmounts(getDealAmounts(username, dealId));
        return amountHelper;
    }

    /**
     * Obtains the APIDealAmounts object given the deal id.  These values return the current deal amounts.
     *
     * @param dealId The VelteRio deal id.
     * @return A APIDealAmounts object with the values given the id.
     * @throws APIException The API Exception.
     */
    public APIDealAmounts getDealAmounts(String dealId) throws APIException {
        return getDealAmounts(null, dealId);
    }

    /**
     * Obtains the APIDealAmounts object given the list of deal id.  These values return the current deal amounts.
     *
     * @param dealIds A list of the VelteRio deal id.
     * @return A list APIDealAmounts object.
     * @throws APIException The API Exception.
     */
    public List getDealAmounts(List dealIds) throws APIException {
        return getDealAmounts(null, dealIds);
    }

    public APIDealAmounts getDealAmounts(String username, String dealId) throws APIException {
        // The single id is wrapped so the list path does the work. Only the first returned amount
        // is used, and null comes back if none are returned.
        List dealsIdList = Collections.singletonList(dealId);

        // FALSE requests plain amounts, so the first element is cast to APIDealAmounts.
        List amounts = getDealAmounts(username, dealsIdList, Boolean.FALSE);
        if (amounts != null && amounts.size() > 0)
            return (APIDealAmounts)amounts.get(0);

        return null;
    }

    /**
     * Obtains the APIDealAmounts object given the list of deal id.  These values return the current deal amounts.
     *
     * @param dealIds A list of the VelteRio deal id.
     * @return A list APIDealAmounts object.
     * @throws APIException The API Exception.
     */
    public List getDealAmounts(String username, List dealIds) throws APIException {
        return getDealAmounts(username, dealIds, Boolean.FALSE);
    }

    /**
     * Obtains the APIExtendedDealAmounts object given the deal id.  These values return the current deal amounts.
     *
     * @param dealId The VelteRio deal id.
     * @return A APIExtendedDealAmounts object with the values given the id.
     * @throws APIException The API Exception.
     */
    public APIExtendedDealAmounts getExtendedDealAmounts(String dealId) throws APIException {
    	return getExtendedDealAmounts(null, dealId);
    }

    /**
     * Obtains the APIExtendedDealAmounts object given the list of deal id.  These values return the current deal amounts.
     *
     * @param dealIds A list of the VelteRio deal id.
     * @return A list APIExtendedDealAmounts object.
     * @throws APIException The API Exception.
     */
    public List getExtendedDealAmounts(List dealIds) throws APIException {
        return getExtendedDealAmounts(null, dealIds);
    }

    public APIExtendedDealAmounts getExtendedDealAmounts(String username, String dealId) throws APIException {
        List dealsIdList = Collections.singletonList(dealId);

        // TRUE requests extended amounts. The first element is cast to APIExtendedDealAmounts, so
        // the reply must hold that type.
        List amounts = getDealAmounts(username, dealsIdList, Boolean.TRUE);
        if (amounts != null && amounts.size() > 0)
            return (APIExtendedDealAmounts)amounts.get(0);

        return null;
    }

    /**
     * Obtains the APIExtendedDealAmounts object given the list of deal id.  These values return the current deal amounts.
     *
     * @param dealIds A list of the VelteRio deal id.
     * @return A list APIExtendedDealAmounts object.
     * @throws APIException The API Exception.
     */
    public List getExtendedDealAmounts(String username, List dealIds) throws APIException {
        return getDealAmounts(username, dealIds, Boolean.TRUE);
    }

    /**
     * Single path behind every amount lookup. A null id list returns null without sending
     * anything. An empty list is still sent.
     */
    public List getDealAmounts(String username, List dealIds, Boolean extended) throws APIException{
        if (dealIds == null)
            return null;
        List intDealIds = new ArrayList();
        // Ids arrive as Strings and are sent as Integers, for example ["1024", "7"] becomes [1024,
        // 7]. A non-String element throws ClassCastException and a non-numeric one throws
        // NumberFormatException. Both happen before the request is sent.
        for (int i = 0; i < dealIds.size(); i++)
            intDealIds.add(Integer.valueOf((String) dealIds.get(i)));
        APIDealAmountsRequestMessage request = new APIDealAmountsRequestMessage();
        request.setExtended(extended);
        request.setDealIds(intDealIds);
        request.setTargetUsername(username);
        APIDealAmountsResponseMessage response = null;

        response = (APIDealAmountsResponseMessage)getRequestManager().sendMessage(request);

        return response.getDealAmounts();
    }

    /**
     * Look for a particular Deal in DTCC by its trade reference
     */
    public Integer inquireDTCC(String username, String legalEntityShortName, String tradeRef, DealTypeEnum dealType){
        // Sent asynchronously; the return value is only the request id.
        APISendInquiryToDtccMessage msg = new APISendInquiryToDtccMessage();
        msg.setTargetUsername(username);
        msg.setLegalEntityShortName(legalEntityShortName);
        msg.setTradeRef(tradeRef);
        msg.setDealType(dealType);
        return getRequestManager().sendAsync(msg);
    }
}
