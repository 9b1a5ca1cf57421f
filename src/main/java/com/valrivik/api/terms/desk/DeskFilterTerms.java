/*
 * Declares a mutable filter contract for desk requests: a request type plus clearing house, client
 * institution short name and member entity, each read and written through its own getter/setter
 * pair.
 */
package com.valrivik.api.terms.desk;

import com.velterio.message.Messageable;
import com.valrivik.shared.enumtype.ClearingHouseEnum;
import com.valrivik.shared.enumtype.DeskRequestType;

public interface DeskFilterTerms extends Messageable {

  void setRequestType(DeskRequestType requestType);

  DeskRequestType getRequestType();

  ClearingHouseEnum getClearingHouse();

  void setClearingHouse(ClearingHouseEnum clearingHouse);

  String getClientInstitutionShortName();

  void setClientInstitutionShortName(String clientInstitutionShortName);

  String getMemberEntity();

  void setMemberEntity(String memberEntity);
}
