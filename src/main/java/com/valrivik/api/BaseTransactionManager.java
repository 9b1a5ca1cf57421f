/*
 * Factory for the terms objects used by transaction calls. It covers deal-entry terms for index,
 * single-name, tranche, bond, option and other products, as well as novation, amend, termination
 * and affirmation terms. It also covers upload, filter, reject and workflow objects and allocation
 * pieces. Each create method hands out a terms object for the caller to fill in, and the interface
 * itself submits nothing.
 */
package com.valrivik.api;

import com.valrivik.api.terms.ABSTerms;
import com.valrivik.api.terms.AffirmAmendTerms;
import com.valrivik.api.terms.AffirmNewDealArrangementTerms;
import com.valrivik.api.terms.AffirmNovationTerms;
import com.valrivik.api.terms.AffirmOptionExerciseTerms;
import com.valrivik.api.terms.AffirmTerminationTerms;
import com.valrivik.api.terms.AllocationLegTerms;
import com.valrivik.api.terms.AllocationTerms;
import com.valrivik.api.terms.AmendTerms;
import com.valrivik.api.terms.AmendUploadTerms;
import com.valrivik.api.terms.BondHedgeTerms;
import com.valrivik.api.terms.BondTerms;
import com.valrivik.api.terms.BrokeredDealTerms;
import com.valrivik.api.terms.ELCDSTerms;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.FcmDetails;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.terms.IndexTerms;
import com.valrivik.api.terms.LCDSTerms;
import com.valrivik.api.terms.MisclearTerms;
import com.valrivik.api.terms.NovationCDSTerms;
import com.valrivik.api.terms.NovationLegCheck;
import com.valrivik.api.terms.NovationTerms;
import com.valrivik.api.terms.OptionExerciseTerms;
import com.valrivik.api.terms.OptionIndexTerms;
import com.valrivik.api.terms.OptionSingleNameTerms;
import com.valrivik.api.terms.OptionTerms;
import com.valrivik.api.terms.RejectTerms;
import com.valrivik.api.terms.SingleNameTerms;
import com.valrivik.api.terms.TerminationTerms;
import com.valrivik.api.terms.TrancheTerms;
import com.valrivik.api.terms.TrustedSourceD2DTerms;
import com.valrivik.api.terms.TrustedSourceLegTerms;
import com.valrivik.api.terms.TrustedSourceTerms;
import com.valrivik.api.terms.UploadTerms;
import com.valrivik.api.terms.WorkflowDetails;

import java.util.Collection;

public interface BaseTransactionManager {

  public AllocationLegTerms createAllocationLegTerms();

  /**
   * Builds nLegs allocation legs in one call, returned as a Collection, so callers cannot index
   * into the result without copying it.
   */
  public Collection<AllocationLegTerms> createAllocationLegTerms(int nLegs);

  public BrokeredDealTerms createBrokeredDealTerms();

  public FcmDetails createFcmDetails();

  public IndexTerms createIndexTerms();

  public NovationTerms createNovationTerms();
  /**
   * Several terms come in pairs: novation, amend, termination and option exercise each have a
   * plain creator and an Affirm-prefixed one, returning different types.
   */
  public AffirmNovationTerms createAffirmNovationTerms();
  
  public NovationLegCheck createNovationLegCheck();  

  public SingleNameTerms createSingleNameTerms();

  public LCDSTerms createLCDSTerms();

  public ELCDSTerms createELCDSTerms();

  public ABSTerms createABSTerms();

  public AmendUploadTerms createAmendUploadTerms();
  
  public AffirmNewDealArrangementTerms createAffirmNewDealArrangementTerms();

  public TerminationTerms createTerminationTerms();
  
  public AffirmTerminationTerms createAffirmTerminationTerms();

  public TrancheTerms createTrancheTerms();

  public BondTerms createBondTerms();
  
  public BondHedgeTerms createBondHedgeTerms();

  public AmendTerms createAmendTerms();
  
  public UploadTerms createUploadTerms();
  
  public NovationCDSTerms createNovationCDSTerms();
  
  public AffirmAmendTerms createAffirmAmendTerms();
  
  /**
   * BaseEnrichManager.createEnrichDealClientDataTerms also hands out EnrichDealClientData, so both
   * interfaces produce the same type.
   */
  public EnrichDealClientData createEnrichDealClientData();
  
  public FilterTerms createFilterTerms();
  
  public RejectTerms createRejectTerms();
  
  public WorkflowDetails createWorkflowDetails();
  
  /**
   * Trusted-source terms come in three types: TrustedSourceTerms, TrustedSourceLegTerms and
   * TrustedSourceD2DTerms.
   */
  public TrustedSourceTerms createTrustedSourceTerms();
  
  public TrustedSourceLegTerms createTrustedSourceLegTerms();
  
  public TrustedSourceD2DTerms createTrustedSourceD2DTerms();

  public MisclearTerms createMisclearTerms();
  
  /**
   * Option terms have a general type plus index and single-name variants, which parallel
   * createIndexTerms and createSingleNameTerms above.
   */
  public OptionTerms createOptionTerms();
  
  public OptionIndexTerms createOptionIndexTerms();
  
  public OptionSingleNameTerms createOptionSingleNameTerms();
  
  public OptionExerciseTerms createOptionExerciseTerms();  
  
  public AffirmOptionExerciseTerms createAffirmOptionExerciseTerms();
  
  
  public AllocationTerms createAllocationTerms();
  
  /**
   * Returns size allocation terms as one Collection, where the overload above produces a single
   * object.
   */
  public Collection<AllocationTerms> createAllocationTerms(int size);
}
