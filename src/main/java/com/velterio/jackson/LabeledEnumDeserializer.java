package com.velterio.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;

import java.io.IOException;

import org.springframework.core.enums.LabeledEnum;
import org.springframework.core.enums.StaticLabeledEnumResolver;

public class LabeledEnumDeserializer extends StdScalarDeserializer<LabeledEnum> implements ContextualDeserializer {

	private static final long serialVersionUID = -7103984268047575589L;

	private Class<?> type;

	public LabeledEnumDeserializer() {
		super(LabeledEnum.class);
	}

	private LabeledEnumDeserializer(Class<?> type) {
		super(LabeledEnum.class);
		this.type = type;
	}

	@Override
	public JsonDeserializer<?> createContextual(DeserializationContext ctxt, BeanProperty property) throws JsonMappingException {
		if (property == null) return this;
		JavaType t = property.getType();
		if (t.isContainerType()) t = t.getContentType();
		return new LabeledEnumDeserializer(t.getRawClass());
	}

	@Override
	public LabeledEnum deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
		String text = jp.getText().trim();
		// Blank or whitespace-only text yields null instead of an error.
		if(text == null || text.length() == 0) return null;
		// The enum type is the property's; a property declared as LabeledEnum itself takes it from
		// the active view, which is then the enum's array type.
		Class<?> type = this.type;
		if ((type == null || type.isInterface()) && ctxt.getActiveView() != null) type = ctxt.getActiveView().getComponentType();
		try {
			// Lookup is by code, as written by LabeledEnumSerializer.
			for (Object e : StaticLabeledEnumResolver.instance().getLabeledEnumSet(type)) {
				LabeledEnum le = (LabeledEnum) e;
				if (String.valueOf(le.getCode()).equals(text)) return le;
			}
			throw new IllegalArgumentException(text);
		} catch (IllegalArgumentException iae) {
			// An unknown code becomes a Jackson mapping error rather than an
			// IllegalArgumentException.
			throw ctxt.weirdStringException(text, _valueClass, "not a valid representation");		
		}
	}
}
