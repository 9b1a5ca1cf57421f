/*
 * Adds no members: it is a TerminatedDealTermsImpl that is also usable as a TerminatedDeal and a
 * Messageable.
 */
package com.valrivik.api.java.idb;

import com.velterio.message.Messageable;
import com.valrivik.api.idb.TerminatedDeal;
import com.valrivik.api.java.terms.idb.TerminatedDealTermsImpl;

public class TerminatedDealImpl extends TerminatedDealTermsImpl implements TerminatedDeal, Messageable {

}
