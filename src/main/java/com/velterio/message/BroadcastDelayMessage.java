package com.velterio.message;

/**
 * The Interface BroadcastDelayMessage.
 */
public interface BroadcastDelayMessage {
	
	/**
	 * Sets the broadcast public.
	 *
	 * @param broadcastpublic the new broadcast public
	 */
	public void setBroadcastPublic(Boolean broadcastpublic);
	
	/**
	 * Gets the broadcast public.
	 *
	 * @return the broadcast public
	 */
	public Boolean getBroadcastPublic();
	
	/**
	 * Checks if is broadcast public.
	 *
	 * @return true, if is broadcast public
	 */
	public boolean isBroadcastPublic();

	/**
	 * Sets the for broadcast delay manager.
	 *
	 * @param forbroadcastdelaymanager the new for broadcast delay manager
	 */
	public void setForBroadcastDelayManager(Boolean forbroadcastdelaymanager);
	
	/**
	 * Gets the for broadcast delay manager.
	 *
	 * @return the for broadcast delay manager
	 */
	public Boolean getForBroadcastDelayManager();
	
	/**
	 * Checks if is for broadcast delay manager.
	 *
	 * @return true, if is for broadcast delay manager
	 */
	public boolean isForBroadcastDelayManager();
}//EOC
