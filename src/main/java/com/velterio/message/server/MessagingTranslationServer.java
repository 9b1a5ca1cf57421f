/*
 * Keeps ordered lists of version translators and uses them to convert messages and their nested
 * messageables between an older client API version and the current one. Translators are registered
 * through addTranslator into one global list or into lists keyed by current class name, each
 * sorted ascending by previous API version. The first registration switches translation on and
 * registers this server with AbstractMessage and MessageAdapter. Incoming data walks a list
 * forward to reach the current version, while outgoing data walks it backward down to the client's
 * version and may take an older class name. Two maps record class renames so callers can map class
 * names in either direction.
 */
package com.velterio.message.server;

import com.velterio.message.AbstractGlobalMessageTranslator;
import com.velterio.message.AbstractMessage;
import com.velterio.message.AbstractMessageTranslator;
import com.velterio.message.AbstractMessageableTranslator;
import com.velterio.message.AbstractTranslator;
import com.velterio.message.ApiVersion;
import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableList;
import com.velterio.message.MessagingTranslator;
import com.velterio.message.PingMessage;
import com.velterio.message.adapters.MsgValueWrapper;
import com.velterio.realtime.server.RealTimeSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This Class Handles all the lookups for the Translators
 * 
 * 
 */
public class MessagingTranslationServer implements MessagingTranslator
{
    private static final Logger log = LoggerFactory.getLogger(MessagingTranslationServer.class.getName());

    /**
     * Global message translators, used only on the outgoing path and applied before the
     * class-specific ones.
     */
    ArrayList globalMessageTranslators;
    /**
     * Current message class name to an ArrayList of AbstractMessageTranslator, kept ascending by
     * previous API version through addInOrder.
     */
    HashMap messageTranslators;
    /**
     * Current messageable class name to an ArrayList of AbstractMessageableTranslator, ordered the
     * same way as the message lists.
     */
    HashMap messageableTranslators;
    // keeping track of class changes for messages and messageables by class name
    HashMap oldToNewClassMap;
    /**
     * Keyed by the previous API version joined to the current class name, so a rename is found
     * only for the exact version its translator was registered with.
     */
    HashMap newToOldClassMap;

    /**
     * Set by the first addTranslator call; clear does not reset it.
     */
    private boolean translationOn = false;

    public MessagingTranslationServer()
    {
        // Without this the collection fields would stay null.
        clear();
    }

    public void clear()
    {
        // Replaces the collections only; translationOn and the static registrations keep their
        // values.
        globalMessageTranslators = new ArrayList();
        messageTranslators = new HashMap();
        messageableTranslators = new HashMap();
        oldToNewClassMap = new HashMap();
        newToOldClassMap = new HashMap();
    }

    public boolean isTranslationOn()
    {
        return translationOn;
    }

    public void addTranslator(AbstractGlobalMessageTranslator t)
    {
        // Same switch-on step as in the private addTranslator, repeated because global translators
        // bypass that method.
        if (!this.isTranslationOn())
        {
            translationOn = true;
            AbstractMessage.setMessagingTranslator(this);
            MessageAdapter.setMessagingTranslator(this);
        }
        log.info("Adding translator [" + t.getClass().getName() + "] for message class [" + t.getCurrentClassName() + "]");
        // Global translators are not keyed by class and record no class rename.
        addInOrder(t, this.globalMessageTranslators);
    }

    public void addTranslator(AbstractMessageTranslator t)
    {
        addTranslator(this.messageTranslators, t);
    }

    public void addTranslator(AbstractMessageableTranslator t)
    {
        addTranslator(this.messageableTranslators, t);
    }

    public AbstractMessage translateToCurrent(AbstractMessage m, String version)
    {
        if (isTranslationOn())
        {
            // Global translators are not applied in this direction; a null list just logs and
            // leaves m as it is.
            ArrayList l = (ArrayList) this.messageTranslators.get(m.getFullClassName());
            m.setOldVersion(version);
            // The objects returned by translateToNextVersion are dropped, so only changes made to
            // m itself reach the caller.
            applyMessageTranslatorsToCurrent(m, l, AbstractTranslator.lookupLongVersion(version));
        }
        return m;
    }

