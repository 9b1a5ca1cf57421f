/*
 * Joins a List of Strings into one comma-separated string and splits it back into an ArrayList,
 * writing each comma inside an element as "&;". encode and decode must agree on separator and
 * escape. A null or empty list encodes to null, so an empty list does not survive a round trip.
 */
package com.velterio.message.converter;

import com.velterio.message.FastStringBuffer;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

public class StringListConverter implements StringConverter {

  private final static char SEP_CHAR = ',';

  private final static String SEP = ",";
  private final static String ENCODED_SEP = "&;";

  public String getName() {
    return "string_list";
  }

  public boolean canConvert(Class<?> clazz) {
    return List.class.isAssignableFrom(clazz);
  }

  public Class<?> getType() {
    return List.class;
  }

  /**
   * Compares size and then each position with null-safe equality, so the result does not depend on
   * which List implementation either side uses.
   */
  public boolean isEqual(Object x, Object y) {
    if (x == y) {
      return true;
    }
    if (x == null || y == null) {
      return false;
    }

    List<String> l1 = (List<String>) x;
    List<String> l2 = (List<String>) y;

    if (l1.size() != l2.size()) {
      return false;
    }

    int size = l1.size();
    for (int i = 0; i < size; i++) {
      String s1 = l1.get(i);
      String s2 = l2.get(i);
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
    List<String> list = (List<String>) object;
    if (CollectionUtils.isEmpty(list)) {
      return null;
    } else {
      FastStringBuffer buf = new FastStringBuffer(1024);
      int size = list.size();
      for (int i = 0; i < size; i++) {
        String str = list.get(i);
        if (i > 0) {
          buf.append(SEP_CHAR);
        }
        // Example: ["x","y,z"] encodes as "x,y&;z".
        if (str.indexOf((int) SEP_CHAR) >= 0) {
          str = str.replaceAll(SEP, ENCODED_SEP);
        }
        buf.append(str);
      }
      return buf.toString();
    }
  }

  public Object decode(String value) throws ConverterException {
    // Only null is rejected up front: "" passes through, adds nothing and returns null at the end,
    // while " " gives [" "].
    if (value == null) {
      return null;
    }

    int start = 0;
    int len = value.length();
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
    // Adds the trailing token after the last comma even when it is empty; for example, "," yields
    // ["",""].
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
    return list;
  }
}
