/*
 * Decodes a character stream of tag-delimited messages into AbstractMessage objects.
 * readAbstractMessage reads the class name and instantiates it. parse then walks the body and
 * builds a stack of MsgHolder maps from FIELD, VALUE, OBJ and OBJ_LIST tags. After that, the
 * message's populate pulls each field back through the typed getters, which convert the stored
 * strings. A nested messageable is populated while its holder is on top of the stack, so the
 * getters read the innermost open holder through the field cur. Alias definitions pile up in
 * aliasMap for the life of the reader and are shared by all messages read from it.
 */
package com.velterio.message.io;

import com.velterio.cache.ImmutableObjectCache;
import com.velterio.core.util.DoubleUtils;
import com.velterio.core.util.IntegerUtils;
import com.velterio.core.util.LongUtils;
import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.realtime.connection.MyTokenizer;
import com.velterio.util.BASE64Decoder;
import com.velterio.util.FastStack;
import com.velterio.util.IsoDate;
import com.velterio.xstream.converter.XStreamLabeledEnumConverter;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.XppDriver;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Vector;

import org.springframework.core.enums.LabeledEnum;
import org.springframework.core.enums.StaticLabeledEnumResolver;

/**
 * Reads messages encoded with the tag characters defined in StringEncodeTags.
 */
public class StringMessageableReader implements MessageableReader {

  private static final boolean D = false;
  
  /**
   * One static decoder, shared by every reader, for getBytes.
   */
  private static final BASE64Decoder DENCODER = new BASE64Decoder();
  
  /**
   * Scratch buffer used by both readKey and readString. Each call clears it, so a result must be
   * turned into a String before the next read.
   */
  FastStringBuffer buf = new FastStringBuffer(32768); 
  /**
   * Holds the message's holder plus one for each open nested object or list; clear() replaces it
   * at the start of each parse.
   */
  FastStack<MsgHolder> stack;
  
  /**
   * The holder the getters read from. It is null until parse runs, then it is whichever holder is
   * on top of the stack.
   */
  private MsgHolder cur;

  /**
   * Maps alias numbers, as decimal strings "0", "1" and so on, to the names given by ALIAS_DEF.
   * Only clear() runs per message and it leaves this map alone, so numbering carries on across
   * messages from the same reader.
   */
  private Map<String, String> aliasMap = new HashMap<String, String>();

  private Reader r;
  
  private XStream stream;

  public StringMessageableReader(Reader r) {
    super();
    this.r = r;
  }

  /**
   * Returns true only when a non-null value is stored under the key. Like every getter, it may
   * start parsing the body.
   */
  public boolean containsKey(String key) {
    return getValue(key) != null;
  }

  /**
   * Built on first use, for SERIALIZABLE objects only. After XStream's default security setup, the
   * allowed types are widened to the com.velterio packages and the LabeledEnum hierarchy. The
   * alias and the converter let labeled enums be read from their XML form.
   */
  private XStream getXStream() {
    if(stream == null){
      this.stream = new XStream(new XppDriver());    
      XStream.setupDefaultSecurity(stream);
      stream.allowTypesByWildcard(new String[] { "com.velterio.**" });
      stream.allowTypeHierarchy(LabeledEnum.class);
      stream.aliasType("labeledEnum", LabeledEnum.class);
      stream.registerConverter(new XStreamLabeledEnumConverter());
    }
    return stream;
  }
  
  /**
   * The new, empty holder becomes both the top of the stack and cur.
   */
  private MsgHolder push(){
    cur = new MsgHolder();
    stack.push(cur);
    return cur;
  }
  
  private void clear(){
    cur=null;
    stack = new FastStack<MsgHolder>(16);
  }
  
  /**
   * After the top is removed, cur points to the enclosing holder, so the next puts go to the
   * parent object.
   */
  private MsgHolder pop(){
    stack.pop();
    cur = stack.peek();
    return cur;
  }

  
  /**
   * A name with no alias entry is returned unchanged, so plain names pass straight through. After
   * two definitions "price" and "qty", getKey("1") gives "qty" and getKey("name") gives "name".
   */
  public String getKey(String alias) {
    String key = aliasMap.get(alias);
    return key == null ? alias : new String(key);
  }
  
