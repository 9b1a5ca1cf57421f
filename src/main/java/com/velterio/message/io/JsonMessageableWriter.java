/*
 * Streams an object graph to JSON through a Jackson JsonGenerator supplied by the caller. Each
 * typed setter writes a named field, or a bare value when the tag is null, and writes nothing for
 * a null value. Nested Messageable and serializable objects become JSON objects whose first field
 * ("_MS" or "_SE") holds the class name. Collections become arrays under the tag plus "_OL", "_ML"
 * or "_SL". With key aliasing on, aliasMap and inList carry state across the whole output.
 * serMapper must be set before any non-Messageable serializable value or serializable collection
 * is written, and write errors surface as RuntimeException.
 */
package com.velterio.message.io;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableWriter;
import com.velterio.message.io.ser.SerAdapter;
import com.velterio.message.io.ser.SerMapper;
import com.velterio.message.io.ser.SimpleBeanAdapter;
import com.velterio.util.IsoDate;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.springframework.core.enums.LabeledEnum;
import org.springframework.util.CollectionUtils;

/**
 * Сериализация в JSON
 */
public class JsonMessageableWriter implements MessageableWriter, JsonMessageableConstants {
    /**
     * The caller creates and owns this generator, and close() closes it.
     */
    private JsonGenerator generator;
    /**
     * True while elements of a Messageable or serializable collection are written, so class-name
     * type markers are aliased. It is saved and restored around each collection, so nested
     * collections return to the outer value.
     */
    private boolean inList = false;
    /**
     * Maps each original field or class name to its short "_Z<n>" code; the map's size gives the
     * next free number, so codes are unique in order of first use.
     */
    private Map<String, String> aliasMap = new HashMap<String, String>();
    /**
     * Off by default; while off, getAlias returns every name unchanged, including class names
     * inside lists.
     */
    private boolean useKeyAlias = false;
    /**
     * Looks up the SerAdapter for a value's class; addSerializable and addSerializableCollection
     * dereference it without a null check.
     */
    private SerMapper serMapper;

    public JsonMessageableWriter(JsonGenerator generator) {
        this.generator = generator;
    }

    public void setUseKeyAlias(boolean useKeyAlias) {
        this.useKeyAlias = useKeyAlias;
    }

    public void setSerMapper(SerMapper serMapper) {
        this.serMapper = serMapper;
    }

    public JsonGenerator getGenerator() {
        return generator;
    }

