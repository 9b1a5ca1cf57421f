/*
 * A Spring FactoryBean that hands out one ObjectMapper. The mapper is created with the bean, and
 * afterPropertiesSet then applies the indent flag and the modules, so they only take effect once
 * Spring has called it after the setters.
 */
package com.velterio.jackson;

import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.List;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * Builds a Jackson ObjectMapper with the given modules registered and, if asked, indented output.
 */
public class Jackson2ObjectMapperFactoryBean implements FactoryBean<ObjectMapper>, InitializingBean {

	/**
	 * Created eagerly; getObject returns this same instance every time, matching isSingleton.
	 */
	private final ObjectMapper objectMapper = new ObjectMapper();

	private boolean indentOutput;

	private List<Module> modules;

	public void setIndentOutput(boolean indentOutput) {
		this.indentOutput = indentOutput;
	}

	public void setModules(List<Module> modules) {
		this.modules = modules;
	}

	public void afterPropertiesSet() {
		objectMapper.configure(SerializationFeature.INDENT_OUTPUT, indentOutput);
		// With no modules set, none are registered; indenting stays off unless set.
		if (modules != null) {
			objectMapper.registerModules(modules);
		}
	}

	public ObjectMapper getObject() {
		return objectMapper;
	}

	public Class<?> getObjectType() {
		return ObjectMapper.class;
	}

	public boolean isSingleton() {
		return true;
	}
}
