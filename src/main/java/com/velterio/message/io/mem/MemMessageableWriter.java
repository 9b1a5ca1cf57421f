/*
 * Builds and reads an in-memory tree of HashMap and ArrayList nodes shaped like a JSON document,
 * and serves as both the writer and the reader that Messageable objects and SerAdapter converters
 * call back into. One stack holds the path from the root to the container currently being filled
 * or read. Every nested write pushes a new map or list, lets the object write into that top
 * container, then pops it. Readers must push a child map before decoding it so that populate and
 * unmarshal calls see it as the current object, while marker keys "_MS" and "_SE" in nested maps
 * tell populateObject how to rebuild the value.
 */
package com.velterio.message.io.mem;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.message.io.JsonMessageableConstants;
import com.velterio.message.io.MsgClassHelper;
import com.velterio.message.io.ser.SerAdapter;
import com.velterio.message.io.ser.SerMapper;
import com.velterio.message.io.ser.SimpleBeanAdapter;
import com.velterio.util.FastStack;
import com.velterio.util.IsoDate;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import org.springframework.core.enums.LabeledEnum;
import org.springframework.util.CollectionUtils;

public class MemMessageableWriter implements MessageableWriter, MessageableReader, JsonMessageableConstants{

    /**
     * Path of open containers from the root to the current one; keyed setters put into the top
     * map, null-keyed setters append to the top list, and every getter reads from the top.
     */
    private FastStack<Object> stack = new FastStack<Object>(128);

    /**
     * Converter lookup used by serializable writes and by decoding of "_SE" maps; replacing it
     * through setSerMapper affects only later calls.
     */
    private SerMapper serMapper = SerMapper.INSTANCE;

    public MemMessageableWriter(){
    }

    /**
     * Seeds the stack with an existing tree so the get methods can read its top-level keys at
     * once.
     */
    public MemMessageableWriter(HashMap json){
        push(json);
    }

    /**
     * Set a custom marshaller or use the default
     */
    public void setSerMapper(SerMapper serMapper) {
        this.serMapper = serMapper;
    }

    /**
     * Returns the name unchanged and is used on both the write and read side, so stored markers
     * hold the fully qualified class name.
     */
    private String getAlias(String name){
        return name;
    }

    public void push(HashMap json){
        stack.push(json);
    }

    private ArrayList popArray(){
        return (ArrayList)stack.pop();
    }

    /**
     * With a key, looks up the list stored under that key in the map on top; without one, treats
     * the top itself as the current list. Returns null when the stack has nothing in it, which
     * pushArray and pushObject use to tell that the new container is the root.
     */
    private ArrayList peekArray(String key){
        if(key != null){
            HashMap json = (HashMap)stack.peek();
            return (ArrayList)json.get(key);
        }

        if (!stack.hasStuff()) {
            return null;
        }

        return (ArrayList)stack.peek();
    }

    /**
     * Links the new list into its parent before pushing it: under the key in the top map, or
     * appended to the top list when the key is null. The size is only the initial capacity. Each
     * call must be paired with popArray after the elements are written, or later writes land in
     * the wrong container.
     */
    private ArrayList pushArray(String key, int size){
        ArrayList newArray = new ArrayList(size);

        if(key != null){
            peekObject().put(key, newArray);
        }else{
            ArrayList array = peekArray(null);
            if(array != null){ // only if not top level object
                array.add(newArray);
            }
        }
        stack.push(newArray);

        return newArray;
    }

    private HashMap popObject(){
        return (HashMap)stack.pop();
    }

    public HashMap getHashMap(){
        return (HashMap)stack.get(0);
    }

    private HashMap peekObject(String key){
        if(key != null){
            HashMap json = (HashMap)stack.peek();
            return (HashMap)json.get(key);
        }

        return (HashMap)stack.peek();
    }

    private HashMap peekObject(){
        return (HashMap)stack.peek();
    }

    /**
     * Uses the same linking scheme as pushArray, but for a map. With a key and no current map from
     * peekObject, a fresh root map is pushed first so the child has a parent, which leaves two
     * maps on the stack after the call.
     */
    private HashMap pushObject(String key){
        HashMap map = new HashMap();
        if(key != null){
            HashMap cur = peekObject();
            if(cur == null){
                cur = new HashMap();
                stack.push(cur);
            }
            cur.put(key, map);
        }else{
            ArrayList array = peekArray(key);
            if(array != null){ // only if not top level object
                array.add(map);
            }
        }

        stack.push(map);

        return map;
    }

