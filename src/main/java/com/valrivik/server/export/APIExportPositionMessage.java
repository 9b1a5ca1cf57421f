/*
 * Reuses the transaction export message as is, adding no members.
 */
package com.valrivik.server.export;

public class APIExportPositionMessage extends APIExportTransactionMessage
{
	
}
