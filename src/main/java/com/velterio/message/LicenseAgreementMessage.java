/*
 * Declares a message type with no members beyond those of AbstractMessage.
 */
package com.velterio.message;

public class LicenseAgreementMessage extends AbstractMessage {
}
