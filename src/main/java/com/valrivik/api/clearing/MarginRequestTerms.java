package com.valrivik.api.clearing;

import com.valrivik.api.terms.DealTerms;

import java.util.Collection;

/**
 * Defines the terms for a margin request.
 */
public interface MarginRequestTerms {
   /**
    * @return The clearing house's two letter identifier.
    */
   public String getClearingHouse();

   /**
    * @param clearingHouse
    *           The clearing house's two letter identifier.
    */
   public void setClearingHouse(String clearingHouse);

   /**
    * @return Identifier of the DCM (Designated Contract Market).
    */
   public String getDcm();

   /**
    * @param dcm
    *           Identifier of the DCM (Designated Contract Market).
    */
   public void setDcm(String dcm);

   /**
    * @return A collection of {@link DealTerms} which identifies the subset of trades that constitute the
    *         hypothetical trades.
    */
   public Collection<DealTerms> getDealTerms();

   /**
    * @param dealTerms
    *           {@link DealTerms}.
    */
   public void setDealTerms(Collection<DealTerms> dealTerms);

   /**
    * @return A list of tZERO deal IDs that constitute the hypothetical.
    */
   public Collection<String> getDealIds();

   /**
    * @param dealIds
    *           tZERO deal IDs that constitute the hypothetical.
    */
   public void setDealIds(Collection<String> dealIds);

   /**
    * @return A list of {@link ClientRefTerms} by which the hypothetical is specified.
    */
   public Collection<ClientRefTerms> getMyDealIds();

   /**
    * @param myDealIds
    *           {@link ClientRefTerms} by which the hypothetical is specified.
    */
   public void setMyDealIds(Collection<ClientRefTerms> myDealIds);

   /**
    * @return {@code true} if margin includes deals that are currently cleared, {@code false} otherwise.
    */
   public boolean isIncludeClearedPortfolio();

   /**
    * @param includeClearedPortfolio
    *           {@code true} if this margin should include deals cleared, {@code false} otherwise.
    */
   public void setIncludeClearedPortfolio(boolean includeClearedPortfolio);

   /**
    * @return {@code true} if margin includes deals that were cleared in the current cycle, or {@code false}
    *         otherwise.
    */
   public boolean isIncludeClearedPortfolioFromOpenCycle();

   /**
    * @param includeClearedPortfolioFromOpenCycle
    *           {@code true} if margin includes deals that were cleared in the current cycle.
    */
   public void setIncludeClearedPortfolioFromOpenCycle(boolean includeClearedPortfolioFromOpenCycle);
}
