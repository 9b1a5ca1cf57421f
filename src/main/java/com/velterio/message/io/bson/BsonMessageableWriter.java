/*
 * Builds, and reads back, a tree of MongoDB BasicDBObject and BasicDBList nodes, using a stack
 * whose top is the current container. pushObject and pushArray attach a new child to the current
 * container and make it current. The child goes under an escaped key, or is appended when the key
 * is null and the top is a list. The pop methods then return to the parent. Messageable values
 * write themselves back through this writer inside a push/pop pair, so nesting follows call order,
 * and each push must be matched by a pop. Markers such as _MS, _SE and _MP, and key suffixes _ML,
 * _OL and _SL, record how a value was written.
 */
package com.velterio.message.io.bson;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableWriter;
import com.velterio.message.io.JsonMessageableConstants;
import com.velterio.message.io.ser.SerAdapter;
import com.velterio.message.io.ser.SerMapper;
import com.velterio.message.io.ser.SimpleBeanAdapter;
import com.velterio.util.IsoDate;
import com.mongodb.BasicDBList;
import com.mongodb.BasicDBObject;
import com.mongodb.DBEncoder;
import com.mongodb.DBObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Stack;
import java.util.Vector;

import org.bson.types.Binary;
import org.springframework.core.enums.LabeledEnum;
import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.util.CollectionUtils;

public class BsonMessageableWriter implements MessageableWriter, JsonMessageableConstants {
    /**
     * Shared by every setter and getter: the bottom entry is the root returned by
     * getBasicDBObject, and the top is the container being written or read.
     */
    private Stack<Object> stack = new Stack<Object>();
    private static final Class[] STRING_CONSTRUCTOR = { String.class };
    /**
     * Chooses the SerAdapter for each non-Messageable value by its runtime class in the
     * serializable write paths.
     */
    private SerMapper serMapper = SerMapper.INSTANCE;
    private DBEncoder encoder;

    /**
     * Leaves the stack empty, so a root must be pushed before any keyed setter or getter, which
     * would otherwise fail on an empty stack; writeObject is the exception, as its array becomes
     * the root.
     */
    public BsonMessageableWriter() {}

    /**
     * The supplied object becomes both the root and the current container.
     */
    public BsonMessageableWriter(BasicDBObject obj) {
        push(obj);
    }

    public void setEncoder(DBEncoder encoder) {
        this.encoder = encoder;
    }

    public void setSerMapper(SerMapper serMapper) {
        this.serMapper = serMapper;
    }

    /**
     * Map a name to the label used in the BSON representation; currently the name itself.
     *
     * @param name
     *            class name
     * @return new name
     */
    private String getAlias(String name) {
        return name;
    }

    /**
     * Push the supplied object onto the stack.
     *
     * @param obj
     *            bson message
     */
    public void push(DBObject obj) {
        stack.push(obj);
    }

    private BasicDBList popArray() {
        return (BasicDBList) stack.pop();
    }

    /**
     * With a key, looks the child up by the raw, unescaped key in the top object, which must be a
     * BasicDBObject. Without a key, it returns the top itself as a list, or null only when the
     * stack is empty; a top that is an object gives a ClassCastException.
     */
    private BasicDBList peekArray(String key) {
        if (key != null) {
            BasicDBObject json = (BasicDBObject) stack.peek();

            if (!json.containsField(key)) {
                return null;
            }

            return (BasicDBList) json.get(key);
        }
        if (stack.isEmpty()) {
            return null;
        } else {
            return (BasicDBList) stack.peek();
        }
    }

    /**
     * With a key, the new list is stored in the current object under the escaped key. Without one,
     * it is appended to the current list; on an empty stack it is attached to nothing and becomes
     * the root.
     */
    private BasicDBList pushArray(String key) {
        BasicDBList list = new BasicDBList();

        if (key != null) {
            peekObject().put(BsonKeyEscaper.escape(key), list);
        } else {
            BasicDBList array = peekArray(null);
            if (array != null) {
                array.add(list);
            }
        }
        stack.push(list);
        return list;
    }

