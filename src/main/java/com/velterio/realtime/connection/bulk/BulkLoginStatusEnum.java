/*
 * Enum-like class with three fixed instances, Success, Fail and LoggedOut, each holding its status
 * string and returning it from toString. valueOf maps a status string back to its instance.
 * Because valueOf is an instance method, it must be called on an existing constant.
 */
package com.velterio.realtime.connection.bulk;

public class BulkLoginStatusEnum
{
	private static String SUCCESS   = "SUCCESS";
	private static String FAIL      = "FAIL"   ;
	private static String LOGGEDOUT = "LOGGEDOUT";
	
    private String value;

	private BulkLoginStatusEnum(String value)
	{
		this.value = value;
	}

	public String toString()
	{
		return value;
	}
	
	public BulkLoginStatusEnum valueOf(String name)
	{
		if (SUCCESS.equals(name))
			return Success;
		if (FAIL.equals(name))
			return Fail;
		if (LOGGEDOUT.equals(name))
			return LoggedOut;
		
		// Any string other than the three statuses is rejected, including null.
		throw new IllegalArgumentException("No value found for: "+name);
	}

	/**
	 * These are declared after the string fields because static initializers run in textual order;
	 * declared earlier, each constant would get a null value.
	 */
	public final static BulkLoginStatusEnum Success = new BulkLoginStatusEnum(SUCCESS);
	public final static BulkLoginStatusEnum Fail    = new BulkLoginStatusEnum(FAIL   );
	public final static BulkLoginStatusEnum LoggedOut = new BulkLoginStatusEnum(LOGGEDOUT);
}
