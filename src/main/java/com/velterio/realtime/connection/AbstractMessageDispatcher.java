package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerMessenger;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

/**
 * Base dispatcher that also acts as a topic observer. Every list, session and no-target overload
 * ends up in the abstract dispatch(msg, username, commandId).
 */
public abstract class AbstractMessageDispatcher implements MessageDispatcher {
	
	/*	This variable remembers rooms being subscribed to. */
	private Vector subscriptions = new Vector();
	
	/*	True if the message dispatcher is running and dispatching messages. */
	private boolean running = true;
	
	/**
	 * Returns the number of buffered messages, if any. 
	 * 
	 * @return the number of buffered messages, if any.
	 */
	public abstract int numBufferedMessages();
	
	/** 
	 * Dispatch a single message.<p>
	 * 
	 * @param msg
	 * @param username  The target username.
	 * @param commandId  The command Ids to which this message belongs, if any; otherwise null.
	 */
	public abstract void dispatch(AbstractMessage msg, String username, String commandId);
	
	/**
	 * Dispatch a list of messages.
	 * 
	 * @param msgs  Queue of AbstractMessage objects.
	 * @param username  Target user.
	 * @param commandId  The command Id to which these messages belong, if any; otherwise null.
	 */
	public void dispatch(List msgs, String username, String commandId) {
		// Each element must be an AbstractMessage, or the cast throws ClassCastException. An empty
		// list dispatches nothing.
		for(int p=0; p<msgs.size(); p++){
			AbstractMessage msg = (AbstractMessage)msgs.get(p);
			dispatch(msg, username, commandId);
		}
	}
	
	/**
	 * Dispatch a single message to a realtime session.
	 * 
	 * @param msg
	 * @param rts
	 */
	public void dispatch(AbstractMessage msg, RealTimeSession rts) {
		// Session dispatch always passes a null commandId, so these messages belong to no command.
		dispatch(msg, rts.getUsername(), null);
	}
	
	/**
	 * Dispatch a list of messages to a realtime session.
	 * 
	 * @param msgs  Queue of AbstractMessage objects.
	 * @param rts
	 */
	public void dispatch(List msgs, RealTimeSession rts) {
		for(int p=0; p<msgs.size(); p++){
			AbstractMessage msg = (AbstractMessage)msgs.get(p);
			dispatch(msg, rts);
		}
	}
	
	/**
	 * Dispatch a single message. Use the message's target.<p>
	 * 
	 * @param msg
	 * 
	 */
	public void dispatch(AbstractMessage msg) {
		// The target comes from the message itself, and no commandId is given.
		dispatch(msg, msg.getTargetUsername(), null);
	}
	
	/**
	 * Dispatch a list of messages. Use each message's target.
	 * 
	 * @param msgs  Queue of AbstractMessage objects.
	 */
	public void dispatch(List msgs) {
		for(int p=0; p<msgs.size(); p++) {
			AbstractMessage msg = (AbstractMessage)msgs.get(p);
			dispatch(msg, msg.getTargetUsername(), null);
		}
	}
	
	/**
	 * Shut down the message dispatcher. Stop dispatching messages and unsubscribe from
	 * any message topics, if necessary.
	 * 
	 *
	 */
	public void shutdown() {
		// Cleared before unsubscribing, so running() already reports false while observers are
		// being removed.
		running = false;
		// Iterates a snapshot, so concurrent add/delete calls cannot disturb the loop. The
		// subscription list itself is left as it is.
		List rooms = getSubscribedRooms();
		if(rooms != null) {
			for(int s=0; s < rooms.size(); s++) {
				String room = (String)rooms.get(s);
				// Only topics that still exist are asked to drop this observer.
				if(ServerMessenger.getInstance().topicExists(room))
					ServerMessenger.getInstance().removeTopicObserver(room, this);
			}
		}
	}
	
	/**
	 * Notifies the MessageDispatcher that all the messages for a command have been dispatched.
	 * 
	 * @param commandId
	 */
	public void commit(String commandId) { }     // noop by default

	public void reset() { }                     // noop by default
	
	/**
	 * Returns true if the message dispatcher is running and dispatching messages;
	 * otherwise returns false.
	 * 
	 * @return true if the message dispatcher is running and dispatching messages;
	 * otherwise returns false.
	 */
	public boolean running() {
		return running;
	}

	/**
	 * Add a subscription to the specified room.
	 * 
	 * @param room  The room being subscribed to.
	 */
	public void addSubscription(String room) {
		subscriptions.add(room);
	}
	
	/** 
	 * Remove a subscription from the specified room.
	 * 
	 * @param room  The room from which we are unsubscribing.
	 */
	public void deleteSubscription(String room) {
		subscriptions.remove(room);
	}
	
	/**
	 * Returns a list of the rooms already subscribed to.
	 * 
	 * @return a list Strings, each of which is a room subscribed to.
	 */
	public List getSubscribedRooms() {
		List ret;
		// The copy is taken under the Vector's own monitor. Callers get an independent list that
		// later add/delete calls will not change.
		synchronized(subscriptions) {
			ret = new ArrayList(subscriptions);
		}
		return ret;
	}
	
	/**
	 * Inform this MessageDispatcher of a new message. Dispatch the message to the targeted user.
	 * 
	 * @param room  The room of this message; may be null.
	 * @param msg  The new message.
	 */
	public void inform(String room, AbstractMessage msg) {
		// The room argument is ignored; routing uses each message's target username.
		dispatch(msg);
	}
	
	/**
	 * Inform this MessageDispatcher of new messages. Dispatch each message to its targeted user.
	 * 
	 * @param room  The room in which this message was delivered; may be null.
	 * @param msgs  List of AbstractMessage objects.
	 */
	public void inform(String room, List msgs) {
		dispatch(msgs);
	}

	/**
	 * Implement this method of Observer interface, so that we can be informed of new messages
	 * from the Messenger. Dispatch new messages to the real time client.
	 */
	public void update(Observable o, Object arg) {
        // Accepts a single message, a List or an AbstractMessage[]. Any other argument, including
        // null, is silently ignored.
        if (arg instanceof AbstractMessage) {
        	inform(null, (AbstractMessage)arg);
        } else if (arg instanceof List) {
        	inform(null, (List)arg);
        } else if (arg instanceof AbstractMessage[]) {
        	// The array is wrapped, not copied, so changes the notifier makes to it are seen
        	// during dispatch.
        	List msgs = new MessageList((AbstractMessage[])arg); // Avoid the need to copy the array to a new list.
        	inform(null, msgs);
        }
    }
	
	// Small List implementation wrapping the AbstractMessage[] so we don't have to allocate / copy a list for dispatch
	private static class MessageList extends AbstractList {
		private AbstractMessage[] array = new AbstractMessage[0];
		
		/**
		 * Read-only view with only get and size, so add, set and remove throw
		 * UnsupportedOperationException.
		 */
		public MessageList(AbstractMessage[] msgs) {
			array = msgs;
		}

		@Override
		public Object get(int index) {
			return array[index]; 
		}
		@Override
		public int size() {
			return array.length;
		}
	}
}
