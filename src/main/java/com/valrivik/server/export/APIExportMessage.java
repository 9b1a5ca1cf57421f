/*
 * Base export request that keeps three typed entries in the underlying AbstractMessage: filter
 * terms, a list of Integer ids and a column list, each under its own string key. Subclasses add
 * their own keys, and the getters cast messageable entries to the expected type.
 */
package com.valrivik.server.export;

import com.velterio.message.AbstractMessage;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.server.export.util.TzeroColumnList;

import java.util.Collection;
import java.util.List;

public class APIExportMessage extends AbstractMessage
{
	public final String FILTERTERMS = "FILTERTERMS";
	public final String IDLIST = "IDLIST";
	public final String TZCOLUMNLIST = "TZCOLUMNLIST";

	public FilterTerms getFilterTerms() {
		return (FilterTerms) getMessageable(FILTERTERMS);
	}

	public void setFilterTerms(FilterTerms terms) {
		setMessageable(FILTERTERMS, terms);
	}

	public Collection getIDList() {
		return getObjectList(IDLIST, Integer.class);
	}

	public void setIDList(List idList)
	{
		setObjectList(IDLIST, idList);
	}
	
	public TzeroColumnList getTzColumnList() {
		return (TzeroColumnList) getMessageable(TZCOLUMNLIST);
	}
	
	public void setTzColumnList(TzeroColumnList tzColumnList) {
		setMessageable(TZCOLUMNLIST, tzColumnList);
	}
}
