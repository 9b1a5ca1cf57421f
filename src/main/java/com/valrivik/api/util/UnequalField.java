/*
 * One differing field: its name, plus the base value and the other value it was compared with.
 */
package com.valrivik.api.util;

public interface UnequalField
{
	public String getField();
	public Object getBaseValue();
	public Object getOtherValue();
	
	public void setField(String field);
	public void setBaseValue(Object value);
	public void setOtherValue(Object value);
}
