package com.valrivik.shared.util;

import com.valrivik.api.terms.SingleNameTerms;
import com.valrivik.shared.enumtype.ClearingHouseEnum;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.IsdaDefinition;
import com.valrivik.shared.enumtype.RestructuringTypeEnum;
import com.valrivik.shared.enumtype.SeniorityTypeEnum;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Helper methods for building and parsing ICE CDS codes.
 */
public class IceCdsCodeHelper {

	public static final int YEAR_PREFIX = 20;
	public static final int DEFAULT_DAY_OF_MONTH_FOR_SCHED_TERM_DATE = 20;
	public static final int SN_PRODUCTID_INDEX = 0, SN_ENTITY_START = 1, SN_ENTITY_END = 6,
			SN_SENIORITY_INDEX = 6, SN_RESTRUCTURING_INDEX = 7,
			SN_SCHED_TERM_MONTH_INDEX = 8, SN_SCHED_TERM_YEAR_START = 9, SN_SCHED_TERM_YEAR_END = 11,
			SN_CURRENCY_INDEX = 11,
			SN_FIXED_RATE_START_INDEX = 12, SN_FIXED_RATE_END_INDEX = 16;
	public static final int INDEX_FAMILY_INDEX = 0, INDEX_NAME_INDEX = 1, INDEX_SERIES_START = 2,
			INDEX_SERIES_END = 4, INDEX_VERSION_START = 4, INDEX_VERSION_END = 6,
			INDEX_SCHED_TERM_MONTH_INDEX = 6, INDEX_SCHED_TERM_YEAR_START_INDEX = 7,
			INDEX_SCHED_TERM_YEAR_END_INDEX = 9, INDEX_CURRENCY_INDEX = 9,
			INDEX_FIXED_RATE_START_INDEX = 10, INDEX_FIXED_RATE_END_INDEX = 14;
	public static final int CLEARING_HOUSE_INDEX = 16;

	public static final int ICE_CDSCODE_LEN = 17;

	/**
	 * Get ICE single name ticker
	 *
	 * @param terms          RFC trade terms
	 * @param iceEntityTicker    single name ticker name
	 * @return ICE single name ticker
	 */
	public static String getIceSingleNameTicker(SingleNameTerms terms, String iceEntityTicker) {
		// Null or empty means bilateral ('B'). Otherwise the string must be an exact
		// ClearingHouseEnum constant name, or valueOf throws IllegalArgumentException.
		String clearingHouse = terms.getClearingHouse();
		ClearingHouseEnum ch;
		if (clearingHouse == null || clearingHouse.isEmpty()) {
			ch = null;
		} else {
			ch = ClearingHouseEnum.valueOf(clearingHouse);
		}
		return getIceSingleNameTicker(iceEntityTicker, terms.getSeniority(), terms.getRestructuring(),
				terms.getScheduledTerminationDate(), terms.getCurrency(), terms.getFixedRate(), ch);
	}

    /**
     * Get ICE single name ticker
     *
     * @param terms RFC trade terms
     * @param iceEntityTicker single name ticker name
     * @param clearingHouse clearing house
     *
     * @return ICE single name ticker
     */
    public static String getIceSingleNameTicker(SingleNameTerms terms, String iceEntityTicker, String clearingHouse) {
        ClearingHouseEnum ch;

        // Same as the overload above, except the clearing house name comes from the argument
        // instead of the terms.
        if (clearingHouse == null || clearingHouse.isEmpty()) {
        	ch = null;
        } else {
        	ch = ClearingHouseEnum.valueOf(clearingHouse);
		}

        return getIceSingleNameTicker(iceEntityTicker, terms.getSeniority(), terms.getRestructuring(),
                                      terms.getScheduledTerminationDate(), terms.getCurrency(),
                                      terms.getFixedRate(), ch);
    }

