package com.velterio.util;

import com.velterio.system.EnvironmentType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Helper class is a collection of static utility methods.
 */
public class Helper
{
	private static final Logger log = LoggerFactory.getLogger(Helper.class);

	/**
	 * This property is used to specify ip address for sending/receiving multicast in development environment.
	 */
	public static final String CX_JGROUPS_MCAST_ADDR = "jgroups.udp.cx_mcast_addr";

	// Constants
	public static final String CX_APP_ID = "cxApp.id";
	public static final String DATE_FORMAT = "d MMM yyyy";
	public static final String MDY_DATE_FORMAT = "MMM d, yyyy";
	public static final String MD_DATE_FORMAT = "MMM-dd";
	public static final String DMY_DATE_FORMAT1 = "dd-MMM-yy";
	public static final String DMY_DATE_FORMAT2 = "dd-MMM-yyyy";
	public static final String MDY_DATE_FORMAT2 = "MMM-dd-yy";
	public static final String MDY_DATE_FORMAT3 = "MM-dd-yy";
	public static final String MDY_DATE_FORMAT4 = "MM-dd-yyyy";
	public static final String DATE_LONG_FORMAT = "dd MMMM yyyy";
	public static final String DATETIME_LONG_FORMAT = "d MMM yy h:mm a";
	public static final String TIME_FORMAT = "hh:mma";
	public static final String DATETIME_SUPER_LONG_FORMAT = "d MMM yyyy h:mm:ss a";
	public static final String DATE_EURO_STANDARD = "dd/MM/yyyy";
	public static final String POSTEDTERMDATE_FORMAT = "dd-MMM-yy";
	public static final String NUMERIC_FORMAT = "0.##";

	public static final String FIXEDRATE_SHORT = "#.###";
	public static final String EXCHANGERATE_FULL = "#.########";
	public static final String FEE_FORMAT = "###,###,###,###";
	public static final String CURRENCY_FORMAT = "###,###,###,##0.##";
	public static final String DELIMITER_PIPE = "|";
	public static final String DELIMITER_UNDERSCORE = "_";
	public static final String DELIMITER_COLON = ":";
	public static final String NULL_STRING = "@#$null$#@";
	/**
	 * Sentinels for null where a value is required; each is an extreme value of its type, and the
	 * timestamp is the epoch instant 0.
	 */
	public static final Integer NULL_INTEGER = new Integer (java.lang.Integer.MAX_VALUE);
	public static final Long NULL_LONG = new Long (java.lang.Long.MAX_VALUE);
	public static final Float NULL_FLOAT = new Float (java.lang.Float.NEGATIVE_INFINITY);
	public static final Double NULL_DOUBLE = new Double (java.lang.Double.NEGATIVE_INFINITY);
	public static final Timestamp NULL_TIMESTAMP = new Timestamp (0);

	// Static Member Variables
	private static DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getInstance ();
	private static SimpleDateFormat dateFormat = (SimpleDateFormat) DateFormat.getDateTimeInstance ();


	private static Object runningOnServerMark;

	public static void setRunningOnServer ()
	{
		// Being a server is recorded as a non-null marker; nothing shown ever clears it.
		runningOnServerMark = new Object ();
		if (EnvironmentType.isEnv(EnvironmentType.DEV))
		{
			String addr = System.getProperty(CX_JGROUPS_MCAST_ADDR);
			if (addr == null)
			{
				try
				{
					byte[] address = InetAddress.getLocalHost().getAddress();
					int port = address[3] & 0xff;
					addr = "239.254.2." + port;
					log.info("Set " + CX_JGROUPS_MCAST_ADDR + " to " +addr);
					System.setProperty(CX_JGROUPS_MCAST_ADDR, addr);
				}
				catch (UnknownHostException e)
				{
					log.error("Error", e);
				}
			}
			log.info("Env " + CX_JGROUPS_MCAST_ADDR + " is " + addr);
		}
		// These properties take effect only if set before those libraries read them, so this runs
		// as part of marking the process as a server.
		System.setProperty("net.sf.ehcache.skipUpdateCheck", "true");
		System.setProperty("org.terracotta.quartz.skipUpdateCheck", "true");
		System.setProperty("org.jboss.logging.provider", "slf4j");
	}

	public static boolean runningOnServer ()
	{
		return runningOnServerMark != null;
	}

	public static boolean runningOnClient ()
	{
		// A process flagged as client and server reports true here even after setRunningOnServer.
		return clientAndServer || (runningOnServerMark == null);
	}

	private static boolean clientAndServer = false;

	public static boolean isClientAndServer ()
	{
		return clientAndServer;
	}

	public static void setClientAndServer (boolean b)
	{
		clientAndServer = b;
	}

	private static Boolean runningInWebStart = null;

