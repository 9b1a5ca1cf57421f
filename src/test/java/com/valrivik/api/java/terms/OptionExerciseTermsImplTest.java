/*
 * Checks that the existing deal id and legal entity of option exercise terms survive being written
 * to a MessageAdapter and read back into a fresh object.
 */
package com.valrivik.api.java.terms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.velterio.message.MessageAdapter;

public class OptionExerciseTermsImplTest {

	@Test
	public void existingDealIdAndLegalEntitySurviveTheMessage() {
		OptionExerciseTermsImpl terms = new OptionExerciseTermsImpl();
		terms.setMyExistingDealId("D1");
		terms.setMyExistingLegalEntity("LE1");
		MessageAdapter message = new MessageAdapter();
		// toMessageAdapter fills the adapter, and populate on a new instance reads the same fields
		// back.
		terms.toMessageAdapter(message);
		OptionExerciseTermsImpl back = new OptionExerciseTermsImpl();
		back.populate(message);
		assertEquals("D1", back.getMyExistingDealId());
		assertEquals("LE1", back.getMyExistingLegalEntity());
	}
}
