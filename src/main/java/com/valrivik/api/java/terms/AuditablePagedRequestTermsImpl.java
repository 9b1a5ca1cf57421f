/*
 * Adds four optional time bounds, on creation time and on modification time, to the paged request
 * terms of the superclass. populate and toMessageAdapter each let the superclass handle its fields
 * first. They then move the four dates under camel-case keys using the plain date calls of the
 * reader and writer, not the string-date forms. toString lists only the bounds that are set,
 * followed by the superclass description.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AuditablePagedRequestTerms;

import java.util.Date;

import org.springframework.core.style.ToStringCreator;

public class AuditablePagedRequestTermsImpl extends PagedRequestTermsImpl implements AuditablePagedRequestTerms {

    private static final long serialVersionUID = 2539893950216145323L;
	
	/**
	 * The key names are public so other code can build or read the same message, and toString also
	 * uses them as labels.
	 */
	public static final String START_CREATED_TIME = "startCreatedTime";
    public static final String END_CREATED_TIME = "endCreatedTime";
    public static final String START_MODIFIED_TIME = "startModifiedTime";
    public static final String END_MODIFIED_TIME = "endModifiedTime";

    private Date startCreatedTime;
    private Date endCreatedTime;
    private Date startModifiedTime;
    private Date endModifiedTime;

    public AuditablePagedRequestTermsImpl() {
        super();
    }

	public Date getStartCreatedTime() {
		return startCreatedTime;
	}

	public void setStartCreatedTime(Date startCreatedTime) {
		this.startCreatedTime = startCreatedTime;
	}

	public Date getEndCreatedTime() {
		return endCreatedTime;
	}

	public void setEndCreatedTime(Date endCreatedTime) {
		this.endCreatedTime = endCreatedTime;
	}

	public Date getStartModifiedTime() {
		return startModifiedTime;
	}

	public void setStartModifiedTime(Date startModifiedTime) {
		this.startModifiedTime = startModifiedTime;
	}

	public Date getEndModifiedTime() {
		return endModifiedTime;
	}

	public void setEndModifiedTime(Date endModifiedTime) {
		this.endModifiedTime = endModifiedTime;
	}

	@Override
	public void populate(MessageableReader ma) {
		super.populate(ma);
		// Each bound is read on its own, so a request may carry any mix of start and end values;
		// this code does not check that a start comes before its end.
		startCreatedTime = ma.getDate(START_CREATED_TIME);
        endCreatedTime = ma.getDate(END_CREATED_TIME);
        startModifiedTime = ma.getDate(START_MODIFIED_TIME);
        endModifiedTime = ma.getDate(END_MODIFIED_TIME);
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		super.toMessageAdapter(ma);
        ma.setDate(START_CREATED_TIME, startCreatedTime);
        ma.setDate(END_CREATED_TIME, endCreatedTime);
        ma.setDate(START_MODIFIED_TIME, startModifiedTime);
        ma.setDate(END_MODIFIED_TIME, endModifiedTime);
        
	} 
	
    /**
     * Describes the set search terms.
     *
     * @return a <code>String</code> with the search terms.
     */
    public String toString() {
        // Null bounds are skipped so the text shows only the filters in use. The superclass text
        // is then appended as one unnamed value at the end.
        ToStringCreator c = new ToStringCreator(this);

        if(startCreatedTime!=null) {
            c.append(START_CREATED_TIME, startCreatedTime);
        }
        if(endCreatedTime!=null) {
            c.append(END_CREATED_TIME, endCreatedTime);
        }
        if(startModifiedTime!=null) {
            c.append(START_MODIFIED_TIME, startModifiedTime);
        }
        if(endModifiedTime!=null) {
            c.append(END_MODIFIED_TIME, endModifiedTime);
        }

        c.append(super.toString());

        return c.toString();
    }
    

    
}
