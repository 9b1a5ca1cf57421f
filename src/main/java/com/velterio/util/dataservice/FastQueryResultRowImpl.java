/*
 * A result row that keeps its values in an array indexed by column position from the metadata.
 * Name lookups go through getColumnIndex, and a name with no column reads as null.
 */
package com.velterio.util.dataservice;

public class FastQueryResultRowImpl extends QueryResultRowImpl implements QueryResultRow, FastTabularRow {

    private transient QueryResultSetMetaData metaData;
    private Object[] columnData;

    public FastQueryResultRowImpl(QueryResultSetMetaData metaData) {
        super(null);
        this.metaData = metaData;
        // The array is sized once from the metadata's column count, so columns added to the
        // metadata later have no slot.
        this.columnData = new Object[this.metaData.getColumnCount()];
    }

    @Override
    public Object get(String key) {
        int columnIndex = metaData.getColumnIndex(key);
        // A negative index means no such column. get returns null, but put with that name would
        // throw ArrayIndexOutOfBoundsException.
        if (columnIndex < 0) {
            return null;
        }
        return columnData[columnIndex];
    }

    public void put(int column, Object value) {
        columnData[column] = value;
    }

    @Override
    public void put(String key, Object value) {
        put(metaData.getColumnIndex(key), value);
    }
}
