/*
 * Holds a package of deals that can sit under a parent package, with one deal optionally marked as
 * the block deal by its position in the deal list. It writes all four values to a message and
 * reads them back through the Messageable writer and reader. The deal list starts null. setDeals
 * copies into a fresh list, while addDeal, removeDeal and clearDeals first create an empty list,
 * so after any of these the list is non-null. getBlockDeal looks the deal up by blockDealIndex, so
 * that index has to be kept in step when deals are added, removed or replaced.
 */
package com.valrivik.api.java;

import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.businessObjects.DealPackage;

public class APIDealPackageImpl implements com.valrivik.api.businessObjects.DealPackage, com.velterio.message.Messageable {
    /**
     * Message keys, one per field; toMessageAdapter and populate must use the same key for each
     * field.
     */
    private static final String PARENT = "DealPackage_Parent";
    private static final String ID = "DealPackage_Id";
    private static final String DEALS = "DealPackage_Deals";
    private static final String BLOCK_DEAL_INDEX = "BLOCK_DEAL_INDEX";

    private com.valrivik.api.java.APIDealPackageImpl parent;

    private String id;

    private java.util.List<Deal> deals;

    /**
     * Zero-based position in deals of the block deal; null means no block deal is chosen.
     */
    private Integer blockDealIndex;

    public Integer getBlockDealIndex() {
        return blockDealIndex;
    }

    public void setBlockDealIndex(Integer blockDealIndex) {
        this.blockDealIndex = blockDealIndex;
    }

    public final DealPackage getParent() {
        return parent;
    }

    public final void setParent(com.valrivik.api.java.APIDealPackageImpl  pkg) {
        parent  = pkg;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id  = id;
    }

    /**
     * Returns the internal list itself, so changes made through the returned collection change
     * this package; the result may be null.
     */
    public final java.util.Collection<Deal> getDeals() {
        return deals;
    }

    /**
     * A null argument sets deals to null; otherwise the elements are copied into a new list and
     * null elements are skipped, e.g. [a, null, b] becomes [a, b], and later changes to the passed
     * collection do not reach this package.
     */
    public final void setDeals(java.util.Collection<? extends com.valrivik.api.businessObjects.Deal> theDeals) {
        if (theDeals == null) {
            this.deals  = null;
        }
        else {
            this.deals = new java.util.ArrayList<Deal>(4);
            java.util.Iterator<? extends com.valrivik.api.businessObjects.Deal> i = theDeals.iterator();
            while (i.hasNext()) {
                com.valrivik.api.businessObjects.Deal el = i.next();
                if (el == null) {
                    continue;
                }
                this.deals.add(el);
            }
        }
    }

    public final void addDeal(com.valrivik.api.businessObjects.Deal el) {
        if (deals == null) {
            deals = new java.util.ArrayList<Deal>(4);
        }
        // Unlike setDeals, a null deal is added as is.
        deals.add(el);
    }

    public final void removeDeal(com.valrivik.api.businessObjects.Deal el) {
        if (deals == null) {
            deals = new java.util.ArrayList<Deal>(4);
        }
        // List.remove drops only the first element equal to el and does nothing if there is none.
        deals.remove(el);
    }

    public final void clearDeals() {
        if (deals == null) {
            deals = new java.util.ArrayList<Deal>(4);
        }
        deals.clear();
    }

    public final void replaceDeal(com.valrivik.api.businessObjects.Deal oldDeal, com.valrivik.api.businessObjects.Deal newDeal)
    {
        if (deals != null) {
            // Only the first occurrence found by equals is replaced, at the same position, so
            // blockDealIndex still refers to that slot; if oldDeal is absent or the list is null,
            // nothing changes.
            int idx = deals.indexOf(oldDeal);
            if (idx >= 0) {
                deals.set(idx, newDeal);
            }
        }
    }

    public final Deal getBlockDeal() {
        Deal result = null;
        if (blockDealIndex != null) {
            int i = blockDealIndex.intValue();
            // An index past the end gives null rather than an exception, e.g. index 3 with two
            // deals returns null.
            if ((deals == null) || (deals.size() <= i)) {
                return null;
            }
            result = deals.get(i);
        }
        return result;
    }

    public void setBlockDeal(Deal deal) {
    }

    public void toMessageAdapter(com.velterio.message.MessageableWriter ma)
    {
        ma.setMessageable(PARENT, parent);
        ma.setString(ID, id);
        ma.setMessageableList(DEALS, deals);
        ma.setInteger(BLOCK_DEAL_INDEX, blockDealIndex);
    }

    public void populate(com.velterio.message.MessageableReader ma)
    {
        // The reader's object must be an APIDealPackageImpl or this cast throws
        // ClassCastException.
        parent = (com.valrivik.api.java.APIDealPackageImpl)ma.getMessageable(PARENT);
        id = ma.getString(ID);
        deals = ma.getMessageableList(DEALS);
        blockDealIndex = ma.getInteger(BLOCK_DEAL_INDEX);
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("\nDeal Package Details:");
        sb.append("\n---------------\n");
        if (parent != null){
            sb.append("\nParent ID : ");
            // Prints the parent's full toString, so each ancestor's details are nested in this
            // output.
            sb.append(parent.toString());
        }
        sb.append("\nId: ");
        sb.append(id);

        sb.append("\nDeals: ");
        if(deals == null) {
            sb.append("none");
        } else {
            // The count is followed directly by each deal's toString, with no separator.
            sb.append(deals.size());
            int n = deals.size();
            for (int i = 0; i < n; i++) {
                Deal deal = deals.get(i);
                sb.append(deal);
            }
        }
        sb.append("\n");
        return sb.toString();
    }
}