    /**
	 * Get ICE single name ticker
	 *
	 * @param iceEntityTicker        ICE reference entity ticker
	 * @param seniority             seniority
	 * @param restructuring         restructuring
	 * @param scheduledTerminationDate     maturity date
	 * @param currency              currency
	 * @param fixedRate             fixed rate
	 * @param clearingHouse         clearing house
	 * @return ICE single name ticker
	 */
	public static String getIceSingleNameTicker(String iceEntityTicker,
				SeniorityTypeEnum seniority,
				RestructuringTypeEnum restructuring,
				Date scheduledTerminationDate,
				Currency currency,
				BigDecimal fixedRate,
				ClearingHouseEnum clearingHouse) {

		// A null date yields null before anything is built, so callers get no partial code.
		if (scheduledTerminationDate == null) {
			return null;
		}

		// The builder's initial capacity is the full 17-character code length: 'S', a 5-character
		// entity ticker (indices 1–5), then seniority, restructuring, month, two year digits,
		// currency, four rate digits and the clearing house letter.
		StringBuilder buf = new StringBuilder(ICE_CDSCODE_LEN);
		buf.append("S").append(iceEntityTicker)
			.append( SeniorityTypeEnum.SUB == seniority ? "U" : "S" );

		// Only the 2003-style letters O, M, R and N are written, so getIsdaDefinition on a built
		// code returns the 2003 definition. Any other restructuring, including null, writes N.
		if (RestructuringTypeEnum.MMR == restructuring)
			buf.append("O");
		else if (RestructuringTypeEnum.MR == restructuring)
			buf.append("M");
		else if (RestructuringTypeEnum.R == restructuring)
			buf.append("R");
        else
            buf.append("N");

		// Maturity
		Calendar c = new GregorianCalendar();
		c.setTime(scheduledTerminationDate);
		// Calendar.MONTH is zero-based, so 2, 5, 8 and 11 are March, June, September and December.
		// Only these four months append a letter.
		switch(c.get(Calendar.MONTH)) {
			case 2:
				buf.append("M");
				break;	// March maturity
			case 5:
				buf.append("J");
				break; // June maturity
			case 8:
				buf.append("S");
				break; // September maturity
			case 11:
				buf.append("D");
				break; // December maturity
		}

		int year = c.get(Calendar.YEAR);
		buf.append(String.format("%02d", year % 100));


		// Currency
		if (Currency.USD == currency)
			buf.append("U");	// USD
		else if (Currency.EUR == currency)
			buf.append("E");	// EUR

		// Fixed Rates
		if (fixedRate != null) {
			// Always 4 digit, including leading zeroes.
			// So, if the fixed rate is 1, then append to this CDSCode "0001".
			buf.append( THREAD_LOCAL_FOUR_DIGIT_FORMAT.get().format(fixedRate) );
		}

		// Clearing House code
		if (clearingHouse == null)
			buf.append("B"); // Bilateral
		else
			buf.append( clearingHouse.getShortCode() );
		return buf.toString();
	}

	/**
	 * Get ICE Index ticker
	 *
	 * @param indexCode the index code i.e. CDXEM20712V1
	 * @param clearingHouse clearing house
	 * @return ICE Index ticker
	 */
	public static String getIceCdsCodeIndex(String indexCode, ClearingHouseEnum clearingHouse) {
		if (indexCode == null) {
			return null;
		}

		// The index code is appended unchanged. getClearingHouse reads index 16, so the code is
		// expected to be 16 characters long.
		StringBuilder buf = new StringBuilder(ICE_CDSCODE_LEN);
		buf.append(indexCode);

		// Clearing House code
		if (clearingHouse == null)
			buf.append("B"); // Bilateral
		else
			buf.append( clearingHouse.getShortCode() );

		return buf.toString();
	}

    /**
     * If the first character of the iceCdsCode if 'S' then it's a SingleName product.
     *
     * @param iceCdsCode
     * @return True if the ice cds code is for a single name product
     */
    public static boolean isSingleName(String iceCdsCode) {
        if( iceCdsCode == null ) {
        	return false;
        }
        // Null gives false. An empty string throws StringIndexOutOfBoundsException, unlike
        // getProductType, which returns null for it.
        return iceCdsCode.charAt(0) == Type.SINGLE_NAME.code;
    }

    public static Type getProductType(String iceCdsCode) {
        if( iceCdsCode == null || iceCdsCode.length() < 1 ) {
            return null;
        }

        return Type.getByCode(iceCdsCode.charAt(0));
    }

    /**
     * Returns the common prefix for multiple RFC Terms that reference the same
     * reference, or for single name returns everything up to the scheduled term date.
     *
     * @param iceCdsCode
     * @return
     */
    public static String getRefPrefix(String iceCdsCode) {
        if( iceCdsCode == null ) {
        	return null;
        }
        if( isSingleName(iceCdsCode) ) {
            // For single names this is the product letter plus the five-character entity (indices
            // 0–5). Other codes keep the first 16 characters, dropping only the clearing house
            // letter.
            return iceCdsCode.substring(0, SN_ENTITY_END);
        }
        return iceCdsCode.substring(0, CLEARING_HOUSE_INDEX);
    }

