/*
 * Rebuilds message objects from a Jackson token stream. readObject walks the tokens once and keeps
 * a stack of MsgHolder frames: each JSON object or array pushes a frame, scalars go into the top
 * frame's map or collection, and a closing frame is turned into a value and attached to its
 * parent. A closed object's type comes from a class-name key; a Messageable instance then pulls
 * its fields back through the get* methods, which all read the frame currently on top. Optional
 * key aliasing maps numbered short keys to names that stay known for as long as the reader is
 * used.
 */
package com.velterio.message.io;

import com.velterio.core.util.DoubleUtils;
import com.velterio.core.util.IntegerUtils;
import com.velterio.core.util.LongUtils;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.io.ser.SerAdapter;
import com.velterio.message.io.ser.SerMapper;
import com.velterio.util.FastStack;
import com.velterio.util.IsoDate;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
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

import org.bouncycastle.util.encoders.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.enums.LabeledEnum;
import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.util.CollectionUtils;

/**
 * A JSON based Message reader.
 * <p/>Supports {@link SerMapper} implementations.
 */
public class JsonMessageableReader implements MessageableReader, JsonMessageableConstants {
   private static final Logger log = LoggerFactory.getLogger(JsonMessageableReader.class);
   private static final boolean DEBUG = false;
   private static final boolean USE_OBJECT_CACHE = false;

   public JsonParser getParser() {
      return parser;
   }

   private JsonParser parser;
   private SerMapper serMapper;
   /**
    * When false, getAlias returns every key unchanged.
    */
   private boolean useKeyAlias = false;

   /**
    * Frames for the objects and arrays still open; the bottom frame is the root pushed by
    * readObject, which receives the final result.
    */
   FastStack<MsgHolder> stack;
   /**
    * Mirrors the stack's top frame; every value getter reads from it, so during populate the
    * getters see only the fields of the object being closed.
    */
   private MsgHolder cur;
   /**
    * Index-to-name table filled by getAlias; gaps are padded with empty strings, and readObject
    * never resets it, so definitions carry over between reads on the same reader.
    */
   private List<String> aliasMap = new ArrayList<String>(128);

   public JsonMessageableReader(JsonParser parser) {
      this.parser = parser;
   }

   public void setSerMapper(SerMapper serMapper) {
      this.serMapper = serMapper;
   }

   public void setUseKeyAlias(boolean useKeyAlias) {
      this.useKeyAlias = useKeyAlias;
   }

   /**
    * A key stored with an explicit JSON null also reports false, because only the stored value is
    * checked.
    */
   public boolean containsKey(String key) {
      return getValue(key) != null;
   }

   //--------------------- population helpers ---------------------//

   private MsgHolder push() {
      // The new frame becomes current at once; callers then set its field name or list flag.
      cur = new MsgHolder();
      stack.push(cur);
      return cur;
   }

   private void clear() {
      cur = null;
      // Only the frame state is reset here; the alias table keeps its entries.
      stack = new FastStack<JsonMessageableReader.MsgHolder>(128);
   }

   private MsgHolder pop() {
      // Called after the closing frame has been turned into a value, so the caller can attach that
      // value to the frame that is now on top.
      stack.pop();
      cur = stack.peek();
      return cur;
   }

   //----------------------------- class helpers -----------------------------//

   public String getKey(String alias) {
      // Identity mapping: lookups use the tag exactly as given, with no alias translation.
      return alias;
   }

   public String getAlias(String alias) {
      // A key such as "_Z3_price" defines index 3 as "price" and returns "price"; a later bare
      // "_Z3" looks index 3 up and returns "price". A non-numeric index throws
      // NumberFormatException, and an index never defined throws from the list lookup.
      if(useKeyAlias && alias != null && alias.startsWith(ALIAS_TAG)) {
         String tag = alias.substring(2);
         int idx = tag.indexOf("_");
         if(idx >= 0) {
            String intVal = tag.substring(0, idx);
            tag = tag.substring(idx + 1);
            idx = Integer.parseInt(intVal);
            while(idx >= aliasMap.size())
               aliasMap.add("");
            aliasMap.set(idx, tag);
            return tag;
         } else {
            idx = Integer.parseInt(tag);
            tag = aliasMap.get(idx);
            return tag;
         }
      }
      return alias;
   }

