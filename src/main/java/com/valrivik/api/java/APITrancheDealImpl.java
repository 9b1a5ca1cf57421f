package com.valrivik.api.java;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.Tranche;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.util.BigDecimalHelper;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A tranche deal is an index deal plus attachment and detachment points, a spread, a first-period
 * accrual start and a modified equity delivery flag. Its deal type is always INDEX_TRANCHE.
 */
public class APITrancheDealImpl extends APIIndexDealImpl implements Tranche {

  /**
   * These strings are the keys under which each field is written. toMessageAdapter and populate
   * must use the same key for a field.
   */
  private static final String DETACHMENTPOINT = "DETACHMENTPOINT";
  private static final String ATTACHMENTPOINT = "ATTACHMENTPOINT";
  private static final String SPREAD = "SPREAD";
  private static final String FIRSTPERIODACCURALSTART = "ACCURALSTART";
  private static final String MODIFIEDEQUITYDELIVERY = "modifiedEquityDelivery";

  private BigDecimal attachmentPoint;
  private BigDecimal detachmentPoint;
  private BigDecimal spread;
  private Date firstPeriodAccrualStart;
  private Boolean modifiedEquityDelivery;


  public Boolean getModifiedEquityDelivery() {
    return modifiedEquityDelivery;
  }

  public void setModifiedEquityDelivery(Boolean modifiedEquityDelivery) {
    this.modifiedEquityDelivery = modifiedEquityDelivery;
  }


  /**
   * The attachment point of the tranche.
   *
   */
  public BigDecimal getAttachmentPoint() {
    return attachmentPoint;
  }

  /**
   * Sets the attachment point of the tranche, scaled to 4 decimal places.
   *
   * @param attachmentPoint
   */
  public void setAttachmentPoint(BigDecimal attachmentPoint) {
    this.attachmentPoint = BigDecimalHelper.toScaledValue(attachmentPoint, 4);
  }

  /**
   * The detachment point of the tranche.
   *
   */
  public BigDecimal getDetachmentPoint() {
    return detachmentPoint;
  }

  /**
   * Sets the detachment point of the tranche, scaled to 4 decimal places.
   *
   * @param detachmentPoint
   */
  public void setDetachmentPoint(BigDecimal detachmentPoint) {
    this.detachmentPoint = BigDecimalHelper.toScaledValue(detachmentPoint, 4);
  }

  /**
   * The spread of the tranche.
   *
   */
  public BigDecimal getSpread() {
    return spread;
  }

  /**
   * Sets the spread of the tranche, scaled to 6 decimal places.
   *
   * @param spread
   */
  public void setSpread(BigDecimal spread) {
    this.spread = BigDecimalHelper.toScaledValue(spread, 6);
  }

  /**
   * Get the first period accrual start date of the tranche.
   *
   */
  public Date getFirstPeriodAccrualStart() {
    return firstPeriodAccrualStart;
  }

  /**
   * Set the first period accrual start date of the tranche.
   *
   * @param firstPeriodAccrualStart
   */
  public void setFirstPeriodAccrualStart(Date firstPeriodAccrualStart) {
    this.firstPeriodAccrualStart = firstPeriodAccrualStart;
  }

  @Override
  public void toMessageAdapter(MessageableWriter ma) {
    // Parent fields are written first, and populate reads them back in the same order.
    super.toMessageAdapter(ma);

    ma.setBigDecimal(SPREAD, spread);
    ma.setBigDecimal(DETACHMENTPOINT, detachmentPoint);
    ma.setBigDecimal(ATTACHMENTPOINT, attachmentPoint);
    ma.setDateAsString(FIRSTPERIODACCURALSTART, firstPeriodAccrualStart);
    ma.setBoolean(MODIFIEDEQUITYDELIVERY, modifiedEquityDelivery);
  }

  @Override
  public void populate(MessageableReader ma) {
    // The parent is populated first, matching the write order in toMessageAdapter.
    super.populate(ma);

    spread = ma.getBigDecimal(SPREAD);
    detachmentPoint = ma.getBigDecimal(DETACHMENTPOINT);
    attachmentPoint = ma.getBigDecimal(ATTACHMENTPOINT);
    setFirstPeriodAccrualStart(ma.getDateFromString(FIRSTPERIODACCURALSTART));
    modifiedEquityDelivery = ma.getBoolean(MODIFIEDEQUITYDELIVERY);
  }

  /**
   * The toString method prints the contents of the object in an easy to read
   * format
   */
  @Override
  public String toString() {
    StringBuffer result = new StringBuffer(super.toString());

    result.append("\nTranche Deal Details: \n");
    result.append("---------------\n");

    result.append("\nSpread: ");
    result.append(spread);
    result.append("\nAttachment Point: ");
    result.append(attachmentPoint);
    result.append("\nDetachmentPoint: ");
    result.append(detachmentPoint);
    result.append("\nFirst Period Accrual Start: ");
    result.append(firstPeriodAccrualStart);
    result.append("\nModified Equity Delivery: ");
    result.append(modifiedEquityDelivery);

    result.append("\n");
    return result.toString();
  }


  /**
   * These are the field names a tranche amendment may change. They come after the parent's tranche
   * amendable names.
   */
  private static final String[] amendableFields = new String[]{"attachmentPoint",
      "detachmentPoint", "spread"};

  @Override
  public String[] getAmendableFieldNames() {
    // The result holds the parent's names followed by these three. With 2 parent names the array
    // has 5 entries: parent names at 0 and 1, then attachmentPoint, detachmentPoint and spread at
    // 2 to 4.
    String[] fieldNames = new String[amendableFields.length + super.getTrancheAmendableFieldNames().length];

    String[] parentFieldNames = super.getTrancheAmendableFieldNames();
    System.arraycopy(parentFieldNames, 0, fieldNames, 0, parentFieldNames.length);
    System.arraycopy(amendableFields, 0, fieldNames, parentFieldNames.length, amendableFields.length);

    return fieldNames;
  }

  @Override
  public DealTypeEnum getDealType() {
    return DealTypeEnum.INDEX_TRANCHE;
  }
}
