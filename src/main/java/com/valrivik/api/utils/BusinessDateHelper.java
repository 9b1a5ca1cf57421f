package com.valrivik.api.utils;

import com.velterio.core.util.BooleanUtils;
import com.velterio.core.util.DateUtils;
import com.velterio.spring.SpringRegistry;
import com.valrivik.api.HolidayManager;
import com.valrivik.api.businessObjects.CDSDeal;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.shared.enumtype.CalcDayModeEnum;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.enumtype.IndexTypeEnum;
import com.valrivik.shared.enumtype.TradeTypeEnum;
import com.valrivik.shared.util.IHoliday;
import com.valrivik.shared.util.TransactionTypeValue;
import com.valrivik.shared.util.TransactionTypeValueService;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.springframework.util.StringUtils;

/**
 * This is a DateHelper class specific to business dates, business days and holidays.
 */
public class BusinessDateHelper {
    private static final int CUTOFF=19; //CutoffDate occurs the 19th of the month (payment frequency)
    private static final int PAYMENT_DATE=20; //Payment date occurs the 20th of the month (payment frequency)
    private static final int PAYMENT_DATE_IOS=12; //Payment date occurs the 12th of the month (payment frequency)
    private static final int PAYMENT_DATE_ABS=25; //ABS and CMBS: Payment date occurs the 25th of the month (payment frequency)

    private static HolidayManager holidays;

    private static TransactionTypeValueService transactionTypeValueService;

    /**
     * Gets the transaction type value service by looking it up from the spring registry.
     */
    private static TransactionTypeValueService getTransactionTypeValueService() {
        // Looked up from the registry on first use and kept in a static field for later calls.
        if (transactionTypeValueService == null) {
            transactionTypeValueService = (TransactionTypeValueService) SpringRegistry.getInstance().getBean("transactionTypeValueService");
        }
        return transactionTypeValueService;
    }

    /**
     * Gets the holiday manager by looking it up from the spring registry.
     */
    private static HolidayManager getHolidayManager() {
        // Looked up from the registry on first use and kept in a static field for later calls.
        if (holidays == null) {
            holidays = (HolidayManager) SpringRegistry.getInstance().getBean("holidayManager");
        }
        return holidays;
    }

    /**
     * Add n days to a date.  This method does not check holidays.
     */
    public static Date addDays(Date startDate, int numDays) {
        if (startDate == null) {
            return null;
        }
        // Uses the default time zone; adding DAY_OF_MONTH keeps the wall-clock time across
        // daylight-saving changes.
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(startDate);
        gc.add(Calendar.DAY_OF_MONTH, numDays);
        return gc.getTime();
    }

    /**
     * Add n days to a date, excluding given holidays.
     */
    public static Date addDays(Date startDate, int numDays, List<IHoliday> holidayList) {
        return getHolidayManager().addDays(startDate, numDays, holidayList);
    }

    /**
     * Returns all transaction type values.
     */
    public static List getTransactionTypeValues() {
        return getTransactionTypeValueService().getTransactionTypeValues();
    }

    /**
     * Given the supplied deal its transaction type value will be returned.
     * Only CDS deals have a transaction type; for other deals null is returned.
     */
    public static TransactionTypeValue getTransactionTypeValue(Deal deal) {
        // Any non-CDS deal, including null, yields null, and callers then fall back to their
        // default day counts.
        if (deal instanceof CDSDeal) {
            CDSDeal cdsDeal = (CDSDeal) deal;
            return getTransactionTypeValue(cdsDeal.getTransactionType());
        }
        return null;
    }

    /**
     * Given the supplied transaction type, its transaction type value will be returned.
     */
    public static TransactionTypeValue getTransactionTypeValue(String transactionType) {
        return getTransactionTypeValueService().getTransactionTypeValue(transactionType);
    }

    /**
     * Given the supplied transaction type, its standard transaction type's value will be returned.
     */
    public static TransactionTypeValue getStandardTransactionTypeValue(String transactionType) {
        // Two lookups: first the type itself, then its standard type. An unknown type yields null.
        TransactionTypeValue ttv = getTransactionTypeValue(transactionType);
        if (ttv == null) {
            return null;
        }
        return getTransactionTypeValue(ttv.getStandardType());
    }