   private <T> Class<T> getClass(String className) {
      try {
         // The second argument false loads the class without running its static initializers; a
         // missing class becomes an unchecked exception naming it.
         return (Class<T>) Class.forName(className, false, JsonMessageableReader.class.getClassLoader());
      } catch(ClassNotFoundException e) {
         throw new RuntimeException("Unkown class: " + className);
      }
   }

   public HashMap<String, Object> getMap() {
      return cur == null ? null : cur.getMap();
   }

   //----------------------------- value readers -----------------------------//

   private Object getValue(String tag) {
      // Reads from the current frame only, so a getter called outside populate sees whichever
      // frame is on top at that moment.
      tag = getKey(tag);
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
      Number value = (Number) getValue(tag);
      if(value == null)
         return null;
      // Integer tokens arrive as Integer, Long or BigInteger and fractional ones as BigDecimal, so
      // any Number is accepted and narrowed to a double.
      return DoubleUtils.intern(value.doubleValue());
   }

   public BigDecimal getBigDecimal(String tag) {
      Number value = (Number) getValue(tag);
      if(value == null)
         return null;
      // Fractional tokens are already stored as BigDecimal and are returned as is; integral types
      // convert exactly, and any other Number goes through its double value, which BigDecimal
      // expands exactly, so a Float 0.1f becomes 0.100000001490116119384765625.
      if(value instanceof BigDecimal)
         return (BigDecimal) value;
      if(value instanceof BigInteger)
         return new BigDecimal((BigInteger) value);
      if(value instanceof Long || value instanceof Integer)
         return BigDecimal.valueOf(value.longValue());
      return new BigDecimal(value.doubleValue());
   }

   public Integer getInteger(String tag) {
      Number value = (Number) getValue(tag);
      if(value == null)
         return null;
      // Wider values are narrowed by intValue, so 4294967297 becomes 1.
      return IntegerUtils.valueOf(value.intValue());
   }

   public Long getLong(String tag) {
      Number value = (Number) getValue(tag);
      if(value == null)
         return null;
      return LongUtils.valueOf(value.longValue());
   }

   public Date getDate(String tag) {
      Number value = (Number) getValue(tag);
      if(value == null)
         return null;
      // The stored number is taken as milliseconds since the epoch.
      return new Date(value.longValue());
   }

   public Date getDateFromString(String tag) {
      return getIsoDate(tag);
   }

   public Date getIsoDate(String tag) {
      String value = (String) getValue(tag);
      if(value == null)
         return null;
      try {
         return IsoDate.stringToDate(value, 1);
      } catch(ParseException e) {
         // Parse failures are rethrown unchecked with the offending text in the message.
         throw new RuntimeException("Error parsing date: " + value, e);
      }
   }

   public Date getIsoDateTime(String tag) {
      String value = (String) getValue(tag);
      if(value == null)
         return null;
      try {
         return IsoDate.stringToDate(value, 7);
      } catch(ParseException e) {
         throw new RuntimeException("Error parsing date: " + value, e);
      }
   }

   public byte[] getBytes(String tag) {
      Object value = getValue(tag);
      if(value == null)
         return null;
      // Byte arrays written as text are Base64-decoded; any other non-null value must already be a
      // byte array, such as an embedded object.
      if(value instanceof String)
         return Base64.decode((String) value);
      return (byte[]) value;
   }

   public boolean getPrimBoolean(String tag) {
      Boolean bool = getBoolean(tag);
      // An absent or null value reads as false.
      return bool == null ? false : bool;
   }

   public Boolean getBoolean(String tag) {
      return (Boolean) getValue(tag);
   }

