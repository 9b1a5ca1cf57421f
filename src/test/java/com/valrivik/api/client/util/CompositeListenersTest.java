/*
 * Tests that each composite listener passes one event on to every listener it holds, in list
 * order. Each test registers composites with the managers of the shared TZeroAPIFactory and pushes
 * a hand-built message through Messenger.getInstance().processMessage. It unregisters them in a
 * finally block. Recorder instances write tagged strings into one shared list, and each assertion
 * compares that whole list, so both which listeners were reached and their order are checked. The
 * assertions run straight after processMessage returns with no waiting, so they rely on delivery
 * finishing inside that call.
 */
package com.valrivik.api.client.util;

import static org.junit.Assert.assertEquals;

import com.velterio.realtime.connection.Messenger;
import com.valrivik.api.AutoAffirmListener;
import com.valrivik.api.DealListener;
import com.valrivik.api.ErrorListener;
import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.autoAffirm.AutoAffirm;
import com.valrivik.api.autoAffirm.CompareScoresEvent;
import com.valrivik.api.java.ApiErrorImpl;
import com.valrivik.api.java.autoAffirm.AutoAffirmImpl;
import com.valrivik.api.java.transactions.APINewDealArrangementImpl;
import com.valrivik.api.java.transactions.DealEventImpl;
import com.valrivik.api.java.transactions.TransactionEventImpl;
import com.valrivik.api.ApiErrorEnum;
import com.valrivik.api.TransactionListener;
import com.valrivik.api.transactions.DealEvent;
import com.valrivik.api.transactions.OptionExercise;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.transactions.TransactionEvent;
import com.valrivik.api.transactions.TransactionOperation;
import com.valrivik.shared.message.api.APIDealEventMessage;
import com.valrivik.shared.message.api.APIErrorMessage;
import com.valrivik.shared.message.api.APITransactionEventMessage;
import com.valrivik.shared.message.api.AutoAffirmEventMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The composites fan one manager listener slot out to several listeners, as the server's pushed
 * events reach them through the Spring-made managers.
 */
public class CompositeListenersTest {

	/**
	 * Set once for the class, so both tests register on the same managers; anything left
	 * registered would also receive the next test's messages.
	 */
	private static TZeroAPIFactory factory;

	@BeforeClass
	public static void start() {
		factory = TZeroAPIFactory.getInstance();
	}

	/** Records what reaches it, tagged with its name, in one shared log. */
	private static class Recorder extends TransactionListenerAdapter implements ErrorListener, DealListener, AutoAffirmListener {
		/**
		 * Prefixes every entry, so entries from several recorders sharing one log can be told
		 * apart.
		 */
		private final String name;
		/**
		 * Shared by all recorders in a test; the position of an entry shows which listener was
		 * called first.
		 */
		private final List<String> log;

		Recorder(String name, List<String> log) {
			this.name = name;
			this.log = log;
		}

		/**
		 * Entries read name:id:code:requestId, so the first recorder given transaction T1,
		 * operation ALLEGE and request 7 logs "first:T1:ALLEGE:7".
		 */
		protected void handleTransactionChange(Transaction txn, TransactionEvent evt, Integer requestId) {
			log.add(name + ":" + txn.getId() + ":" + evt.getOperation().getCode() + ":" + requestId);
		}

		public void optionExerciseChanged(OptionExercise txn, TransactionEvent evt, Integer requestId) {
			log.add(name + ":option");
		}

		/**
		 * Logs only the count of errors, so a single ApiErrorImpl gives "first:errors:3:1" for
		 * request 3.
		 */
		public void handleApiErrors(Integer requestId, Collection errors) {
			log.add(name + ":errors:" + requestId + ":" + errors.size());
		}

		public void dealChanged(DealEvent evt, Integer requestId) {
			log.add(name + ":deal:" + requestId);
		}

		public void autoAffirmChanged(AutoAffirm autoAffirm, Integer requestId) {
			log.add(name + ":autoAffirm:" + requestId);
		}

		public void autoAffirmAttachmentChanged(AutoAffirm autoAffirm, Integer requestId) {
			log.add(name + ":attachment:" + requestId);
		}

		public void compareScoresChanged(CompareScoresEvent evt, Integer requestId) {
			log.add(name + ":scores:" + requestId);
		}
	}

