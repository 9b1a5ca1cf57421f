/*
 * Extends AutoAffirmTerms with novation fields for the RP variant: three existing-deal
 * identifiers, the transferee and second remaining party, a new deal reference, the novation
 * amount, the novation and novation trade dates and a premium percent.
 */
package com.valrivik.api.terms.autoAffirm;

import java.math.BigDecimal;
import java.util.Date;

public interface NovationRPAutoAffirmTerms extends AutoAffirmTerms{
    void setTzeroDealId(String tzeroDealId);

    String getTzeroDealId();

    void setMyExistingDealId(String myExistingDealId);

    String getMyExistingDealId();

    void setMyDTCCDealId(String myDTCCDealId);

    String getMyDTCCDealId();

    void setTransferee(String transferee);

    String getTransferee();

    void setRemainingPartyTwo(String remainingPartyTwo);

    String getRemainingPartyTwo();

    void setNewDealRefId(String newDealRefId);

    String getNewDealRefId();


    BigDecimal getNovationAmount();

    void setNovationAmount(BigDecimal novationAmount);

    /**
     * Novation date and novation trade date are separate Date values, each with its own setter.
     */
    Date getNovationDate();

    void setNovationDate(Date novationDate);

    Date getNovationTradeDate();

    void setNovationTradeDate(Date novationTradeDate);

    BigDecimal getNovationPremiumPercent();

    void setNovationPremiumPercent(BigDecimal novationPremiumPercent);
}
