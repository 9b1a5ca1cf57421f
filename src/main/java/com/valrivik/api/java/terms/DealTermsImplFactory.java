/*
 * Builds the DealTerms implementation for a deal type, either empty from a DealTypeEnum or filled
 * from a Deal. For a filled copy, createDealTerms reads the deal's own type, casts the deal to the
 * matching concrete class and runs a chain of private populate helpers. The chain runs from
 * general to specific: deal-level fields, then CDS fields, then index or single-name fields, then
 * fields for the one product. Bond deals skip the CDS and single-name steps. All methods are
 * static and keep no shared state, and the two lifecycle hooks do nothing.
 */
package com.valrivik.api.java.terms;

import com.velterio.spring.ServiceBean;
import com.valrivik.api.businessObjects.ABSDeal;
import com.valrivik.api.businessObjects.BondDeal;
import com.valrivik.api.businessObjects.BondDetails;
import com.valrivik.api.businessObjects.CDSDeal;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.businessObjects.ELCDSDeal;
import com.valrivik.api.businessObjects.IndexDeal;
import com.valrivik.api.businessObjects.LCDSDeal;
import com.valrivik.api.businessObjects.OptionDetails;
import com.valrivik.api.businessObjects.OptionIndexDeal;
import com.valrivik.api.businessObjects.OptionSingleNameDeal;
import com.valrivik.api.businessObjects.SingleNameDeal;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.businessObjects.Tranche;
import com.valrivik.api.clearing.ClearingDetails;
import com.valrivik.api.terms.ABSTerms;
import com.valrivik.api.terms.BondTerms;
import com.valrivik.api.terms.CDSTerms;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.ELCDSTerms;
import com.valrivik.api.terms.IndexTerms;
import com.valrivik.api.terms.LCDSTerms;
import com.valrivik.api.terms.OptionCdsTerms;
import com.valrivik.api.terms.OptionIndexTerms;
import com.valrivik.api.terms.OptionSingleNameTerms;
import com.valrivik.api.terms.SingleNameTerms;
import com.valrivik.api.terms.TrancheTerms;
import com.valrivik.shared.enumtype.BusinessCenterEnum;
import com.valrivik.shared.enumtype.DealTypeEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Creates the DealTerms implementation matching a deal type and populates it
 * from a deal. All factory methods are static.
 */
public class DealTermsImplFactory implements ServiceBean
{
   /**
    * Lifecycle callbacks; there is no work to do here.
    */
   public void afterPropertiesSet() throws Exception {}
   public void destroy() throws Exception {};

   /**
    * Returns the correct object for the parameter, or <code>null</code> if no
    * object can be instantiated. The returned object will not be populated
    * with any values.
    */
   public static DealTerms getDealTermsForDealTypeEnum(DealTypeEnum dealTypeEnum)
   {
      // A null type gives null rather than an exception, so callers must check the result.
      if(dealTypeEnum == null)
      {
         return null;
      }
      else if(dealTypeEnum == DealTypeEnum.INDEX)
      {
         return new IndexTermsImpl();
      }
      else if(dealTypeEnum == DealTypeEnum.OPTION_INDEX)
      {
         return new OptionIndexTermsImpl();
      }
      else if(dealTypeEnum == DealTypeEnum.INDEX_TRANCHE)
      {
         return new TrancheTermsImpl();
      }
      else if(dealTypeEnum == DealTypeEnum.SINGLENAME)
      {
         return new SingleNameTermsImpl();
      }
      else if(dealTypeEnum == DealTypeEnum.OPTION_SINGLE_NAME)
      {
         return new OptionSingleNameTermsImpl();
      }
      else if(dealTypeEnum == DealTypeEnum.LCDS)
      {
         return new LCDSTermsImpl();
      }
      else if(dealTypeEnum == DealTypeEnum.ELCDS)
      {
         return new ELCDSTermsImpl();
      }
      else if(dealTypeEnum == DealTypeEnum.ABS)
      {
         return new ABSTermsImpl();
      }
      else if(dealTypeEnum == DealTypeEnum.BOND)
      {
         return new BondTermsImpl();
      }

      // Only the nine listed constants produce an object. Any other DealTypeEnum value falls
      // through to null, so a new deal type needs a branch both here and in createDealTerms.
      return null;
   }

