/*
 * Records one changed field: its name, the value before and after, and the runtime class of those
 * values. The class is taken from whichever value setter ran last with a non-null argument, and
 * toMessageAdapter writes its name so that populate can load the class and choose the matching
 * typed reader call for both values. Only BigDecimal, Double, Integer, String, Boolean, java.util
 * or java.sql Date, LabeledEnum subtypes and List implementations are carried as values; for any
 * other class just the name and type go out. copy rebuilds an instance from another through the
 * same setters.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.transactions.AmendedField;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.core.enums.LabeledEnum;

public class APIAmendedFieldImpl implements AmendedField, Messageable {
	
	private static final String FIELD = "Field";
	private static final String TYPE ="Type";
	private static final String OLD_VALUE ="OldValue";
	private static final String NEW_VALUE ="NewValue";
	
	private String field = null;
	/**
	 * Derived rather than set by callers: the value setters and populate are its only writers.
	 */
	private Class type = null;
	private Object oldValue = null;
	private Object newValue = null;
	
	public APIAmendedFieldImpl(String fieldName, Object oldValue, Object newValue) {
		this.field = fieldName;
		// Old is set before new, so when both are non-null the new value's class wins; with old 5
		// (Integer) and new null the type stays Integer.
		setOldValue(oldValue);
		setNewValue(newValue);
	}
	
	public APIAmendedFieldImpl() {
	}
	
	public String getField() {
		return field;
	}

	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}

	public void setField(String field) {
		this.field = field;
	}

	/**
	 * Leaves type unchanged on null, so clearing a value keeps the class recorded earlier.
	 */
	public void setOldValue(Object oldValue) {
		this.oldValue = oldValue;
		if (oldValue !=null) {
			this.type = oldValue.getClass();
		}
	}

	public void setNewValue(Object newValue) {
		this.newValue = newValue;
		if (newValue !=null) {
			this.type = newValue.getClass();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.velterio.message.Messageable#populate(com.velterio.message.MessageableReader)
	 */
	@SuppressWarnings("unchecked")
	public void populate(MessageableReader reader) {
		this.field = reader.getString(FIELD);
		try {
			// The class name comes from the TYPE key written by toMessageAdapter; if it cannot be
			// loaded the stack trace is printed and type keeps its previous value.
			this.type = Class.forName(reader.getString(TYPE));
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		}
		
		// Scalar types are matched by exact class, so a subclass of BigDecimal matches none of
		// these branches; LabeledEnum and List further down use isAssignableFrom, so an ArrayList
		// counts as a List.
		if (BigDecimal.class.equals(this.type)) {
			oldValue = reader.getBigDecimal(OLD_VALUE);
			newValue = reader.getBigDecimal(NEW_VALUE);
		}
		else if (Double.class.equals(this.type)) {
			oldValue = reader.getDouble(OLD_VALUE);
			newValue = reader.getDouble(NEW_VALUE);
		}
		else if (Integer.class.equals(this.type)) {
			oldValue = reader.getInteger(OLD_VALUE);
			newValue = reader.getInteger(NEW_VALUE);
		}
		else if (String.class.equals(this.type)) {
			oldValue = reader.getString(OLD_VALUE);
			newValue = reader.getString(NEW_VALUE);
		}
		else if (Boolean.class.equals(this.type)) {
			oldValue = reader.getBoolean(OLD_VALUE);
			newValue = reader.getBoolean(NEW_VALUE);
		}
		else if (Date.class.equals(this.type) || java.sql.Date.class.equals(this.type)) {
			oldValue = reader.getDate(OLD_VALUE);
			newValue = reader.getDate(NEW_VALUE);
		}
		else if (LabeledEnum.class.isAssignableFrom(this.type)) {
			oldValue = reader.getLabeledEnum(OLD_VALUE, this.type);
			newValue = reader.getLabeledEnum(NEW_VALUE, this.type);
		}
		else if (List.class.isAssignableFrom(this.type)) {
			oldValue = reader.getSerializableList(OLD_VALUE);
			newValue = reader.getSerializableList(NEW_VALUE);
		}
	}

	/*
	 *  @see com.velterio.message.Messageable#toMessageAdapter(com.velterio.message.MessageableWriter)
	*/
	public void toMessageAdapter(MessageableWriter writer) {
		writer.setString(FIELD, field);
		// type must be non-null here, so at least one value must have been set to a non-null
		// object before writing.
		writer.setString(TYPE, this.type.getName());
		// Each branch casts both values to type, so old and new must be null or of that same
		// class; old Integer 1 with new Double 2.0 gives type Double and the cast of the old value
		// fails.
		if (BigDecimal.class.equals(this.type)) {
			writer.setBigDecimal(OLD_VALUE, (BigDecimal)oldValue);
			writer.setBigDecimal(NEW_VALUE, (BigDecimal)newValue);
		}
		else if (Double.class.equals(this.type)) {
			writer.setDouble(OLD_VALUE, (Double)oldValue);
			writer.setDouble(NEW_VALUE, (Double)newValue);
		}
		else if (Integer.class.equals(this.type)) {
			writer.setInteger(OLD_VALUE, (Integer)oldValue);
			writer.setInteger(NEW_VALUE, (Integer)newValue);
		}
		else if (String.class.equals(this.type)) {
			writer.setString(OLD_VALUE, (String)oldValue);
			writer.setString(NEW_VALUE, (String)newValue);
		}
		else if (Boolean.class.equals(this.type)) {
			writer.setBoolean(OLD_VALUE, (Boolean)oldValue);
			writer.setBoolean(NEW_VALUE, (Boolean)newValue);
		}
		else if (Date.class.equals(this.type) || java.sql.Date.class.equals(this.type)) {
			writer.setDate(OLD_VALUE, (Date)oldValue);
			writer.setDate(NEW_VALUE, (Date)newValue);
		}
		else if (LabeledEnum.class.isAssignableFrom(this.type)) {
			writer.setLabeledEnum(OLD_VALUE, (LabeledEnum)oldValue);
			writer.setLabeledEnum(NEW_VALUE, (LabeledEnum)newValue);
		}
		else if (LabeledEnum.class.isAssignableFrom(this.type)) {
			writer.setLabeledEnum(OLD_VALUE, (LabeledEnum)oldValue);
			writer.setLabeledEnum(NEW_VALUE, (LabeledEnum)newValue);
		}
		else if (List.class.isAssignableFrom(this.type)) {
			writer.setSerializableList(OLD_VALUE, (List)oldValue);
			writer.setSerializableList(NEW_VALUE, (List)newValue);
		}
		
	}

	/*
	 *  @see java.lang.Object#toString  
	*/
	public String toString(){
		// Begins with Object's default class-and-hash text, then lists the four fields, printing
		// "null" for unset ones.
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append("\nField: ");
		sb.append(field == null ? "null" : ""+field);
		sb.append("\nType: ");
		sb.append(type == null ? "null" : ""+type);
		sb.append("\nOld Value: ");
		sb.append(oldValue == null ? "null" : ""+oldValue);
		sb.append("\nNew Value: ");
		sb.append(newValue == null ? "null" : ""+newValue);
		sb.append("\n");
		return sb.toString();
	}

	/**
	 * Copies through the setters, so type is derived again from the copied values; the value
	 * objects themselves are shared, not duplicated.
	 */
	public void copy(APIAmendedFieldImpl field) {
		this.setField(field.getField());
		this.setOldValue(field.getOldValue());
		this.setNewValue(field.getNewValue());
	}
}
