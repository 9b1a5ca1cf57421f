package com.velterio.message;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class ArrayDataMessageable.
 */
public class ArrayDataMessageable implements Messageable {
	private static final String DATA = "DATA";

	private List dataList;

	/**
	 * Instantiates a new array data messageable.
	 */
	public ArrayDataMessageable() {
	}

	/**
	 * Instantiates a new array data messageable.
	 *
	 * @param data the data
	 */
	public ArrayDataMessageable(Object[] data) {
		setData(data);
	}

	/**
	 * Sets the data list.
	 *
	 * @param dataList the new data list
	 */
	public void setDataList(List dataList) {
		this.dataList = dataList;
	}

	/**
	 * Sets the data.
	 *
	 * @param data the new data
	 */
	public void setData(Object[] data) {
		// A null array leaves dataList as it was. For a new instance it stays null, and
		// getData then throws NullPointerException.
		if (data == null) {
			return;
		}

		dataList = new ArrayList(data.length);

		for (int row = 0; row < data.length; row++) {
			dataList.add(MessageableWrapper.wrap(data[row]));
		}
	}

	/**
	 * Gets the data.
	 *
	 * @return the data
	 */
	public Object[] getData() {
		int size = dataList.size();
		Object[] data = new Object[size];

		for (int row = 0; row < size; row++) {
			// Every element must be a MessageableWrapper. A list from setDataList or populate
			// holding other types throws ClassCastException here.
			data[row] = MessageableWrapper
					.unwrap((MessageableWrapper) dataList
							.get(row));
		}

		return data;
	}

	/* (non-Javadoc)
	 * @see com.velterio.message.Messageable#toMessageAdapter(com.velterio.message.MessageableWriter)
	 */ public void toMessageAdapter(MessageableWriter ma) {
		ma.setMessageableList(DATA, dataList);
	}//EOM

	/* (non-Javadoc)
	 * @see com.velterio.message.Messageable#populate(com.velterio.message.MessageableReader)
	 */ public void populate(MessageableReader ma) {
		// Replaces the whole list with whatever the reader holds under DATA.
		dataList = ma.getMessageableList(DATA);
	}//EOM
}//EOC
