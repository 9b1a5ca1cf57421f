/*
 * Collects values written through the MessageableWriter interface into a plain Map keyed by tag.
 * Scalar setters store the value object unchanged, and a null value removes the key.
 * setMessageable recurses into a child adapter and stores the child's map, so nested Messageables
 * become nested maps. Every reader method returns null or false, and the serializable, byte and
 * version setters store nothing, so those values never appear in the map.
 */
package com.velterio.message.io;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.message.io.ser.SerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Vector;

import org.springframework.core.enums.LabeledEnum;

public class MapMessageableAdapter implements MessageableReader, MessageableWriter {
    /**
     * Replaced by the map passed to the second constructor, so writes then go directly into the
     * caller's map.
     */
    private Map<String,Object> map = new HashMap<String, Object>();

    public MapMessageableAdapter() {
    }

    public MapMessageableAdapter(Map<String, Object> map) {
        this.map = map;
    }

    @Override
    public boolean containsKey(String key) {
        return false;
    }

    /**
     * Messageables are also stored as their toString text here, not as nested maps.
     */
    public void setAsString(String tag, Object value) {
        if (value != null) {
            map.put(tag, value.toString());
        } else {
            map.remove(tag);
        }
    }

    @Override
    public Messageable getMessageable(String tag) {
        return null;
    }

    @Override
    public void setMessageable(String tag, Messageable m) {
        // An empty map is stored even when m is null, so a null Messageable leaves an empty map
        // under the tag rather than removing the key.
        MapMessageableAdapter child = new MapMessageableAdapter();
        if (m != null) {
            m.toMessageAdapter(child);
        }
        map.put(tag, child.map);
    }

    /**
     * Removing on null means a missing key and a null value look the same to readers of the map.
     */
    private void setValue(String tag, Object value) {
        if(value != null) {
            map.put(tag, value);
        } else {
            map.remove(tag);
        }
    }

    @Override
    public String getString(String tag) {
        return null;
    }

    @Override
    public String getStringNoIntern(String tag) {
        return null;
    }

    @Override
    public void setString(String tag, String value) {
        setValue(tag, value);
    }

    @Override
    public Double getDouble(String tag) {
        return null;
    }

    @Override
    public void setDouble(String tag, Double value) {
        setValue(tag, value);
    }

    @Override
    public BigDecimal getBigDecimal(String tag) {
        return null;
    }

    @Override
    public void setBigDecimal(String tag, BigDecimal value) {
        setValue(tag, value);
    }

    @Override
    public Integer getInteger(String tag) {
        return null;
    }

    @Override
    public void setInteger(String tag, Integer value) {
        setValue(tag, value);
    }

    @Override
    public Long getLong(String tag) {
        return null;
    }

    @Override
    public void setLong(String tag, Long value) {
        setValue(tag, value);
    }

    @Override
    public Date getDate(String tag) {
        return null;
    }

    @Override
    public Date getDateFromString(String tag) {
        return null;
    }

    @Override
    public void setDate(String tag, Date value) {
        setValue(tag, value);
    }

    @Override
    public void setDateAsString(String tag, Date value) {
        // The Date object is stored as is, with no string formatting; the ISO setters behave the
        // same.
        setValue(tag, value);
    }

    @Override
    public Date getIsoDate(String tag) {
        return null;
    }

    @Override
    public void setIsoDate(String tag, Date value) {
        setValue(tag, value);

    }

    @Override
    public Date getIsoDateTime(String tag) {
        return null;
    }

    @Override
    public void setIsoDateTime(String tag, Date value) {
        setValue(tag, value);
    }

    @Override
    public boolean getPrimBoolean(String tag) {
        return false;
    }

    @Override
    public Boolean getBoolean(String tag) {
        return null;
    }

    @Override
    public void setBoolean(String tag, Boolean value) {
        setValue(tag, value);
    }

    @Override
    public List getLabeledEnumList(String tag, Class type) {
        return null;
    }

    @Override
    public List getLabeledEnumList(String tag, Class type, LabeledEnum excludeConstant) {
        return null;
    }

    @Override
    public void setLabeledEnumList(String tag, Collection value) {
        // The collection is copied into a new ArrayList, so later changes to the caller's
        // collection do not reach the stored value.
        setValue(tag, value == null ? null : new ArrayList(value));
    }

    @Override
    public LabeledEnum getLabeledEnum(String tag, Class type) {
        return null;
    }

    @Override
    public void setLabeledEnum(String tag, LabeledEnum value) {
    setValue(tag, value);
    }

    @Override
    public String getLabeledEnumCode(String tag) {
        return null;
    }

    @Override
    public Vector getObjectList(String tag, Class cl) {
        return null;
    }

    @Override
    public void setObjectList(String tag, List value) {
    setValue(tag, value == null ? null : new ArrayList(value));
    }

    @Override
    public Map getSerializableMap(String tag) {
        return null;
    }

    @Override
    public void setSerializableMap(String tag, Map map) {
    }

    @Override
    public List getSerializableList(String tag) {
        return null;
    }

    @Override
    public void setSerializableList(String tag, List col) {
    }

    @Override
    public Set getSerializableSet(String tag) {
        return null;
    }

    @Override
    public void setSerializableSet(String tag, Set col) {
    }

    @Override
    public SortedSet getSerializableSortedSet(String tag) {
        return null;
    }

    @Override
    public void setSerializableSet(String tag, SortedSet col) {
    }

    @Override
    public void setSerializeableCollection(String tag, Collection col) {
    }

    @Override
    public Object getSerializable(String tag) {
        return null;
    }

    @Override
    public void setSerializable(String tag, Object value) {
    }

    @Override
    public void setSerializable(String tag, Object value, SerAdapter adapter) {
    }

    @Override
    public Vector getMessageableList(String tag) {
        return null;
    }

    @Override
    public void setMessageableList(String tag, Collection value) {
        if (value != null) {
            // Unlike the list setters, this stores the caller's collection itself, and its
            // Messageables are not turned into maps.
            map.put(tag, value);
        } else {
            map.remove(tag);
        }
    }

    @Override
    public String getOldVersion() {
        return null;
    }

    @Override
    public void setOldVersion(String oldVersion) {
    }

    @Override
    public String toPrettyPrint() {
        return null;
    }

    @Override
    public byte[] getBytes(String key) {
        return null;
    }

    @Override
    public void setBytes(String key, byte[] data) {
    }

    @Override
    public void close() {
    }

    public Map<String, Object> getMap() {
        // Returns the live map, not a copy.
        return map;
    }
}
