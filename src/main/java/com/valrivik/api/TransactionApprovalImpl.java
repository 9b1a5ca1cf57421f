/*
 * Holds every approval for one transaction twice over: TraderApproval objects keyed by institution
 * name and by role, plus matching maps of status string codes. The setters fill both kinds
 * together, while populate rebuilds the object maps from message lists and takes the status maps
 * only from a MessageAdapter reader. Institution lookups try the name as given and then
 * upper-cased; role lookups use the role string exactly.
 */
package com.valrivik.api;

import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.Trader;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.StringUtils;

public class TransactionApprovalImpl implements TransactionApproval, Messageable {

    private static final long serialVersionUID = 535266750012397362L;
    
    private static final String APPROVAL_LIST = "APPROVAL_LIST";
    private static final String APPROVAL_BY_ROLE_LIST = "APPROVAL_BY_ROLE_LIST";
    /**
     * Keyed by institution name and by role; a later put for the same key replaces the earlier
     * approval.
     */
    private HashMap<String, TraderApproval> approvalMap = new HashMap<String, TraderApproval>();
    private HashMap<String, TraderApproval> approvalByRoleMap = new HashMap<String, TraderApproval>();
    
    private static final String STATUS_MAP = "STATUS_MAP";
    private static final String INTRA_INST_STATUS_MAP = "INTRA_INST_STATUS_MAP";
    /**
     * Status string codes under the same keys as the approval maps; the setters only ever add to
     * them.
     */
    private HashMap<String, String> approvalStatusMap = new HashMap<String, String>();
    private HashMap<String, String> intraInstitutionApprovalStatusMap = new HashMap<String, String>();

    public void clear()
    {
        approvalMap.clear();
        approvalByRoleMap.clear();
        approvalStatusMap.clear();
        intraInstitutionApprovalStatusMap.clear();
    }

    public TraderApproval getApproval(Trader trader)
    {
        if (trader != null)
        {
            // A null trader gives null; otherwise the trader's institution name goes through the
            // private lookup with its upper-case fallback.
            return getApproval(trader.getInstitutionName());
        }
        else
        {
            return null;
        }
    }
    
    public TraderApproval getApprovalByRole(String approvalRole)
    {
        // Exact key match only; unlike institution lookups, a role written in different case
        // returns null.
        return approvalByRoleMap.get(approvalRole);
    }
    
    /**
     * Each status getter first finds the approval, then getStatus turns a missing approval into
     * null rather than throwing.
     */
    public ApprovalStatusEnum getApprovalStatus(String institution) {
    	TraderApproval approval = getApproval(institution);
        return getStatus(approval);
    }
    
    public ApprovalStatusEnum getApprovalStatus(Trader trader)
    {
    	TraderApproval approval = getApproval(trader);
        return getStatus(approval);
    }
    
    public ApprovalStatusEnum getApprovalStatusByRole(String approvalRole) {	  
    	TraderApproval approval = getApprovalByRole(approvalRole);
    	return getStatus(approval);
    }

    public Collection<TraderApproval> getApprovals()
    {
        // Returns the map's live values view, so later setApproval or populate calls show through
        // it; iteration follows HashMap order, not insertion order.
        return approvalMap.values();
    }
    
    public Collection<TraderApproval> getApprovalsByRole()
    {
        return approvalByRoleMap.values();
    }
    
    /**
     * A null approval, or one without status, is still stored in approvalMap but leaves
     * approvalStatusMap as it was: if an institution first got an approval with status code X and
     * then one with no status, the status map still shows X.
     */
    public void setApproval(String institution, TraderApproval traderApproval) 
    {
        approvalMap.put(institution, traderApproval);
        if ((traderApproval != null) && (traderApproval.getApprovalStatus() != null))
        {
           approvalStatusMap.put(institution, traderApproval.getApprovalStatus().getStringCode());
        }
    }

    public void setApprovalByRole(String approvalRole, TraderApproval traderApproval) 
    {
        approvalByRoleMap.put(approvalRole, traderApproval);
        if ((traderApproval != null) && (traderApproval.getApprovalStatus() != null))
        {
           intraInstitutionApprovalStatusMap.put(approvalRole, traderApproval.getApprovalStatus().getStringCode());
        }
    }


