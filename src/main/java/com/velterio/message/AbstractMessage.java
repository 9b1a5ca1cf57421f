package com.velterio.message;

import com.velterio.authentication.MessagingUser;
import com.velterio.core.util.BooleanUtils;
import com.velterio.crypto.EncryptionManager;
import com.velterio.message.adapters.BigDecimalValueWrapper;
import com.velterio.message.adapters.BigIntegerValueWrapper;
import com.velterio.message.adapters.BooleanValueWrapper;
import com.velterio.message.adapters.DateValueWrapper;
import com.velterio.message.adapters.DoubleValueWrapper;
import com.velterio.message.adapters.IntegerValueWrapper;
import com.velterio.message.adapters.LabeledEnumValueWrapper;
import com.velterio.message.adapters.LongValueWrapper;
import com.velterio.message.adapters.MessageableListWrapper;
import com.velterio.message.adapters.MessageableValueWrapper;
import com.velterio.message.adapters.MsgValueWrapper;
import com.velterio.message.adapters.ObjectListWrapper;
import com.velterio.message.adapters.PlaceHolderWrapper;
import com.velterio.message.adapters.SerializableListWrapper;
import com.velterio.message.adapters.SerializableWrapper;
import com.velterio.message.adapters.StringValueWrapper;
import com.velterio.message.io.MessageableListHolder;
import com.velterio.message.io.ObjectListHolder;
import com.velterio.message.io.SerializableListHolder;
import com.velterio.realtime.connection.Messenger;
import com.velterio.realtime.connection.MyTokenizer;
import com.velterio.util.Helper;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.enums.LabeledEnum;
import org.springframework.util.CollectionUtils;

public abstract class AbstractMessage implements Cloneable, Messageable {

    private static final Logger log = LoggerFactory.getLogger(AbstractMessage.class);

    private static MessagingTranslator messagingTranslator = null;

    /**
     * Important message tokens
     */
    public static final String _CLASS = "_CLASS";
    public static final String _MESSAGEADAPTERCLASS = "_MACL";

    public static final String _MESSAGEID = "_MESSAGEID";
    public static final String _ROOMID = "_ROOMID";
    public static final String _JSESSIONID = "_JSESSIONID";
    public static final String _TARGETUSERNAME = "_TARGETUSERNAME";
    public static final String _PERSISTENTMESSAGEID = "_PERSISTENTMESSAGEID";
    public static final String _IGNOREFILECACHE = "_IGNOREFILECACHE";
    private static final String _FORWARDINGSERVERS = "_FORWARDINGSERVERS";

    /**
     * There are many instances where we want to encrypt a message which contains carrage returns. We switch to this
     * token and prepend the message with this token so that our regular expressions pick up the correct message.
     */
    public static final String ENCRYPT_PREFIX = "ENCRYPTED_STRING";
    public static final String _AUDIT_MSG = "_AUDIT_MSG";
    public static final String _REQUEST_MSG_ID = "_REQUEST_MSG_ID";


    /**
     * Important chars in message format
     */
    public static final char NEWLINE = '\n';
    public static final char NEWLINEPLACEHOLDER = '\u0005';              // used to replace NEWLINE within fields
    public static final char RPLACEHOLDER = '\u0001';
    public static final char SIDSEPARATOR = '\u0002';

    //tokens for communication
    public static final String KEYVALUESEPERATOR = ((char) 0x1) + "";
    public static final String FIELDSEPERATOR = ((char) 0x2) + "";
    // Created to provide int value of FIELDSEPERATOR.
    // Int value use in compare conditions with chars from string.
    // Helpful to avoid casts to int in code (eg. '\n' > fieldseparator)
    // Casting is error prone and verbose.
    public static final int FIELDSEPERATOR_INT_VAL = FIELDSEPERATOR.charAt(0);
    public static final String SUBKEYVALUESEPERATOR = ((char) 0x3) + "";
    public static final String SUBFIELDSEPERATOR = ((char) 0x4) + "";
    public static final String STRINGNEWLINEPLACEHOLDER = ((char) 0x5) + "";
    public static final int SUBFIELDSEPERATOR_INT_VAL = SUBFIELDSEPERATOR.charAt(0);


    private static final String _DSTADDRESS = "DSTADDRESS";
    private static final String _DSTSESSIONID = "DSTSESSIONID";
    private static final String _PROCESSBYALLSERVERS = "PROCESSBYALLSERVERS";
    private static final String _SERVERMESSAGEID = "SERVERMESSAGEID";

    //needed to route message to appropriate clustered server which gets messages for specified room distributor
    private static final String _ROOMDISTRIBUTORID = "RMDISTID";
    public static final String _MESSAGEEXTRACTIONTIME = "_MEXTIME";
    public static final String _MESSAGEQUEUEDTIME = "_MQUTIME";
    public static final String _MESSAGEPROCESSEDTIME = "_MPRTIME";

