package com.velterio.message.io;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * A CustomMessagable persistent object, that is completely responsible to write and read to the
 * Message stream.
 */
public interface CustomMessageable extends Serializable {

   /**
    * Populates a message from the given stream.
    *
    * @param in stream containing the previous data from an object
    */
   void read(InputStream in);

   /**
    * Marshals the object to the message stream.
    *
    * @param out stream storing the current state of the object
    */
   void write(OutputStream out);
}