    /**
     * Return the effective date of a deal's start date.
     * @param startDate The date from which to begin to calculate the effective date (i.e.: trade or creation date).
     * @param deal      The deal object to consider.
     * @return The effective date to use.
     */
    public static Date getEffectiveDate(Date startDate, Deal deal) {
        return getEffectiveDate(startDate, getTransactionTypeValue(deal), null);
    }

    /**
     * Return the effective date of a trade start date.
     * @param startDate       The date from which to calculate the effective date (i.e.: trade date).
     * @param transactionType The string id of the transaction type
     * @return The effective date to use.
     */
    public static Date getEffectiveDate(Date startDate, String transactionType) {
        return getEffectiveDate(startDate, getTransactionTypeValue(transactionType), null);
    }

    /**
     * Return the effective date of a trade start date.
     * @param startDate The date from which to calculate the effecitve date (i.e.: trade date).
     * @param txType    The transaction type for the trade date.
     * @param tradeType The trade type.
     * @return The effective date to use.
     */
    public static Date getEffectiveDate(Date startDate, TransactionTypeValue txType, TradeTypeEnum tradeType) {
        return getEffectiveDate(startDate, txType, (txType == null) ? null : txType.getCurrency(), tradeType);
    }

    /**
     * Return the effective date of a trade start date.
     * @param startDate The date from which to calculate the effecitve date (i.e.: trade date).
     * @param txType    The transaction type for the trade date.
     * @param currency  The currency of the deal.
     * @param tradeType The trade type (single name, index, ABS, etc...)
     * @return The effective date to use.
     */
    public static Date getEffectiveDate(Date startDate, TransactionTypeValue txType, Currency currency, TradeTypeEnum tradeType) {
        int days = 1;
        boolean useBusinessDays = false;

        // ABS_CMBS and ABS_RMBS default to 3 business days; every other trade type defaults to 1
        // calendar day.
        if (tradeType != null && (tradeType == TradeTypeEnum.ABS_CMBS || tradeType == TradeTypeEnum.ABS_RMBS)) {
            days = 3;
            useBusinessDays = true;
        }

        if (txType != null) {
            Integer numDays = txType.getEffectiveDate();
            if (numDays != null) {
                days = numDays;
            }
            // With a transaction type, the mode comes only from its day calc mode, so a
            // non-business mode turns the ABS default back to calendar days. The count keeps the
            // ABS value of 3 when the type gives none.
            useBusinessDays = CalcDayModeEnum.BUSINESS_DAY.getCode().equals(txType.getEffectiveDayCalcMode());
        }

        if (useBusinessDays) {
            // With no transaction type, the transaction type argument is null and only the
            // currency is passed.
            return addBusinessDays(startDate, days, currency, txType == null ? null : txType.getTransactionType());
        } else {
            return addDays(startDate, days);
        }
    }

    /**
     * Return the upfront fee pay date.
     * @param startDate The date from which to calculate the upfront fee pay date (i.e.: trade date).
     * @param txType    The transaction type for the trade date.
     * @param currency  The currency of the deal.
     * @return The upfront fee pay date to use.
     */
    public static Date getUpfrontFeeDate(Date startDate, TransactionTypeValue txType, Currency currency) {
        // Defaults to 3 business days when the type gives no count.
        int days = 3;
        if (txType != null) {
            Integer numDays = txType.getUpfrontFeePayDate();
            if (numDays != null) {
                days = numDays;
            }
        }
        return addBusinessDays(startDate, days, currency, txType == null ? null : txType.getTransactionType());
    }

    /**
     * Add n business days to the given date.  Business days have to take holiday calendars into consideration.
     *
     * @param startDate       The date to use as a reference.
     * @param numDays         The number of business days to add.
     * @param ccy             Currency Code.
     * @param transactionType The transaction Type.
     * @return The date after {numDays} business days.
     */
    public static Date addBusinessDays(Date startDate, int numDays, Currency ccy, String transactionType) {
        return getHolidayManager().addBusinessDays(startDate, numDays, ccy, transactionType);
    }