    public AbstractMessage translateMessageAndMessageablesToVersion(AbstractMessage m, String version, RealTimeSession rts)
    {
        if (isTranslationOn())
        {
            try
            {
                // An empty or null target user is filled from the session before translating.
                if(m.getTargetUsername() == null || m.getTargetUsername().length() == 0){
                    m.setTargetUsername(rts.getUsername());
                }
                m.setOldVersion(version);
                
                // The global step runs first, and any old class name it returns is set before the
                // class-specific list is looked up by m.getFullClassName().
                String oldClassName = this.applyMessageTranslatorsToVersion(m, this.globalMessageTranslators, AbstractTranslator.lookupLongVersion(version));
                if (oldClassName != null)
                {
                    m.overrideClassName(oldClassName);
                }
                ArrayList l = (ArrayList) this.messageTranslators.get(m.getFullClassName());
                oldClassName = applyMessageTranslatorsToVersion(m, l, AbstractTranslator.lookupLongVersion(version));
                if (oldClassName != null)
                {
                    m.overrideClassName(oldClassName);
                }

                // Nested values are translated through their adapters and then written back into
                // the same objects with populate; a null value fails both instanceof checks and is
                // skipped.
                Map<String, MsgValueWrapper<?>> ht = m.toHashtable();

                Set<Map.Entry<String, MsgValueWrapper<?>>> entrySet = ht.entrySet();
                for (Map.Entry<String, MsgValueWrapper<?>> entry : entrySet)
                {
                    String key = entry.getKey();
                    MsgValueWrapper<?> value = entry.getValue();
                    Object obj = value.getValue();
                    if (obj instanceof Messageable)
                    {
                        Messageable msg = (Messageable) obj;
                        MessageAdapter ma = AbstractMessage.getMessageableMessageAdapter(msg);
                        translateMessageables(ma, version);
                        msg.populate(ma);
                    }
                    else if (obj instanceof MessageableList)
                    {
                        List<Messageable> messageableList = (List<Messageable>) obj;
                        for (Messageable msg : messageableList)
                        {
                            MessageAdapter ma = AbstractMessage.getMessageableMessageAdapter(msg);
                            translateMessageables(ma, version);
                            msg.populate(ma);
                        }
                    }
                }
            }catch (Throwable t) {
                // Any failure, including one thrown by a translator, marks the message suppressed
                // instead of propagating, and m is still returned.
                log.error("Transaction failed, suppressed message with persistent message id:"+m.getPersistentMessageId()+":", t);
                m.setIsMessageSuppressedByTranslation(true);
            }
        }
        return m;
    }

    /**
     * Translates the adapter's top-level messageable first (null tag), then each nested class tag
     * in list order.
     */
    public void translateMessageables(MessageAdapter ma, String version)
    {
        // Translate class tagged messageables
        translateToVersion(null, ma, version);
        // Translate tagged messageables if any
        List classTags = ma.getNestedClassTags();
        if (classTags != null)
        {
            for (int i = 0; i < classTags.size(); i++)
            {
                String tag = (String) classTags.get(i);
                translateToVersion(tag, ma, version);
            }
        }
    }

    public void translateToCurrent(Messageable m, MessageAdapter ma)
    {
        if (isTranslationOn())
        {
            // Looked up by the runtime class name of m, with the starting version read from the
            // adapter's old version.
            ArrayList l = (ArrayList) this.messageableTranslators.get(m.getClass().getName());
            applyMessageableTranslatorsToCurrent(m, ma, l, AbstractTranslator.lookupLongVersion(ma.getOldVersion()));
        }
    }

