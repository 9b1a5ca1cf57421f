/*
 * Carries one chunk of cache elements as a messageable list, which LocalFileCache writes after a
 * file's header and reads back in the same form.
 */
package com.velterio.util.cache;

import com.velterio.message.AbstractMessage;

import java.util.Vector;

public class FileCacheElementsMessage extends AbstractMessage{
	
	private static final String ELEMENTS = "ELEMETNS";
	
	public FileCacheElementsMessage()
	{	
		
	}
	
	public FileCacheElementsMessage(Vector elements)
	{
		setMessageableList(ELEMENTS, elements);
	}
	
	public Vector getElements()
	{
		return getMessageableList(ELEMENTS);
	}
	

}
