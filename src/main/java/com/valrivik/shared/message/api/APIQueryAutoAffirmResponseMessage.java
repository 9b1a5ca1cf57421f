/*
 * Response message returning a list of AutoAffirm objects under AUTOAFFIRMS, a Boolean HASMORE
 * flag and the requesting user's name, each under its own key and each set independently of the
 * others.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.autoAffirm.AutoAffirm;

import java.util.List;

public class APIQueryAutoAffirmResponseMessage extends APIResponseMessage {
    private static final String AUTOAFFIRMS = "AUTOAFFIRMS";
    private static final String HASMORE = "HASMORE";
    private static final String REQUESTING_USER = "REQUESTING_USER";

    public String getClientUserName() {
        return super.getString(REQUESTING_USER);
    }

    public void setClientUserName(final String id) {
        super.setString(REQUESTING_USER, id);
    }

    public Boolean getHasMore() {
        return super.getBoolean(HASMORE);
    }

    public void setHasMore(final Boolean hasMore) {
        super.setBoolean(HASMORE, hasMore);
    }

    @SuppressWarnings({ "unchecked" })
    public List<AutoAffirm> getAutoAffirms() {
        // The stored messageable list is cast to List<AutoAffirm> without checking element types,
        // hence the suppressed warning.
        return (List<AutoAffirm>) super.getMessageableList(AUTOAFFIRMS);
    }

    @SuppressWarnings({ "unchecked" })
    public void setAutoAffirms(final List<AutoAffirm> autoAffirms) {
        super.setMessageableList(AUTOAFFIRMS, autoAffirms);
    }
}
