/*
 * Mutable terms for a batch release, naming a participant, a block reference id and a
 * ProcessMethodEnum, each through a getter/setter pair.
 */
package com.valrivik.api.terms.idb;

import com.valrivik.shared.enumtype.ProcessMethodEnum;

public interface BatchReleaseTerms {

  public String getParticipant();

  public void setParticipant(String participant);

  public String getBlockRefId();

  public void setBlockRefId(String blockRefId);

  public ProcessMethodEnum getProcessMethod();

  public void setProcessMethod(ProcessMethodEnum processMethod);

}