	public static boolean runningInWebStart ()
	{
		if (runningInWebStart == null)
		{
			// FALSE is cached before the lookup, so any failure leaves the answer false and the
			// lookup is never retried.
			runningInWebStart = Boolean.FALSE;
			try
			{
				// Reflection keeps javax.jnlp out of the compile-time dependencies; without Web
				// Start the class is absent and the catch leaves FALSE.
				Class serviceManagerClass = Class.forName ("javax.jnlp.ServiceManager");
				Method lookupMethod = serviceManagerClass.getMethod ("lookup", new Class[]{String.class});
				Object basicService = lookupMethod.invoke (null, new Object[]{"javax.jnlp.BasicService"});
				if (basicService != null)
				{
					runningInWebStart = Boolean.TRUE;
				}
			} catch (Exception ignore)
			{
			}
		}
		return runningInWebStart;
	}

	private static boolean hasCheckedJDK15 = false;
	private static boolean isJDK15orHigher = false;
	private static boolean hasCheckedJDK16 = false;
	private static boolean isJDK16orHigher = false;

	public static boolean isJDK15orHigher ()
	{
		if (!hasCheckedJDK15)
		{
			hasCheckedJDK15 = true;
			isJDK15orHigher = Helper.isClassPresent (
				"java.lang.StringBuilder");
		}

		return isJDK15orHigher;
	}

	public static boolean isJDK16orHigher ()
	{
		if (!hasCheckedJDK16)
		{
			hasCheckedJDK16 = true;
			isJDK16orHigher = Helper.isClassPresent ("javax.lang.model.element.UnknownElementException");
		}

		return isJDK16orHigher;
	}

	public static boolean isClassPresent (String className)
	{
		try
		{
			Class.forName(className);
		} catch (ClassNotFoundException e)
		{
			return false;
		}
		return true;
	}

	/**
	 * Converts an Enumeration to a List so that it may be iterated over
	 * with a for loop.
	 *
	 * @param enumeration an Enumeration.
	 * @return a list containing all the elements from an Enumeration. If the
	 *         enumeration had no elements then this method will return an empty list.
	 * @throws NullPointerException if enumeration is <CODE>null</CODE>
	 */
	public static List toList (Enumeration enumeration)
	{
		// Use an ArrayList because we don't need the List to be
		// synchronized. Use no args constructor because in most cases
		// the number of elements in the Enumeration will be small.
		ArrayList list = new ArrayList ();

		while (enumeration.hasMoreElements ())
		{
			list.add (enumeration.nextElement ());
		}

		return list;
	}

	/*
	* This method is used by the formatted column classes to format
	* values for display.
	*/
	public static String format (Object ob, String pattern)
	{
		Format format = null;
		Object obToFormat = ob;

		if (ob != null)
		{
			// Only these four boxed types use the number pattern; BigDecimal, Short and other
			// types fall through to toString, and null returns null.
			if ((ob instanceof Integer) || (ob instanceof Long) || (ob instanceof Float) || (ob instanceof Double))
			{
				DecimalFormat patternFormat = (DecimalFormat) numberFormat.clone ();
				patternFormat.applyPattern (pattern);
				format = patternFormat;
			} else if (ob instanceof Date)
			{
				return formatDate((Date)ob, pattern);
			} else if (ob instanceof Calendar)
			{
				return formatDate(((Calendar)ob).getTime(), pattern);
			}

			if (format != null)
			{
				return format.format (obToFormat);
			} else
			{
				return ob.toString ();
			}

		}

		return null;
	}

	public static String formatDate(Date date, String datePattern)
	{
		// Locale.US keeps month names such as MMM in English whatever the default locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.US);
		return dateFormat.format(date);
	}

	public static String formatFixedWidth (Object o, int width, boolean leftJustify)
	{
		return formatFixedWidth (o, width, leftJustify, " ", true);
	}

	public static String formatFixedWidth (Object o, int width, boolean leftJustify, boolean trim)
	{
		return formatFixedWidth (o, width, leftJustify, " ", trim);
	}

	public static String formatFixedWidth (Object o, int width, boolean leftJustify, String space)
	{
		return formatFixedWidth (o, width, leftJustify, space, true);
	}

	public static String formatFixedWidth (Object o, int width, boolean leftJustify, String space, boolean trim)
	{
		String s = null;
		if (o != null)
		{
			s = o.toString ();
		} else
		{
			// A null object is replaced by the pad string itself before padding, e.g. width 3
			// gives three pads.
			s = space;
		}

		if (s.length () == width)
		{
			return s;
		} else if (s.length () > width)
		{
			// With trim false a value longer than width is returned whole, so columns can
			// overflow.
			if (trim)
			{
				return s.substring (0, width);
			} else
			{
				return s;
			}
		} else
		{
			StringBuffer spaces = new StringBuffer ();
			for (int i = 0;
			     i < (width - s.length ());
			     i++)
			{
				// The pad string is repeated once per missing character, so a multi-character pad
				// makes the result longer than width.
				spaces.append (space);
			}

			if (leftJustify)
			{
				return s + spaces;
			} else
			{
				return spaces + s;
			}

		}
	}

	public static String formatFixedWidth (Object o, int width)
	{
		return formatFixedWidth (o, width, true, " ", true);
	}

	public static String formatFixedWidthNoTrim (Object o, int width)
	{
		return formatFixedWidth (o, width, true, " ", false);
	}


