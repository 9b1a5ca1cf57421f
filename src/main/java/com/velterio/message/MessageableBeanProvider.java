/*
 * Wraps an arbitrary bean so it can be written to a MessageableWriter and rebuilt from a
 * MessageableReader. Simple values are written as one entry under a single tag. Other beans are
 * walked property by property through the shared static BeanProvider, and each value is dispatched
 * on its declared type in setByType. Unmarshalling mirrors this through extractValue and
 * writeProperty. toMessageAdapter also records the wrapped class name so that populate can create
 * the bean when none was supplied, and a failing property is logged and skipped rather than
 * aborting the whole message.
 */
package com.velterio.message;

import com.velterio.beans.BeanProperty;
import com.velterio.util.BeanProvider;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.enums.LabeledEnum;

public class MessageableBeanProvider implements Messageable {
    private static final Logger log = LoggerFactory.getLogger(MessageableBeanProvider.class);
    private static final long serialVersionUID = -5932778401596769935L;
    /**
     * Tag under which toMessageAdapter stores the wrapped bean's class name; populate reads it
     * back to know what to instantiate.
     */
    public static String WRAPPEDCLASS = "_MBPWC";
    /**
     * Default tag for a simple value marshalled without a caller tag; populate and
     * extractStringSupportedValue read the value back from this tag.
     */
    public static String STRINGTYPETAG = "_ST";
    /**
     * Shared by every instance and by the static methods; all property lookup, visiting and
     * writing goes through it.
     */
    private static final BeanProvider marshallBeanProvider = new BeanProvider();

    /**
     * Held as Object although the constructor takes a Serializable; populate may replace it with a
     * newly created instance or with a boxed simple value.
     */
    private Object messageableBean;

    public MessageableBeanProvider(Serializable messageableBean) {
        this.messageableBean = messageableBean;
    }

    /**
     * Leaves the bean null, so that populate creates it from the class name found in the message.
     */
    public MessageableBeanProvider() {
    }

    public Serializable getMessageableBean() {
        return (Serializable) messageableBean;
    }

    public static BeanProperty getProperty(Class type, String name) {
        return marshallBeanProvider.getProperty(type, name);
    }

    public Iterator getSerializableProperties() {
        return marshallBeanProvider.getSerializableProperties(messageableBean.getClass());
    }

    public static void marshallToAdapter(final MessageableWriter ma, final Object messageableBean) {
        marshallToAdapter(ma, messageableBean, null);
    }

    /**
     * For bean properties the tag is a prefix: tag "addr" and property "city" give the entry
     * "addrcity", and a null tag uses the bare property name. A simple value is written under the
     * tag itself, or under STRINGTYPETAG when the tag is null. A null bean writes nothing.
     */
    public static void marshallToAdapter(final MessageableWriter ma, final Object messageableBean, final String tag) {
        if (messageableBean == null) {
            return;
        }

        try {
            // Numbers, strings, dates, booleans, primitives and labeled enums are written as one
            // value instead of being visited as properties.
            if (isStringSupportedType(messageableBean.getClass())) {
                String typeTag = tag;
                if (typeTag == null) {
                    typeTag = STRINGTYPETAG;
                }
                setByType(ma, messageableBean.getClass(), messageableBean, typeTag);
            }
            else {
                marshallBeanProvider.visitSerializableProperties(messageableBean, new BeanProvider.Visitor() {
                    public void visit(String name, Class type, Object value) {
                        String maTag;
                        if (tag == null) {
                            maTag = name;
                        }
                        else {
                            maTag = tag + name;
                        }
                        // Catching per property lets one bad property be logged while the
                        // remaining properties are still written.
                        try {
                            setByType(ma, type, value, maTag);
                        }
                        catch (Exception e) {
                            log.error(messageableBean.getClass().getName() + " Error marshalling property for tag: "
                                    + tag + " name: " + name + " type: " + type, e);
                        }
                    }
                });
            }
        }
        catch (Exception e) {
            log.error(messageableBean.getClass().getName() + " Error marshalling message for tag: " + tag, e);
        }
    }

