/*
 * Builds one page of results from a ScrollablePersistenceManager into a FastQueryResultSetImpl,
 * overriding the generic handler's result-set step. Column metadata is built first. Each column
 * class may be remapped by a query that is also a DataTranslator, and a string converter is then
 * chosen by class. Clients whose version is below 3.9 get millisecond-timestamp converters for
 * date and timestamp columns. Rows are then read from the cursor up to the page size, and each
 * value passes through the translator. Any error becomes the result set's error message.
 */
package com.velterio.util.dataservice.server;

import com.velterio.database.ScrollablePersistenceManager;
import com.velterio.message.AbstractTranslator;
import com.velterio.message.ApiVersion;
import com.velterio.message.converter.IsoDateConverter;
import com.velterio.message.converter.StringConverter;
import com.velterio.message.converter.StringConverterFactory;
import com.velterio.message.converter.TimestampConverter;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.util.dataservice.FastQueryResultSetImpl;
import com.velterio.util.dataservice.QueryResultSetImpl;
import com.velterio.util.dataservice.QueryResultSetMetaDataImpl;
import com.velterio.util.dataservice.format.DsqDateFormat;
import com.velterio.util.dataservice.format.DsqTimestampFormat;
import com.velterio.util.dataservice.server.datatranslators.DataTranslator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FastDataServiceDataHandler extends GenericDataServiceDataHandler {

	private static final Logger log = LoggerFactory.getLogger(FastDataServiceDataHandler.class);

	private static final ApiVersion DATE_FIX_VERSION = AbstractTranslator.calcVersion("3.9");

	@Override
	protected QueryResultSetImpl getQueryResultSet(ScrollablePersistenceManager spm, RealTimeSession rts) {
		ApiVersion version = AbstractTranslator.lookupLongVersion(rts.getApplicationVersion());
		DataServiceQuery dsq = spm.getDsq();
		FastQueryResultSetImpl resultSet = new FastQueryResultSetImpl();
		try {
			DataTranslator dataTranslator = null;
			if (dsq instanceof DataTranslator) {
				dataTranslator = (DataTranslator) dsq;
			}
			QueryResultSetMetaDataImpl metaData = new QueryResultSetMetaDataImpl();
			int cc = spm.getColumnCount();
			// Column indexes run from 1 to the column count inclusive.
			for (int i = 1; i <= cc; i++) {
				String columnName = spm.getColumnName(i);
				Class columnClass = spm.getColumnClass(i);
				if (dataTranslator != null) {
					columnClass = dataTranslator.translateColumnClass(columnName, columnClass);
				}
				StringConverter converter = StringConverterFactory.getConverter(columnClass);
				// older clients expect dates as millisecond timestamps
				if (version.lessThan(DATE_FIX_VERSION)) {
					// Only the converter changes. The column class recorded in the metadata stays
					// the same.
					if (converter instanceof IsoDateConverter) {
						converter = new DsqDateFormat();
					} else if (converter instanceof TimestampConverter) {
						converter = new DsqTimestampFormat();
					}
				}
				metaData.addColumn(columnName, columnClass, converter);
			}
			resultSet.setMetaData(metaData);
			resultSet.setPageSize(new Integer(spm.getPageSize()));
			// The full row count goes with every page so the client can tell how much data
			// remains.
			resultSet.setFullResultSetSize(new Integer(spm.getRowCount()));

			int rowCnt = 0;
			int columnCnt = spm.getColumnCount();
			
			resultSet.startResult(columnCnt,spm.getPageSize());
			// rowCnt++ is tested before spm.next(), so the cursor never moves past the page.
			// Example: with page size 2, rows are read at counts 0 and 1, and at 2 the loop stops
			// without calling next.
			while (rowCnt++ < (spm.getPageSize()) && spm.next()) {
				for (int j = 1; j <= columnCnt; j++) {
					String columnName = spm.getColumnName(j);
					Object columnValue = spm.getColumnValue(j);
					dsq.getColumnDataTranslator(columnName, columnValue);
					if (dataTranslator != null) {
						// Translation runs after the raw value is read, so the stored value is the
						// translated one.
						columnValue = dataTranslator.translateColumnValue(columnName, columnValue);
					}
					resultSet.addResult(columnValue);
				}
				resultSet.addRow();
			}
		} catch (Throwable ex) {
			// Rows added before the failure stay in the result alongside the error message.
			resultSet.setErrorMessage("Error getting result: " + ex.getMessage());
			log.error("Error getting result: ", ex);
		}
		return resultSet;
	}

}
