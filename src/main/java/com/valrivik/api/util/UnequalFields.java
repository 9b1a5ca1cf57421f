/*
 * Collection of UnequalField entries, added one at a time and looked up by field name.
 */
package com.valrivik.api.util;

import java.util.List;

public interface UnequalFields
{
	public List getFields();
	public Object getBaseValue(String field);
	public Object getOtherValue(String field);
	public UnequalField get(String field);
	public void addUnequalField(UnequalField unequalField);
	
}
