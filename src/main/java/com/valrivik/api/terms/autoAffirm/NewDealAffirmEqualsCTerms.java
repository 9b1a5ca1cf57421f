/*
 * Adds an auto-affirm id and the original warehouse TRI to the shared AutoAffirmTerms fields.
 */
package com.valrivik.api.terms.autoAffirm;

public interface NewDealAffirmEqualsCTerms extends AutoAffirmTerms {

    void setAutoAffirmId(String autoAffirmId);

    String getAutoAffirmId();

    String getOriginalWarehouseTRI();

    void setOriginalWarehouseTRI(String originalWarehouseTRI);
}
