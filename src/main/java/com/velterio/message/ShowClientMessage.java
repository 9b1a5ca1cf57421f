/*
 * Adds nothing of its own; all behaviour comes from AbstractMessage.
 */
package com.velterio.message;

public class ShowClientMessage extends AbstractMessage {
}
