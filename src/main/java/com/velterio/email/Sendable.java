/*
 * Accessors for a message's addresses, subject, body, attachments and content type; each may throw
 * Exception, so callers using this interface must handle checked exceptions.
 */
package com.velterio.email;

import java.util.Vector;

public interface Sendable {
	public EmailAddress getFromAddress() throws Exception;

	public EmailAddressList getToAddresses() throws Exception;

	public EmailAddressList getCcAddresses() throws Exception;

	public EmailAddressList getBccAddresses() throws Exception;

	public EmailAddressList getReplyToAddresses() throws Exception;

	public String getSubject() throws Exception;

	public String getBody() throws Exception;

	public Vector getAttachments() throws Exception;
	
	public String getContentType() throws Exception;
}