   /**
    * Returns the correct populated instance for the deal argument.
    */
   public static DealTerms createDealTerms(Deal deal)
   {
      if(deal == null) return null;
      // The type comes from the deal itself, and each branch below casts on the strength of it. A
      // deal whose getDealType() does not match its concrete class fails with ClassCastException.
      DealTypeEnum dealTypeEnum = deal.getDealType();
      if(dealTypeEnum == null) return null;
      // In every branch populateDealTerms runs first and the most specific helper last, so the
      // product-specific helper wins if two helpers ever write the same property.
      if(dealTypeEnum == DealTypeEnum.INDEX)
      {
         IndexDeal indexDeal = (IndexDeal)deal;
         IndexTerms indexTerms = new IndexTermsImpl();
         populateDealTerms(indexTerms, indexDeal);
         populateCDSTerms(indexTerms, indexDeal);
         populateIndexTerms(indexTerms, indexDeal);
         return indexTerms;
      }
      else if(dealTypeEnum == DealTypeEnum.OPTION_INDEX)
      {
         OptionIndexDeal indexDeal = (OptionIndexDeal)deal;
         OptionIndexTerms indexTerms = new OptionIndexTermsImpl();
         populateDealTerms(indexTerms, indexDeal);
         populateCDSTerms(indexTerms, indexDeal);
         populateIndexTerms(indexTerms, indexDeal);
         // populateOptionIndexTerms reads the option details without a null check, so an option
         // deal reaching this point must carry non-null option details.
         populateOptionIndexTerms(indexTerms, indexDeal.getOptionDetails());
         return indexTerms;
      }
      else if(dealTypeEnum == DealTypeEnum.INDEX_TRANCHE)
      {
         Tranche tranche = (Tranche)deal;
         TrancheTerms trancheTerms = new TrancheTermsImpl();
         populateDealTerms(trancheTerms, tranche);
         populateCDSTerms(trancheTerms, tranche);
         // A Tranche is passed to the CDS and index helpers, so it is assignable to both CDSDeal
         // and IndexDeal. The tranche-only fields are added last.
         populateIndexTerms(trancheTerms, tranche);
         populateTrancheTerms(trancheTerms, tranche);
         return trancheTerms;
      }
      else if(dealTypeEnum == DealTypeEnum.SINGLENAME)
      {
         SingleNameDeal singleNameDeal = (SingleNameDeal)deal;
         SingleNameTerms singleNameTerms = new SingleNameTermsImpl();
         populateDealTerms(singleNameTerms, singleNameDeal);
         populateCDSTerms(singleNameTerms, singleNameDeal);
         populateSingleNameTerms(singleNameTerms, singleNameDeal);
         return singleNameTerms;
      }
      else if(dealTypeEnum == DealTypeEnum.OPTION_SINGLE_NAME)
      {
         OptionSingleNameDeal singleNameDeal = (OptionSingleNameDeal)deal;
         OptionSingleNameTerms singleNameTerms = new OptionSingleNameTermsImpl();
         populateDealTerms(singleNameTerms, singleNameDeal);
         populateCDSTerms(singleNameTerms, singleNameDeal);
         populateSingleNameTerms(singleNameTerms, singleNameDeal);
         // The option helper only needs OptionCdsTerms, so single-name options reuse the same
         // helper as index options despite its name.
         populateOptionIndexTerms(singleNameTerms, singleNameDeal.getOptionDetails());
         return singleNameTerms;
      }
      else if(dealTypeEnum == DealTypeEnum.LCDS)
      {
         LCDSDeal lcdsDeal = (LCDSDeal)deal;
         LCDSTerms lcdsTerms = new LCDSTermsImpl();
         populateDealTerms(lcdsTerms, lcdsDeal);
         populateCDSTerms(lcdsTerms, lcdsDeal);
         // An LCDS deal also goes through the single-name helper, so it carries the whole
         // single-name field set before the loan-specific fields are added.
         populateSingleNameTerms(lcdsTerms, lcdsDeal);
         populateLCDSTerms(lcdsTerms, lcdsDeal);
         return lcdsTerms;
      }
      else if(dealTypeEnum == DealTypeEnum.ELCDS)
      {
         ELCDSDeal elcdsDeal = (ELCDSDeal)deal;
         ELCDSTerms elcdsTerms = new ELCDSTermsImpl();
         populateDealTerms(elcdsTerms, elcdsDeal);
         populateCDSTerms(elcdsTerms, elcdsDeal);
         populateSingleNameTerms(elcdsTerms, elcdsDeal);
         populateELCDSTerms(elcdsTerms, elcdsDeal);
         return elcdsTerms;
      }
      else if(dealTypeEnum == DealTypeEnum.ABS)
      {
         ABSDeal absDeal = (ABSDeal)deal;
         ABSTerms absTerms = new ABSTermsImpl();
         populateDealTerms(absTerms, absDeal);
         populateCDSTerms(absTerms, absDeal);
         // ABS deals follow the LCDS pattern: deal, CDS and single-name fields first, then the
         // ABS-only fields.
         populateSingleNameTerms(absTerms, absDeal);
         populateABSTerms(absTerms, absDeal);
         return absTerms;
      }
      else if(dealTypeEnum == DealTypeEnum.BOND)
      {
         BondDeal bondDeal = (BondDeal)deal;
         BondTerms bondTerms = new BondTermsImpl();
         populateDealTerms(bondTerms, bondDeal);
         // Bond terms get only the deal-level fields plus the bond fields; no CDS or single-name
         // values are copied.
         populateBondTerms(bondTerms, bondDeal);
         return bondTerms;
      }
      // Reached only for a non-null type outside the nine handled here, matching the null result
      // of getDealTermsForDealTypeEnum.
      return null;
   }