    /**
     * Get the clearing house for an ice cds code.
     *
     * @param iceCdsCode
     * @return clearing house code
     * @throws RuntimeException if the clearing house character is invalid
     */
    public static ClearingHouseEnum getClearingHouse(String iceCdsCode) {
        // Codes too short to hold the clearing house letter give null. Any failure in getByCode is
        // rethrown as RuntimeException.
        if( iceCdsCode == null || iceCdsCode.length() <= CLEARING_HOUSE_INDEX ) {
        	return null;
        }
        try {
            char ch = iceCdsCode.charAt(CLEARING_HOUSE_INDEX);
            return ClearingHouseEnum.getByCode(ch);
        }
        catch(Throwable e) {
            throw new RuntimeException("Invlid clearing house in ICE CDS code: "+iceCdsCode);
        }
    }

    /**
     * Parse out the scheduled termination date of the ice cds code
     *
     * @param iceCdsCode
     * @return parsed scheduled termination date
     */
    public static Date getSchedTermDate(String iceCdsCode) {
        // A null code is treated as an index code and then throws at charAt.
        boolean singleName = isSingleName(iceCdsCode);
        int monthStartIndex = singleName ? SN_SCHED_TERM_MONTH_INDEX : INDEX_SCHED_TERM_MONTH_INDEX;
        int yearStartIndex = singleName ? SN_SCHED_TERM_YEAR_START : INDEX_SCHED_TERM_YEAR_START_INDEX;
        int yearEndIndex = singleName ? SN_SCHED_TERM_YEAR_END : INDEX_SCHED_TERM_YEAR_END_INDEX;

        char monthInitial = iceCdsCode.charAt(monthStartIndex);

        // The calendar starts from today with only the month replaced. Fields are recomputed only
        // at getTime, so setting year and day first means today's day (e.g. 31) cannot roll a
        // 30-day month forward.
        Calendar calendar = SchedTermDateMonthEnum.month(monthInitial).getDateWithMonth();

        String twoDigitYear = iceCdsCode.substring(yearStartIndex, yearEndIndex);
        // Using 20xx for year prefix.
        calendar.set(Calendar.YEAR, Integer.valueOf(YEAR_PREFIX+twoDigitYear));
        calendar.set(Calendar.DAY_OF_MONTH, DEFAULT_DAY_OF_MONTH_FOR_SCHED_TERM_DATE);

        return calendar.getTime();
    }

    public static Currency getCurrency(String iceCdsCode) {
        int idx = isSingleName(iceCdsCode) ? SN_CURRENCY_INDEX :  INDEX_CURRENCY_INDEX;

        char currency = iceCdsCode.charAt(idx);

        // Only 'U' and 'E' are accepted; any other letter throws RuntimeException.
        return Currency.valueOf(CurrencyEnum.getCurrencyCode(currency));
    }

	public static BigDecimal getFixedRate(String iceCdsCode) {
	    boolean singleName = isSingleName(iceCdsCode);
	    int startIndex = singleName ? SN_FIXED_RATE_START_INDEX : INDEX_FIXED_RATE_START_INDEX;
	    int endIndex = singleName ? SN_FIXED_RATE_END_INDEX : INDEX_FIXED_RATE_END_INDEX;

	    String coupon = iceCdsCode.substring(startIndex, endIndex);

	    // Remove leading zero.
	    int zeroPtr;
	    // Leading zeros are stripped: "0100" becomes 100. An all-zero field leaves an empty
	    // string, which BigDecimal rejects with NumberFormatException.
	    for( zeroPtr = 0; zeroPtr < coupon.length(); zeroPtr++ ) {
	        if( coupon.charAt(zeroPtr) != '0' )
	            break;
	    }

	    coupon = coupon.substring(zeroPtr, coupon.length());
	    return new BigDecimal(coupon);

	}

	/**
	 * Maps the restructuring character of a single name ICE CDS code to a restructuring type.
	 * Returns null for non single name codes.
	 */
	public static RestructuringTypeEnum getRestructuring(String iceCdsCode) {
		// Both the 2003 and 2014 letters map to the same type (O and E to MMR, for example). An
		// unlisted letter goes to valueOf, which throws IllegalArgumentException unless it is a
		// constant name.
		if( isSingleName(iceCdsCode) ) {
			char code = iceCdsCode.charAt(SN_RESTRUCTURING_INDEX);
			switch(code) {
			case 'X':
				return RestructuringTypeEnum.N;
			case 'M':
				return RestructuringTypeEnum.MR;
			case 'R':
				return RestructuringTypeEnum.R;
			case 'E':
				return RestructuringTypeEnum.MMR;
			case 'O':
				return RestructuringTypeEnum.MMR;
			case 'C':
				return RestructuringTypeEnum.R;
			case 'H':
				return RestructuringTypeEnum.MR;
			case 'N':
				return RestructuringTypeEnum.N;
			default:
				return RestructuringTypeEnum.valueOf(Character.toString(code));
			}
		}
		return null;
	}

