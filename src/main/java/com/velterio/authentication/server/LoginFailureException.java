package com.velterio.authentication.server;

/**
 * A login was refused. The message is the reason sent to the client in a LoginFailedMessage; the
 * optional reason detail is sent along with it.
 */
public class LoginFailureException extends Exception {

	private static final long serialVersionUID = 1L;

	private String reasonDetail;

	public LoginFailureException() {
		super();
	}

	public LoginFailureException(String message, Throwable cause) {
		super(message, cause);
	}

	public LoginFailureException(String message) {
		super(message);
	}

	public LoginFailureException(Throwable cause) {
		super(cause);
	}

	public String getReasonDetail() {
		return reasonDetail;
	}

	public void setReasonDetail(String reasonDetail) {
		this.reasonDetail = reasonDetail;
	}
}
