/*
 * Holds an acknowledgement's time and type and moves them to and from a message adapter. populate
 * takes the time from ACK_DATE, falling back to ACK_TIME only when that is null, while
 * toMessageAdapter writes the same time under both keys.
 */
package com.valrivik.api.java;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.Acknowledgement;
import com.valrivik.api.AcknowledgementTypeEnum;

import java.util.Date;

public class APIAcknowledgementImpl implements Acknowledgement, Messageable  {

    private static String ACK_TIME = "ACK_TIME";
    private static String ACK_DATE = "ACK_DATE";
    private static String ACK_TYPE = "ACK_TYPE";

    private Date acknowledgedTime;
    private AcknowledgementTypeEnum ackType;

    /**
     * @return time of the acknowledgement
     */
    public Date getAcknowledgedTime() {
        return this.acknowledgedTime;
    }

    public void setAcknowledgedTime(Date acknowledgedTime) {
         this.acknowledgedTime = acknowledgedTime;
    }



    public AcknowledgementTypeEnum getType () {
        return ackType;
    }

    public void setType (AcknowledgementTypeEnum type) {
        this.ackType = type;
    }



    /**
     * populate the object from an XML adapter.
     *
     * @param ma XML Adapter
     */
    public void populate(MessageableReader ma) {
        // The plain date key is tried first.
        acknowledgedTime = ma.getDate( ACK_DATE );
        if (acknowledgedTime == null)
        {
          // Reached only when ACK_DATE gave null.
          acknowledgedTime = ma.getDate( ACK_TIME );
        }
        // Converts the type from its string form through the enum's valueOf.
        ackType = AcknowledgementTypeEnum.valueOf(ma.getString( ACK_TYPE ));
    }

    /**
     * send object to XML adapter
     *
     * @param ma XML Adapter
     */
    public void toMessageAdapter(MessageableWriter ma) {
        ma.setDate( ACK_DATE, this.acknowledgedTime );
        ma.setDateAsString( ACK_TIME, this.acknowledgedTime );
        // ackType must be set before writing, since calling toString on a null type throws a
        // NullPointerException.
        ma.setString( ACK_TYPE, this.ackType.toString() );
    }
}
