/*
 * Describes one allocation leg as Messageable accessors: an amount, counterparty and deal IDs,
 * client data, prime broker, workflow details, salesperson, bond count, regulatory reporting
 * terms, a counterparty role and an auto-affirm submission ID. The same type serves as the buyer
 * and seller legs in AffirmReallocationTerms and as the leg collection in BlockTerms and
 * AffirmNewDealArrangementTerms, so a change here reaches all three.
 */
package com.valrivik.api.terms;

import com.velterio.message.Messageable;
import com.valrivik.api.terms.regreporting.RegReportingTerms;
import com.valrivik.shared.enumtype.CounterpartyRoleEnum;

import java.math.BigDecimal;
import java.util.Collection;

public interface AllocationLegTerms extends Messageable {

    public BigDecimal getAmount();

    public void setAmount(BigDecimal amount);

    public String getCounterPartyId();

    public void setCounterPartyId(String counterPartyId);

    public String getCounterPartyDealId();

    public void setCounterPartyDealId(String counterPartyDealId);

    public Collection<EnrichDealClientData> getClientData();

    public void setClientData(Collection<EnrichDealClientData> clientData);

    public String getPrimeBroker();

    public void setPrimeBroker(String primeBroker);

    public WorkflowDetails getWorkflowDetails();

    public void setWorkflowDetails(WorkflowDetails workflowDetails);

    public String getDealId();

    public void setDealId(String dealId);

    public String getSalesPerson();

    public void setSalesPerson(String dealId);
    
    public BigDecimal getNumberOfBonds();
    
    public void setNumberOfBonds(BigDecimal numberOfBonds);
    
    public RegReportingTerms getRegReportingTerms();
    
    public void setRegReportingTerms(RegReportingTerms regReportingTerms);

	public CounterpartyRoleEnum getCounterpartyRoleEnum();

	public void setCounterpartyRoleEnum(CounterpartyRoleEnum counterpartyRoleEnum);
	
	/**
	 * The submission ID is an Integer wrapper, so it can be null, unlike an int.
	 */
	public Integer getAutoAffirmSubmissionId();
	
	public void setAutoAffirmSubmissionId(Integer autoAffirmSubmissionId);

}
