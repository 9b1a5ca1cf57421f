/*
 * Builds Java values from a BSON document by receiving the decoder's callback events, then serves
 * typed reads of the collected fields. Each objectStart or arrayStart pushes a MsgHolder onto a
 * stack and moves cur to it. Scalar got* events either append to the holder's collection when
 * inside an array, or store under the unescaped key when inside an object. When a nested object
 * ends, its class marker decides whether it becomes a Messageable that fills itself through this
 * same reader's getters, a value built by a SerMapper converter, or a plain map; the result is
 * then attached to the parent holder. The outermost objectDone returns the root map without
 * popping it, so the getters keep reading the root afterwards.
 */
package com.velterio.message.io.bson;

import com.velterio.core.util.DoubleUtils;
import com.velterio.core.util.IntegerUtils;
import com.velterio.core.util.LongUtils;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.io.JsonMessageableConstants;
import com.velterio.message.io.MessageableListHolder;
import com.velterio.message.io.ObjectListHolder;
import com.velterio.message.io.SerializableListHolder;
import com.velterio.message.io.ser.SerAdapter;
import com.velterio.message.io.ser.SerMapper;
import com.velterio.util.FastStack;
import com.velterio.util.IsoDate;
import com.mongodb.DBCallback;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Vector;

import org.bson.BSONCallback;
import org.bson.types.ObjectId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.enums.LabeledEnum;
import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.util.CollectionUtils;

/**
 * One instance is both the DBCallback and, through createBSONCallback, its own BSONCallback, so
 * all parse state lives in its fields and two decodes running at once on it would interleave on
 * the same stack.
 */
public class BsonMessageableReader implements MessageableReader, JsonMessageableConstants, DBCallback {
    private final static Logger log = LoggerFactory.getLogger(BsonMessageableReader.class);

    private final static boolean D = false;

    private final static boolean USE_OBJECT_CACHE = false;
    
    private boolean inList = false;

    /**
     * When false, getAlias returns its input unchanged, including strings that start with _Z.
     */
    private boolean useKeyAlias = true;

    /**
     * Open holders, from the outermost document at the bottom to the innermost object or array
     * being filled at the top.
     */
    FastStack<MsgHolder> stack;

    /**
     * Kept equal to the stack top by push and pop; every getter and got* handler works on this
     * holder.
     */
    private MsgHolder cur;

    /**
     * Index-to-name table filled by getAlias registrations; clear() does not touch it, so a
     * registered index stays resolvable for as long as the same reader is used.
     */
    private List<String> aliasMap = new ArrayList<String>(128);

    /**
     * Needed only for _SE objects; populateObject dereferences it, so decoding such an object
     * before setSerMapper is called throws NullPointerException.
     */
    private SerMapper serMapper;

    public BsonMessageableReader() {
        stack = new FastStack<MsgHolder>(128);
    }

    public void setSerMapper(SerMapper serMapper) {
        this.serMapper = serMapper;
    }

    public void setUseKeyAlias(boolean useKeyAlias) {
        this.useKeyAlias = useKeyAlias;
    }
    
    /**
     * A key stored with a null value (see gotNull) reports false, the same as an absent key.
     */
    public boolean containsKey(String key) {
        return getValue(key) != null;
    }

    /**
     * A new holder starts with an empty map, isList false and no collection; arrayStart then
     * switches it into list mode.
     */
    private MsgHolder push() {
        cur = new MsgHolder();
        stack.push(cur);
        return cur;
    }

    private void clear() {
        cur = null;
        stack = new FastStack<MsgHolder>(128);
    }

    /**
     * Removes the finished holder and makes its parent current, so the holder being closed must
     * already be the top when this is called.
     */
    private MsgHolder pop() {
        stack.pop();
        cur = stack.peek();
        return cur;
    }

    public String getKey(String alias) {
        return alias;
    }