	public static String formatFixedWidthAlignRight (Object o, int width)
	{
		return formatFixedWidth (o, width, false, " ", true);
	}

	public static String formatFixedWidthAlignRightNoTrim (Object o, int width)
	{
		return formatFixedWidth (o, width, false, " ", false);
	}

	public static String join (Object[] o, String delimiter)
	{
		StringBuffer s = new StringBuffer ();
		if (o != null)
		{
			for (int i = 0; i < o.length; i++)
			{
				// Null elements are written as "null"; a null array gives "", while the List
				// overload returns null for a null list.
				s.append (o[i]);
				if (i == (o.length - 1))
				{
				} else
				{
					s.append (delimiter);
				}
			}
		}
		return s.toString ();
	}


	public static List generateSetList (List fields, List values)
	{
		ArrayList list = new ArrayList (fields.size ());
		for (int i = 0; i < fields.size (); i++)
		{
			list.add (fields.get (i) + "=" + values.get (i));
		}
		return list;
	}


	public static String join (List v, String delimiter)
	{
		if (v == null)
		{
			return null;
		}
		return join (v.toArray (), delimiter);
	}

	public static String joinSQL (Object[] o, String delimiter)
	{
		StringBuffer s = new StringBuffer ();
		if (o != null)
		{
			for (int i = 0; i < o.length; i++)
			{
				// Every element must be a String; each is quoted with its single quotes doubled,
				// e.g. O'Neil becomes 'O''Neil', and a null element becomes ''.
				s.append ("'").append (insertDBEscapeCharacters ((String) o[i])).append ("'");
				if (i == (o.length - 1))
				{
				} else
				{
					s.append (delimiter);
				}
			}
		}
		return s.toString ();
	}

	public static String joinSQL (List v, String delimiter)
	{
		return joinSQL (v.toArray (), delimiter);
	}

	public static Vector split (String s, String delimiter)
	{
		Vector v = new Vector ();
		if ((s != null) && (delimiter != null))
		{
			// Each character of delimiter separates tokens on its own and empty tokens are
			// skipped, e.g. "a,,b" with "," gives [a, b].
			StringTokenizer st = new StringTokenizer (s, delimiter);
			if (st == null)
			{ // this should not occur, but ensure anyway.
				v.add (s);
			} else
			{
				while (st.hasMoreTokens ())
				{
					v.add (st.nextToken ());
				}
			}
		}
		return v;
	}


	public static String replaceString (String str, String s1, String s2)
	{
		int start = 0, index;
		StringBuffer result = new StringBuffer ();
		while ((index = str.indexOf (s1, start)) >= 0)
		{
			result.append (str.substring (start, index)).append (s2);
			start = index + s1.length ();
		}
		result.append (str.substring (start));
		return result.toString ();
	}

	public static String trimDelimiter (String str, String del)
	{
		int start = 0, index = 0;
		String result = new String (str);

		StringBuffer tmp;

		// look for preceeding delimiter with space in between
		while ((index = result.indexOf (del + " " + del, start)) >= 0)
		{
			tmp = new StringBuffer (result);
			// Removes the space in "del del", e.g. with "|" the text "a| |b" becomes "a||b".
			tmp.deleteCharAt (index + 1);
			result = tmp.toString ();
		}

		while ((index = result.indexOf ((del + del), start)) >= 0)
		{
			tmp = new StringBuffer (result);
			// Removes the second of two adjacent delimiters, so "a||b" becomes "a|b"; the loop
			// repeats until no pair is left.
			tmp.deleteCharAt (index + 1);
			result = tmp.toString ();
		}
		return result;
	}

	public static void swap (List list, int indexOne, int indexTwo)
	{
		Object temp = list.get (indexOne);
		list.set (indexOne, list.get (indexTwo));
		list.set (indexTwo, temp);
	}

	/**
	 * Converts normal text to HTML by replacing spaces with non-breaking spaces.
	 */
	public static String toHTML (String s)
	{
		// replace spaces with non-breaking spaces
		s = replaceString (s, " ", "&nbsp;");

		return s;
	}

	public static boolean isInteger (String s)
	{
		try
		{
			Integer.parseInt (s);
			return true;
		} catch (NumberFormatException e)
		{
			return false;
		}
	}

	public static boolean isDouble (String s)
	{
		try
		{
			// A null string throws NullPointerException here rather than returning false; "NaN"
			// parses, but then fails every range check below.
			Double.parseDouble (s);
			return true;
		} catch (NumberFormatException e)
		{
			return false;
		}
	}

	public static boolean isEmpty (Object s)
	{
		// Any object whose toString is empty counts as empty.
		return (s == null) || (s.toString ().equals (""));
	}

	public static boolean isRate (String s)
	{
		boolean isRate = false;
		if (Helper.isDouble (s))
		{
			Double d = new Double (s);
			// Both limits are exclusive, so -100000 and 100000 are rejected.
			isRate = ((d > -100000.0) && (d < 100000.0));
		}
		return isRate;
	}

