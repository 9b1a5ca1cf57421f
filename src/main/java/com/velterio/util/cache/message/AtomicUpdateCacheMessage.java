/*
 * Carries one atomic batch of changes for a named cache. Inserts sit in the inherited element
 * slot, updates and deletes sit under their own tags, and a flag says whether deletions should be
 * broadcast. Censoring extends the parent's, which handles the insert list, to the update and
 * delete lists, and replaces each list with its censored copy.
 */
package com.velterio.util.cache.message;

import com.velterio.authentication.MessagingUser;
import com.velterio.util.Helper;

import java.util.Vector;

public class AtomicUpdateCacheMessage extends AbstractCacheMessage {

    private static final String UPDATE_ELEMENTS = "_UE";
    private static final String DELETE_ELEMENTS = "_DE";
    private static final String BROADCASTELEMENTINCACHE = "BROADCASTELEMENTINCACHE";

    /**
     * Default constructor.
     */
    public AtomicUpdateCacheMessage() {
        super();
    }

    /**
     * Set the cacheName, insertelements, updateelements and deleteelements.
     * 
     * @param cacheName
     * @param insertElements
     * @param updateElements
     * @param deleteElements
     */
    public AtomicUpdateCacheMessage(String cacheName, Vector insertElements, Vector updateElements, Vector deleteElements) {
        // Delegates with the broadcast flag set to true.
        this(cacheName, insertElements, updateElements, deleteElements, Boolean.TRUE);
    }

    /**
     * Set the cacheName, insertelements, updateelements and deleteelements.
     * 
     * @param cacheName
     * @param insertElements
     * @param updateElements
     * @param deleteElements
     * @param broadcastDeletedElementInCache
     */
    public AtomicUpdateCacheMessage(String cacheName, Vector insertElements, Vector updateElements, Vector deleteElements, Boolean broadcastDeletedElementInCache) {
        this.setTopic(cacheName);
        this.setInsertElements(insertElements);
        this.setUpdateElements(updateElements);
        this.setDeleteElements(deleteElements);
        this.setBoolean(BROADCASTELEMENTINCACHE, broadcastDeletedElementInCache);
    }

    public Vector getInsertElements() {
        return getElements();
    }

    /**
     * set element list
     * 
     * @param list
     */
    public void setInsertElements(Vector list) {
        // Inserts share the parent's element tag, so the inherited getElements returns the insert
        // list.
        setElements(list);
    }

    public Vector getUpdateElements() {
        return getElements(UPDATE_ELEMENTS);
    }

    public void setUpdateElements(Vector list) {
        setMessageableList(UPDATE_ELEMENTS, list);
    }

    public Vector getDeleteElements() {
        return getElements(DELETE_ELEMENTS);
    }

    public void setDeleteElements(Vector list) {
        setMessageableList(DELETE_ELEMENTS, list);
    }

    public void censor(String legalEntity, Integer bankId, MessagingUser user) {
        super.censor(legalEntity, bankId, user);
        try {
            // A null update list gives null and leaves the tag untouched; otherwise elements whose
            // censor returns null drop out of the copy.
            Vector ele = censor(this.getUpdateElements(), legalEntity, bankId, user);
            if (ele != null)
                this.setUpdateElements(ele);
            ele = censor(this.getDeleteElements(), legalEntity, bankId, user);
            if (ele != null)
                this.setDeleteElements(ele);
        } catch (Exception ex) {
            Helper.printTrace(ex);
        }
    }

    public void censorMarketer(String legalEntity, Integer bankId, MessagingUser user) {
        super.censorMarketer(legalEntity, bankId, user);

        try {
            // A list in which no element implements MarketerCensorable yields null and is left as
            // it was.
            Vector ele = censorMarketer(this.getUpdateElements(), legalEntity, bankId, user);
            if (ele != null)
                this.setUpdateElements(ele);
            ele = censorMarketer(this.getDeleteElements(), legalEntity, bankId, user);
            if (ele != null)
                this.setDeleteElements(ele);
        } catch (Exception ex) {
            Helper.printTrace(ex);
        }

    }

    public boolean isBroadcastDeletedElementInCache() {
        Boolean b = getBoolean(BROADCASTELEMENTINCACHE);
        if (b != null) {
            return b.booleanValue();
        } else {
            // An absent or null flag counts as true, the same default the four-list constructor
            // passes.
            return true;
        }
    }
}
