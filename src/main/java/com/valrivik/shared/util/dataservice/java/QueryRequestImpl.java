package com.valrivik.shared.util.dataservice.java;

import com.velterio.message.Messageable;
import com.valrivik.shared.util.dataservice.QueryRequest;

/**
 * Adds only the tzero QueryRequest type, so one object can be handed straight to the velterio
 * manager without conversion.
 */
public class QueryRequestImpl extends com.velterio.util.dataservice.QueryRequestImpl implements Messageable, QueryRequest {

}
