/*
 * Extends the transaction acknowledgement with the acknowledging party, that party's role and a
 * broker reference, and carries them through messages alongside the inherited fields.
 */
package com.valrivik.api.java;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.BrokeredDealAcknowledgement;

/**
 * Implementation of a {@link BrokeredDealAcknowledgement} for the Java API.
 * A simple bean holding a few properties that also implements Messageable, so its
 * contents are read from a MessageableReader and written to a MessageableWriter.
 */
public class APIBrokeredDealAcknowledgementImpl extends APITransactionAcknowledgementImpl implements
    BrokeredDealAcknowledgement, Messageable
{
    /**
     * Message keys for the three added fields, each used by both populate and toMessageAdapter.
     */
    private static String ACK_PARTY     = "ACK_PARTY",
                          ACK_ROLE      = "ACK_ROLE",
                          BROKER_REF_ID = "BROKER_REF_ID";

    private String        acknowledgingParty,
                          brokerRefId,
                          acknowledgingRole;

    public String getAcknowledgingParty()
    {
        return acknowledgingParty;
    }

    public void setAcknowledgingParty( String acknowledgingParty )
    {
        this.acknowledgingParty = acknowledgingParty;
    }

    public String getBrokerRefId()
    {
        return brokerRefId;
    }

    public void setBrokerRefId( String brokerRefId )
    {
        this.brokerRefId = brokerRefId;
    }

    public String getAcknowledgingRole()
    {
        return acknowledgingRole;
    }

    public void setAcknowledgingRole( String acknowledgingRole )
    {
        this.acknowledgingRole = acknowledgingRole;
    }

    @Override
    public void populate( MessageableReader ma )
    {
        // Inherited fields are read first, and the three added keys are then taken from the same
        // reader, so one message holds both layers.
        super.populate( ma );
        acknowledgingParty = ma.getString( ACK_PARTY );
        brokerRefId = ma.getString( BROKER_REF_ID );
        acknowledgingRole = ma.getString( ACK_ROLE );
    }

    @Override
    public void toMessageAdapter( MessageableWriter ma )
    {
        // Inherited fields are written first, then the three added keys, mirroring populate.
        super.toMessageAdapter( ma );
        ma.setString( ACK_PARTY, acknowledgingParty );
        ma.setString( ACK_ROLE, acknowledgingRole );
        ma.setString( BROKER_REF_ID, brokerRefId );
    }
}
