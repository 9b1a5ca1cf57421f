/*
 * Static BigDecimal helpers: comparisons by value through compareTo, null-tolerant min, max, add
 * and subtract, scale and unit conversions (basis points, percent, millions), and prorate, which
 * splits a total across weighted legs. prorate builds on sum, isNullOrZero, lessThan and
 * nullSafeAdd. Methods without a null check throw NullPointerException on null arguments. No state
 * is held beyond the constants.
 */
package com.valrivik.shared.util;

import java.math.BigDecimal;

public class BigDecimalHelper {
	public static final BigDecimal ZERO = new BigDecimal("0");
	public static final BigDecimal ONE = new BigDecimal("1");
	public static final BigDecimal ONE_HUNDRED = new BigDecimal("100");
	public static final BigDecimal TEN_THOUSAND = new BigDecimal("10000");
	public static final BigDecimal ONE_MM = new BigDecimal("1000000");
	public static final BigDecimal MINUS_ONE = new BigDecimal("-1");

	/**
	 * compareTo ignores scale, so 1.0 and 1.00 count as equal here, whereas BigDecimal.equals
	 * would say they differ.
	 */
	public static final boolean equals(final BigDecimal a, final BigDecimal b) {
		return a.compareTo(b) == 0;
	}

	public static final boolean isNullOrZero(final BigDecimal value) {
		return value == null || ZERO.compareTo(value) == 0;
	}

	public static final boolean isZero(final BigDecimal value) {
		// A null value throws NullPointerException; use isNullOrZero when null is possible.
		return ZERO.compareTo(value) == 0;
	}

	public static final boolean isPositive(final BigDecimal value) {
		return ZERO.compareTo(value) < 0;
	}

	public static final boolean isNegative(final BigDecimal value) {
		return ZERO.compareTo(value) > 0;
	}

	public static final boolean greaterThan(final BigDecimal a, final BigDecimal b) {
		return a.compareTo(b) > 0;
	}

	public static final boolean lessThan(final BigDecimal a, final BigDecimal b) {
		return a.compareTo(b) < 0;
	}

	public static boolean nullSafeEquals(BigDecimal num1, BigDecimal num2) {
		if (num1 == num2)
			return true;
		// Exactly one null means the two are unequal; the case where both are null was already
		// caught by the identity check above.
		if ((num1 == null) ^ (num2 == null)) {
			return false;
		}
		// both must be non-null
		return equals(num1, num2);
	}

	public static BigDecimal nullSafeMin(final BigDecimal num1, final BigDecimal num2) {
		if (num1 == null)
			return num2;
		if (num2 == null)
			return num1;
		return lessThan(num1, num2)? num1 : num2;
	}

	public static BigDecimal nullSafeMax(final BigDecimal num1, final BigDecimal num2) {
		if (num1 == null)
			return num2;
		if (num2 == null)
			return num1;
		return greaterThan(num1, num2)? num1 : num2;
	}

	/**
	 * Null elements are skipped, and an empty array yields ZERO.
	 */
	public final static BigDecimal sum(final BigDecimal[] elements) {
		BigDecimal sum = ZERO;
		for (int i = 0; i < elements.length; i++) {
			if (elements[i] != null) {
				sum = sum.add(elements[i]);
			}
		}
		return sum;
	}
	
	public static final BigDecimal toScaledValue( BigDecimal value, int scale )
	{
		// ROUND_UNNECESSARY throws ArithmeticException when digits would be lost, for example 1.25
		// to scale 1; padding, as in 1.2 to 1.20, works.
		if ( value != null && value.scale() != scale )
			value = value.setScale( scale, BigDecimal.ROUND_UNNECESSARY );
		
		return value;
	}
	
	public static final BigDecimal round( BigDecimal value, int scale )
	{
		// HALF_UP rounds 1.25 to 1.3 at scale 1; a null value is returned unchanged.
		if ( value != null && value.scale() != scale )
			value = value.setScale( scale, BigDecimal.ROUND_HALF_UP );
		
		return value;
	}
	
	public static final BigDecimal decimalToBps( BigDecimal value )
	{
		if ( value == null ) return null;
		
		// A zero input returns scale-0 ZERO instead of a shifted zero that keeps its original
		// scale.
		if ( isZero( value ) ) { return BigDecimal.ZERO; }
		
		// 0.0125 becomes 125, since the decimal point moves four places right.
		return value.movePointRight( 4 );
	}
	
	public static final BigDecimal bpsToDecimal( BigDecimal value )
	{
		if ( value == null ) return null;
		
		if ( isZero( value ) ) { return BigDecimal.ZERO; }
		
		// Truncates to 10 places: 125 becomes 0.0125000000.
		return value.divide( BigDecimalHelper.TEN_THOUSAND, 10, BigDecimal.ROUND_DOWN );
	}
	public static BigDecimal percentToDecimal( BigDecimal percentage )
	{
		if ( percentage == null ) return null;
		
		if ( isZero( percentage ) ) { return BigDecimal.ZERO; }
		
		// Truncates to 8 places: 12.5 becomes 0.12500000.
		return percentage.divide( BigDecimalHelper.ONE_HUNDRED, 8, BigDecimal.ROUND_DOWN );
	}
	public static BigDecimal nullSafeAdd(BigDecimal num1, BigDecimal num2) {
		if (num1 == null)
			return num2;
		if (num2 == null)
			return num1;
		return num1.add(num2);
	}

