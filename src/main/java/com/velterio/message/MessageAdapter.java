/*
 * Stores a message as a flat map of string keys to string values, with typed setters and getters
 * that convert each value to and from text. Nested objects are flattened under dotted keys
 * ("tag.field", with the class name under "tag._CLASS"). Lists and maps of objects go under dashed
 * keys ("tag-0", "tag-key"). Serializable collections add "tag+<n>C" class entries and, when
 * classes are mixed, "tag+<key>M" index entries, and the readers parse these same key shapes back.
 * Date formatters and a key-building buffer are held per thread, while the translator and the
 * value cache are static and shared by every instance.
 */
package com.velterio.message;

import com.velterio.core.util.DoubleUtils;
import com.velterio.core.util.IntegerUtils;
import com.velterio.core.util.LongUtils;
import com.velterio.message.io.MsgClassHelper;
import com.velterio.message.io.mem.MemMessageableWriter;
import com.velterio.message.io.ser.SerAdapter;
import com.velterio.message.io.ser.SerMapper;
import com.velterio.message.server.MessagingTranslationServer;
import com.velterio.realtime.wireformat.JsonWireFormat;
import com.velterio.util.BASE64Decoder;
import com.velterio.util.BASE64Encoder;
import com.velterio.util.Helper;
import com.velterio.util.IsoDate;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import org.springframework.core.enums.LabeledEnum;
import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.util.CollectionUtils;

/**
 * Every value passes through put or setValue and is kept as its toString text, so each getter
 * re-parses text on every call. Setters built on setValue remove the key when given null, while
 * put with a null value does nothing.
 */
