/*
 * Saves and updates report back through a DeskCallback, and searches through a DeskSearchCallback.
 * Each of these calls returns an Integer, and DeskListener instances registered here receive desk
 * changes.
 */
package com.valrivik.api;

import com.valrivik.api.desk.Desk;
import com.valrivik.api.desk.DeskCallback;
import com.valrivik.api.desk.DeskSearchCallback;
import com.valrivik.api.terms.desk.DeskFilterTerms;
import com.valrivik.shared.enumtype.ClearingAccountPositionType;

import java.util.List;

/**
 * Saves, searches and updates desks.
 */
public interface DeskManager {
	
	public Integer saveDesks(final List<Desk> desks, final DeskCallback callback);
	
	public Integer getDesks(final DeskFilterTerms deskFilterTerms, final DeskSearchCallback callback);
	
	public void addDeskListener(final DeskListener l);
	public void clearDeskListeners();
	public void removeDeskListener(final DeskListener l);
	
	/**
	 * Takes desk IDs rather than Desk objects, with a single position type for the whole list.
	 */
	public Integer updateDesks(final List<Long> deskIds, final ClearingAccountPositionType type, final DeskCallback callback);
}