	public static boolean isPositiveRate (String s)
	{
		if (!Helper.isDouble (s))
		{
			return false;
		} else
		{
			Double d = new Double (s);
			// Zero is rejected as well as negative values.
			return (d > 0) && (d < 100000.0);
		}
	}

	public static boolean isAmount (String s)
	{
		if (!Helper.isDouble (s))
		{
			return false;
		} else
		{
			Double d = new Double (s);
			return (d > -100000.0) && (d < 100000.0);
		}
	}

	public static String replaceNullWithBlank (Object obj)
	{
		// A null value becomes a non-breaking space so an HTML cell still renders.
		String str = "&nbsp;";
		if (obj != null)
		{
			str = obj.toString ();
		}
		return str;
	}

	public static String toQueryString (Hashtable params)
	{
		StringBuffer queryString = new StringBuffer ();
		if (params != null)
		{
			Enumeration enumeration = params.keys ();
			if (enumeration.hasMoreElements ())
			{
				// Pairs follow Hashtable enumeration order, not insertion order; keys must be
				// Strings, and an empty table gives "".
				queryString.append ("?");
				while (enumeration.hasMoreElements ())
				{
					String key = (String) enumeration.nextElement ();
					queryString.append (urlEncode (key));
					queryString.append ("=");
					queryString.append (urlEncode (params.get (key)));
					if (enumeration.hasMoreElements ())
					{
						queryString.append ("&");
					}
				}
			}
		}
		return queryString.toString ();
	}

