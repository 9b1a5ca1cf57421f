package com.velterio.util;

import com.velterio.message.BatchMessage;

import java.util.List;

/**
 * Builds the messages that BatchMessageUtils sends. getMaxMessageSize must be positive, or the
 * send loop never advances.
 */
public interface BatchMessageDispatcher {

	/**
	 * Returns maximum number of elements batchBatchMessage could hold.  
	 */
	int getMaxMessageSize();

	/**
	 * Creates specific batch message.
	 *  
	 * @param data subset of all data that has to be send.
	 * @param isFirst is this message is first in the batch
	 * @param isLast is this message is last in the batch
	 * @param totalNumberOfElements total number of elements in batch
	 * 
	 * @return ready for sending batch message.
	 */
	public BatchMessage createMessage(List data,
			boolean isFirst,
			boolean isLast,
			int totalNumberOfElements);
	
}
