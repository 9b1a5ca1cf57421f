package com.valrivik.api.java.regreporting;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.regreporting.PartyAddress;

/**
 * Party address for regulatory reporting, carried in a party's message; it holds no parts that
 * this code reads.
 */
public class ApiPartyAddressImpl implements PartyAddress, Messageable {

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
    }

    @Override
    public void populate(MessageableReader ma) {
    }
}