  int debugDepth;
  private String dbg(int c, String m){
    String tag = "?";
    switch (c) {
    case StringEncodeTags.MSG_SEP:
      debugDepth--;
      tag="MSG";
      break;

    case StringEncodeTags.END:
      debugDepth--;
      tag="END";
      break;
    case StringEncodeTags.OBJ:
      debugDepth++;
      tag="OBJ";
      break;
    case StringEncodeTags.OBJ_LIST:
      debugDepth++;
      tag="OBJ_LIST";
      break;
    case StringEncodeTags.ALIAS_DEF:
      tag="ALIAS_DEF";
      break;
    case StringEncodeTags.FIELD:
      debugDepth++;
      tag="FIELD";
      break;
    case StringEncodeTags.VALUE:
      debugDepth++;
      tag="VALUE";
      break;
    case StringEncodeTags.SEP:
      tag="SEP";
    default:          
    }
    String ind="";
    String dbg =ind+tag;
    if(m != null)
        dbg+=": "+m;
    System.out.println(dbg);
    return dbg;
  }
  
    /**
     * Returns null when the stream is already at its end, and demands that the first character be
     * MSG_SEP. The class name passes through getKey both inside readKey and again here. Any
     * failure, including one inside populate, is printed and rethrown as "Parse Error".
     */
    public AbstractMessage readAbstractMessage()
    {

        try
        {

            int c ;
            c = r.read();
            if (c < 0)
              return null;
            
            if (c != StringEncodeTags.MSG_SEP)
            {
                // Up to 1024 of the characters that follow go into the exception text, to show
                // what was found in place of the header.
                char[] tmp = new char[1024];
                r.read(tmp);
                String err= new String(tmp);
                throw new RuntimeException("Invalid start of message: " + err);
            }

            String className  = readKey(r);

            if (className == null)
              throw new RuntimeException("Missing class name");
            className = getKey(className);
            

            // The instance is created before the body is read, but it gets its fields only after
            // parse has filled the holders.
            AbstractMessage msg = (AbstractMessage) MsgClassHelper.newInstance(className);

            parse(r);
            msg.populate(this);

          return msg;

        } catch (Throwable e)
        {
            e.printStackTrace();
            throw new RuntimeException("Parse Error", e);
        }

    }