   public String getLabeledEnumCode(String tag) {
      return (String) getValue(tag);
   }

   public LabeledEnum getLabeledEnum(String tag, Class type) {
      String value = (String) getValue(tag);
      if(value == null)
         return null;
      return StaticLabeledEnumResolver.instance().getLabeledEnumByCode(type, value);
   }

   public Vector getMessageableList(String tag) {
      Collection value = (Collection) getValue(tag);

      // Unlike getObjectList, an absent or empty list yields null rather than an empty Vector; an
      // existing Vector is returned as the same instance.
      if(value == null || value.isEmpty())
         return null;
      if(value instanceof Vector)
         return (Vector) value;
      return new Vector(value);
   }

   public List getLabeledEnumList(String tag, Class type) {
      return getLabeledEnumList(tag, type, null);
   }

   public List getLabeledEnumList(String tag, Class type, LabeledEnum excludeConstant) {
      List strList = (List) getValue(tag);

      // A missing or empty list gives a new empty list, not null.
      if(CollectionUtils.isEmpty(strList))
         return new ArrayList(0);
      Set<LabeledEnum> enumSet = StaticLabeledEnumResolver.instance().getLabeledEnumSet(type);
      List<LabeledEnum> value = new ArrayList<LabeledEnum>();
      // Output keeps the input order, matching each string against the codes' string form; an
      // unknown code is skipped, a repeated code is added each time, and the excluded constant is
      // compared by identity.
      for(Object object : strList)
         for(LabeledEnum labeledEnum : enumSet)
            if(object.equals(labeledEnum.getCode().toString()))
               if(excludeConstant == null || excludeConstant != labeledEnum)
                  value.add(labeledEnum);
      return value;
   }

   /**
    * Parameter signature used to find each element class's public one-String constructor.
    */
   private static final Class STRING_CONSTRUCTOR[] = {String.class};

   public Vector getObjectList(String tag, Class cl) {
      List<String> value = (List<String>) getValue(tag);

      if(value == null)
         return new Vector(0);

      try {
         Vector v = new Vector(value.size());
         for(String strVal : value)
            if(strVal == null || (strVal.length() > 0 && strVal.charAt(0) == 0x1E))
               v.add(null);
            else
               v.add(cl.getConstructor(STRING_CONSTRUCTOR).newInstance(new Object[]{strVal}));
         return v;
      } catch(Exception e) {
         // Any reflection failure, including a class without a public String constructor, is
         // rethrown unchecked.
         throw new RuntimeException(e);
      }
   }

   public Map getSerializableMap(String tag) {
      Map map = (Map) getSerializable(tag);
      // Missing maps and lists come back empty, while the set getters below return null when
      // absent.
      if(map == null)
         return new HashMap(0);
      return map;
   }

   public List getSerializableList(String tag) {
      List list = (List) getSerializable(tag);
      if(list == null)
         return new ArrayList(0);
      return list;
   }

   public Set getSerializableSet(String tag) {
      return (Set) getSerializable(tag);
   }

   public SortedSet getSerializableSortedSet(String tag) {
      return (SortedSet) getSerializable(tag);
   }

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

   //----------------------------- parsing helpers -----------------------------//

   private void setValue(MsgHolder cur, String fieldName, Object value) {
      // Object frames store the value under the key; list frames append it, creating their
      // collection on first use.
      if(!cur.isList()) {
         cur.put(fieldName, value);
      } else {
         if(cur.getCollection() == null)
            cur.setCollection(new ArrayList());
         cur.getCollection().add(value);
      }
   }

