package com.valrivik.api.businessObjects;

import java.util.Collection;

/**
 *
 * Provides a grouping of deals, with an optional parent package and block deal.
 *
 */
public interface DealPackage
{
    /**
     * @return The parent DealPackage linked to this trade.
     */
    DealPackage getParent();

    /**
     * @return The DealPackage's unique Id.
     */
    String getId();

    /**
     * @return The package's collection of deals.
     */
    Collection<Deal> getDeals();

    /**
     * @return The block deal linked to this package.
     */
    Deal getBlockDeal();
}
