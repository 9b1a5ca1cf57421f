package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.api.terms.autoAffirm.AmendAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAffirmEqualsCTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationEEAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationIAAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationRPAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.TerminationAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.TerminationIAAutoAffirmTerms;

import java.util.Iterator;
import java.util.Set;

import org.springframework.core.enums.StaticLabeledEnumResolver;

/**
 * Enumerates auto-affirm submission kinds, each carrying a code, a label, two module strings and
 * the AutoAffirmTerms class it handles. A kind can be found by code through the shared enum
 * registry, or from a terms object by matching its runtime class against each constant's terms
 * class. getModule and getCpyModule then expose the module strings attached to the chosen kind.
 */
public class AutoAffirmSubmissionType extends AbstractTZeroEnum {

    /**
     * Every constant except AffirmEqualsCSubmission uses the modules "AAAA" and "AACP"; that one
     * uses "AAEC" and "ACCP". valueOf(String) resolves by the two-letter code, not the field name.
     */
    public static final AutoAffirmSubmissionType NewDealArrangementSubmission = new AutoAffirmSubmissionType("ND", "New Deal Arrangement Submission", "AAAA", "AACP",
            NewDealAutoAffirmTerms.class);
    public static final AutoAffirmSubmissionType TerminationSubmission = new AutoAffirmSubmissionType("TD", "Termination Submission", "AAAA", "AACP",
            TerminationAutoAffirmTerms.class);
    public static final AutoAffirmSubmissionType TerminationIASubmission = new AutoAffirmSubmissionType("TI", "Termination IA Submission", "AAAA", "AACP",
            TerminationIAAutoAffirmTerms.class);
    public static final AutoAffirmSubmissionType NovationRPSubmission = new AutoAffirmSubmissionType("AR", "Novation RP Submission", "AAAA", "AACP",
            NovationRPAutoAffirmTerms.class);
    public static final AutoAffirmSubmissionType NovationEESubmission = new AutoAffirmSubmissionType("AE", "Novation EE Submission", "AAAA", "AACP",
            NovationEEAutoAffirmTerms.class);
    public static final AutoAffirmSubmissionType NovationIASubmission = new AutoAffirmSubmissionType("AI", "Novation IA Submission", "AAAA", "AACP",
            NovationIAAutoAffirmTerms.class);
    public static final AutoAffirmSubmissionType AffirmEqualsCSubmission = new AutoAffirmSubmissionType("CL", "A=C Submission", "AAEC", "ACCP",
            NewDealAffirmEqualsCTerms.class);
    public static final AutoAffirmSubmissionType AmendSubmission = new AutoAffirmSubmissionType("MD", "Amend Submission", "AAAA", "AACP",
            AmendAutoAffirmTerms.class);

    /**
     * The terms class is what valueOf(AutoAffirmTerms) matches against; module and cpyModule hold
     * the two strings given at construction.
     */
    private Class autoAffirmTermsType;
    private String module;
    private String cpyModule;

    /**
     * Private, so the eight constants above are the only instances.
     */
    private AutoAffirmSubmissionType(String code, String label, String module, String cpyModule, Class autoAffirmTermsType) {
        super(code, label);
        this.autoAffirmTermsType = autoAffirmTermsType;
        this.module = module;
        this.cpyModule = cpyModule;

    }

    /**
     * Return the enum value for the given code.
     */
    public static AutoAffirmSubmissionType valueOf(String code) {
        return StringCodedLabeledEnumImpl.getByCode(AutoAffirmSubmissionType.class, code);
    }

    public static AutoAffirmSubmissionType parse(String code) {
        return valueOf(code);
    }

    /**
     * Walks every registered constant and returns the first one whose terms class is the terms
     * object's class or a supertype of it; for example, a NewDealAutoAffirmTerms object matches
     * NewDealArrangementSubmission. Null input, or no match, returns null. When more than one
     * terms class is assignable, the set's iteration order decides which constant is returned.
     */
    public static AutoAffirmSubmissionType valueOf(AutoAffirmTerms affirmTerms) {
        if (affirmTerms == null) {
            return null;
        }
        Set set = StaticLabeledEnumResolver.instance().getLabeledEnumSet(AutoAffirmSubmissionType.class);
        Iterator it = set.iterator();
        while (it.hasNext()) {
            AutoAffirmSubmissionType type = (AutoAffirmSubmissionType) it.next();
            if (type.getAutoAffirmTermsType().isAssignableFrom(affirmTerms.getClass())) {
                return type;
            }
        }
        return null;
    }

    public Class getAutoAffirmTermsType() {
        return autoAffirmTermsType;
    }

    /**
     * Typed set of the registered constants, taken from StringCodedLabeledEnumImpl.
     */
    public static Set<AutoAffirmSubmissionType> getEnumSet() {
        return StringCodedLabeledEnumImpl.getEnumSet(AutoAffirmSubmissionType.class);
    }

    public String getModule() {
        return module;
    }

    public String getCpyModule() {
        return cpyModule;
    }

}
