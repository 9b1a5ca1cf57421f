package com.valrivik.api.cdsmodel;

/**
 * A user adjustable, self defining curve for interest rate curve definitions.
 * 
 */
public class DepositCurve extends Curve {
   // Adds nothing to the superclass; a distinct type that pairs with
   // the {@link SwapCurve} class
}
