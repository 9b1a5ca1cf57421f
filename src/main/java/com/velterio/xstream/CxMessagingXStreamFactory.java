/*
 * Builds an XStream for messaging that gives short aliases to labeled enums, messages, message
 * adapters and messageables, each with its own converter. aliasType applies each alias to subtypes
 * as well. registerConverters can also be applied to an XStream created elsewhere.
 */
package com.velterio.xstream;

import com.velterio.message.AbstractMessage;
import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.velterio.xstream.converter.AbstractMessageConverter;
import com.velterio.xstream.converter.MessageAdapterConverter;
import com.velterio.xstream.converter.MessageableConverter;
import com.velterio.xstream.converter.XStreamLabeledEnumConverter;
import com.thoughtworks.xstream.XStream;

import org.springframework.core.enums.LabeledEnum;

public class CxMessagingXStreamFactory {
	
	public static final XStream createXStream() {
		XStream xStream = new XStream();
		registerConverters(xStream);
		
		return xStream;
	}
	
	public static final void registerConverters(XStream xStream) {
		
        xStream.aliasType("labeledEnum", LabeledEnum.class);        
        xStream.registerConverter(new XStreamLabeledEnumConverter());
		
        xStream.aliasType("msg", AbstractMessage.class);
        xStream.registerConverter(new AbstractMessageConverter(xStream.getMapper()));

        xStream.aliasType("ma", MessageAdapter.class);
		// One MessageAdapterConverter instance is shared, because MessageableConverter writes and
		// reads through it; that is why it is created first.
		MessageAdapterConverter messageAdapterConverter = new MessageAdapterConverter(xStream.getMapper());
		xStream.registerConverter(messageAdapterConverter);

		xStream.aliasType("messageable", Messageable.class);
		xStream.registerConverter(new MessageableConverter(messageAdapterConverter));
	}
}
