package com.velterio.message;

/**
 * The Class BatchMessage.
 */
public class BatchMessage extends AbstractMessage {
    /** The Constant BATCHSIZE. */
    protected static final String BATCHSIZE = "BATCHSIZE";
    
    /** The Constant ISLAST. */
    protected static final String ISLAST = "ISLAST";
    
    /** The Constant ISFIRST. */
    protected static final String ISFIRST = "ISFIRST";
    
    /**
     * Sets the batch size.
     *
     * @param size the new batch size
     */
    public void setBatchSize(Integer size) {
        setInteger(BATCHSIZE, size);
    }
    

    /**
     * Gets the batch size.
     *
     * @return the batch size
     */
    public Integer getBatchSize() {
        return getInteger(BATCHSIZE);
    }


	/**
	 * Sets the checks if is last.
	 *
	 * @param last the new checks if is last
	 */
	public void setIsLast(Boolean last) {
		// The flags are stored as Boolean objects, so an unset flag stays distinct from false.
		// isFirst and isLast treat an unset flag as true.
		setBoolean(ISLAST, last);
	}//EOM

	/**
	 * Gets the checks if is last.
	 *
	 * @return the checks if is last
	 */
	public Boolean getIsLast() {
		return getBoolean(ISLAST);
	}//EOM

	/**
	 * Sets the checks if is first.
	 *
	 * @param first the new checks if is first
	 */
	public void setIsFirst(Boolean first) {
		setBoolean(ISFIRST, first);
	}//EOM

	/**
	 * Gets the checks if is first.
	 *
	 * @return the checks if is first
	 */
	public Boolean getIsFirst() {
		return getBoolean(ISFIRST);
	}//EOM

	/**
	 * Checks if is first.
	 *
	 * @return true, if is first
	 */
	public boolean isFirst() {
		// With both flags unset, an unmarked message counts as a single batch that is both first
		// and last.
		Boolean first = getIsFirst();
		// flag may be absent. Default to true
		return first == null ? true : first.booleanValue(); 
	}//EOM

	/**
	 * Checks if is last.
	 *
	 * @return true, if is last
	 */
	public boolean isLast() {
		Boolean last = getIsLast();
		// flag may be absent. Default to true
		return last == null ? true : last.booleanValue(); 
	}//EOM

	/**
	 * Sets the empty message.
	 */
	public void setEmptyMessage() {
		// An empty result is sent as one self-contained batch of size 0 that is both first and
		// last.
		setBatchSize(new Integer(0));
		setIsFirst(Boolean.TRUE);
		setIsLast(Boolean.TRUE);
	}//EOM
	
}//EOC