    /**
     * Return the CME upfront fee pay date.
     * If the currency matrix is not applicable for CME, the CME upfront fee day count is used and
     * no transaction type is passed to the business day calculation.
     * @param startDate The date from which to calculate the upfront fee pay date (i.e.: trade date).
     * @param txType    The transaction type for the trade date.
     * @param currency  The currency of the deal.
     * @return The upfront fee pay date to use.
     */
    public static Date getCmeUpfrontFeeDate(Date startDate, TransactionTypeValue txType, Currency currency) {
        int days = 1;
        if (txType != null) {
            Integer numDays = txType.getUpfrontFeePayDate();

            // Unless the flag is true, the CME count replaces the general upfront count even when
            // it is null. A missing CME count therefore falls back to 1 day, not to the upfront
            // count.
            if (!BooleanUtils.isTrue(txType.getCurrencyMatrixApplicableForCme())) {
                numDays = txType.getCmeUpfrontFeeDate();
            }
            if (numDays != null) {
                days = numDays;
            }
        }

        Date feeDate = null;
        // The transaction type is passed only when the matrix applies; otherwise only the currency
        // is given.
        if (txType != null && BooleanUtils.isTrue(txType.getCurrencyMatrixApplicableForCme())) {
            feeDate = addBusinessDays(startDate, days, currency, txType.getTransactionType());
        } else {
            feeDate = addBusinessDays(startDate, days, currency, null);
        }
        return feeDate;
    }

    /**
     * Return the termination fee pay date.
     * @param startDate The date from which to calculate the termination fee pay date (i.e.: trade date).
     * @param deal      The deal.
     * @return The termination fee pay date to use.
     */
    public static Date getTerminationFeeDate(Date startDate, Deal deal) {
        TransactionTypeValue txType = getTransactionTypeValue(deal);
        // A null deal throws NullPointerException here, although getTransactionTypeValue itself
        // returns null for it.
        return getTerminationFeeDate(startDate, txType, deal.getCurrency());
    }

    /**
     * Return the termination fee pay date.
     * @param startDate The date from which to calculate the termination fee pay date (i.e.: trade date).
     * @param txType    The transaction type for the trade date.
     * @param currency  The currency of the deal.
     * @return The termination fee pay date to use.
     */
    public static Date getTerminationFeeDate(Date startDate, TransactionTypeValue txType, Currency currency) {
        // Defaults to 3 business days when the type gives no count.
        int days = 3;
        if (txType != null) {
            Integer numDays = txType.getTerminationFeeDate();
            if (numDays != null) {
                days = numDays;
            }
        }
        return addBusinessDays(startDate, days, currency, txType == null ? null : txType.getTransactionType());
    }

    public static Date getCouponPaymentDate(Date startDate, Deal deal) {
        TransactionTypeValue txType = getTransactionTypeValue(deal);

        int days = 3;
        if (txType != null) {
            Integer numDays = txType.getCouponPaymentDate();
            if (numDays != null) {
                days = numDays;
            }
        }

        // A null deal throws NullPointerException at getCurrency().
        return addBusinessDays(startDate, days, deal.getCurrency(),
                (txType == null ? null : txType.getTransactionType()));
    }

    public static Date getNovationFeeDate(Date startDate, Deal deal) {
        TransactionTypeValue txType = getTransactionTypeValue(deal);
        int days = 3;
        if (txType != null) {
            Integer numDays = txType.getNovationFeeDate();
            if (numDays != null) {
                days = numDays;
            }
        }

        // Unlike the coupon and termination variants, a null deal is accepted and passes a null
        // currency.
        return addBusinessDays(startDate, days, (deal == null ? null : deal.getCurrency()),
                (txType == null ? null : txType.getTransactionType()));
    }

