/*
 * Sends a new-deal-arrangement transaction through the CxText wire format and back, then checks
 * that every trader survives the trip. The transaction holds buyer, seller and initiator traders,
 * and its package holds one deal with a buyer, a seller and a buyer-facing FCM. Each of these is
 * compared field by field after unmarshalling. The deal's id and amount are checked too.
 */
package com.valrivik.api.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.java.transactions.APINewDealArrangementImpl;
import com.valrivik.api.java.transactions.TransactionImpl;
import com.valrivik.shared.message.api.APITransactionMessage;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.wireformat.CxTextWireFormat;

public class APITraderImplWireFormatTest {

	/**
	 * The constructor takes the entity first and the institution second, so the argument order
	 * here is swapped relative to the method's own parameters.
	 */
	private static APITraderImpl trader(String username, String first, String last, String inst, String entity) {
		APITraderImpl t = new APITraderImpl(entity, inst);
		t.setUsername(username);
		t.setFirstName(first);
		t.setLastName(last);
		return t;
	}

	/**
	 * Compares the five identifying fields rather than the objects. The unmarshalled traders are
	 * new instances, so an identity check could not pass.
	 */
	private static void assertTrader(Trader expected, Trader actual) {
		assertEquals(expected.getUsername(), actual.getUsername());
		assertEquals(expected.getFirstName(), actual.getFirstName());
		assertEquals(expected.getLastName(), actual.getLastName());
		assertEquals(expected.getInstitutionName(), actual.getInstitutionName());
		assertEquals(expected.getEntity(), actual.getEntity());
	}

	@Test
	public void aTransactionAndItsDealKeepTheirTradersThroughCxText() throws Exception {
		APITraderImpl buyer = trader("trader_a", "Ann", "Able", "Buyer Bank", "BUYER_LE");
		APITraderImpl seller = trader("trader_b", "Bob", "Baker", "Seller Bank", "SELLER_LE");
		APITraderImpl fcm = trader("fcm_a", "Fay", "Cole", "Fcm Bank", "FCM_LE");
		// Same values as the buyer but a separate object, so the initiator slot is checked on its
		// own and not through a shared reference.
		APITraderImpl initiator = trader("trader_a", "Ann", "Able", "Buyer Bank", "BUYER_LE");

		APIDealImpl deal = new APIDealImpl();
		deal.setId("D1");
		deal.setAmount(new BigDecimal("5000000"));
		deal.setBuyer(buyer);
		deal.setSeller(seller);
		deal.setFcmFacingBuyer(fcm);
		APIDealPackageImpl pkg = new APIDealPackageImpl();
		pkg.setId("P1");
		pkg.setDeals(Arrays.asList(deal));

		APINewDealArrangementImpl txn = new APINewDealArrangementImpl();
		txn.setId("T1");
		txn.setDealPackage(pkg);
		txn.setBuyerTrader(buyer);
		txn.setSellerTrader(seller);
		txn.setInitiatorTrader(initiator);

		APITransactionMessage msg = new APITransactionMessage();
		msg.setTransaction(txn);

		CxTextWireFormat wireFormat = new CxTextWireFormat();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Writes a one-element message array into the buffer. Unmarshal then reads the same bytes
		// back from a fresh stream.
		wireFormat.marshal(new AbstractMessage[] { msg }, out);
		AbstractMessage[] read = (AbstractMessage[]) wireFormat.unmarshal(new ByteArrayInputStream(out.toByteArray()));

		assertEquals(1, read.length);
		// The transaction was set with setTransaction and is read back with getTradeAttachment.
		TransactionImpl back = ((APITransactionMessage) read[0]).getTradeAttachment();
		assertEquals("T1", back.getId());
		assertTrader(buyer, back.getBuyerTrader());
		assertTrader(seller, back.getSellerTrader());
		assertTrader(initiator, back.getInitiatorTrader());

		Deal backDeal = back.getPackage().getDeals().iterator().next();
		assertEquals("D1", backDeal.getId());
		// compareTo ignores scale, so 5000000 still matches if it comes back as 5000000.00, while
		// equals would not.
		assertEquals(0, new BigDecimal("5000000").compareTo(backDeal.getAmount()));
		assertTrader(buyer, backDeal.getBuyer());
		assertTrader(seller, backDeal.getSeller());
		assertTrader(fcm, backDeal.getFcmFacingBuyer());
		// Only the buyer-facing FCM was set, so the seller-facing one must still be null after the
		// round trip.
		assertNull(backDeal.getFcmFacingSeller());
	}
}