   public Object readObject() {
      try {
         // Each call starts from an empty stack with a root frame; the result is the value placed
         // on that root when the outermost object or array closes.
         clear();
         push();

         String fieldName = null;
         JsonToken token;
         while((token = parser.nextToken()) != null) {
            switch(token) {
               case FIELD_NAME:
                  fieldName = parser.getCurrentName();
                  // Keys are resolved through the alias table before use, so an alias definition
                  // takes effect the first time its key appears.
                  fieldName = getAlias(fieldName);
                  break;

               case VALUE_STRING:
                  String text = parser.getText();
                  // A frame with a collection is an array, so scalars are appended and the field
                  // name is ignored; inside an object they are stored under the last field name
                  // seen.
                  if(cur.getCollection() != null)
                     cur.getCollection().add(text);
                  else
                     cur.put(fieldName, text);
                  break;
               case VALUE_NUMBER_INT:
                  Number numberValue = parser.getNumberValue();
                  if(cur.getCollection() != null)
                     cur.getCollection().add(numberValue);
                  else
                     cur.put(fieldName, numberValue);
                  break;
               case VALUE_NUMBER_FLOAT:
                  // Fractional numbers are read as BigDecimal to keep the digits exactly as
                  // written.
                  BigDecimal decimalValue = parser.getDecimalValue();
                  if(cur.getCollection() != null)
                     cur.getCollection().add(decimalValue);
                  else
                     cur.put(fieldName, decimalValue);
                  break;
               case VALUE_NULL:
                  if(cur.getCollection() != null)
                     cur.getCollection().add(null);
                  else
                     cur.put(fieldName, null);
                  break;
               case VALUE_TRUE:
                  if(cur.getCollection() != null)
                     cur.getCollection().add(Boolean.TRUE);
                  else
                     cur.put(fieldName, Boolean.TRUE);
                  break;
               case VALUE_FALSE:
                  if(cur.getCollection() != null)
                     cur.getCollection().add(Boolean.FALSE);
                  else
                     cur.put(fieldName, Boolean.FALSE);
                  break;
               case VALUE_EMBEDDED_OBJECT:
                  Object embeddedObject = parser.getEmbeddedObject();
                  cur.put(fieldName, embeddedObject);
                  break;
            }

            if(token == JsonToken.START_OBJECT) {
               // The new frame records the current field name so that, when it closes, its value
               // is stored under that key in the parent; at the top level no key has been seen
               // yet, so it is null.
               MsgHolder helper = push();
               helper.setFiledName(fieldName);
            } else if(token == JsonToken.END_OBJECT) {
               MsgHolder msgObj = stack.peek();
               fieldName = cur.getFiledName();
               // populateObject runs while the closing frame is still on top, because a
               // Messageable's populate reads through the getters, which use the current frame;
               // only afterwards is the frame popped.
               Object obj = populateObject(fieldName, msgObj, stack.size() == 1);
               cur = pop();
               // A list parent appends the value; a parent with no key for this frame (the root)
               // keeps it as the result; otherwise it becomes a named field.
               if(cur.isList()) {
                  ArrayList list = cur.getCollection();
                  list.add(obj);
               } else if(fieldName == null) {
                  cur.setValue(obj);
               } else {
                  cur.put(fieldName, obj);
               }
            } else if(token == JsonToken.START_ARRAY) {
               MsgHolder helper = push();
               helper.setList(true);

               if(fieldName != null) {
                  // The key's suffix selects the holder type and is stripped from the field name:
                  // "items_ML" creates a MessageableListHolder stored under "items", and a key
                  // that is only the suffix leaves the name null.
                  if(fieldName.endsWith(MSG_LIST_TAG)) {
                     fieldName = extractFieldName(fieldName, MSG_LIST_TAG);
                     helper.setCollection(new MessageableListHolder(16));
                  } else if(fieldName.endsWith(SERIALIZABLE_LIST_TAG)) {
                     fieldName = extractFieldName(fieldName, SERIALIZABLE_LIST_TAG);
                     helper.setCollection(new SerializableListHolder(16));
                  } else if(fieldName.endsWith(OBJECT_LIST_TAG)) {
                     fieldName = extractFieldName(fieldName, OBJECT_LIST_TAG);
                     helper.setCollection(new ObjectListHolder(16));
                  } else {
                     helper.setCollection(new ArrayList(16)); // simple messageable or non messageable element
                  }
               } else {
                  helper.setCollection(new ArrayList(16));
               }

               helper.setFiledName(fieldName);
            } else if(token == JsonToken.END_ARRAY) {
               // Arrays are attached as the collected list itself, with no class-based conversion
               // as objects get.
               MsgHolder msgObj = stack.peek();
               cur = pop();
               fieldName = msgObj.getFiledName();
               if(cur.isList()) {
                  cur.getCollection().add(msgObj.getCollection());
               } else if(fieldName == null) {
                  cur.setValue(msgObj.getCollection());
               } else {
                  cur.put(fieldName, msgObj.getCollection());
               }
            }
         }
         // After the outermost element closes, cur is the root frame again and holds the parsed
         // result.
         return cur.getValue();
      } catch(Throwable e) {
         // Every failure, including an unknown class or a bad alias index, surfaces as one
         // unchecked "Parse Error" with the cause attached.
         throw new RuntimeException("Parse Error", e);
      }
   }