    /**
     * Return a boolean to indicate if a transaction type is an offshoot or representative of a standard transaction type.
     * @param txType The Transaction Type
     * @return True if a standard product return true, otherwise false.
     */
    public static final boolean isStandardTransactionType(TransactionTypeValue txType) {
        // The second test runs only when the standard type has no text, and getTransactionType()
        // must then be non-null.
        if (txType == null) return false;

        // if either the standard type is set or if the type and standard type are the same..then this is indicative
        // of a standard transaction type.
        return StringUtils.hasText(txType.getStandardType())
                || txType.getTransactionType().equals(txType.getStandardType());
    }

    /**
     * Return the first payment date.  This is the same as the getFirstCouponDate, except it also uses data from the
     * transaction type value table to influence the calculation.
     *
     * @param paymentFrequency The payment frequency override, passed in (the override value trumps all other data).
     * @param startDate        The trade date which is converted to a date, if blank then no date is returned.
     * @param txType           The transaction type for the trade date.
     * @param dealType         The deal type, for reference purposes.
     * @param currency         The currency to be used.
     * @return The date when the first coupon is scheduled to be paid.
     */
    public static Date getFirstPaymentDate(Date startDate, int paymentFrequency, TransactionTypeValue txType, DealTypeEnum dealType, Currency currency) {
        if (startDate == null) {
            return null;
        }

        int couponPaymentDate = PAYMENT_DATE;
        int cutoff = CUTOFF;

        if (dealType == DealTypeEnum.ABS) {
            couponPaymentDate = PAYMENT_DATE_ABS;
        }

        if (txType != null) {
            //if the payment frequency override has not been set, use the transaction type value vs. defaulting everything
            if (paymentFrequency < 1) {
                // getPaymentfrequency() must be non-null here, or this throws
                // NullPointerException.
                paymentFrequency = txType.getPaymentfrequency().getPaymentFrequency();
            }

            // INDEX_TRANCHE counts as single-name unless its transaction type is "ABXTranche",
            // which falls through to the cutoff calculation.
            boolean singlenameRules = (dealType == DealTypeEnum.SINGLENAME) ||
                    ((dealType == DealTypeEnum.INDEX_TRANCHE) && !"ABXTranche".equals(txType.getTransactionType()));

            boolean followIndexRules =
                    (dealType == DealTypeEnum.INDEX) &&
                            (IndexTypeEnum.ABX.getStringCode().equals(txType.getTransactionType())
                                    || IndexTypeEnum.CMBX.getStringCode().equals(txType.getTransactionType())
                                    || IndexTypeEnum.IOS.getStringCode().equals(txType.getTransactionType())
                                    || IndexTypeEnum.TRX.getStringCode().equals(txType.getTransactionType())
                                    || IndexTypeEnum.TRX2.getStringCode().equals(txType.getTransactionType())
                                    || IndexTypeEnum.PrimeX.getStringCode().equals(txType.getTransactionType())
                                    || IndexTypeEnum.PO.getStringCode().equals(txType.getTransactionType())
                                    || IndexTypeEnum.ABXTranche.getStringCode().equals(txType.getTransactionType())
                                    || IndexTypeEnum.MBX.getStringCode().equals(txType.getTransactionType())
                                    || IndexTypeEnum.EuropeanCMBS.getStringCode().equals(txType.getTransactionType())
                                    || IndexTypeEnum.EuropeanRMBS.getStringCode().equals(txType.getTransactionType())
                                    || IndexTypeEnum.CDSonMBS.getStringCode().equals(txType.getTransactionType()));

            // Standard types, and indexes whose code is not in the list above, use the quarterly
            // standard schedule. Only the remaining cases reach the cutoff-set calculation below.
            if (isStandardTransactionType(txType)
                    || ((dealType == DealTypeEnum.INDEX) && !followIndexRules)) {
                return getFirstPaymentDateforStandard(paymentFrequency, startDate, currency, txType.getTransactionType());
            } else if (singlenameRules) {
                // Quarterly single-name deals roll to the fixed 20th of March, June, September or
                // December with no holiday adjustment. Other frequencies go through calcDate,
                // which moves to a business date.
                if (paymentFrequency == 3) {
                    return getFirstCouponDate(startDate);
                }
                return calcDate(startDate, paymentFrequency, currency, txType.getTransactionType());
            } else {
                // Shifts payment day and cutoff by the same offset, keeping the gap between them.
                // An offset of 5 gives cutoff 24 and payment 25, or payment 30 for ABS.
                if (txType.getCouponPaymentDate() != null) {
                    couponPaymentDate += txType.getCouponPaymentDate();
                    cutoff += txType.getCouponPaymentDate();
                }
            }
        }

        // Reached with no transaction type, or from the cutoff branch. A frequency still below 1
        // defaults to quarterly so the loop below advances.
        if (paymentFrequency < 1) {
            paymentFrequency = 3;
        }

        GregorianCalendar gc = new GregorianCalendar();

        gc.setTime(startDate);
        int year = gc.get(Calendar.YEAR);

        SortedSet sortedSet = new TreeSet();
        // Walks months -1+f, -1+2f and so on until past 11. For f=3 this yields months 2, 5, 8, 11
        // and 14, and month 14 rolls into March of the next year because GregorianCalendar is
        // lenient. For f=1 it yields months 0 through 12.
        for (int paymentMonth = -1; paymentMonth < 12; ) {
            paymentMonth += paymentFrequency;
            sortedSet.add(createCutOffDate(year, paymentMonth, cutoff));
        }

        // Adds the first cutoff of the next year, so tailSet below still finds a successor for a
        // start date after the last cutoff of its year. For f=3 this is March 19 of the next year.
        sortedSet.add(createCutOffDate(year + 1, paymentFrequency - 1, cutoff));
        GregorianCalendar paymentDate = new GregorianCalendar();
        // tailSet keeps cutoffs at or after startDate, and the earliest one picks the payment
        // month. With f=3 and cutoff 19, a start of April 5 picks June 19 and pays June 20. A
        // start at noon on June 19 still picks June 19, because cutoffs sit at 23:59:59.
        paymentDate.setTime((Date) sortedSet.tailSet(startDate).first());

        // A coupon day of 1 can only come from a transaction-type offset, for example 20 + (-19).
        // The payment then lands on the 1st of the month after the cutoff month.
        if (couponPaymentDate == 1) {
            paymentDate.add(Calendar.MONTH, 1);
        }

        paymentDate.set(Calendar.DAY_OF_MONTH, Math.min(couponPaymentDate, paymentDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return paymentDate.getTime();
    }


    /**
     * Month may exceed 11, and the lenient calendar carries it into the next year. The time
     * 23:59:59 places the cutoff after every moment of the cutoff day.
     */
    private static Date createCutOffDate(int year, int paymentMonth, int CUTOFF) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, paymentMonth);
        calendar.set(Calendar.DAY_OF_MONTH, CUTOFF);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime();
    }