    private BasicDBObject popObject() {
        return (BasicDBObject) stack.pop();
    }

    /**
     * Get the root object at the bottom of the stack.
     *
     * @return root object
     */
    public DBObject getBasicDBObject() {
        // Reads the bottom entry, so it fails when nothing was ever pushed.
        return (DBObject) stack.get(0);
    }

    /**
     * Peek at the object on the top of the stack, or at its child under the given key.
     *
     * @return the current json object
     */
    private DBObject peekObject(String key) {
        // Like peekArray, a key is looked up unescaped and an absent key gives null, while a null
        // key returns the top itself.
        if (key != null) {
            BasicDBObject json = (BasicDBObject) stack.peek();

            if (!json.containsField(key)) {
                return null;
            }

            return (DBObject) json.get(key);
        }
        return (DBObject) stack.peek();
    }

    /**
     * Peek at the BasicDBObject on the top of the stack for writing.
     *
     * @return the current json object
     */
    private BasicDBObject peekObject() {
        return (BasicDBObject) stack.peek();
    }

    /**
     * Attaches the same way as pushArray. A null key with an object on top fails in peekArray's
     * cast, so unkeyed objects can only be written while a list is current.
     */
    private BasicDBObject pushObject(String key) {
        BasicDBObject obj = new BasicDBObject();

        if (key != null) {
            peekObject().put(BsonKeyEscaper.escape(key), obj);
        } else {
            BasicDBList array = peekArray(key);
            if (array != null) {
                array.add(obj);
            }
        }
        stack.push(obj);
        return obj;
    }

    /**
     * Writes the nested object without the _MS class marker that setMessageable adds; a null value
     * writes nothing.
     */
    public void setMsg(String key, Messageable val) {
        if (val == null) {
            return;
        }

        pushObject(key);
        val.toMessageAdapter(this);
        popObject();
    }

    /**
     * Stores the concrete class name under _MS inside the child, before the message writes its own
     * fields into it.
     */
    public void setMessageable(String key, Messageable msg) {
        if ((msg == null)) {
            return;
        }

        BasicDBObject json = pushObject(key);
        if (json == null) {
            return;
        }
        json.put("_MS", msg.getClass().getName());

        msg.toMessageAdapter(this);

        popObject();
    }