    // Translate the version of the passed tagged messageable (designated by its sequential tag)
    private void translateToVersion(String tag, MessageAdapter ma, String version)
    {
        // Get the name of the tagged messageable class from its originating message adapter.
        String className;
        // A null tag means the top-level class name stored under "_MACL"; a tag uses its own
        // nested class key.
        if (tag == null)
        {
            className = ma.getString("_MACL");
        }
        else
        {
            className = (String) ma.get(MessageAdapter.getNestedMessageableClassKey(tag));
        }
        // With no translators for this class the adapter is left untouched.
        ArrayList l = (ArrayList) this.messageableTranslators.get(className);
        if (l != null)
        {
            // Non-null only when an applied translator needs class translation, so the stored
            // class name changes only then.
            className = applyMessageableTranslatorsToVersion(tag, ma, l, AbstractTranslator.lookupLongVersion(version));
            // only replace the class name when a translator changed it
            if (className != null)
            {
                if (tag == null)
                {
                    ma.put("_MACL", className);
                }
                else
                {
                    ma.put(MessageAdapter.getNestedMessageableClassKey(tag), className);
                }
            }
        }
    }

    // Translate the passed in message from fromVersion up to the current version
    private void applyMessageTranslatorsToCurrent(AbstractMessage m, ArrayList l, ApiVersion fromVersion)
    {
        AbstractMessage msg = m;
        if (l != null && l.size() > 0)
        {
            AbstractMessageTranslator amt = null;
            for (int i = 0; i < l.size(); i++)
            {
                amt = (AbstractMessageTranslator) l.get(i);
                // A translator applies when the client version is at or before the version it
                // upgrades from, e.g. with translators from A, B, C and a client at B, B then C
                // run and A is skipped.
                if (fromVersion.lessThanOrEqualTo(amt.getPreviousApiVersion()))
                {
                    msg = amt.translateToNextVersion(msg);
                }
            }
        }
        else
        {
            // Log only; the message is returned unchanged by the caller.
            log.debug("-------MessagingTranslationServer.applyMessageTranslatorsToCurrent:112-m.getClassName()-" + msg.getClassName()
                    + "-NOT TRANSLATING");
        }
    }

    // Translate the passed in messageable from fromVersion up to the current version
    private void applyMessageableTranslatorsToCurrent(Messageable m, MessageAdapter ma, ArrayList l, ApiVersion fromVersion)
    {
        Messageable messageable = m;
        if (l != null && l.size() > 0)
        {
            AbstractMessageableTranslator amt = null;
            for (int i = 0; i < l.size(); i++)
            {
                amt = (AbstractMessageableTranslator) l.get(i);
                if (fromVersion.lessThanOrEqualTo(amt.getPreviousApiVersion()))
                {
                    messageable = amt.translateToNextVersion(messageable, ma);
                }
            }
        }
    }

    // Translate the passed in message to the oldVersion number
    private String applyMessageTranslatorsToVersion(AbstractMessage m, ArrayList l, ApiVersion oldVersion)
    {
        String oldClass = null;

        AbstractMessage msg = m;
        if (l != null && l.size() > 0)
        {
            AbstractMessageTranslator amt = null;
            // go backwards so it goes from current to old version
            for (int i = l.size() - 1; i >= 0 && !msg.isMessageSuppressedByTranslation(); i--)
            {
                amt = (AbstractMessageTranslator) l.get(i);
                if (oldVersion.lessThanOrEqualTo(amt.getPreviousApiVersion()))
                {
                    msg = amt.translateToPreviousVersion(msg, oldVersion);
                    if (amt.needsClassTranslation())
                    {
                        String prevClass = amt.getPreviousVersionClassName();
                        if (prevClass != null)
                        {
                            // A null previous class name keeps any rename already set by a newer
                            // translator, so the oldest applied rename wins.
                            oldClass = prevClass;
                        }
                    }
                }
            }
            if(msg.isMessageSuppressedByTranslation()){
                // A suppressed message is renamed to PingMessage so the caller's override sends
                // that class instead.
                oldClass = PingMessage.class.getName();
            }
        }
        return oldClass;
    }