    // "_Z<n>_<name>" registers <name> under index n; "_Z<n>" refers to a registered name
    public String getAlias(String alias) {
        // Worked example: "_Z3_com.x.Foo" leaves tag "3_com.x.Foo" with idx 1. Slots 0 to 2 are
        // padded with empty strings, slot 3 is set to "com.x.Foo", and that name is returned. A
        // later "_Z3" resolves to it.
        if (useKeyAlias && alias != null && alias.startsWith("_Z")) {
            String tag = alias.substring(2);
            int idx = tag.indexOf("_");
            if (idx >= 0) {
                String intVal = tag.substring(0, idx);
                tag = tag.substring(idx + 1);
                idx = Integer.parseInt(intVal);
                // Grows the list so that set() is in range; registering the same index again
                // overwrites the earlier name.
                while (idx >= aliasMap.size()) {
                    aliasMap.add("");
                }
                aliasMap.set(idx, tag);
                return tag;
            } else {
                // A non-numeric suffix throws NumberFormatException and an index past the list
                // throws IndexOutOfBoundsException; a padded but never-registered slot yields the
                // empty string.
                idx = Integer.parseInt(tag);
                tag = aliasMap.get(idx);
                return tag;
            }
        }
        return alias;
    }

    /**
     * Rejects any class not assignable to Messageable before instantiating it, and needs an
     * accessible no-argument constructor; every failure surfaces as RuntimeException.
     */
    private <T> T newInstance(String className) {
        Class<T> cls = getClass(className);
        if (!Messageable.class.isAssignableFrom(cls)) {
            throw new RuntimeException("Not a Messageable class: " + className);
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
            // Loads the class without running its static initialization; the
            // ClassNotFoundException cause is not kept in the thrown exception.
            return (Class<T>) Class.forName(className, false, BsonMessageableReader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Unknown class: " + className);
        }
    }

    /**
     * Before any objectStart, cur is null and this returns null.
     */
    public HashMap<String, Object> getMap() {
        return cur == null ? null : cur.getMap();
    }

    private Object getValue(String tag) {
        tag = getKey(tag);
        // cur must be non-null, so calling any getter before an object has started throws
        // NullPointerException.
        return cur.get(tag);
    }

    public Messageable getMessageable(String tag) {
        return (Messageable) getValue(tag);
    }

    public String getString(String tag) {
        return (String) getValue(tag);
    }

    public String getStringNoIntern(String tag) {
        return (String) getValue(tag);
    }

    public Double getDouble(String tag) {
        // Casting to Number lets a field stored by gotInt or gotLong be read here too; for
        // example, int 5 becomes 5.0.
        Number value = (Number) getValue(tag);
        if (value == null) {
            return null;
        }
        return DoubleUtils.intern(value.doubleValue());
    }

    public BigDecimal getBigDecimal(String tag) {
        // Expects the decimal as a String; a numeric BSON value fails this cast with
        // ClassCastException.
        String value = (String) getValue(tag);
        if (value == null) {
            return null;
        }
        return new BigDecimal(value);
    }

    public Integer getInteger(String tag) {
        Number value = (Number) getValue(tag);
        if (value == null) {
            return null;
        }
        // A stored Long or Double is narrowed by intValue, so 7.9 becomes 7.
        return IntegerUtils.valueOf(value.intValue());
    }

    public Long getLong(String tag) {
        Number value = (Number) getValue(tag);
        if (value == null) {
            return null;
        }
        return LongUtils.valueOf(value.longValue());
    }

    public Date getDate(String tag) {
        Date value = (Date) getValue(tag);
        if (value == null) {
            return null;
        }
        return value;
    }

    public Date getDateFromString(String tag) {
        return getIsoDate(tag);
    }

    /**
     * Parses the String field with IsoDate using format argument 1, where getIsoDateTime passes 7;
     * a parse failure becomes a RuntimeException that carries the bad text.
     */
    public Date getIsoDate(String tag) {
        String value = (String) getValue(tag);
        if (value == null) {
            return null;
        }
        try {
            return IsoDate.stringToDate(value, 1);
        } catch (ParseException e) {
            throw new RuntimeException("Error parsing date: " + value, e);
        }
    }

    public Date getIsoDateTime(String tag) {
        String value = (String) getValue(tag);
        if (value == null) {
            return null;
        }
        try {
            return IsoDate.stringToDate(value, 7);
        } catch (ParseException e) {
            throw new RuntimeException("Error parsing date: " + value, e);
        }
    }

    public byte[] getBytes(String tag) {
        return (byte[]) getValue(tag);
    }

    public boolean getPrimBoolean(String tag) {
        Boolean bool = getBoolean(tag);
        // A missing or null field reads as false.
        return bool == null ? false : bool.booleanValue();
    }

    public Boolean getBoolean(String tag) {
        return (Boolean) getValue(tag);
    }

    public String getLabeledEnumCode(String tag) {
        return (String) getValue(tag);
    }

    /**
     * Compares the stored code string with each labeled enum's code text; an unknown code yields
     * null rather than an error.
     */
    public LabeledEnum getLabeledEnum(String tag, Class type) {
        String value = (String) getValue(tag);
        if (value == null) {
            return null;
        }
        Set<LabeledEnum> enumSet = StaticLabeledEnumResolver.instance().getLabeledEnumSet(type);
        for (LabeledEnum labeledEnum : enumSet) {
            if (value.equals(labeledEnum.getCode().toString())) {
                return labeledEnum;
            }
        }
        return null;
    }

    /**
     * Null and empty both give null. A stored Vector is returned as the same instance, and any
     * other collection is copied into a new Vector.
     */
    public Vector getMessageableList(String tag) {
        Collection value = (Collection) getValue(tag);
        if (value == null || value.isEmpty()) {
            return null;
        }
        if (value instanceof Vector) {
            return (Vector) value;
        }
        return new Vector(value);
    }

    public List getLabeledEnumList(String tag, Class type) {
        return getLabeledEnumList(tag, type, null);
    }

    /**
     * Null or empty input gives a new empty list. Each stored code adds every enum whose code text
     * equals it, except the one identical to excludeConstant. Codes with no match are dropped
     * without error.
     */
    public List getLabeledEnumList(String tag, Class type, LabeledEnum excludeConstant) {
        List strList = (List) getValue(tag);
        if (CollectionUtils.isEmpty(strList)) {
            return new ArrayList(0);
        }
        Set<LabeledEnum> enumSet = StaticLabeledEnumResolver.instance().getLabeledEnumSet(type);
        List<LabeledEnum> value = new ArrayList<LabeledEnum>();
        for (Object object : strList) {
            for (LabeledEnum labeledEnum : enumSet) {
                if (object.equals(labeledEnum.getCode().toString())) {
                    if (excludeConstant == null || excludeConstant != labeledEnum) {
                        value.add(labeledEnum);
                    }
                }
            }
        }
        return value;
    }

    private static final Class[] STRING_CONSTRUCTOR = { String.class };

    
    /**
     * A missing field gives an empty Vector. Each element is built by calling cl's single-String
     * constructor with the stored text, so cl must declare one. Any reflection failure is rethrown
     * wrapped in RuntimeException.
     */
    public Vector getObjectList(String tag, Class cl) {
        List<String> value = (List<String>) getValue(tag);
        if (value == null) {
            return new Vector(0);
        }
        try {
            Vector v = new Vector(value.size());
            for (String strVal : value) {
                // a null or a leading record separator marks a null element
                if (strVal == null || (strVal.length() > 0 && strVal.charAt(0) == '\u001E')) {
                    v.add(null);
                    continue;
                }
                v.add(cl.getConstructor(STRING_CONSTRUCTOR).newInstance(strVal));
            }
            return v;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Missing fields give an empty map, whereas getSerializableSet and getSerializableSortedSet
     * return null.
     */
    public Map getSerializableMap(String tag) {
        Map map = (Map) getSerializable(tag);
        if (map == null) {
            return new HashMap(0);
        }
        return map;
    }

    public List getSerializableList(String tag) {
        List list = (List) getSerializable(tag);
        if (list == null) {
            return new ArrayList(0);
        }
        return list;
    }

    public Set getSerializableSet(String tag) {
        return (Set) getSerializable(tag);
    }

    public SortedSet getSerializableSortedSet(String tag) {
        return (SortedSet) getSerializable(tag);
    }

    /**
     * Returns the stored value as it is: a converter result, a raw map or list, or a scalar.
     */
    public Object getSerializable(String tag) {
        return getValue(tag);
    }

    public String getOldVersion() {
        throw new UnsupportedOperationException("TODO");
    }

    public String toPrettyPrint() {
        return "";
    }

    public String prettyPrint(String raw) {
        return raw;
    }

    /**
     * For list holders it creates the collection on first use and appends, ignoring fieldName;
     * object holders store the value under the unescaped key.
     */
    private void setValue(MsgHolder cur, String fieldName, Object value) {
        if (cur.isList()) {
            if (cur.getCollection() == null) {
                cur.setCollection(new ArrayList());
            }
            cur.getCollection().add(value);
        } else {
            cur.put(fieldName, value);
        }
    }

    /**
     * Checks markers in the order _MS, _SE, _MP, and a holder with none of them throws. The class
     * names go through getAlias, so they may be written in alias form.
     */
    private Object populateObject(String fieldName, MsgHolder map, boolean wrapValue) throws IOException {
        if (map == null) {
            return null;
        }
        Object value = null;

        String className = (String) map.get("_MS");
        if (className != null) {
            className = getAlias(className);
            Messageable msg = (Messageable) newInstance(className);
            // populate reads its fields through this reader while cur is still this object's
            // holder, which is why objectDone pops only after this call returns.
            msg.populate(this);
            return msg;
        } else {
            className = (String) map.get("_SE");
            if (className != null) {
                className = getAlias(className);
                Class cls = getClass(className);
                SerAdapter converter = serMapper.getConverter(cls);
                if (converter != null) {
                    value = converter.unmarshal(this, cls, fieldName);
                    return value;
                } else {
                    // no converter registered: return the raw map
                    return map.map;
                }
            } else {
                className = (String) map.get("_MP");
                if (className != null) {
                    // The marker is removed so the returned map holds only data fields; the
                    // holder's own map object is returned.
                    map.map.remove("_MP");
                    return map.map;
                } else {
                    throw new RuntimeException("Missing class name fieldName=" + fieldName);
                }
            }
        }
    }

    /**
     * One open BSON object or array: objects collect fields in map, arrays collect elements in
     * collection, and value receives a nested result that had no field name.
     */
    private final class MsgHolder {
        /**
         * Name under which this holder's result is attached to its parent; it is stored unescaped,
         * and is null for the root and for unnamed starts.
         */
        private String filedName;

        private Object value;

        private ArrayList collection;

        private HashMap<String, Object> map = new HashMap<String, Object>();

        private boolean isList;

        public Object get(String key) {
            return map.get(key);
        }

        public HashMap<String, Object> getMap() {
            return map;
        }

        public void put(String key, Object value) {
            // Keys are unescaped on the way in, so getters must look them up in their unescaped
            // form.
            map.put(BsonKeyEscaper.unescape(key), value);
        }

        public String getFiledName() {
            return filedName;
        }

        public void setFiledName(String filedName) {
            this.filedName = BsonKeyEscaper.unescape(filedName);
        }

        public ArrayList getCollection() {
            return collection;
        }

        public void setCollection(ArrayList collection) {
            this.collection = collection;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public boolean isList() {
            return isList;
        }

        public void setList(boolean isList) {
            this.isList = isList;
        }

        public String toString() {
            return "" + filedName;
        }
    }

    private final class ValueHolder {
        private Class type;

        private Object value;

        public ValueHolder(Class type, Object value) {
            this.type = type;
            this.value = value;
        }

        public Class getType() {
            return type;
        }

        public Object getValue() {
            return value;
        }
    }

    /**
     * Rebuilds a positional list from the top holder's map, whose keys are decimal indexes. The
     * list is first filled in hash order only to get the right size, then each entry is set at its
     * own index, so keys "1"->b and "0"->a end as [a, b]. Every key must be an integer from 0 to
     * size-1, otherwise Integer.valueOf or set throws.
     */
    public Object readObject() {
        MsgHolder msgObj = stack.peek();
        if (msgObj.getMap() != null) {
            HashMap<String, Object> map = msgObj.getMap();
            List<Object> list = new ArrayList<Object>(map.values());
            Set<Map.Entry<String, Object>> entrySet = map.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                Integer index = Integer.valueOf(entry.getKey());
                list.set(index, entry.getValue());
            }
            return list;
        } else {
            return msgObj.getValue();
        }
    }

    public void objectStart() {
        MsgHolder cur = push();
        cur.setFiledName(null);
    }

    public void objectStart(String name) {
        MsgHolder cur = push();
        cur.setFiledName(name);
    }

    /**
     * The array flag is not used; the holder is set up exactly as in objectStart().
     */
    public void objectStart(boolean array) {
        MsgHolder cur = push();
        cur.setFiledName(null);
    }

    /**
     * Closes the innermost object. At depth 1 this is the root: its map is returned and the holder
     * stays on the stack. A deeper object is converted by populateObject and popped, then appended
     * to a list parent, stored under its field name, or placed in the parent's value when it has
     * no name.
     */
    public Object objectDone() {
        MsgHolder msgObj = stack.peek();
        String fieldName = cur.getFiledName();
        if (stack.size() == 1) {
            return msgObj.getMap();
        }

        try {
            Object obj = populateObject(fieldName, msgObj, stack.size() == 1);
            cur = pop();
            if (cur.isList()) {
                ArrayList list = cur.getCollection();
                list.add(obj);
            } else {
            if (fieldName == null) {
                cur.setValue(obj);
            } else {
                // the field name was unescaped when its object started
                cur.getMap().put(fieldName, obj);
            }
            }
            return obj;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void reset() {
    }

    public Object get() {
        return getMap();
    }

    public BSONCallback createBSONCallback() {
        return this;
    }

    public void arrayStart() {
        arrayStart(null);
    }

    /**
     * Pushes a list-mode holder, and a suffix on the field name chooses the collection class
     * before being removed. For example, "items_ML" becomes "items" with a MessageableListHolder;
     * _SL selects SerializableListHolder, _OL selects ObjectListHolder, and any other name gets an
     * ArrayList.
     */
    public void arrayStart(String fieldName) {
        cur = push();
        cur.setList(true);
        if (fieldName != null) {
            if (fieldName.endsWith("_ML")) {
                fieldName = fieldName.substring(0, fieldName.length() - "_ML".length());
                cur.setCollection(new MessageableListHolder(16));
            } else if (fieldName.endsWith("_SL")) {
                fieldName = fieldName.substring(0, fieldName.length() - "_SL".length());
                cur.setCollection(new SerializableListHolder(16));
            } else if (fieldName.endsWith("_OL")) {
                fieldName = fieldName.substring(0, fieldName.length() - "_OL".length());
                cur.setCollection(new ObjectListHolder(16));
            } else {
                cur.setCollection(new ArrayList(16));
            }
        } else {
            cur.setCollection(new ArrayList(16));
        }
        // Unescaping in setFiledName happens after the suffix has been stripped.
        cur.setFiledName(fieldName);
    }

    /**
     * Takes the finished array's holder before popping, then attaches its collection under the
     * field name, or as the parent's value when unnamed. Unlike objects, arrays are not converted.
     */
    public Object arrayDone() {
        MsgHolder msgObj = stack.peek();
        MsgHolder cur = pop();
        String fieldName = msgObj.getFiledName();
        Object value = msgObj.getCollection();
        if (fieldName == null) {
            cur.setValue(value);
        } else {
            // the field name was unescaped when its array started
            cur.getMap().put(fieldName, value);
        }
        return value;
    }

    public void gotNull(String name) {
        // Inside an array the null is appended so that later elements keep their positions; inside
        // an object the key is stored with a null value.
        if (cur.getCollection() != null) {
            cur.getCollection().add(null);
        } else {
            cur.put(name, null);
        }
    }

    /**
     * Undefined, MinKey and MaxKey record nothing: the field stays absent, and inside an array the
     * element is skipped, so later elements move up one place.
     */
    public void gotUndefined(String name) {
    }

    public void gotMinKey(String name) {
    }

    public void gotMaxKey(String name) {
    }

    public void gotBoolean(String fieldName, boolean v) {
        // Each value handler appends when the holder has a collection, which only array holders
        // get, ignoring the numeric element keys; otherwise it stores under the unescaped field
        // name.
        if (cur.getCollection() != null) {
            cur.getCollection().add(v ? Boolean.TRUE : Boolean.FALSE);
        } else {
            cur.put(fieldName, v ? Boolean.TRUE : Boolean.FALSE);
        }
    }

    public void gotDouble(String fieldName, double v) {
        if (cur.getCollection() != null) {
            cur.getCollection().add(Double.valueOf(v));
        } else {
            cur.put(fieldName, v);
        }
    }

    public void gotInt(String fieldName, int v) {
        if (cur.getCollection() != null) {
            cur.getCollection().add(Integer.valueOf(v));
        } else {
            cur.put(fieldName, v);
        }
    }

    public void gotLong(String fieldName, long v) {
        if (cur.getCollection() != null) {
            cur.getCollection().add(Long.valueOf(v));
        } else {
            cur.put(fieldName, v);
        }
    }

    /**
     * BSON dates arrive as epoch milliseconds and are kept as java.util.Date so that getDate can
     * cast them.
     */
    public void gotDate(String fieldName, long millis) {
        if (cur.getCollection() != null) {
            cur.getCollection().add(new Date(millis));
        } else {
            cur.put(fieldName, new Date(millis));
        }
    }

    public void gotString(String fieldName, String v) {
        if (cur.getCollection() != null) {
            cur.getCollection().add(v);
        } else {
            cur.put(fieldName, v);
        }
    }

    /**
     * Symbols are stored as plain Strings, so getString cannot tell them apart from strings.
     */
    public void gotSymbol(String fieldName, String v) {
        if (cur.getCollection() != null) {
            cur.getCollection().add(v);
        } else {
            cur.put(fieldName, v);
        }
    }

    /**
     * Regex, timestamp, ObjectId and DBRef values are dropped in the same way, with no entry made
     * in the map or collection.
     */
    public void gotRegex(String fieldName, String pattern, String flags) {
    }

    public void gotTimestamp(String fieldName, int time, int inc) {
    }

    public void gotObjectId(String fieldName, ObjectId id) {
    }

    public void gotDBRef(String fieldName, String ns, ObjectId id) {
    }

    public void gotBinaryArray(String fieldName, byte[] data) {
        if (cur.getCollection() != null) {
            cur.getCollection().add(data);
        } else {
            cur.put(fieldName, data);
        }
    }

    /**
     * The binary subtype byte is discarded; only the bytes are kept, readable through getBytes.
     */
    public void gotBinary(String fieldName, byte type, byte[] data) {
        if (cur.getCollection() != null) {
            cur.getCollection().add(data);
        } else {
            cur.put(fieldName, data);
        }
    }

    /**
     * UUIDs and JavaScript code values are ignored as well and leave no entry.
     */
    public void gotUUID(String fieldName, long part1, long part2) {
    }

    public void gotCode(String fieldName, String code) {
    }

    public void gotCodeWScope(String fieldName, String code, Object scope) {
    }

}
