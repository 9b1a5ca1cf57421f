/*
 * Registers, under the module name cx, the Jackson serializers and deserializers for LabeledEnum
 * and Date, plus a serializer for Messageable that converts through a SerMapper.
 */
package com.velterio.jackson;

import com.velterio.message.Messageable;
import com.velterio.message.io.ser.SerMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.util.Date;

import org.springframework.core.enums.LabeledEnum;

public class CxModule extends SimpleModule {

	private static final long serialVersionUID = 5503463589557533400L;
	
	private SerMapper serMapper;
	
	/**
	 * Adds another Messageable serializer built with this mapper. The one added in the constructor
	 * was built before any mapper could be set, so its serMapper is null.
	 */
	public void setSerMapper(SerMapper serMapper) {
		this.serMapper = serMapper;
		addSerializer(Messageable.class, new MessageableSerializer(serMapper));
	}
	
	public CxModule() {
		super("cx");
		addDeserializer(LabeledEnum.class, new LabeledEnumDeserializer());
		addDeserializer(Date.class, new IsoDateDeserializer());
		
		addSerializer(LabeledEnum.class, new LabeledEnumSerializer());
		addSerializer(Date.class, new IsoDateSerializer());
		addSerializer(Messageable.class, new MessageableSerializer(serMapper));
	}
}
