/*
 * Principal or agent capacity with one-letter codes, converting between single codes, labels and
 * comma-separated lists. Single lookups never throw: unknown input is logged and wrapped in a new
 * instance. The list parser builds on the single-code lookup, so unknown entries in a list also
 * become wrapped instances.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class TradingCapacityEnum extends AbstractTZeroEnum {

    private static final long serialVersionUID = 1975217210683949832L;
    private static final Logger log = LoggerFactory.getLogger(TradingCapacityEnum.class);
    public static final TradingCapacityEnum PRINCIPAL = new TradingCapacityEnum("P", "PRINCIPAL");
    public static final TradingCapacityEnum AGENT = new TradingCapacityEnum("A", "AGENT");

    private TradingCapacityEnum(String code, String label) {
        super(code, label);
    }

    public static Set<TradingCapacityEnum> getValues() {
        return StringCodedLabeledEnumImpl.getEnumSet(TradingCapacityEnum.class);
    }

    /**
     * Blank or null text gives null, not an empty set. Duplicates collapse, both when splitting
     * and in the result set, so "P,A,P" yields PRINCIPAL and AGENT.
     */
    public static Set<TradingCapacityEnum> valueOfList(String strList) {
        if (!StringUtils.hasText(strList)) {
            return null;
        }

        Set<TradingCapacityEnum> list = new java.util.HashSet<TradingCapacityEnum>();
        Set<String> enumStr = StringUtils.commaDelimitedListToSet(strList);
        for (String string : enumStr) {
            list.add(TradingCapacityEnum.valueOf(string));
        }
        return list;
    }

    /**
     * A null or empty set gives null. Otherwise the elements' toString values are joined with
     * commas, so the output depends on how the base class renders an instance.
     */
    public static String toCommaDelimitedString(Set<TradingCapacityEnum> list) {
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return StringUtils.collectionToCommaDelimitedString(list);
    }

    public static TradingCapacityEnum valueOf(String status) {
        TradingCapacityEnum instance;
        try {
            instance = StringCodedLabeledEnumImpl.getByCode(TradingCapacityEnum.class, status);
        } catch (Exception e) {
            log.warn("Unknown enum code " + status + " for " + TradingCapacityEnum.class.getName(), e);
            instance = new TradingCapacityEnum(status, status);
        }

        return instance;
    }

    /**
     * Same fallback as valueOf, but the input is matched against labels such as "AGENT". An
     * unknown label becomes an instance whose code and label are both that text.
     */
    public static TradingCapacityEnum valueOfLabel(String label) {
        TradingCapacityEnum instance;
        try {
            instance = StringCodedLabeledEnumImpl.getByLabel(TradingCapacityEnum.class, label);
        } catch (Exception e) {
            log.warn("Unknown enum code " + label + " for " + TradingCapacityEnum.class.getName(), e);
            instance = new TradingCapacityEnum(label, label);
        }

        return instance;
    }
}