	@Test
	public void transactionEventsReachEveryListenerInOrder() {
		List<String> log = new ArrayList<String>();
		CompositeTransactionListener composite = new CompositeTransactionListener();
		// The list order is the delivery order the assertion expects: "first" before "second".
		composite.setListeners(Arrays.<TransactionListener>asList(new Recorder("first", log), new Recorder("second", log)));
		final List<String> bulkLog = new ArrayList<String>();
		// The bulk listener sees the same message along with its target username, which the plain
		// transaction listeners never get.
		BulkTransactionListenerAdapter bulk = new BulkTransactionListenerAdapter() {
			protected void handleTransactionChange(String username, Transaction txn, TransactionEvent evt, Integer requestId) {
				bulkLog.add(username + ":" + txn.getId() + ":" + requestId);
			}
		};
		factory.getTransactionManager().addTransactionListener(composite);
		factory.getBulkTransactionManager().addBulkTransactionListener(bulk);
		try {
			APINewDealArrangementImpl txn = new APINewDealArrangementImpl();
			txn.setId("T1");
			TransactionEventImpl event = new TransactionEventImpl();
			event.setOperation(TransactionOperation.ALLEGE);
			APITransactionEventMessage msg = new APITransactionEventMessage();
			msg.setTransaction(txn);
			msg.setEvent(event);
			msg.setRequestId(7);
			// Shows up only in the bulk log, as the "Fund/trader" prefix of its single entry.
			msg.setTargetUsername("Fund/trader");
			Messenger.getInstance().processMessage(msg);
		} finally {
			// Removed in finally so a failing dispatch doesn't leave these listeners on the shared
			// managers.
			factory.getTransactionManager().removeTransactionListener(composite);
			factory.getBulkTransactionManager().removeBulkTransactionListener(bulk);
		}
		assertEquals(Arrays.asList("first:T1:ALLEGE:7", "second:T1:ALLEGE:7"), log);
		assertEquals(Arrays.asList("Fund/trader:T1:7"), bulkLog);
	}

	@Test
	public void errorsDealsAndAutoAffirmsReachEveryListener() {
		List<String> log = new ArrayList<String>();
		// The same two recorders go into all three composites, so one log interleaves errors,
		// deals and auto-affirms.
		Recorder first = new Recorder("first", log);
		Recorder second = new Recorder("second", log);
		CompositeApiErrorListener errors = new CompositeApiErrorListener();
		errors.setListeners(Arrays.<ErrorListener>asList(first, second));
		CompositeDealListener deals = new CompositeDealListener();
		deals.setListeners(Arrays.<DealListener>asList(first, second));
		CompositeAutoAffrimListener autoAffirms = new CompositeAutoAffrimListener();
		autoAffirms.setListeners(Arrays.<AutoAffirmListener>asList(first, second));
		factory.getErrorManager().addErrorListener(errors);
		factory.getDealManager().addDealListener(deals);
		factory.getAutoAffirmManager().addAutoAffirmListener(autoAffirms);
		try {
			APIErrorMessage error = new APIErrorMessage();
			// One error in the list, so each recorder logs a size of 1.
			error.setErrors(Collections.singletonList(new ApiErrorImpl(ApiErrorEnum.ErrorProcessingRequest)));
			error.setRequestId(3);
			Messenger.getInstance().processMessage(error);

			APIDealEventMessage deal = new APIDealEventMessage();
			deal.setEvent(new DealEventImpl());
			deal.setRequestId(4);
			Messenger.getInstance().processMessage(deal);

			AutoAffirmEventMessage autoAffirm = new AutoAffirmEventMessage();
			autoAffirm.setAutoAffirm(new AutoAffirmImpl());
			autoAffirm.setRequestId(5);
			Messenger.getInstance().processMessage(autoAffirm);
		} finally {
			factory.getErrorManager().removeErrorListener(errors);
			factory.getDealManager().removeDealListener(deals);
			factory.getAutoAffirmManager().removeAutoAffirmListener(autoAffirms);
		}
		// Each message reaches both recorders before the next message is processed, so entries
		// come in pairs per request id 3, 4 and 5.
		assertEquals(Arrays.asList("first:errors:3:1", "second:errors:3:1", "first:deal:4", "second:deal:4",
				"first:autoAffirm:5", "second:autoAffirm:5"), log);
	}
}