    /**
     * Reads until the stream ends, a MSG_SEP appears, or an END arrives with no tag open. tagStack
     * records which tag each pending END closes, and text collects in strBuf. More than 256 open
     * tags overflow the array, which is reported as a parse error.
     */
    private void parse(Reader r)
    {
      clear();
        try
        {

          // This local cur always refers to the same holder as the field, because push and pop
          // assign both.
          MsgHolder cur  = push();
            int [] tagStack = new int[256];
            int depth=0;
            FastStringBuffer strBuf= new FastStringBuffer(128);

            String prefix="";
            int curTag = -1;
            String fieldName=null;
            String className=null;

            int listSize=0;
            Object fieldValue=null;
            while (true)
            {
              int c = r.read();
              if (c < 0)
                break;
              
              switch (c)
              {
              // Trace for FIELD "price" END VALUE "12.5" END: the first END pops FIELD and makes
              // "price" the holder's field name, and the second END pops VALUE and stores "12.5"
              // under "price".
              case StringEncodeTags.VALUE:
                strBuf.clear();
                tagStack[depth++] = StringEncodeTags.VALUE;
                break;
              case StringEncodeTags.FIELD:
                strBuf.clear();
                tagStack[depth++] = StringEncodeTags.FIELD;
                break;
              case StringEncodeTags.END:
                if(depth==0) return ;
                // The field name is reloaded from the current holder, so a VALUE is stored under
                // that holder's own name and not a stale one left over from a nested object.
                fieldName  = cur.getFiledName();
                curTag = tagStack[--depth];
                switch(curTag){
                case StringEncodeTags.FIELD:
                  fieldName = getKey(strBuf.toString());
                  cur.setFiledName(fieldName);
                  break;
                  
                case StringEncodeTags.VALUE:
            
                  fieldValue = new String(strBuf.toString());
                  cur.put(fieldName, fieldValue);
                  break;

                // The object is built before pop, so a nested messageable's populate reads its own
                // holder through cur. The result is then added to the parent's collection if the
                // parent is a list holder, and otherwise stored under the parent's current field
                // name.
                case StringEncodeTags.OBJ:
                  MsgHolder msgObj =stack.peek();
                  Object obj = populateObject(msgObj, strBuf);
                  cur = pop();
                  fieldName = cur.getFiledName();
                  if(cur.getCollection() != null){

                    cur.getCollection().add(obj);
                  }else{
                    cur.put(fieldName, obj);
                  }

                  
                  break;
                // The list holder is popped, and its collection is stored in the parent under the
                // parent's current field name.
                case StringEncodeTags.OBJ_LIST:
                  msgObj =stack.peek();
                  cur = pop();
                  fieldName = cur.getFiledName();
                  cur.put(fieldName, msgObj.getCollection());
                  break;
                }
                
                break;
              case StringEncodeTags.OBJ:
           
                 // The subtype character comes right after OBJ. Only MESSAGEABLE reads a class
                 // name here; a SERIALIZABLE object's XML arrives as plain text in strBuf and is
                 // handed to XStream at the matching END.
                 int subType = r.read();
                tagStack[depth++] = StringEncodeTags.OBJ;
                cur = push();
                cur.setSubType(subType);
                switch(subType){
                  case StringEncodeTags.MESSAGEABLE:
                    strBuf.clear();
                    className  = readKey(r);
                    cur.setObjectClass(className);
                    break;
                } 
                break;
                
              case StringEncodeTags.OBJ_LIST:
                strBuf.clear();
                className  = readKey(r);
                // The size comes as a decimal string and sets only the Vector's initial capacity.
                // Text that is not a number fails parseInt and ends as a parse error.
                listSize  = Integer.parseInt(readString(r));
                
                cur = push();
                cur.setObjectClass(className);
                cur.setSize(listSize);
                cur.setFiledName(fieldName);
                tagStack[depth++] = StringEncodeTags.OBJ_LIST;
                List list = new Vector(listSize);                
                cur.setCollection(list);
                break;
                
              case StringEncodeTags.ALIAS_DEF:
                // aliases are numbered in the order they are defined
                fieldName = readString(r);
                // The map's size before the put is the next free index: with two aliases already
                // defined, this one becomes "2".
                String index = Integer.toString(aliasMap.size());
                aliasMap.put(index, fieldName);
                break;
              // The text collected so far becomes the field name. Unlike FIELD...END, this does
              // not touch tagStack.
              case StringEncodeTags.SEP:
                fieldName = getKey(strBuf.toString());
                cur.setFiledName(fieldName);
                strBuf.clear();
                break;
              // The start of the next message ends this body.
              case StringEncodeTags.MSG_SEP:
                return;
              // Falls through to default, so the placeholder is stored as a real newline.
              case StringEncodeTags.NEWLINEPLACEHOLDER:
                c='\n';                
              default:
                strBuf.append((char)c);
              }
             
           
            }

        } catch (Throwable e)
        {
            throw new RuntimeException("Parse Error", e);
        }

    }

    /**
     * A null holder yields null. MESSAGEABLE looks up the alias-resolved class and populates a new
     * instance from this reader while its holder is still current. SERIALIZABLE deserializes the
     * collected XML. Any other subtype throws.
     */
    private Object populateObject(MsgHolder map, FastStringBuffer strBuf) throws IOException {
      if(map == null)
        return null;

      switch (map.getSubType()) {
      case StringEncodeTags.MESSAGEABLE:
        String className = map.getObjectClass();

        if (className == null)
          throw new RuntimeException("Missing class name");
        className = getKey(className);
        Messageable msg = (Messageable) MsgClassHelper.newInstance(className);
        msg.populate(this);
        return msg;
      case StringEncodeTags.SERIALIZABLE:
        return getXStream().fromXML(strBuf.toString());

      default:
        throw new RuntimeException("Unkown subtype: "+map.getSubType());
      }
    }

