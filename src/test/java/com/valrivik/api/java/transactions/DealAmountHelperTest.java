/*
 * Checks the amount helpers that transactions build for a deal on the affirm and allege sides.
 * Each deal carries the same current, projected and available amounts of 100, 90 and 60, so only
 * the deal or transaction amount changes the result. New deal, amend, novation and termination
 * each measure a different amount against these figures. No helper is made when a deal has no
 * amounts or no current amount.
 */
package com.valrivik.api.java.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

import com.valrivik.api.java.APIDealImpl;
import com.valrivik.api.java.APIDealPackageImpl;
import com.valrivik.api.java.util.APIDealAmountsImpl;
import com.valrivik.api.java.util.AmountHelperImpl;
import com.valrivik.api.util.AmountHelper;

public class DealAmountHelperTest {

	private static BigDecimal bd(String s) {
		return new BigDecimal(s);
	}

	/**
	 * Uses compareTo, so "30" matches 30.00. The failure message shows both values.
	 */
	private static void assertAmount(String expected, BigDecimal actual) {
		assertEquals(expected + " <> " + actual, 0, bd(expected).compareTo(actual));
	}

	/**
	 * A null current amount is kept as null, which the last test needs. Projected and available
	 * must be given, because new BigDecimal(null) throws a NullPointerException.
	 */
	private static APIDealAmountsImpl amounts(String current, String projected, String available) {
		APIDealAmountsImpl a = new APIDealAmountsImpl();
		a.setCurrentAmount(current == null ? null : bd(current));
		a.setProjectedAmount(bd(projected));
		a.setAvailableAmount(bd(available));
		return a;
	}

	/** A deal of the given amount whose affirm and allege amounts are current 100, projected 90, available 60. */
	private static APIDealImpl deal(String id, String amount) {
		APIDealImpl deal = new APIDealImpl();
		deal.setId(id);
		deal.setAmount(bd(amount));
		deal.setAffirmDealAmounts(amounts("100", "90", "60"));
		deal.setAllegeDealAmounts(amounts("100", "90", "60"));
		return deal;
	}

	@Test
	public void plainHelperDerivesInFlightUnconfirmedAndOutstandingFromTheDealAmounts() {
		AmountHelperImpl helper = new AmountHelperImpl();
		helper.setAPIDealAmounts(amounts("100", "90", "60"));
		assertAmount("30", helper.getTZeroInFlightAmount());
		assertAmount("10", helper.getTZeroUnconfirmedAmount());
		assertAmount("60", helper.getEstimatedOutstandingAmount());
	}

	@Test
	public void newDealTakesItsAmountOutOfTheCurrentOnAffirmAndNegatesItOnAllege() {
		// The deal amount of 30 is the only input that differs from the fixed 100/90/60 amounts.
		APIDealImpl deal = deal("D1", "30");
		APINewDealArrangementImpl txn = new APINewDealArrangementImpl();

		// The affirm helper works from the deal's affirm amounts. Per the comment below, its
		// effect is current 100 minus the deal's 30.
		AmountHelper affirm = txn.getAmountHelperOnAffirm(deal);
		// effect = current 100 - deal 30 = 70
		assertAmount("20", affirm.getEstimatedOutstandingAmount());
		assertAmount("-40", affirm.getTZeroInFlightAmount());

		// effect = -30
		assertAmount("90", txn.getAmountHelperOnAllege(deal).getEstimatedOutstandingAmount());
	}

	@Test
	public void amendMeasuresTheDealAgainstProjectedOnAffirmAndAvailableOnAllege() {
		APIDealImpl deal = deal("D1", "30");
		APIAmendTransactionImpl txn = new APIAmendTransactionImpl();
		// effect = projected 90 - 30 = 60
		assertAmount("30", txn.getAmountHelperOnAffirm(deal).getEstimatedOutstandingAmount());
		// effect = available 60 - 30 = 30
		assertAmount("30", txn.getAmountHelperOnAllege(deal).getEstimatedOutstandingAmount());
	}

	@Test
	public void novationCountsTheNovatedAmountForTheBlockDealOnly() {
		// The block deal is 50 and the other deal 20, both against the same 100/90/60 amounts.
		APIDealImpl block = deal("B", "50");
		APIDealImpl other = deal("O", "20");
		APIDealPackageImpl pkg = new APIDealPackageImpl();
		pkg.setDeals(Arrays.asList(block, other));
		// Index 0 makes B the block deal, so the novation amount is counted for B only.
		pkg.setBlockDealIndex(0);
		APINovationImpl txn = new APINovationImpl();
		txn.setDealPackage(pkg);
		txn.setNovationAmount(bd("15"));

		// For the block deal, the novation amount of 15 is used rather than the deal's own 50.
		assertAmount("75", txn.getAmountHelperOnAffirm(block).getEstimatedOutstandingAmount());
		// other deal: effect = current 100 - 20 = 80
		assertAmount("10", txn.getAmountHelperOnAffirm(other).getEstimatedOutstandingAmount());
		assertAmount("45", txn.getAmountHelperOnAllege(block).getEstimatedOutstandingAmount());
		// The non-block deal gives 75 on allege, the same figure the block gives on affirm.
		assertAmount("75", txn.getAmountHelperOnAllege(other).getEstimatedOutstandingAmount());
	}

	@Test
	public void terminationTakesTheTerminatedAmount() {
		APIDealImpl deal = deal("D1", "30");
		APITerminationImpl txn = new APITerminationImpl();
		// The termination amount of 25 is set on the transaction, separate from the deal's own 30.
		txn.setTerminationAmount(bd("25"));
		assertAmount("65", txn.getAmountHelperOnAffirm(deal).getEstimatedOutstandingAmount());
		assertAmount("35", txn.getAmountHelperOnAllege(deal).getEstimatedOutstandingAmount());
	}

	@Test
	public void noHelperWithoutDealAmountsOrACurrentAmount() {
		// A deal with an amount but no affirm or allege amounts gets no helper on either side.
		APINewDealArrangementImpl txn = new APINewDealArrangementImpl();
		APIDealImpl deal = new APIDealImpl();
		deal.setAmount(bd("30"));
		assertNull(txn.getAmountHelperOnAffirm(deal));
		assertNull(txn.getAmountHelperOnAllege(deal));
		// Amounts are now present but the current amount is null, which still yields no helper.
		deal.setAffirmDealAmounts(amounts(null, "90", "60"));
		deal.setAllegeDealAmounts(amounts(null, "90", "60"));
		assertNull(txn.getAmountHelperOnAffirm(deal));
		assertNull(txn.getAmountHelperOnAllege(deal));
	}
}
