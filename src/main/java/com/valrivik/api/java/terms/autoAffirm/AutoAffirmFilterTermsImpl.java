/*
 * Carries the filter criteria for fetching auto affirms and moves them to and from a message. The
 * criteria are id lists, states, submission types, created and modified date ranges, a
 * counterparty flag and a result limit. toMessageAdapter writes each criterion under a fixed
 * string key and populate reads the same keys back, so both methods must agree on keys and
 * encodings. States travel as string codes while submission types go through the labeled-enum list
 * calls. Collection setters store the caller's collection as given; the array setters build fresh
 * lists.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.autoAffirm.AutoAffirmFilterTerms;
import com.valrivik.shared.enumtype.AutoAffirmState;
import com.valrivik.shared.enumtype.AutoAffirmSubmissionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.springframework.core.style.ToStringCreator;
import org.springframework.util.CollectionUtils;

/**
 * Terms to specify AutoAffirms to fetch.
 */
public class AutoAffirmFilterTermsImpl implements AutoAffirmFilterTerms, Messageable {

	/**
	 * Message keys; each must be used identically by populate and toMessageAdapter or that
	 * criterion is lost on the round trip.
	 */
	private static String AUTOAFFIRMIDS = "AUTOAFFIRMIDS";

	private static String AUTOAFFIRMSTATES = "AUTOAFFIRMSTATES";

	private static String STARTCREATEDDATE = "STARTCREATEDDATE";
	
	private static String STARTMODIFIEDDATE = "STARTMODIFIEDDATE";

	private static String ENDCREATEDDATE = "ENDCREATEDDATE";
	
	private static String ENDMODIFIEDDATE = "ENDMODIFIEDDATE";

	private static String SUBMISSIONREFIDS = "SUBMISSIONREFIDS";
	
	private static String BLOCKAUTOAFFIRMIDS = "BLOCKAUTOAFFIRMIDS";
	
	private static String SUBMISSIONTYPES = "SUBMISSIONTYPES";
	
	private static String ASCOUNTERPARTY = "ASCOUNTERPARTY";
	
	private static String MAXRESULTS = "MAXRESULTS";
	
	/**
	 * Collections start as empty lists, so a fresh instance has no criteria yet still has
	 * collections to iterate and add to.
	 */
	private Collection autoAffirmIds = new ArrayList();
	
	private Collection autoAffirmStates = new ArrayList();
	
	private Date endCreatedDate;
	
	private Date endModifiedDate;
	
	private Date startCreatedDate;
	
	private Date startModifiedDate;
	
	private Collection submissionRefIds = new ArrayList();
	
	private Collection blockAutoAffirmIds = new ArrayList();
	
	private Collection submissionTypes = new ArrayList();
	
	/**
	 * Defaults to false; toString also shows a null value as false.
	 */
	private Boolean asCounterparty = Boolean.FALSE;
	
	private Integer maxResults;
		
	
	/* (non-Javadoc)
	 * @see com.velterio.message.Messageable#populate(com.velterio.message.MessageableReader)
	 */
	public void populate(MessageableReader ma) {
		
		// Replaces the field with whatever the reader returns for this key.
		autoAffirmIds = ma.getSerializableList(AUTOAFFIRMIDS);
		// States arrive as string codes and are decoded one at a time. Unlike the other lists,
		// they are appended to the collection the field already holds, which the initializer makes
		// an empty list.
		List list = ma.getSerializableList(AUTOAFFIRMSTATES);
		if (list != null) {
			for (Iterator i = list.iterator(); i.hasNext();) {
				String state = (String) i.next();
				// Relies on AutoAffirmState.valueOf accepting the code that getStringCode produced
				// in toMessageAdapter.
				autoAffirmStates.add(AutoAffirmState.valueOf(state));
			}
		}
		submissionTypes = ma.getLabeledEnumList(SUBMISSIONTYPES, AutoAffirmSubmissionType.class);
		
		startCreatedDate = ma.getDate(STARTCREATEDDATE);
		startModifiedDate = ma.getDate(STARTMODIFIEDDATE);
		endCreatedDate = ma.getDate(ENDCREATEDDATE);
		endModifiedDate = ma.getDate(ENDMODIFIEDDATE);

		submissionRefIds = ma.getSerializableList(SUBMISSIONREFIDS);
		blockAutoAffirmIds = ma.getSerializableList(BLOCKAUTOAFFIRMIDS);
		asCounterparty = ma.getBoolean(ASCOUNTERPARTY);
		maxResults = ma.getInteger(MAXRESULTS);
	}

