package com.valrivik.api.terms;

import com.velterio.message.Messageable;

import java.util.Date;

/**
 * Interface shared by requests where one may wish to filter on modification
 * times of records in the database.
 * 
 *
 */
public interface AuditablePagedRequestTerms extends PagedRequestTerms, Messageable {


	/**
	 * 
	 * @return Start of the range of last modification times we're interested in
	 */
	Date getStartModifiedTime();

	/**
	 * 
	 * @param startModifiedTime Start of the range of last modification times
	 *        we're interested in
	 */
	void setStartModifiedTime(Date startModifiedTime);

	/**
	 * 
	 * @return End of the range of last modification times we're interested in
	 */
	public Date getEndModifiedTime();

	/**
	 * 
	 * @param endModifiedTime End of the range of last modification times we're
	 *        interested in
	 */
	public void setEndModifiedTime(Date endModifiedTime);

	/**
	 * A creation-time range, declared apart from the modification-time range above. Each bound is
	 * a nullable Date.
	 */
	public Date getStartCreatedTime();

	public void setStartCreatedTime(Date startCreatedTime);

	public Date getEndCreatedTime();

	public void setEndCreatedTime(Date endCreatedTime);

}
