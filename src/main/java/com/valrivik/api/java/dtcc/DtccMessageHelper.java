/*
 * Static lookups over a DtccMessage: a trade reference, a trade date, and a list of ids packed
 * into the message id. Each method returns null for a null message and only reads from the
 * message. The reference and date lookups try several sources in a fixed order and return the
 * first one found.
 */
package com.valrivik.api.java.dtcc;

import com.valrivik.api.dtcc.DtccEquity;
import com.valrivik.api.dtcc.DtccMessage;
import com.valrivik.api.dtcc.DtccRates;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class DtccMessageHelper {
    private static Logger log = LoggerFactory.getLogger(DtccMessageHelper.class);

    /**
     * Returns yourTradeRef when it contains a non-whitespace character; otherwise it returns
     * contraTradeRef as is, which may itself be null or blank.
     */
    public final static String getTradeRefId(DtccMessage dtccMessage) {
        if (dtccMessage == null) {
            return null;
        }
        String tradeRefId = dtccMessage.getYourTradeRef();
        if (StringUtils.hasText(tradeRefId)) {
            return tradeRefId;
        }
        return dtccMessage.getContraTradeRef();
    }

    /**
     * Follows the same rule as getTradeRefId.
     */
    public final static String getTzeroId(DtccMessage dtccMessage) {
        if (dtccMessage == null) {
            return null;
        }
        String tradeRefId = dtccMessage.getYourTradeRef();
        if (StringUtils.hasText(tradeRefId)) {
            return tradeRefId;
        }
        return dtccMessage.getContraTradeRef();
    }

    /**
     * Tries novationDate, then postTradeDate, then the first entry of dtccTrades, dtccRates and
     * dtccEquities in that order. For example, a message with no novation date but with a post
     * trade date returns the post trade date without looking at any list.
     */
    public final  static Date getTradeDate(DtccMessage dtccMessage) {
        if (dtccMessage == null) {
            return null;
        }
        Date tradeDate = dtccMessage.getNovationDate();
        if (tradeDate == null) {
            tradeDate = dtccMessage.getPostTradeDate();
        }
        if (tradeDate == null) {
            List dtccTrades = dtccMessage.getDtccTrades();
            if (!CollectionUtils.isEmpty(dtccTrades)) {
                // The trade entries come from a raw List, so the tradeDate property is read by
                // reflection through Spring's bean wrapper, and the value must be a Date or the
                // cast fails. Only the two reflection exceptions are caught; they are logged and
                // turned into null.
                BeanWrapper wrapper = new BeanWrapperImpl(dtccTrades.get(0));
                try {
                    return (Date) (wrapper.getPropertyDescriptor("tradeDate").getReadMethod().invoke(dtccTrades.get(0)));
                } catch (IllegalAccessException e) {
                    log.error("", e);
                    return null;
                } catch (InvocationTargetException e) {
                    log.error("", e);
                    return null;
                }
            } else {
                // Rates and equities are consulted only when dtccTrades is empty, and rates win
                // over equities when both exist.
                if (!CollectionUtils.isEmpty(dtccMessage.getDtccRates())) {
                    DtccRates dtccRate = dtccMessage.getDtccRates().get(0);
                    return dtccRate.getTradeDate();
                } else if (!CollectionUtils.isEmpty(dtccMessage.getDtccEquities())) {
                    DtccEquity dtccEquity = dtccMessage.getDtccEquities().get(0);
                    return dtccEquity.getTradeDate();
                }
            }
        }
        if (tradeDate == null && !CollectionUtils.isEmpty(dtccMessage.getDtccRates())) {
            DtccRates dtccRate = dtccMessage.getDtccRates().get(0);
            return dtccRate.getTradeDate();
        } else if (tradeDate == null && !CollectionUtils.isEmpty(dtccMessage.getDtccEquities())) {
            DtccEquity dtccEquity = dtccMessage.getDtccEquities().get(0);
            return dtccEquity.getTradeDate();
        }


        return tradeDate;
    }


    /**
     * Only message ids starting with T-Zero are parsed; other ids, blank ones and a null message
     * give null rather than an empty list.
     */
    public static List getTZeroIds(DtccMessage dtccMessage) {
        if (dtccMessage == null) {
            return null;
        }
        String msgId = dtccMessage.getMessageId();
        if (!StringUtils.hasText(msgId)) {
            return null;
        }
        if (!msgId.startsWith("T-Zero")) {
            return null;
        }
        List ids = new ArrayList(3);
        // After splitting on asterisks and trimming each token, the bare T-Zero marker is dropped,
        // each token starting with t, T, d or D loses its first letter, and any other token is
        // ignored. For example, T-Zero*T123*D456 yields [123, 456].
        StringTokenizer st = new StringTokenizer(msgId, "*");
        while (st.hasMoreTokens()) {
            String token = st.nextToken().trim();
            // This check must come before the t/T branch; otherwise the marker itself would start
            // with T and add -Zero to the list.
            if (token.equals("T-Zero")) {
                continue;
            } else if (token.startsWith("t") || token.startsWith("T")) {
                ids.add(token.substring(1));
            } else if (token.startsWith("d") || token.startsWith("D")) {
                ids.add(token.substring(1));
            }
        }
        return ids;
    }
}