public class MessageAdapter extends HashMap implements
    MessageableReader,
    MessageableWriter {

    private static final long serialVersionUID = -4711434711038604645L;

    /**
     * Shared by every instance for setBytes and getBytes.
     */
    private static final BASE64Encoder ENCODER = new BASE64Encoder();

    private static final BASE64Decoder DECODER = new BASE64Decoder();

    /**
     * Constant true, so copyMessageable always takes the in-memory copy path.
     */
    private static final boolean MEM_CLONE = true;

    /**
     * Separators of the flat key grammar: DASH joins a list or map owner to an element index or
     * key ("items-0"), DOT joins an owner to a nested field ("items-0.name"), and PLUS starts a
     * type-map entry ("items+0C").
     */
    private static final String DASH = "-";

    private static final String DOT = ".";

    private static final String PLUS = "+";

    /**
     * Suffix of the type-map entry "tag+<n>C", whose value is the class name given type index n.
     */
    public static final String TYPE_MAPPING_CLASS = "C";

    public static final String SHORTTAG_TYPE_MAPPING_CLASS = "'%C";

    /**
     * Suffix of the entry "tag+<index or key>M" holding the type index an element uses; written
     * only when a collection holds more than one class.
     */
    private static final String TYPE_MAPPING = "M";

    /**
     * Static, so one translator serves every adapter; when null, class names are used as stored
     * and no nested tags are tracked.
     */
    private static MessagingTranslator messagingTranslator = null;

    /**
     * Tags of nested Messageables in first-set order, without duplicates; stays null unless a
     * translator was set when setMessageable ran.
     */
    private ArrayList nestedMessageableTags = null;

    /**
     * Field name of a nested object's class entry; getNestedMessageableClassKey appends it after a
     * dot, giving keys such as "addr._CLASS".
     */
    public static String CLASS = "_CLASS";

    /**
     * Parameter list used to find a public constructor taking one String in getObjectList.
     */
    private static final Class[] STRING_CONSTRUCTOR = {
        String.class
      };

    private SimpleDateFormat simpleDateFormat;

    private SimpleDateFormat fourDigitYearSimpleDateFormat;

    /**
     * Pivot for two-digit years: the term-price format reads a "yy" year within the hundred years
     * from the start of 2000, so a year field yy resolves to 20yy.
     */
    private static Date twoThousandAD = new GregorianCalendar(2000, 0, 1).getTime();

    public static final String TERM_PRICE_DATE_PATTERN = "dd/MM/yy";

    public static final String FOUR_DIGIT_DATE_PATTERN = "dd/MM/yyyy";

    /**
     * JSON marshaller with indented output for the static toPrettyPrint methods, configured once
     * in the static block below.
     */
    private static final JsonWireFormat   prettyWireFormat;

    static {
        prettyWireFormat = new JsonWireFormat(false);
        prettyWireFormat.setPretty(true);
        prettyWireFormat.setSerMapper(SerMapper.INSTANCE);
        try {
            // Completes configuration after the setters; a failure is rethrown unchecked, which
            // makes initialisation of this class fail.
            prettyWireFormat.afterPropertiesSet();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * SimpleDateFormat keeps mutable state while formatting and parsing, so each thread gets its
     * own instance instead of sharing one.
     */
    private static final ThreadLocal<SimpleDateFormat> THREAD_LOCAL_FOUR_DIGIT_FORMAT =
        new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat(FOUR_DIGIT_DATE_PATTERN);
        }

    };

    private static final ThreadLocal<SimpleDateFormat> THREAD_LOCAL_TERM_PRICE_FORMAT =
        new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            SimpleDateFormat df = new SimpleDateFormat(TERM_PRICE_DATE_PATTERN);
            // Non-lenient parsing rejects out-of-range fields, such as a day of 32, with a
            // ParseException instead of rolling them into the next month.
            df.setLenient(false);
            df.set2DigitYearStart(twoThousandAD);
            return df;
        }

    };

    /**
     * Scratch buffer reused by every key builder on a thread; each builder clears it first and
     * returns toString(), a new String, so reuse does not alter keys returned earlier.
     */
    private static final ThreadLocal<StringBuilder> THREAD_LOCAL_STRING_BUILDER =
        new ThreadLocal<StringBuilder>() {

        @Override
        protected StringBuilder initialValue() {
            return new StringBuilder(128);
        }

    };

    /**
     * Mapper given to the in-memory writers in copyMessageable and cloneMessageable.
     */
    private static final SerMapper SER_MAPPER = SerMapper.INSTANCE;

    /**
     * When non-null, getMessageable passes each rebuilt nested object through the translator's
     * translateToCurrent.
     */
    private String oldVersion = null;

    /**
     * Suffix of the companion key that setDateAsString writes the four-digit-year date under,
     * appended straight after the tag with no separator.
     */
    private static final String FOURDIGITYEAR = "FOURDIGITYEAR";

    private static final SimpleDateFormat OLD_DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy");

    //========================================================================
    // CONSTRUCTOR
    //========================================================================

    static public Map cachedValues = Collections.synchronizedMap(new HashMap());

    public MessageAdapter() {
    }

    //========================================================================
    // PUBLIC INTERFACE
    //========================================================================

    @Override
    public void setMessageable(String tag, Messageable m) {
        // Flattens m into its own adapter through m.toMessageAdapter, writes "tag._CLASS", then
        // copies each entry as "tag.key"; e.g. tag "addr" with field city gives "addr.city". Only
        // keys present in the new value are written.
        if (m != null) {
            MessageAdapter ma = toMessageAdapter(m);
            Iterator it = ma.keySet().iterator();
            if (it != null) {
                addNestedMessageableTag(tag, m);
                while (it.hasNext()) {
                    String key = (String) it.next();
                    setValue(createNestedKey(tag, key), ma.get(key));
                }
            }
        }
        else {
            // A null Messageable removes the tag and every "tag." child, so a later
            // getMessageable(tag) finds no keys and returns null.
            setValue(tag, null);
            cleanupChildren(tag);
        }
    }

    private static String createNestedKey(String tag, String key) {
        StringBuilder buf = THREAD_LOCAL_STRING_BUILDER.get();
        buf.setLength(0);
        buf.append(tag).append(DOT).append(key);
        return buf.toString();
    }

    private static String createNestedKeyPrefix(String tag) {
        StringBuilder buf = THREAD_LOCAL_STRING_BUILDER.get();
        buf.setLength(0);
        buf.append(tag).append(DOT);
        return buf.toString();
    }

    private void cleanupChildren(String tag) {
        if (keySet() != null) {
            // Copies the key set before iterating because setValue removes entries, which would
            // break a live key-set iterator.
            Iterator tags = new ArrayList(keySet()).iterator();
            // Matching on "tag." rather than "tag" keeps a sibling such as "address.city" when tag
            // is "addr".
            String baseTag = createNestedKeyPrefix(tag);
            while (tags.hasNext()) {
                String currentTag = (String) tags.next();
                if (currentTag.startsWith(baseTag)) {
                    setValue(currentTag, null);
                }
            }
        }
    }

    @Override
    public Messageable getMessageable(String tag) {
        return getMessageable(tag, null);
    }

    /**
     * Rebuilds a nested object from its "tag." entries; groupTagMap, when given, narrows the scan
     * to keys sharing tag's group (see preGroupTags).
     */
    private Messageable getMessageable(String tag, Map groupTagMap) {
        Object ret = get(tag);

        // A value that is already a Messageable is returned as it is.
        if (ret != null && ret instanceof Messageable) {
            return (Messageable) ret;
        }

        MessageAdapter ma = new MessageAdapter();
        Iterator it = getKeysToCheck(tag, groupTagMap).iterator();

        if (it != null) {
            String prefix = createNestedKeyPrefix(tag);
            while (it.hasNext()) {
                String key = (String) it.next();

                if (key.startsWith(prefix)) {
                    // Each matching key loses everything up to its first dot, so "addr.city"
                    // becomes "city" in ma; "addr._CLASS" goes in as "_CLASS" too.
                    ma.put(key.substring(key.indexOf('.') + 1), get(key));
                }
            }
        }

        // No child keys means nothing was stored under tag; this null is what ends the index loop
        // in getMessageableList.
        if (ma.size() == 0) {
            return null;
        }

        Messageable m = null;
        // Without a "tag._CLASS" entry no object can be created, and null is returned even though
        // child keys exist.
        String className = getClassName(tag);
        if (className != null) {
            m = getInstance(className);

            m.populate(ma);

            if (oldVersion != null) {
                messagingTranslator.translateToCurrent(m, ma);
            }
        }
        return m;
    }

    /**
     * Returns tag's group list when groupTagMap has one, otherwise the live key set of this
     * adapter, which callers only read.
     */
    private Collection getKeysToCheck(String tag, Map groupTagMap) {
        Collection keysToCheck = null;

        if (groupTagMap != null) {
            List grpList = (List) groupTagMap.get(tag);
            if (grpList != null) {
                keysToCheck = grpList;
            }
        }

        if (keysToCheck == null) {
            keysToCheck = keySet();
        }

        return keysToCheck;
    }

    @Override
    public Object put(Object key, Object value) {
        // Whatever is stored becomes its toString text; a null value is ignored, leaving any
        // existing entry, and null is returned instead of the previous value.
        if (value != null) {
            return super.put(key, value.toString());
        }

        return null;
    }

    /**
     * Removes first and then stores the text, so null clears the tag; super.put is called
     * directly, skipping the null check in put.
     */
    private void setValue(String tag, Object value) {
        remove(tag);
        if (value != null) {
            super.put(tag, value.toString());
        }
    }

    private String getValue(String tag) {
        return (String) get(tag);
    }

    @Override
    public void setString(String tag, String value) {
        setValue(tag, value);
    }

    /**
     * Both branches return the stored string unchanged.
     */
    public String getString(String tag, boolean cache) {
        if (cache) {
            return getString(tag);
        }
        return getValue(tag);
    }

    @Override
    public String getString(String tag) {
        return getValue(tag);
    }

    @Override
    public String getStringNoIntern(String tag) {
        return getValue(tag);
    }


    @Override
    public void setDouble(String tag, Double value) {
        setValue(tag, value);
    }

    /**
     * With cache true the value is built through DoubleUtils.intern, otherwise through
     * DoubleUtils.valueOf; a missing tag gives null either way.
     */
    public Double getDouble(String tag, boolean cache) {
        if (cache) {
            return getDouble(tag);
        }

        Double number = null;

        String value = getValue(tag);

        if (value != null) {
            number = DoubleUtils.valueOf(value);
        }

        return number;
    }

    @Override
    public Double getDouble(String tag) {
        String value = getValue(tag);

        Double dbl = null;

        if (value != null) {
            dbl = DoubleUtils.intern(value);
        }

        return dbl;
    }

    @Override
    public void setBigDecimal(String tag, BigDecimal value) {
        setValue(tag, value);
    }

    @Override
    public BigDecimal getBigDecimal(String tag) {
        String value = getValue(tag);

        BigDecimal dbl = null;

        if (value != null) {
            // The stored text must be a BigDecimal literal; anything else makes the constructor
            // throw NumberFormatException.
            dbl = new BigDecimal(value);
        }

        return dbl;
    }

    @Override
    public void setInteger(String tag, Integer value) {
        setValue(tag, value);
    }

    /**
     * Same split as getDouble: IntegerUtils.intern when cache is true, IntegerUtils.valueOf
     * otherwise.
     */
    public Integer getInteger(String tag, boolean cache) {
        if (cache) {
            return getInteger(tag);
        }

        Integer number = null;

        String value = getValue(tag);

        if (value != null) {
            number = IntegerUtils.valueOf(value);
        }

        return number;
    }

    @Override
    public Integer getInteger(String tag) {
        String value = getValue(tag);

        Integer number = null;

        if (value != null) {
            number = IntegerUtils.intern(value);
        }

        return number;
    }

    @Override
    public void setLong(String tag, Long value) {
        setValue(tag, value);
    }

    /**
     * Same split as getDouble: LongUtils.intern when cache is true, LongUtils.valueOf otherwise.
     */
    public Long getLong(String tag, boolean cache) {
        if (cache) {
            return getLong(tag);
        }

        Long number = null;

        String value = getValue(tag);

        if (value != null) {
            number = LongUtils.valueOf(value);
        }

        return number;
    }

    @Override
    public Long getLong(String tag) {
        String value = getValue(tag);

        Long number = null;

        if (value != null) {
            number = LongUtils.intern(value);
        }

        return number;
    }

    @Override
    public void setDate(String tag, Date value) {
        // Stored as epoch milliseconds in decimal text, e.g. 1000 ms after the epoch is stored as
        // "1000"; a null date removes the tag through setValue.
        Long lng = null;

        if (value != null) {
            lng = new Long(value.getTime());
        }

        setValue(tag, lng);
    }

    @Override
    public Date getDate(String tag) {
        String value = getValue(tag);

        Date date = null;

        if (value != null) {
            // Long.parseLong throws NumberFormatException on slash-separated text written by
            // setDateAsString; getDateFromString reads that form instead.
            date = new Date(Long.parseLong(value));
        }

        return date;
    }

    // Stores the date as a two-digit-year string under the tag and as a
    // four-digit-year string under a derived key.
    public void setDateAsString(String tag, Date value) {
        // A null date leaves both existing entries untouched; otherwise the tag gets the dd/MM/yy
        // text and the companion key the dd/MM/yyyy text.
        if (value != null) {
            String dateString = getFormatter().format(value);
            String fourDigitYearDateString = getFourDigitYearFormatter().format(value);

            if (dateString != null) {
                setValue(tag, dateString);
                setValue(createFourDigitYearKey(tag), fourDigitYearDateString);
            }
        }
    }

    private static String createFourDigitYearKey(String tag) {
        StringBuilder buf = THREAD_LOCAL_STRING_BUILDER.get();
        buf.setLength(0);
        buf.append(tag).append(FOURDIGITYEAR);
        return buf.toString();
    }

    public Date getDateFromString(String tag) {
        // Prefers the four-digit companion key; only when it is absent is the plain tag read and
        // parsed with the two-digit pattern.
        boolean isTwoDigitYear = false;
        String value = getValue(createFourDigitYearKey(tag));
        if (value == null) {
            value = getValue(tag);
            isTwoDigitYear = true;
        }

        Date date = null;
        if (value != null) {
            // assume it's a long if it has no '/' in it
            if (value.indexOf('/') == -1) {
                date = new Date(Long.parseLong(value));
            }
            else {
                try {
                    if (isTwoDigitYear) {
                        // The two-digit formatter is non-lenient and pivots at 2000, so a year
                        // field yy resolves to 20yy.
                        date = getFormatter().parse(value);
                    }
                    else {
                        date = getFourDigitYearFormatter().parse(value);
                    }
                }
                catch (ParseException e) {
                    // an unparseable value yields null
                }
            }
        }

        return date;}

    private DateFormat getFourDigitYearFormatter() {
        return THREAD_LOCAL_FOUR_DIGIT_FORMAT.get();
    }

    private SimpleDateFormat getFormatter() {
        return THREAD_LOCAL_TERM_PRICE_FORMAT.get();
    }

    @Override
    public void setIsoDate(String tag, Date value) {
        // Formats with IsoDate selector 1, the same selector getIsoDate parses with, so the pair
        // must keep matching selectors; null removes the tag.
        if (value != null) {
            String dateString = IsoDate.dateToString(value, 1);
            setValue(tag, dateString);
        }
        else {
            remove(tag);
        }
    }

    @Override
    public Date getIsoDate(String tag) {
        String value = getValue(tag);

        if (value == null) {
            return null;
        }

        // A stored value that IsoDate cannot parse gives null rather than an exception.
        try {
            return IsoDate.stringToDate(value, 1);
        }
        catch (ParseException e) {
            return null;
        }
    }

    @Override
    public void setIsoDateTime(String tag, Date value) {
        // Uses IsoDate selector 7 here and in getIsoDateTime, so values are not interchangeable
        // with setIsoDate's selector 1.
        if (value != null) {
            String dateString = IsoDate.dateToString(value, 7);
            setValue(tag, dateString);
        }
        else {
            remove(tag);
        }
    }

    @Override
    public Date getIsoDateTime(String tag) {
        String value = getValue(tag);

        if (value == null) {
            return null;
        }

        try {
            return IsoDate.stringToDate(value, 7);
        }
        catch (ParseException e) {
            return null;
        }
    }

    /**
     * These overloads forward by static argument type, so a literal null argument needs a cast to
     * pick one.
     */
    public void set(String tag, Boolean value) {
        setBoolean(tag, value);
    }

    public void set(String tag, Date value) {
        setDate(tag, value);
    }

    public void set(String tag, Double value) {
        setDouble(tag, value);
    }

    public void set(String tag, Long value) {
        setLong(tag, value);
    }

    public void set(String tag, Integer value) {
        setInteger(tag, value);
    }

    public void set(String tag, Messageable value) {
        setMessageable(tag, value);
    }

    public void set(String tag, String value) {
        setString(tag, value);
    }

    public void set(String tag, BigDecimal value) {
        setBigDecimal(tag, value);
    }


    @Override
    public void setBoolean(String tag, Boolean value) {
        setValue(tag, value);
    }

    public void setBoolean(String tag, String value) {
        Boolean bool = null;
        // Maps "Y" to TRUE and any other non-null text, including "y" or "true", to FALSE; null
        // removes the tag. The stored text is "true" or "false", which getBoolean reads back.
        if ((value != null) && value.equals("Y")) {
            bool = Boolean.TRUE;
        }
        else if (value != null) {
            bool = Boolean.FALSE;
        }
        setValue(tag, bool);
    }

    @Override
    public boolean getPrimBoolean(String tag) {
        // A missing tag reads as false.
        Boolean bool = getBoolean(tag);

        if (bool == null) {
            return false;
        }

        return bool.booleanValue();
    }

    @Override
    public Boolean getBoolean(String tag) {
        String value = getValue(tag);

        Boolean bool = null;

        if (value != null) {
            // Boolean.valueOf(String) is true only for "true", ignoring case; any other text, such
            // as "Y", gives FALSE.
            bool = Boolean.valueOf(value);
        }

        return bool;
    }

    public void setLabeledEnumList(String tag, Collection labelList) {
        // Null or empty input returns before writing, so entries from an earlier list under tag
        // remain. Null elements are dropped, and the codes are stored as Strings, so every element
        // shares one class and no per-element M entries are written.
        if (CollectionUtils.isEmpty(labelList)) {
            return;
        }

        List stringList = new ArrayList(labelList.size());

        for (Iterator it = labelList.iterator(); it.hasNext(); ) {
            LabeledEnum labeledEnum = (LabeledEnum) it.next();

            if (labeledEnum != null) {
                stringList.add(labeledEnum.getCode().toString());
            }
        }

        setSerializableList(tag, stringList);
    }

    public List getLabeledEnumList(String tag, Class type) {
        return getLabeledEnumList(tag, type, null);
    }

    public List getLabeledEnumList(String tag, Class type, LabeledEnum excludeConstant) {
        // Returns null, not an empty list, when nothing is stored.
        List stringList = getSerializableList(tag);

        if (CollectionUtils.isEmpty(stringList)) {
            return null;
        }

        int i = 0;
        List labelList = new ArrayList(stringList.size());

        // Only the first stored code is compared; when it equals excludeConstant's code, that
        // constant object itself is placed first and resolution starts at index 1. Codes that
        // match no constant of type become null elements.
        if (excludeConstant != null) {
            Object firstElement = stringList.get(0);

            if (firstElement.toString().equals(excludeConstant.getCode().toString())) {
                labelList.add(excludeConstant);
                i++;
            }
        }

        for (; i < stringList.size(); i++) {
            labelList.add(getLabeledEnumFromStringCode(type, (String) stringList.get(i)));
        }

        return labelList;
    }

    public void setLabeledEnum(String tag, LabeledEnum labeledEnum) {
        String codeVal = null;

        if (labeledEnum != null) {
            codeVal = labeledEnum.getCode().toString();
        }

        setValue(tag, codeVal);
    }

    public LabeledEnum getLabeledEnum(String tag, Class type) {
        String codeValType = getValue(tag);

        if (codeValType == null) {
            return null;
        }

        return getLabeledEnumFromStringCode(type, codeValType);
    }

    public static LabeledEnum getLabeledEnumFromStringCode(Class type, String stringCode) {
        if (stringCode == null) {
            return null;
        }

        // Linear search over all constants of type known to Spring's StaticLabeledEnumResolver,
        // comparing codes as text, so an Integer code 5 matches "5"; no match gives null.
        Set enumSet = StaticLabeledEnumResolver.instance().getLabeledEnumSet(type);

        for (Iterator it = enumSet.iterator(); it.hasNext(); ) {
            LabeledEnum labeledEnum = (LabeledEnum) it.next();

            if (stringCode.equals(labeledEnum.getCode().toString())) {
                return labeledEnum;
            }
        }

        return null;
    }

    /**
     * Extracts the code value from a codeval datatype string. E.g., <br>
     * <code>
     * "Z".extractCode() == "Z" <br>
     * "Z-APPLE".extractCode() == "Z" <br>
     * "Z-X-Y".extractCode() == "Z" <br>
     * "Z_WITHOUT_DASH".extractCode() == "Z_WITHOUT_DASH" <br>
     * </code>
     * 
     * @param codeValType
     *            a property value encoded as a codeval (i.e. <code>code-type</code>)
     * @return the extract code part of a codeval string
     */
    private String extractCode(String codeValType) {
        int index = codeValType.indexOf('-');

        String code;

        if (index > -1) {
            code = codeValType.substring(0, index);
        }
        else {
            code = codeValType;
        }

        return code;
    }

    /**
     * Gets the labeledEnumCode associated with this tag.
     * <p>
     * <b>Note:</b> this should only be used where it is certain that the datatype is not ambiguous, or in otherwords it is
     * the unique definition of that code. The format of a codevalue is <code>code-type</code>. This method strips out the
     * type and returns just the code. For example, the codevalue <code>Z-port</code> would return simply <code>Z</code>.
     * This method is really only valuable when we want to check the equality of some <code>codeval</code> against a
     * known constant.
     * 
     * @param tag
     * @return the code component of a codeval, or null if the tag has no value
     */
    public String getLabeledEnumCode(String tag) {
        String codeValType = getValue(tag);

        if (codeValType == null) {
            return null;
        }

        return this.extractCode(codeValType);
    }

    @Override
    public void setObjectList(String tag, List list) {
        // Writes element i under "tag.i" as text, e.g. ["a","b"] under "codes" gives "codes.0"="a"
        // and "codes.1"="b"; only indexes 0 to size-1 are written.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                setValue(createObjectListKey(tag, i), list.get(i).toString());
            }
        }
    }

    private static String createObjectListKey(String tag, int index) {
        StringBuilder buf = THREAD_LOCAL_STRING_BUILDER.get();
        buf.setLength(0);
        buf.append(tag).append(DOT).append(index);
        return buf.toString();
    }

    @Override
    public Vector getObjectList(String tag, Class cl) {
        // Stays null, not an empty Vector, when "tag.0" is absent.
        Vector v = null;

        int i = 0;
        try {
            String s = null;

            // Reads "tag.0", "tag.1" and on until the first missing index, so a gap ends the list;
            // each element comes from cl's public constructor taking one String.
            while ((s = getValue(createObjectListKey(tag, i))) != null) {
                if (v == null) {
                    v = new Vector();
                }

                v.add(cl.getConstructor(STRING_CONSTRUCTOR).newInstance( s ));

                i++;
            }
        }
        catch (Exception e) {
            // Any reflection failure, such as cl lacking a public String constructor, is printed
            // and rethrown unchecked.
            Helper.printTrace(e);
            throw new RuntimeException(e);
        }

        return v;
    }

    @Override
    public void setMessageableList(String tag, Collection v) {
        // Element j is flattened under "tag-j" through setMessageable, e.g. "items-0.name"; a null
        // element clears "items-j" and its children, and getMessageableList stops reading there.
        if (v != null) {
            Iterator i = v.iterator();
            int j = 0;
            while (i.hasNext()) {
                Messageable m = (Messageable) i.next();

                setMessageable(createMessageableListKey(tag, j), m);

                j++;
            }
        }
    }

    @Override
    public void setSerializableMap(String tag, Map map) {
        // Each distinct value class gets a type index in the map's iteration order. E.g. {a:"x",
        // b:5} under "t" gives "t+0C"=java.lang.String, "t+1C"=java.lang.Integer, "t+aM"="0",
        // "t+bM"="1", with values under "t-a" and "t-b". A null map writes nothing.
        if (map != null) {
            Map serialTypeKeys = new HashMap();
            Map mapTypeValues = new HashMap();
            try {
                int tk = 0;
                for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
                    final Object key = iter.next();
                    final Object nextVal = map.get(key);
                    // A null value also fails this test, so it is rejected with
                    // IllegalArgumentException.
                    if (!(nextVal instanceof Serializable)) {
                        throw new IllegalArgumentException("Collection does not contain Serializable instance " + nextVal);
                    }
                    final String className = nextVal.getClass()
                        .getName();
                    Integer typeMapKey = (Integer) serialTypeKeys.get(className);
                    if (typeMapKey == null) {
                        typeMapKey = new Integer(tk);
                        serialTypeKeys.put(className, typeMapKey);
                        addSerializableMapTag(tag, typeMapKey, nextVal);
                        tk++;
                    }
                    mapTypeValues.put(createTypeMapKey(tag, key.toString()), typeMapKey.toString());

                    String nextTag = createMessageableListKey(tag, key);

                    // String-supported values are written at "tag-key", List values become a
                    // nested list under "tag-key-<i>" with its own "tag-key+<n>C" entries, and
                    // other objects go under "tag-key.<field>" without a class entry, since the
                    // type map names the class.
                    if (MessageableBeanProvider.isStringSupportedType(nextVal.getClass())) {
                        MessageableBeanProvider.marshallToAdapter(this, nextVal, nextTag);
                    }
                    else {
                        if (List.class.isAssignableFrom(nextVal.getClass())) {
                            setSerializableList(nextTag, (List) nextVal);
                        }
                        else {
                            setSerializable(nextTag, nextVal, /* addNestedTag= */false);
                        }
                    }
                    // This runs after every entry; once a second class has appeared, all index
                    // entries gathered so far are copied in, earlier entries included. With a
                    // single class no M entries are written.
                    if (serialTypeKeys.size() > 1) {
                        // only if we have multiple types
                        putAll(mapTypeValues);
                    }
                }
            }
            catch (IllegalArgumentException e) {
                // IllegalArgumentException escapes; any other failure is printed and swallowed,
                // leaving the entries already written.
                throw e;
            }
            catch (Exception e) {
                Helper.printTrace(e);
            }
        }
    }


    @Override
    public void setSerializableList(String tag, List col) {
        setSerializeableCollection(tag, col);

    }


    /**
     * Indexes follow the set's iteration order; getSerializableSet and getSerializableSortedSet
     * rebuild into a HashSet or TreeSet.
     */
    public void setSerializableSet(String tag, Set col) {
        setSerializeableCollection(tag, col);
    }

    public void setSerializableSet(String tag, SortedSet col) {
        setSerializeableCollection(tag, col);
    }

    public void setSerializeableCollection(String tag, Collection col) {
        // A null or empty collection returns before writing, leaving earlier entries under tag.
        // E.g. ["a","b"] under "t" gives "t+0C"=java.lang.String and values under "t-0" and "t-1",
        // with no M entries since only one class occurs.
        if ((col != null) && !col.isEmpty()) {
            Map serialTypeKeys = new HashMap();
            Map mapTypeValues = new HashMap();
            try {
                Iterator i = col.iterator();
                int j = 0;
                int tk = 0;
                while (i.hasNext()) {
                    Object nextVal = i.next();
                    if (nextVal instanceof Serializable) {
                        String className = nextVal.getClass()
                            .getName();
                        Integer typeMapKey = (Integer) serialTypeKeys.get(className);
                        if (typeMapKey == null) {
                            typeMapKey = new Integer(tk);
                            serialTypeKeys.put(className, typeMapKey);
                            addSerializableMapTag(tag, typeMapKey, nextVal);
                            tk++;
                        }
                        mapTypeValues.put(createTypeMapKey(tag, j), typeMapKey.toString());
                        String nextTag = createMessageableListKey(tag, j);

                        if (MessageableBeanProvider.isStringSupportedType(nextVal.getClass())) {
                            MessageableBeanProvider.marshallToAdapter(this, nextVal, nextTag);
                        }
                        else {
                            // Unlike setSerializableMap, List elements are not special-cased here
                            // and go through setSerializable like any other object.
                            setSerializable(nextTag, nextVal, /* addNestedTag= */false);
                        }
                        j++;
                    }
                    else {
                        throw new IllegalArgumentException("Collection does not contain Serializable instance " + nextVal.toString());
                    }
                }
                if (serialTypeKeys.size() > 1) {
                    // only if we have multiple types
                    putAll(mapTypeValues);
                }
            }
            catch (IllegalArgumentException e) {
                throw e;
            }
            catch (Exception e) {
                Helper.printTrace(e);
            }
        }
    }

    private void addSerializableMapTag(String tag, Integer typeMapKey, Object nextVal) {
        // Records the runtime class name of the first value seen with type index n as "tag+<n>C".
        setValue(createTypeMapClassKey(tag, typeMapKey), nextVal.getClass().getName());
    }

    private String getTypeClassName(String tag, int index) {
        return (String) get(createTypeMapClassKey(tag, index));

    }

    /**
     * Reads the element's type index from "tag+<index>M", looks up its class name and loads the
     * class; returns null when the element has no M entry, as in a single-class collection.
     */
    private Class getMappedClass(String tag, Map serialTypeKeys, int index) throws ClassNotFoundException {
        Class typeClass = null;
        String checkTypeMapKey = (String) get(createTypeMapKey(tag, index));
        if (checkTypeMapKey != null) {
            String checkTypeClassName = (String) serialTypeKeys.get(new Integer(checkTypeMapKey));

            typeClass = MsgClassHelper.getClass( checkTypeClassName);
        }
        return typeClass;
    }

    /**
     * Same lookup keyed by a map key, reading "tag+<key>M".
     */
    private Class getMappedClassByKey(String tag, Map serialTypeKeys, String key) throws ClassNotFoundException {
        Class typeClass = null;
        String checkTypeMapKey = (String) get(createTypeMapKey(tag, key));
        if (checkTypeMapKey != null) {
            String checkTypeClassName = (String) serialTypeKeys.get(new Integer(checkTypeMapKey));

            typeClass = MsgClassHelper.getClass( checkTypeClassName);
        }
        return typeClass;
    }

    /**
     * Both overloads build the same "tag+<key>M" shape, from a map key or from a list index.
     */
    private String createTypeMapKey(String tag, String key) {
        StringBuilder buf = THREAD_LOCAL_STRING_BUILDER.get();
        buf.setLength(0);
        buf.append(tag).append(PLUS).append(key).append(TYPE_MAPPING);
        return buf.toString();
    }

    private String createTypeMapKey(String tag, int index) {
        StringBuilder buf = THREAD_LOCAL_STRING_BUILDER.get();
        buf.setLength(0);
        buf.append(tag).append(PLUS).append(index).append(TYPE_MAPPING);
        return buf.toString();
    }

    private String createTypeMapClassKey(String tag, int index) {
        StringBuilder buf = THREAD_LOCAL_STRING_BUILDER.get();
        buf.setLength(0);
        buf.append(tag).append(PLUS).append(index).append(TYPE_MAPPING_CLASS);
        return buf.toString();
    }

    public Map getSerializableMap(String tag) {
        // Returns an empty map, never null, when nothing is stored, and a partly filled map if a
        // failure is printed and swallowed below.
        Map map = new HashMap();

        try {
            Map serialTypeKeys = extractSerialTypeKeyMap(tag);
            Map groupTagMap = preGroupTags();
            Class typeClass = null;
            // With exactly one recorded class every value uses it; otherwise each key's class
            // comes from its "tag+<key>M" entry.
            boolean singleTypeList = (serialTypeKeys.size() == 1);

            if (singleTypeList) {
                final String keyClassName = (String) serialTypeKeys.get(new Integer(0));
                typeClass = MsgClassHelper.getClass(keyClassName);
            }
            Iterator it = getKeysToCheck(tag, groupTagMap).iterator();
            if (it != null) {
                Map nestedKeys = new HashMap();
                final String matchKeys = createMessageableListKeyPrefix(tag);
                while (it.hasNext()) {
                    String checkTags = (String) it.next();
                    // Only keys in the "tag-" namespace hold values; the "tag+" type-map entries
                    // fail this test.
                    if (checkTags.startsWith(matchKeys)) {
                        Object obj = null;

                        // The map key is the text after the first dash, so for tag "t" the key
                        // "t-a" gives "a" and "t-b.f" gives "b.f".
                        String mapKey = checkTags.substring(checkTags.indexOf(DASH) + 1, checkTags.length());
                        String valueTag = checkTags;

                        // A plus after the dash marks a nested list's own type-map entry, such as
                        // "t-a+0C", which the list reader handles.
                        if (mapKey.indexOf(PLUS) > -1) {
                            continue;
                        }
                        // A further dash marks an element of a List value, e.g. "t-a-0" gives "a";
                        // nestedKeys makes that list load only once however many element keys it
                        // has.
                        if (mapKey.indexOf(DASH) > -1) {
                            mapKey = mapKey.substring(0, mapKey.indexOf(DASH));
                            if (nestedKeys.get(mapKey) != null) {
                                continue;
                            }
                            nestedKeys.put(mapKey, Boolean.TRUE);
                        }
                        // A dot marks a field of a flattened object, e.g. "t-b.f" for key "b",
                        // unless the single class is string-supported or, with mixed classes,
                        // "t+b.fM" exists, meaning the dot belongs to the map key. The object is
                        // then read once from "t-b".
                        if (mapKey.indexOf(DOT) > -1 && (singleTypeList
                            ? !MessageableBeanProvider.isStringSupportedType(typeClass)
                            : get(createTypeMapKey(tag, mapKey)) == null)) {
                            mapKey = mapKey.substring(0, mapKey.indexOf(DOT));
                            if (nestedKeys.get(mapKey) != null) {
                                continue;
                            }
                            nestedKeys.put(mapKey, Boolean.TRUE);
                            valueTag = matchKeys + mapKey;
                        }
                        if (!singleTypeList) {
                            typeClass = getMappedClassByKey(tag, serialTypeKeys, mapKey);
                        }

                        // List values are rebuilt from their "tag-key-<i>" elements; everything
                        // else goes through getSerializable with the resolved class.
                        if (List.class.isAssignableFrom(typeClass)) {
                            obj = getSerializableList(matchKeys + mapKey);
                        }
                        else {
                            // handles Serializable and simple types, passing the
                            // subgrouped keys around save us having to duplicate
                            // the strategy used here
                            obj = getSerializable(valueTag, typeClass, groupTagMap);
                        }
                        map.put(mapKey, obj);

                    }
                }
            }

        }
        catch (Exception e) {
            Helper.printTrace(e);
        }

        return map;
    }

    @Override
    public List getSerializableList(String tag) {
        // The null collection is passed in so getSerializedCollection adopts newList only once an
        // element is found; with no elements the result stays null.
        final List list = null;

        List newList = new ArrayList();

        return (List) getSerializedCollection(tag, list, newList);

    }

    public Set getSerializableSet(String tag) {
        final Set set = null;
        final Set newSet = new HashSet();

        return (Set) getSerializedCollection(tag, set, newSet);

    }

    public SortedSet getSerializableSortedSet(String tag) {
        final Set set = null;
        // Elements are added to a TreeSet, so they must be mutually comparable.
        final Set newSet = new TreeSet();

        return (SortedSet) getSerializedCollection(tag, set, newSet);

    }

    private Collection getSerializedCollection(String tag, Collection set, Collection newSet) {
        // Reads "tag-0", "tag-1" and on until getSerializable returns null, so the first missing
        // or unreadable element ends the collection. The class is fixed when one "tag+<n>C" entry
        // exists, else resolved per index from "tag+<i>M".
        try {
            Map serialTypeKeys = extractSerialTypeKeyMap(tag);
            Map groupTagMap = preGroupTags();
            int i = 0;
            Class typeClass = null;
            boolean singleTypeList = (serialTypeKeys.size() == 1);

            if (singleTypeList) {
                String keyClassName = (String) serialTypeKeys.get(new Integer(0));
                typeClass = MsgClassHelper.getClass(keyClassName);
            }
            else {
                typeClass = getMappedClass(tag, serialTypeKeys, i);
            }
            Object obj;
            while ((obj = getSerializable(createMessageableListKey(tag, i), typeClass, groupTagMap)) != null) {
                if (set == null) {
                    // set is null until the first element arrives, so an empty read returns null.
                    set = newSet;
                }
                set.add(obj);

                i++;
                if (!singleTypeList) {
                    typeClass = getMappedClass(tag, serialTypeKeys, i);
                }
            }
        }
        catch (Exception e) {
            // Unlike getSerializableMap, failures here are rethrown unchecked after printing.
            Helper.printTrace(e);
            throw new RuntimeException(e);
        }
        return set;
    }

    private Map extractSerialTypeKeyMap(String tag) {
        // Collects "tag+0C", "tag+1C" and on into index-to-class-name entries, stopping at the
        // first gap; an empty result means no type map exists for tag.
        Map serialTypeKeys = new HashMap();
        int keyIdx = 0;
        String keyClassName = getTypeClassName(tag, keyIdx);
        while (keyClassName != null) {
            serialTypeKeys.put(new Integer(keyIdx), keyClassName);
            keyIdx++;
            keyClassName = getTypeClassName(tag, keyIdx);
        }
        return serialTypeKeys;
    }

    public Object getSerializable(String tag) {
        return getSerializable(tag, null, null);
    }

    /**
     * Rebuilds one value under tag. With no type it gathers "tag.<field>" entries and takes the
     * class from "tag._CLASS"; with a type it gathers keys starting with tag itself, and for a
     * string-supported type an exact key match is converted directly.
     */
    protected Object getSerializable(String tag, Class type, Map groupTagMap) {
        Object obj = null;
        try {
            MessageAdapter ma = new MessageAdapter();
            Iterator it = getKeysToCheck(tag, groupTagMap).iterator();
            if (it != null) {
                String keyMatch;
                boolean singleExactValue = false;
                if (type == null) {
                    keyMatch = createNestedKeyPrefix(tag);
                }
                else {
                    keyMatch = tag;
                    singleExactValue = MessageableBeanProvider.isStringSupportedType(type);
                }
                while (it.hasNext()) {
                    String key = (String) it.next();
                    if (singleExactValue && key.equals(keyMatch)) {
                        obj = MessageableBeanProvider.extractValue(this, type, key);
                        break;
                    }
                    else if (key.startsWith(keyMatch)) {
                        // Each gathered key is cut after its first dot, so "t-0.name" becomes
                        // "name".
                        ma.put(key.substring(key.indexOf(DOT) + 1), get(key));
                    }
                }
            }

            // A direct hit, or nothing gathered, ends here; a null result is what stops the
            // callers' index loops.
            if ((obj != null) || (ma.size() == 0)) {
                return obj;
            }

            String className;
            if (type == null) {
                className = getClassName(tag);
            }
            else {
                className = type.getName();
            }
            if (className != null) {
                Class cls = MsgClassHelper.getClass(className);
                if (MessageableBeanProvider.isStringSupportedType(cls)) {
                    obj = MessageableBeanProvider.extractStringSupportedValue(ma, cls);
                }
                else {
                    // The IllegalArgumentException is caught by the handler below, so a
                    // non-Serializable class yields null to the caller.
                    if (!Serializable.class.isAssignableFrom(cls)) {
                        throw new IllegalArgumentException("Not a Serializable class: " + className);
                    }
                    // Creates the object with its no-argument constructor, then copies the
                    // gathered fields into it.
                    obj = getSerializableInstance(className);
                    MessageableBeanProvider.unmarshallFromAdapter(ma, obj);
                }
            }
        }
        catch (Exception e) {
            // All failures are printed and swallowed; the caller gets null or a partly filled
            // object.
            Helper.printTrace(e);
        }
        return obj;
    }

    public static Object getSerializableInstance(String className) {
        Object obj = null;
        try {
            // Applies the translator's class-name mapping when one is set, then instantiates with
            // the no-argument constructor; any failure is printed and null returned.
            if (messagingTranslator != null) {
                className = messagingTranslator.getCurrentClassName(className);
            }
            obj = MsgClassHelper.getClass(className).newInstance();
        }
        catch (Exception e) {
            Helper.printTrace(e);
        }

        return obj;
    }

    private void addNestedSerializableTag(String tag, Object value) {
        setValue(getNestedMessageableClassKey(tag), value.getClass().getName());
    }

    public void setSerializable(String tag, Object value) {
        setSerializable(tag, value, true);
    }

    public void setSerializable(String tag, Object value, SerAdapter adapter) {
    }

    /**
     * With addNestedTag false, as for collection elements, no "tag._CLASS" entry is written
     * because the collection's type map names the class.
     */
    private void setSerializable(String tag, Object value, boolean addNestedTag) {
        // Null clears the tag and all its "tag." children.
        if (value == null) {
            setValue(tag, null);
            cleanupChildren(tag);
        }
        else {
            if (value instanceof Serializable) {
                MessageAdapter ma = new MessageAdapter();

                // Flattens value's properties into a fresh adapter, then each is copied here as
                // "tag.<property>".
                MessageableBeanProvider.marshallToAdapter(ma, value);

                Iterator it = ma.keySet()
                    .iterator();

                if (it != null) {
                    if (addNestedTag) {
                        addNestedSerializableTag(tag, value);
                    }
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        setValue(createNestedKey(tag, key), ma.get(key));
                    }
                }
            }
            else {
                throw new IllegalArgumentException("Supplied value is not Serializable: " + value.toString());
            }
        }

    }

    /**
     * Groups a snapshot of the keys by the text before their first dot, e.g. "items-0.name" and
     * "items-0._CLASS" both go under "items-0"; keys without a dot are left out. Built once per
     * read, it lets each element scan only its own keys.
     */
    private Map preGroupTags() {
        Map groupTagMap = new HashMap();
        List keyCache = new ArrayList(keySet());
        Iterator iter = keyCache.iterator();

        while (iter.hasNext()) {
            String key = (String) iter.next();
            int index = key.indexOf(DOT);
            if (index > -1) {
                String grpKey = key.substring(0, index);
                List grpList = (List) groupTagMap.get(grpKey);
                if (grpList == null) {
                    grpList = new ArrayList();
                    groupTagMap.put(grpKey, grpList);
                }
                grpList.add(key);
            }

        }
        return groupTagMap;
    }

    @Override
    public Vector getMessageableList(String tag) {
        // Stays null when no element exists; after a failure is printed, the elements read so far
        // are returned.
        Vector v = null;

        int i = 0;
        try {
            Messageable m = null;
            // Grouped once for the whole loop; reads "tag-0", "tag-1" until an index yields null.
            Map groupTagMap = preGroupTags();
            while ((m = getMessageable(createMessageableListKey(tag, i), groupTagMap)) != null) {
                if (v == null) {
                    v = new Vector();
                }

                v.add(m);

                i++;
            }
        }
        catch (Exception e) {
            Helper.printTrace(e);
        }

        return v;
    }

    private static String createMessageableListKey(String tag, int index) {
        StringBuilder buf = THREAD_LOCAL_STRING_BUILDER.get();
        buf.setLength(0);
        buf.append(tag).append(DASH).append(index);
        return buf.toString();
    }

    /**
     * Map-key form of the dashed element key, "tag-<key>".
     */
    private static String createMessageableListKey(String tag, Object key) {
        StringBuilder buf = THREAD_LOCAL_STRING_BUILDER.get();
        buf.setLength(0);
        buf.append(tag).append(DASH).append(key);
        return buf.toString();
    }

    private static String createMessageableListKeyPrefix(String tag) {
        StringBuilder buf = THREAD_LOCAL_STRING_BUILDER.get();
        buf.setLength(0);
        buf.append(tag).append(DASH);
        return buf.toString();
    }

    //=================================================
    public static Object getCacheValue(Class messageableClass, Object value) {
        // Returns one shared instance per equal value per class: the first value seen becomes
        // canonical, so two separately built equal strings for the same class both return the
        // first instance.
        if (value == null) {
            return null;
        }

        HashMap map = null;
        // Locks the synchronized map itself, which is also its internal lock, so creating the
        // per-class map and inserting the value happen as one step.
        synchronized (cachedValues) {
            if((map = (HashMap) cachedValues.get(messageableClass))==null){
                map = new HashMap(10);
                cachedValues.put(messageableClass, map);
            }

            Object chachedItem;
            if((chachedItem = map.get(value))==null){
                map.put(value, value);
                chachedItem = value;
            }
            return chachedItem;
        }
    }
    public static String getStringCacheValue(Class messageableClass, Object value) {
        // Casts the cached object, so value must be a String.
        return (String) getCacheValue(messageableClass, value);
    }
    //=================================================

    private void addNestedMessageableTag(String tag, Messageable m) {
        // The tag is tracked only when a translator is set; the "tag._CLASS" entry is written in
        // every case.
        if (messagingTranslator != null) {
            // remember nested tags so the translator can work on them
            saveMessageableTag(tag);
        }

        setValue(getNestedMessageableClassKey(tag), m.getClass().getName());
    }

    private void saveMessageableTag(String nestedMessageableTag) {
        if (nestedMessageableTags == null) {
            nestedMessageableTags = new ArrayList();
        }

        // A linear scan keeps each tag once, in first-seen order.
        if (!nestedMessageableTags.contains(nestedMessageableTag)) {
            nestedMessageableTags.add(nestedMessageableTag);
        }
    }

    public ArrayList getNestedMessageableTags() {
        // Returns the live list, or null if no tag was ever recorded.
        return nestedMessageableTags;
    }

    /**
     * Returns a list of Strings that are the keys used for <b>specifically</b> for class information.
     * <p>
     * For example if the MessageAdapter contained the items <code>"9._CLASS"</code>
     * and <code>"10._CLASS"</code>, then this method would return the list <code>["9", "10"]</code>
     * 
     * @return the keys used specifically to store class name information
     */
    public ArrayList getNestedClassTags() {
        ArrayList<String> list = new ArrayList<String>();
        Set<String> tags = keySet();
        for (String tag: tags) {

            if (tag.endsWith( CLASS )) {
                String actualTag = tag.substring( 0 , tag.length() - (CLASS.length() + 1) ); // Length + 1 for the "." before CLASS
                list.add( actualTag );
            }
        }

        return list;
    }

    private String getClassName(String tag) {
        // Reads "tag._CLASS"; null when the tag was written without a class entry.
        return getString(getNestedMessageableClassKey(tag));
    }

    public static String getNestedMessageableClassKey(String baseTag) {
        StringBuilder buf = THREAD_LOCAL_STRING_BUILDER.get();
        buf.setLength(0);
        buf.append(baseTag).append(DOT).append(CLASS);
        return buf.toString();
    }

    /**
     * Gets an instance of the named class. If the named class is actually in the messagingTranslator then return that class.
     * 
     * @param className name of class to use
     * @return a new Messageable instance of the supplied <code>className</code>.
     */
    private Messageable getInstance(String className) {
        Messageable m = null;
        try {
            if (messagingTranslator != null) {
                className = messagingTranslator.getCurrentClassName(className);
            }

            // A non-Messageable class raises IllegalArgumentException, which the handler below
            // prints, so the method returns null.
            if (!Messageable.class.isAssignableFrom(MsgClassHelper.getClass(className))) {
                throw new IllegalArgumentException("Not a Messageable class: " + className);
            }

            m = (Messageable) MsgClassHelper.newInstance(className);
        }
        catch (Exception e) {
            Helper.printTrace(e);
        }
        return m;
    }

    //========================================================================
    // GET / SET
    //========================================================================

    /**
     * Getter for property oldVersion.
     * 
     * @return Value of property oldVersion.
     */
    public String getOldVersion() {
        return oldVersion;
    }

    /**
     * Setter for property oldVersion.
     * 
     * @param oldVersion New value of property oldVersion.
     */
    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    /**
     * sets the messaging translator to use with messaging.
     * 
     * @param messagingTranslator the messagingTranslator to set
     */
    public static void setMessagingTranslator(MessagingTranslator messagingTranslator) {
        // Replaces the translator for every adapter in the process, since the field is static.
        MessageAdapter.messagingTranslator = messagingTranslator;
    }

    public String toString() {
        // Text form comes from AbstractMessage.toSubEncodedString; toPrettyPrint() gives HashMap's
        // "{key=value, ...}" form instead.
        return AbstractMessage.toSubEncodedString(this);
    }

    public String toPrettyPrint() {
        return super.toString();
    }

    public void setBytes(String key, byte[] data) {
        // Stores Base64 text through put; getBytes decodes it back.
        put(key, ENCODER.encode(data));
    }

    public byte[] getBytes(String key) {
        Object object = get(key);
        // A missing key gives null rather than an empty array.
        if (object == null) {
            return null;
        }
        return DECODER.decodeBuffer(object.toString());
    }

    public void setAsString(String tag, Object value) {
        // A null value leaves any existing entry; Messageables are flattened as by setMessageable,
        // and anything else is stored as text.
        if (value != null) {
            if (value instanceof Messageable) {
                setMessageable(tag, (Messageable) value);
            }
            else {
                setValue(tag, value.toString());
            }
        }
    }

    public void close() {
        // Not required
    }

    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    public Map<String, Object> getMap() {
        // Returns this adapter itself, so writes through the map go through the overridden put and
        // change the adapter.
        return this;
    }

    /**
     * Copies the contents of one Messageable into another.
     * @param from Messageable to read
     * @param to Messageable to write
     */
    public static final void copyMessageable(Messageable from, Messageable to) {
        // With from null, to is left unchanged.
        if (from == null) {
           return;
        }

        try {
            if (MEM_CLONE) {
                // Writes from into an in-memory writer under the fixed tag "clone", then reads
                // that entry back into to.
                final MemMessageableWriter m = new MemMessageableWriter();
                m.setSerMapper(SER_MAPPER);
                m.setMessageable("clone", from);
                m.populateMessageable("clone", to);
                return;
            }
        }
        catch (Exception e) {
            // Failures are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a copy of the given Messageable.
     * @param from Messageable to copy
     * @return the copy, or null if <code>from</code> is null
     */
    public static final <T extends Messageable> T cloneMessageable(T from) {
        if (from == null) {
            return null;
        }
        try {
            // Same round trip as copyMessageable, but the writer builds and returns a new object;
            // the cast to T is unchecked.
            final MemMessageableWriter m = new MemMessageableWriter();
            m.setSerMapper(SER_MAPPER);
            m.setMessageable("clone", from);
            return (T)m.getMessageable("clone");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static MessageAdapter toMessageAdapter(
        Messageable msg) {
        MessageAdapter ma = new MessageAdapter();
        // Fills a fresh adapter through the message's own toMessageAdapter.
        msg.toMessageAdapter( ma );

        return ma;

                }


    public static MessageAdapter toTranslatedMessageAdapter(
      Messageable msg, String version) {
        MessageAdapter ma = new MessageAdapter();
        msg.toMessageAdapter(ma);
        
        // Translation runs only when both a version and a translator are present; the translator
        // must be a MessagingTranslationServer, or the cast throws ClassCastException.
        if(version != null && messagingTranslator != null) {
          MessagingTranslationServer translationServer = (MessagingTranslationServer)messagingTranslator;
            
          translationServer.translateMessageables(ma, version);
        }
        
        return ma;
              }


    public static MessageAdapter toMessageAdapter(AbstractMessage msg) {
        MessageAdapter ma = new MessageAdapter();
        msg.toMessageAdapter( ma );

        return ma;

                }


    public static String toPrettyPrint(Messageable msg) {
        // Marshals msg to indented JSON with the shared wire format set up in the static block.
        return prettyWireFormat.marshalText(msg);
    }

    public static String toPrettyPrint(AbstractMessage msg) {
      return prettyWireFormat.marshalText(msg);
    }

}
