/*
 * Adds no members; behaviour comes from BaseDTCCManagerImpl under the BulkDTCCManager interface.
 */
package com.valrivik.api.java;

import com.valrivik.api.BulkDTCCManager;

public class BulkDTCCManagerImpl extends BaseDTCCManagerImpl implements BulkDTCCManager
{
}