    /**
     * Transient (not serialized) variable set on the server to compute round trip time.
     */
    public static final String _MESSAGERECEIVEDTIME = "_MRCVTIME";

    public static final String _MESSAGEABLETAGS = "_MT";
    public static final String _MESSAGEABLELISTTAGS = "_MLT";

    public static final String NULL_PLACEHOLDER = "" + (char) 30;

    /**
     * Separates items of <code>Messageable</code> collections.
     */
    public static final String SUB_OBJECT_SEPARATOR = "" + (char) 31;

    /**
     * Value of <code>SUB_OBJECT_SEPARATOR</code> as integer.
     */
    public static final int SUB_OBJECT_SEPARATOR_INT_VAL = SUB_OBJECT_SEPARATOR.charAt(0);

    private Integer messageId;
    private Long persistentMessageId;
    private String requestMessageId;
    private String sessionId = null;
    private String roomId = "ADMIN";
    private String dstAddress = null;
    private String dstSessionId = null;
    private Boolean processByAllServers;
    private String roomDistributorId;

    /**
     * Cache of message values by tag.
     */
    private HashMap<String, MsgValueWrapper<?>> objectCache = new HashMap<>();
    /**
     * router to find message destination
     */
    private Vector<String> forwardingServers;
    /**
     * Set for STB messages from the server
     */
    public boolean isencrypted = false;

    /**
     * Unique message id to identify message when clustered/distributed
     */
    private long serverMessageId = 0L;

    /**
     * This tells us how much time elapsed before this message got in front of the queue at the server it came from (so
     * we can see if we are overloading a particular queue)
     */
    private long messageQueuedTime = 0L;
    /**
     * When the message was first extraced from the raw encoded message.  We are interested in this time mostly to identify
     * how much of a delay a message had by the time it gets de-queued
     */
    private long messageExtractionTime = 0L;

    /**
     * When a message was processed by the time it was dequeued from a queuing mechanism and before it was delivered to
     * the final client
     */
    private long messageProcessedTime = 0L;

    /**
     * When the message was received for sending to client
     */
    private long messageReceivedTime = 0L;

    /**
     * When the message was delivered to the destination.
     */
    private long messageDeliveredTime = 0L;

    /**
     * This is useful. Some toplevel messages get suppressed because of translation. We do not want to propagate those.
     */
    private boolean isMessageSuppressedByTranslation = false;

    private Boolean ignoreFileCache;

    /**
     * This holds the translated string of the current message
     */
    protected transient volatile int size = 0;
    protected transient volatile String msgString;
    private transient String auditString = null;


    private String overrideClassName = null;

    private String oldVersion = null;

    /**
     * Maps long messageValue tags into short tags to minimize message size
     */
    private Map<String, String> shortTagMap;

    // Reusable per-thread buffer for encoding
    private static final ThreadLocal<FastStringBuffer> THREAD_LOCAL_STRING_BUFFER = new ThreadLocal<FastStringBuffer>() {
        @Override
        protected FastStringBuffer initialValue() {
            return new FastStringBuffer(MIN_BUF_ZIZE);
        }
    };

    public Object clone() {
        AbstractMessage clone = null;
        try {
            clone = (AbstractMessage) super.clone();
            if (objectCache != null) {
                clone.objectCache = (HashMap<String, MsgValueWrapper<?>>) objectCache.clone();
            }

            if (forwardingServers != null) {
                clone.forwardingServers = (Vector<String>) forwardingServers.clone();
            }

            clone.setOldVersion(getOldVersion());

            this.messageDeliveredTime = 0L;
            this.messageExtractionTime = 0L;
            this.messageProcessedTime = 0L;
            this.messageQueuedTime = 0L;

        } catch (CloneNotSupportedException e) {
            //do nothing
        }
        return clone;
    }

    public String getAuditString() {
        if (auditString == null)
            return toString();

        return auditString;
    }

    public void setAuditString(String auditString) {
        this.auditString = auditString;
        setValue(_AUDIT_MSG, null);
    }

    public void censor(String legalEntity, Integer institutionId, MessagingUser messagingUser) {
        //do nothing
    }

    public void censorMarketer(String legalEntity, Integer institutionId, MessagingUser messagingUser) {
        //do nothing
    }

    /**
     * Take the hashtable passed in and create the appropriate message fields for it. Raw strings and numbers are kept
     * as placeholders and decoded on first access.
     */
    public void setHashTable(Hashtable<String, Object> ht) {
        objectCache.clear();

        if (CollectionUtils.isEmpty(ht)) {
            return;
        }

        Set<Map.Entry<String, Object>> entrySet = ht.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }

            if (_AUDIT_MSG.equals(key)) {
                objectCache.put(key, new PlaceHolderWrapper(value));
            } else if (value instanceof String) {
                objectCache.put(key, new PlaceHolderWrapper(value));
            } else if (value instanceof Number)// To deal with Longs, ints etc.
            {
                objectCache.put(key, new PlaceHolderWrapper(value));
            }

