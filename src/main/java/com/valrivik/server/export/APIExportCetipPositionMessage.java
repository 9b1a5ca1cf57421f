/*
 * Reuses the Cetip transaction export message unchanged, adding no members.
 */
package com.valrivik.server.export;

public class APIExportCetipPositionMessage extends APIExportCetipTransactionMessage
{
	
}
