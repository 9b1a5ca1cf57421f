package com.velterio.message;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Vector;

import org.springframework.core.enums.LabeledEnum;

/**
 * Interface that would be accessed by marshalled bean in loading state from consumed message. For marshall operation, see <code>MessageableWriter</code>
 */
public interface MessageableReader {

    public boolean containsKey(String tag);

    public <T extends Messageable> T getMessageable(String tag);

    public String getString(String tag);
    
    public String getStringNoIntern(String tag);

    public Double getDouble(String tag);

    public BigDecimal getBigDecimal(String tag);

    public Integer getInteger(String tag);

    public Long getLong(String tag);

    public Date getDate(String tag);

    public Date getDateFromString(String tag);

    public Date getIsoDate(String tag);

    public Date getIsoDateTime(String tag);

    public boolean getPrimBoolean(String tag);

    public Boolean getBoolean(String tag);

    public List getLabeledEnumList(String tag, Class list_enum_class);

    public List getLabeledEnumList(String tag, Class list_enum_class, LabeledEnum default_enum_item);

    public <T extends LabeledEnum> T getLabeledEnum(String tag, Class<T> enum_class);

    public String getLabeledEnumCode(String tag);

    public Vector getObjectList(String tag, Class list_class);

    /**
     * extracts map previously marshalled by MessageableWriter.setSerializableMap
     * 
     * @param tag property marshalling tag
     */
    @Deprecated
    public Map getSerializableMap(String tag);

    /**
     * extracts list previously marshalled by MessageableWriter.setSerializableList
     * 
     * @param tag property marshalling tag
     */
    @Deprecated
    public List getSerializableList(String tag);

    /**
     * extracts set previously marshalled by MessageableWriter.setSerializableSet
     * 
     * @param tag property marshalling tag
     */
    @Deprecated
    public Set getSerializableSet(String tag);

    /**
     * extracts sorted set previously marshalled by MessageableWriter.setSerializableSet
     * 
     * @param tag property marshalling tag
     */
    @Deprecated
    public SortedSet getSerializableSortedSet(String tag);

    /**
     * extracts object previously marshalled by MessageableWriter.setSerializable
     * 
     * @param tag property marshalling tag
     */
    @Deprecated
    public Object getSerializable(String tag);

    public Vector getMessageableList(String tag);

    public String getOldVersion();

    public String toPrettyPrint();
    
    public byte[] getBytes(String tag);

	public abstract Map<String, Object> getMap();

}
