package com.valrivik.server.core;

import com.valrivik.shared.util.Holiday;
import com.velterio.database.PersistenceManager;
import com.velterio.message.InitCompleteMessage;
import com.velterio.model.Auditable;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerMessenger;
import com.velterio.util.cache.AbstractBasicTableCacheHandler;
import com.velterio.util.cache.AbstractServerCacheHandler;
import com.velterio.util.cache.Cacheable;
import com.velterio.util.cache.message.RequestCacheRefreshMessage;

import java.util.Vector;

/**
 * The server's "Holiday" cache (Holiday.CACHENAME): the rows of the HOLIDAY table, read like
 * CodeCacheHandler reads its table. Insert, update and delete return null without touching the
 * database. A client is sent the cache when it reports its initialization complete, so it holds
 * the holidays before its startup handshake ends.
 */
public class HolidayCacheHandler extends AbstractServerCacheHandler {

	private static final String SQL = "select ID, BUSINESSCENTER, HOLIDAY, DESCRIPTION, "
			+ "createdBy, createdTime, modifiedBy, modifiedTime from HOLIDAY order by HOLIDAY, ID";

	public HolidayCacheHandler() {
		super(Holiday.CACHENAME, true);
	}

	@Override
	public void init() {
		super.init();
		ServerMessenger.getInstance().addMessageListener(new InitCompleteMessage(), this);
	}

	/**
	 * Refreshes the client's cache as its own request would.
	 */
	public void processMessage(InitCompleteMessage message, RealTimeSession rts) {
		processRequest(new RequestCacheRefreshMessage(getName(), getCache().isEncrypted()), rts);
	}

	public Vector getElementsFromDB() {
		Vector result = new Vector();
		PersistenceManager pm = new PersistenceManager();
		try {
			pm.executeQuery(SQL);
			while (pm.next()) {
				Holiday holiday = new Holiday();
				holiday.setId(Integer.valueOf(pm.getLong("ID").intValue()));
				holiday.setBusinessCenter(pm.getString("BUSINESSCENTER"));
				holiday.setHoliday(pm.getDate("HOLIDAY"));
				holiday.setDescription(pm.getString("DESCRIPTION"));
				AbstractBasicTableCacheHandler.populate((Auditable) holiday, pm);
				result.add(holiday);
			}
		} finally {
			pm.closeQuery();
		}
		return result;
	}

	public Cacheable getElementFromDB(Object id) {
		for (Object element : getElementsFromDB()) {
			Holiday holiday = (Holiday) element;
			if (holiday.getCacheId().toString().equals(String.valueOf(id))) {
				return holiday;
			}
		}
		return null;
	}

	public String insertElementIntoDB(Cacheable e, RealTimeSession rts) {
		return null;
	}

	public String updateElementInDB(Cacheable e, RealTimeSession rts) {
		return null;
	}

	public String deleteElementFromDB(Cacheable e, RealTimeSession rts) {
		return null;
	}

	public void destroy() {
	}
}
