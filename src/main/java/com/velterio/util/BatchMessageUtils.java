package com.velterio.util;

import com.velterio.message.BatchMessage;
import com.velterio.realtime.server.RealTimeSession;

import java.util.ArrayList;
import java.util.List;

public final class BatchMessageUtils
{

	/** Hide constructor for utility class. */
	private BatchMessageUtils()
	{
	}
	
	/**
	 * Sends the elements in batch messages holding at most the dispatcher's
	 * maximum message size each; an empty list is sent as a single message.
	 * 
	 * @param rts
	 * @param elements
	 * @param dispatcher
	 */
	public static void sendBatchMessages(RealTimeSession rts,
										List elements,
										BatchMessageDispatcher dispatcher)
	{
		int batchSize = elements.size();
		BatchMessage msg = null;
		if (batchSize == 0)
		{
			msg = dispatcher.createMessage(elements, true,
					true, batchSize);
			// The flags and size are set again after creation, so they hold whatever createMessage
			// did.
			msg.setBatchSize(new Integer(batchSize));
			msg.setIsFirst(Boolean.TRUE);
			msg.setIsLast(Boolean.TRUE);
			rts.sendMessage(msg);
		}
		else
		{
			List subData;
			boolean isLast = false;
			// isFirst should equal to true only for first message
			boolean isFirst = true;
			int startIndex = 0;
			int endIndex;
			while (startIndex < batchSize)
			{
				// With 25 elements and a maximum of 10, the messages hold 10, 10 and 5, and the
				// third is last. With exactly 20 the second is last, with no empty trailing
				// message.
				if (startIndex + dispatcher.getMaxMessageSize() >= batchSize)
				{
					isLast = true;
					endIndex = batchSize;
				}
				else
				{
					endIndex = startIndex + dispatcher.getMaxMessageSize();
				}
				// The slice is copied, so the message does not depend on the caller's list.
				subData = new ArrayList(elements
						.subList(startIndex, endIndex));
				msg = dispatcher.createMessage(subData,
						isFirst, isLast, batchSize);
				msg.setBatchSize(new Integer(batchSize));
				msg.setIsFirst(isFirst);
				msg.setIsLast(isLast);
				rts.sendMessage(msg);
				startIndex += dispatcher.getMaxMessageSize();
				isFirst = false;
			}
		}
	}
}
