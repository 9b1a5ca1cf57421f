package com.valrivik.shared.message.api;

import com.valrivik.shared.enumtype.AffirmEqualsCState;

/**
 * Contains the response message variables for checking affirm = C eligibility
 */
public class APICheckAffirmEqualsCEligibilityResponseMessage extends APISynchronousResponseMessage {
	private static final String AFFIRM_EQUALS_C_STATE = "affirmEqualsCState";

	public APICheckAffirmEqualsCEligibilityResponseMessage() {
	}


	/**
	 * Getter for the affirm = C state
	 *
	 * @return The state
	 */
	public AffirmEqualsCState getAffirmEqualsCState() {
		// The key is camel-case "affirmEqualsCState", and the setter and any reader must use the
		// same spelling.
		return (AffirmEqualsCState) super.getLabeledEnum(AFFIRM_EQUALS_C_STATE, AffirmEqualsCState.class);
	}

	public void setAffirmEqualsCState(AffirmEqualsCState affirmEqualsCState) {
		super.setLabeledEnum(AFFIRM_EQUALS_C_STATE, affirmEqualsCState);
	}
}
