/*
 * Collects the changed fields of one amend, keyed by field name, so each name holds at most one
 * entry. populate and toMessageAdapter move the whole set as one list of nested messages, and copy
 * fills this set with fresh APIAmendedFieldImpl instances made from another set's entries.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.transactions.AmendedField;
import com.valrivik.api.transactions.AmendedFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class APIAmendedFieldsImpl implements AmendedFields, Messageable {

	private static final String AMENDED_FIELDS = "AMENDED_FIELDS";

	/**
	 * A HashMap, so getFields, toString and the written list follow no fixed order.
	 */
	protected Map<String, AmendedField> amendedFieldsMap = new HashMap<String, AmendedField>();

	public List<String> getFields() {
		return new ArrayList<String>(amendedFieldsMap.keySet());
	}

	public AmendedField get(String fieldName) {
		return amendedFieldsMap.get(fieldName);
	}
	
	public void addAmendedField(APIAmendedFieldImpl amendedField) {
		// A second entry with the same name replaces the first.
		amendedFieldsMap.put(amendedField.getField(), amendedField);
	}

	/**
	 * Returns the old value for the given field name.
	 * @param field the field to check
	 */
	public Object getOldValue(String field) {
		AmendedField amended = amendedFieldsMap.get(field);
		// Returns null both for an unknown field and for a field whose old value is null.
		return amended == null ? null : amended.getOldValue();
	}
	
	/**
	 * Returns the new value for the given field name.
	 * @param field the field to check
	 */
	public Object getNewValue(String field) {
		AmendedField amended = amendedFieldsMap.get(field);
		return amended == null ? null : amended.getNewValue();
	}

	public void populate(MessageableReader reader) {
		List<AmendedField> amendedFields =
				reader.getMessageableList(AMENDED_FIELDS);
		// Entries are added to whatever the map already holds; it is not cleared first, and later
		// duplicates replace earlier ones.
		if (amendedFields != null) {
			Iterator<AmendedField> iter = amendedFields.iterator();
			while (iter.hasNext()) {
				AmendedField field = iter.next();
				amendedFieldsMap.put(field.getField(), field);
			}
		}
	}

	public void toMessageAdapter(MessageableWriter writer) {
		writer.setMessageableList(AMENDED_FIELDS, amendedFieldsMap.values());
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();

		List<String> fieldNames = getFields();
		for (int i=0, fcount = fieldNames.size(); i<fcount; i++) {
			String fieldName = fieldNames.get(i);
			sb.append("\n").append(fieldName)
			  .append(" = ").append(amendedFieldsMap.get(fieldName).toString());
		}
		return sb.toString();
	}

	public void copy(APIAmendedFieldsImpl amendedFields) {
		// A null argument leaves this set unchanged.
		if (amendedFields != null) {
			Iterator<String> iter = amendedFields.amendedFieldsMap.keySet().iterator();
			while (iter.hasNext()){
				String key = iter.next();
				// Each entry must be an APIAmendedFieldImpl for this cast to succeed.
				APIAmendedFieldImpl value =
				    (APIAmendedFieldImpl)amendedFields.amendedFieldsMap.get(key);
				APIAmendedFieldImpl newValue = new APIAmendedFieldImpl();
				newValue.copy(value);
				// Existing keys in this set are overwritten; keys present only in this set are
				// kept.
				amendedFieldsMap.put(key, newValue);
			}
		}
	}
}
