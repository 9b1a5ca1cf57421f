/*
 * One party's approval of a transaction: status, approving trader, time, institution name, role
 * and institution approval order, carried over the messaging layer. populate and toMessageAdapter
 * read and write the same six keyed values, and TransactionApprovalImpl files each instance under
 * its institution name and role.
 */
package com.valrivik.api;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.java.APITraderImpl;

import java.util.Date;

public class TraderApprovalImpl implements TraderApproval, Messageable
{
    /**
     * Field keys in the message; changing any of these strings breaks exchange with code that
     * reads or writes the old key.
     */
    private static final String APPROVAL_STATUS = "approvalStatus";
    private static final String APPROVER = "approver";
    private static final String APPROVAL_TIME = "approvalTime";
    private static final String INST = "inst";
    private static final String ROLE = "role";
    private static final String INSTITUTION_APPROVAL_ORDER = "institutionApprovalOrder";
    
    private ApprovalStatusEnum approvalStatus;
    /**
     * Stored as APITraderImpl so it can be written as a Messageable, while getApprover exposes it
     * only as Trader.
     */
    private APITraderImpl approver;
    private Date approvalTime;
    private String instName;
    private String role;
    private Integer institutionApprovalOrder;
    
    public Integer getInstitutionApprovalOrder()
    {
        return institutionApprovalOrder;
    }
    public void setInstitutionApprovalOrder(Integer institutionApprovalOrder)
    {
        this.institutionApprovalOrder = institutionApprovalOrder;
    }
    public ApprovalStatusEnum getApprovalStatus()
    {
        return approvalStatus;
    }
    
    public Trader getApprover()
    {
        return approver;
    }
    
    public Date getApprovalTime()
    {
        return approvalTime;
    }
    public void setApprovalStatus(ApprovalStatusEnum approvalStatus)
    {
        this.approvalStatus = approvalStatus;
    }
    public void setApprover(APITraderImpl approver)
    {
        this.approver = approver;
    }
    public void setApprovalTime(Date approvalTime)
    {
        this.approvalTime = approvalTime;
    }

    public String getInstName()
    {
        return instName;
    }
    public void setInstName(String instName)
    {
        this.instName = instName;
    }
    
    public String getRole()
    {
        return role;
    }
    public void setRole(String role)
    {
        this.role = role;
    }
    
    public void populate(MessageableReader ma) {
        approvalStatus = ma.getLabeledEnum(APPROVAL_STATUS, ApprovalStatusEnum.class);
        // The cast assumes the message holds an APITraderImpl under approver; any other
        // Messageable type there throws ClassCastException.
        approver = (APITraderImpl) ma.getMessageable(APPROVER);
        approvalTime = ma.getDate(APPROVAL_TIME);
        // instName and role are not on the TraderApproval interface;
        // TransactionApprovalImpl.populate reads them as map keys.
        instName = ma.getString(INST);  
        role = ma.getString(ROLE);
        institutionApprovalOrder = ma.getInteger(INSTITUTION_APPROVAL_ORDER);
    }

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setLabeledEnum(APPROVAL_STATUS, approvalStatus);
        ma.setMessageable(APPROVER, approver);
        ma.setDate(APPROVAL_TIME, approvalTime);
        ma.setString(INST, instName);   
        ma.setString(ROLE, role);
        ma.setInteger(INSTITUTION_APPROVAL_ORDER, institutionApprovalOrder);
    }
    
    @Override
    public String toString(){
        
        // Gives just the status, or null when none is set; TransactionApprovalImpl.toString embeds
        // this for each approval it lists.
        return approvalStatus == null ? null : approvalStatus.toString();
    }
}
