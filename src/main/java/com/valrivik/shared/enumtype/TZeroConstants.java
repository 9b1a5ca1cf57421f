/*
 * Shared compile-time settings: a termination switch, decimal scales for each kind of value,
 * message topic names, numeric limits and an ISIN format check. Java inlines the primitive and
 * String constants into the classes that use them, so changing one means recompiling every user.
 * The BigDecimal and Pattern constants are read at run time.
 */
package com.valrivik.shared.enumtype;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TZeroConstants {

	/**
	 * This is a compile-time false, so any branch guarded directly by it is never taken.
	 */
	public static final boolean USE_FULL_TERMINATION = false;
	
	/**
	 * Decimal places for each kind of value. One kind can carry different scales by context: a
	 * fixed rate takes 6 in general, 10 in FpML and 7 as a GTR bps traded rate.
	 */
	public static final int SCALE_PERCENTAGE             = 2;
	public static final int SCALE_FIXED_RATE             = 6;
	public static final int SCALE_FPML_FIXED_RATE        = 10; // number of decimal places for fixed rate in FpML message
	public static final int SCALE_FPML_INITAL_MARGIN     = 8;
	public static final int SCALE_AMOUNT                 = 8;
	public static final int SCALE_COUPON_RATE            = 4;
	public static final int SCALE_TRADED_FIXED_RATE      = 6;
	public static final int SCALE_ATTACHMENT_POINT       = 4;
	public static final int SCALE_DETACHMENT_POINT       = 4;
	public static final int SCALE_SPREAD                 = 6;
	public static final int SCALE_PRICE                  = 6;
	public static final int SCALE_INITAL_MARGIN          = 5;
	public static final int SCALE_UPFRONT_FEE            = 2;
	public static final int SCALE_CASH_PRICE             = 8;
	public static final int SCALE_REFERENCE_PRICE        = 5;
	public static final int SCALE_INITIAL_FACTOR         = 11;
	public static final int SCALE_NUMBER_OF_BOND	     = 0;
	public static final int SCALE_GTR_BPS_TRADED_FIXED_RATE = 7;
	public static final int SCALE_PREMIUM_AMOUNT = 2;
	


	/**
	 * Each topic constant's value equals its own name, so the text seen on a topic matches the
	 * identifier in code.
	 */
	public static final String TOPIC_DTCC_CONTROLLER = "TOPIC_DTCC_CONTROLLER";
	public static final String TOPIC_CONFIRMATION = "TOPIC_CONFIRMATION";
	public static final String TOPIC_CLEARING = "TOPIC_CLEARING";
	public static final String TOPIC_TRANSACTION_STATE = "TOPIC_TRANSACTION_STATE";
	public static final String TOPIC_ENRICH_EVENT =  "TOPIC_ENRICH_EVENT";
	public static final String TOPIC_ENRICH_TRANSACTION_EVENT = "TOPIC_ENRICH_TRANSACTION_EVENT";
	public static final String TOPIC_CDF_EVENT =  "TOPIC_CDF_EVENT";
	public static final String TOPIC_DTCC_EVENT =  "TOPIC_DTCC_EVENT";
	public static final String TOPIC_DEAL_POSITION_CHANGE =  "TOPIC_DEAL_POSITION_CHANGE";
	public static final String TOPIC_BROKERED_BLOCK_TERMINATION =  "TOPIC_BROKERED_BLOCK_TERMINATION";
	public static final String TOPIC_RESET_PASSWORD = "TOPIC_RESET_PASSWORD";

	public static final String BRAND = "LanteNix";
	/**
	 * The limits mix types: MAX_AMOUNT and MAX_PRICE are ints and the rest are BigDecimal. MAX_FEE
	 * allows eleven integer digits and two decimals.
	 */
	public static final int MAX_AMOUNT = 999999;
	public static final int MAX_PRICE = 999;
	public static final int MAX_COMMENT_LENGTH = 512;
	public static final BigDecimal MAX_INITIAL_MARGIN = new BigDecimal(100);
	public static final BigDecimal MAX_SPREAD = new BigDecimal("99999");
	public static final BigDecimal MAX_FEE = new BigDecimal("99999999999.99");

	/**
	 * Accepts 12 characters: two letters, then nine letters, digits or underscores, then a final
	 * digit, in the shape of an ISIN with its check digit last. Whether partial matches pass
	 * depends on whether callers use matches() or find().
	 */
	public static final Pattern ISIN_PATTERN = Pattern.compile("[a-zA-Z]{2}[a-zA-Z_0-9]{9}[0-9]");
}
