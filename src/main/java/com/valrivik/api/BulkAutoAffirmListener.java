package com.valrivik.api;

import com.valrivik.api.autoAffirm.AutoAffirm;
import com.valrivik.api.autoAffirm.CompareScoresEvent;

/**
 * Bulk form of auto-affirm notifications. Each callback also names the clientId it concerns and
 * carries an Integer requestId.
 */
public interface BulkAutoAffirmListener {

	/**
	 * Notifies subscribing entities of changes to an AutoAffirm.
	 * @param clientId
	 * @param autoAffirm
	 * @param requestId
	 */
	void autoAffirmChanged(String clientId, AutoAffirm autoAffirm, Integer requestId);

	/**
	 * Notifies subscribing entities of auto affirm compare scores.
	 * @param clientId
	 * @param event
	 * @param requestId
	 */
	void compareScoresChanged(String clientId, CompareScoresEvent event, Integer requestId);

}
