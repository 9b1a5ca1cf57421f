package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

import java.util.List;
import java.util.Observer;

/**
 * This interface defines those methods that all objects wishing to observe
 * topics raised events on their users must implement.  The interface inherits
 * from the java.util.observer interface.
 *
 */

public interface TopicObserver extends Observer {

	/**
	 * This method is used to delivered messages to clients who have registered interest
	 * in certain topics.
	 * @param topic is String
	 * @param message is AbstractMessage
	 */
	public void inform(String topic, AbstractMessage message);

	/**
	 * This method is used to deliver persistent messages to clients.
	 * @param topic is String
	 * @param messages is List
	 */
	public void inform(String topic, List messages);

	/**
	 * This method is used to update the client with the list of topics that they are interested in
	 * reading.  The topic is addeded to the list of subscribed rooms and then an update
	 * notification is sent to the observers.
	 * @param room is String
	 */
	public void addSubscription(String room);

    /**
     * This method deletes a topic that a user is interested in from the list and
     * notifies the observers
     * @param room is String
     */
    public void deleteSubscription(String room);

    /**
     * This method is used for obtaining the list of topic rooms that a user is
     * interested in receiving content from.
     * @return List of subscription names
     */
   public List getSubscribedRooms();
}
