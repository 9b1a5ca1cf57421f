/*
 * Flattens a possibly jagged two-dimensional array, row by row, into a list of MessageableWrapper
 * cells and records each row's length in columnCnt. getData uses those lengths to rebuild the
 * rows. getFixedColumnData instead slices the same list into rowSize rows of fixedColumnSize
 * cells, and those two sizes are set only through their setters or populate. All four fields are
 * written and read under their own keys.
 */
package com.velterio.message;

import java.util.ArrayList;
import java.util.List;

public class TabularDataMessageable implements Messageable {
	private static final String COLSIZE = "COLSIZE";
	private static final String ROWSIZE = "ROWSIZE";
	private static final String COLUMN_COUNT = "COLUMN_COUNT";
	private static final String DATA = "DATA";
	private List columnCnt;
	private List dataList;
	private Integer rowSize;
	private Integer fixedColumnSize;
	
	public TabularDataMessageable(){}
	
	public TabularDataMessageable(Object[][] data) {
		setData(data);
	}
	
	public Integer getFixedColumnSize() {
		return fixedColumnSize;
	}
	
	public void setFixedColumnSize(Integer colSize) {
		this.fixedColumnSize = colSize;
	}
	
	public Integer getRowSize() {
		return rowSize;
	}

	public void setRowSize(Integer rowSize) {
		this.rowSize = rowSize;
	}

	public void setDataList(List dataList) {
		this.dataList = dataList;
	}

	public void setData(Object[][] data) {
		// Null input, zero rows or an empty first row leave the existing fields untouched.
		// Example: {{1,2},{3}} gives columnCnt [2,1] and dataList [w(1),w(2),w(3)].
		if(data != null && data.length != 0 && data[0].length != 0 ){
			
			columnCnt = new ArrayList(data.length);
			// The capacity uses only the first row's length and merely sizes the list; jagged rows
			// still fit.
			dataList = new ArrayList(data.length * data[0].length);
			for (int row=0; row < data.length; row++) {
				columnCnt.add(new Integer(data[row].length));
				for (int col=0; col < data[row].length; col++) {
					dataList.add(MessageableWrapper.wrap(data[row][col]));
				}
			}
		}	
	}
	
	public Object[][] getFixedColumnData()
	{
		// Both sizes must be set, and dataList needs at least rowSize times fixedColumnSize cells
		// or get throws IndexOutOfBoundsException.
		if (fixedColumnSize == null || rowSize == null) return null;
		int rowSize = this.rowSize.intValue();
		int columnSize = fixedColumnSize.intValue();
		Object[][] data = new Object[rowSize][];
		int count = 0;
		for (int row=0; row < rowSize; row++) {
			Object[] vals = new Object[columnSize];
			for (int col=0; col < columnSize; col++) {
				vals[col] = MessageableWrapper.unwrap((MessageableWrapper)dataList.get(count));
				count++;
			}
			data[row] = vals;
		}
		return data;
	}
	
	public Object[][] getData() {
		if (this.columnCnt == null || this.columnCnt.isEmpty()) return null;
		int rowSize = columnCnt.size();
		Object[][] data = new Object[rowSize][];
		int count = 0;
		for (int row=0; row < rowSize; row++) {
			// count runs across rows, so with columnCnt [2,1] row 0 takes cells 0 and 1 and row 1
			// takes cell 2.
			int columnSize = ((Integer)columnCnt.get(row)).intValue();
			Object[] vals = new Object[columnSize];
			for (int col=0; col < columnSize; col++) {
				vals[col] = MessageableWrapper.unwrap((MessageableWrapper)dataList.get(count));
				count++;
			}
			data[row] = vals;
		}
		return data;
	}
	
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setMessageableList(DATA,this.dataList);
		ma.setSerializableList(COLUMN_COUNT,this.columnCnt);
		ma.setInteger(ROWSIZE,this.rowSize);
		ma.setInteger(COLSIZE,this.fixedColumnSize);
	}

	public void populate(MessageableReader ma) {
        columnCnt = ma.getSerializableList(COLUMN_COUNT);
		dataList = ma.getMessageableList(DATA);
		rowSize = ma.getInteger(ROWSIZE);
		fixedColumnSize = ma.getInteger(COLSIZE);
	}
}
