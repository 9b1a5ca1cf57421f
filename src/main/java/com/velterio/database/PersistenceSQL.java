package com.velterio.database;

import java.util.ArrayList;
import java.util.List;

/**
 * One statement of a batch run by PersistenceManager.commit(): the SQL with '?' binds and their
 * values.
 */
public class PersistenceSQL {

	private final String sql;
	private List bindParameters = new ArrayList();
	private boolean successRequired = true;

	public PersistenceSQL(String sql) {
		this.sql = sql;
	}

	public String getSql() {
		return sql;
	}

	public List getBindParameters() {
		return bindParameters;
	}

	public void setBindParameters(List bindParameters) {
		this.bindParameters = bindParameters;
	}

	/**
	 * @return true if the batch fails when this statement fails; false if its failure is only logged
	 */
	public boolean isSuccessRequired() {
		return successRequired;
	}

	public void setSuccessRequiredFlag(boolean successRequired) {
		this.successRequired = successRequired;
	}

	@Override
	public String toString() {
		return sql + " " + bindParameters;
	}
}
