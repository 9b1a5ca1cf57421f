package com.velterio.message.io;

import com.velterio.message.AbstractMessage;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableWriter;
import com.velterio.message.io.ser.SerAdapter;
import com.velterio.message.io.ser.SerMapper;
import com.velterio.util.BASE64Encoder;
import com.velterio.util.IsoDate;
import com.velterio.xstream.XStreamFactory;
import com.thoughtworks.xstream.XStream;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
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
 * Writes a message as a stream of control-byte delimited fields and values.
 * While a list of messageables is being written, field and class names are
 * replaced by numeric aliases that are declared on first use.
 */
public class StringMessageableWriter implements MessageableWriter {
    private DataOutputStream output;
    private boolean inList = false;
    private Map<String, String> aliasMap = new HashMap<String, String>();
    private SerMapper serMapper;
    private XStream xstream;

    public StringMessageableWriter(OutputStream writer) {
        this.output = new DataOutputStream(writer);
    }

    public void setSerMapper(SerMapper serMapper) {
        this.serMapper = serMapper;
    }

    public void close() {
    }

    public void setAsString(String key, Object value) {
        if (value != null) {
            if (value instanceof Messageable) {
                setMessageable(key, (Messageable) value);
            } else {
                setValue(key, value.toString());
            }
        }
    }

    public void setString(String key, String value) {
        if (value != null) {
            // line breaks are replaced so they can't appear inside a value
            int idx = value.indexOf('\n');
            if (idx >= 0) {
                value = value.replace('\n', '\u0005');
            }
            idx = value.indexOf('\r');
            if (idx >= 0) {
                value = value.replace('\r', '\u0005');
            }
            setValue(key, value);
        }
    }

    private void setValue(String key, String value) {
        try {
            addField(key);
            output.write(19);
            // in the platform charset, which CxNewWireFormat reads the stream with
            output.write(value.getBytes());
            output.write(14);
            output.write(14);
        } catch (IOException e) {
            throw new RuntimeException("Write error", e);
        }
    }

    public void setMessageable(String key, Messageable m) {
        if (m != null) {
            try {
                String className = m.getClass().getName();
                className = getAlias(className);
                startObject(key, '\u0002', m);
                output.writeBytes(className);
                output.write(14);
                m.toMessageAdapter(this);
                endObject(key, m);
            } catch (Throwable e) {
                throw new RuntimeException("Write error", e);
            }
        }
    }

    private void startObject(String key, char subType, Object m) throws IOException {
        addField(key);
        output.write(15);
        output.write(subType);
    }

    private void endObject(String key, Object m) throws IOException {
        output.write(14);
        if (key != null) {
            output.write(14);
        }
    }

    private String getAlias(String name) throws IOException {
        String tag = name;
        if (inList) {
            tag = aliasMap.get(name);
            if (tag == null) {
                tag = Integer.toString(aliasMap.size());
                aliasMap.put(name, tag);
                output.write(17);
                output.writeBytes(name);
                output.write(14);
            }
        }
        return tag;
    }

    private String addTag(char type, String tag) {
        try {
            output.write(type);
            String orig = tag;
            if (tag != null) {
                if (inList) {
                    tag = aliasMap.get(tag);
                    if (tag == null) {
                        tag = Integer.toString(aliasMap.size());
                        aliasMap.put(orig, tag);
                        output.write(17);
                        output.writeBytes(orig);
                        output.write(14);
                    }
                }
                output.writeBytes(tag);
            }
            output.write(20);
            return tag;
        } catch (IOException e) {
            throw new RuntimeException("Write error", e);
        }
    }

    private String addField(String tag) {
        String orig = tag;
        if (tag != null) {
            try {
                if (inList) {
                    tag = aliasMap.get(tag);
                    if (tag == null) {
                        tag = Integer.toString(aliasMap.size());
                        aliasMap.put(orig, tag);
                        output.write(17);
                        output.writeBytes(orig);
                        output.write(14);
                    }
                }
                output.write(18);
                output.writeBytes(tag);
                output.write(20);
            } catch (IOException e) {
                throw new RuntimeException("Write error", e);
            }
        }
        return tag;
    }

    public void setDouble(String key, Double value) {
        if (value != null) {
            setValue(key, value.toString());
        }
    }

    public void setBigDecimal(String key, BigDecimal value) {
        if (value != null) {
            setValue(key, value.toPlainString());
        }
    }

    public void setInteger(String key, Integer value) {
        if (value != null) {
            setValue(key, value.toString());
        }
    }

    public void setLong(String key, Long value) {
        if (value != null) {
            setValue(key, value.toString());
        }
    }

    public void setDate(String key, Date value) {
        if (value != null) {
            setValue(key, Long.toString(value.getTime()));
        }
    }