   /**
    * Populates dealTerms from deal.
    */
   private static void populateDealTerms(DealTerms dealTerms, Deal deal)
   {
      // Values are copied through setters as returned, so a null on the deal becomes a null on the
      // terms.
      dealTerms.setAdditionalTerms( deal.getAdditionalTerms() );
      dealTerms.setAmount( deal.getAmount() );

      Trader buyer = deal.getBuyer();
      // Without a buyer Trader, the four buyer party and trader fields are left untouched, while
      // buyerDealId and the fields after it are still copied.
      if ( buyer != null )
      {
         dealTerms.setBuyer( buyer.getEntity() );
         dealTerms.setBuyerTrader( buyer.getUsername() );
         dealTerms.setBuyerTraderFirstName( buyer.getFirstName() );
         dealTerms.setBuyerTraderLastName( buyer.getLastName() );
      }
      dealTerms.setBuyerDealId( deal.getBuyerDealId() );
      dealTerms.setBuyerSalesPerson( deal.getBuyerSalesPerson() );
      dealTerms.setBuyerWorkflowDetails( deal.getBuyerWorkflowDetails() );
      dealTerms.setClientData( deal.getClientData() );
      dealTerms.setComment( deal.getComment() );
      dealTerms.setCurrency( deal.getCurrency() );

      Trader seller = deal.getSeller();
      if ( seller != null )
      {
         dealTerms.setSeller( seller.getEntity() );
         dealTerms.setSellerTrader( seller.getUsername() );
         dealTerms.setSellerTraderFirstName( seller.getFirstName() );
         dealTerms.setSellerTraderLastName( seller.getLastName() );
      }
      dealTerms.setSellerDealId( deal.getSellerDealId() );
      dealTerms.setSellerSalesPerson( deal.getSellerSalesPerson() );
      dealTerms.setSellerWorkflowDetails( deal.getSellerWorkflowDetails() );

      dealTerms.setSource( deal.getSource() );
      dealTerms.setSourceDealId( deal.getSourceDealId() );
      dealTerms.setTradeDate( deal.getTradeDate() );
      // The deal's getId() value is what fills the tzero deal id on the terms.
      dealTerms.setTzeroDealId( deal.getId() );

      // For the FCM parties only the entity is copied; no trader username or names are taken from
      // these Trader objects.
      Trader buyerFcm = deal.getFcmFacingBuyer();
      if ( buyerFcm != null )
      {
         dealTerms.setFcmFacingBuyer( buyerFcm.getEntity() );
      }

      Trader sellerFcm = deal.getFcmFacingSeller();
      if ( sellerFcm != null )
      {
         dealTerms.setFcmFacingSeller( sellerFcm.getEntity() );
      }

      ClearingDetails clearingDetails = deal.getClearingDetails();
      // The clearing house is set only when clearing details exist; otherwise the terms keep
      // whatever default they had.
      if ( clearingDetails != null )
      {
         dealTerms.setClearingHouse( clearingDetails.getClearingHouse() );
      }
   }