    private String readKey(Reader r) throws IOException
    {
        
      buf.clear();
        while(true)
        {
          int c =r.read();
          if(c == StringEncodeTags.END) break;
          buf.append((char)c);
          if(buf.length() > StringEncodeTags.MAX_STR_LEN) 
            throw new IOException("String size exceeds maximum allowed size: "+StringEncodeTags.MAX_STR_LEN);   
        }
        return getKey(buf.toString());
    }
    /**
     * Works like readKey, but it turns NEWLINEPLACEHOLDER into '\n' and does no alias lookup.
     */
    private String readString(Reader r) throws IOException
    {
        buf.clear();
        while(true)
        {
          int c =r.read();
          if(c == StringEncodeTags.END)
            break;
          if(c == StringEncodeTags.NEWLINEPLACEHOLDER)
            c='\n';
            
          buf.append((char)c);
          if(buf.length() > StringEncodeTags.MAX_STR_LEN) 
            throw new IOException("String size exceeds maximum allowed size: "+StringEncodeTags.MAX_STR_LEN);   
        }
        return buf.toString();
    }

    /**
     * Parses on demand and returns the holder's own map, so changes to it show up in later getter
     * calls.
     */
    public HashMap<String, Object> getMap()
    {

        if (cur == null)
            parse(r);
        return cur == null? null :cur.getMap();
    }

    /**
     * The first getter call parses the body if readAbstractMessage has not already done so.
     */
    private Object getValue(String tag)
    {
        if (cur == null)
            parse(r);

        return cur.get(tag);
    }

    public Messageable getMessageable(String tag)
    {
        return (Messageable) getValue(tag);
    }

    /**
     * Passes the value through ImmutableObjectCache.internString; getStringNoIntern returns the
     * stored String without that step.
     */
    public String getString(String tag)
    {
        String val = (String) getValue(tag);
        val = ImmutableObjectCache.getInstance().internString(val);
        return val;
    }
    public String getStringNoIntern(String tag)
    {
        return (String) getValue(tag);
    }
    
    /**
     * The numeric getters share one pattern: a missing key gives null, and any other stored text
     * goes to the parser for that type, so malformed text fails there.
     */
    public Double getDouble(String tag)
    {
        String value = (String) getValue(tag);
        if (value == null)
            return null;
        return DoubleUtils.valueOf( value);
    }
    
    public BigDecimal getBigDecimal(String tag)
    {
        String value = (String) getValue(tag);
        if (value == null)
            return null;
        return new BigDecimal( value );
    }
    
    public Integer getInteger(String tag)
    {
        String value = (String) getValue(tag);
        if (value == null)
            return null;
        return IntegerUtils.valueOf( value);
    }

    public Long getLong(String tag)
    {
        String value = (String) getValue(tag);
        if (value == null)
            return null;
        return LongUtils.valueOf(value);
    }

    /**
     * The value is epoch milliseconds in decimal: "86400000" gives one day after
     * 1970-01-01T00:00Z.
     */
    public Date getDate(String tag)
    {
        String value = (String) getValue(tag);
        if (value == null)
            return null;
        return new Date(Long.parseLong(value));
    }
    public Date getDateFromString(String tag)
    {
      return getIsoDate(tag);
    }

    /**
     * Uses the same IsoDate selector argument that PrettyPrintMessageableWriter.setIsoDate passes,
     * and wraps ParseException; getIsoDateTime mirrors setIsoDateTime in the same way.
     */
    public Date getIsoDate(String tag)
    {
        String value = (String) getValue(tag);
        if (value == null)
            return null;
        try {
          return IsoDate.stringToDate(value, 1);
        } catch (ParseException e) {
          throw new RuntimeException("Error parsing date: "+value, e);
        }
    }

    public Date getIsoDateTime(String tag)
    {
        String value = (String) getValue(tag);
        if (value == null)
            return null;
        try {
          return IsoDate.stringToDate(value, 7);
        } catch (ParseException e) {
          throw new RuntimeException("Error parsing date: "+value, e);
        }
    }
    
    
    
