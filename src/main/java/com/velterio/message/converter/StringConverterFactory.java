/*
 * Holds one shared instance of each built-in converter and picks one by name or by class.
 * getConverter first tries an exact class-name match among the basic converters. It then asks each
 * complex converter's canConvert in registration order, and ends at AS_STRING_CONVERTER.
 * getConverterByName searches the names of both groups. The static block fills every map once at
 * class load, so registration order decides which complex converter wins when several accept a
 * class.
 */
package com.velterio.message.converter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringConverterFactory {

  /**
   * Basic converters are keyed here by class name and by converter name; complex converters are
   * keyed by converter name only.
   */
  private final static Map<String, StringConverter> CONVERTER_BY_NAME = new HashMap<String, StringConverter>();

  private final static Map<String, StringConverter> BASIC_TYPES = new HashMap<String, StringConverter>();
  /**
   * Scanned first to last by getConverter; the fallback is registered last, so it is tried after
   * the others.
   */
  private final static List<StringConverter> COMPLEX_TYPES = new ArrayList<StringConverter>();

  public final static StringConverter AS_STRING_CONVERTER = new AsStringConverter();
  public final static StringConverter BOOLEAN_CONVERTER = new BooleanConverter();
  public final static StringConverter INT_CONVERTER = new IntegerConverter();
  public final static StringConverter LONG_CONVERTER = new LongConverter();
  public final static StringConverter DOUBLE_CONVERTER = new DoubleConverter();
  public final static StringConverter BIG_DECIMAL_CONVERTER = new BigDecimalConverter();
  public final static StringConverter BIG_INTEGER_CONVERTER = new BigIntegerConverter();
  public final static StringConverter ISO_DATE_CONVERTER = new IsoDateConverter();
  public final static StringConverter DATE_CONVERTER = new DateConverter();
  public final static StringConverter TIMESTAMP_CONVERTER = new TimestampConverter();
  public final static StringConverter STRING_ARRAY_CONVERTER = new StringArrayConverter();
  public final static StringConverter STRING_LIST_CONVERTER = new StringListConverter();
  public final static StringConverter MESSEGABLE_CONVERTER = new MessegableStringConverter();

  private final static StringConverter FALLBACK_CONVERTER = AS_STRING_CONVERTER;

  static {
    addStringConverter(AS_STRING_CONVERTER);
    addStringConverter(BOOLEAN_CONVERTER);
    addStringConverter(INT_CONVERTER);
    addStringConverter(LONG_CONVERTER);
    addStringConverter(DOUBLE_CONVERTER);
    addStringConverter(BIG_DECIMAL_CONVERTER);
    addStringConverter(BIG_INTEGER_CONVERTER);
    addStringConverter(ISO_DATE_CONVERTER);
    addStringConverter(TIMESTAMP_CONVERTER);
    addStringConverter(STRING_ARRAY_CONVERTER);

    addComplexConverter(MESSEGABLE_CONVERTER);
    addComplexConverter(STRING_LIST_CONVERTER);

    addComplexConverter(FALLBACK_CONVERTER);
  }

  private final static void addStringConverter(StringConverter converter) {
    // register under both the type's class name and the converter name
    BASIC_TYPES.put(converter.getType().getName(), converter);
    BASIC_TYPES.put(converter.getName(), converter);

    CONVERTER_BY_NAME.put(converter.getType().getName(), converter);
    CONVERTER_BY_NAME.put(converter.getName(), converter);
  }

  private final static void addComplexConverter(StringConverter converter) {
    CONVERTER_BY_NAME.put(converter.getName(), converter);
    COMPLEX_TYPES.add(converter);
  }

  public final static StringConverter getConverterByName(String name) {
    StringConverter converter = CONVERTER_BY_NAME.get(name);
    // An unknown or null name yields the fallback converter rather than null.
    return converter == null ? FALLBACK_CONVERTER : converter;
  }

  public final static StringConverter getConverter(Class<?> type) {
    StringConverter converter = BASIC_TYPES.get(type.getName());

    if (converter == null) {
      for (StringConverter stringConverter : COMPLEX_TYPES) {
        if (stringConverter.canConvert(type)) {
          return stringConverter;
        }
      }
    }

    // Example: java.lang.Long maps straight to LONG_CONVERTER, while ArrayList has no basic entry;
    // MESSEGABLE_CONVERTER refuses it and STRING_LIST_CONVERTER accepts it. A subclass of a basic
    // type misses the exact-name lookup and goes through the complex scan.
    return converter == null ? FALLBACK_CONVERTER : converter;
  }

  public final static StringConverter getConverter(Object obj) {
    // Needs a non-null obj, since it reads the object's runtime class.
    return getConverter(obj.getClass());
  }
}
