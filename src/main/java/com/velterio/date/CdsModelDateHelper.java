/*
 * Derives trade-related dates. Effective dates move by calendar days, settlement dates move three
 * business days, and roll and coupon dates fall on the 20th of March, June, September or December
 * (the 25th for the legal-maturity variant). It also finds the first accrual start and first
 * payment dates. Business-day arithmetic goes through a BusinessCalendarService built from the
 * given HolidayCalendarService, which a setter can replace. getFirstPaymentDate chooses among the
 * standard, single-name and cutoff-table rules by its flags, and the standard path builds on the
 * unadjusted first accrual start date.
 */
package com.velterio.date;

import com.velterio.core.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class CdsModelDateHelper {
    /**
     * Used only by the cutoff-table path of getFirstPaymentDate; createCutOffDate places each
     * cutoff on the day before this one, the 18th, at 23:59:59.
     */
    private static final int CUTOFF = 19;
    /**
     * Day of month for roll, coupon and accrual start dates, and the threshold day in the
     * roll-month tables, where a trade on or after it moves on by a quarter.
     */
    private static final int PAYMENT_DATE = 20;
    private BusinessCalendarService calendarService;

    public CdsModelDateHelper(HolidayCalendarService holidayService) {
        calendarService = new BusinessCalendarService(holidayService);
    }

    public BusinessCalendarService getBusinessCalendarService() {
        return calendarService;
    }

    /**
     * Replaces the service behind every business-day method here, since all of them go through
     * getBusinessCalendarService; the holiday source given to the constructor is then no longer
     * consulted.
     */
    public void setBusinessCalendarService(BusinessCalendarService service) {
        calendarService = service;
    }

    /**
     * Adds calendar days rather than business days and keeps the time of day; a negative count
     * moves back, and a null start gives null.
     */
    public static Date addDays(Date startDate, int numDays) {
        if (startDate == null) {
            return null;
        }
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(startDate);
        gc.add(Calendar.DATE, numDays);
        return gc.getTime();
    }

    public Date addBusinessDays(Date startDate, int numDays, String ccy,
                                String transactionType) {
        return getBusinessCalendarService().addBusinessDays(startDate, numDays,
                                                            ccy,
                                                            transactionType);
    }

    /** Calculate T+1 */
    public Date getEffectiveDate(Date startDate) {
        return addDays(startDate, 1);
    }

    /** Calculate T+n */
    public Date getEffectiveDate(Date startDate, int days) {
        return addDays(startDate, days);
    }

    /**
     * Three business days after startDate counting only weekends, with the start never counted, so
     * a Friday gives the next Wednesday.
     */
    public Date getSettlementDateNoHolidays(Date startDate) {
        return getBusinessCalendarService().addBusinessDaysNoHolidays(startDate,
                                                                      3);
    }

    /**
     * Takes the same three-business-day step but also skips holidays for ccy and transactionType,
     * so a Friday before a holiday Monday gives Thursday.
     */
    public Date getSettlementDate(Date startDate, String ccy,
                                  String transactionType) {
        return getBusinessCalendarService().addBusinessDays(startDate, 3, ccy,
                                                            transactionType);
    }

    /**
     * Takes the three-business-day step with the caller's holiday set, so no holiday lookup takes
     * place.
     */
    public Date getSettlementDateSkippingHolidays(Date startDate,
                                                  Set<Date> holidays) {
        return getBusinessCalendarService().addBusinessDaysSkippingHolidays(startDate,
                                                                            3,
                                                                            holidays);
    }

    /**
     * Returns the accrual start after business-day adjustment, not the raw quarterly 20th.
     */
    public Date getStartDate(Date tradeDate, String ccy, String transactionType) {
        return calculateFirstPeriodAccrualStartDate(tradeDate, ccy,
                                                    transactionType);
    }

    /**
     * With a non-null txType, a standard type or an index that does not follow index rules takes
     * the standard path. Otherwise single-name rules use the roll table for frequency 3 or
     * calcDate for other frequencies. Every remaining case, including a null txType, falls through
     * to the cutoff table below.
     */
    public Date getFirstPaymentDate(Date startDate, int paymentFrequency,
                                    boolean singlenameRules,
                                    boolean followIndexRules, boolean isIndex,
                                    boolean standardTransactionType, String currency,
                                    String txType) {

        if (startDate == null) {
            return null;
        }

        int couponPaymentDate = PAYMENT_DATE;
        int cutoff = CUTOFF;
        if (txType != null) {
            if (standardTransactionType ||
                (isIndex && !followIndexRules)) {
                return getFirstPaymentDateforStandard(paymentFrequency,
                                                      startDate, currency,
                                                      txType);
            } else if (singlenameRules) {
                if (paymentFrequency == 3) {
                    return getFirstCouponDate(startDate);
                } else {
                    return calcDate(startDate, paymentFrequency, currency,
                                    txType);
                }
            }
        }

        // Only the cutoff-table path defaults a frequency below 1 to quarterly; the rule paths
        // above receive it unchanged.
        if (paymentFrequency < 1) {
            paymentFrequency = 3;
        }
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(startDate);
        int year = gc.get(Calendar.YEAR);

        // Keeps cutoff Dates in time order so that tailSet can find the first one on or after
        // startDate.
        SortedSet sortedSet = new TreeSet();

        // For frequency 3, paymentMonth runs -1, 2, 5, 8, 11, 14, adding cutoffs in March, June,
        // September and December, and through month 14 in March of the next year. Frequency 1 adds
        // every month from January through January of the next year.
        for (int paymentMonth = -1; paymentMonth < 12;) {
            paymentMonth += paymentFrequency;
            sortedSet.add(createCutOffDate(year, paymentMonth, cutoff));
        }
        // Adds one more cutoff in the next year at month index frequency minus 1, which is March
        // for frequency 3.
        sortedSet.add(createCutOffDate(year + 1, paymentFrequency - 1, cutoff));
        GregorianCalendar paymentDate = new GregorianCalendar();
        // Takes the earliest cutoff on or after startDate. With frequency 3, 5 May maps to the 18
        // June cutoff and so to 20 June, 19 June maps to 20 September, and 19 December maps to 20
        // March of the next year.
        paymentDate.setTime((Date)sortedSet.tailSet(startDate).first());

        if (couponPaymentDate == 1) {
            paymentDate.add(Calendar.MONTH, 1);
        }
        // Moves the chosen cutoff to the 20th of its month, keeping its 23:59:59 time of day.
        paymentDate.set(Calendar.DAY_OF_MONTH, couponPaymentDate);
        return paymentDate.getTime();
    }

    /**
     * Uses a calendar made at the moment of the call, so the milliseconds come from the current
     * time. A month above 11 rolls into the following year because GregorianCalendar is lenient by
     * default, so month 14 means March of the next year.
     */
    private static Date createCutOffDate(int year, int paymentMonth,
                                         int cutoff) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, paymentMonth);
        calendar.set(Calendar.DAY_OF_MONTH, cutoff - 1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime();
    }

    /**
     * Finds the next 20th strictly after theDate, adds paymentFrequency months and rolls forward
     * to a business day. For example, 25 January with frequency 6 goes to 20 February, then to 20
     * August, then to the next business day if 20 August is not one, and the result is at
     * midnight.
     */
    private Date calcDate(Date theDate, int paymentFrequency, String ccy,
                          String transactionType) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(theDate);
        if (gc.get(Calendar.DAY_OF_MONTH) >= PAYMENT_DATE) {
            gc.add(Calendar.MONTH, 1);
        }
        gc.set(Calendar.DAY_OF_MONTH, PAYMENT_DATE);
        gc.add(Calendar.MONTH, paymentFrequency);
        return getBusinessCalendarService().nextBusinessDate(gc.getTime(), ccy,
                                                             transactionType);
    }

    /** Get the first possible Roll Date. */
    public Date getFirstCouponDate(Date date) {
        GregorianCalendar gcTrade = new GregorianCalendar();
        gcTrade.setTime(date);
        GregorianCalendar gcRoll = new GregorianCalendar();
        gcRoll.set(Calendar.DAY_OF_MONTH, PAYMENT_DATE);
        int rollMonth = getRollMonth(gcTrade.get(Calendar.MONTH),
                                     gcTrade.get(Calendar.DAY_OF_MONTH));
        if (rollMonth <= 11) {
            gcRoll.set(Calendar.MONTH, rollMonth);
            gcRoll.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR));
        } else { // the month count starts from 0
            gcRoll.set(Calendar.MONTH, 2);
            gcRoll.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR) + 1);
        }
        return gcRoll.getTime();
    }

    /**
     * Months are 0-based. Months before a roll month switch on the 20th, so 19 February gives
     * March (2) and 20 February gives June (5). A trade in a roll month goes to the next one, so
     * 10 March also gives June, and November from the 20th on or any December day gives 12.
     */
    private int getRollMonth(int tradeMonth, int tradeDay) {
        if (tradeMonth < 1) {
            return 2;
        } else if (tradeMonth == 1) {
            if (tradeDay < PAYMENT_DATE) {
                return 2;
            } else {
                return 5;
            }
        } else if (tradeMonth < 4) {
            return 5;
        } else if (tradeMonth == 4) {
            if (tradeDay < PAYMENT_DATE) {
                return 5;
            } else {
                return 8;
            }
        } else if (tradeMonth < 7) {
            return 8;
        } else if (tradeMonth == 7) {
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
        } else {
            return 12;
        }
    }

    /**
     * Unlike getFirstCouponDate, the switch on the 20th falls in the roll month itself. This gives
     * the first 20 March, June, September or December strictly after the trade, so 19 March gives
     * 20 March and 20 March gives 20 June. The trade's own calendar is reused, so its time of day
     * is kept.
     */
    public Date getFirstCouponDateForSTD(Date date) {
        GregorianCalendar gcTrade = new GregorianCalendar();
        gcTrade.setTime(date);
        // Set the month according to the assigned day.
        int rollMonth = getRollMonthSchedTermDate(gcTrade.get(Calendar.MONTH),
                                                  gcTrade.get(Calendar.DAY_OF_MONTH));
        // Fixed date 20
        gcTrade.set(Calendar.DAY_OF_MONTH, PAYMENT_DATE);
        if (rollMonth <= 11) {
            gcTrade.set(Calendar.MONTH, rollMonth);
            gcTrade.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR));
        } else { // roll over to March of the next year
            gcTrade.set(Calendar.MONTH, 2);
            gcTrade.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR) + 1);
        }
        return gcTrade.getTime();
    }

    /**
     * Follows the pattern of getFirstCouponDateForSTD with the 25th as both roll day and
     * threshold, so 24 June gives 25 June and 25 June gives 25 September. A null date gives null,
     * and the time of day is that of the call.
     */
    public Date getFirstCouponDateForLMD(Date date) {
        if (date == null) {
            return null;
        }
        GregorianCalendar gcTrade = new GregorianCalendar();
        gcTrade.setTime(date);
        GregorianCalendar gcRoll = new GregorianCalendar();
        gcRoll.set(Calendar.DAY_OF_MONTH, 25);
        int rollMonth = getRollMonthLegalMatDate(gcTrade.get(Calendar.MONTH),
                                                 gcTrade.get(Calendar.DAY_OF_MONTH));
        if (rollMonth <= 11) {
            gcRoll.set(Calendar.MONTH, rollMonth);
            gcRoll.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR));
        } else { // the month count starts from 0
            gcRoll.set(Calendar.MONTH, 2);
            gcRoll.set(Calendar.YEAR, gcTrade.get(Calendar.YEAR) + 1);
        }
        return gcRoll.getTime();
    }

    /**
     * January and February go to March. In each roll month (2, 5, 8, 11), days before the 20th
     * stay in that month and later days move on a quarter, and other months go to the next roll
     * month, with 12 meaning March of the next year.
     */
    private static int getRollMonthSchedTermDate(int tradeMonth, int tradeDay) {
        if (tradeMonth <= 1) {
            return 2;
        } else if (tradeMonth <= 2) {
            if (tradeDay < PAYMENT_DATE) {
                return 2;
            } else {
                return 5;
            }
        } else if (tradeMonth <= 4) {
            return 5;
        } else if (tradeMonth <= 5) {
            if (tradeDay < PAYMENT_DATE) {
                return 5;
            } else {
                return 8;
            }
        } else if (tradeMonth <= 7) {
            return 8;
        } else if (tradeMonth <= 8) {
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
        } else {
            return 12;
        }
    }

    /**
     * Uses the table of getRollMonthSchedTermDate with the threshold day moved to the 25th.
     */
    private static int getRollMonthLegalMatDate(int tradeMonth, int tradeDay) {
        if (tradeMonth <= 1) {
            return 2;
        } else if (tradeMonth <= 2) {
            if (tradeDay < 25) {
                return 2;
            } else {
                return 5;
            }
        } else if (tradeMonth <= 4) {
            return 5;
        } else if (tradeMonth <= 5) {
            if (tradeDay < 25) {
                return 5;
            } else {
                return 8;
            }
        } else if (tradeMonth <= 7) {
            return 8;
        } else if (tradeMonth <= 8) {
            if (tradeDay < 25) {
                return 8;
            } else {
                return 11;
            }
        } else if (tradeMonth <= 10) {
            return 11;
        } else if (tradeMonth <= 11) {
            if (tradeDay < 25) {
                return 11;
            } else {
                return 12;
            }
        } else {
            return 12;
        }
    }

    /**
     * Finds the latest quarterly 20th on or before a reference date, without adjusting the result
     * for business days. The reference is the trade date plus one calendar day, moved back to the
     * previous business day when needed, and prevBusinessDate truncates it to midnight, so the
     * result is at midnight too.
     */
    public Date calculateFirstPeriodAccrualStartDateUnadjusted(Date tradeDate,
                                                               String ccy,
                                                               String transacitonType) {

        if (tradeDate == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(tradeDate);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // A trade on Friday gives Saturday as T+1, which rolls back to that Friday, or to Thursday
        // if Friday is a holiday.
        Date expectedDate = getBusinessCalendarService().prevBusinessDate(calendar.getTime(),
                                                                          ccy,
                                                                          transacitonType);
        calendar.setTime(expectedDate);


        int month;
        // A reference of 19 March falls before the March roll and goes to 20 December of the
        // previous year, 20 March stays at 20 March, and 5 August goes to 20 June.
        int tradeMonth = calendar.get(Calendar.MONTH);
        int tradeDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Roll back to the latest quarterly date (20 Mar/Jun/Sep/Dec) on or before the adjusted date
        if (tradeMonth >= Calendar.MARCH &&
            (tradeMonth != Calendar.MARCH || tradeDay >= PAYMENT_DATE)) {
            if (tradeMonth >= Calendar.JUNE &&
                (tradeMonth != Calendar.JUNE || tradeDay >= PAYMENT_DATE)) {
                if (tradeMonth >= Calendar.SEPTEMBER &&
                    (tradeMonth != Calendar.SEPTEMBER ||
                     tradeDay >= PAYMENT_DATE)) {
                    if (tradeMonth >= Calendar.DECEMBER &&
                        (tradeMonth != Calendar.DECEMBER ||
                         tradeDay >= PAYMENT_DATE)) {
                        month = Calendar.DECEMBER;
                    } else {
                        month = Calendar.SEPTEMBER;
                    }
                } else {
                    month = Calendar.JUNE;
                }
            } else {
                month = Calendar.MARCH;
            }
        } else {
            // December of the previous year
            month = Calendar.DECEMBER;
            // Only this branch changes the year; January, February and March before the 20th all
            // land here.
            calendar.add(Calendar.YEAR, -1);
        }

        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, PAYMENT_DATE);

        expectedDate = calendar.getTime();
        return expectedDate;
    }

    public Date calculateFirstPeriodAccrualStartDate(Date tradeDate,
                                                     String ccy,
                                                     String transactionType) {

        Date expectedDate = calculateFirstPeriodAccrualStartDateUnadjusted(tradeDate,
                                                                           ccy,
                                                                           transactionType);
        // Rolls the quarterly 20th forward to a business day, so a 20 June that falls on a
        // Saturday becomes Monday 22 June unless that Monday is a holiday.
        expectedDate = getBusinessCalendarService().nextBusinessDate(expectedDate,
                                                                     ccy,
                                                                     transactionType);
        return expectedDate;
    }


    /**
     * Shifts the unadjusted accrual start by frequency in the Calendar.MONTH field through
     * DateUtils.add, with no business-day adjustment afterwards.
     */
    public Date getFirstPaymentDateforStandard(int frequency, Date tradeDate,
                                               String currency,
                                               String transactionType) {

        if (tradeDate == null) {
            return null;
        }

        Date firstPeriodAccrualStartDate =
            calculateFirstPeriodAccrualStartDateUnadjusted(tradeDate, currency,
                                                           transactionType);
        return DateUtils.add(firstPeriodAccrualStartDate,
                             Calendar.MONTH, frequency);
    }

    /**
     * Computes the same value as getFirstPaymentDateforStandard for the same arguments.
     */
    public Date getFirstPaymentDateforIndex(int frequency, Date tradeDate,
                                            String currency,
                                            String transactionType) {

        if (tradeDate == null) {
            return null;
        }

        Date firstPeriodAccrualStartDate =
            calculateFirstPeriodAccrualStartDateUnadjusted(tradeDate, currency,
                                                           transactionType);
        return DateUtils.add(firstPeriodAccrualStartDate,
                             Calendar.MONTH, frequency);
    }

}
