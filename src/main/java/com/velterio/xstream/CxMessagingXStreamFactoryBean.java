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

public class CxMessagingXStreamFactoryBean extends XStreamFactoryBean {

	@Override
	protected void init(XStream stream) {
		super.init(stream);
		
        stream.aliasType("labeledEnum", LabeledEnum.class);        
        stream.registerConverter(new XStreamLabeledEnumConverter());
		
        stream.aliasType("msg", AbstractMessage.class);
        // A message batch is an AbstractMessage[]; without its own alias it would take "msg" or
        // "messageable" (both types match) by chance, and could come back as a Messageable[].
        stream.alias("msg-array", AbstractMessage[].class);
        stream.registerConverter(new AbstractMessageConverter(stream.getMapper()));

        stream.aliasType("ma", MessageAdapter.class);
		MessageAdapterConverter messageAdapterConverter = new MessageAdapterConverter(stream.getMapper());
		stream.registerConverter(messageAdapterConverter);

		stream.aliasType("messageable", Messageable.class);
		stream.registerConverter(new MessageableConverter(messageAdapterConverter));

	}

}