	public static BigDecimal nullSafeSubtract(BigDecimal num1, BigDecimal num2) {
		if (num1 == null) {
			if (num2 == null)
				return null;
			// With a null first operand the result is -num2; when both are null the result is
			// null.
			return num2.negate();
		}
		if (num2 == null)
			return num1;
		return num1.subtract(num2);
	}

	/**
	 * Convert a Decimal Value in Millions to an absolute value.
	 * 
	 * @param value
	 * @return value in absolute terms.
	 */
	public static final BigDecimal mmToAmount(final BigDecimal value) {
		if (value == null) {
			return null;
		}
		// 1.5 becomes 1500000.
		return value.movePointRight(6);
	}

	/**
	 * Convert a Decimal Value in Millions to an absolute value.
	 * 
	 * @param value
	 * @return value in absolute terms.
	 */
	public static final BigDecimal mmToAmount(final BigDecimal value, int scale) {
		if (value == null) {
			return null;
		}
		BigDecimal val = value.movePointRight(6);
		// A scale of zero or below keeps whatever scale movePointRight produced.
		if (scale > 0) {
			val = val.setScale(scale, BigDecimal.ROUND_HALF_UP);
		}
		return val;
	}

	/**
	 * Convert a Decimal Value to a Decimal Value in Millions.
	 * 
	 * @param value
	 * @return value in millions.
	 */
	public static final BigDecimal amountToMm(final BigDecimal value) {
		if (value == null) {
			return null;
		}
		// 2500000 becomes 2.500000, because the scale rises by six.
		return value.movePointLeft(6);
	}
	
	
	/**
	 * Splits totalValue across the legs in proportion to splits, rounded to multiples of minUnit;
	 * the rounding remainder goes to the last (or first) non-zero leg.
	 */
	public static final BigDecimal[] prorate(BigDecimal totalValue, BigDecimal[] splits, BigDecimal minUnit, 
			boolean remainderOnLastLeg) {
		// A total below minUnit goes whole to the last leg, whatever remainderOnLastLeg says, and
		// the weights are ignored.
		if (lessThan(totalValue, minUnit)) {
			BigDecimal[] val = new BigDecimal[splits.length];
			for ( int i = 0; i < val.length - 1; i++)
				val[i] = BigDecimal.ZERO;
			val[val.length -1] = totalValue;
			return val;
		}
		BigDecimal total = sum(splits);
		BigDecimal[] val = new BigDecimal[splits.length];
		for (int i = 0, c = splits.length; i < c; i++) {
			BigDecimal dealNotional = splits[i];
			if (isNullOrZero(dealNotional)) {
				val[i] = BigDecimal.ZERO;
			}
			else {
				// Each leg's weight is its share of the split total to 10 places; ONE is used only
				// when non-zero splits add up to zero.
				BigDecimal legScale = isNullOrZero(total)? ONE : dealNotional.divide(total, 10, BigDecimal.ROUND_HALF_UP);
				BigDecimal legVal = legScale.multiply(totalValue);
				// The value is rounded to a whole count of minUnit. For total 10.00, splits 1,1,1
				// and minUnit 0.01: 3.3333333330/0.01 rounds to 333, giving 3.33 per leg.
				legVal = legVal.divide(minUnit, 0, BigDecimal.ROUND_HALF_UP);
				legVal = legVal.multiply(minUnit);
				// Every non-zero leg gets at least minUnit, so the remainder below can be
				// negative.
				if (lessThan(legVal, minUnit))
					legVal = minUnit;
				val[i] = legVal;
			}
		}
		
		// In the example, 10.00 - 9.99 leaves 0.01, so the chosen leg becomes 3.34.
		BigDecimal remainder = totalValue.subtract(sum(val));
		
		int index;
		// The scan finds the last (or first) leg with a non-zero value, so that zero-weight legs
		// stay zero.
		if (remainderOnLastLeg) {
			// If every leg is zero, the remainder goes to the last (or first) leg.
			for ( index = val.length -1; index >= 0 && isNullOrZero(val[index]); index--);
		}
		else {
			for ( index = 0; index < val.length && isNullOrZero(val[index]); index++);			
		}
		// The scan runs past the array end only when every leg is zero; the fallback leg is then
		// used.
		if (index < 0 || index >= val.length)
			index = remainderOnLastLeg ? val.length - 1 : 0;
		val[index] = nullSafeAdd(val[index], remainder);
		
		return val;
	}
	
	
	/**
	 * A zero total is below the 0.01 unit, so this prints 0, 0 and 0.00.
	 */
	public static void main(String[] args) {
		BigDecimal[] splits = new BigDecimal[3];
		splits[0] = new BigDecimal("0.27");
		splits[1] = new BigDecimal("0.078"); 
		splits[2] = new BigDecimal("2.652"); 
		
		BigDecimal[] legFees = prorate(new BigDecimal("0.00"), splits, ONE.movePointLeft(2), true);
		
		System.out.println(legFees[0]);
		System.out.println(legFees[1]);
		System.out.println(legFees[2]);
	}
	
}