   /**
    * Populates bondTerms from bondDeal.
    */
   private static void populateBondTerms(BondTerms bondTerms, BondDeal bondDeal)
   {
      // Price, interest and bond-type values come straight from the deal, while instrument
      // identifiers come from BondDetails below.
      bondTerms.setAccruedInterest( bondDeal.getAccruedInterest() );
      bondTerms.setAggressorPrice( bondDeal.getAggressorPrice() );
      bondTerms.setBasePrice( bondDeal.getBasePrice() );
      bondTerms.setBondType( bondDeal.getBondType() );

      BondDetails bondDetails = bondDeal.getBondDetails();
      // Coupon, coupon type, CUSIP, first call date, ISIN and maturity are all skipped together
      // when the deal has no BondDetails.
      if ( bondDetails != null )
      {
         bondTerms.setCoupon( bondDetails.getCoupon() );
         bondTerms.setCouponType( bondDetails.getCouponType() );
         bondTerms.setCUSIP( bondDetails.getCUSIP() );
         bondTerms.setFirstCallDate( bondDetails.getFirstCallDate() );
         bondTerms.setISIN( bondDetails.getISIN() );
         bondTerms.setMaturity( bondDetails.getMaturity() );
      }

      bondTerms.setNetMoney( bondDeal.getNetMoney() );
      // The bond terms' settlement date is taken from the deal's effective date, not from a
      // separate settlement field.
      bondTerms.setSettlementDate( bondDeal.getEffectiveDate() );
      bondTerms.setTicker( bondDeal.getTicker() );
   }

   /**
    * Populates cdsTerms from cdsDeal.
    */
   private static void populateCDSTerms(CDSTerms cdsTerms, CDSDeal cdsDeal)
   {
      // CDS-level fields shared by every deal type handled above except bonds: margin, mark to
      // market, price, fee details and termination date.
      cdsTerms.setInitialMargin( cdsDeal.getInitialMargin() );
      cdsTerms.setInitialMarginPayer( cdsDeal.getInitialMarginPayer() );
      cdsTerms.setMarkToMarket( cdsDeal.getMarkToMarket() );
      cdsTerms.setPrice( cdsDeal.getPrice() );
      cdsTerms.setRedId( cdsDeal.getRedId() );
      cdsTerms.setScheduledTerminationDate( cdsDeal.getScheduledTerminationDate() );
      cdsTerms.setUpfrontFee( cdsDeal.getUpfrontFee() );
      cdsTerms.setUpfrontFeeCurrency( cdsDeal.getUpfrontFeeCurrency() );
      cdsTerms.setUpfrontFeeDate( cdsDeal.getUpfrontFeeDate() );
      cdsTerms.setUpfrontFeePayer( cdsDeal.getUpfrontFeePayer() );

      // This sets the quotation style on the CDS terms themselves; option deals also get a
      // separate quotation style inside their option terms.
      cdsTerms.setQuotationStyle( cdsDeal.getQuotationStyle() );

      cdsTerms.setEventDeterminationDate( cdsDeal.getEventDeterminationDate() );

      cdsTerms.setIsdaDefinition( cdsDeal.getIsdaDefinition() );
   }

   /**
    * Populates indexTerms from indexDeal.
    */
   private static void populateIndexTerms(IndexTerms indexTerms, IndexDeal indexDeal)
   {
      // Both the fixed rate and the traded fixed rate are copied, so both are filled for index,
      // option index and tranche terms.
      indexTerms.setFixedRate( indexDeal.getFixedRate() );

      indexTerms.setTradedFixedRate( indexDeal.getTradedFixedRate() );
   }

