/*
 * Holds a tranche band as an attachment point and a detachment point, both BigDecimal. parse and
 * toString convert to and from "attachment-detachment" text, so 3 and 7 print as "3-7" and parse
 * back. toMessageAdapter and populate write and read the two points under fixed keys, and copy
 * takes both points from another instance. Bands sort by attachment point, then by detachment
 * point.
 */
package com.valrivik.shared.util;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.cache.Cacheable;

import java.math.BigDecimal;

import org.springframework.util.StringUtils;

/**
 * Tranche Band container ( Attachment & Detachment Points )
 *
 */
public class TrancheBand implements Messageable, Cloneable, Comparable {

    /**
     * Both key names are used by toMessageAdapter and populate, so they must stay the same in
     * both.
     */
    private static final String DETACHMENT_POINT = "DETACHMENT_POINT";
    private static final String ATTACHMENT_POINT = "ATTACHMENT_POINT";

    private BigDecimal attachmentPoint;
    private BigDecimal detachmentPoint;

    public TrancheBand() {
    }

    /**
     * Only the first two parts are read, so "3-7-9" gives 3 and 7. A null string gives an empty
     * array and so null. A leading minus, as in "-3-7", makes an empty first part and also returns
     * null.
     */
    public static TrancheBand parse( String trancheBandString ) {
        TrancheBand      trancheBand = new TrancheBand();
        String[]         strings = StringUtils.delimitedListToStringArray( trancheBandString, "-" );

        // A part that is not a number, or a string with no '-', returns null.
        try {
            trancheBand.setAttachmentPoint( new BigDecimal( strings[0] ) );
            trancheBand.setDetachmentPoint( new BigDecimal( strings[1] ) );
            return trancheBand;
        }
        catch( NumberFormatException e ) {
            return null;
        }
        catch( ArrayIndexOutOfBoundsException e ) {
            return null;
        }
    }

    public static String print(TrancheBand trancheBand) {
        if( trancheBand == null )
            return null;
        else
            return trancheBand.toString();
    }

    public BigDecimal getAttachmentPoint() {
        return this.attachmentPoint;
    }

    public void setAttachmentPoint( BigDecimal attachmentPoint ) {
        this.attachmentPoint = attachmentPoint;
    }

    public BigDecimal getDetachmentPoint() {
        return this.detachmentPoint;
    }

    public void setDetachmentPoint( BigDecimal detachmentPoint ) {
        this.detachmentPoint = detachmentPoint;
    }

    /**
     * A null point prints as "null", for example "null-7", and parse returns null for that text.
     */
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(attachmentPoint);
        sb.append("-");
        sb.append(detachmentPoint);
        return sb.toString();
    }
    
    public void toMessageAdapter(MessageableWriter messageableWriter) {
        messageableWriter.setBigDecimal(ATTACHMENT_POINT, attachmentPoint );
        messageableWriter.setBigDecimal(DETACHMENT_POINT, detachmentPoint );
    }

    public final void populate(MessageableReader m) {
        this.attachmentPoint = m.getBigDecimal(ATTACHMENT_POINT);
        this.detachmentPoint = m.getBigDecimal(DETACHMENT_POINT);
    }

    /**
     * Throws ClassCastException for a source that is not a TrancheBand, and takes over the
     * source's BigDecimal instances.
     */
    public final void copy( Cacheable source ) {
        TrancheBand tranche = (TrancheBand)source;
        this.detachmentPoint = tranche.detachmentPoint;
        this.attachmentPoint = tranche.attachmentPoint;
    }

    /**
     * Returns 0 for an object that is not a TrancheBand, and throws NullPointerException if this
     * band's attachment point, or a detachment point it needs, is null. BigDecimal.compareTo
     * ignores scale, so 1.0 equals 1.00. For 3-7 against 3-10, the attachment points tie and 7 <
     * 10 gives a negative result.
     */
    public final int compareTo(Object object) {
        int compareValue = 0;
        if (object instanceof TrancheBand) {
            TrancheBand otherObject = (TrancheBand) object;
            compareValue = this.attachmentPoint.compareTo(otherObject.getAttachmentPoint());
            if (compareValue == 0) {
                compareValue = this.detachmentPoint.compareTo(otherObject.getDetachmentPoint());
            }
        }
        return compareValue;
    }

}
