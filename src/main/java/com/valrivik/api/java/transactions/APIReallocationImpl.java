/*
 * A reallocation transaction whose only added behaviour is finding the deal in its package that is
 * in the allocation-rejected state.
 */
package com.valrivik.api.java.transactions;

import com.valrivik.api.DealState;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.transactions.Reallocation;

/**
 * Implementation class for Reallocation interface.<BR>
 * 
 */
public class APIReallocationImpl extends TransactionImpl implements Reallocation 
{

    public Deal getRejectedDeal() {
        Deal rejectedDeal = null;
        // The loop has no break, so the last matching deal wins; if none match, the result is
        // null.
        for(Deal deal : getPackage().getDeals()) {
            if (DealState.ALLOCATION_REJECTED.equals(deal.getState())) {
                rejectedDeal = deal;
            }
        }
        return rejectedDeal;
    }
}