    /**
     * Writes the fields into a nested map without a "_MS" marker, so populateMessageable can read
     * it back into an existing instance, but populateObject would throw for the missing marker.
     */
    public void setMsg(String key, Messageable val){
        pushObject(key);

        val.toMessageAdapter(this);

        popObject();
    }

    public void setMessageable(String key, Messageable msg){
        if (msg == null) {
            return;
        }

        HashMap json = pushObject(key);
        if (json == null) {
            return;
        }

        // The class name lets populateObject create an instance of the same class on read before
        // asking it to populate itself.
        json.put("_MS", msg.getClass().getName());

        msg.toMessageAdapter(this);

        popObject();
    }

    /**
     * Null or empty collections write nothing, so the key stays absent and getMessageableList
     * returns null for it. The list stays on top while elements are written, so each
     * setMessageable(null, m) appends its map to it. Null elements are skipped by setMessageable,
     * so the stored list can be shorter than the collection.
     */
    @SuppressWarnings("unchecked")
    public void setMessageableList(String key, Collection v){
        if (v == null || v.isEmpty()) {
            return;
        }
        String className = v.getClass().getName();
        className = getAlias(className);
        ArrayList array = pushArray(key, v.size());

        if(v instanceof List){
            List list = (List)v;
            int size = list.size();
            for(int i=0; i<size; i++){
                Messageable m = (Messageable)list.get(i);
                setMessageable(null, m);
            }
        }else{
            for(Object object : v){
                Messageable m = (Messageable) object;
                setMessageable(null, m);
            }
        }

        popArray();
    }

    /**
     * Each child map is pushed before populateObject so that the new instance's populate call
     * reads from the child, then popped to return to the parent. Every element must carry "_MS"; a
     * map with no marker makes populateObject throw.
     */
    @SuppressWarnings("unchecked")
    public Vector getMessageableList(String key){
        ArrayList array = peekArray(key);
        if(array == null) return null;
        int len = array.size();

        Vector list = new Vector(len);
        for(int i=0; i<len; i++){
            HashMap child = (HashMap)array.get(i);
            push(child);
            Messageable msg = (Messageable)populateObject(null, child, false);
            list.add(msg);
            popObject();
        }

        return list;
    }

    @SuppressWarnings("unchecked")
    public void setString(String key, String val){
        // A null key means the caller is filling a list, as collection writes and adapters
        // marshalling with a null tag do, so a list must be on top of the stack.
        if(key == null){
            peekArray(null).add(val); // save array element
        }else{
            peekObject().put(key, val);
        }
    }

    public String getString(String key){
        HashMap json = peekObject();
        return (String)json.get(key);
    }

    public String getStringNoIntern (String key)
    {
        HashMap json = peekObject();
        return (String)json.get(key);
    }

    /**
     * The stored object is cast, not converted, so a value written as a Long fails here with
     * ClassCastException.
     */
    public Integer getInteger(String key){
        HashMap json = peekObject();
        return (Integer)json.get(key);
    }

    @SuppressWarnings("unchecked")
    public void setInteger(String key, Integer val){
        if(key == null){
            peekArray(null).add(val); // save array element
        }else{
            peekObject().put(key, val);
        }
    }

    public Double getDouble(String key){
        HashMap json = peekObject();
        return (Double)json.get(key);
    }

    @SuppressWarnings("unchecked")
    public void setDouble(String key, Double val){
        if(key == null){
            peekArray(null).add(val); // save array element
        }else{
            peekObject().put(key, val);
        }
    }

    public <T extends LabeledEnum> T getLabeledEnum(String key, Class<T> type){
        return (T)getValue(key);
    }

    @SuppressWarnings("unchecked")
    public void setLabeledEnum(String key, LabeledEnum labeledEnum){
        // Null enums are skipped, so the key stays absent and getLabeledEnum returns null for it.
        if(null != labeledEnum) {
            if(key == null){
                peekArray(null).add(labeledEnum); // save array element
            }else{
                peekObject().put(key, labeledEnum);
            }
        }
    }

    public BigDecimal getBigDecimal(String key) {
        HashMap json = peekObject();
        return (BigDecimal)json.get(key);
    }

