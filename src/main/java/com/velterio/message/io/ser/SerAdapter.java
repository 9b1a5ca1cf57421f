/*
 * Contract for converters. canConvert says whether an adapter handles a class, and createInstance
 * gives the adapter to use for it. marshal writes a value under a tag, and unmarshal reads it
 * back.
 */
package com.velterio.message.io.ser;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

/**
 * Converter between Messageable element and SerMessageableWriter/SerMessageableReader element
 *
 */

public interface SerAdapter {

	public boolean canConvert(Class type)  ;
	public SerAdapter createInstance(Class type);
	public void marshal(MessageableWriter w,String tag, Object source);
	public Object unmarshal(MessageableReader r,Class type, String tag);
	public Class getType();
	public String getAlias();

}
