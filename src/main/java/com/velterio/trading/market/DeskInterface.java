/*
 * Desk with an id and a name; CACHE_NAME names the desk cache.
 */
package com.velterio.trading.market;

public interface DeskInterface {
	String CACHE_NAME = "DESK";
	Integer getId();
	void setId(Integer id);
	String getName();
	void setName(String name);
}