    /**
     * The first matching branch wins, so Date and the collection types are checked before
     * LabeledEnum and Messageable, which come before the exact native types, then the Serializable
     * fallback, and finally toString. A null value writes nothing, which leaves the tag absent for
     * the reader.
     */
    private static void setByType(MessageableWriter ma, Class type, Object value, String maTag) {
        if (value == null) {
            return;
        }

        // 1. Value is serializable
        if (type == Date.class) {
            ma.setDate(maTag, (Date) value);
        }
        else if (List.class.isAssignableFrom(type)) {
            ma.setSerializableList(maTag, (List) value);
        }
        else if (Set.class.isAssignableFrom(type)) {
            if (SortedSet.class.isAssignableFrom(type)) {
                ma.setSerializableSet(maTag, (SortedSet) value);
            }
            else {
                ma.setSerializableSet(maTag, (Set) value);
            }
        }
        else if (Map.class.isAssignableFrom(type)) {
            ma.setSerializableMap(maTag, (Map) value);
        }
        // 2. could not serialize, needs POJO marshalling
        else if (LabeledEnum.class.isAssignableFrom(type)) {
            ma.setLabeledEnum(maTag, (LabeledEnum) value);
        }
        else if (Messageable.class.isAssignableFrom(type)) { // get messageable object
            ma.setMessageable(maTag, (Messageable) value);
        }
        // 3. Marshall native types
        else if (type == String.class) {
            ma.setString(maTag, (String) value);
        }
        else if (type == Boolean.class || type == boolean.class) {
            ma.setBoolean(maTag, (Boolean) value);
        }
        else if (type == Integer.class || type == int.class) {
            ma.setInteger(maTag, (Integer) value);
        }
        else if (type == Long.class || type == long.class) {
            ma.setLong(maTag, (Long) value);
        }
        else if (type == short.class || type == byte.class) {
            // Short and byte are widened to Integer on the wire; extractValue narrows them back
            // with a cast.
            ma.setInteger(maTag, new Integer(((Number) value).intValue()));
        }
        else if (type == char.class) {
            ma.setString(maTag, value.toString());
        }
        else if (type == Double.class || type == double.class) {
            ma.setDouble(maTag, (Double) value);
        }
        else if (type == Float.class || type == float.class) {
            // Floats travel as doubles; extractFloat converts them back on read.
            ma.setDouble(maTag, new Double(((Float) value).doubleValue()));
        }
        else if (type == BigDecimal.class) {
            ma.setBigDecimal(maTag, (BigDecimal) value);
        }
        else if (LabeledEnum.class.isAssignableFrom(type)) {
            ma.setLabeledEnum(maTag, (LabeledEnum) value);
        }
        // 4. Marshall as serializable if possible, otherwise as string
        else if (Serializable.class.isAssignableFrom(type)
                || (value != null && (Serializable.class.isAssignableFrom(value.getClass())))) {
            ma.setSerializable(maTag, value);
        }
        else {
            ma.setString(maTag, value.toString());
        }
    }

    /**
     * Because char and every other primitive pass isPrimitive, and BigDecimal passes as a Number,
     * all of these take the single-value path in marshallToAdapter and populate.
     */
    public static boolean isStringSupportedType(Class type) {
        // 3. Marshall native types
        if (Number.class.isAssignableFrom(type) || type == String.class || type == Date.class
                || type == Boolean.class || type.isPrimitive() || LabeledEnum.class.isAssignableFrom(type)) {
            return true;
        }
        return false;
    }

    public static void unmarshallFromAdapter(final MessageableReader ma, final Object messageableBean) {
        unmarshallFromAdapter(ma, messageableBean, null);
    }

    /**
     * Properties are taken from the existing bean's class, and each one is read from tag plus its
     * name and stored with writeProperty. The visited value is only used in the error message. A
     * failure on one property is logged and the others are still set.
     */
    public static void unmarshallFromAdapter(final MessageableReader ma, final Object messageableBean, final String tag) {
        try {
            marshallBeanProvider.visitSerializableProperties(messageableBean, new BeanProvider.Visitor() {
                public void visit(String name, Class type, Object value) {
                    try {
                        String maTag = (tag == null) ? name : tag + name;
                        Object newValue = extractValue(ma, type, maTag);
                        marshallBeanProvider.writeProperty(messageableBean, name, newValue);

                    }
                    catch (Exception e) {
                        log.error(messageableBean.getClass().getName() + " Error processing property for tag: "
                                + tag + " name: " + name + " type: " + type + " value:" + value, e);
                    }
                }
            });
        }
        catch (Exception e) {
            log.error(messageableBean.getClass().getName() + " Error marshalling message for tag: " + tag, e);
        }
    }

    /**
     * Returns null without reading anything when the type is not one written as a single value.
     */
    public static Object extractStringSupportedValue(MessageableReader ma, Class type) {
        if (isStringSupportedType(type)) {
            return extractValue(ma, type, STRINGTYPETAG);
        }
        return null;
    }

