/*
 * Converts dates to and from MM/dd/yyyy strings, writing a NULL_DATE marker for null and mapping
 * that marker back to null.
 */
package com.valrivik.api.java.terms;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HelperDateConverter{

	private static final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	
	private static final String NULL_DATE =  "NULL_DATE" ; 

	/**
	 * Synchronized because the shared SimpleDateFormat is not thread-safe.
	 */
	public static final synchronized  String convert(Date date){
		if(date == null) {
			return NULL_DATE;
		}
		return sdf.format(date);
	}
	
	public static final synchronized  Date convert(String s){
		if(s==null) return null;
		if(s.equals(NULL_DATE)) return null;
		Date d = null;
		try {
			d = sdf.parse(s);
		} catch (ParseException e) {
			d=null;
		}
		return d;
	}

}