    /**
     * Adds to the existing maps without clearing them first; if two list entries share an instName
     * or role, the later one wins.
     */
    public void populate(MessageableReader ma) {
        TraderApprovalImpl ta = null;
        List<TraderApproval> approvalList = ma.getMessageableList(APPROVAL_LIST);
        if (approvalList != null) {
            for (Iterator<TraderApproval> it = approvalList.iterator(); it.hasNext();) {
                // The cast is needed because instName and role exist only on TraderApprovalImpl;
                // an entry of another TraderApproval type would throw ClassCastException.
                ta = (TraderApprovalImpl) it.next();
                approvalMap.put(ta.getInstName(), ta);
            }
        }
        List<TraderApproval> approvalByRoleList = ma.getMessageableList(APPROVAL_BY_ROLE_LIST);
        if (approvalByRoleList != null) {
            for (Iterator<TraderApproval> it = approvalByRoleList.iterator(); it.hasNext();) {
                ta = (TraderApprovalImpl) it.next();
                approvalByRoleMap.put(ta.getRole(), ta);
            }
        }
       
        // With any other reader the status maps keep their previous contents and are not rebuilt
        // from the lists just read.
        if (ma instanceof MessageAdapter) {
           approvalStatusMap = (HashMap<String, String>) ma.getSerializableMap(STATUS_MAP);
           intraInstitutionApprovalStatusMap = (HashMap<String, String>) ma.getSerializableMap(INTRA_INST_STATUS_MAP);
        }
    }


    public void toMessageAdapter(MessageableWriter ma) {
        if (approvalMap != null) {
            ma.setMessageableList(APPROVAL_LIST, approvalMap.values());
        }
        if (approvalByRoleMap != null) {
            ma.setMessageableList(APPROVAL_BY_ROLE_LIST, approvalByRoleMap.values());
        }

        // The status maps are written only for a MessageAdapter writer, the same condition under
        // which populate reads them back.
        if (ma instanceof MessageAdapter)
        {
           ma.setSerializableMap(STATUS_MAP, approvalStatusMap);
           ma.setSerializableMap(INTRA_INST_STATUS_MAP, intraInstitutionApprovalStatusMap);
        }
    }
    
    @Override
    public String toString(){
        StringBuffer sb = new StringBuffer();
        
        // With both approval maps present, each line shows the stored approval's own toString,
        // which for TraderApprovalImpl is its status or null.
        if ((approvalMap != null) && (approvalByRoleMap != null))
        {
           Iterator<String> instIter = approvalMap.keySet().iterator();
           while (instIter.hasNext())
           {
              String institutionName = instIter.next();
              sb.append("Institution: [" + institutionName + "], Status: [" + approvalMap.get(institutionName) + "]\n");
           }
   
           Iterator<String> instraIter = approvalByRoleMap.keySet().iterator();
           while (instraIter.hasNext())
           {
              String role = instraIter.next();
              sb.append("Role: [" + role + "], Status: [" + approvalByRoleMap.get(role) + "]\n");
           }
        }
        else
        {
            Iterator<String> instIter = approvalStatusMap.keySet().iterator();
            while (instIter.hasNext())
            {
                String institutionName = instIter.next();
                sb.append("Institution: [" + institutionName + "], Status: [" + approvalStatusMap.get(institutionName) + "]\n");
            }
    
            Iterator<String> instraIter = intraInstitutionApprovalStatusMap.keySet().iterator();
            while (instraIter.hasNext())
            {
                String role = instraIter.next();
                sb.append("Role: [" + role + "], Status: [" + intraInstitutionApprovalStatusMap.get(role) + "]\n");
            }
        }
        
        return sb.toString();
    }
    /**
     * Sets approvalMap and approvalByRoleMap to null for pre-3.9 clients.
     * toMessageAdapter() then leaves the approval lists out and toString()
     * falls back to the plain status maps.
     */
    public void nullApprovalMapsSoPre39APICustomersWontBlowUp()
    {
        this.approvalMap = null;
        this.approvalByRoleMap = null;
    }

    /**
     * StringUtils.hasText rejects null, empty and whitespace-only names, so those return null
     * before any map lookup; for "acme" with only "ACME" stored, the first get misses and the
     * second finds it.
     */
    private TraderApproval getApproval(String inst)
    {
        if (!StringUtils.hasText(inst))
        {
            return null;
        }
        
        TraderApproval approval = approvalMap.get(inst);
        
        // fall back to the upper-case institution name
        if (approval == null) { approval = approvalMap.get(inst.toUpperCase()); }
        
        return approval;
    }
    
    private ApprovalStatusEnum getStatus(TraderApproval approval)
    {
        // A null approval gives a null status, so callers of the deprecated getters see null both
        // for no approval and for an approval without status.
        if (approval == null) { return null; }
        return approval.getApprovalStatus();
    }
}