	/* (non-Javadoc)
	 * @see com.velterio.message.Messageable#toMessageAdapter(com.velterio.message.MessageableWriter)
	 */
	public void toMessageAdapter(MessageableWriter ma) {
		// Ids are written only when there is at least one, so an empty or null collection leaves
		// the key out. The copy turns any Collection into the List the writer takes.
		if (!CollectionUtils.isEmpty(autoAffirmIds)) {
			ma.setSerializableList(AUTOAFFIRMIDS, new ArrayList(autoAffirmIds));
		}
		// Each state is encoded as its string code so the message holds plain strings. A null
		// collection writes nothing, while an empty one writes an empty list.
		if (autoAffirmStates != null) {
			final List list = new ArrayList();
			for (Iterator i = autoAffirmStates.iterator(); i.hasNext();) {
				AutoAffirmState state = (AutoAffirmState) i.next();
				list.add(state.getStringCode());
			}
			ma.setSerializableList(AUTOAFFIRMSTATES, list);
		}
		// Dates are written even when null; how a null is represented is left to the writer.
		ma.setDate(STARTCREATEDDATE, startCreatedDate);
		ma.setDate(STARTMODIFIEDDATE, startModifiedDate);
		ma.setDate(ENDCREATEDDATE, endCreatedDate);
		ma.setDate(ENDMODIFIEDDATE, endModifiedDate);
		// Unlike the id list above, these are written whenever non-null, so an empty collection
		// still produces an empty list in the message.
		if (submissionRefIds != null) {
			ma.setSerializableList(SUBMISSIONREFIDS, new ArrayList(submissionRefIds));
		}
		if (blockAutoAffirmIds != null) {
			ma.setSerializableList(BLOCKAUTOAFFIRMIDS, new ArrayList(blockAutoAffirmIds));
		}
		// Passed as is, without the null check or copy that the other collections get.
		ma.setLabeledEnumList(SUBMISSIONTYPES, submissionTypes);
		ma.setBoolean(ASCOUNTERPARTY, asCounterparty);
		ma.setInteger(MAXRESULTS, maxResults);
		
		
	}

	
	public Collection getAutoAffirmIds() {
		return autoAffirmIds;
	}

	public void setAutoAffirmIds(Collection autoAffirmIds) {
		this.autoAffirmIds = autoAffirmIds;
	}

	/**
	 * A null array clears the criterion by storing null. Otherwise the elements are copied in
	 * order into a new list, e.g. {a, b} becomes [a, b], so later changes to the array do not
	 * reach the terms.
	 */
	public void setAutoAffirmIdsFromArray(String[] autoAffirmIds) {
		if(autoAffirmIds != null) {
			List colAutoAffirmIds = new ArrayList();
			for(int i = 0; i < autoAffirmIds.length; i++) {
				colAutoAffirmIds.add(autoAffirmIds[i]);
			}
			setAutoAffirmIds(colAutoAffirmIds);
		} else {
			setAutoAffirmIds(null);
		}
	}
	
	public Collection getAutoAffirmStates() {
		return autoAffirmStates;
	}

	public void setAutoAffirmStates(Collection autoAffirmStates) {
		this.autoAffirmStates = autoAffirmStates;
	}
	
	/**
	 * Same shape as setAutoAffirmIdsFromArray: null clears, otherwise the states are copied into a
	 * new list in array order.
	 */
	public void setAutoAffirmStatesFromArray(AutoAffirmState[] autoAffirmStates) {
		if(autoAffirmStates != null) {
			List colAutoAffirmStateIds = new ArrayList();
			for(int i = 0; i < autoAffirmStates.length; i++) {
				AutoAffirmState autoAffirmStateId = autoAffirmStates[i];
				colAutoAffirmStateIds.add(autoAffirmStateId);
			}
			setAutoAffirmStates(colAutoAffirmStateIds);
		} else {
			setAutoAffirmStates(null);
		}
	}
	