    /**
     * Moves to the 20th of the start month, or of the next month once the start day is on or after
     * the 20th. It then adds paymentFrequency months and moves to the next business date. April 25
     * with frequency 1 gives May 20, then June 20 before adjustment. ccy must be non-null, since
     * toString is called on it.
     */
    private static Date calcDate(Date theDate, int paymentFrequency, Currency ccy, String transactionType) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(theDate);

        if (gc.get(Calendar.DAY_OF_MONTH) >= PAYMENT_DATE) {
            gc.add(Calendar.MONTH, 1);
        }
        gc.set(Calendar.DAY_OF_MONTH, PAYMENT_DATE);

        gc.add(Calendar.MONTH, paymentFrequency);
        return getHolidayManager().nextBusinessDate(gc.getTime(), ccy.toString(), transactionType);
    }

    /**
     * Rolls the date to the next coupon date.
     */
    public static Date getFirstCouponDate(Date date) {

        // date must be non-null; setTime throws NullPointerException otherwise.
        GregorianCalendar gcTrade = new GregorianCalendar();
        gcTrade.setTime(date);

        // gcRoll starts from the current clock, so the result carries the current time of day;
        // only day, month and year are replaced. Setting the day before the month cannot spill,
        // since the 20th exists in every month.
        GregorianCalendar gcRoll = new GregorianCalendar();
        gcRoll.set(Calendar.DAY_OF_MONTH, PAYMENT_DATE);

        int rollMonth = getRollMonth(gcTrade.get(Calendar.MONTH), gcTrade.get(Calendar.DAY_OF_MONTH));
        if (rollMonth <= 11) {
            gcRoll.set(Calendar.MONTH, rollMonth);
            gcRoll.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR));
        } else {
            //past the last roll of the year, roll over to March of the next year
            gcRoll.set(Calendar.MONTH, 2);
            gcRoll.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR) + 1);
        }

        return gcRoll.getTime();
    }


    /**
     * Months are 0-based Calendar values. Returns 2, 5, 8 or 11, or 12 meaning March of the next
     * year. The switch to the next quarter happens on the 20th of February, May, August and
     * November, so February 10 rolls to March and March 5 to June.
     */
    private static int getRollMonth(int tradeMonth, int tradeDay) {
        if (tradeMonth < 1) {
            //January
            return 2;
        } else if (tradeMonth == 1) {
            //February
            if (tradeDay < PAYMENT_DATE) {
                return 2;
            } else {
                return 5;
            }
        } else if (tradeMonth < 4) {
            return 5;
        } else if (tradeMonth == 4) {
            //May
            if (tradeDay < PAYMENT_DATE) {
                return 5;
            } else {
                return 8;
            }
        } else if (tradeMonth < 7) {
            return 8;
        } else if (tradeMonth == 7) {
            //August
            if (tradeDay < PAYMENT_DATE) {
                return 8;
            } else {
                return 11;
            }
        } else if (tradeMonth < 10) {
            return 11;
        } else if (tradeMonth == 10) {
            if (tradeDay < PAYMENT_DATE) {
                return 11;
            } else {
                return 12;
            }
        }
        return 12;
    }

    /**
     * Same result range as getRollMonth, but the switch happens on the 20th of the quarter month
     * itself. March 19 stays in March, March 20 moves to June, and December 20 moves to March of
     * the next year.
     */
    private static int getRollMonthSchedTermDate(int tradeMonth, int tradeDay) {
        if (tradeMonth <= 1) {
            //January and February
            return 2;
        } else if (tradeMonth <= 2) {
            //March
            if (tradeDay < PAYMENT_DATE) {
                return 2;
            } else {
                return 5;
            }
        } else if (tradeMonth <= 4) {
            return 5;
        } else if (tradeMonth <= 5) {
            //June
            if (tradeDay < PAYMENT_DATE) {
                return 5;
            } else {
                return 8;
            }
        } else if (tradeMonth <= 7) {
            return 8;
        } else if (tradeMonth <= 8) {
            //September
            if (tradeDay < PAYMENT_DATE) {
                return 8;
            } else {
                return 11;
            }
        } else if (tradeMonth <= 10) {
            return 11;
        } else if (tradeMonth <= 11) {
            if (tradeDay < PAYMENT_DATE) {
                return 11;
            } else {
                return 12;
            }
        }
        return 12;
    }

    /**
     * Rolls the date to the next coupon date.
     * @param date the trade date
     */
    public static Date getFirstCouponDateForSTD(Date date) {

        GregorianCalendar gcTrade = new GregorianCalendar();
        gcTrade.setTime(date);

        int rollMonth = getRollMonthSchedTermDate(gcTrade.get(Calendar.MONTH), gcTrade.get(Calendar.DAY_OF_MONTH));

        // Unlike getFirstCouponDate, this keeps the trade date's own time of day. Day 20 exists in
        // every month, so setting it before the month cannot spill.
        gcTrade.set(Calendar.DAY_OF_MONTH, PAYMENT_DATE);
        if (rollMonth <= 11) {
            gcTrade.set(Calendar.MONTH, rollMonth);
            gcTrade.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR));
        } else {
            //past the last roll of the year, roll over to March of the next year
            gcTrade.set(Calendar.MONTH, 2);
            gcTrade.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR) + 1);
        }
        return gcTrade.getTime();
    }


    /**
     * Rolls the date to the next coupon date.
     * @param date the trade date
     */
    public static Date getFirstCouponDateForLMD(Date date) {
        if (date == null) {
            return null;
        }

        GregorianCalendar gcTrade = new GregorianCalendar();
        gcTrade.setTime(date);

        // Same as getFirstCouponDate, but uses day 25 and switches on the 25th. The result keeps
        // the current time of day.
        GregorianCalendar gcRoll = new GregorianCalendar();
        gcRoll.set(Calendar.DAY_OF_MONTH, PAYMENT_DATE_ABS);

        int rollMonth = getRollMonthLegalMatDate(gcTrade.get(Calendar.MONTH), gcTrade.get(Calendar.DAY_OF_MONTH));
        if (rollMonth <= 11) {
            gcRoll.set(Calendar.MONTH, rollMonth);
            gcRoll.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR));
        } else {
            //past the last roll of the year, roll over to March of the next year
            gcRoll.set(Calendar.MONTH, 2);
            gcRoll.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR) + 1);
        }
        return gcRoll.getTime();
    }

    /**
     * As getRollMonthSchedTermDate, with the switch on the 25th instead of the 20th.
     */
    private static int getRollMonthLegalMatDate(int tradeMonth, int tradeDay) {
        if (tradeMonth <= 1) {
            //January and February
            return 2;
        } else if (tradeMonth <= 2) {
            //March
            if (tradeDay < PAYMENT_DATE_ABS) {
                return 2;
            } else {
                return 5;
            }
        } else if (tradeMonth <= 4) {
            return 5;
        } else if (tradeMonth <= 5) {
            //June
            if (tradeDay < PAYMENT_DATE_ABS) {
                return 5;
            } else {
                return 8;
            }
        } else if (tradeMonth <= 7) {
            return 8;
        } else if (tradeMonth <= 8) {
            //September
            if (tradeDay < PAYMENT_DATE_ABS) {
                return 8;
            } else {
                return 11;
            }
        } else if (tradeMonth <= 10) {
            return 11;
        } else if (tradeMonth <= 11) {
            if (tradeDay < PAYMENT_DATE_ABS) {
                return 11;
            } else {
                return 12;
            }
        }
        return 12;
    }

    /**
     * This method returns the first unadjusted period accrual start date for standard product.
     * Expected Date need to be calcualted by using business date logic: the trade date, moved back to a
     * business date, is rolled back to the latest 20th of March, June, September or December on or before it.
     * @param tradeDate       Trade Date
     * @param ccy             Currency of Deal
     * @param transacitonType  transaction Type of Deal
     * @return unadjusted date as per business date calculation logic
     */
    public static Date calculateFirstPeriodAccrualStartDateUnadjusted(Date tradeDate, Currency ccy,
            String transacitonType) {

        if (tradeDate == null) {
            return null;
        }

        // Calculate expected date after rounding off to next
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(tradeDate);
        // The day after the trade date is handed to prevBusinessDate under the deal's holiday
        // calendar. ccy must be non-null, since toString is called on it.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date expectedDate = getHolidayManager().prevBusinessDate(calendar.getTime(), ccy.toString(), transacitonType);

        calendar.setTime(expectedDate);

        int month;
        int tradeMonth = calendar.get(Calendar.MONTH);
        int tradeDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Maps to the latest quarter 20th on or before the date from prevBusinessDate. March 19
        // gives December 20 of the prior year, March 20 stays March 20, and July 3 gives June 20.
        if (tradeMonth < 2 || (tradeMonth == 2 && tradeDay < PAYMENT_DATE)) {
            month = 11;
            // The year is stepped back before month and day are set. A February 29 clamping to
            // February 28 has no effect, because day 20 is set afterwards.
            calendar.add(Calendar.YEAR, -1);
        }
        else if (tradeMonth < 5 || (tradeMonth == 5 && tradeDay < PAYMENT_DATE)) {
            month = 2;
        }
        else if (tradeMonth < 8 || (tradeMonth == 8 && tradeDay < PAYMENT_DATE)) {
            month = 5;
        }
        else if (tradeMonth < 11 || (tradeMonth == 11 && tradeDay < PAYMENT_DATE)) {
            month = 8;
        }
        else {
            month = 11;
        }

        // The time of day of the trade date is kept.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, PAYMENT_DATE);

        expectedDate = calendar.getTime();
        return expectedDate;

    }

    /**
     * This method returns the first period accrual start date for standard product, adjusted to the next business date.
     * @param tradeDate       Trade Date
     * @param ccy             Currency of Deal
     * @param transactionType  transaction Type of Deal
     * @return adjusted first period accrual start date as per business date calculation logic
     */

    public static Date calculateFirstPeriodAccrualStartDate(Date tradeDate, Currency ccy, String transactionType) {
        // Calculate expected date after rounding off to next
        Date expectedDate = calculateFirstPeriodAccrualStartDateUnadjusted(tradeDate,ccy,transactionType);
        // Only this variant moves the quarter date to a business date. ccy must be non-null.
        expectedDate = getHolidayManager().nextBusinessDate(expectedDate, ccy.toString(), transactionType);
        return expectedDate;
    }

    /**
     * Calculate the first payment date for standard.
     * @param frequency The number of months.
     * @param tradeDate The date to use as a reference.
     * @return The first payment date Date Type
     */
    public static Date getFirstPaymentDateforStandard(int frequency, Date tradeDate, Currency currency, String transactionType) {

        if (tradeDate == null) {
            return null;
        }
        // Calculate expected date after rounding off to next
        Date firstPeriodAccrualStartDate = calculateFirstPeriodAccrualStartDateUnadjusted(tradeDate, currency, transactionType);

        // Not business-adjusted: July 3 with frequency 3 gives June 20 plus 3 months, September
        // 20.
        return DateUtils.add(firstPeriodAccrualStartDate, Calendar.MONTH, frequency);
    }

    /**
     * Calculate the first payment date for index.
     * @param frequency The number of months.
     * @param tradeDate The trade date
     * @return The first payment date.
     */
    public static Date getFirstPaymentDateforIndex(int frequency, Date tradeDate, Currency currency, String transactionType) {

        if (tradeDate == null) {
            return null;
        }
        // Calculate expected date after rounding off to next
        Date firstPeriodAccrualStartDate = calculateFirstPeriodAccrualStartDateUnadjusted(tradeDate, currency, transactionType);

        // Same calculation as getFirstPaymentDateforStandard, also not business-adjusted.
        return DateUtils.add(firstPeriodAccrualStartDate, Calendar.MONTH, frequency);
    }

    /**
     * Rolls the date to the next strike date.
     */
    public static Date getStrikeDate(Date date) {

        GregorianCalendar gcTrade = new GregorianCalendar();
        gcTrade.setTime(date);

        GregorianCalendar gcRoll = new GregorianCalendar();
        // Day-of-week 4 is Calendar.WEDNESDAY. Week 3 is counted by the default locale's first day
        // of week, and the time of day comes from the current clock.
        gcRoll.set(Calendar.WEEK_OF_MONTH, 3);
        gcRoll.set(Calendar.DAY_OF_WEEK, 4);

        // Uses the same roll month as getFirstCouponDate, so the switch happens on the 20th of the
        // month before the quarter month.
        int rollMonth = getRollMonth(gcTrade.get(Calendar.MONTH), gcTrade.get(Calendar.DAY_OF_MONTH));

        if (rollMonth <= 11) {
            gcRoll.set(Calendar.MONTH, rollMonth);
            gcRoll.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR));
        } else {
            //past the last roll of the year, roll over to March of the next year
            gcRoll.set(Calendar.MONTH, 2);
            gcRoll.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR) + 1);
        }

        return gcRoll.getTime();
    }

}