    /**
     * The field holds Base64 text, which is decoded back to the raw bytes.
     */
    public byte[] getBytes(String tag)
    {
        String value = (String) getValue(tag);
        if (value == null)
            return null;
        return DENCODER.decodeBuffer(value);
    }

    /**
     * A missing field counts as false.
     */
    public boolean getPrimBoolean(String tag){
      Boolean bool =getBoolean(tag);
      return bool == null ? false : bool;
    }
    
    /**
     * Boolean.valueOf gives TRUE only for "true", ignoring case, so "yes" or "1" read as FALSE.
     */
    public Boolean getBoolean(String tag)
    {
        String value = (String) getValue(tag);
        if (value == null)
            return null;
        return Boolean.valueOf( value);
    }

    public String getLabeledEnumCode(String tag) {
      return (String) getValue(tag);
    }

    /**
     * Scans every constant of the type and compares the code's toString with the stored text. An
     * unknown code returns null rather than throwing.
     */
    public LabeledEnum getLabeledEnum(String tag, Class type) {
      String value = (String) getValue(tag);
      if (value == null)
        return null;

      Set<LabeledEnum> enumSet =  StaticLabeledEnumResolver.instance().getLabeledEnumSet(type);
      for (LabeledEnum labeledEnum : enumSet) {
        if (value.equals(labeledEnum.getCode().toString()))
          return labeledEnum;
      }
      return null;
    }

    /**
     * List fields are stored as the Vector created for their OBJ_LIST holder.
     */
    public Vector getMessageableList(String tag)
    {
    	return (Vector)getValue(tag);
    }

    /**
     * The type argument is not used. The method returns whatever was stored under the tag, such as
     * a list built by OBJ_LIST or an object from XStream.
     */
    public List getLabeledEnumList(String tag, Class type) {
      return (List) getSerializable(tag);
    }

    /**
     * The stored text is split on SUB_OBJECT_SEPARATOR. A token starting with NULL_PLACEHOLDER
     * adds null. Any other token adds each constant whose code matches it and that is not
     * excludeConstant, by identity or by equal code. So codes A and B with B excluded give [A],
     * and unknown codes are dropped. A missing field gives an empty Vector.
     */
    public List getLabeledEnumList(String tag, Class type, LabeledEnum excludeConstant) {
      String value = (String) getValue(tag);
      if (value == null)
        return new Vector(0);

      try {
          MyTokenizer st = new MyTokenizer(value, StringEncodeTags.SUB_OBJECT_SEPARATOR);
          Vector v = new Vector();

          while (st.hasNext())
          {
            String strVal = st.next();
            if(strVal.charAt(0) == StringEncodeTags.NULL_PLACEHOLDER)
            {
              v.add(null);
              continue;
            }
            Set<LabeledEnum> enumSet = StaticLabeledEnumResolver.instance().getLabeledEnumSet(type);
            for (LabeledEnum labeledEnum : enumSet) {
              if (strVal.equals(labeledEnum.getCode().toString())
                  && (excludeConstant == null || (excludeConstant != labeledEnum && !excludeConstant.getCode().equals(labeledEnum.getCode()))))
                v.add(labeledEnum);
            }
          }
          return v;
        } catch (Exception e) {
          throw new RuntimeException( e);
        }
    }

    /**
     * Parameter list used to look up a constructor that takes one String.
     */
    private static final Class[] STRING_CONSTRUCTOR = new Class[] { String.class };

    /**
     * Each token is passed to cl's String constructor: with Integer, the tokens "12" and a
     * NULL_PLACEHOLDER token give [12, null]. The length check sends an empty token to the
     * constructor rather than failing on charAt. A missing field gives an empty Vector.
     */
    public Vector getObjectList(String tag, Class cl)
    {
        String value = (String) getValue(tag);
        if (value == null)
            return new Vector(0);
        try
        {
            MyTokenizer st = new MyTokenizer(value, StringEncodeTags.SUB_OBJECT_SEPARATOR);
            Vector v = new Vector();

            while (st.hasNext())
            {
              String strVal = st.next();
              if(strVal.length() > 0 && strVal.charAt(0) == StringEncodeTags.NULL_PLACEHOLDER)
              {
                v.add(null);
                continue;
              }
              v.add( cl.getConstructor(STRING_CONSTRUCTOR).newInstance(new Object[] { strVal }));
            }
            return v;
        } catch (Exception e)
        {
            throw new RuntimeException( e);
        }
    }

