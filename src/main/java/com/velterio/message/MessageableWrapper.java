/*
 * Wraps one arbitrary value so it can travel as a Messageable. toMessageAdapter writes the value's
 * class name under _MWC and the value itself under _MWO. populate reads _MWC back to choose which
 * typed getter rebuilds the value. Lists and Serializable objects are recorded under the interface
 * name rather than their own class, and labeled enums add an ISLABELEDENUM flag so the reader
 * knows to resolve their class. The static wrap and unwrap helpers let callers such as
 * TabularDataMessageable box and unbox cell values.
 */
package com.velterio.message;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.core.enums.LabeledEnum;

public class MessageableWrapper implements Messageable {

	private static final String MWCLASS = "_MWC";
	private static final String MWOBJECT = "_MWO";
	private static final String NULL = "NULL";
	private static final String ISLABELEDENUM = "ISLABELEDENUM";
	Object o = null;

	public MessageableWrapper() {
	}

	public MessageableWrapper(Object o) {
		this.setObject(o);
	}

	public void toMessageAdapter(MessageableWriter ma) {
		if (o == null) {
			// A null value is written as the NULL marker with no _MWO entry; populate returns
			// early on it and leaves the held object as it was.
			ma.setString(MWCLASS, NULL);
			return;
		}
		ma.setString(MWCLASS, o.getClass().getName());
		if (o instanceof Boolean) {
			ma.setBoolean(MWOBJECT, (Boolean) o);
		} else if (o instanceof Date) {
			ma.setDate(MWOBJECT, (Date) o);
		} else if (o instanceof BigDecimal) {
			ma.setBigDecimal(MWOBJECT, (BigDecimal) o);
		} else if (o instanceof Double) {
			ma.setDouble(MWOBJECT, (Double) o);
		} else if (o instanceof Integer) {
			ma.setInteger(MWOBJECT, (Integer) o);
		} else if (o instanceof Long) {
			ma.setLong(MWOBJECT, (Long) o);
		} else if (o instanceof String) {
			ma.setString(MWOBJECT, (String) o);
		} else if (o instanceof Messageable) {
			ma.setMessageable(MWOBJECT, (Messageable) o);
		} else if (o instanceof List) {
			// The concrete list class is replaced by java.util.List, so populate's List branch
			// matches whatever implementation was sent.
			ma.setString(MWCLASS, List.class.getName());
			ma.setObjectList(MWOBJECT, (List) o);
		} else if (o instanceof LabeledEnum) {
			ma.setLabeledEnum(MWOBJECT, (LabeledEnum) o);
			ma.setBoolean(ISLABELEDENUM, Boolean.TRUE);

		} else if (o instanceof Serializable) {
			// Overwrites the class name so populate takes its Serializable branch. An object
			// fitting none of these branches writes only its class name and no value.
			ma.setString(MWCLASS, Serializable.class.getName());
			ma.setSerializable(MWOBJECT, o);
		}

	}

	public Object getObject() {
		return this.o;
	}

	public void setObject(Object o) {
		this.o = o;
	}

	public void populate(MessageableReader ma) {
		String s = ma.getString(MWCLASS);
		Boolean isLabeledEnum = ma.getBoolean(ISLABELEDENUM);

		// Branch order matters: the labeled-enum flag is checked only after the boxed-number,
		// BigDecimal and List names. String, Date and Messageable values are resolved by loading
		// the named class in the final branch.
		if (s.equals(Double.class.getName())) {
			this.o = ma.getDouble(MWOBJECT);
		} else if (s.equals(Boolean.class.getName())) {
			this.o = ma.getBoolean(MWOBJECT);
		} else if (s.equals(Integer.class.getName())) {
			this.o = ma.getInteger(MWOBJECT);
		} else if (s.equals(Long.class.getName())) {
			this.o = ma.getLong(MWOBJECT);
		} else if (s.equals(BigDecimal.class.getName())) {
			this.o = ma.getBigDecimal(MWOBJECT);
		} else if (s.equals(List.class.getName())) {
			this.o = ma.getObjectList(MWOBJECT, String.class);
		} else if (isLabeledEnum != null && isLabeledEnum.booleanValue()) {
			try {
				// Passing false loads the class without running its static initialisers. A missing
				// class prints the trace and leaves the held object unchanged.
				Class<?> c = Class.forName(s, false,
						MessageableWrapper.class.getClassLoader());
				if (LabeledEnum.class.isAssignableFrom(c)) {
					Class<? extends LabeledEnum> leClass = c
							.asSubclass(LabeledEnum.class);

					this.o = ma.getLabeledEnum(MWOBJECT, leClass);
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

		} else if (s.equals(Serializable.class.getName())) {
			this.o = ma.getSerializable(MWOBJECT);

		} else {
			Class<?> c = null;
			try {
				if (s.equals(NULL)) {
					return;
				}

				c = Class.forName(s, false,
						MessageableWrapper.class.getClassLoader());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (c == null) {
				return;
			}
			// isAssignableFrom accepts subclasses, so a java.sql.Timestamp sent under its own
			// class name is still read back through getDate.
			if (Date.class.isAssignableFrom(c)) {
				this.o = ma.getDate(MWOBJECT);
			} else if (String.class.equals(c)) {
				this.o = ma.getString(MWOBJECT);
			} else if (Messageable.class.isAssignableFrom(c)) {
				this.o = ma.getMessageable(MWOBJECT);
			}
		}

	}

    /**
     * Wrap the given object and return a MessageableWrapper
     * which may then be included in messages.
     * @param o object to wrap
     * @return MessageableWrapper
     */
    public static MessageableWrapper wrap(Object o)
    {
        return new MessageableWrapper(o);
    }

    /**
     * Get the wrapped object.
     * @param mw MessageableWrapper
     * @return the wrapped object
     */
    public static Object unwrap(MessageableWrapper mw)
    {
        return mw.getObject();
    }
}
