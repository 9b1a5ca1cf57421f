/*
 * Mutable pair naming the property to sort on and the SortDirectionEnum direction to sort it in.
 */
package com.valrivik.api.util;

import com.valrivik.shared.enumtype.SortDirectionEnum;

/**
 * Used for sorting dataview
 * 
 *
 */
public interface SortOrder {

	public SortDirectionEnum getDirection();
	
	public void setDirection(SortDirectionEnum direction);
	public String getProperty();

	public void setProperty(String property);

}