    // Translate the the tagged messageable to match the version number
    private String applyMessageableTranslatorsToVersion(String tag, MessageAdapter ma, ArrayList l, ApiVersion oldVersion)
    {
        String oldClass = null;
        MessageAdapter msgAdapter = ma;
        if (l != null && l.size() > 0)
        {
            // go backwards so it goes from current to old version
            for (int i = l.size() - 1; i >= 0; i--)
            {
                AbstractMessageableTranslator amt = (AbstractMessageableTranslator) l.get(i);
                if (oldVersion.lessThanOrEqualTo(amt.getPreviousApiVersion()))
                {
                    msgAdapter = amt.translateToPreviousVersion(tag, msgAdapter);
                    if (amt.needsClassTranslation())
                    {
                        // Unlike the message variant, a null previous class name here replaces a
                        // name set by a newer translator.
                        oldClass = amt.getPreviousVersionClassName();
                    }
                }
            }
        }
        else
        {
            log.debug("-------MessagingTranslationServer.applyMessageableTranslatorsToVersion:164-tag-" + tag + "-"
                    + "NOTHING TO TRANSLATE");
        }
        return oldClass;
    }

    // Add the appropriate translator to the passed in hash (message or messageable)
    private void addTranslator(HashMap m, AbstractTranslator t)
    {
        if (!this.isTranslationOn())
        {
            translationOn = true;
            AbstractMessage.setMessagingTranslator(this);
            MessageAdapter.setMessagingTranslator(this);
        }

        // The list for a class is created on its first translator.
        ArrayList l = (ArrayList) m.get(t.getCurrentClassName());
        if (l == null)
        {
            l = new ArrayList();
            m.put(t.getCurrentClassName(), l);
        }

        log.info("Adding translator [" + t.getClass().getName() + "] for message class [" + t.getCurrentClassName() + "]");
        addInOrder(t, l);

        if (t.needsClassTranslation())
        {
            if (t.getPreviousVersionClassName() != null)
            {
                // The old-to-new entry is keyed by old class name alone, so a later translator
                // with the same old name replaces it.
                oldToNewClassMap.put(t.getPreviousVersionClassName(), t.getCurrentClassName());
                newToOldClassMap.put(getNewToOldMapKey(t.getPreviousApiVersion(), t.getCurrentClassName()), t.getPreviousVersionClassName());
            }
        }
    }

    public String getOldClassName(String version, String currentClassName)
    {
        String oldClassName = currentClassName;
        if (isTranslationOn())
        {
            // Falls back to the current name when no translator registered a rename for exactly
            // this version and class.
            oldClassName = (String) newToOldClassMap.get(getNewToOldMapKey(AbstractTranslator.lookupLongVersion(version), currentClassName));
            if (oldClassName == null)
            {
                oldClassName = currentClassName;
            }
        }
        return oldClassName;
    }

    public String getCurrentClassName(String oldClass)
    {
        String currentClassName = oldClass;
        if (isTranslationOn())
        {
            // Falls back to the given name when no translator renamed it.
            currentClassName = (String) oldToNewClassMap.get(oldClass);
            if (currentClassName == null)
            {
                currentClassName = oldClass;
            }
        }
        return currentClassName;
    }

    private String getNewToOldMapKey(ApiVersion version, String currentClassName)
    {
        // Uses the string form of the version, giving keys such as that version followed by
        // "-com.example.Foo".
        return version + "-" + currentClassName;
    }

    /**
     * Inserts t before the first entry whose previous version is strictly greater, so equal
     * versions keep registration order, e.g. adding B to [A, C] gives [A, B, C].
     */
    private static void addInOrder(AbstractTranslator t, ArrayList l)
    {
        if (!l.isEmpty())
        {
            boolean added = false;
            for (int i = 0; i < l.size(); i++)
            {
                AbstractTranslator curr = (AbstractTranslator) l.get(i);
                if (t.getPreviousApiVersion().lessThan(curr.getPreviousApiVersion()))
                {
                    l.add(i, t);
                    added = true;
                    break;
                }
            }
            if (!added)
            {
                l.add(t);
            }
        }
        else
        {
            l.add(t);
        }
    }
}
