package com.velterio.message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class provides a holder collection to contain a generic list of serializable messageable objects. All messageable
 * objects will be converted to MAs (message adapters) before addition to the internal message adapter list.
 */
public class MessageableList {
    private List list;

    /**
     * Creates the list from the given collection of messageable objects.
     * 
     * @param c the list for marshalling
     */
    public MessageableList(Collection c) {
        setList(c);
    }

    public List getList() {
        return list;
    }

    public void setList(Collection c) {
        if (c != null && c.size() > 0) {
            list = new ArrayList(c.size()); // has same size as the list for marshalling
            StringBuffer sb = null;
            Iterator i = c.iterator();
            while (i != null && i.hasNext()) {
                list.add(AbstractMessage.getMessageableMessageAdapter((Messageable) (i.next())));
            }
        } else {
            list = new ArrayList();
        }
    }

    /**
     * Takes ownership of the list provided without regard to it's content. Content of the list after unmarshalling will contain
     * objects implementing Messageable or Serializable interfaces.
     * 
     * @param in list to set the value from
     */
    public void setSerializableList(List in) {
        list = in;
    }

    /**
     * delivers message adapter content of the list as a String. May be used for debugging.
     */
    @Override
    public String toString() {
        return AbstractMessage.toMessageableListString(list);
    }

    /**
     * Collapses the list to contain only Serializable objects. Should be called before the list is marshalled into a message.
     */
    public void normalizeMessageable() {
        if (list == null) {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            Object o = list.get(i);
            if (o instanceof Messageable) {
                list.set(i, AbstractMessage.getMessageableMessageAdapter((Messageable) o));
            }
        }
    }
}
