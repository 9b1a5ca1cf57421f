package com.valrivik.api.autoAffirm;

import java.util.Map;

/**
 * Callback for the compare scores.
 *
 */
public interface AutoAffirmCompareScoresCallback
{
	/**
	 * Called with the compare scores.
	 *
	 * @param compareScores the compare scores hashmap.
	 */
	void callbackReceived(Map<String, Integer> compareScores);

}