    public void setDateAsString(String key, Date value) {
        setIsoDate(key, value);
    }

    public void setIsoDate(String key, Date value) {
        if (value != null) {
            setValue(key, IsoDate.dateToString(value, 1));
        }
    }

    public void setIsoDateTime(String key, Date value) {
        if (value != null) {
            setValue(key, IsoDate.dateToString(value, 7));
        }
    }

    public void setBoolean(String key, Boolean value) {
        if (value != null) {
            setValue(key, value.toString());
        }
    }

    public void setLabeledEnum(String key, LabeledEnum value) {
        if (value != null) {
            setValue(key, value.getCode().toString());
        }
    }

    public void setLabeledEnumList(String key, Collection value) {
        if (CollectionUtils.isEmpty(value)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Object o : value) {
            if (i++ > 0) {
                sb.append('\u001f');
            }
            if (o == null) {
                sb.append('\u001e');
                continue;
            }
            sb.append(((LabeledEnum) o).getCode().toString());
        }
        setValue(key, sb.toString());
    }

    public void setObjectList(String key, List vlist) {
        if (CollectionUtils.isEmpty(vlist)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = vlist.size(); i < size; i++) {
            Object val = vlist.get(i);
            if (i > 0) {
                sb.append('\u001f');
            }
            if (val == null) {
                sb.append('\u001e');
            } else {
                sb.append(val);
            }
        }
        setValue(key, sb.toString());
    }

    public void setMessageableList(String key, Collection col) {
        if (CollectionUtils.isEmpty(col)) {
            return;
        }
        try {
            String className = col.getClass().getName();
            className = getAlias(className);
            addField(key);

            output.write(16);
            output.writeBytes(className);
            output.write(14);
            output.writeBytes(Integer.toString(col.size()));
            output.write(14);
            boolean wasInList = inList;
            inList = true;
            if (col instanceof List) {
                List list = (List) col;
                for (int i = 0, size = list.size(); i < size; i++) {
                    Messageable o = (Messageable) list.get(i);
                    setMessageable(null, o);
                }
            } else {
                for (Object obj : col) {
                    Messageable o = (Messageable) obj;
                    setMessageable(null, o);
                }
            }
            inList = wasInList;
            output.write(14);
        } catch (IOException e) {
            throw new RuntimeException("Write error", e);
        }
    }

    public void setSerializableMap(String key, Map map) {
        addSerializable(key, map);
    }

    public void setSerializableList(String key, List col) {
        addSerializable(key, col);
    }

    public void setSerializableSet(String key, Set col) {
        addSerializable(key, col);
    }

    public void setSerializableSet(String key, SortedSet col) {
        addSerializable(key, col);
    }

    public void setSerializeableCollection(String key, Collection col) {
        addSerializable(key, col);
    }

    public void setSerializable(String key, Object value) {
        addSerializable(key, value);
    }

    public void setOldVersion(String version) {
        throw new UnsupportedOperationException("TODO");
    }

    public String toPrettyPrint() {
        return "";
    }

    private static final BASE64Encoder ENCODER = new BASE64Encoder();

    public void setBytes(String key, byte[] data) {
        if (data != null) {
            String sval = ENCODER.encode(data);
            setString(key, sval);
        }
    }


    private void addSerializable(String key, Object value) {
        setSerializable(key, value, null);
    }

    public void setSerializable(String key, Object value, SerAdapter sm) {
        if (value != null) {
            try {
                if (!(value instanceof Messageable)) {
                    startObject(key, '\u0003', value);
                    if (sm != null) {
                        sm.marshal(this, key, value);
                    } else {
                        // StringMessageableReader reads a serializable value back as XStream XML
                        output.write(getXStream().toXML(value).getBytes());
                    }
                    endObject(key, value);
                } else {
                    setMessageable(key, (Messageable) value);
                }
            } catch (Throwable e) {
                throw new RuntimeException("Write error", e);
            }
        }
    }

    private XStream getXStream() {
        if (xstream == null) {
            xstream = XStreamFactory.createXStream();
        }
        return xstream;
    }

    public void writeAbstractMessage(AbstractMessage m) {
        if (m != null) {
            if (m instanceof CustomMessageable) {
                CustomMessageable customMessageable = (CustomMessageable) m;
                customMessageable.write(output);
            } else {
                try {
                    output.write(1);
                    String className = m.getClass().getName();
                    className = getAlias(className);
                    output.writeBytes(className);
                    output.write(14);
                    m.toMessageAdapter(this);
                    output.write(14);
                } catch (IOException e) {
                    throw new RuntimeException("Write error", e);
                }
            }
        }
    }
}
