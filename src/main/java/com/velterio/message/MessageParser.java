package com.velterio.message;

import com.velterio.crypto.EncryptionManager;
import com.velterio.crypto.KeyManager;
import com.velterio.logging.SystemStatisticsManager;
import com.velterio.realtime.connection.LogHelper;
import com.velterio.realtime.connection.MyTokenizer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One message is one line ended by char 10. Fields are split by char 2, and key from value by char
 * 1. A line whose only key is NUMMESSAGES is a header giving the count of message lines after it.
 */
public class MessageParser {
    private static final Logger log = LoggerFactory.getLogger(MessageParser.class);

    private static final String NUM_MESSAGES = "NUMMESSAGES";

    /**
     * Char 10 is a line feed, so readLine() splits messages. Line feeds inside a message travel as
     * char 5 and are restored by decodeString.
     */
    private static final char MESSAGE_SEPARATOR = 10;
    private static final char KEY_VALUE_SEPARATOR = 1;

    private static boolean useShortenedTags = false;
    private static int messageBufferSlack = 1024;
    
    // we will allocate some byte arrays and stringbuffers here to allow multi-threaded translation that
    // does not generate a garbage collection thrash as we translate

    private static final MarshallResourcesPool resourcePool = MarshallResourcesPool.getParserInstance();

    /**
     * Stays null if initializeStatsManager was not called or failed. Timing is then skipped.
     */
    private static SystemStatisticsManager statsMgr;

    public static void initializeStatsManager() {
        try {
            statsMgr = SystemStatisticsManager.getSpringInstance();
        } catch (Exception ex) {
            log.info("Exception loading stats mgr. Will continue. No harm done");
        }
    }