	public Date getEndCreatedDate() {
		return endCreatedDate;
	}

	public void setEndCreatedDate(Date endCreatedDate) {
		this.endCreatedDate = endCreatedDate;
	}

	public Date getEndModifiedDate() {
		return endModifiedDate;
	}

	public void setEndModifiedDate(Date endModifiedDate) {
		this.endModifiedDate = endModifiedDate;
	}
	
	public Date getStartCreatedDate() {
		return startCreatedDate;
	}

	public void setStartCreatedDate(Date startCreatedDate) {
		this.startCreatedDate = startCreatedDate;
	}

	public Date getStartModifiedDate() {
		return startModifiedDate;
	}

	public void setStartModifiedDate(Date startModifiedDate) {
		this.startModifiedDate = startModifiedDate;
	}
	
	public Collection getSubmissionRefIds() {
		return submissionRefIds;
	}

	public void setSubmissionRefIds(Collection submissionRefIds) {
		this.submissionRefIds = submissionRefIds;
	}

	/**
	 * Null clears the criterion; otherwise a new list is built from the array in order.
	 */
	public void setSubmissionRefIdsFromArray(String[] submissionRefIds) {
		if(submissionRefIds != null) {
			List colSubmissionRefIds = new ArrayList();
			for(int i = 0; i < submissionRefIds.length; i++) {
				colSubmissionRefIds.add(submissionRefIds[i]);
			}
			setSubmissionRefIds(colSubmissionRefIds);
		} else {
			setSubmissionRefIds(null);
		}
	}
	
	public Collection getSubmissionTypes() {
		return submissionTypes;
	}

	public void setSubmissionTypes(Collection submissionType) {
		this.submissionTypes = submissionType;
	}

	/**
	 * Only criteria that are set appear: dates when non-null and collections when non-empty. The
	 * counterparty flag is always shown and falls back to false when null.
	 */
	public String toString() {
		ToStringCreator t = new ToStringCreator(this);
		if (getStartCreatedDate() != null) {
			t.append("startCreatedDate", getStartCreatedDate());
		}
		if (getEndCreatedDate() != null) {
			t.append("endCreatedDate", getEndCreatedDate());
		}
		if (getStartModifiedDate() != null) {
			t.append("startModifiedDate", getStartModifiedDate());
		}
		if (getEndModifiedDate() != null) {
			t.append("endModifiedDate", getEndModifiedDate());
		}
		if (asCounterparty != null) {
			t.append("actingAsCounterparty", asCounterparty);
		} else {
			t.append("actingAsCounterparty", Boolean.FALSE);
		}
		if (!CollectionUtils.isEmpty(getAutoAffirmIds())) {
			t.append("autoAffirmIds", getAutoAffirmIds());
		}
		if (!CollectionUtils.isEmpty(getAutoAffirmStates())) {
			t.append("autoAffirmStates", getAutoAffirmStates());
		}
		if (!CollectionUtils.isEmpty(getSubmissionRefIds())) {
			t.append("submissionRefIds", getSubmissionRefIds());
		}
		if (!CollectionUtils.isEmpty(getSubmissionTypes())) {
			t.append("submissionTypes", getSubmissionTypes());
		}
		return t.toString();
	}

	public Collection getBlockAutoAffirmIds() {
		return blockAutoAffirmIds;
	}

	public void setBlockAutoAffirmIds(Collection blockAutoAffirmIds) {
		this.blockAutoAffirmIds = blockAutoAffirmIds;
	}

	public Boolean getActingAsCounterparty() {
		return asCounterparty;
	}

	public void setActingAsCounterparty(Boolean asCounterparty) {
		this.asCounterparty = asCounterparty;
	}

	public Integer getMaxResults() {
		return maxResults;
	}

	public void setMaxResults(Integer maxResults) {
		this.maxResults = maxResults;
	}
}
