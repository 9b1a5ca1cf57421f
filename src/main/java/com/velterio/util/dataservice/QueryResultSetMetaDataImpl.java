/*
 * Keeps parallel lists of column names, types and string converters, indexed from zero, plus a
 * name-to-index map that is built lazily. Columns are added one at a time with addColumn, or
 * restored by populate from a count, comma-separated names and comma-separated class names.
 * toMessageAdapter never writes converters or the index map: converters are rebuilt from each type
 * through StringConverterFactory, and the map is rebuilt on the first getColumnIndex call.
 */
package com.velterio.util.dataservice;

import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.message.converter.StringConverter;
import com.velterio.message.converter.StringConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.springframework.util.StringUtils;

public class QueryResultSetMetaDataImpl implements QueryResultSetMetaData {

	private static final String COL_COUNT = "COL_COUNT";
	private static final String COL_NAMES = "COL_NAMES";
	private static final String COL_TYPES = "COL_TYPES";

	/**
	 * Tracks the list sizes, and zero means the lists still have to be created.
	 */
	private int columCount;
	private ArrayList<String> columnNames;
	private ArrayList<Class<?>> columnTypes;
	private transient ArrayList<StringConverter> columnConverters;

	private transient Map nameIndexMap;

	public int getColumnCount() {
		return columCount;
	}

	/**
	 * Before any addColumn or populate call, the lists are null.
	 */
	public String getColumnName(int column) {
		return columnNames.get(column);
	}

	public Class<?> getColumnType(int column) {
		return columnTypes.get(column);
	}

	public StringConverter getColumnConverter(int column) {
		return columnConverters.get(column);
	}

	public void addColumn(String name, Class<?> columnType) {
		addColumn(name, columnType, StringConverterFactory.getConverter(columnType));
	}
	public void addColumn(String name, Class<?> columnType, StringConverter converter) {
		// The three lists are created by the first column added, while the count is still zero.
		if (columCount == 0) {
			columnNames = new ArrayList<String>();
			columnTypes = new ArrayList<Class<?>>();
			columnConverters = new ArrayList<StringConverter>();
		}
		columnNames.add(name);
		columnTypes.add(columnType);
		columnConverters.add(converter);
		columCount++;
	}

	public void populate(MessageableReader ma) {
		// The count comes from COL_COUNT, not from the number of names read.
		columCount = ma.getInteger(COL_COUNT);
		// The map is cleared so that it is rebuilt from the new names on the next lookup.
		nameIndexMap = null;
		columnNames = new ArrayList<String>(columCount);
		columnTypes = new ArrayList<Class<?>>(columCount);
		columnConverters = new ArrayList<StringConverter>(columCount);

		// Names must not contain commas, or they read back as extra columns.
		String[] colNames = StringUtils.commaDelimitedListToStringArray(ma.getString(COL_NAMES));
		for (int i = 0; i < colNames.length; i++) {
			columnNames.add(colNames[i]);
		}
		// column types require instantiation of classes and getting correspondent converters
		String[] colTypes = StringUtils.commaDelimitedListToStringArray(ma.getString(COL_TYPES));
		for (int i = 0; i < colTypes.length; i++) {
			String className = colTypes[i];
			try {
				Class<?> columnClass = Class.forName(className);
				columnTypes.add(columnClass);
				columnConverters.add(StringConverterFactory.getConverter(columnClass));
			} catch (ClassNotFoundException e) {
				columnTypes.add(String.class);
				columnConverters.add(StringConverterFactory.getConverter(String.class));
			}
		}
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setInteger(COL_COUNT, new Integer(columCount));
		ma.setString(COL_NAMES, StringUtils.collectionToCommaDelimitedString(columnNames));
		FastStringBuffer sb = new FastStringBuffer(524288);
		// With no columns, the empty iterator writes an empty COL_TYPES string, while Integer and
		// String columns give "java.lang.Integer,java.lang.String".
		Iterator it = columnTypes != null ? columnTypes.iterator() : new ArrayList<Class<?>>().iterator();
		while (it.hasNext()) {
			Class columnClass = (Class)it.next();
			sb.append(columnClass.getName());
			if (it.hasNext()) {
				sb.append(",");
			}
		}
		ma.setString(COL_TYPES, sb.toString());
	}

	public int getColumnIndex(String columnName) {
		// Built once: names ["ID","NAME"] map NAME to 1, a duplicate name keeps its last index,
		// and an unknown name returns -1.
		if (nameIndexMap == null) {
			nameIndexMap = new HashMap();
			int i = 0;
			for (Iterator iterator = columnNames.iterator(); iterator.hasNext();) {
				String name = (String)iterator.next();
				nameIndexMap.put(name, new Integer(i++));
			}
		}
		Integer index = (Integer) nameIndexMap.get(columnName);
		return index != null ? index.intValue() : -1;
	}
}
