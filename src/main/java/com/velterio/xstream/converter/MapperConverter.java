/*
 * A converter whose XStream mapper can be set after construction and read back.
 */
package com.velterio.xstream.converter;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.mapper.Mapper;

public interface MapperConverter extends Converter {
	public void setMapper(Mapper mapper);
	public Mapper getMapper();
}
