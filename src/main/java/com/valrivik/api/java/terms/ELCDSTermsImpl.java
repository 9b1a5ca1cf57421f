/*
 * Extends the single-name terms with ELCDS fields: a designated priority, three Boolean flags, a
 * Bloomberg id and borrower names. toMessageAdapter writes the inherited fields first and then
 * these fields under fixed labels, and populate reads them back under the same labels after the
 * inherited ones. toString appends a section for these fields to the inherited text.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.ELCDSTerms;
import com.valrivik.shared.enumtype.DesignatedPriorityEnum;

import java.util.ArrayList;
import java.util.List;

public class ELCDSTermsImpl
   extends SingleNameTermsImpl
   implements ELCDSTerms
{
   // message labels used by toMessageAdapter() and populate()
   private static final String DESIGNATEDPRIORITYENUM = "DESIGNATEDPRIORITYENUM";
   private static final String ISCASHSETTLEMENTONLY = "ISCASHSETTLEMENTONLY";
   private static final String ISDELIVERYOFCOMMITMENTS = "ISDELIVERYOFCOMMITMENTS";
   private static final String ISCONTINUITY = "ISCONTINUITY";
   private static final String BLOOMBERGID = "BLOOMBERGID";
   private static final String BORROWERNAMES = "BORROWERNAMES";

   private DesignatedPriorityEnum designatedPriority;
   /**
    * The flags are Boolean objects, so null means not set; each flag has a getX and an isX
    * accessor that return the same field.
    */
   private Boolean isCashSettlementOnly;
   private Boolean isDeliveryOfCommitments;
   private Boolean isContinuity;
   private String bloombergId;
   /**
    * Starts as an empty raw list; a setter call or populate replaces the reference rather than
    * adding to it.
    */
   private List borrowerNames = new ArrayList();

   /**
    * Used to provide a String representation suitable for logging.
    *
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString()
   {
      // The inherited text comes first, so the log output lists the single-name fields before the
      // ELCDS section.
      StringBuffer result = new StringBuffer( super.toString() );
      result.append( "\nELCDSTerms:\n" );
      result.append("----------------\n");
      result.append("\nBLOOMBERG ID: ");
      result.append( this.bloombergId );
      result.append("\nBORROWER NAMES: ");
      // The list is printed through its own toString, for example [A, B], or null after a null was
      // set.
      result.append( this.borrowerNames );
      result.append("\nDESIGNATED PRIORITY: ");
      result.append( this.designatedPriority );
      result.append("\nIS CASH SETTLEMENT ONLY: ");
      result.append( this.isCashSettlementOnly);
      result.append("\nIS DELIVERY OF COMMITMENTS: ");
      result.append( this.isDeliveryOfCommitments );
      result.append("\nIS CONTINUITY: ");
      result.append( this.isContinuity );

      return result.toString();
   }

   @Override
   public void toMessageAdapter(MessageableWriter ma)
   {
      // The inherited fields are written first, and populate reads them back with super.populate
      // before reading the fields written here.
      super.toMessageAdapter(ma);
      ma.setLabeledEnum(DESIGNATEDPRIORITYENUM, designatedPriority);
      ma.setBoolean(ISCASHSETTLEMENTONLY, isCashSettlementOnly);
      ma.setBoolean(ISDELIVERYOFCOMMITMENTS, isDeliveryOfCommitments);
      ma.setBoolean(ISCONTINUITY, isContinuity);
      ma.setString(BLOOMBERGID, bloombergId);
      ma.setSerializableList(BORROWERNAMES, borrowerNames);
   }

   @Override
   public void populate(MessageableReader ma)
   {
      super.populate(ma);
      // The enum class is passed so the reader can turn the stored label back into a
      // DesignatedPriorityEnum constant.
      setDesignatedPriority(ma.getLabeledEnum(DESIGNATEDPRIORITYENUM, DesignatedPriorityEnum.class));
      setCashSettlementOnly(ma.getBoolean(ISCASHSETTLEMENTONLY));
      setDeliveryOfCommitments(ma.getBoolean(ISDELIVERYOFCOMMITMENTS));
      setContinuity(ma.getBoolean(ISCONTINUITY));
      setBloombergId(ma.getString(BLOOMBERGID));
      // Whatever list the reader returns replaces the current list, including the initial empty
      // one.
      setBorrowerNames(ma.getSerializableList(BORROWERNAMES));
   }

   /**
    * @return Returns the designatedPriority.
    */
   public DesignatedPriorityEnum getDesignatedPriority()
   {
      return designatedPriority;
   }

   /**
    * @param designatedPriority
    *          The designatedPriority to set.
    */
   public void setDesignatedPriority(DesignatedPriorityEnum designatedPriority)
   {
      this.designatedPriority = designatedPriority;
   }

   /**
    * @return Returns the isCashSettlementOnly.
    */
   public Boolean getCashSettlementOnly()
   {
      return isCashSettlementOnly;
   }

   /**
    * @param isCashSettlementOnly
    *          The isCashSettlementOnly to set.
    */
   public void setCashSettlementOnly(Boolean isCashSettlementOnly)
   {
      this.isCashSettlementOnly = isCashSettlementOnly;
   }

   /**
    * @return Returns the isCashSettlementOnly.
    */
   public Boolean isCashSettlementOnly()
   {
      // Returns the same field as getCashSettlementOnly. Because the result is a Boolean, using it
      // directly in a condition while unset throws NullPointerException on unboxing.
      return isCashSettlementOnly;
   }

   /**
    * @return Returns the isDeliveryOfCommitments.
    */
   public Boolean getDeliveryOfCommitments()
   {
      return isDeliveryOfCommitments;
   }

   /**
    * @param deliveryOfCommitments
    *          The isDeliveryOfCommitments to set.
    */
   public void setDeliveryOfCommitments(Boolean deliveryOfCommitments)
   {
      this.isDeliveryOfCommitments = deliveryOfCommitments;
   }

   /**
    * @return Returns the isDeliveryOfCommitments.
    */
   public Boolean isDeliveryOfCommitments()
   {
      return isDeliveryOfCommitments;
   }

   /**
    * @return Returns the isContinuity.
    */
   public Boolean getContinuity()
   {
      return isContinuity;
   }

   /**
    * @param continuity
    *          The isContinuity to set.
    */
   public void setContinuity(Boolean continuity)
   {
      this.isContinuity = continuity;
   }

   /**
    * @return Returns the isContinuity.
    */
   public Boolean isContinuity()
   {
      return isContinuity;
   }

   /**
    * @return Returns the bloombergId.
    */
   public String getBloombergId()
   {
      return bloombergId;
   }

   /**
    * @param bloombergId
    *          The bloombergId to set.
    */
   public void setBloombergId(String bloombergId)
   {
      this.bloombergId = bloombergId;
   }

   /**
    * @return Returns the borrowerNames.
    */
   public List getBorrowerNames()
   {
      return borrowerNames;
   }

   /**
    * @param borrowerNames
    *          The borrowerNames to set.
    */
   public void setBorrowerNames(List borrowerNames)
   {
      // Stores the caller's list reference without copying, so later changes to that list show
      // through this object.
      this.borrowerNames = borrowerNames;
   }
}
