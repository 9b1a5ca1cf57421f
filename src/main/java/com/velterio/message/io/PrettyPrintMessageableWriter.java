/*
 * Renders a Messageable as indented, human-readable text rather than a wire format. Callers use
 * the static toString helpers or call setMessageable directly. The message then calls back into
 * the typed setters through toMessageAdapter, and every setter ends in write, which appends one
 * "tag: value" line to the shared buffer at the current indent depth. Nested messages and
 * collections raise indentLevel around their children and lower it afterwards, so the output nests
 * by tabs. close() resets the buffer and the indent so the writer can be reused.
 */
package com.velterio.message.io;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableWriter;
import com.velterio.message.io.ser.SerAdapter;
import com.velterio.util.IsoDate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.springframework.core.enums.LabeledEnum;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class PrettyPrintMessageableWriter implements MessageableWriter {

  /**
   * Number of indent strings put before each line; the nesting methods raise and lower it in
   * matched pairs.
   */
  private int indentLevel;

  private StringBuilder buf = new StringBuilder();

  /**
   * Nothing shown changes this from false, so write drops null values without producing a line; if
   * it were true they would print as <null>.
   */
  private boolean includeNullValues = false;

  private String keyValueSep = ": ";

  private String indent= "\t";

  public static final String toString(Messageable obj) {
    return toString(null, obj);
  }

  /**
   * Builds a fresh writer on each call. For example, tag "order" makes the first line "order:
   * -----------------", followed by the message's fields one tab deeper.
   */
  public static final String toString(String tag, Messageable obj) {
    PrettyPrintMessageableWriter w = new PrettyPrintMessageableWriter();
    w.setMessageable(tag, obj);
    return w.toPrettyPrint();
  }

  public String toString() {
    return buf.toString();
  }

  private void writeIndent() {
    for (int i = 0; i < indentLevel; i++) {
      buf.append(indent);
    }
  }

  private void incIndent() {
    indentLevel++;
  }

  private void decIndent() {
    indentLevel--;
  }

  /**
   * Builds one line from the indent, the optional tag with its separator, and the value's
   * toString. Example: tag "qty", value 5 and indentLevel 2 give "\t\tqty: 5\n". A null tag prints
   * the value alone.
   */
  private void write(String tag, Object value) {
    if (value != null || includeNullValues) {

      writeIndent();
      if (tag != null) {
        buf.append(tag);
        buf.append(keyValueSep);
      }
      buf.append(value == null ? "<null>" : value.toString());
      buf.append("\n");
    }
  }

  public void close() {
    indentLevel = 0;
    buf = new StringBuilder();
  }

  /**
   * A null value prints nothing here, even if null values are enabled, because the check comes
   * before write. A Messageable becomes a nested block instead of a single line.
   */
  public void setAsString(String tag, Object value) {
    if (value != null) {
      if (value instanceof Messageable)
        setMessageable(tag, (Messageable) value);
      else
        setValue(tag, value.toString());
    }
  }

  public void setString(String tag, String value) {
    write(tag, value);
  }

  private void setValue(String tag, String value) {
    write(tag, value);
  }

  public void setDouble(String tag, Double value) {
    write(tag, value);
  }

  public void setBigDecimal(String tag, BigDecimal value) {
    write(tag, value);
    
  }
  public void setInteger(String tag, Integer value) {
    write(tag, value);
  }

  public void setLong(String tag, Long value) {
    write(tag, value);
  }

  public void setDate(String tag, Date value) {
    write(tag, value);
  }

  public void setDateAsString(String tag, Date value) {
    setIsoDate(tag, value);
  }

  /**
   * Null dates are skipped before formatting. The argument passed to IsoDate picks the format, and
   * setIsoDateTime differs from this method only in that argument.
   */
  public void setIsoDate(String tag, Date value) {
    if (value != null)
      setValue(tag, IsoDate.dateToString(value, 1));
  }

  public void setIsoDateTime(String tag, Date value) {
    if (value != null)
      setValue(tag, IsoDate.dateToString(value, 7));
  }

  public void setBoolean(String tag, Boolean value) {
    write(tag, value);
  }

  public void setLabeledEnum(String tag, LabeledEnum value) {
    write(tag, value);
  }

  /**
   * Null or empty input prints "<empty list>". Otherwise each element is cast to LabeledEnum and
   * its code is joined with commas, so codes A, null and B give "A,<null>,B".
   */
  public void setLabeledEnumList(String tag, Collection labelList) {
    if (CollectionUtils.isEmpty(labelList)) {
      write(tag, "<empty list>");
      return;
    }
    List<String> list = new ArrayList<String>();

    for (Object val : labelList) {
      if (val == null) {
        list.add("<null>");
        continue;
      }
      list.add(((LabeledEnum) val).getCode().toString());
    }
    write(tag, StringUtils.collectionToCommaDelimitedString(list));
  }

  public void setObjectList(String tag, List objList) {
    if (CollectionUtils.isEmpty(objList)) {
      write(tag, "<empty list>");
      return;
    }
    List<String> list = new ArrayList<String>();

    for (Object val : objList) {
      if (val == null) {
        list.add("<null>");
        continue;
      }
      list.add(val.toString());
    }
    write(tag, StringUtils.collectionToCommaDelimitedString(list));
  }

  public void setSerializableMap(String tag, Map map) {
    addSerializable(tag, map);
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
  public void setSerializable(String tag, Object value) {
    addSerializable(tag, value);
  }
  public void setOldVersion(String oldVersion) {
    throw new UnsupportedOperationException("TODO");
  }

  public String toPrettyPrint() {
    return toString();
  }

  /**
   * Arrays.toString lists the byte values, so {1, 2} prints as "[1, 2]".
   */
  public void setBytes(String key, byte[] data) {
     write(key, data == null ? null : Arrays.toString(data));
  }

  /**
   * Prints a header with the count, for example "items: <3 element(s)>", then each element as its
   * own block one level deeper. Every element must be a Messageable, or the cast fails.
   */
  public void setMessageableList(String tag, Collection v) {
    if (CollectionUtils.isEmpty(v)) {
      write(tag, "<empty list>");
      return;
    }
    write(tag, "<" + v.size() + " element(s)>");
    incIndent();
    for (Object val : v) {
      Messageable m = (Messageable) val;
      setMessageable(null, m);
    }
    decIndent();
  }

  /**
   * Same layout as setMessageableList, but each element shows only its class name, by way of
   * addSerializable.
   */
  private void addSerializableCollection(String tag, Collection v) {
    if (CollectionUtils.isEmpty(v)) {
      write(tag, "<empty list>");
      return;
    }
    write(tag, "<" + v.size() + " element(s)>");
    incIndent();
    for (Object val : v) {
      addSerializable(null, val);
    }
    decIndent();
  }

  /**
   * The dashed lines bracket the message's own fields, which are written one level deeper. The
   * closing line has no tag and sits at the original level. A null message still prints "tag:
   * <null>", because the value passed to write is the non-null text.
   */
  public void setMessageable(String tag, Messageable m) {
    if (m != null) {
      write(tag, "-----------------");
      incIndent();
      m.toMessageAdapter(this);
      decIndent();
      write(null, "-----------------");
    } else
      write(tag, "<null>");
  }

  /**
   * Prints only the runtime class name, never the object's contents.
   */
  private void addSerializable(String tag, Object m) {
    if (m != null) {
      write(tag, m.getClass().getName());
    } else
      write(tag, "<null>");
  }

  public void setSerializable(String tag, Object value, SerAdapter adapter) {

  }
}