   /**
    * Builds option terms from the option details and sets them on cdsTerms.
    */
   private static void populateOptionIndexTerms(OptionCdsTerms cdsTerms, OptionDetails from)
   {
      // A fresh OptionTermsImpl is built on each call and filled field by field, so no two terms
      // objects share one option-terms object.
      OptionTermsImpl to = new OptionTermsImpl();
      to.setOptionStyle( from.getOptionStyle());
      to.setStrikePrice( from.getStrikePrice());
      to.setQuotationStyle( from.getQuotationStyle());

      to.setPremiumAmount( from.getPremiumAmount());
      to.setPremiumCurrency( from.getPremiumCurrency());
      to.setPremiumPaymentDate( from.getPremiumPaymentDate());

      to.setExpirationDate( from.getExpirationDate());
      to.setOptionType( from.getOptionType());
      to.setLockoutDate( from.getLockoutDate());
      to.setSettlementType( from.getSettlementType());

      // The underlying buyer, seller, clearing house and transaction type describe the trade the
      // option refers to and are copied as given.
      to.setUnderlyingBuyer( from.getUnderlyingBuyer());
      to.setUnderlyingSeller( from.getUnderlyingSeller());
      to.setUnderlyingClearingHouse( from.getUnderlyingClearingHouse());
      to.setUnderlyingTransactionType(from.getUnderlyingTransactionType());

      cdsTerms.setOptionTerms( to);
   }

   /**
    * Populates trancheTerms from tranche.
    */
   private static void populateTrancheTerms(TrancheTerms trancheTerms, Tranche tranche)
   {
      // Attachment and detachment points, spread and upfront points are the tranche-only values,
      // added after the index fields.
      trancheTerms.setAttachmentPoint( tranche.getAttachmentPoint() );
      trancheTerms.setDetachmentPoint( tranche.getDetachmentPoint() );
      trancheTerms.setFirstPaymentDate( tranche.getFirstPaymentDate() );
      trancheTerms.setFirstPeriodAccrualStart( tranche.getFirstPeriodAccrualStart() );
      trancheTerms.setSpread( tranche.getSpread() );
      trancheTerms.setUpfrontPoints( tranche.getUpfrontPoints() );
   }

   /**
    * Populates singleNameTerms from singleNameDeal.
    */
   private static void populateSingleNameTerms(SingleNameTerms singleNameTerms, SingleNameDeal singleNameDeal)
   {
      // Identifiers, schedule dates and rates shared by the single-name, option single-name, LCDS,
      // ELCDS and ABS terms.
      singleNameTerms.setCUSIP( singleNameDeal.getCUSIP() );
      singleNameTerms.setEffectiveDate( singleNameDeal.getEffectiveDate() );
      singleNameTerms.setEntityId( singleNameDeal.getEntityId() );
      singleNameTerms.setEntityName( singleNameDeal.getEntityName() );
      singleNameTerms.setFirstPaymentDate( singleNameDeal.getFirstPaymentDate() );
      singleNameTerms.setFirstPeriodAccrualStart( singleNameDeal.getFirstPeriodAccrualStart() );
      singleNameTerms.setFixedRate( singleNameDeal.getFixedRate() );

      singleNameTerms.setFrequency( singleNameDeal.getFrequency() );

      singleNameTerms.setISIN( singleNameDeal.getISIN() );
      singleNameTerms.setRestructuring( singleNameDeal.getRestructuring() );
      singleNameTerms.setSeniority( singleNameDeal.getSeniority() );
      singleNameTerms.setTradedFixedRate( singleNameDeal.getTradedFixedRate() );
      singleNameTerms.setUpfrontPoints( singleNameDeal.getUpfrontPoints() );

      // The deal's transaction type is stored through the terms' ISDA transaction-type string
      // setter.
      singleNameTerms.setISDATransactionTypeString( singleNameDeal.getTransactionType() );
   }

