/*
 * Records one clearing outcome: the status, the clearing house, the submission and cleared times,
 * a clearing house message and a credit id. It converts this to and from a message, and to a text
 * block for display. toMessageAdapter, populate and toString all use the same six key constants,
 * so a field's message name and its printed label always match.
 */
package com.valrivik.api.java.clearing;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.AuditableObject;
import com.valrivik.api.clearing.ClearingDetails;
import com.valrivik.shared.enumtype.ClearingStatusEnum;

import java.util.Date;

public class ClearingDetailsImpl extends AuditableObject implements ClearingDetails, Messageable {

  /**
   * Each key is used both as the message field name and as the toString label. Renaming one
   * changes what existing messages must contain for populate to find that value.
   */
  public static final String STATUS = "status";
  public static final String CLEARING_HOUSE = "clearingHouse";
  public static final String SUBMISSION_TIME = "submissionTime";
  public static final String CLEARED_TIME = "clearedTime";
  public static final String CLEARING_HOUSE_MESSAGE = "clearingHouseMessage";
  public static final String CLEARING_ELIGIBLE_CREDIT_ID = "clearingEligibleCreditId";

  private ClearingStatusEnum status; //com.valrivik.shared.enumtype.ClearingStatusEnum
  private String clearingHouse;
  private Date submissionTime;
  private Date clearedTime;
  private String clearingHouseMessage;
  private String clearingEligibleCreditId;

  public String toString() {
    // Null fields print as "null". Unlike the backload terms text, the block ends right after the
    // last field, with no trailing blank line.
    final StringBuffer result = new StringBuffer();
    result.append("\nClearing Details:\n");
    result.append("----------\n");
    result.append(STATUS).append(": ").append(status).append("\n");
    result.append(CLEARING_HOUSE).append(": ").append(clearingHouse).append("\n");
    result.append(SUBMISSION_TIME).append(": ").append(submissionTime).append("\n");
    result.append(CLEARED_TIME).append(": ").append(clearedTime).append("\n");
    result.append(CLEARING_HOUSE_MESSAGE).append(": ").append(clearingHouseMessage).append("\n");
    result.append(CLEARING_ELIGIBLE_CREDIT_ID).append(": ").append(clearingEligibleCreditId).append("\n");
    return result.toString();
  }

  @Override
  public void toMessageAdapter(MessageableWriter ma) {
    ma.setLabeledEnum(STATUS, status);
    ma.setString(CLEARING_HOUSE, clearingHouse);
    // The two times travel as message dates rather than strings, and populate reads them back with
    // getDate under the same keys.
    ma.setDate(SUBMISSION_TIME, submissionTime);
    ma.setDate(CLEARED_TIME, clearedTime);
    ma.setString(CLEARING_HOUSE_MESSAGE, clearingHouseMessage);
    ma.setString(CLEARING_ELIGIBLE_CREDIT_ID, clearingEligibleCreditId);
  }

  @Override
  public void populate(MessageableReader ma) {
    // The status is read as a labeled enum of ClearingStatusEnum, the counterpart of the
    // setLabeledEnum call in toMessageAdapter.
    status = ma.getLabeledEnum(STATUS, ClearingStatusEnum.class);
    clearingHouse = ma.getString(CLEARING_HOUSE);
    submissionTime = ma.getDate(SUBMISSION_TIME);
    clearedTime = ma.getDate(CLEARED_TIME);
    clearingHouseMessage = ma.getString(CLEARING_HOUSE_MESSAGE);
    clearingEligibleCreditId = ma.getString(CLEARING_ELIGIBLE_CREDIT_ID);
  }

  @Override
  public ClearingStatusEnum getStatus() {
    return status;
  }

  public void setStatus(ClearingStatusEnum clearingStatus) {
    this.status = clearingStatus;
  }

  @Override
  public String getClearingHouse() {
    return clearingHouse;
  }

  public void setClearingHouse(String clearingHouse) {
    this.clearingHouse = clearingHouse;
  }

  @Override
  public Date getSubmissionTime() {
    return submissionTime;
  }

  /**
   * The Date is stored by reference, not copied. If a caller later changes the same Date object,
   * getSubmissionTime shows the change, and so does the next toMessageAdapter call.
   */
  public void setSubmissionTime(Date clearingSubmissionTime) {
    this.submissionTime = clearingSubmissionTime;
  }

  @Override
  public Date getClearedTime() {
    return clearedTime;
  }

  public void setClearedTime(Date clearedTime) {
    this.clearedTime = clearedTime;
  }

  @Override
  public String getClearingHouseMessage() {
    return clearingHouseMessage;
  }

  public void setClearingHouseMessage(String clearingHouseMessage) {
    this.clearingHouseMessage = clearingHouseMessage;
  }

  @Override
  public String getClearingEligibleCreditId() {
    return clearingEligibleCreditId;
  }

  public void setClearingEligibleCreditId(String clearingEligibleCreditId) {
    this.clearingEligibleCreditId = clearingEligibleCreditId;
  }
}