    @SuppressWarnings("unchecked")
    public void setBigDecimal(String key, BigDecimal value) {
        // Unlike setString, a null here leaves the key absent, so containsKey reports false for
        // it.
        if (null != value)
        {
            peekObject().put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public void setBoolean(String key, Boolean value) {
        if (null != value)
        {
            peekObject().put(key, value);
        }
    }

    public Boolean getBoolean(String key) {
        HashMap json = peekObject();
        return (Boolean)json.get(key);
    }

    /**
     * True for any key in the top map, including keys holding null, which setString, setInteger,
     * setDouble and setBytes store when given a null value.
     */
    public boolean containsKey(String key) {
        HashMap json = peekObject();
        return json.containsKey(key);
    }

    public Long getLong(String key) {
        HashMap json = peekObject();
        return (Long)json.get(key);
    }

    @SuppressWarnings("unchecked")
    public void setLong(String key, Long value) {
        if (null != value)
        {
            peekObject().put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public void setBytes(String key, byte[] data) {
        peekObject().put(key, data);
    }

    public byte[] getBytes(String key) {
        HashMap json = peekObject();
        return (byte[])json.get(key);
    }

    public Date getDate(String key) {
        HashMap json = peekObject();
        return (Date)json.get(key);
    }

    @SuppressWarnings("unchecked")
    public void setDate(String key, Date val){
        if(val != null){
            if(key == null){
                peekArray(null).add(val); // save array element
            }else{
                peekObject().put(key, val);
            }
        }
    }

    public Date getDateFromString(String tag) {
        return getIsoDate(tag);
    }

    @SuppressWarnings("unchecked")
    public void setDateAsString(String key, Date value) {
        setIsoDate(key, value);
    }

    /**
     * Parses the text written by setIsoDate with the same format argument, so the two must stay in
     * step. A missing key gives null, while a malformed string surfaces as a RuntimeException
     * wrapping the ParseException.
     */
    public Date getIsoDate(String tag) {
        String str = getString(tag);
        try {
            return (str == null) ? null : IsoDate.stringToDate(str, 1);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public void setIsoDate(String key, Date value) {
        if (null != value) {
            peekObject().put(key, IsoDate.dateToString(value, 1));
        }
    }

    /**
     * Works like getIsoDate but with the format used by setIsoDateTime; reading a key with the
     * other method of the pair parses it with the wrong format.
     */
    public Date getIsoDateTime(String tag) {
        String str = getString(tag);
        try {
            return (str == null) ? null : IsoDate.stringToDate(str, 7);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public void setIsoDateTime(String key, Date value) {
        if (null != value) {
            peekObject().put(key, IsoDate.dateToString(value, 7));
        }
    }

    @SuppressWarnings("unchecked")
    public void setLabeledEnumList(String key, Collection labelList) {
        if(CollectionUtils.isEmpty(labelList)){
            return;
        }

        // The enums are stored as the objects themselves, not their codes, so getLabeledEnumList
        // returns them as they are.
        ArrayList list = pushArray(key, labelList.size());
        for(Object object : labelList){
            LabeledEnum val = (LabeledEnum)object;
            list.add(val);
        }

        popArray();
    }

    @SuppressWarnings("unchecked")
    public void setObjectList(String key, List list) {
        if(CollectionUtils.isEmpty(list)){
            return;
        }

        // Elements are added as they are, with no conversion, and getObjectList reads them back
        // the same way.
        ArrayList array = pushArray(key, list.size());

        int size = list.size();
        for(int i=0; i<size; i++){
            Object val = list.get(i);
            array.add(val);
        }

        popArray();
    }

    /**
     * The map is stored by reference under the tag, not copied, so later changes to it show in the
     * tree; null or empty maps write nothing.
     */
    public void setSerializableMap(String tag, Map m){
        if(CollectionUtils.isEmpty(m)){
            return;
        }

        peekObject().put(tag, m);
    }


    /**
     * Null values write nothing. Messageables take the marked-map path, and any other value goes
     * through the converter the mapper returns for its class.
     */
    @SuppressWarnings("unchecked")
    private void addSerializable(String tag, Object value) {
        if (value != null) {
            if (value instanceof Messageable) {
                setMessageable(tag, (Messageable)value);
            } else {
                SerAdapter converter = serMapper.getConverter(value.getClass());
                setSerializable(tag, value, converter);
            }
        }
    }

    /**
     * Null elements keep their place as null entries, but non-null elements whose class has no
     * converter are dropped, so indices can shift. Converters are called with a null tag while the
     * new list is on top of the stack, so their null-keyed writes append to that list.
     */
    @SuppressWarnings("unchecked")
    private void addSerializableCollection(String tag, Collection v){
        if(CollectionUtils.isEmpty(v)){
            return;
        }

        String className = v.getClass().getName();
        className = getAlias(className);

        ArrayList array = pushArray(tag, v.size());

        if(v instanceof List){
            List<Object> list = (List)v;
            int size = list.size();
            for (int i = 0; i < size; i++){
                Object m = list.get(i);
                if (m == null) {
                    array.add(null);
                } else {
                    SerAdapter converter = serMapper.getConverter(m.getClass());
                    if(converter != null) {
                        // A SimpleBeanAdapter element goes through addSerializable, which sends a
                        // Messageable to setMessageable instead of the adapter; the non-List
                        // branch below always uses the adapter.
                        if (converter instanceof SimpleBeanAdapter) {
                            addSerializable(null, m);
                        } else {
                            converter.marshal(this, null, m);
                        }
                    }
                }
            }
        } else {
            for(Object m : v){
                if (m == null) {
                    array.add(null);
                } else {
                    SerAdapter converter = serMapper.getConverter(m.getClass());
                    if(converter != null) {
                        converter.marshal(this, null, m);
                    }
                }
            }
        }

        popArray();
    }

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

    public void setSerializable(String tag, Object value){
        addSerializable(tag, value);
    }

    @SuppressWarnings("unchecked")
    public void setSerializable(String tag, Object value, SerAdapter adapter){
        // Without an adapter, a Messageable falls back to its own marked-map form.
        if (adapter == null && (value instanceof Messageable)) {
            setMessageable(tag, (Messageable)value);
        } else {
            String typeName = value.getClass().getName();
            // A tagged value gets its own map marked with "_SE" and the type name, which is how
            // populateObject later finds its converter. An untagged value is marshalled straight
            // into the current container with no marker.
            if (tag != null){
                pushObject(tag);
                setString("_SE", typeName);
                adapter.marshal(this, tag, value);
                popObject();
            } else {
                adapter.marshal(this, tag, value);
            }
        }
    }

    public void setOldVersion(String oldVersion) {
    }

    public String toPrettyPrint() {
        return null;
    }

    public void close(){

    }

    /**
     * Starts a new list with no key, appended to the list on top if there is one, and writes each
     * element with a null tag so that it lands in that list. Null elements are skipped by
     * addSerializable, and the list is still on the stack after the call.
     */
    @SuppressWarnings("unchecked")
    public void writeObject(Object m){
        if(m == null) return;

        Class<? extends Object> cls = m.getClass();
        String className = cls.getName();

        pushArray(null, 1);

        if(cls.isArray()){
            Object[] array = (Object[])m;
            if(array != null){
                for(int i=0; i<array.length; i++){
                    Object object = array[i];
                    // array can contain any serializable objects (including Messageables)
                    setSerializable(null, object);
                }
            }
        }else if(m instanceof java.util.List){
            List array = (List)m;
            for(Object object: array){
                // array can contain any serializable objects (including Messageables)
                setSerializable(null, object);
            }
        }else{
            // single object can be Messageable too
            setSerializable(null, m);
        }
    }

    // reading methods

    private Object getValue(String tag){
        HashMap json = peekObject();
        return json.get(tag);
    }

    /**
     * A missing tag yields a null map, for which populateObject returns null; the pop still
     * matches the push.
     */
    public Messageable getMessageable(String tag){
        HashMap cur = peekObject();

        HashMap map = (HashMap)cur.get(tag);
        push(map);
        Messageable msg = (Messageable)populateObject(tag, map, false);
        popObject();

        return msg;
    }

     /**
      * Fills a caller-supplied instance from the nested map, so unlike getMessageable no "_MS"
      * marker is needed.
      */
     public void populateMessageable(String tag, Messageable to){
        HashMap cur = peekObject();

        HashMap map = (HashMap)cur.get(tag);
        push(map);
        to.populate(this);
        popObject();
    }

    /**
     * Decodes the map on top of the stack, which the caller must have pushed, because both
     * populate and unmarshal read through this object. Markers are tried in the order "_MS",
     * "_SE", "_MP", and an "_SE" map whose class has no registered converter is returned raw. A
     * map with none of the markers throws a RuntimeException naming the field.
     */
    private Object populateObject(String fieldName, HashMap map, boolean wrapValue){
        if(map == null) return null;

        Object value = null;

        String className = (String)map.get("_MS");
        if(className != null){
            className = getAlias(className);
            Messageable msg = (Messageable) MsgClassHelper.newInstance(className);
            msg.populate(this);
            return msg;
        }

        className = (String)map.get("_SE");
        if(className != null){
            className = getAlias(className);

            Class<Object> cls = MsgClassHelper.getClass(className);
            SerAdapter converter = serMapper.getConverter(cls);
            if (converter != null) {
                value = converter.unmarshal(this, cls, fieldName);
                return value;
            } else {
                return map;
            }
        }

        className = (String)map.get("_MP");
        if(className != null){
            // The marker is removed from a copy, so the stored map keeps it and can be decoded
            // again.
            HashMap copy = new HashMap(map);
            copy.remove("_MP");
            return copy;
        }

        throw new RuntimeException("Missing class name fieldName=" + fieldName);
    }

    /**
     * A missing key or a stored null reads as false.
     */
    public boolean getPrimBoolean(String tag) {
        Boolean value = getBoolean(tag);
        return (value == null) ? false : value.booleanValue();
    }

    public List getLabeledEnumList(String tag, Class type){
        HashMap json = peekObject();
        return (List)json.get(tag);
    }

    /**
     * Missing or empty lists give null, and with no exclusion the stored list itself is returned.
     * Filtering compares by identity into a new list, so only the very same constant object is
     * removed; for example, [A, B, A] excluding A gives [B].
     */
    public List getLabeledEnumList(String tag, Class type, LabeledEnum excludeConstant){
        List labeledEnumList = getLabeledEnumList(tag, type);

        if(CollectionUtils.isEmpty(labeledEnumList)){
            return null;
        }

        if(excludeConstant == null){
            return labeledEnumList;
        }

        List filtered = new ArrayList(labeledEnumList.size());
        for(Object object : labeledEnumList) {
            if(object != excludeConstant){
                filtered.add(object);
            }
        }

        return filtered;
    }

    /**
     * Reads the stored enum object and turns its code into text, or returns null when the key is
     * absent.
     */
    public String getLabeledEnumCode(String tag) {
        LabeledEnum labeledEnum = getLabeledEnum(tag, null);
        return labeledEnum == null ? null : labeledEnum.getCode().toString();
    }

    /**
     * Copies into a new Vector, so changes to the result leave the tree untouched.
     */
    @SuppressWarnings("unchecked")
    public Vector getObjectList(String tag, Class cl){
        HashMap json = peekObject();
        List list = (List)json.get(tag);
        return (list == null) ? null : new Vector(list);
    }

    @SuppressWarnings("unchecked")
    public Map getSerializableMap(String tag){
        HashMap cur = peekObject();
        return (Map)cur.get(tag);
    }

    /**
     * Plain stored values such as strings and numbers pass through unchanged. Only map elements
     * are decoded, each pushed first so the decoder reads it. A missing or empty list gives null
     * rather than an empty list.
     */
    @SuppressWarnings("unchecked")
    public List getSerializableList(String tag){
        HashMap json = peekObject();
        List list = (List)json.get(tag);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }

        List result = new ArrayList(list.size());
        for(Object object : list){
            Object val = object;
            if (object instanceof HashMap) {
                HashMap map = (HashMap)object;
                push(map);
                val = populateObject(tag, map, false);
                popObject();
            }
            result.add(val);
        }

        return result;
    }

    /**
     * Decodes the same way as getSerializableList, but duplicates collapse by equals, so a stored
     * list of "a", "b", "a" yields two elements.
     */
    @SuppressWarnings("unchecked")
    public Set getSerializableSet(String tag){
        HashMap json = peekObject();
        List list = (List)json.get(tag);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }

        Set result = new HashSet(list.size());
        for(Object object : list){
            Object val = object;
            if (object instanceof HashMap) {
                HashMap map = (HashMap)object;
                push(map);
                val = populateObject(tag, map, false);
                popObject();
            }
            result.add(val);
        }

        return result;
    }

    /**
     * A TreeSet uses natural ordering, so every element must be Comparable with the others or add
     * throws ClassCastException; a stored ["b", "a"] comes back as {a, b}.
     */
    @SuppressWarnings("unchecked")
    public SortedSet getSerializableSortedSet(String tag){
        HashMap json = peekObject();
        List list = (List)json.get(tag);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }

        SortedSet result = new TreeSet();
        for (Object object : list) {
            Object val = object;
            if (object instanceof HashMap) {
                HashMap map = (HashMap)object;
                push(map);
                val = populateObject(tag, map, false);
                popObject();
            }
            result.add(val);
        }

        return result;
    }

    /**
     * Reads what a tagged setSerializable wrote. The stored map is pushed so a converter's
     * unmarshal reads its fields, and a missing tag gives null.
     */
    @SuppressWarnings("unchecked")
    public Object getSerializable(String tag){
        HashMap cur = peekObject();

        HashMap map = (HashMap)cur.get(tag);
        push(map);
        Object msg = populateObject(tag, map, false);
        popObject();

        return msg;
    }

    public String getOldVersion() {
        return null;
    }

    /**
     * Returns the live top map, so edits to it change the tree directly.
     */
    public Map<String, Object> getMap() {
        return peekObject();
    }
}
