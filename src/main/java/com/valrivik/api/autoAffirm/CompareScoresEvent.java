package com.valrivik.api.autoAffirm;

import java.util.Map;

/**
 * Compare scores event interface.
 *
 */
public interface CompareScoresEvent
{
    /**
     * Get the compare scores for the session.
     *
     * @return the compare scores.
     */
    Map<String,Integer> getCompareScores();
}
