package com.velterio.message;

import java.io.Serializable;

/**
 * Messageable interface provides a bridge to implement custom marshalling/unmarshalling of complex POJO objects to/from a
 * Serializable (String, Number, Serializable) Object Graph form.
 */
public interface Messageable extends Serializable {
    /**
     * The method to marshall the state of a messageable object to a message adapter instance.
     * @param ma target of marshalling
     */
    public void toMessageAdapter(MessageableWriter ma);

    /**
     * The method to unmarshall a messageable instance state from a message adapter
     * @param ma source of the data
     */
    public void populate(MessageableReader ma);
}