    @Override
    public void close() {
        // Closing the generator ends this writer's output, so no setter may be called afterwards.
        try {
            generator.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A Messageable is written as a nested object, anything else as its toString text; a null
     * value writes nothing.
     */
    public void setAsString(String tag, Object value) {
        if (value != null) {
            if (value instanceof Messageable) {
                setMessageable(tag, (Messageable) value);
            } else {
                setValue(tag, value.toString());
            }
        }
    }

    @Override
    public void setString(String tag, String value) {
        if (value != null) {
            try {
                if (tag == null)
                    generator.writeString(value);
                else
                    generator.writeStringField(getAlias(tag), value);
            } catch (IOException e) {
                throw new RuntimeException("Write error", e);
            }
        }
    }

    /**
     * Unlike setString this has no null check, so each caller checks the value first.
     */
    private void setValue(String tag, String value) {
        try {
            if (tag == null)
                generator.writeString(value);
            else
                generator.writeStringField(getAlias(tag), value);
        } catch (IOException e) {
            throw new RuntimeException("Write error", e);
        }
    }


    /**
     * Example with aliasing on and an empty map: the first call for "price" stores "price" ->
     * "_Z0" and returns "_Z0_price", and every later call returns just "_Z0".
     */
    private String getAlias(String name) throws IOException {
        if (!useKeyAlias) {
            return name;
        }
        String tag = name;
        tag = aliasMap.get(name);
        if (tag == null) {
            tag = "_Z" + Integer.toString(aliasMap.size());
            aliasMap.put(name, tag);
            // Only the first lookup gets the combined form, and the map keeps only the bare code.
            tag = tag + "_" + name;
        }
        return tag;
    }

    /**
     * Class names are aliased only while inList is true, so outside a collection the full class
     * name is written even with aliasing on.
     */
    private String getAlias(Class cls) throws IOException {
        String name = cls.getName();
        if (inList) {
            return getAlias(name);
        } else {
            return name;
        }
    }

    @Override
    public void setDouble(String tag, Double value) {
        if (value != null) {
            try {
                if (tag == null)
                    generator.writeNumber(value);
                else
                    generator.writeNumberField(getAlias(tag), value);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setBigDecimal(String tag, BigDecimal value) {
        if (value != null) {
            try {
                if (tag == null)
                    generator.writeNumber(value);
                else
                    generator.writeNumberField(getAlias(tag), value);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setInteger(String tag, Integer value) {
        if (value != null) {
            try {
                if (tag == null)
                    generator.writeNumber(value);
                else
                    generator.writeNumberField(getAlias(tag), value);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setLong(String tag, Long value) {
        if (value != null) {
            try {
                if (tag == null)
                    generator.writeNumber(value);
                else
                    generator.writeNumberField(getAlias(tag), value);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Writes epoch milliseconds as a JSON number, while setDateAsString and the two ISO setters
     * write strings.
     */
    @Override
    public void setDate(String tag, Date value) {
        if (value != null) {
            try {
                if (tag == null)
                    generator.writeNumber(value.getTime());
                else
                    generator.writeNumberField(getAlias(tag), value.getTime());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setDateAsString(String tag, Date value) {
        // Same output as setIsoDate.
        setIsoDate(tag, value);
    }

    @Override
    public void setIsoDate(String tag, Date value) {
        if (value != null) {
            setValue(tag, IsoDate.dateToString(value, 1));
        }
    }

    @Override
    public void setIsoDateTime(String tag, Date value) {
        if (value != null) {
            // The two ISO setters differ only in the format argument passed to
            // IsoDate.dateToString.
            setValue(tag, IsoDate.dateToString(value, 7));
        }
    }

    @Override
    public void setBoolean(String tag, Boolean value) {
        if (value != null) {
            try {
                if (tag == null)
                    generator.writeBoolean(value);
                else
                    generator.writeBooleanField(getAlias(tag), value);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setLabeledEnum(String tag, LabeledEnum labeledEnum) {
        if (labeledEnum != null) {
            // Only the enum's code is written, as a string.
            setValue(tag, labeledEnum.getCode().toString());
        }
    }

    @Override
    public void setLabeledEnumList(String tag, Collection labelList) {
        // A null or empty collection writes no field at all, not an empty array.
        if (CollectionUtils.isEmpty(labelList)) return;
        try {
            generator.writeArrayFieldStart(getAlias(tag));
            for (Object val : labelList) {
                if (val == null) {
                    generator.writeNull();
                } else {
                    // A non-null element that is not a LabeledEnum throws ClassCastException,
                    // which is not caught here.
                    generator.writeString(((LabeledEnum) val).getCode().toString());
                }
            }
            generator.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setObjectList(String tag, List list) {
        if (CollectionUtils.isEmpty(list)) return;
        try {
            // The suffix is added before aliasing, so the alias key is the suffixed name, e.g.
            // "items_OL".
            generator.writeArrayFieldStart(getAlias(tag + "_OL"));
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Object val = list.get(i);
                if (val == null) {
                    generator.writeNull();
                } else {
                    generator.writeString(val.toString());
                }
            }
            generator.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public void setSerializableMap(String tag, Map m) {
        // Output has the shape {"_MP":"1", key: value...}, with each key taken from the entry
        // key's toString. Entries with null values are dropped because addSerializable skips
        // nulls.
        if (CollectionUtils.isEmpty(m)) return;
        try {
            if (tag != null) {
                generator.writeFieldName(getAlias(tag));
            }
            generator.writeStartObject();
            setString("_MP", "1");
            Set<Map.Entry> entrySet = m.entrySet();
            for (Map.Entry entry : entrySet) {
                setSerializable(entry.getKey().toString(), entry.getValue());
            }
            generator.writeEndObject();
        } catch (Throwable e) {
            throw new RuntimeException("Write error", e);
        }

    }

    @Override
    public void setSerializableList(String tag, List col) {
        // All four collection setters share addSerializableCollection, so Lists, Sets and
        // SortedSets produce the same "_SL" array form.
        addSerializableCollection(tag, col);
    }

    @Override
    public void setSerializableSet(String tag, Set col) {
        addSerializableCollection(tag, col);
    }

    @Override
    public void setSerializableSet(String tag, SortedSet col) {
        addSerializableCollection(tag, col);
    }

    @Override
    public void setSerializeableCollection(String tag, Collection col) {
        addSerializableCollection(tag, col);
    }

    @Override
    public void setSerializable(String tag, Object value) {
        addSerializable(tag, value);
    }

    @Override
    public void setOldVersion(String oldVersion) {
        throw new UnsupportedOperationException("TODO");
    }

    @Override
    public String toPrettyPrint() {
        return "";
    }

    @Override
    public void setBytes(String key, byte[] data) {
        if (data != null) {
            try {
                // Jackson encodes the bytes as Base64 text.
                generator.writeBinaryField(getAlias(key), data);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

    }

    @Override
    public void setMessageableList(String tag, Collection v) {
        // A null or empty collection writes no field at all.
        if (CollectionUtils.isEmpty(v)) return;
        try {
            String className = v.getClass().getName();
            className = getAlias(className);
            generator.writeFieldName(getAlias(tag + "_ML"));
            generator.writeStartArray();
            // The outer inList value is saved so that a list nested inside an element does not
            // switch aliasing off for the rest of the outer list.
            boolean wasInList = inList;
            inList = true;
            if (v instanceof List) {
                List<?> list = (List) v;
                int size = list.size();
                // Lists are walked by index and other collections by iterator. Each element must
                // be a Messageable and is written as an unnamed nested object; null elements are
                // dropped by setMessageable, unlike object lists, which write JSON null.
                for (int i = 0; i < size; i++) {
                    Messageable m = (Messageable) list.get(i);
                    setMessageable(null, m);
                }
            } else {
                for (Object object : v) {
                    Messageable m = (Messageable) object;
                    setMessageable(null, m);
                }
            }
            inList = wasInList;
            generator.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException("Write error", e);
        }
    }

    private void addSerializableCollection(String tag, Collection v) {
        // With a null tag the field is named "_SL" and is not aliased.
        if (CollectionUtils.isEmpty(v)) return;
        try {
            String className = v.getClass().getName();
            className = getAlias(className);
            if (tag == null) {
                generator.writeFieldName("_SL");
            } else {
                generator.writeFieldName(getAlias(tag + "_SL"));
            }
            generator.writeStartArray();
            boolean wasInList = inList;
            inList = true;
            if (v instanceof List) {
                List<?> list = (List) v;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object m = list.get(i);
                    // Null elements become JSON null.
                    if (m == null) {
                        generator.writeNull();
                        continue;
                    }
                    // An element whose class has no converter is skipped, even a Messageable.
                    SerAdapter converter = serMapper.getConverter(m.getClass());
                    if (converter != null) {
                        // SimpleBeanAdapter elements go through addSerializable, where
                        // Messageables become "_MS" objects and others get a "_SE" wrapper. Any
                        // other converter marshals straight into the array with no wrapper object.
                        if (converter instanceof SimpleBeanAdapter) {
                            addSerializable(null, m);
                        } else {
                            converter.marshal(this, null, m);
                        }
                    }
                }
            } else {
                for (Object m : v) {
                    if (m == null) {
                        generator.writeNull();
                        continue;
                    }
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
            inList = wasInList;
            generator.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException("Write error", e);
        }
    }


    @Override
    public void setMessageable(String tag, Messageable m) {
        if (m != null) {
            try {
                // The type name is resolved before the field name is written, so on the first
                // aliased use the class name gets code "_Z<n>" ahead of the tag's code.
                String typeName = getAlias(m.getClass());
                if (tag != null)
                    generator.writeFieldName(getAlias(tag));
                generator.writeStartObject();
                setString("_MS", typeName);
                // The Messageable writes its own fields by calling this writer's setters, which
                // land inside the object opened above; nested Messageables recurse the same way.
                m.toMessageAdapter(this);
                generator.writeEndObject();
            } catch (Throwable e) {
                throw new RuntimeException("Write error", e);
            }
        }
    }


    // Opens an object that is closed by endElem
    public void startElem(String tag, String typeTag, Object m) {
        // The caller names the type-marker field. Nothing is written for a null object, matching
        // endElem, so paired calls with the same object stay balanced.
        if (m != null) {
            try {
                String typeName = getAlias(m.getClass());
                if (tag != null)
                    generator.writeFieldName(getAlias(tag));
                generator.writeStartObject();
                setString(typeTag, typeName);
            } catch (Throwable e) {
                throw new RuntimeException("Write error", e);
            }
        }
    }

    /**
     * Only the nullness of m matters here; tag and typeTag are not used.
     */
    public void endElem(String tag, String typeTag, Object m) {
        if (m != null) {
            try {
                generator.writeEndObject();
            } catch (Throwable e) {
                throw new RuntimeException("Write error", e);
            }
        }
    }

    /**
     * A null value writes nothing. A Messageable becomes an "_MS" object; anything else is wrapped
     * with "_SE" around the output of its converter from serMapper.
     */
    private void addSerializable(String tag, Object value) {
        if (value != null) {
            if (value instanceof Messageable) {
                setMessageable(tag, (Messageable) value);
            } else {
                SerAdapter converter = serMapper.getConverter(value.getClass());
                setSerializable(tag, value, converter);
            }
        }
    }

    @Override
    public void setSerializable(String tag, Object value, SerAdapter adapter) {
        try {
            // A Messageable falls back to setMessageable only when no adapter is given. Otherwise
            // the value must be non-null and an adapter must be present, since getClass and
            // marshal are called on them.
            if (adapter == null && value instanceof Messageable) {
                setMessageable(tag, (Messageable) value);
            } else {
                String typeName = getAlias(value.getClass());
                if (tag != null)
                    generator.writeFieldName(getAlias(tag));
                generator.writeStartObject();
                setString("_SE", typeName);
                // The adapter also receives the tag, although the field name is already written.
                adapter.marshal(this, tag, value);
                generator.writeEndObject();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * This is the top-level entry point: an array becomes a JSON array of serializable elements
     * and any other object a single serializable object.
     */
    public void writeObject(Object m) {
        if (m != null) {
            try {
                Class<?extends Object> cls = m.getClass();
                String typeName = cls.getName();
                if(cls.isArray()) {
                    // Only arrays of reference types work; a primitive array throws
                    // ClassCastException at this cast.
                    Object[] array = (Object[]) m;
                    generator.writeStartArray();
                    if(array != null) {
                        for(int i = 0; i < array.length; i++) {
                            Object object = array[i];
                            // Null elements are skipped by addSerializable, so they leave no entry
                            // in the array.
                            setSerializable(null, object);
                        }
                    }
                    generator.writeEndArray();

                } else {
                    setSerializable(null, m);
                }

            } catch (IOException e) {
                throw new RuntimeException("Write error", e);
            }

        }
    }
}
