package com.velterio.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;

import java.io.IOException;

import org.springframework.core.enums.LabeledEnum;
import org.springframework.core.enums.StaticLabeledEnumResolver;

public class LabeledEnumDeserializer extends StdScalarDeserializer<LabeledEnum> {

	private static final long serialVersionUID = -7103984268047575589L;

	public LabeledEnumDeserializer() {
		super(LabeledEnum.class);
	}

	@Override
	public LabeledEnum deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
		String text = jp.getText().trim();
		// Blank or whitespace-only text yields null instead of an error.
		if(text == null || text.length() == 0) return null;
		Class<?> type = ctxt.getActiveView().getComponentType();
		try {
			// Lookup is by label, while LabeledEnumSerializer writes the code.
			return StaticLabeledEnumResolver.instance().getLabeledEnumByLabel(type, text);
		} catch (IllegalArgumentException iae) {
			// An unknown label becomes a Jackson mapping error rather than an
			// IllegalArgumentException.
			throw ctxt.weirdStringException(text, _valueClass, "not a valid representation");		
		}
	}
}