    /**
     * Stores the array under key + "_ML" (a null key gives "null_ML"). Each element goes through
     * setMessageable with a null key, so it is appended with its own _MS. Null elements add
     * nothing, unlike the other list writers, and a non-Messageable element throws
     * ClassCastException.
     */
    public void setMessageableList(String key, Collection v) {
        if ((v == null) || v.isEmpty()) {
            return;
        }

        String className = v.getClass().getName();
        className = getAlias(className);
        pushArray(getAlias(key + "_ML"));
        if (v instanceof List) {
            List list = (List) v;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Messageable m = (Messageable) list.get(i);
                setMessageable(null, m);
            }
        } else {
            Iterator iter = v.iterator();
            while (iter.hasNext()) {
                Messageable m = (Messageable) iter.next();
                setMessageable(null, m);
            }
        }
        popArray();
    }

    /**
     * The elements are the stored child objects, in order; the array is found under its stored
     * name (key + "_ML" for a list written by setMessageableList).
     */
    public Vector getMessageableList(String key) {
        // Returns the stored BasicDBObject children themselves, not rebuilt Messageable instances.
        // Each push is matched by its pop, so the stack is unchanged afterwards.
        BasicDBList array = peekArray(key);
        if (array == null) {
            return null;
        }
        int len = array.size();
        Vector list = new Vector(len);
        for (int i = 0; i < len; i++) {
            BasicDBObject child = (BasicDBObject) array.get(i);
            push(child);
            list.add(child);
            popObject();
        }
        return list;
    }

    /**
     * Shared pattern for the scalar setters: a null value writes nothing. A null key appends to
     * the current list, which throws NullPointerException on an empty stack, and otherwise the
     * value goes under the escaped key.
     */
    public void setString(String key, String val) {
        if (val == null) {
            return;
        }
        if (key == null) {
            peekArray(null).add(val);
        } else {
            peekObject().put(BsonKeyEscaper.escape(key), val);
        }

    }

    /**
     * Shared pattern for the scalar getters: the key is looked up as given, not escaped, and an
     * absent key returns null rather than a default.
     */
    public String getString(String key) {
        BasicDBObject json = peekObject();
        if (!json.containsField(key)) {
            return null;
        }
        return json.getString(key);
    }

    public String getStringNoIntern(String key) {
        BasicDBObject json = peekObject();
        if (!json.containsField(key)) {
            return null;
        }
        return json.getString(key);
    }

    public Integer getInteger(String key) {
        BasicDBObject json = peekObject();
        if (!json.containsField(key)) {
            return null;
        }
        return json.getInt(key);
    }

    public void setInteger(String key, Integer val) {
        if (val == null) {
            return;
        }
        if (key == null) {
            peekArray(null).add(val);
        } else {
            peekObject().put(BsonKeyEscaper.escape(key), val);
        }

    }

    public Double getDouble(String key) {
        BasicDBObject json = peekObject();
        if (!json.containsField(key)) {
            return null;
        }
        return json.getDouble(key);
    }

    public void setDouble(String key, Double val) {
        if (val == null) {
            return;
        }
        if (key == null) {
            peekArray(null).add(val);
        } else {
            peekObject().put(BsonKeyEscaper.escape(key), val);
        }

    }

    /**
     * Reads the stored code as a string and resolves it through Spring's StaticLabeledEnumResolver
     * for the given enum type.
     */
    @SuppressWarnings("unchecked")
    public <T extends LabeledEnum> T getLabeledEnum(String key, final Class<T> type) {
        String code = getString(key);
        if (code == null) {
            return null;
        }
        return (T) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(type, code);
    }

    public void setLabeledEnum(String key, final LabeledEnum labeledEnum) {
        if (labeledEnum != null) {
            if (key == null) {
                // The code is stored as its toString, so getLabeledEnum must be able to match it
                // from that string.
                peekArray(null).add(labeledEnum.getCode().toString());
            } else {
                peekObject().put(BsonKeyEscaper.escape(key), labeledEnum.getCode().toString());
            }

        }
    }

    public BigDecimal getBigDecimal(String key) {
        BasicDBObject json = peekObject();
        if (!json.containsField(key)) {
            return null;
        }
        // Parses the string written by setBigDecimal; a malformed string throws
        // NumberFormatException.
        return new BigDecimal(json.getString(key));
    }

    /**
     * Stored as toPlainString, so a value of 1E+3 is written as "1000", with no exponent. It has
     * no array branch and always writes into the current object.
     */
    public void setBigDecimal(String key, BigDecimal value) {
        if (value != null) {
            peekObject().put(BsonKeyEscaper.escape(key), value.toPlainString());
        }
    }

    public void setBoolean(final String key, final Boolean value) {
        if (value != null) {
            if (key == null) {
                peekArray(null).add(value);
            } else {
                peekObject().put(BsonKeyEscaper.escape(key), value);
            }
        }
    }

    public Boolean getBoolean(String key) {
        BasicDBObject json = peekObject();
        if (!json.containsField(key)) {
            return null;
        }
        return json.getBoolean(key);
    }

    public boolean containsKey(String key) {
        BasicDBObject json = peekObject();
        return json.containsField(key);
    }

    public Long getLong(String key) {
        BasicDBObject json = peekObject();
        if (!json.containsField(key)) {
            return null;
        }
        return json.getLong(key);
    }

    public void setLong(String key, Long value) {
        if (value != null) {
            if (key == null) {
                peekArray(null).add(value);
            } else {
                peekObject().put(BsonKeyEscaper.escape(key), value);
            }
        }
    }

    public void setBytes(String key, byte[] data) {
        if (data == null) {
            return;
        }
        peekObject().put(BsonKeyEscaper.escape(key), data);
    }

    public byte[] getBytes(String key) {
        BasicDBObject json = peekObject();
        if (!json.containsField(key)) {
            return null;
        }
        Object bin = json.get(key);
        // Accepts both a raw byte[] and a BSON Binary wrapper; any other stored type throws
        // ClassCastException.
        return bin instanceof byte[] ? (byte[]) bin : ((Binary) bin).getData();
    }

    public Date getDate(String key) {
        BasicDBObject json = peekObject();
        if (!json.containsField(key)) {
            return null;
        }
        // Expects a Date as stored by setDate; a string stored by setIsoDate would throw
        // ClassCastException here.
        return (Date) json.get(key);
    }

    public void setDate(String key, Date val) {
        if (val == null) {
            return;
        }
        if (key == null) {
            peekArray(null).add(val);
        } else {
            peekObject().put(BsonKeyEscaper.escape(key), val);
        }

    }

    /**
     * Reads the same string form that setDateAsString writes, through IsoDate format code 1.
     */
    public Date getDateFromString(String tag) {
        return getIsoDate(tag);
    }

    public void setDateAsString(String key, Date value) {
        setIsoDate(key, value);
    }

    public Date getIsoDate(String tag) {
        String dateString = getString(tag);
        try {
            // Format code 1 must match setIsoDate. A stored string that does not parse is rethrown
            // as an unchecked RuntimeException.
            return dateString == null ? null : IsoDate.stringToDate(dateString, 1);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public void setIsoDate(String key, Date value) {
        if (value != null) {
            peekObject().put(BsonKeyEscaper.escape(key), IsoDate.dateToString(value, 1));
        }
    }

    public Date getIsoDateTime(String tag) {
        String dateString = getString(tag);
        try {
            // Format code 7 must match setIsoDateTime, which writes with the same code.
            return dateString == null ? null : IsoDate.stringToDate(dateString, 7);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public void setIsoDateTime(String key, Date value) {
        if (value != null) {
            peekObject().put(BsonKeyEscaper.escape(key), IsoDate.dateToString(value, 7));
        }
    }

    /**
     * Loads the class by name and needs an accessible no-argument constructor. Every failure
     * surfaces as a RuntimeException naming the class.
     */
    private <T> T newInstance(String className) {
        Class<T> cls;
        try {
            cls = (Class<T>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Unkown class: " + className);
        }

        try {
            return cls.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Error creating object of  class: " + className, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Error creating object of  class: " + className, e);
        }
    }

    private <T> Class<T> getClass(String className) {
        try {
            return (Class<T>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Unkown class: " + className);
        }
    }

    /**
     * Unlike the other list writers, the array goes under the key with no suffix. Null elements
     * are kept as nulls, and others are stored as their code's toString.
     */
    public void setLabeledEnumList(String key, Collection labelList) {
        if (CollectionUtils.isEmpty(labelList)) {
            return;
        }

        BasicDBList list = pushArray(key);

        for (Object object : labelList) {
            LabeledEnum val = (LabeledEnum) object;
            if (val == null) {
                list.add(null);
            } else {
                list.add(val.getCode().toString());
            }
        }
        popArray();
    }

    /**
     * The array is stored under key + "_OL". Elements go in as their toString(), as the reader
     * builds them back from a string, and nulls are kept.
     */
    public void setObjectList(String key, List list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        BasicDBList array = pushArray(getAlias(key + "_OL"));
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object val = list.get(i);
            if (val == null) {
                array.add(null);
            } else {
                array.add(val.toString());
            }
        }
        popArray();
    }

    /**
     * Writes a child object under tag with _MP set to "1" and one field per entry, keyed by the
     * key's toString. Keys with equal strings collide: Integer 1 and "1" both become "1", and the
     * later entry wins. Null values are dropped, and any failure is wrapped as "Write error".
     */
    public void setSerializableMap(String tag, Map m) {
        if (CollectionUtils.isEmpty(m)) {
            return;
        }
        try {
            this.pushObject(tag);
            Set<Map.Entry> entrySet = m.entrySet();
            setString("_MP", "1");
            for (Map.Entry entry : entrySet) {
                setSerializable(entry.getKey().toString(), entry.getValue());
            }
            popObject();
        } catch (Throwable e) {
            throw new RuntimeException("Write error", e);
        }
    }

    @SuppressWarnings("unchecked")
    private void addSerializable(String tag, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Messageable) {
            setMessageable(tag, (Messageable) value);
        } else {
            SerAdapter converter = serMapper.getConverter(value.getClass());
            setSerializable(tag, value, converter);
        }
    }

    /**
     * Stores the array under tag + "_SL", keeping null elements as nulls. In a List, elements
     * whose converter is a SimpleBeanAdapter go through addSerializable and become nested _SE
     * objects. Other converters marshal with a null key, so they append straight to the array.
     * Elements with no converter are skipped.
     */
    private void addSerializableCollection(String tag, Collection v) {
        if (CollectionUtils.isEmpty(v)) {
            return;
        }
        String className = v.getClass().getName();
        className = getAlias(className);
        BasicDBList array = pushArray(getAlias(tag + "_SL"));
        if (v instanceof List) {
            List list = (List) v;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Object m = list.get(i);
                if (m == null) {
                    array.add(null);
                } else {
                    SerAdapter converter = serMapper.getConverter(m.getClass());
                    if (converter != null) {
                        if (converter instanceof SimpleBeanAdapter) {
                            addSerializable(null, m);
                        } else {
                            converter.marshal(this, null, m);
                        }
                    }
                }
            }
        } else {
            // For non-List collections, every converter, SimpleBeanAdapter included, marshals
            // directly with a null key.
            Iterator iter = v.iterator();
            while (iter.hasNext()) {
                Object m = iter.next();
                if (m == null) {
                    array.add(null);
                } else {
                    SerAdapter converter = serMapper.getConverter(m.getClass());
                    if (converter != null) {
                        converter.marshal(this, null, m);
                    }
                }
            }
        }
        popArray();
    }

    /**
     * Every collection overload shares the one "_SL" array layout.
     */
    public void setSerializableList(String tag, List col) {
        addSerializableCollection(tag, col);
    }

    public void setSerializableSet(String tag, Set col) {
        addSerializableCollection(tag, col);
    }

    public void setSerializableSet(String tag, SortedSet col) {
        addSerializableCollection(tag, col);
    }

    public void setSerializeableCollection(String tag, Collection col) {
        addSerializableCollection(tag, col);
    }

    @SuppressWarnings("unchecked")
    public void setSerializable(String tag, Object value) {
        addSerializable(tag, value);
    }

    @SuppressWarnings("unchecked")
    public void setSerializable(String tag, Object value, SerAdapter adapter) {
        if (value == null) {
            return;
        }
        if ((adapter == null) && (value instanceof Messageable)) {
            setMessageable(tag, (Messageable) value);
        } else {
            String typeName = value.getClass().getName();
            pushObject(tag);
            setString("_SE", typeName);
            adapter.marshal(this, tag, value);
            popObject();
        }
    }

    /**
     * Accepted and ignored; the writer keeps no version state.
     */
    @Override
    public void setOldVersion(String oldVersion) {
    }

    @Override
    public String toPrettyPrint() {
        return null;
    }

    @Override
    public void close() {

    }

    /**
     * Pushes an array, which is the root on an empty writer, then writes each element of an
     * Object[] or List, or the single value, through setSerializable with a null key. The array is
     * not popped, so it stays current. A primitive array fails the Object[] cast.
     */
    public void writeObject(Object m) {
        if (m == null) {
            return;
        }
        Class<? extends Object> cls = m.getClass();
        String className = cls.getName();
        pushArray(null);
        if (cls.isArray()) {
            Object[] array = (Object[]) m;
            if (array != null) {
                for (int i = 0; i < array.length; i++) {
                    Object object = array[i];
                    setSerializable(null, object);
                }
            }
        } else {
            if (m instanceof List) {
                List array = (List) m;
                for (Object object : array) {
                    setSerializable(null, object);
                }
            } else {
                setSerializable(null, m);
            }
        }
    }

}
