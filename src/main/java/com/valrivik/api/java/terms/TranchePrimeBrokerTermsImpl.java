/*
 * Adds tranche pricing values and a prime-broker short name to the tranche terms it extends, and
 * carries them through a keyed message. toMessageAdapter and populate each let the parent handle
 * its part first, then write or read these six values under the key constants below. Both methods
 * must therefore agree on every key for a value to round-trip.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.TranchePrimeBrokerTerms;

import java.math.BigDecimal;

@Deprecated
public class TranchePrimeBrokerTermsImpl extends TrancheTermsImpl implements TranchePrimeBrokerTerms {
    /**
     * Some keys differ from the field names: the reference price goes under "referencePriceBPS",
     * the spread under "trancheSpread", and the prime broker under the same key string
     * TerminationTermsImpl uses.
     */
    private static final String ATTACHMENTPOINT = "attachmentPoint";
    private static final String DETACHMENTPOINT = "detachmentPoint";
    private static final String REFERENCE = "referencePriceBPS";
    private static final String DELTA = "deltaPrice";
    private static final String SPREAD = "trancheSpread";
    private static final String PRIME_BROKER = "primeBrokerLegalEntityShortName";

    /**
     * All six start null. The setters store values without checks, so attachment and detachment
     * are never compared or bounded here.
     */
    private BigDecimal attachment;
    private BigDecimal detachment;
    private BigDecimal referencePriceBPS;
    private BigDecimal delta;
    private BigDecimal spread;
    private String primeBroker;

    @Override
    public void setPrimeBroker(String legalEntityShortName) {
        this.primeBroker = legalEntityShortName;
    }

    @Override
    public String getPrimeBroker() {
        return primeBroker;
    }

    @Override
    public void setAttachmentPoint(BigDecimal attachment) {
        this.attachment = attachment;
    }

    @Override
    public BigDecimal getAttachmentPoint() {
        return attachment;
    }

    @Override
    public void setDetachmentPoint(BigDecimal detachmentPoint) {
        this.detachment = detachmentPoint;
    }

    @Override
    public BigDecimal getDetachmentPoint() {
        return detachment;
    }

    @Override
    public void setReferencePriceBPS(BigDecimal referencePriceBPS) {
        this.referencePriceBPS = referencePriceBPS;
    }

    @Override
    public BigDecimal getReferencePriceBPS() {
        return referencePriceBPS;
    }

    @Override
    public void setDelta(BigDecimal delta) {
        this.delta = delta;
    }

    @Override
    public BigDecimal getDelta() {
        return delta;
    }

    @Override
    public BigDecimal getSpread() {
        return spread;
    }

    @Override
    public void setSpread(BigDecimal spread) {
        this.spread = spread;
    }

    /**
     * The parent writes first, then these six values in a fixed order, nulls included.
     */
    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        ma.setBigDecimal(ATTACHMENTPOINT, this.getAttachmentPoint());
        ma.setBigDecimal(DETACHMENTPOINT, this.getDetachmentPoint());
        ma.setBigDecimal(REFERENCE, this.getReferencePriceBPS());
        ma.setBigDecimal(DELTA, this.getDelta());
        ma.setBigDecimal(SPREAD, this.getSpread());
        ma.setString(PRIME_BROKER, this.getPrimeBroker());
    }

    /**
     * Reads in the same order as toMessageAdapter writes, after the parent has filled its own
     * part.
     */
    @Override
    public void populate(MessageableReader ma) {
        super.populate(ma);
        this.setAttachmentPoint(ma.getBigDecimal(ATTACHMENTPOINT));
        this.setDetachmentPoint(ma.getBigDecimal(DETACHMENTPOINT));
        this.setReferencePriceBPS(ma.getBigDecimal(REFERENCE));
        this.setDelta(ma.getBigDecimal(DELTA));
        this.setSpread(ma.getBigDecimal(SPREAD));
        this.setPrimeBroker(ma.getString(PRIME_BROKER));
    }

    /**
     * Appends to the parent's text. Reference price and delta are held and serialized but not
     * printed here.
     */
    @Override
    public String toString() {
        StringBuffer result = new StringBuffer(super.toString());
        result.append("TrancheTerms:\n");
        result.append("---------------\n");
        result.append("Attachment Point: ");
        result.append(this.getAttachmentPoint());
        result.append("\nDetachment Point: ");
        result.append(this.getDetachmentPoint());
        result.append("\nSpread: ");
        result.append(this.getSpread());
        result.append("\nPrime Broker: ");
        result.append(this.getPrimeBroker());
        result.append("\n");
        return result.toString();
    }

}
