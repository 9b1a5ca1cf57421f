/*
 * Carries two maps, one of compare scores keyed by string and one of institution party roles keyed
 * by role id, and moves both through the messaging layer. toMessageAdapter flattens the score map
 * into two parallel lists, keys and values, each written under its own key, and writes the role
 * map's values as a messageable list. populate rebuilds the score map by pairing the two lists by
 * index, and rebuilds the role map by keying each role on its getId().
 */
package com.valrivik.api.java.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.autoAffirm.CompareScoresEvent;
import com.valrivik.api.java.terms.autoAffirm.InstitutionPartyRole;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompareScoresEventImpl implements Messageable, CompareScoresEvent {
    private static final String KEYS = "SERIALIZABLEKEYS";
    private static final String VALUES = "SERIALIZABLEVALUES";
    private static final String ROLES = "ROLES";

    protected Map<String, Integer> compareScores = new HashMap<String, Integer>();
    protected Map<String, InstitutionPartyRole> institutionRoleMap = new HashMap<String, InstitutionPartyRole>();


    public void toMessageAdapter(MessageableWriter ma) {
        // Keys and values are collected in the same pass, so index i in one list matches index i
        // in the other. For example {"A"=3, "B"=5} gives keys [A, B] and values [3, 5], in
        // whatever order the HashMap iterates.
        ArrayList msgKeys = new ArrayList(compareScores.size());
        ArrayList msgValues = new ArrayList(compareScores.size());

        Set mapKeys = compareScores.keySet();
        Iterator keyList = mapKeys.iterator();
        while (keyList.hasNext()) {
            Object key = keyList.next();

            msgKeys.add(key);
            msgValues.add(compareScores.get(key));
        }

        ma.setSerializableList(KEYS, msgKeys);
        ma.setSerializableList(VALUES, msgValues);
        // Only the roles are sent, not the map keys. populate re-derives each key from
        // role.getId().
        ma.setMessageableList(ROLES, institutionRoleMap.values());
    }

    public void populate(MessageableReader ma) {
        List keys = ma.getSerializableList(KEYS);
        List values = ma.getSerializableList(VALUES);

        // Scores are restored only when both lists are present and the same size; otherwise none
        // are added. Entries are put into the existing map, so earlier entries survive unless the
        // same key overwrites them.
        if (keys != null && values != null && keys.size() == values.size())
            for (int i = 0; i < keys.size(); i++)
                compareScores.put((String) keys.get(i), (Integer) values.get(i));

        List<InstitutionPartyRole> institutionRoleList = ma.getMessageableList(ROLES);
        if(institutionRoleList != null)
            for(InstitutionPartyRole role : institutionRoleList)
                institutionRoleMap.put(role.getId(), role);

    }
    // Getters & Setters
    public Map<String, Integer> getCompareScores() {
        return compareScores;
    }

    public void setCompareScores(Map<String, Integer> compareScores) {
        // The caller's map itself is stored, so the caller's later changes show through here and
        // in the next toMessageAdapter.
        this.compareScores = compareScores;
    }

    public Map<String, InstitutionPartyRole> getInstitutionRoleMap() {
        return institutionRoleMap;
    }

    public void setInstitutionRoleMap(Map<String, InstitutionPartyRole> institutionRoleMap) {
        this.institutionRoleMap = institutionRoleMap;
    }
}
