/*
 * Adapts a FastQueryResultSetImpl to the FastTabularMessageable interface: each method forwards to
 * one instance that the object creates and keeps for its whole life. Metadata, sizing, row
 * building, paging figures and message conversion all act on that single shared instance.
 */
package com.velterio.util.dataservice;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

public class FastTabularMessageableImpl implements FastTabularMessageable {

	FastQueryResultSetImpl fastQueryResultSetImpl = new FastQueryResultSetImpl();

	@Override
	public void setMetaData(FastTabularMetaData metaData) {
		fastQueryResultSetImpl.setMetaData(metaData);
	}

	@Override
	public void setEstimateSize(int columnCount, int rowCount) {
		fastQueryResultSetImpl.startResult(columnCount, rowCount);
	}

	@Override
	public void addResult(Object value) {
		fastQueryResultSetImpl.addResult(value);
	}

	@Override
	public void addRow() {
		fastQueryResultSetImpl.addRow();
	}

	@Override
	public int getRowCount() {
		return fastQueryResultSetImpl.getRowCount();
	}

	@Override
	public int getPageNumber() {
		return fastQueryResultSetImpl.getPageNumber();
	}

	@Override
	public int getPageCount() {
		return fastQueryResultSetImpl.getPageCount();
	}

	@Override
	public int getFullResultSetSize() {
		return fastQueryResultSetImpl.getFullResultSetSize();
	}

	@Override
	public void setFullResultSetSize(Integer fullResultSetSize) {
		fastQueryResultSetImpl.setFullResultSetSize(fullResultSetSize);
	}

	@Override
	public void setPage(Integer page) {
		fastQueryResultSetImpl.setPage(page);
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		fastQueryResultSetImpl.toMessageAdapter(ma);
	}

	@Override
	public void populate(MessageableReader ma) {
		fastQueryResultSetImpl.populate(ma);
	}

}