    /**
     * This method parses a messaging stream and returns an
     * array of AbstractMessage objects.  Either there is a NUM_MESSAGES
     * parameter that can tell us exactly how many, if there isn't
     * we will keep parsing until we exhaust the stream and we will
     * accumulate all the messages.
     *
     * @param reader the reader to parse
     * @return the array of parsed messages.
     * @throws java.io.IOException
     */
    public static AbstractMessage[] parse(BufferedReader reader) throws IOException {
        String nextMessage = reader.readLine ();
        
        // parseLine returns null for a null or empty line, so an empty stream closes the reader
        // and returns null.
        Hashtable ht = parseLine (nextMessage);
        if (ht != null) {
            String numStr = (String) ht.get (NUM_MESSAGES);
            
            ArrayList<AbstractMessage> messages;
            // A line counts as a header only when NUMMESSAGES is its sole key. A line carrying
            // other keys as well is parsed as an ordinary message.
            if (numStr != null && ht.size() == 1) {
                messages = new ArrayList<AbstractMessage>();
                do {
                    //extract the number of messages passed.
                    int numMessages = Integer.parseInt (numStr);
                    
                    //handle the boundary case :)
                    if (numMessages <= 0) {
                        // A count of 0 or less returns null for the whole call, including messages
                        // collected from earlier header blocks.
                        return null;
                    }

                    //iterate for the number of messages given.
                    for (int i = 0; i < numMessages; i++) {
                        //read a line
                        String line = reader.readLine ();

                        //get the KV pairs in here.
                        Hashtable htt = parseLine (line);
                        // Empty lines and end of stream parse to null and are skipped, so fewer
                        // messages than the count may be returned.
                        if (htt != null) {
                            messages.add (AbstractMessage.extractMessage (htt));
                        }
                    }

                    //try to get the next set of messages.
                    try {
                        nextMessage = reader.readLine ();
                        if (nextMessage == null) {
                            break;
                        }
                        
                        //parse the line.
                        ht = parseLine (nextMessage);
                        if (ht == null) {
                            break;
                        }
                        numStr = (String) ht.get (NUM_MESSAGES);
                        if (numStr == null || ht.size() != 1) {
                            messages.add (AbstractMessage.extractMessage (ht));
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                } while (numStr != null && ht.size() == 1);
            } else {
                messages = new ArrayList<AbstractMessage>();
                // With no header, every line until end of stream is a message, and the first line
                // already read is included.
                if (ht != null) {
                    messages.add (AbstractMessage.extractMessage (ht));
                }

                String line = null;
                while ((line = reader.readLine ()) != null) {
                    Hashtable htt = parseLine (line);
                    if (htt != null) {
                        messages.add (AbstractMessage.extractMessage (htt));
                    }
                }
            }
            
            return messages.toArray (new AbstractMessage[0]);
        } else {
            //the InputStream was closed, so close the reader.
            reader.close ();
        }
        return null;
    }

    public static AbstractMessage[] parse(InputStream is) throws IOException {
        //convert the incoming InputStream into a buffered reader.
        BufferedReader reader = new BufferedReader (new InputStreamReader (is, StandardCharsets.UTF_8));
        try {
            return parse (reader);
        } finally {
            // The stream is closed here even if parse already closed the reader at end of input.
            is.close();
        }
    }

    public static AbstractMessage[] parse(String messageString) throws Exception {
        BufferedReader reader = new BufferedReader(new StringReader(messageString));
        return parse(reader);
    }

    public static String generateMessageHeader(AbstractMessage[] messages) {
        long startLock = System.nanoTime();
        MarshallResources resources = resourcePool.get();
        // waitTime is the time spent blocked in get(). Marshall time excludes it, and both are
        // reported in microseconds. Example: 3,000,000 ns in total with 1,000,000 ns of waiting
        // reports 2000 and 1000.
        long waitTime = System.nanoTime() - startLock;

        try {
            FastStringBuffer buf = resources.getFastStringBuffer();
            // A pooled buffer still holds the previous caller's text, so it is cleared first.
            buf.truncateToLength(0);
            generateMessageHeader(buf, messages);
            return buf.toString();
        } finally {
            resourcePool.release(resources);
            long marshallTime = (System.nanoTime() - startLock - waitTime) / 1000;
            if (statsMgr != null) {
                statsMgr.marshallTime(marshallTime, waitTime / 1000);
            }
        }
    }

    /**
     * Example: 3 messages write NUMMESSAGES, char 1, "3", char 10. A null array writes a count of
     * 0.
     */
    public static void generateMessageHeader(FastStringBuffer stringBuffer, AbstractMessage[] messages) {
        //generate the message header info.  Here we will produce the KV pair for #Messages.
        stringBuffer.append (NUM_MESSAGES);
        stringBuffer.append (KEY_VALUE_SEPARATOR);
        
        int length = (messages == null ? 0 : messages.length);
        stringBuffer.append (length);
        stringBuffer.append (MESSAGE_SEPARATOR);
    }

    public static void toString(FastStringBuffer buf, AbstractMessage message, String sessionid, boolean isClient) {
        EncryptionManager encryptionMgr = KeyManager.getInstance().getEncryptionManager(sessionid);
        toString(buf, message, sessionid, isClient, encryptionMgr);
    }

    public static void toString(FastStringBuffer stringBuffer, AbstractMessage message, String sessionid, boolean isClient, EncryptionManager encryptionMgr) {
        // The encrypted form is used only when all four hold: a manager exists, the message is
        // flagged encrypted, the call is client-side and a session id is given.
        if (encryptionMgr != null && message.isEncrypted() && isClient && sessionid != null) {
            stringBuffer.append(message.toEncryptedString(sessionid, encryptionMgr));
        } else {
            message.toString(stringBuffer);
        }
        stringBuffer.append(MESSAGE_SEPARATOR);
    }

    public static String toString(AbstractMessage[] messages, String sessionid, boolean isClient) {
        EncryptionManager encryptionManager = KeyManager.getInstance().getEncryptionManager(sessionid);
        return toString(messages, sessionid, isClient, encryptionManager);
    }

    public static String toString(AbstractMessage[] messages, String sessionid, boolean isClient, EncryptionManager encryptionManager) {
        // A null array yields an empty string with no header at all.
        if (messages == null) {
            return "";
        }
        
        long startLock = System.nanoTime();
        MarshallResources resources = resourcePool.get();
        long waitTime = System.nanoTime() - startLock;

        try {
            FastStringBuffer buf = resources.getFastStringBuffer();
            buf.truncateToLength(0);
            toStringImpl(messages, sessionid, isClient, encryptionManager, buf);
            return buf.toString();
        } finally {
            resourcePool.release(resources);
            long marshallTime = (System.nanoTime() - startLock - waitTime) / 1000;
            if (statsMgr != null) {
                statsMgr.marshallTime(marshallTime, waitTime / 1000);
            }
        }
    }

    public static boolean toString(AbstractMessage[] messages, String sessionid, boolean isClient, OutputStream out) {
        EncryptionManager encryptionManager = KeyManager.getInstance().getEncryptionManager(sessionid);
        if (messages == null) {
            return true;
        }

        long startLock = System.nanoTime();
        MarshallResources resources = resourcePool.get();
        long waitTime = System.nanoTime() - startLock;

        FastStringBuffer buf = resources.getFastStringBuffer();

        try {
            buf.truncateToLength(0);
            toStringImpl(messages, sessionid, isClient, encryptionManager, buf);

            int dataLen = buf.length();
            // getMaxBytesLen sizes the array so the UTF-8 encoding fits. Only byteLen bytes are
            // written, because a pooled array may be longer than that.
            byte[] arr = resources.getByteArray(resources.getMaxBytesLen(dataLen));

            int byteLen = resources.encodeUTF8(buf, 0, arr, 0, dataLen);
            out.write(arr, 0, byteLen);

            return true;
        } catch (Exception ex) {
            log.warn("Exception rendering message to output stream", ex);
            // Any rendering or write error is logged and reported as false instead of being
            // thrown.
            return false;
        } finally {
            resourcePool.release(resources);
            long marshallTime = (System.nanoTime() - startLock - waitTime) / 1000;
            if (statsMgr != null) {
                statsMgr.marshallTime(marshallTime, waitTime / 1000);
            }
        }
    }

    /**
     * The header count is messages.length, and each message that follows ends with char 10.
     */
    private static void toStringImpl(AbstractMessage[] messages, String sessionid, boolean isClient, EncryptionManager encryptionManager, FastStringBuffer buf) {
        generateMessageHeader(buf, messages);

        for (int i = 0; i < messages.length; i++) {
            if (isClient) {
                LogHelper.logClient("<-OUT-", messages[i], log);
            }
            toString(buf, messages[i], sessionid, isClient, encryptionManager);
        }
    }

    /**
     * Decrypts data that starts with the ENCRYPTED_STRING marker, using the session id
     * embedded after the marker. Other data is returned unchanged.
     */
    public static String decryptData (String data) {
        // The expected layout is the marker, then char 2, the session id, char 2, then the
        // ciphertext. Example: after the marker, char 2 + "abc" + char 2 + "XYZ" gives sid "abc"
        // and data "XYZ". Searching from index 2 skips the leading char 2 and requires a session
        // id at least one character long.
        if (data != null && data.startsWith("ENCRYPTED_STRING")) {
            try {

                // These character swaps apply to the whole string before it is split and
                // decrypted.
                data = data.replace((char)1, (char)13);
                data = data.replace((char)5, (char)10);
                data = data.substring("ENCRYPTED_STRING".length());

                int secondSIDLoc = data.indexOf((char)2, 2);

                String sid = data.substring(1, secondSIDLoc);
                data = data.substring(secondSIDLoc + 1);

                data = KeyManager.getInstance().decrypt(data, sid);

            } catch (Exception e) {
                // On failure, data is returned as transformed so far, so the marker or session id
                // may already be stripped.
                e.printStackTrace();
            }
        }

        //remember to return the data.
        return data;
    }

    /**
     * Returns null for null or empty input, and otherwise a table that may be empty. Each token
     * splits at its first char 1, so a value may itself contain char 1. A token without char 1 is
     * logged and skipped. For a repeated key, the later value wins.
     */
    public static Hashtable parseLine(String data) {
        //check the data for "ENCRYPTED_STRING" and decrypt it here.
        data = decryptData(data);

        //restore encoded line breaks
        data =decodeString(data);

        //create the Hashtable to pass back
        Hashtable ht = null;
        try {
            if (data == null) {
                return ht;
            }

            //check for null data or size of zero
            if (data.length () > 0) {
                //create the Hashtable to pass back.
                ht = new Hashtable(50);

                // Fields are separated by char 2
                MyTokenizer st = new MyTokenizer (data, 2);

                // Now, let's walk through the tokenizer (using the hasNext()
                // method). Put each name in the table.
                while (st.hasNext ()) {
                    String token = st.next();
                    boolean breakAfterParse = false;

                    int index = token.indexOf(KEY_VALUE_SEPARATOR);
                    if (index == -1) {
                        //for whatever reason, we don't have the value/key pair
                        //in here, so log that we don't know what this data is.
                        log.info("Unknown type of data from server\ndata = " + data);
                    } else {
                        String value = new String(token.substring(index + 1));
                        String key = new String(token.substring(0, index));

                        //we found a kv pair that we can put in our Hashtable.
                        ht.put(key, value);
                    }

                    //in most cases, we will just want to continue through the while loop
                    if (breakAfterParse) {
                        break;
                    }
                }
            } //end if(data.length () > 0)
        } catch (Exception e) {
            //if something went wrong, just print the stack trace and continue on.
            e.printStackTrace();
        }
        //return the Hashtable we just parsed.
        return ht;
    }

    /**
     * Turns char 5 into a line feed. Null passes through unchanged.
     */
    public static String decodeString (String str) {
        //replace char 5 with a line feed
        if (str != null && str.indexOf (5) >= 0) {
            str = str.replace ((char)5, (char)10);
        }

        return str;
    }

    public static boolean isUseShortenedTags() {
        return useShortenedTags;
    }

    public static void setUseShortenedTags(boolean useShortenedTags) {
        MessageParser.useShortenedTags = useShortenedTags;
    }
}
