package com.velterio.message;

import com.velterio.message.adapters.MsgValueWrapper;

import java.util.Map;
import java.util.Vector;

public abstract class AbstractTabularDataMessage extends AbstractMessage {
	public static final String TABULARDATA = "TABULARDATA";
	/**
	 * A cell value must not contain either delimiter, or the string splits into different rows and
	 * cells when it is parsed again.
	 */
	public static final String ROWDELIM = "\04";
	public static final String CELLDELIM = "\03";

	//vector of row vectors holding the cell values
	private Vector tabularData = null;

	//optional results vector that wraps the rows into a specialized class
	Vector results = null;

	public void populate() {
		super.populate();
		// Rebuilds the row vectors from the flattened TABULARDATA string that super.populate()
		// read.
		setTabularData(getString(TABULARDATA));
	}

	public void populate(MessageableReader ma) {
		super.populate(ma);
		setTabularData(ma.getString(TABULARDATA));
	}

	public Map<String, MsgValueWrapper<?>> toHashtable() {
		// The table must be flattened into TABULARDATA before the superclass builds the map, so
		// that the map carries it.
		setString(TABULARDATA, getTabularDataAsString());

		return super.toHashtable();
	}

	public void toMessageAdapter(MessageableWriter ma) {
		super.toMessageAdapter(ma);

		ma.setString(TABULARDATA, getTabularDataAsString());
	}

	public Vector getResults() {
		// Rows are decoded once and cached. A later setTabularData call clears the cache so it
		// is rebuilt.
		if (results == null)
			buildResults();

		return results;
	}

	//this creates a vector of "rows". Each row in the raw tabular data is
	//delegated to decodeRow() in case the application wants to instantiate
	//an object for the row.
	private void buildResults() {
		Vector tabularData = getTabularData();
		results = new Vector(tabularData.size());
		for (int i = 0;i < tabularData.size();i++)
			results.add(decodeRow((Vector)tabularData.get(i)));
	}

	//Override this if the app wants each row decoded into an object.
	protected Object decodeRow(Vector v) {
		return v;
	}

	private String getTabularDataAsString() {
		StringBuffer sb = new StringBuffer();
		// Unset tabular data gives an empty string. For example, rows [a,b] and [c] give a, CELLDELIM, b,
		// ROWDELIM, c, with no trailing delimiter.
		for (int i = 0;tabularData != null && i < tabularData.size();i++) {
			Vector row = (Vector)tabularData.get(i);
			for (int j = 0;j < row.size();j++) {
				sb.append(row.get(j));
				//add a cell delim if not the last column in the
				//row
				if ((j + 1) != row.size())
					sb.append(CELLDELIM);
			}
			if ((i + 1) != tabularData.size())
				sb.append(ROWDELIM);
		}


		return sb.toString();
	}

	//parses the delimited string form of a msg into a vector of row vectors
	public void setTabularData(String tabularData) {
		// Empty cells are kept, so each cell stays in its column. For example, a, CELLDELIM,
		// CELLDELIM, b parses as three cells, the middle one empty. An empty string gives no rows.
		String[] rows = tabularData.length() == 0 ? new String[0] : tabularData.split(ROWDELIM, -1);
		Vector tableData = new Vector(rows.length);
		for (int i = 0;i < rows.length;i++) {
			String[] row = rows[i].split(CELLDELIM, -1);
			Vector rowData = new Vector(row.length);
			for (int j = 0;j < row.length;j++) {
				String cell = row[j];
				rowData.add(cell);
			}
			tableData.add(rowData);
		}
		setTabularData(tableData);
	}

	public void setTabularData(Vector tabularData) {
		this.tabularData = tabularData;
		results = null;
	}

	public Vector getTabularData() {
		return tabularData;
	}

	public boolean hasTabularData() {
		return (tabularData != null);
	}
}//EOC
