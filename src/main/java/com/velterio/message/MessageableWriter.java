/*
 * Declares the write side of the message protocol: each setter stores one value under a string
 * name. Messageable implementations such as MessageableWrapper and MessagingClassTranslation call
 * these setters from toMessageAdapter to record their fields. Typed setters cover strings,
 * numbers, dates, booleans, labeled enums, nested Messageables and lists. The Serializable-based
 * setters are deprecated but still called, for example by TabularDataMessageable for its column
 * counts. How names and values are encoded is left to each implementation.
 */
package com.velterio.message;

import com.velterio.message.io.ser.SerAdapter;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.springframework.core.enums.LabeledEnum;

public interface MessageableWriter {
	public void setMessageable(String name, Messageable message);

	public void setString(String name, String tradeNumber);

	public void setDouble(String name, Double f);

	public void setBigDecimal(String name, BigDecimal f);

	public void setInteger(String name, Integer id);

	public void setLong(String name, Long id);

	public void setDate(String name, Date date);

	public void setDateAsString(String name, Date date);

	public void setIsoDate(String name, Date date);

	public void setIsoDateTime(String name, Date date);

	public void setBoolean(String name, Boolean b);

	public void setLabeledEnumList(String name,
			Collection labeledEnumCollection);

	public void setLabeledEnum(String name, LabeledEnum labeledEnum);

	 /**
	  * Though it has no modifier, this is public like every interface method.
	  */
	 void setObjectList(String name, List listOfObject);

	public void setMessageableList(String name,
			Collection listOfMessages);

	@Deprecated
	public void setSerializableMap(String name,
			Map serializibleMap);

	@Deprecated
	public void setSerializableList(String name,
			List serializibleList);

	@Deprecated
	public void setSerializableSet(String name,
			Set serializibleSet);

	/**
	 * The overload is picked by the argument's static type, so a TreeSet held in a Set variable
	 * goes to the Set version above.
	 */
	@Deprecated
	public void setSerializableSet(String name,
			SortedSet serializibleSet);

	@Deprecated
	public void setSerializeableCollection(String name,
			Collection serializibleCollection);

	@Deprecated
	public void setSerializable(String name, Object serializibleObject);

	@Deprecated
	public void setSerializable(String name, Object serializibleObject,
			SerAdapter serAdapter);

	public void setOldVersion(String version);

	public String toPrettyPrint();

	public void setBytes(String name, byte[] bytes);

	public void close();
	
}