    /**
     * Primitive types get a default when the tag is absent, because null cannot be stored in a
     * primitive property. For example, an int property with no entry becomes Integer 0, while an
     * Integer property stays null. Labeled enums and Messageables are checked before the
     * collection and Serializable branches. A type that matches no branch yields null.
     */
    public static Object extractValue(MessageableReader ma, Class type, String name) {
        // 3. Marshall native types
        Object extractedValue = null;
        if (type == Integer.class) {
            extractedValue = ma.getInteger(name);
        }
        else if (type == int.class) {
            extractedValue = ma.getInteger(name);
            if (extractedValue == null) {
                extractedValue = new Integer(0);
            }
        }
        else if (type == Long.class) {
            extractedValue = ma.getLong(name);
        }
        else if (type == long.class) {
            extractedValue = ma.getLong(name);
            if (extractedValue == null) {
                extractedValue = new Long(0);
            }
        }
        else if (type == short.class || type == byte.class) {
            Integer intVal = ma.getInteger(name);
            int val = (intVal == null) ? 0 : intVal.intValue();
            // The stored Integer is narrowed by a plain cast, so 300 read for a byte would become
            // (byte) 300, which is 44. Values written from a byte or short fit their range.
            extractedValue = (type == short.class) ? (Object) new Short((short) val) : (Object) new Byte((byte) val);
        }
        else if (type == char.class) {
            String strVal = ma.getString(name);
            // Only the first character is kept; a missing or empty string gives the NUL character.
            extractedValue = new Character((strVal == null || strVal.length() == 0) ? '\0' : strVal.charAt(0));
        }
        else if (type == Double.class) {
            extractedValue = ma.getDouble(name);
        }
        else if (type == double.class) {
            extractedValue = ma.getDouble(name);
            if (extractedValue == null) {
                extractedValue = new Double(0);
            }
        }
        else if (type == Float.class) {
            extractedValue = extractFloat(ma, name);
        }
        else if (type == float.class) {
            extractedValue = extractFloat(ma, name);
            if (extractedValue == null) {
                extractedValue = new Float(0);
            }
        }
        else if (type == BigDecimal.class) {
            extractedValue = ma.getBigDecimal(name);
        }
        else if (type == String.class) {
            extractedValue = ma.getString(name);
        }
        else if (type == Boolean.class) {
            extractedValue = ma.getBoolean(name);
        }
        else if (type == boolean.class) {
            extractedValue = ma.getBoolean(name);
            if (extractedValue == null) {
                extractedValue = Boolean.FALSE;
            }
        }
        else if (type == Date.class) {
            extractedValue = ma.getDate(name);
        }
        else if (LabeledEnum.class.isAssignableFrom(type)) {
            extractedValue = ma.getLabeledEnum(name, type);
        }
        else if (Messageable.class.isAssignableFrom(type)) {
            extractedValue = ma.getMessageable(name);
        } // 1. Value is serializable
        else if (List.class.isAssignableFrom(type)) {
            extractedValue = ma.getSerializableList(name);
        }
        else if (Set.class.isAssignableFrom(type)) {
            if (SortedSet.class.isAssignableFrom(type)) {
                extractedValue = ma.getSerializableSortedSet(name);
            }
            else {
                extractedValue = ma.getSerializableSet(name);
            }
        }
        else if (Map.class.isAssignableFrom(type)) {
            extractedValue = ma.getSerializableMap(name);
        } // 2. could not serialize, needs POJO marshalling
        else if (Serializable.class.isAssignableFrom(type)) {
            extractedValue = ma.getSerializable(name);
        }

        return extractedValue;
    }

    /**
     * Returns null when the double is absent, so a Float property stays null and the float branch
     * substitutes 0.
     */
    private static Object extractFloat(MessageableReader ma, String name) {
        Object extractedValue = null;
        Double dblVal = ma.getDouble(name);
        if (dblVal != null) {
            extractedValue = new Float(dblVal.floatValue());
        }
        return extractedValue;
    }

    /**
     * The class name is written before the properties, with no tag prefix, so it sits in the same
     * namespace as the bean's top-level property tags.
     */
    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(WRAPPEDCLASS, messageableBean.getClass().getName());
        marshallToAdapter(ma, messageableBean);
    }

    /**
     * With no bean, the class is loaded by name. A simple type is read directly from STRINGTYPETAG
     * and the property walk is skipped, because the value is already complete. Any other type is
     * instantiated through MessageAdapter.getSerializableInstance and then filled. With a supplied
     * bean, the stored class name only appears in log messages. Any exception, such as a class
     * that cannot be found, is logged and leaves the bean as it was.
     */
    public void populate(MessageableReader ma) {
        String className = ma.getString(WRAPPEDCLASS);
        try {
            boolean simpleType = false;
            if (messageableBean == null) {
                log.debug("NULL messageableBean: " + className);
                Class beanType = Class.forName(className);

                if (isStringSupportedType(beanType)) {
                    messageableBean = extractValue(ma, beanType, STRINGTYPETAG);
                    simpleType = true;
                }
                else {
                    messageableBean = MessageAdapter.getSerializableInstance(className);
                }
            }

            if (!simpleType) {
                unmarshallFromAdapter(ma, messageableBean);
            }
        }
        catch (Exception e) {
            log.error("Error processing " + className + " in populate(ma)", e);
        }
    }

}