   /**
    * Populates absTerms from absDeal.
    */
   private static void populateABSTerms(ABSTerms absTerms, ABSDeal absDeal)
   {
      absTerms.setBloombergId( absDeal.getBloombergId() );

      // The terms always get a new, non-null list, for example empty when the deal has none, or a
      // new two-element list when the deal has two centers. Later changes to the deal's collection
      // therefore do not reach the terms. Each element is cast, so a non-BusinessCenterEnum
      // element throws ClassCastException.
      List<BusinessCenterEnum> businessCenters = new ArrayList<>();
      if ( absDeal.getBusinessCenters() != null )
      {
         Iterator i = absDeal.getBusinessCenters().iterator();
         while ( i.hasNext() )
         {
            businessCenters.add( (BusinessCenterEnum)i.next() );
         }
      }
      absTerms.setBusinessCenters( businessCenters );

      absTerms.setDesignatedMaturity( absDeal.getDesignatedMaturity() );

      // The Boolean applicability flags are passed through as the deal returns them.
      absTerms.setFixedAmountPaymentDelayApplicable( absDeal.isFixedAmountPaymentDelayApplicable() );

      absTerms.setInitialFactor( absDeal.getInitialFactor() );

      absTerms.setInsurerApplicable( absDeal.isInsurerApplicable() );

      absTerms.setInterestShortfallCapApplicable( absDeal.isInterestShortfallCapApplicable() );

      absTerms.setInterestShortfallCapBasis( absDeal.getInterestShortfallCapBasis() );

      absTerms.setInterestShortfallCompoundingApplicable( absDeal.isInterestShortfallCompoundingApplicable() );

      absTerms.setLegalFinalMaturityDate( absDeal.getLegalFinalMaturityDate() );

      absTerms.setMortgageSector( absDeal.getMortgageSector() );

      absTerms.setOptionalEarlyTerminationApplicable( absDeal.isOptionalEarlyTerminationApplicable() );

      absTerms.setOriginalPrincipalAmount( absDeal.getOriginalPrincipalAmount() );

      absTerms.setRateSource( absDeal.getRateSource() );

      absTerms.setReferencePolicyApplicable( absDeal.isReferencePolicyApplicable() );

      absTerms.setReferencePrice( absDeal.getReferencePrice() );

      absTerms.setStepUpProvisionApplicable( absDeal.isStepUpProvisionApplicable() );

      absTerms.setWACCapInterestProvisionApplicable( absDeal.isWACCapInterestProvisionApplicable() );
   }

   /**
    * Populates lcdsTerms from lcdsDeal.
    */
   private static void populateLCDSTerms(LCDSTerms lcdsTerms, LCDSDeal lcdsDeal)
   {
      lcdsTerms.setBloombergId( lcdsDeal.getBloombergId() );

      // Borrower names are copied into a new list with the same rules as the ABS business centers:
      // a null source gives an empty list, and each element must be a String.
      List<String> borrowNames = new ArrayList<>();
      if ( lcdsDeal.getBorrowerNames() != null )
      {
         Iterator i = lcdsDeal.getBorrowerNames().iterator();
         while ( i.hasNext() )
         {
            borrowNames.add( (String)i.next() );
         }
      }
      lcdsTerms.setBorrowerNames( borrowNames );

      lcdsTerms.setCreditAgreementDate( lcdsDeal.getCreditAgreementDate() );

      lcdsTerms.setDesignatedPriority( lcdsDeal.getDesignatedPriority() );

      lcdsTerms.setFacilityType( lcdsDeal.getFacilityType() );

      // Only the secured-list flag is copied among the LCDS Boolean fields.
      lcdsTerms.setSecuredListApplicable( lcdsDeal.isSecuredListApplicable() );
   }

   /**
    * Populates elcdsTerms from elcdsDeal.
    */
   private static void populateELCDSTerms(ELCDSTerms elcdsTerms, ELCDSDeal elcdsDeal)
   {
      elcdsTerms.setBloombergId( elcdsDeal.getBloombergId() );

      // Same copying rule as for LCDS borrower names, so ELCDS terms always get a list that is
      // non-null and separate from the deal's collection.
      List<String> borrowNames = new ArrayList<>();
      if ( elcdsDeal.getBorrowerNames() != null )
      {
         Iterator i = elcdsDeal.getBorrowerNames().iterator();
         while ( i.hasNext() )
         {
            borrowNames.add( (String)i.next() );
         }
      }
      elcdsTerms.setBorrowerNames( borrowNames );

      // The three ELCDS flags are copied as Boolean objects, so null stays null.
      elcdsTerms.setCashSettlementOnly( elcdsDeal.isCashSettlementOnly() );

      elcdsTerms.setDeliveryOfCommitments( elcdsDeal.isDeliveryOfCommitments() );

      elcdsTerms.setContinuity( elcdsDeal.isContinuity() );
   }
}
