/*
 * Models one allocation as Messageable accessors: a notional amount and party, FCM and FCM desk
 * IDs, the FCM-facing deal IDs toward clearing house and client, a single EnrichDealData and a
 * collection of client data; AllocationBondTerms extends it and BrokeredDealTerms holds buyer and
 * seller collections of it.
 */
package com.valrivik.api.terms;

import com.velterio.message.Messageable;

import java.math.BigDecimal;
import java.util.Collection;

/**
 * Allocation details
 * 
 */
public interface AllocationTerms extends Messageable {

  /**
   * The abstract keyword on these members is redundant in an interface; they are abstract either
   * way.
   */
  public abstract BigDecimal getAmount();

  /**
   * @param amount the allocation amount in notional
   */
  public abstract void setAmount(BigDecimal amount);

  public abstract String getParty();

  public abstract void setParty(String party);

  public void setFcm(String fcm);

  public String getFcm();

  public void setFcmDeskId(String fcmDeskId);

  public String getFcmDeskId();

  public void setFcmFacingClearingHouseDealId(String fcmFacingClearingHouseDealId);

  public String getFcmFacingClearingHouseDealId();

  public void setFcmFacingClientDealId(String fcmFacingClientDealId);

  public String getFcmFacingClientDealId();

  public void setEnrichDealData(EnrichDealData enrichDealData);

  public EnrichDealData getEnrichDealData();

  public void setClientData(Collection<EnrichDealClientData> clientData);

  public Collection<EnrichDealClientData> getClientData();

}
