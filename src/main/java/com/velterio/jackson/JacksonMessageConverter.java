/*
 * Wraps one Jackson ObjectMapper to turn objects into JSON and back, from strings or streams. The
 * constructor builds the mapper with the Joda module, and setObjectMapper can replace it later.
 * Every read and write then goes through whichever mapper is current. IOExceptions from Jackson
 * are rethrown as RuntimeException with the original kept as cause.
 */
package com.velterio.jackson;

import com.velterio.util.FastByteArrayOutputStream;
import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.Assert;

public class JacksonMessageConverter {

	/** The default charset used by the converter. */
	public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
	
	private ObjectMapper objectMapper;

	private JsonEncoding encoding = JsonEncoding.UTF8;
	
	public JacksonMessageConverter() {
		this(false);
	}

	public JacksonMessageConverter(boolean indentOutput) {
		// The indent flag and the module list are given to the factory before afterPropertiesSet
		// and getObject are called, so the mapper it returns is built with them.
		Jackson2ObjectMapperFactoryBean factory = new Jackson2ObjectMapperFactoryBean();
		factory.setIndentOutput(indentOutput);
		ArrayList modules = new ArrayList();
		modules.add(new JodaModule());
		factory.setModules(modules);
		factory.afterPropertiesSet();
		objectMapper = factory.getObject();
	}

	public void setObjectMapper(ObjectMapper objectMapper) {
		Assert.notNull(objectMapper, "ObjectMapper must not be null");
		this.objectMapper = objectMapper;
	}

	public ObjectMapper getObjectMapper() {
		return this.objectMapper;
	}

	/**
	 * Although IOException is declared, any IOException from Jackson is wrapped in a
	 * RuntimeException. The result is cast to T unchecked, so a wrong T fails only where the
	 * caller uses the value.
	 */
	public <T> T read(Class<?> clazz, InputStream is) throws IOException {
		try {
			return (T) this.objectMapper.readValue(is, clazz);
		}
		catch (IOException ex) {
			throw new RuntimeException("Could not read JSON: " + ex.getMessage(), ex);
		}
	}

	public void write(Object object, OutputStream os) {
		try {
			JsonGenerator jsonGenerator = objectMapper.getJsonFactory().createJsonGenerator(os, encoding);
			objectMapper.writeValue(jsonGenerator, object);
		}
		catch (IOException ex) {
			throw new RuntimeException("Could not write JSON: " + ex.getMessage(), ex);
		}
	}
	
	public <T> T read(Class<?> clazz, String json) {
		try {
			return (T) this.objectMapper.readValue(json, clazz);
		}
		catch (IOException ex) {
			throw new RuntimeException("Could not read JSON: " + ex.getMessage(), ex);
		}
	}
	
	public <T> List<T> readList(Class<?> clazz, String json) {
		try {
			// Builds an ArrayList type with clazz elements. Reading a two-element JSON array with
			// readList(Foo.class, json) therefore gives an ArrayList of two Foo objects rather
			// than maps.
			JavaType type = this.objectMapper.getTypeFactory().constructCollectionType(ArrayList.class, clazz);
			return (List)this.objectMapper.readValue(json, type);
		}
		catch (IOException ex) {
			throw new RuntimeException("Could not read JSON: " + ex.getMessage(), ex);
		}
	}

	public String write(Object object) {
		// Buffers the JSON in memory, starting at 1024 bytes, and returns it as a single string.
		FastByteArrayOutputStream os = new FastByteArrayOutputStream(1024);
		try {
			JsonGenerator jsonGenerator = objectMapper.getFactory().createJsonGenerator(os, encoding);
			objectMapper.writeValue(jsonGenerator, object);
			return os.toString();
		}
		catch (IOException ex) {
			throw new RuntimeException("Could not write JSON: " + ex.getMessage(), ex);
		} 
	}
}
