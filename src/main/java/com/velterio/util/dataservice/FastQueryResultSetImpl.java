package com.velterio.util.dataservice;

import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageableMap;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.message.converter.ConverterException;
import com.velterio.message.converter.StringConverter;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.HashMap;

public class FastQueryResultSetImpl extends QueryResultSetImpl implements QueryResultSet {

    private static final FieldPosition FP = new FieldPosition(0);
    private static final ParsePosition PP = new ParsePosition(0);

    private static final String META_DATA = "META_DATA";
    private static final String ROW_COUNT = "ROW_COUNT";
    private static final String RESULTS = "RESULTS";
    private static final String PAGE = "PAGE";
    private static final String FULLRESULTSETSIZE = "FULLRESULTSETSIZE";
    private static final String ERRORMSG = "ERRORMSG";

    private static final char VAL_SEP = '\u0006';
    private static final char ROW_SEP = '\u0007';

    private QueryResultSetMetaData metaData;
    private ArrayList results = new ArrayList();
    private Integer page;
    private Integer fullResultSetSize;
    private String errorMsg;


    private int rowCount;

    private transient int curCol = 0;
    private transient FastStringBuffer buf;

    public void setMetaData(QueryResultSetMetaData metaData) {
        this.metaData = metaData;
    }

    public void startResult(int columnCount, int rowCount) {
        buf = new FastStringBuffer(columnCount * 32 * rowCount);
    }

    public void addResult(Object value) {
        if (value != null) {
            StringConverter converter = metaData.getColumnConverter(curCol);
            try {
                buf.append(converter.encode(value));
            } catch (ConverterException e) {
                throw new RuntimeException(e);
            }
        }
        buf.append(VAL_SEP);
        curCol++;
    }

    public void addRow() {
        buf.append(ROW_SEP);
        curCol = 0;
        rowCount++;
    }

    @Override
    public void addResultRow(QueryResultRowImpl row) {
        results.add(row);
    }

    @Override
    public QueryResultRow getResultRow(int row) {
        return (QueryResultRow) results.get(row - 1);}

    @Override
    public QueryResultRow[] getResults() {
        return (QueryResultRow[]) results.toArray(new QueryResultRow[0]);
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public int getPageNumber() {
        return page == null ? 0 : page.intValue();
    }

    @Override
    public int getPageCount() {
        return (int) Math.ceil((double) getFullResultSetSize() / getPageSize());
    }

    @Override
    public int getFullResultSetSize() {
        return fullResultSetSize == null ? 0 : fullResultSetSize.intValue();
    }
    @Override
    public boolean hasError() {
        return errorMsg != null;
    }
    @Override
    public String getErrorMessage() {
        return errorMsg;
    }
    @Override
    public void setErrorMessage(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public void setFullResultSetSize(Integer fullResultSetSize) {
        this.fullResultSetSize = fullResultSetSize;
    }

    @Override
    public void setPage(Integer page) {
        this.page = page;
    }

    public QueryResultSetMetaData getMetaData() {
        return metaData;
    }


    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        ma.setInteger("REQUESTID", this.requestId);
        ma.setInteger("PAGESIZE", this.pageSize);
        ma.setString("QUERYNAME", this.queryName);
        ma.setString("USERNAME", this.username);
        ma.setMessageable("PARAMETERS", new MessageableMap(this.parameters) );
        ma.setMessageable(META_DATA, metaData);
        ma.setInteger(ROW_COUNT, new Integer(rowCount));
        ma.setString(RESULTS, buf.toString());
        ma.setInteger(PAGE, page);
        ma.setInteger(FULLRESULTSETSIZE, fullResultSetSize);
        ma.setString(ERRORMSG, errorMsg);
    }

    @Override
    public void populate(MessageableReader ma) {
        requestId = ma.getInteger("REQUESTID");
        pageSize = ma.getInteger("PAGESIZE");
        queryName = ma.getString("QUERYNAME");
        username = ma.getString("USERNAME");
        if(parameters!=null){
            parameters.clear();
        }else{
            parameters = new HashMap();
        }
        MessageableMap para = (MessageableMap)ma.getMessageable("PARAMETERS");
        if(para!=null){
            parameters = new HashMap(para.getMap());
        }

        metaData = (QueryResultSetMetaData)ma.getMessageable(META_DATA);
        rowCount = ma.getInteger(ROW_COUNT);
        page = ma.getInteger(PAGE);
        fullResultSetSize = ma.getInteger(FULLRESULTSETSIZE);
        errorMsg = ma.getString(ERRORMSG);

        String bufStr = ma.getStringNoIntern(RESULTS);
        char[] charArray  = bufStr.toCharArray();
        ma.getMap().remove(RESULTS);
        try {
            parseBuf(charArray);
        } catch (ConverterException e) {
            setErrorMessage("Error getting result: " + e.getMessage());
        }

    }

    private void parseBuf(char[] buf) throws ConverterException {
        int row = 0;
        int col = 0;
        int cc = metaData.getColumnCount();
        int valStart = 0;
        ArrayList rows = new ArrayList(getRowCount());
        FastQueryResultRowImpl resultRow = new FastQueryResultRowImpl(metaData);
        int bs = buf.length;
        for (int i = 0; i < bs; i++) {
            char c = buf[i];
            if (c == VAL_SEP) {
                if (valStart == i) { //empty value
                    resultRow.put(col, null);
                } else {
                    String strVal = new String(buf, valStart, i - valStart);
                    StringConverter format = metaData.getColumnConverter(col);
                    Object val = format.decode(strVal);
                    resultRow.put(col, val);
                }
                col++;
                valStart = i + 1;
            } else if (c == ROW_SEP) {
                row++;
                col = 0;
                rows.add(resultRow);
                resultRow = new FastQueryResultRowImpl(metaData);
                valStart = i + 1;
            }
        }
        results = rows;
    }

}