            else if (value instanceof Messageable) {
                setMessageable(key, (Messageable) value);
            } else if (value instanceof MessageableListHolder) {
                setMessageableList(key, (Collection) value);
            } else if (value instanceof SerializableListHolder) {
                setSerializableList(key, (List) value);
            } else if (value instanceof ObjectListHolder) {
                setObjectList(key, (List) value);
            }

            else if (value instanceof Serializable) {
                setSerializable(key, (Serializable) value);
            } else {
                objectCache.put(key, new PlaceHolderWrapper(value));
            }
        }
    }


    public void populate() {
        setMessageId(getInteger(_MESSAGEID));
        setRoomId(getString(_ROOMID));
        setSessionId(getString(_JSESSIONID));
        setForwardingServers(this.<String>getObjectList(_FORWARDINGSERVERS, String.class));
        setDstAddress(getString(_DSTADDRESS));
        setDstSessionId(getString(_DSTSESSIONID));

        setRoomDistributorId(getString(_ROOMDISTRIBUTORID));
        setProcessByAllServers(getBoolean(_PROCESSBYALLSERVERS));
        Long longVal = getLong(_SERVERMESSAGEID);
        if (longVal != null) {
            setServerMessageId(longVal);
        }
        longVal = getLong(_MESSAGEEXTRACTIONTIME);
        if (longVal != null) {
            setMessageExtractionTime(longVal);
        }
        longVal = getLong(_MESSAGEQUEUEDTIME);
        if (longVal != null) {
            setMessageQueuedTime(longVal);
        }
        longVal = getLong(_MESSAGEPROCESSEDTIME);
        if (longVal != null) {
            setMessageProcessedTime(longVal);
        }

        setPersistentMessageId(getLong(_PERSISTENTMESSAGEID));
        setIgnoreFileCache(getBoolean(_IGNOREFILECACHE));
        setRequestMessageId(getString(_REQUEST_MSG_ID));
        setAuditString(getString(_AUDIT_MSG));
    }

    public void setServerMessageId(long newServerMessageId) {
        this.serverMessageId = newServerMessageId;
        setValue(_SERVERMESSAGEID, null);
    }

    public long getServerMessageId() {
        return serverMessageId;
    }

    public void setPersistentMessageId(Long newPersistentMessageId) {
        this.persistentMessageId = newPersistentMessageId;
        setValue(_PERSISTENTMESSAGEID, null);
    }

    public Long getPersistentMessageId() {
        return persistentMessageId;
    }

    public void setRequestMessageId(String requestMessageId) {
        this.requestMessageId = requestMessageId;
        setValue(_REQUEST_MSG_ID, null);
    }

    public String getRequestMessageId() {
        return requestMessageId;
    }

    public boolean hasPersistentMessageId() {
        return persistentMessageId != null;
    }

    public void setMessageExtractionTime(long newMessageExtractionTime) {
        this.messageExtractionTime = newMessageExtractionTime;
        setValue(_MESSAGEEXTRACTIONTIME, null);
    }

    public long getMessageExtractionTime() {
        return messageExtractionTime;
    }

    public void setMessageProcessedTime(long newMessageProcessedTime) {
        this.messageProcessedTime = newMessageProcessedTime;
        setValue(_MESSAGEPROCESSEDTIME, null);
    }

    public long getMessageProcessedTime() {
        return messageProcessedTime;
    }

    public void setMessageDeliveredTime(long messageDeliveredTime) {
        this.messageDeliveredTime = messageDeliveredTime;
    }

    public long getMessageDeliveredTime() {
        return messageDeliveredTime;
    }

    public long getMessageReceivedTime() {
        return messageReceivedTime;
    }

    public void setMessageReceivedTime(long newMessageReceivedTime) {
        this.messageReceivedTime = newMessageReceivedTime;
    }


    public Map<String, MsgValueWrapper<?>> toHashtable() {
        if (overrideClassName != null) {
            setString(_CLASS, overrideClassName);
        } else {
            setString(_CLASS, getFullClassName());
        }
        setInteger(_MESSAGEID, getMessageId());
        setString(_ROOMID, getRoomId());
        setString(_JSESSIONID, getSessionId());
        setObjectList(_FORWARDINGSERVERS, getForwardingServers());

        setString(_DSTADDRESS, getDstAddress());
        setString(_DSTSESSIONID, getDstSessionId());
        setBoolean(_PROCESSBYALLSERVERS, getProcessByAllServers());
        setString(_ROOMDISTRIBUTORID, getRoomDistributorId());

        setLong(_PERSISTENTMESSAGEID, getPersistentMessageId());
        setString(_REQUEST_MSG_ID, getRequestMessageId());
        setBoolean(_IGNOREFILECACHE, getIgnoreFileCache());

        setLong(_SERVERMESSAGEID, getServerMessageId());
        setLong(_MESSAGEEXTRACTIONTIME, getMessageExtractionTime());
        setLong(_MESSAGEQUEUEDTIME, getMessageQueuedTime());
        setLong(_MESSAGEPROCESSEDTIME, getMessageProcessedTime());

        Hashtable<String, MsgValueWrapper<?>> ht = new Hashtable<>();
        Set<Map.Entry<String, MsgValueWrapper<?>>> entrySet = objectCache.entrySet();
        for (Map.Entry<String, MsgValueWrapper<?>> entry : entrySet) {
            String key = entry.getKey();
            MsgValueWrapper<?> value = entry.getValue();

            ht.put(key, value);
        }
        return ht;
    }

    public String getFullClassName() {
        return this.getClass().getName();
    }

    public String getClassName() {
        return getFullClassName().substring(getFullClassName().lastIndexOf(".") + 1,
                getFullClassName().length());
    }

    public Integer getMessageId() {
        return messageId;
    }

    public void setMessageId(Integer id) {
        this.messageId = id;
        setValue(_MESSAGEID, null);
    }

    public boolean hasMessageId() {
        return messageId != null;
    }

    public String getTopic() {
        return roomId;
    }

    public void setTopic(String topic) {
        roomId = topic;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String id) {
        this.roomId = id;
        setValue(_ROOMID, null);
    }

    public boolean hasRoomId() {
        return roomId != null;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        setString(_JSESSIONID, null);
    }


    public void setTargetUsername(String targetUserName) {
        setString(_TARGETUSERNAME, targetUserName);
    }

    public String getTargetUsername() {
        return getString(_TARGETUSERNAME);
    }


    public boolean hasSessionId() {
        return sessionId != null;
    }

    public Vector<String> getForwardingServers() {
        return forwardingServers;
    }

    public void setForwardingServers(Vector<String> servers) {
        this.forwardingServers = servers;
        setValue(_FORWARDINGSERVERS, null);
    }

    public void addForwardingServer(String server) {
        if (forwardingServers == null)
            forwardingServers = new Vector<>();

        forwardingServers.add(server);
    }

    public boolean hasForwardingServers() {
        return forwardingServers != null && forwardingServers.size() > 0;
    }

    public String getForwardingServersString() {
        return Helper.join(this.forwardingServers, ":");
    }


    public static AbstractMessage extractMessage(Hashtable ht) {
        String className = (String) ht.get(_CLASS);
        AbstractMessage message = getInstance(className);
        message.setHashTable(ht);
        message.populate();

        // Compute when the message was taken out of the queue.
        message.setMessageExtractionTime(Messenger.getServerTime());
        return message;
    }

    private static AbstractMessage getInstance(String className) {
        AbstractMessage message;
        try {
            if (messagingTranslator != null) {
                className = messagingTranslator.getCurrentClassName(className);
            }

            message = Class
                    .forName(className, false, AbstractMessage.class.getClassLoader())
                    .asSubclass(AbstractMessage.class)
                    .newInstance();

        } catch (Exception e) {
            e.printStackTrace();
            log.debug("Failed finding message class: " + className);
            message = new ClassNotAvailableMessage();
        }
        return message;
    }

    private static Messageable getMessageableInstance(String className) {
        Messageable m = null;
        try {
            if (messagingTranslator != null) {
                className = messagingTranslator.getCurrentClassName(className);
            }

            Class<? extends Messageable> clazz = Class
                    .forName(className, false, AbstractMessage.class.getClassLoader())
                    .asSubclass(Messageable.class);
            m = clazz.newInstance();
        } catch (Throwable e) {
            log.error("Could not instantiate messageable class: " + className, e);
        }
        return m;
    }

    public String toLogString() {
        return "ID-" + getMessageId() + "-ROOM-" + getRoomId() + "-MSG-" + getClassName();
    }

    public boolean isEncrypted() {
        return isencrypted;
    }

    public String toString() {
        if (msgString == null) {
            //if there is no cached version create one
            //this really shouldn't happen since every
            //message should implement the toString
            String tmp = toEncodedString(this.toHashtable(), getOldVersion());
            size = tmp.length();
            return tmp;
        } else {
            return msgString;
        }
    }

    public void toString(FastStringBuffer buf) {
        toEncodedString(this.toHashtable(), buf, getOldVersion());
    }

    public String toEncryptedString(String sid, EncryptionManager encryptionMgr) {
        return toEncryptedString(sid, toString(), encryptionMgr);
    }

    public String toEncryptedString(String sid, String string, EncryptionManager encryptionMgr) {
        try {
            String encryptedString = encryptionMgr.encrypt(string);

            FastStringBuffer buf = THREAD_LOCAL_STRING_BUFFER.get();
            buf.truncateToLength(0);
            buf.append(ENCRYPT_PREFIX).append(SIDSEPARATOR);
            buf.append(sid).append(SIDSEPARATOR);
            buf.append(encryptedString);
            char[] charArray = buf.charArray();

            // Replace '\r' and '\n'
            int len = buf.length();
            for (int i = 0; i < len; i++) {
                switch (charArray[i]) {
                    case NEWLINE:
                        charArray[i] = NEWLINEPLACEHOLDER;
                        break;
                    case '\r':
                        charArray[i] = RPLACEHOLDER;
                        break;
                }
            }

            return buf.toString();
        } catch (Exception e) {
            // merciful swallow the exception (log don't break)
            Helper.printTrace(e);
            return string;
        }
    }


    public void setValue(String tag, MsgValueWrapper<?> holder) {
        size = 0;
        msgString = null;
        if (holder == null || holder.isNull()) {
            objectCache.remove(tag);
        } else {
            objectCache.put(tag, holder);
        }
    }

    private <T> T getValue(String tag, MsgValueWrapper<?> holder) {
        MsgValueWrapper<?> curHolder = objectCache.get(tag);

        if (curHolder == null)
            return null;
        // Is it a PlaceHolderWrapper?
        if (curHolder instanceof PlaceHolderWrapper) {
            // Is the value wrapped up string?
            Object val = curHolder.getValue();
            if (val instanceof String) {
                String strVal = (String) val;

                // Is the value wrapped up in a string wrapper that hasn't been swapped for a real one?
                if (holder instanceof StringValueWrapper) {
                    StringValueWrapper svw = (StringValueWrapper) holder;
                    svw.setValue(strVal);
                }
                // At this point, we have a tag and a String...we want the real object
                else {
                    // Decode the string by passing in the String and the null object
                    // The decoder will fill out the null object and return it
                    holder.decode(strVal, this);
                }
            } else {
                holder.setObject(val);
            }

            // Set this as the real holder
            curHolder = holder;

            // Reinsert the message value into the hashtable
            setValue(tag, holder);
        }

        return (T) curHolder.getValue();
    }

    private <T> T getValueWrapper(String tag) {
        MsgValueWrapper<?> curHolder = objectCache.get(tag);
        if (curHolder == null)
            return null;
        return (T) curHolder;
    }


    public Serializable getSerializable(String tag) {
        return (Serializable) getValue(tag, new SerializableWrapper(null));
    }

    public void setSerializable(String tag, Serializable in) {
        setValue(tag, new SerializableWrapper(in));
    }

    public List getSerializableList(String tag) {
        List value = (List) getValue(tag, new SerializableListWrapper(null));
        return (value == null ? new ArrayList(0) : value);
    }

    public void setSerializableList(String tag, List<? extends Serializable> in) {
        setValue(tag, new SerializableListWrapper(in));
    }

    /**
     * @deprecated use getMessageable(String) instead.
     */
    @Deprecated
    public Messageable getMessageable(String tag, Class cl) {
        return getMessageable(tag);
    }

    public Messageable getMessageable(String tag) {
        return (Messageable) getValue(tag, new MessageableValueWrapper(null));
    }

    public void setMessageable(String tag, Messageable m) {
        setValue(tag, new MessageableValueWrapper(m));
    }

    public void setMessageableList(String tag, Collection c) {
        setValue(tag, new MessageableListWrapper((List) c));
    }

    public static MessageAdapter getMessageableMessageAdapter(Messageable m, String version) {
        MessageAdapter ma = MessageAdapter.toTranslatedMessageAdapter(m, version);
        ma.setString(_MESSAGEADAPTERCLASS, m.getClass().getName());
        return ma;
    }

    public static MessageAdapter getMessageableMessageAdapter(Messageable m) {
        MessageAdapter ma = MessageAdapter.toMessageAdapter(m);
        ma.setString(_MESSAGEADAPTERCLASS, m.getClass().getName());
        return ma;
    }

    public static String toMessageableListString(Collection c) {
        FastStringBuffer buf = THREAD_LOCAL_STRING_BUFFER.get();
        buf.truncateToLength(0);
        AbstractMessage.toMessageableListString(buf, c);
        encodeString(buf);
        return buf.toString();
    }

    private static final int MIN_BUF_ZIZE = 4096;

    public static void toMessageableListString(FastStringBuffer sb, Collection c) {
        toMessageableListString(sb, c, null, null);
    }

    public static void toMessageableListString(FastStringBuffer sb, Collection c, Map<String, String> shortTagMap, ShortenedTagGenerator shortenedTagGenerator) {
        if (CollectionUtils.isEmpty(c)) {
            return;
        }
        boolean notFirst = false;
        for (final Object m : c) {
            MessageAdapter ma = null;
            //be able to handle MessageAdapers
            //or Messageables
            if (m instanceof MessageAdapter) {
                ma = (MessageAdapter) m;
            } else if (m instanceof Messageable) {
                ma = MessageAdapter.toMessageAdapter((Messageable) m);
            }

            if (notFirst) {
                sb.append(SUB_OBJECT_SEPARATOR);
            }

            toSubEncodedWithNewLineCharString(ma, sb, shortTagMap, shortenedTagGenerator);
            notFirst = true;
        }
    }

    public void clearObjectCache() {
        objectCache.clear();
    }

    public Vector getMessageableList(String tag) {
        Collection value = (Collection) getValue(tag, new MessageableListWrapper(null));
        if (value == null || value.isEmpty())
            return new Vector(0);

        if (value instanceof Vector)
            return (Vector) value;

        return new Vector(value);
    }

    public void setString(String tag, String value) {
        setValue(tag, new StringValueWrapper(value));
    }

    public String getString(String tag) {
        return (String) getValue(tag, new StringValueWrapper(null));
    }

    public void setObjectList(String tag, List v) {
        setValue(tag, new ObjectListWrapper(false, v));
    }

    public Vector getObjectList(String tag, Class cl) {
        Collection value = null;
        Object vw = getValueWrapper(tag);
        if (vw instanceof ObjectListWrapper) {
            ObjectListWrapper w = (ObjectListWrapper) vw;
            if (w == null)
                return new Vector(0);

            if (w.getObjectClass() == null)
                w.setObjectClass(cl);

            value = (Collection) w.getValue();
        } else {
            value = (Collection) getValue(tag, new ObjectListWrapper(false, cl));
        }

        if (value == null || value.isEmpty())
            return new Vector(0);

        if (value instanceof Vector)
            return (Vector) value;

        return new Vector(value);
    }

    public ArrayList getObjectArrayList(String tag, Class cl) {
        ArrayList list = (ArrayList) getValue(tag, new ObjectListWrapper(true, cl));
        return (list == null) ? new ArrayList(0) : list;
    }


    public void setDouble(String tag, Double value) {
        setValue(tag, new DoubleValueWrapper(value));
    }

    public Double getDouble(String tag) {
        return (Double) getValue(tag, new DoubleValueWrapper(null));
    }

    public void setBigInteger(String tag, BigInteger value) {
        setValue(tag, new BigIntegerValueWrapper(value));
    }

    public BigInteger getBigInteger(String tag) {
        return (BigInteger) getValue(tag, new BigIntegerValueWrapper(null));
    }

    public void setBigDecimal(String tag, BigDecimal value) {
        setValue(tag, new BigDecimalValueWrapper(value));
    }

    public BigDecimal getBigDecimal(String tag) {
        return (BigDecimal) getValue(tag, new BigDecimalValueWrapper(null));
    }


    public void setInteger(String tag, Integer value) {
        setValue(tag, new IntegerValueWrapper(value));
    }

    public Integer getInteger(String tag) {
        return (Integer) getValue(tag, new IntegerValueWrapper(null));
    }

    public void setLong(String tag, Long value) {
        setValue(tag, new LongValueWrapper(value));
    }

    public Long getLong(String tag) {
        return (Long) getValue(tag, new LongValueWrapper(null));
    }

    public void setDate(String tag, Date value) {
        setValue(tag, new DateValueWrapper(value));
    }

    public Date getDate(String tag) {
        return (Date) getValue(tag, new DateValueWrapper(null));
    }

    public void setBoolean(String tag, boolean value) {
        setBoolean(tag, BooleanUtils.getBoolean(value));
    }

    public void setBoolean(String tag, Boolean value) {
        setValue(tag, new BooleanValueWrapper(value));
    }

    public void setBoolean(String tag, String value) {
        if (value != null && value.equals("Y")) {
            setBoolean(tag, Boolean.TRUE);
        } else if (value != null) {
            setBoolean(tag, Boolean.FALSE);
        }
    }

    public Boolean getBoolean(String tag) {
        return (Boolean) getValue(tag, new BooleanValueWrapper(null));
    }

    public void setLabeledEnum(String tag, LabeledEnum value) {
        setValue(tag, new LabeledEnumValueWrapper(value));
    }

    public LabeledEnum getLabeledEnum(String tag, Class type) {
        return (LabeledEnum) getValue(tag, new LabeledEnumValueWrapper(type));
    }

    /**
     * This change messageQueuedTime only if it has not been set yet, i.e. if messageQueuedTime = 0.
     *
     * @param newMessageQueuedTime
     */
    public void setMessageQueuedTime(long newMessageQueuedTime) {
        if (messageQueuedTime == 0L) {
            messageQueuedTime = newMessageQueuedTime;
            setValue(_MESSAGEQUEUEDTIME, null);
        }
    }

    public long getMessageQueuedTime() {
        return messageQueuedTime;
    }

    private Messageable getPopulatedMessageable(String data) {

        Messageable m = null;
        MessageAdapter ma = parseSubEncodedString(data, shortTagMap);
        if (ma == null) {
            return m;
        }
        m = extractMessageable(ma);
        return m;
    }

    public Messageable extractMessageable(MessageAdapter ma) {
        String className = ma.getString(_MESSAGEADAPTERCLASS);
        if (className == null) {
            return null;
        }

        Messageable m = getMessageableInstance(className);
        if (m == null) {
            return null;
        }

        if (oldVersion != null) {
            ma.setOldVersion(oldVersion);
        }

        m.populate(ma);

        if (oldVersion != null) {
            messagingTranslator.translateToCurrent(m, ma);
        }

        return m;
    }

    public static String toEncodedString(Map<String, MsgValueWrapper<?>> args, String version) {
        FastStringBuffer buf = THREAD_LOCAL_STRING_BUFFER.get();
        buf.truncateToLength(0);
        AbstractMessage.toEncodedString(args, buf, version);

        return buf.toString();
    }

    private static void toEncodedString(Map<String, MsgValueWrapper<?>> args, FastStringBuffer buf, String version) {
        int start = buf.length();

        args.keySet();
        int i = 0;

        Set<Map.Entry<String, MsgValueWrapper<?>>> entrySet = args.entrySet();
        for (Map.Entry<String, MsgValueWrapper<?>> entry : entrySet) {
            String key = entry.getKey();
            MsgValueWrapper value = entry.getValue();
            if (i++ > 0) {
                buf.append(FIELDSEPERATOR);
            }
            buf.append(key);
            buf.append(KEYVALUESEPERATOR);
            value.encode(buf, version);
        }

        int end = buf.length();
        encodeString(buf, start, end);
    }

    private static void encodeString(FastStringBuffer sb, int start, int end) {
        if (sb != null) {
            char[] buffer = sb.getBuffer();
            for (int i = start; i < end; i++) {
                char c = buffer[i];
                if (c == '\n' || c == '\r') {
                    buffer[i] = '\u0005';
                }
            }
        }
    }

    public static MessageAdapter parseSubEncodedString(String data) {
        return parseSubEncodedString(data, null);
    }

    public static MessageAdapter parseSubEncodedString(String data, Map<String, String> shortTagMap) {
        data = MessageParser.decodeString(data);
        MessageAdapter ma = null;
        try {
            if (data != null) {
                MyTokenizer st = new MyTokenizer(data, SUBFIELDSEPERATOR.charAt(0));

                if (st.hasNext()) {
                    ma = new MessageAdapter();
                }

                while (st.hasNext()) {
                    String token = st.next();
                    int index = token.indexOf(SUBKEYVALUESEPERATOR);
                    if (index == -1) {
                        log.info("Unknown type of data from server\ndata = " + data);
                        continue;
                    }
                    String value = new String(token.substring(index + SUBKEYVALUESEPERATOR.length()));
                    String key = new String(token.substring(0, index));
                    if (shortTagMap != null) {
                        String longTag = shortTagMap.get(key);
                        if (longTag != null) {
                            key = longTag;
                        }
                        if (isClassTag(key)) {
                            String className = shortTagMap.get(value);
                            if (className != null) {
                                value = className;
                            }
                        }

                    }
                    ma.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ma;
    }

    public static String toSubEncodedString(MessageAdapter args) {
        FastStringBuffer buf = new FastStringBuffer();
        AbstractMessage.toSubEncodedWithNewLineCharString(args, buf);
        encodeString(buf);
        return buf.toString();
    }

    public static void toSubEncodedWithNewLineCharString(MessageAdapter args, FastStringBuffer buf) {
        toSubEncodedWithNewLineCharString(args, buf, null, null);

    }

    private static boolean isClassTag(String tag) {
        return tag.endsWith(MessageAdapter.CLASS) || tag.equals(_MESSAGEADAPTERCLASS)
                || tag.equals(MessageableBeanProvider.WRAPPEDCLASS) || tag.endsWith("'%C");
    }

    public static void toSubEncodedWithNewLineCharString(MessageAdapter args, FastStringBuffer buf, Map<String, String> shortTagMap, ShortenedTagGenerator shortenedTagGenerator) {
        boolean notFirst = false;

        for (final Iterator names = args.keySet().iterator(); names.hasNext(); ) {
            if (notFirst) {
                buf.append(SUBFIELDSEPERATOR);
            }

            String name = (String) names.next();
            Object value = args.get(name);

            if (shortTagMap != null) {
                String shortenedName = shortTagMap.get(name);
                if (shortenedName == null) {
                    shortenedName = shortenedTagGenerator.getNextTag();
                }
                shortTagMap.put(name, shortenedName);
                buf.append(shortenedName);

                if (isClassTag(name)) {
                    String shortenedClassName = shortTagMap.get(value);
                    if (shortenedClassName == null) {
                        shortenedClassName = shortenedTagGenerator.getNextTag();
                    }
                    shortTagMap.put(value.toString(), shortenedClassName);
                    value = shortenedClassName;
                }
            } else {
                buf.append(name);
            }

            buf.append(SUBKEYVALUESEPERATOR);
            buf.append(value.toString());

            notFirst = true;
        }
    }

    public static String encodeString(String str) {
        if (str != null) {
            str = str.replace(NEWLINE, NEWLINEPLACEHOLDER);
            str = str.replace('\r', NEWLINEPLACEHOLDER);
        }
        return str;
    }

    public static void encodeString(FastStringBuffer sb) {
        if (sb != null) {
            int cnt = sb.length();
            char[] buffer = sb.getBuffer();
            for (int i = 0; i < cnt; i++) {
                char c = buffer[i];
                if (c == '\n' || c == '\r') {
                    buffer[i] = NEWLINEPLACEHOLDER;
                }
            }

        }

    }

    public long size() {
        if (size == 0) {
            size = toString().length();
        }

        return size;
    }

    public String getDstAddress() {
        return dstAddress;
    }

    public void setDstAddress(String dstAddress) {
        this.dstAddress = dstAddress;
        setValue(_DSTADDRESS, null);
    }

    public String getDstSessionId() {
        return dstSessionId;
    }

    public void setDstSessionId(String dstSessionId) {
        this.dstSessionId = dstSessionId;
        setValue(_DSTSESSIONID, null);
    }

    public Boolean getProcessByAllServers() {
        return processByAllServers;
    }

    public void setProcessByAllServers(Boolean processByAllServers) {
        this.processByAllServers = processByAllServers;
        setValue(_PROCESSBYALLSERVERS, null);
    }

    public boolean shouldProcessByAllServers() {
        return processByAllServers != null && processByAllServers;
    }

    public String getRoomDistributorId() {
        return roomDistributorId;
    }

    public void setRoomDistributorId(String roomDistributorId) {
        this.roomDistributorId = roomDistributorId;
        setValue(_ROOMDISTRIBUTORID, null);
    }

    public HashMap<String, MsgValueWrapper<?>> getHashtable() {
        return objectCache;
    }

    public void overrideClassName(String oldClassName) {
        overrideClassName = oldClassName;
    }

    public String getOldVersion() {
        return oldVersion;
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public static void setMessagingTranslator(MessagingTranslator messagingTranslator) {
        AbstractMessage.messagingTranslator = messagingTranslator;
    }

    public String getTaskNameForCluster() {
        return getClass().getName();
    }

    public static boolean highlightDifferences(AbstractMessage m1, AbstractMessage m2) {
        return false;
    }

    public boolean isMessageSuppressedByTranslation() {
        return isMessageSuppressedByTranslation;
    }

    public void setIsMessageSuppressedByTranslation(boolean isMessageSuppressedByTranslation) {
        this.isMessageSuppressedByTranslation = isMessageSuppressedByTranslation;
    }

    public Boolean getIgnoreFileCache() {
        return ignoreFileCache;
    }

    public void setIgnoreFileCache(Boolean ignoreFileCache) {
        this.ignoreFileCache = ignoreFileCache;
        setValue(_IGNOREFILECACHE, null);
    }

    public boolean isMessageRoomBroadcastable() {
        return true;
    }


    public void write(Writer writer) throws IOException {
        throw new UnsupportedOperationException("deprecated");

    }

    public static void writeSubEncodedWithNewLineCharString(Writer writer, MessageAdapter args) throws IOException {
        int rem = args.size();

        for (final Iterator names = args.keySet().iterator(); names.hasNext(); ) {
            String key = (String) names.next();
            String value = args.get(key).toString();


            writer.write(key);
            writer.write(SUBKEYVALUESEPERATOR);


            char[] chars = value.toCharArray(); //todo: get FastStringBuffer in here, or a reference to something we can do fast inline replacing with arrayCopy
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                if (c == '\n' || c == '\r') chars[i] = NEWLINEPLACEHOLDER;
            }

            writer.write(chars);
            if (--rem > 0) {
                writer.write(SUBFIELDSEPERATOR);
            }
        }
    }

    public Map<String, String> getShortTagMap() {
        return shortTagMap;
    }

    public void setShortTagMap(Map<String, String> shortTagMap) {
        this.shortTagMap = shortTagMap;
    }

    public void populate(MessageableReader ma) {
        Map<String, Object> map = ma.getMap();

        // Call populate
        setHashTable(new Hashtable(map));
        populate();
    }

    public void toMessageAdapter(MessageableWriter ma) {
        Map<String, MsgValueWrapper<?>> map = toHashtable();
        int i = 0;

        // Remove the class tag
        map.remove(_CLASS);

        // Write out the fields
        Set<Map.Entry<String, MsgValueWrapper<?>>> entrySet = map.entrySet();
        for (Map.Entry<String, MsgValueWrapper<?>> entry : entrySet) {
            String key = entry.getKey();
            MsgValueWrapper value = entry.getValue();

            value.toMessageAdapter(key, ma);
        }
    }
}
