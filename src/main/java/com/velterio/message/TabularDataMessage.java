/*
 * Batch message carrying a two-dimensional table wrapped in a TabularDataMessageable under DATA,
 * together with optional column widths, a request id and a final row count. Getters return null
 * when DATA is absent.
 */
package com.velterio.message;

import java.util.ArrayList;
import java.util.List;

public class TabularDataMessage extends BatchMessage {

	public static String ROW_COUNT = "ROW_COUNT";
	public static String COLUMN_COUNT = "COLUMN_COUNT";
	public static String COLUMN_WIDTHS = "COLUMN_WIDTHS";
	public static String DATA = "DATA";
	public static String REQUESTID = "REQUESTID";

	public TabularDataMessage() {

	}

	public TabularDataMessage(Object[][] data) {
		setData(data);
	}

	public void setData(TabularDataMessageable dataMsgable) {
		super.setMessageable(DATA, dataMsgable);
	}
	
	public void setData(Object[][] data) {
		TabularDataMessageable dataMsgable = new TabularDataMessageable(data);
		super.setMessageable(DATA, dataMsgable);
	}

	public Object[][] getData() {
		Object[][] data = null;
		// getData rebuilds rows from the per-row column counts stored by the array-based setData.
		TabularDataMessageable dataMsgable = (TabularDataMessageable) getMessageable(DATA);
		if (dataMsgable != null)
			data = dataMsgable.getData();
		
		return data;
	}
	
	/**
	 * The array-based setData leaves the messageable's row and fixed-column sizes unset, so this
	 * returns null unless a messageable with both sizes was passed to
	 * setData(TabularDataMessageable).
	 */
	public Object[][] getFixedColumnData() {
		Object[][] data = null;
		TabularDataMessageable dataMsgable = (TabularDataMessageable) getMessageable(DATA);
		if (dataMsgable != null)
			data = dataMsgable.getFixedColumnData();
		
		return data;
	}

	/**
	 * Copies the array into a list; a null array throws NullPointerException at widths.length.
	 */
	public void setColumnWidths(Integer[] widths) {
		List v = new ArrayList();
		for (int i = 0; i < widths.length; i++) {
			v.add(widths[i]);
		}
		setColumnWidths(v);

	}

	public void setColumnWidths(List v) {
		setObjectList(COLUMN_WIDTHS, v);
	}

	public List getColumnWidths() {
		// Reads the list back with Integer as the element type.
		return (List) getObjectList(COLUMN_WIDTHS, Integer.class);
	}

	/**
	 * Never returns null: missing widths give an empty array.
	 */
	public Integer[] getColumnWidthsAsArray() {
		List widths = getColumnWidths();
		Integer[] widthsArray = null;
		if (widths != null) {
			widthsArray = new Integer[widths.size()];
			for (int i = 0; i < widths.size(); i++) {
				widthsArray[i] = (Integer) widths.get(i);
			}
		} else {
			widthsArray = new Integer[0];
		}
		return widthsArray;
	}

	public void setRequestId(String requestId) {
		setString(REQUESTID, requestId);
	}

	public String getRequestId() {
		return getString(REQUESTID);
	}
	
	public void setFinalRowCount(Integer rows) {
		setInteger(ROW_COUNT,rows);
	}
	
	public Integer getFinalRowCount() {
		return getInteger(ROW_COUNT);
	}

}
