/*
 * Joins a String array into one comma-separated string and splits it back, writing each comma
 * inside an element as "&;" so element boundaries survive. encode and decode must use the same
 * separator and escape. An empty array encodes to null, and an empty string decodes to null.
 */
package com.velterio.message.converter;

import com.velterio.message.FastStringBuffer;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

public class StringArrayConverter implements StringConverter {

  private final static char SEP_CHAR = ',';

  private final static String SEP = ",";
  private final static String ENCODED_SEP = "&;";

  public String getName() {
    return "string_array";
  }

  public boolean canConvert(Class<?> clazz) {
    return String[].class.isAssignableFrom(clazz);
  }

  public Class<?> getType() {
    return String[].class;
  }

  /**
   * Compares element by element with null-safe equality, so two distinct arrays holding the same
   * strings in the same order count as equal.
   */
  public boolean isEqual(Object x, Object y) {
    if (x == y) {
      return true;
    }
    if (x == null || y == null) {
      return false;
    }

    String[] l1 = (String[]) x;
    String[] l2 = (String[]) y;

    if (l1.length != l2.length) {
      return false;
    }

    int size = l1.length;
    for (int i = 0; i < size; i++) {
      String s1 = l1[i];
      String s2 = l2[i];
      if (!ObjectUtils.nullSafeEquals(s1, s2)) {
        return false;
      }
    }
    return true;
  }

  public int getHashCode(Object x) {
    return x.hashCode();
  }

  public String encode(Object object) throws ConverterException {
    if (object == null) {
      return null;
    }
    String[] list = (String[]) object;
    if (list == null || list.length == 0) {
      return null;
    } else {
      FastStringBuffer buf = new FastStringBuffer(1024);
      int size = list.length;
      for (int i = 0; i < size; i++) {
        String str = list[i];
        if (i > 0) {
          buf.append(SEP_CHAR);
        }
        // Example: ["a,b","c"] encodes as "a&;b,c".
        if (str.indexOf((int) SEP_CHAR) >= 0) {
          str = str.replaceAll(SEP, ENCODED_SEP);
        }
        buf.append(str);
      }
      return buf.toString();
    }
  }

  public Object decode(String value) throws ConverterException {

    int start = 0;
    int len = value.length();
    // The initial capacity guesses about one element per 16 characters; it only sizes the list.
    List list = new ArrayList(len >> 4);
    int indexOf;

    while ((indexOf = value.indexOf(SEP_CHAR, start)) >= 0) {
      String tok = value.substring(start, indexOf);
      if (tok.indexOf(ENCODED_SEP) >= 0) {
        tok = tok.replaceAll(ENCODED_SEP, SEP);
      }
      list.add(tok);
      start = indexOf + 1;
    }
    // The text after the final comma is added whenever a comma was seen (start > 0), even if it is
    // empty, so "a," gives ["a",""]. With no comma, the whole value is added if it is non-empty.
    if (start < len || start > 0) {
      String tok = value.substring(start, len);
      if (tok.indexOf(ENCODED_SEP) >= 0) {
        tok = tok.replaceAll(ENCODED_SEP, SEP);
      }
      list.add(tok);
    }

    if (CollectionUtils.isEmpty(list)) {
      return null;
    }
    return (String[])list.toArray(new String[0]);
  }
}