	private static String urlEncode (Object value)
	{
		try
		{
			return URLEncoder.encode (String.valueOf (value), "UTF-8");
		} catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException (e);
		}
	}

	public static String insertDBEscapeCharacters (String s)
	{
		if (s == null)
		{
			return "";
		}
		// double every single quote so none is lost
		return replaceString (s, "'", "''");
	}

	public static Date parseDate (String date, String dateFormat)
	{
		SimpleDateFormat formatter = new SimpleDateFormat (dateFormat, Locale.US);
		// Non-lenient parsing rejects out-of-range fields such as day 32; on failure this returns
		// null instead of throwing.
		formatter.setLenient (false);
		ParsePosition pos = new ParsePosition (0);
		// Text after a successful match is ignored, since ParsePosition parsing does not require
		// the whole string to be used.
		return formatter.parse (date, pos);
	}

	public static int compare (Comparable o1, Comparable o2)
	{
		if ((o1 != null) && (o2 != null))
		{
			return o1.compareTo (o2);
		} else if (o1 != null)
		{
			// A null sorts before any non-null value.
			return 1;
		} else if (o2 != null)
		{
			return -1;
		} else
		{
			return 0;
		}

	}

	public static int compare (Boolean o1, Boolean o2)
	{
		if ((o1 != null) && (o2 != null))
		{
			if (o1.equals (o2))
			{
				return 0;
			}
			// TRUE sorts before FALSE, and any non-null value sorts before null, the reverse of
			// the Comparable overload.
			if (o1.booleanValue ())
			{
				return -1;
			}
			return 1;
		} else if (o1 != null)
		{
			return -1;
		} else if (o2 != null)
		{
			return 1;
		} else
		{
			return 0;
		}
	}

	public static Date truncateDate (Date date)
	{
		return truncateDate (date, 0);
	}

	public static Date truncateDate (Date date, int days)
	{
		GregorianCalendar ca = new GregorianCalendar ();
		ca.setTime (date);
		// Clears the time in the default time zone before adding days, so the result is local
		// midnight that many days away.
		ca.set (Calendar.HOUR_OF_DAY, 0);
		ca.set (Calendar.MINUTE, 0);
		ca.set (Calendar.SECOND, 0);
		ca.set (Calendar.MILLISECOND, 0);
		ca.add (Calendar.DAY_OF_YEAR, days);
		return ca.getTime ();

	}

	public static Date getLastBusinessDate (Date date)
	{
		BusinessCalendar bc = new BusinessCalendar ();
		bc.setTime (date);

		// Before 18:00 the current day is skipped first; then it steps back until isBusinessDay
		// accepts the day, keeping the time of day.
		if (bc.get (Calendar.HOUR_OF_DAY) < 18)
		{
			bc.add (Calendar.DATE, -1);
		}

		while (!bc.isBusinessDay ())
		{
			bc.add (Calendar.DATE, -1);
		}
		return bc.getTime ();
	}

	public static void addAll (List destination, Collection source)
	{
		//we ignore null or emply collection
		if ((source == null) || (source.size () == 0))
		{
			return;
		}
		// we auto-create only vector as list because it is thread safe
		if (destination == null)
		{
			destination = new Vector (5);
		}
		destination.addAll (source);
	}

	public static String getSubNetClassC (String clientIP)
	{
		if (clientIP == null)
		{
			return clientIP;
		}
		int dot = 0;
		int i = 0;
		boolean doLoop = true;
		while (doLoop)
		{
			// Searching from dot + 1 finds successive dots; the loop ends at the third dot or when
			// none is left.
			dot = clientIP.indexOf (".", dot + 1);
			if ((dot == -1) || (++i == 3))
			{
				doLoop = false;
			}
		}
		String allsubnet;
		if (dot == -1)
		{
			allsubnet = clientIP;
		} else
		{
			allsubnet = clientIP.substring (0, dot + 1);
		}
		return allsubnet;
	}

	public static void printTrace (Exception print)
	{
		print.printStackTrace ();
		log.error("Error", print);
	}

	/**
	 * Print the stack trace of the current location sans extra information.
	 */
	public static void printTersifiedStackTrace ()
	{
		printTersifiedStackTrace ("");
	}

	/**
	 * Print the stack trace of the current location sans extra information.
	 *
	 * @param prefix a prefix to out put before the trace.
	 */
	public static void printTersifiedStackTrace (String prefix)
	{
		StackTraceElement[] stackTraceElements = new Exception ().getStackTrace ();

		//prune first item out
		List allButFirst = new LinkedList ();
		// Index 0 is this method's own frame, so it is skipped before the trace is tersified.
		for (int i = 1; i < stackTraceElements.length; i++)
		{
			allButFirst.add (stackTraceElements[i]);
		}

		//convert list to array
		stackTraceElements = new StackTraceElement[allButFirst.size ()];
		int index = 0;
		for (Iterator iterator = allButFirst.iterator (); iterator.hasNext ();)
		{
			stackTraceElements[index++] = (StackTraceElement) iterator.next ();

		}

		//print trace to standard output
		System.out.println (prefix + getTersifiedStackTrace (stackTraceElements, true, true));
	}

	/**
	 * Output the tersified trace of an exception.
	 *
	 * @param e an exception that occured.
	 */
	public static void printTersifiedStackTrace (Exception e)
	{
		System.out.println (getTersifiedStackTrace (e));
	}

	/**
	 * Return the single line stack trace of the given exception sans extra information.
	 */
	public static String getTersifiedStackTrace (Exception e)
	{
		return getTersifiedStackTrace (e.getStackTrace (), true, true);
	}

	/**
	 * Return the tersified trace of an exception.
	 *
	 * @param e             an exception that occured.
	 * @param onSingleLine  if <CODE>true</CODE> one line, else separate multiple lines.
	 */
	public static String getTersifiedStackTrace (Exception e, boolean onSingleLine)
	{
		return getTersifiedStackTrace (e.getStackTrace (), onSingleLine, true);
	}

	/**
	 * Return the tersified trace of an exception.
	 *
	 * @param e             an exception that occured.
	 * @param onSingleLine  if <CODE>true</CODE> tersify all trace to one logical line.
	 * @param includeOnlyCOM if <CODE>true</CODE> include only classes whose names start with "com".
	 */
	public static String getTersifiedStackTrace (Exception e, boolean onSingleLine, boolean includeOnlyCOM)
	{
		return getTersifiedStackTrace (e.getStackTrace (), onSingleLine, includeOnlyCOM);
	}

	/**
	 * @param stackTraceElements the original stack trace
	 * @param onSingleLine       if <CODE>true</CODE> tersify the trace to one logical line
	 * @param includeOnlyCOM     if <CODE>true</CODE> include only classes whose names start with "com"
	 * @return String            String containing a simplified and pretty printed version of the stack trace.
	 */
	public static String getTersifiedStackTrace (StackTraceElement[] stackTraceElements, boolean onSingleLine, boolean includeOnlyCOM)
	{
		if (includeOnlyCOM) //prune out all classes not starting with "com"
		{
			List onlyCOM = new LinkedList ();
			for (int i = 0; i < stackTraceElements.length; i++)
			{
				StackTraceElement stackTraceElement = stackTraceElements[i];
				// Keeps only frames whose class name starts with "com", so library and JDK frames
				// drop out.
				if (stackTraceElement.getClassName ().startsWith ("com"))
				{
					onlyCOM.add (stackTraceElement);
				}
			}

			//convert list to array
			stackTraceElements = new StackTraceElement[onlyCOM.size ()];
			int index = 0;
			for (Iterator iterator = onlyCOM.iterator (); iterator.hasNext ();)
			{
				stackTraceElements[index++] = (StackTraceElement) iterator.next ();

			}
		}

		StringBuffer tersifedStackTrace = new StringBuffer ();
		String indent = "";

		for (int i = 0; i < stackTraceElements.length; i++)
		{
			StackTraceElement stackTraceElement = stackTraceElements[i];
			String className = stackTraceElement.getClassName ();
			// The package is removed, e.g. "com.velterio.util.Helper" becomes "Helper"; nested
			// classes keep their "$" part.
			className = className.substring (className.lastIndexOf ('.') + 1);
			tersifedStackTrace.append (className);

			tersifedStackTrace.append (".").append (stackTraceElement.getMethodName ()).append ("(");
			tersifedStackTrace.append (stackTraceElement.getLineNumber ()).append (")");

			if (i < stackTraceElements.length - 1)
			{
				if (onSingleLine)
				{
					// Single-line output reads like "Helper.format(236)->Foo.bar(12)"; multi-line
					// output indents each frame two spaces deeper than the one before.
					tersifedStackTrace.append ("->");
				} else
				{
					indent += "  ";
					tersifedStackTrace.append ("\n").append (indent);
				}
			}
		}

		return tersifedStackTrace.toString ();
	}

	public static boolean isPowerOfTwo (int length)
	{
		String lengthString = Integer.toBinaryString (length);
		// Exactly one 1 bit means a power of two, but 1 itself is reported as false.
		return (length != 1) && (lengthString.indexOf ("1") != -1) &&
			(lengthString.lastIndexOf ("1") == lengthString.indexOf ("1"));
	}

	public static boolean isTodayMonday ()
	{
		return new GregorianCalendar ().get (Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
	}

	public static boolean isMonday (Date d)
	{
		GregorianCalendar      gc = new GregorianCalendar();
		gc.setTimeInMillis(d.getTime());
		return gc.get (Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
	}

	public static boolean isSunday (Date d)
	{
		GregorianCalendar      gc = new GregorianCalendar();
		gc.setTimeInMillis(d.getTime());
		return gc.get (Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
	}

	public static boolean isSaturday (Date d)
	{
		GregorianCalendar      gc = new GregorianCalendar();
		gc.setTimeInMillis(d.getTime());
		return gc.get (Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
	}

	public static boolean isToday (Date date)
	{
		Date today = new Date ();
		return truncateDate (date).equals (truncateDate (today));
	}

	public static Double roundDouble (double beforeRounding, int precision)
	{
		return roundDouble (beforeRounding, precision, BigDecimal.ROUND_HALF_UP);
	}

	public static Double roundDouble (double beforeRounding, int precision, int roundingMode)
	{
		// Double.toString gives the shortest decimal that reads back as the same double, so 2.675
		// rounds HALF_UP to 2.68; new BigDecimal(2.675) would hold the binary value 2.67499... and
		// round to 2.67.
		BigDecimal b = new BigDecimal (Double.toString (beforeRounding));
		return new Double (b.setScale (precision, roundingMode).doubleValue ());
	}

	public static Double roundToEigth (double beforeRounding)
	{
		return new Double (roundTo (beforeRounding, 0.125));
	}

	public static Double roundToQuarter (double beforeRounding)
	{
		return new Double (roundTo (beforeRounding, 0.25));
	}

	/**
	 * Round number to the nearest fraction. Example: if roundToNumber = 0.25, original number = 3.4,
	 * then method will return may be 3.5.
	 *
	 * @param originalNumber original number to round
	 * @param roundToNumber closest fraction
	 * @return rounded number
	 */
	public static double roundTo (double originalNumber, double roundToNumber)
	{
		return roundTo(originalNumber, roundToNumber, BigDecimal.ROUND_HALF_UP);
	}

	public static double roundTo (double originalNumber, double roundToNumber, int roundingMode)
	{
		// Unlike roundDouble, this takes the exact binary value of the double, so a value that
		// prints as a tie may fall just below or above it.
		BigDecimal bdOriginalNumber = new BigDecimal(originalNumber);
		BigDecimal bdRoundedNumber;
		BigDecimal bdRoundToNumber = new BigDecimal(roundToNumber);

		if (roundToNumber >= 1.0)
		{
			// For steps of 1 or more the number is divided by the step and rounded to a whole
			// multiple, e.g. 17 with step 5 gives 3.4, rounded to 3, then 3 * 5 = 15.
			BigDecimal bdFactor = bdOriginalNumber.divide(bdRoundToNumber, 0, roundingMode);
			bdRoundedNumber = bdRoundToNumber.multiply(bdFactor);
		} else
		{
			//We want the whole number of steps, obtained from originalNumber/roundToNumber
			// The step is taken from its decimal text, e.g. 0.25 or 0.3, and the number is divided
			// by it and rounded to a whole number of steps.
			BigDecimal bdStep = new BigDecimal(Double.toString(roundToNumber));
			BigDecimal bdFactor = bdOriginalNumber.divide(bdStep, 0, roundingMode);
			//Now multiply by the step (3.4 / 0.25 = 13.6, rounded to 14, and 14 * 0.25 = 3.5) and return
			bdRoundedNumber = bdStep.multiply(bdFactor);
		}

		return bdRoundedNumber.doubleValue();
	}

	public static Double roundToTenth (double beforeRounding)
	{
		// Despite the name this keeps two decimal places, e.g. 1.005 becomes 1.01.
		BigDecimal b = new BigDecimal (Double.toString (beforeRounding));
		BigDecimal rounded = b.setScale (2, BigDecimal.ROUND_HALF_UP);
		return new Double (rounded.doubleValue ());
	}

	/**
	 * Find all combinations to pick N elements from a pool of X elements. This method assumes that all
	 * elements in the remaining pool are distinct. For example (duplication is avoided):
	 * pick 1 from 4 --> {0}, {1}, {2}, {3}
	 * pick 2 from 4 --> {0, 1}, {0, 2}, {0, 3}, {1, 2}, {1, 3}, {2, 3}
	 * pick 3 from 4 --> {0, 1, 2}, {0, 1, 3}, {0, 2, 3}, {1, 2, 3}
	 */
	public static List getAllCombinations (int poolSize)
	{
		List result = new ArrayList ();
		// Picks every size from 1 to poolSize, so the result holds 2^poolSize - 1 lists; poolSize
		// 0 yields an empty list.
		for (int i = 0; i < poolSize; i++)
		{
			result.addAll (getCombinations (poolSize, i + 1, 0));
		}
		return result;
	}

	/**
	 * Similar to getAllCombinations. However, this method gets the combinations of itemCount. startingElement
	 * specifies the starting element from pool. Note: for duplicate prevention, the ordering of results'
	 * values within each sub-list should be from large to small.
	 */
	public static List getCombinations (int poolSize, int itemCount, int startingElement)
	{
		List result = new ArrayList ();
		// Too few elements left to fill itemCount slots yields an empty list, which ends the
		// recursion.
		if ((poolSize - startingElement) >= itemCount)
		{
			//very last iteration, take as many remaining items as needed
			//bottom out
			if (itemCount == 1)
			{
				for (int i = startingElement; i < poolSize; i++)
				{
					List singleCombination = new ArrayList ();
					singleCombination.add (new Integer (i));
					result.add (singleCombination);
				}
			} else
			{
				for (int k = startingElement; k < poolSize; k++)
				{
					Integer item = new Integer (k);
					// Recursion fills the remaining itemCount - 1 slots from elements after k
					// only, so no element repeats and no combination appears twice.
					List resultFromK = getCombinations (poolSize, itemCount - 1, k + 1);
					for (int i = 0; i < resultFromK.size (); i++)
					{
						List combination = (List) resultFromK.get (i);
						// The current item goes after the deeper picks, so each combination lists
						// its elements from large to small, e.g. [1, 0], [2, 0], [3, 0] for pick 2
						// from 4 with k = 0.
						combination.add (item); //each combination gets this item appended
					}
					if (resultFromK.size () > 0)
					{
						result.addAll (resultFromK);
					}
				}
			}
		}
		return result;
	}

	public static void sendEmailWithoutServerClassReference (String message)
	{
		// Does nothing on a client, and a failed send is only printed.
		if (Helper.runningOnServer ())
		{
			try
			{
				Exception ex = new Exception ();
				// Reflection lets this compile and run where the server email class is absent; the
				// new Exception carries the caller's stack to the sender.
				Class.forName ("com.velterio.email.server.MessageSender").getMethod ("sendCodeSupportEmail", new Class[]{String.class, Object.class})
					.invoke (null, new Object[]{message, ex});
			} catch (Exception e)
			{
				e.printStackTrace ();
			}
		}
	}


	/**
	 * Creates a file in CSV format from any bi-dimensional array.
	 */
	public static File createCSVFile (Object[][] data, String fileName)
	{
		StringBuffer csvBuffer = new StringBuffer ();

		//loop through rows
		for (int i = 0; i <= data.length - 1; i++)
		{
			//loop through columns
			for (int k = 0; k <= data[i].length - 1; k++)
			{
				// Each cell is wrapped in double quotes; a null cell is written as "null".
				csvBuffer.append ("\"" + replaceString (String.valueOf (data[i][k]), "\"", "\"\"") + "\"");

				//place a comma betwen columns
				if (k == data[i].length - 1)
				{
					csvBuffer.append ("\n");
				} else
				{
					csvBuffer.append (",");
				}
			}
		}

		//write to file
		try
		{
			File f = new File (fileName);
			FileOutputStream fos = new FileOutputStream (f);
			// getBytes uses the platform default charset; an existing file is overwritten, and any
			// failure returns null.
			try
			{
				fos.write (csvBuffer.toString ().getBytes ());
			} finally
			{
				fos.close ();
			}
			return f;
		} catch (Exception e)
		{
			e.printStackTrace ();
		}

		return null;
	}


	public static boolean isBetween (Number value, Number lowValue, Number highValue)
	{
		BigDecimal bdValue = (value != null ? new BigDecimal (value.toString ()) : null);
		BigDecimal bdLowValue = (lowValue != null ? new BigDecimal (lowValue.toString ()) : null);
		BigDecimal bdHighValue = (highValue != null ? new BigDecimal (highValue.toString ()) : null);
		if ((bdLowValue != null) && (bdHighValue != null))
		{
			// Both bounds are inclusive and a null bound leaves that side open; values go through
			// toString, so Integer 5 and Double 5.0 compare equal. value must be non-null when any
			// bound is given.
			return (bdValue.compareTo (bdLowValue) >= 0) && (bdValue.compareTo (bdHighValue) <= 0);
		} else if (bdLowValue != null)
		{
			return (bdValue.compareTo (bdLowValue) >= 0);
		} else if (bdHighValue != null)
		{
			return (bdValue.compareTo (bdHighValue) <= 0);
		}
		return true;
	}

	public static Date updateTime (Date currDate, int hr, int min, int sec, int ms, TimeZone tz)
	{
		GregorianCalendar cal = new GregorianCalendar (tz);
		cal.setTime (currDate);
		// The fields are set in tz, so the calendar date is the one seen in that zone, not
		// necessarily in the default zone.
		cal.set (Calendar.HOUR_OF_DAY, hr);
		cal.set (Calendar.MINUTE, min);
		cal.set (Calendar.SECOND, sec);
		cal.set (Calendar.MILLISECOND, ms);
		return cal.getTime ();
	}

	public static Date updateTime (Date currDate, int hr, int min, int sec, int ms)
	{
		return updateTime (currDate, hr, min, sec, ms, TimeZone.getDefault ());
	}

	public static int[] ParseTime (String strTime)
	{
		int[] timeArray = new int[]{0, 0};

		try
		{
			int indx = strTime.indexOf (':');
			if (indx >= 0)
			{
				Integer hr = Integer.parseInt (strTime.substring (0, indx));
				Integer min = Integer.parseInt (strTime.substring (indx + 1, strTime.length ()));
				// Both parts are parsed before either is stored, so "9:xx" still gives {0, 0}; no
				// range check is made, so "25:99" gives {25, 99}.
				timeArray[0] = hr;
				timeArray[1] = min;
			}
		} catch (Exception e)
		{
		}

		return timeArray;
	}

	/**
	 * Check if there are any useful data in the row
	 *
	 * @param row array of strings containing the row data
	 * @return <CODE>true</CODE> if there is no data ( all elements are empty strings
	 */
	public static boolean isBlankRow (Object[] row)
	{
		boolean isblank = true;

		for (int i = 0; i < row.length; i++)
		{
			// Cells must be Strings; whitespace-only cells count as blank, and an empty row is
			// blank.
			String cell = (String) row[i];
			if (cell != null)
			{
				cell = cell.trim ();
			}
			if (!Helper.isEmpty (cell))
			{
				isblank = false;
				break;
			}
		}

		return isblank;
	}

	public static int getScale (Double dbl)
	{
		int precision = 0;

		if (dbl != null)
		{
			// Up to 20 fraction digits are shown and trailing zeros dropped, so 1.25 gives 2 and
			// 3.0 gives 0.
			DecimalFormat formatter = new DecimalFormat ("#.####################", new DecimalFormatSymbols (Locale.US));
			String dblStr = formatter.format (dbl);
			int indx = dblStr.indexOf ('.');
			if (indx > -1)
			{
				int len = dblStr.length ();
				precision = len - (indx + 1);
			}
		}

		return precision;
	}


	/**
	 * Get number of days between two dates.
	 * If date1 is later than date2 then the method returns a negative number of days.
	 * @return number of days diff between two dates, or 0 if any of the arguments is null.
	 */
	public static int getDaysDiff (Date date1, Date date2)
	{
		int daysDiff = 0;
		boolean date1Earlier = true;

		if ((date1 != null) && (date2 != null))
		{
			BusinessCalendar earlierCal = new BusinessCalendar ();
			BusinessCalendar laterCal = new BusinessCalendar ();

			//is date1 earlier
			if (date1.before (date2))
			{
				earlierCal.setTime (date1);
				laterCal.setTime (date2);
			} else
			{
				//date2 is earlier
				date1Earlier = false;
				earlierCal.setTime (date2);
				laterCal.setTime (date1);
			}

			earlierCal.clearTime ();
			laterCal.clearTime ();

			// Steps one calendar day at a time after clearTime, so the loop runs once per day
			// between the dates.
			while (earlierCal.getTime ().before (laterCal.getTime ()))
			{
				daysDiff++;
				earlierCal.add (Calendar.DAY_OF_MONTH, 1);
			}

			if (!date1Earlier)
			{
				daysDiff = -daysDiff;
			}
		}

		return daysDiff;
	}

	/**
	 * returns inclusive number of days between two dates using Helper.getDaysDiff
	 */
	public static int getDayCount (Date date1, Date date2)
	{
		// Inclusive and order-free: the same day gives 1, and one day apart gives 2.
		return Math.abs (Helper.getDaysDiff (date1, date2)) + 1;
	}


	public static final String getHostNameShort ()
	{
		try
		{
			String hostName = InetAddress.getLocalHost ().getHostName ();
			if ((hostName != null))
			{
				int indexOf = hostName.indexOf (".");
				// The domain part is cut only when the first dot is past index 1, e.g. "host1.dc"
				// gives "host1".
				if (indexOf > 1)
				{
					hostName = hostName.substring (0, indexOf);
				}
			}
			return hostName;
		} catch (UnknownHostException e)
		{
			throw new RuntimeException (e);
		}
	}

	public static final String getCxAppId ()
	{
		// With the property unset, the property name itself is returned as the id.
		return System.getProperty (CX_APP_ID, CX_APP_ID);
	}


	public static void main (String[] args)
	{
		double orgNumber = 0.001;
		for (int i = 0; i < 10000; i++)
		{
			// Prints ROUND_UP rounding to 0.05 over an accumulating sum, which also drifts by
			// binary error as it grows.
			System.out.println (orgNumber + ", roundTo: " + Helper.roundTo (orgNumber, 0.05, BigDecimal.ROUND_UP));
			orgNumber+=0.001;
		}

	}
}
