package com.velterio.system;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Copies are made through Java serialization, so every object reachable from the argument must be
 * Serializable. Transient fields come back at their default values.
 */
public final class ObjectCopier
{
    private static Logger log = LoggerFactory.getLogger(ObjectCopier.class);

    private ObjectCopier()
    {
    // do nothing, prevent instantiation
    }

    /**
     * Copies the contents of an object by serializing and then deserializing
     * them back into a new object. The duplicate can then be changed without
     * affecting the original.
     * <p/>
     * It is caller's responsibility ensure
     * that any associated resources or data is also handled.
     *
     * @param o the Object to copy
     * @return A copy of the specified object, or null if copying failed
     */
    public static Object copyObject(Serializable o)
    {
        try
        {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bout);

            out.writeObject(o);
            // Closing flushes the stream, so toByteArray below holds the whole serialized graph.
            out.close();

            ByteArrayInputStream bin = new ByteArrayInputStream(bout.toByteArray());
            ObjectInputStream in = new ObjectInputStream(bin);

            Object ret = in.readObject();
            in.close();

            return ret;
        }
        catch (NotSerializableException nse)
        {
            // A non-serializable part is rethrown as SystemException. Any other failure, such as
            // ClassNotFoundException while reading, is only logged and the method returns null.
            log.error(nse.getMessage() + " was not serializable", nse);
            throw new SystemException("Some part of the object being copied could not be serialized", nse);
        }
        catch (Exception e)
        {
            log.error("Error in objectcopier", e);
        }
        return null;
    }
}
