/*
 * Holds one allocation leg and copies it to and from a keyed message. The leg has deal and
 * counterparty ids, amount, bond count, prime broker, sales person, client fields and data,
 * workflow and regulatory reporting details, counterparty role and an auto-affirm submission id.
 * It extends no terms base class, so toMessageAdapter and populate cover every field themselves,
 * and clone relies on MessageAdapter.cloneMessageable. Client data is normalised so that the
 * getter never returns null.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.terms.regreporting.RegReportingTermsImpl;
import com.valrivik.api.terms.AllocationLegTerms;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.WorkflowDetails;
import com.valrivik.api.terms.regreporting.RegReportingTerms;
import com.valrivik.shared.enumtype.CounterpartyRoleEnum;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Vector;

import org.springframework.core.style.ToStringCreator;

public class AllocationLegTermsImpl implements AllocationLegTerms, Messageable, Cloneable {
	private static final String DEAL_ID = "dealId";
	/**
	 * Each key must stay exactly as written, since it is the name matched between toMessageAdapter
	 * and populate.
	 */
	private static final String AMOUNT = "AMOUNT";
	private static final String COUNTERPARTYID = "COUNTERPARTYID";
	private static final String COUNTERPARTYDEALID = "COUNTERPARTYDEALID";
	private static final String CLIENTDEFINEDFIELDS = "CLIENTDEFINEDFIELDS";
	/**
	 * CLIENTDATE is the key under which clientData, a collection, is stored.
	 */
	private static final String CLIENTDATE = "CLIENTDATE";
	private static final String PRIMEBROKER = "PRIMEBROKER";
	private static final String CLEAR_DETAILS = "CLEAR_DETAILS";
	private static final String SALES_PERSON = "salesPerson";
	private static final String NUMBER_OF_BONDS = "numberOfBonds";
	private static final String REG_REPORTING_TERMS = "regReportingTerms";
	private static final String COUNTERPARTYROLEENUM = "COUNTERPARTYROLEENUM";
	private static final String AUTO_AFFIRM_SUBMISSION_ID = "AUTO_AFFIRM_SUBMISSION_ID";

	private String dealId;

	private BigDecimal amount;

	private String counterPartyId;

	private String counterPartyDealId;

	/**
	 * A raw Vector written with setMessageableList, so its elements must be messageable.
	 */
	private Vector clientDefinedFields;

	private Collection<EnrichDealClientData> clientData;

	private String primeBroker;

	private WorkflowDetails workflowDetails;

	private String salesPerson;

	private BigDecimal numberOfBonds;

	private RegReportingTerms regReportingTerms;
	
	private CounterpartyRoleEnum counterpartyRoleEnum;

	private Integer autoAffirmSubmissionId;

	public BigDecimal getNumberOfBonds() {
		return numberOfBonds;
	}

	public void setNumberOfBonds(BigDecimal numberOfBonds) {
		this.numberOfBonds = numberOfBonds;
	}

	public WorkflowDetails getWorkflowDetails() {
		return this.workflowDetails;
	}

	public void setWorkflowDetails(WorkflowDetails workflowDetails) {
		this.workflowDetails = workflowDetails;
	}

	/**
	 * Returns a fresh empty Vector when nothing is stored; that empty result is not kept, so
	 * adding to it leaves this object unchanged.
	 */
	public Collection<EnrichDealClientData> getClientData() {
		if (this.clientData == null) {
			return new Vector(0);
		} else {
			return this.clientData;
		}
	}

	/**
	 * Null becomes an empty Vector, so after populate the field is never null even when the
	 * message had no client data.
	 */
	public void setClientData(Collection<EnrichDealClientData> clientData) {
		if (clientData == null) {
			this.clientData = new Vector(0);
		} else {
			this.clientData = clientData;
		}
	}

	public Vector getClientDefinedFields() {
		return this.clientDefinedFields;
	}

	public void setClientDefinedFields(Vector clientFields) {
		this.clientDefinedFields = clientFields;
	}

	/**
	 * Merges into the existing vector in place, or else stores a copy, so later changes to the
	 * argument do not reach this object; the argument must be non-null, since Vector.addAll and
	 * the Vector copy constructor both throw NullPointerException on null.
	 */
	public void addClientDefinedField(Vector clientFields) {
		if (this.clientDefinedFields != null) {
			this.clientDefinedFields.addAll(clientFields);
		} else {
			this.clientDefinedFields = new Vector(clientFields);
		}
	}

	public BigDecimal getAmount() {
		return this.amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getCounterPartyId() {
		return this.counterPartyId;
	}

	public void setCounterPartyId(String counterPartyId) {
		this.counterPartyId = counterPartyId;
	}

	public String getCounterPartyDealId() {
		return this.counterPartyDealId;
	}

	public void setCounterPartyDealId(String dealId) {
		this.counterPartyDealId = dealId;
	}

	public String getPrimeBroker() {
		return this.primeBroker;
	}

	public void setPrimeBroker(String prBrk) {
		this.primeBroker = prBrk;
	}

	public String getDealId() {
		return this.dealId;
	}

	public void setDealId(String dealId) {
		this.dealId = dealId;
	}

	public String getSalesPerson() {
		return this.salesPerson;
	}

	public void setSalesPerson(String salesPerson) {
		this.salesPerson = salesPerson;
	}

	public RegReportingTerms getRegReportingTerms() {
		return this.regReportingTerms;
	}

	public void setRegReportingTerms(RegReportingTerms regReportingTerms) {
		this.regReportingTerms = regReportingTerms;
	}

	public CounterpartyRoleEnum getCounterpartyRoleEnum() {
		return counterpartyRoleEnum;
	}

	public void setCounterpartyRoleEnum(CounterpartyRoleEnum counterpartyRoleEnum) {
		this.counterpartyRoleEnum = counterpartyRoleEnum;
	}

	public Integer getAutoAffirmSubmissionId() { return autoAffirmSubmissionId; }

	public void setAutoAffirmSubmissionId(Integer _autoAffirmSubmissionId) {
		autoAffirmSubmissionId = _autoAffirmSubmissionId;
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(DEAL_ID, this.dealId);
		ma.setBigDecimal(AMOUNT, this.amount);
		ma.setString(COUNTERPARTYID, this.counterPartyId);
		ma.setString(COUNTERPARTYDEALID, this.counterPartyDealId);
		ma.setMessageableList(CLIENTDEFINEDFIELDS, this.clientDefinedFields);
		ma.setMessageableList(CLIENTDATE, this.clientData);
		ma.setString(PRIMEBROKER, this.primeBroker);
		// The cast requires workflowDetails to be a WorkflowDetailsImpl or null, otherwise
		// ClassCastException is thrown; regReportingTerms must likewise be a RegReportingTermsImpl
		// or null.
		ma.setMessageable(CLEAR_DETAILS, (WorkflowDetailsImpl) this.workflowDetails);
		ma.setString(SALES_PERSON, this.salesPerson);
		ma.setBigDecimal(NUMBER_OF_BONDS, this.numberOfBonds);
		ma.setMessageable(REG_REPORTING_TERMS, (RegReportingTermsImpl) this.regReportingTerms);
		// The role is written as a labelled enum, and populate passes the enum class to
		// getLabeledEnum to rebuild the constant.
		ma.setLabeledEnum(COUNTERPARTYROLEENUM, this.counterpartyRoleEnum);
		ma.setInteger(AUTO_AFFIRM_SUBMISSION_ID, this.autoAffirmSubmissionId);
	}

	public void populate(MessageableReader ma) {
		setDealId(ma.getString(DEAL_ID));
		setAmount(ma.getBigDecimal(AMOUNT));
		setClientData(ma.getMessageableList(CLIENTDATE));
		setCounterPartyId(ma.getString(COUNTERPARTYID));
		setCounterPartyDealId(ma.getString(COUNTERPARTYDEALID));
		setClientDefinedFields(ma.getMessageableList(CLIENTDEFINEDFIELDS));
		setPrimeBroker(ma.getString(PRIMEBROKER));
		setWorkflowDetails((WorkflowDetailsImpl) ma.getMessageable(CLEAR_DETAILS));
		setSalesPerson(ma.getString(SALES_PERSON));
		setNumberOfBonds(ma.getBigDecimal(NUMBER_OF_BONDS));
		// Assigned directly rather than through the setter, which only stores the value, so the
		// result is the same; the submission id below is handled the same way.
		this.regReportingTerms = (RegReportingTermsImpl) ma.getMessageable(REG_REPORTING_TERMS);
		setCounterpartyRoleEnum(ma.getLabeledEnum(COUNTERPARTYROLEENUM, CounterpartyRoleEnum.class));
		this.autoAffirmSubmissionId = ma.getInteger(AUTO_AFFIRM_SUBMISSION_ID);
	}

	@Override
	public String toString() {
		ToStringCreator b = new ToStringCreator(this);
		// Deal id, prime broker, workflow details, sales person, reporting terms and role appear
		// only when non-null, while counterparty id, amount, bond count and counterparty deal id
		// always appear, even as null; client fields, client data and the submission id are never
		// shown.
		if (this.dealId != null) {
			b.append(DEAL_ID, this.dealId);
		}
		b.append("counterPartyId", this.counterPartyId);
		b.append("amount", this.amount);
		b.append(NUMBER_OF_BONDS, this.numberOfBonds);
		b.append("counterPartyDealId", this.counterPartyDealId);
		if (this.primeBroker != null) {
			b.append("primeBroker", this.primeBroker);
		}
		if (this.workflowDetails != null) {
			b.append("workflowDetails", this.workflowDetails);
		}
		if (this.salesPerson != null) {
			b.append(SALES_PERSON, this.salesPerson);
		}
		if (this.regReportingTerms != null) {
			// These appends use ToStringCreator.append(Object) with no field name, so the heading,
			// ruler and terms text are added as bare values.
			b.append("\nReg Reporting Terms: ");
			b.append("\n---------------\n");
			b.append(this.regReportingTerms);
		}
		if (this.counterpartyRoleEnum != null) {
			b.append("Counterparty Role: ", this.counterpartyRoleEnum);
		}
		return b.toString();
	}

	@Override
	public Object clone() {
		return MessageAdapter.cloneMessageable(this);
	}
}
