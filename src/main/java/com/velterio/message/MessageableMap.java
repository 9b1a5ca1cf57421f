package com.velterio.message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * This class provides ways to convert map of messageable objects to a map representation of messageable adapters. All
 * contained messageable objects will be converted to serializables before inclusion in the entrySet.
 */
public class MessageableMap implements Messageable {
    private static final String KEYS = "KEYS";
    private static final String VALUES = "VALUES";
    protected Map map;

    /**
     * Default constructor creates map instance from HashMap.
     */
    public MessageableMap() {
        this(new HashMap());
    }

    /**
     * Creates the instance around the given map for marshalling.
     * 
     * @param map
     */
    public MessageableMap(Map map) {
        this.map = map;
    }

    public Map getMap() {
        return map;
    }

    /**
     * Method to perform marshalling of map instance into message form.
     */
    public void toMessageAdapter(MessageableWriter ma) {
        ArrayList msgKeys = new ArrayList(map.size());
        ArrayList msgValues = new ArrayList(map.size());
        Set mapKeys = map.keySet();
        Iterator keyList = mapKeys.iterator();
        while (keyList.hasNext()) {
            Object key = keyList.next();
            MessageableWrapper mwKey = new MessageableWrapper(key);
            MessageableWrapper mwValue = new MessageableWrapper(map.get(key));
            msgKeys.add(mwKey);
            msgValues.add(mwValue);

        }
        ma.setMessageableList(KEYS, msgKeys);
        ma.setMessageableList(VALUES, msgValues);
    }

    /**
     * Method to perform unmarshalling of internal map instance from message form.
     */
    public void populate(MessageableReader ma) {
        Vector keys = ma.getMessageableList(KEYS);
        Vector values = ma.getMessageableList(VALUES);
        // make sure of matched sizes of keys and values lists
        if ((keys != null) && (values != null) && (keys.size() == values.size())) {
            for (int i = 0; i < keys.size(); i++) {
                map.put(MessageableWrapper.unwrap((MessageableWrapper) keys.elementAt(i)),
                        MessageableWrapper.unwrap((MessageableWrapper) values.elementAt(i)));
            }
        }
    }
}