    /**
     * Maps the restructuring character of a single name ICE CDS code to the ISDA definition:
     * X, C, E and H are 2014 definitions; N, M, R and O are 2003 definitions.
     * Returns null for non single name codes.
     */
    public static IsdaDefinition getIsdaDefinition(String iceCdsCode) {
        if( isSingleName(iceCdsCode) ) {
            char code = iceCdsCode.charAt(SN_RESTRUCTURING_INDEX);
            switch(code) {
            case 'X':
            case 'C':
            case 'E':
            case 'H':
                return IsdaDefinition.ISDA2014Credit_Enum;

            case 'N':
            case 'M':
            case 'R':
            case 'O':
                return IsdaDefinition.ISDA2003Credit_Enum;

            default:
                return IsdaDefinition.valueOf(Character.toString(code));
            }

        }
        return null;

    }

	/**
	 * DecimalFormat is not thread-safe, so each thread gets its own instance. With no fraction
	 * digits, fractional rates round half-even: 2.5 formats as "0002".
	 */
	private final static ThreadLocal<NumberFormat> THREAD_LOCAL_FOUR_DIGIT_FORMAT = new ThreadLocal<NumberFormat>() {
	    protected NumberFormat initialValue() {
	        NumberFormat n = new DecimalFormat("0000");
	        n.setMinimumIntegerDigits(4);
            n.setMaximumFractionDigits(0);
	        return n;
	    }
	};

	// Type enum with ice cds code initial letter to type code
	public enum Type {
	    CDX('X', "CDX"),
	    ITRAXX('T', "ITRAXX"),
	    SINGLE_NAME('S', "SingleName");

	    char code;
        String currencyCode;

        Type(char currencyInitial, String currencyCode) {
            code = currencyInitial;
            this.currencyCode = currencyCode;
        }

        /**
         * Get the product type based on the ice cds code initial.
         */
        public static Type getByCode(char initial) {
            // Any letter other than X, T or S throws RuntimeException rather than returning null.
            switch (initial) {
            case 'X':
                return CDX;
            case 'T':
                return ITRAXX;
            case 'S':
                return SINGLE_NAME;
            default:
                throw new RuntimeException("Invalid product type code: " + initial);
            }
        }
    }

    private enum CurrencyEnum {
        USD('U', "USD"),
        EUR('E', "EUR");

        char currencyInitial;
        String currencyCode;

        CurrencyEnum(char currencyInitial, String currencyCode) {
            this.currencyInitial = currencyInitial;
            this.currencyCode = currencyCode;
        }

        public static String getCurrencyCode(char initial) {
            switch (initial) {
            case 'U':
                return USD.currencyCode;
            case 'E':
                return EUR.currencyCode;
            default:
                throw new RuntimeException("Currency code not in (E, U): " + initial);
            }
        }
    }

    /**
     * Month enum with code indicating the month value in the ice cds code.
     */
    private enum SchedTermDateMonthEnum {
        MARCH(Calendar.MARCH),
        JUNE(Calendar.JUNE),
        SEPTEMBER(Calendar.SEPTEMBER),
        DECEMBER(Calendar.DECEMBER);

        int monthNum;

        SchedTermDateMonthEnum(int monthNum) {
            this.monthNum = monthNum;
        }

        /**
         * Get the month code based on the ice cds code initial.
         */
        public static SchedTermDateMonthEnum month(char initial) {
            switch (initial) {
            case 'M':
                return MARCH;
            case 'J':
                return JUNE;
            case 'S':
                return SEPTEMBER;
            case 'D':
                return DECEMBER;
            default:
                throw new RuntimeException("Month initial was not one of (M, J, S, D)");
            }
        }

        /**
         * Get date with this enum's month value.
         * @return Calendar with this enum's month value, and time set to 00:00:00
         */
        public Calendar getDateWithMonth() {
            // Milliseconds keep the current time's value; only hour, minute and second are
            // cleared.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, this.monthNum);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            return calendar;
        }
    }
}
