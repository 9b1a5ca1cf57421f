/*
 * Event message that reuses every field of the compare-scores response it extends and adds a
 * target institution id, held as an Integer.
 */
package com.valrivik.shared.message.api;

public class APIAutoAffirmCompareScoresEventMessage extends APIGetAutoAffirmCompareScoresResponseMessage {

    private static final String TARGET_INSTITUTION = "TARGET_INSTITUTION";

    public APIAutoAffirmCompareScoresEventMessage() {
    }

    public void setTargetInstitution(Integer institutionId) {
        this.setInteger(TARGET_INSTITUTION, institutionId);
    }

    public Integer getTargetInstitution() {
        return this.getInteger(TARGET_INSTITUTION);
    }

}
