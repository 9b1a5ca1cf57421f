/*
 * Callbacks for auto-affirm changes, each passed with a correlation id: a changed submission,
 * changed compare scores and a changed attachment.
 */
package com.valrivik.api;

import com.valrivik.api.autoAffirm.AutoAffirm;
import com.valrivik.api.autoAffirm.CompareScoresEvent;

public interface AutoAffirmListener {
	public void autoAffirmChanged(final AutoAffirm autoAffirm, Integer correlationId);
	public void compareScoresChanged(final CompareScoresEvent compareScoresEvent, Integer correlationId);
	public void autoAffirmAttachmentChanged(final AutoAffirm autoAffirm, Integer correlationId);
}
