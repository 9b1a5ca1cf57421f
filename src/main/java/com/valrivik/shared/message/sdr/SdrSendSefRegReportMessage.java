package com.valrivik.shared.message.sdr;

import com.valrivik.api.java.terms.DealTermsImpl;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.shared.enumtype.RegReportTypeEnum;
import com.valrivik.shared.message.api.APIRequestMessage;

/**
 * Request message pairing deal terms with a reg report type enum, each stored under its own key.
 */
public class SdrSendSefRegReportMessage extends APIRequestMessage {

    public static final String DEALTERMS = "dealTerms";
    public static final String REGREPORTINGTYPE = "regReportingType";

    public DealTerms getDealTerms() {
        return (DealTerms) getMessageable(DEALTERMS);
    }

    public void setDealTerms(DealTerms deal) {
        // Only DealTermsImpl can be stored; any other DealTerms implementation throws
        // ClassCastException here.
        DealTermsImpl dealImpl = (DealTermsImpl) deal;
        setMessageable(DEALTERMS, dealImpl);
    }

    public RegReportTypeEnum getRegReportType() {
        // The getter passes RegReportTypeEnum.class so the inherited store can return that enum
        // type, and the result is then cast to it.
        return (RegReportTypeEnum) getLabeledEnum(REGREPORTINGTYPE, RegReportTypeEnum.class);
    }

    public void setRegReportTypeEnum(RegReportTypeEnum type) {
        setLabeledEnum(REGREPORTINGTYPE, type);
    }
}
