package com.velterio.util.cache.message;

import com.velterio.authentication.MessagingUser;
import com.velterio.message.AbstractMessage;
import com.velterio.util.Helper;
import com.velterio.util.cache.Cacheable;
import com.velterio.util.cache.MarketerCensorable;

import java.util.Iterator;
import java.util.Vector;

/**
 * The single element and the element list share the "_E" tag, so setElement and setElements
 * overwrite each other.
 */
public class AbstractCacheMessage extends AbstractMessage {
    private static final String ELEMENT = "_E";
    private static final String MESSAGE = "_M";

    /**
     * @return element in message
     */
    public Cacheable getElement() {
        return (Cacheable) getMessageable(ELEMENT);
    }

    /**
     * <p>Set element in message</p>
     * @param element
     */
    public void setElement(Cacheable element) {
        setMessageable(ELEMENT, element);
    }

    /**
     * @return msg element list
     */
    public Vector getElements() {
        return getElements(ELEMENT);
    }

    /**
     * set element list
     * 
     * @param list
     */
    public void setElements(Vector list) {
        setMessageableList(ELEMENT, list);
    }

    public String getMessage() {
        return getString(MESSAGE);
    }

    public void setMessage(String s) {
        setString(MESSAGE, s);
    }
 /**
  * flag determining if cache associated with this message should be encrypted.
  */   
    public boolean isCacheEncrypted() {
        // isencrypted is inherited from AbstractMessage.
        return isencrypted;
    }

    public void setCacheEncrypted( boolean isCacheEncrypted) {
        this.isencrypted = isCacheEncrypted;
    }


    public Vector getElements(String tag) {
        return getMessageableList(tag);
    }
    
    public void censor(String legalEntity, Integer bankId, MessagingUser user) {
        super.censor(legalEntity, bankId, user);
        // The list form is tried first. If reading "_E" as a list throws, the field is censored as
        // a single element instead.
        try {
            Vector ele = censor(this.getElements(), legalEntity, bankId, user);
            if (ele != null)
                this.setElements(ele);
        } catch (Exception e) {
            try {
                if (this.getMessageable(ELEMENT) instanceof Cacheable) {
                    // A censored single element is stored back as a one-element list under the
                    // same tag.
                    Vector v = censor((Cacheable) this.getMessageable(ELEMENT), legalEntity, bankId, user);
                    if (v != null)
                        this.setElements(v);
                }
            } catch (Exception ex) {
                Helper.printTrace(ex);
            }
        }
    }

    /**
     * Builds a new Vector of censored results and drops elements whose censor returns null. A null
     * input gives null.
     */
    protected Vector censor(Vector elements, String legalEntity, Integer bankId, MessagingUser user) {
        if (elements == null){
            return null;
        }      
        Vector v = new Vector();
        Iterator iter = elements.iterator();
        while (iter.hasNext()) {
            Cacheable next = (Cacheable) iter.next();
            Cacheable tmp = next.censor(legalEntity, bankId, user);
            if (tmp != null){
                v.add(tmp);
            }
        }
        return v;
    }

    /**
     * A result is kept only if censor returned a different, non-null object. Returning the same
     * instance yields null, and the message is left as it was. A null censor result yields an
     * empty Vector.
     */
    protected Vector censor(Cacheable element, String legalEntity, Integer bankId, MessagingUser user) {
        Cacheable tmp = null;
        Vector v = new Vector();
        tmp = element.censor(legalEntity, bankId, user);
        if (tmp == null) {
            return v;
        }
        if (element != tmp && tmp != null) {
            v.add(tmp);
        }
        if (v.size() > 0) {
            return v;
        } else {
            return null;
        }

    }

    /**
     * Censors data contained in the message that should not be displayed
     * to the user according to its marketer bank id.
     * 
     * @param legalEntity
     * @param bankId of the data
     * @param user
     */
    public void censorMarketer(String legalEntity, Integer bankId, MessagingUser user) {
        super.censorMarketer(legalEntity, bankId, user);
        try {
            // Same list-then-single fallback as censor, using the marketer rules.
            Vector ele = censorMarketer(this.getElements(), legalEntity, bankId, user);
            if (ele != null)
                this.setElements(ele);
        } catch (Exception e) {
            try {
                if (this.getMessageable(ELEMENT) instanceof Cacheable) {
                    Vector v = censorMarketer((Cacheable) this.getMessageable(ELEMENT), legalEntity, bankId, user);
                    if (v != null)
                        this.setElements(v);
                }
            } catch (Exception ex) {
                Helper.printTrace(ex);
            }
        }
    }

    /**
     * Elements that do not implement MarketerCensorable contribute nothing to the result. If none
     * implements it, the result is null and the message is left as it was.
     */
    protected Vector censorMarketer(Vector elements, String legalEntity, Integer bankId, MessagingUser user) {
        
        if (elements == null){
            return null;
        }
        
        Vector v = new Vector();
        Cacheable tmp = null;
        Cacheable next = null;
        boolean censorable = false;
        Iterator iter = elements.iterator();
        while (iter.hasNext()) {
            next = (Cacheable) iter.next();
            tmp = null;
            if (next instanceof MarketerCensorable) {
                censorable = true;
                tmp = ((MarketerCensorable)next).censorMarketer(legalEntity, bankId, user);
            }
            if (tmp != null)
                v.add(tmp);
        }
        if (v.size() > 0 || censorable) {
            return v;
        } else {
            return null;
        }
    }

    /**
     * Unlike censor, a result that is the same instance is still kept. An element that does not
     * implement MarketerCensorable yields null, and the message is left as it was.
     */
    protected Vector censorMarketer(Cacheable element, String legalEntity, Integer bankId, MessagingUser user) {
        Cacheable tmp = null;
        Vector v = new Vector();
        if (element instanceof MarketerCensorable)
            tmp = ((MarketerCensorable)element).censorMarketer(legalEntity, bankId, user);
        if (tmp != null)
            v.add(tmp);

        if (v.size() > 0 || element instanceof MarketerCensorable) {
            return v;
        } else {
            return null;
        }

    }

}