    /**
     * These methods only cast the stored value, so a value of another type throws
     * ClassCastException.
     */
    public Map getSerializableMap(String tag){
      return (Map)getSerializable(tag);
    }
    public List getSerializableList(String tag){
      return (List)getSerializable(tag);
    }
    public Set getSerializableSet(String tag){
      return (Set)getSerializable(tag);
    }
    public SortedSet getSerializableSortedSet(String tag){
      return (SortedSet)getSerializable(tag);
    }
    public Object getSerializable(String tag){
      return getValue(tag);
    }
    
    public String getOldVersion() {
      throw new UnsupportedOperationException("TODO");
    }

    public String toPrettyPrint() {
    return "";
  }
    
    /**
     * There is one holder per message, per nested object and per list. filedName is the name the
     * next VALUE or nested object is stored under. collection is set only on list holders, and
     * that is what makes the END of an OBJ add to the list instead of putting into the map.
     */
    private static final class MsgHolder{
      private String filedName;
      private String objectClass;
      private int size;
      private Collection collection;
      private int subType;
      private HashMap<String, Object> map = new HashMap<String, Object>();
      
      public Object get(String key){
        return map.get(key);
      }
      public HashMap<String, Object> getMap() {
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
      public String getObjectClass() {
        return objectClass;
      }
      public void setObjectClass(String objectClass) {
        this.objectClass = objectClass;
      }
      public int getSize() {
        return size;
      }
      public void setSize(int size) {
        this.size = size;
      }
      public Collection getCollection() {
        return collection;
      }
      public void setCollection(Collection collection) {
        this.collection = collection;
      }
      public String toString(){
        return ""+filedName+", size= "+size;
      }
      
      public int getSubType() {
        return subType;
      }
      public void setSubType(int subType) {
        this.subType = subType;
      }
      
      
    }
    /**
     * Makes raw encoded text readable for debugging by replacing each control character with a
     * visible marker, and the structural tags also start a new line. replaceAll treats its first
     * argument as a regex, but single control characters have no special meaning there.
     */
    public String prettyPrint(String raw){
      raw = raw.replaceAll(new String(""+StringEncodeTags.RPLACEHOLDER) , "<br>");
      raw = raw.replaceAll(new String(""+StringEncodeTags.SIDSEPARATOR), "<SIDSEPARATOR>");
      raw = raw.replaceAll(new String(""+StringEncodeTags.SUBKEYVALUESEPERATOR), "<SUBKEYVALUESEPERATOR>");
      raw = raw.replaceAll(new String(""+StringEncodeTags.SUBFIELDSEPERATOR), "<SUBFIELDSEPERATOR>");
      raw = raw.replaceAll(new String(""+StringEncodeTags.NEWLINEPLACEHOLDER), "<br>");
      raw = raw.replaceAll(new String(""+StringEncodeTags.SIZE), "\n<size>");
      raw = raw.replaceAll(new String(""+StringEncodeTags.END), "\n<end>");
      raw = raw.replaceAll(new String(""+StringEncodeTags.OBJ), "\n<obj>");
      raw = raw.replaceAll(new String(""+StringEncodeTags.OBJ_LIST), "\n<obj_list>");
      raw = raw.replaceAll(new String(""+StringEncodeTags.ALIAS_DEF), "\n<alias>");
      raw = raw.replaceAll(new String(""+StringEncodeTags.FIELD), "\n<field>");
      raw = raw.replaceAll(new String(""+StringEncodeTags.VALUE), "\n<value>");
      raw = raw.replaceAll(new String(""+StringEncodeTags.SEP), "\n<sep>");
      raw = raw.replaceAll(new String(""+StringEncodeTags.MSG_SEP), "\n<msg>");
      return raw;
    }
}