   private String extractFieldName(String tag, String postfix) {

      if(tag == null) {
         return null;
      }

      // For ("prices_SL", "_SL") this gives "prices"; a tag equal to the suffix gives null. The
      // tag must end with the postfix.
      String fieldName = tag.substring(0, tag.length() - postfix.length());
      return fieldName.length() > 0 ? fieldName : null;
   }

   /**
    * Decides what a closed JSON object becomes by checking class-name keys in a fixed order: the
    * message tag, then the serializable tag, then the map tag; an object with none of them fails
    * with "Missing class name".
    */
   private Object populateObject(String fieldName, MsgHolder map, boolean wrapValue) throws IOException {
      if(map == null)
         return null;

      Object value = null;

      String className = (String) map.get(MSG_TAG);
      if(className != null) {
         className = getAlias(className);
         Class<?> msgClass = getClass(className);
         // The type is checked before instantiation so a non-Messageable class name fails with its
         // name in the message.
         if(!Messageable.class.isAssignableFrom(msgClass))
            throw new RuntimeException("Not a messageable class: " + className);
         Messageable msg = (Messageable) MsgClassHelper.newInstance(className);
         // The new instance reads its own fields back through this reader, which still has the
         // closing frame on top.
         msg.populate(this);
         return msg;
      }

      className = (String) map.get(SERIALIZABLE_TAG);
      if(className != null) {
         className = getAlias(className);
         Class cls = getClass(className);

         // serMapper must be set before any serializable-tagged object is read; the adapter reads
         // its fields through this reader under the given field name.
         SerAdapter converter = serMapper.getConverter(cls);
         if(converter != null) {
            value = converter.unmarshal(this, cls, fieldName);
         } else {
            // add as raw object
            return map.map;
         }
         return value;
      }

      className = (String) map.get(MAP_TAG);
      if(className != null) {
         // The tag is removed so the returned map holds only data entries; it is the frame's own
         // map.
         map.map.remove(MAP_TAG);
         return map.map;
      }

      throw new RuntimeException("Missing class name");
   }

   /**
    * Pairs a value with a declared type.
    */
   private final class ValueHolder {
      private Class type;
      private Object value;

      public ValueHolder(Class type, Object value) {
         super();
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
    * Parse frame for one open JSON object or array: objects fill map, arrays fill collection with
    * isList set, and the root frame receives the final result in value.
    */
   private final class MsgHolder {
      private String filedName;
      private Object value;
      private ArrayList collection;
      private HashMap<String, Object> map = new HashMap<String, Object>();
      private boolean isList;

      public Object get(String key) {
         return map.get(key);
      }

      public HashMap<String, Object> getMap()
      {
         return map;
      }

      public void put(String key, Object value) {
         map.put(key, value);
      }

      public String getFiledName() {
         return filedName;
      }

      public void setFiledName(String filedName) {
         this.filedName = filedName;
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

}
