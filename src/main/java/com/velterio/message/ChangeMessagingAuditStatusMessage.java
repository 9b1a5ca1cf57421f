/*
 * Message asking for messaging audit to be switched on or off for one client. The client and the
 * flag are kept as named message fields through the inherited string and boolean accessors.
 */
package com.velterio.message;

public class ChangeMessagingAuditStatusMessage extends AbstractMessage {
	private static final String AUDITENABLED = "AUDITENABLED";
	private static final String CLIENT = "CLIENT";

	public ChangeMessagingAuditStatusMessage() {
	}

	public ChangeMessagingAuditStatusMessage(String client, Boolean isMessagingAuditEnabled) {
		setClient(client);
		setIsMessagingAuditEnabled(isMessagingAuditEnabled);
	}//EOM

	public void setClient(String client) {
		setString(CLIENT, client);
	}//EOM

	public String getClient() {
		return getString(CLIENT);
	}//EOM
	
	public void setIsMessagingAuditEnabled(Boolean auditEnabled) {
		setBoolean(AUDITENABLED, auditEnabled);
	}//EOM

	public Boolean getIsMessagingAuditEnabled() {
		return getBoolean(AUDITENABLED);
	}//EOM
}//EOC
