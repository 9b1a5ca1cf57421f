/*
 * Runs a fixed set of brokered-deal scenarios against the API as a broker client and prints each
 * outcome. main builds the client from 3 or 7 arguments and calls scenarios, which invokes every
 * public runScenario method by reflection. Each scenario builds terms through
 * TzeroMockObjectHelper, sends requests through the transaction manager, records each returned
 * request id in requestIdList and blocks in waitForResponse. The listener callbacks, registered in
 * initialize, remove answered ids, set isInError on error batches and wake the waiter through
 * receivedResponse on the shared lock. A request still unanswered after 30 seconds counts as an
 * error.
 */
package samples.tzero.api.client.idb;

import com.valrivik.api.Acknowledgement;
import com.valrivik.api.AcknowledgementListener;
import com.valrivik.api.AcknowledgementManager;
import com.valrivik.api.ApiError;
import com.valrivik.api.BrokeredDealAcknowledgement;
import com.valrivik.api.ErrorListener;
import com.valrivik.api.ErrorManager;
import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.TransactionListener;
import com.valrivik.api.TransactionManager;
import com.valrivik.api.TzeroAPIClient;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.confirmation.ConfirmationEvent;
import com.valrivik.api.terms.BrokeredDealTerms;
import com.valrivik.api.terms.CDSTerms;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.transactions.Amend;
import com.valrivik.api.transactions.BrokeredDealArrangement;
import com.valrivik.api.transactions.NewDealArrangement;
import com.valrivik.api.transactions.Novation;
import com.valrivik.api.transactions.OptionExercise;
import com.valrivik.api.transactions.Reallocation;
import com.valrivik.api.transactions.Termination;
import com.valrivik.api.transactions.TransactionEvent;
import com.valrivik.api.transactions.UpdateReasonEnum;
import com.valrivik.api.transactions.Upload;
import com.valrivik.shared.enumtype.Currency;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Acts as its own transaction, error and acknowledgement listener, so the callbacks and the
 * scenario methods share requestIdList, lock and isInError between the scenario thread and the
 * threads that deliver callbacks.
 */
public class TzeroBrokerClient extends TzeroAPIClient implements TransactionListener, ErrorListener, AcknowledgementListener {
  public static final String MOCK_BUYER           = "int1_dl2_le1";
  public static final String MOCK_BUYER_TRADER    = "buyerTrader";
  public static final String MOCK_SELLER          = "int1_dl1_le1";
  public static final String MOCK_SELLER_TRADER   = "sellerTrader";
  public static final String MOCK_BROKER          = "int1_idb_le1";
  private static final String SINGLE_NAME         = "SingleName";
  private static final String INDEX               = "Index";
  // Set to SingleName or Index
  private String PRODUCT                      = INDEX;

  /**
   * Ids of requests still waiting for a response; waitForResponse returns once this is empty. The
   * synchronized wrapper lets callbacks remove ids while the scenario thread adds and checks them,
   * and the TreeSet works because the ids are comparable Integers.
   */
  private Set requestIdList    = Collections.synchronizedSet(new TreeSet()); // wait for api ack
  /**
   * Monitor used only by waitForResponse and receivedResponse; the set does its own locking.
   */
  private Object lock      = new Object();
  /**
   * Outcome of the latest step. Error callbacks and timeouts set it; reset and each brokered deal
   * arrival clear it. It is volatile so the scenario thread sees writes made on callback threads.
   */
  private volatile boolean isInError       = false;
  /**
   * Shared sequence for generateUniqueTradeId, so ids made in the same millisecond still differ.
   */
  private static int count = 0;

  private TzeroMockObjectHelper helper = new TzeroMockObjectHelper();

  /**
   * Acts only on BrokeredDealArrangement instances and ignores other arrangements. Clearing
   * isInError here lets a later brokered deal notice override an earlier error flag. The waiter is
   * woken only when the id was still pending, so notices with a null, untracked or already
   * answered id do not wake it.
   */
  @Override
  public void newDealArrangementChanged(NewDealArrangement newDealArrangement, TransactionEvent transactionEvent, Integer requestId) {
    if (newDealArrangement instanceof BrokeredDealArrangement) {
      isInError = false;
      // Callback for broker
      System.out.println(" --> Received Brokered Deal [" + newDealArrangement.getId() + "] state [" + newDealArrangement.getState() + "] for requestId "
        + requestId);
      // Each deal in the package is printed with its buyer and seller entities and its state.
      Collection dealPackage = newDealArrangement.getPackage().getDeals();
      Iterator iterator = dealPackage.iterator();
      while (iterator.hasNext()) {
        Deal deal = (Deal) iterator.next();
        System.out.println("      --> Buyer [" + deal.getBuyer().getEntity() + "] Seller [" + deal.getSeller().getEntity() + "] id [" + deal.getId() + "] state ["
          + deal.getState() + "]");
      }
      if (requestId != null) {
        if (requestIdList.contains(requestId)) {
          requestIdList.remove(requestId);
          receivedResponse();
        }
      }
    }
  }

  /**
   * TransactionListener requires these callbacks, but they take no action, so they neither remove
   * pending ids nor wake the waiter.
   */
  @Override
  public void amendChanged(Amend amend, TransactionEvent transactionEvent, Integer requestId) {
  }

  @Override
  public void novationChanged(Novation novation, TransactionEvent transactionEvent, Integer requestId) {
  }

  @Override
  public void reallocationChanged(Reallocation txn, TransactionEvent evt, Integer requestId) {
  }

  @Override
  public void terminationChanged(Termination termination, TransactionEvent transactionEvent, Integer requestId) {
  }

  @Override
  public void uploadChanged(Upload upload, TransactionEvent transactionEvent, Integer requestId) {
  }

  @Override
  public void confirmationChanged(ConfirmationEvent evt, Integer requestId) {
  }

  @Override
  public void optionExerciseChanged(OptionExercise txn, TransactionEvent event, Integer requestId) {
  }

  /**
   * Prints each ApiError in the batch to standard error. A tracked id is removed and marks the
   * step as failed; a null or untracked id leaves isInError unchanged.
   */
  @Override
  public void handleApiErrors(Integer requestId, Collection errors) {
    System.err.println("ERRORS --> BEGIN Received for requestId " + requestId);
    for (Iterator iter = errors.iterator(); iter.hasNext();) {
      ApiError error = (ApiError) iter.next();

      System.err.println("Text: " + error.getErrorText());
      System.err.println("ErrorCode:" + error.getErrorCode());
      System.err.println("MethodCalled:" + error.getMethodCalled());
      System.err.println("MethodArgs:" + error.getMethodArgs());

    }
    System.err.println("ERRORS --> END");
    if (requestId != null) {
      if (requestIdList.contains(requestId)) {
        isInError = true;
        requestIdList.remove(requestId);
      }
    }
    // This runs for every error batch, whether or not the id was tracked, so any error wakes the
    // current waiter, which waits on while a tracked id is still unanswered.
    receivedResponse();
  }

  /**
   * Only logs broker acknowledgements and never touches requestIdList, so an acknowledgement alone
   * never ends a wait.
   */
  @Override
  public void acknowledgementReceived(Acknowledgement acknowledgement, Integer requestId) {
    if (acknowledgement instanceof BrokeredDealAcknowledgement) {
      BrokeredDealAcknowledgement dealAcknowledgement = (BrokeredDealAcknowledgement) acknowledgement;
      System.out.println(" --> Acknowledgement Received for trade " + dealAcknowledgement.getBrokerRefId() + " for party "
        + dealAcknowledgement.getAcknowledgingParty() + " Acknowledgement type [" + dealAcknowledgement.getType() + "] transaction id ["
        + dealAcknowledgement.getTransactionId() + "]");
    }
  }

  @Override
  public void close() {
    System.out.println("Exiting from t-zero");
  }

  /**
   * Registers this object with each of the three managers taken from the factory singleton.
   * Without this no callback reaches the class, and every wait would end by timeout.
   */
  @Override
  public void initialize() {
    getTransactionManager().addTransactionListener(this);
    System.out.println("Added transaction listener");
    getAckManager().addAcknowledgementListener(this);
    System.out.println("Added Acknowledgment Listener");
    getErrorManager().addErrorListener(this);
    System.out.println("Added error listener");
  }

  /**
   * After the base handling, usage prints the command lines and exits the JVM with status -1.
   */
  @Override
  public void authenticationFailed() {
    super.authenticationFailed();
    System.err.println("Fatal ERROR: Authentication Failed");
    usage();
  }

  @Override
  public void connected() {
    System.out.println("Connected to t-zero!");
  }

  @Override
  public void notConnected() {
    super.notConnected();
    System.err.println("Not Connected");
  }

  public TzeroBrokerClient(String host, String username, String password) {
    super(host, username, password);
  }

  /**
   * Proxy form; main passes its seven arguments to it in order.
   */
  public TzeroBrokerClient(String host, String username, String password, String proxyHost, String proxyPort, String proxyUsername, String proxyPassword) {
    super(host, username, password, proxyHost, proxyPort, proxyUsername, proxyPassword);
  }

  /**
   * This getter and the two below fetch the manager from the factory singleton on every call. They
   * are protected so a subclass can supply other managers.
   */
  protected TransactionManager getTransactionManager() {
    return TZeroAPIFactory.getInstance().getTransactionManager();
  }

  protected ErrorManager getErrorManager() {
    return TZeroAPIFactory.getInstance().getErrorManager();
  }

  protected AcknowledgementManager getAckManager() {
    return TZeroAPIFactory.getInstance().getAcknowledgementManager();
  }

  /**
   * Each scenario follows the same steps: reset, build terms, send, record the id, wait, then
   * check isInError.
   */
  public void runScenario1()
  {
    // CASE 1 - Alleging a new brokered firm deal.
    reset();
    String tradeId = generateUniqueTradeId();
    BrokeredDealTerms brokeredTerms = helper.createBrokeredDealTerms(tradeId);
    DealTerms terms = getDealTerms();
    System.out.println("Sending trade id [" + tradeId + "]");
    Integer requestId = getTransactionManager().allegeNewBrokeredDeal(brokeredTerms, terms);
    // The id must be added before waitForResponse, which returns at once when the set is empty.
    requestIdList.add(requestId);
    waitForResponse();
    if (!isInError) {
      System.out.println("Scenario 1 completed ok");
    } else {
      System.err.println("Scenario 1 did NOT complete ok");
    }
  }

  public void runScenario2() {
    // CASE 2 - Alleging a new brokered voice deal.
    reset();
    String tradeId = generateUniqueTradeId();
    BrokeredDealTerms brokeredTerms = helper.createBrokeredDealTerms(tradeId);
    // Marks the deal as a voice trade; otherwise this is the same as scenario 1.
    brokeredTerms.setIsVoiceTrade(true);
    DealTerms terms = getDealTerms();
    System.out.println("Sending trade id [" + tradeId + "]");
    Integer requestId = getTransactionManager().allegeNewBrokeredDeal(brokeredTerms, terms);
    requestIdList.add(requestId);
    waitForResponse();
    if (!isInError) {
      System.out.println("Scenario 2 completed ok");
    } else {
      System.err.println("Scenario 2 did NOT complete ok");
    }
  }

  public void runScenario3() {
    // Case 3 - Alleging a brokered deal without the buyer side details
    reset();
    String tradeId = generateUniqueTradeId();
    BrokeredDealTerms brokerTerms = helper.createBrokeredDealTerms(tradeId);
    // Clearing the buyer fee, currency, confirmation and location, and setting sendBuyer false,
    // alleges the deal with the buyer side withheld.
    brokerTerms.setBuyerFee(null);
    brokerTerms.setBuyerFeeCurrency(null);
    brokerTerms.setBuyerConfirmation(null);
    brokerTerms.setBuyerTradeLocation(null);
    brokerTerms.setSendBuyer(Boolean.FALSE);
    DealTerms dealTerms = getDealTerms();
    System.out.println("Sending trade id [" + tradeId + "]");
    Integer requestId = getTransactionManager().allegeNewBrokeredDeal(brokerTerms, dealTerms);
    requestIdList.add(requestId);
    waitForResponse();
    if (!isInError) {
      System.out.println("Scenario 3 completed ok");
    } else {
      System.err.println("Scenario 3 did NOT complete ok");
    }
  }

  public void runScenario4() {
    // Case 4 - Alleging a brokered deal without the seller side details
    reset();
    String tradeId = generateUniqueTradeId();
    BrokeredDealTerms brokerTerms = helper.createBrokeredDealTerms(tradeId);
    // Mirror of scenario 3: the seller fields are cleared and sendSeller is false.
    brokerTerms.setSellerFee(null);
    brokerTerms.setSellerFeeCurrency(null);
    brokerTerms.setSellerConfirmation(null);
    brokerTerms.setSellerTradeLocation(null);
    brokerTerms.setSendSeller(Boolean.FALSE);
    DealTerms dealTerms = getDealTerms();
    System.out.println("Sending trade id [" + tradeId + "]");
    Integer requestId = getTransactionManager().allegeNewBrokeredDeal(brokerTerms, dealTerms);
    requestIdList.add(requestId);
    waitForResponse();
    if (!isInError) {
      System.out.println("Scenario 4 completed ok");
    } else {
      System.err.println("Scenario 4 did NOT complete ok");
    }
  }

  public void runScenario5() {
    // CASE 5 - Alleging a new brokered firm deal and then cancelling it
    reset();
    String tradeId = generateUniqueTradeId();
    BrokeredDealTerms brokerTerms = helper.createBrokeredDealTerms(tradeId);
    DealTerms dealTerms = getDealTerms();
    System.out.println("Sending trade id [" + tradeId + "]");
    Integer requestId = getTransactionManager().allegeNewBrokeredDeal(brokerTerms, dealTerms);
    requestIdList.add(requestId);
    waitForResponse();
    if (!isInError) {
      // Cancels by trade id with reason Error. Unlike the other steps, a failed or unanswered
      // cancel here prints completion, and a clean response prints the failure message.
      Integer requestId2 = getTransactionManager().cancelBrokeredDeal(tradeId, UpdateReasonEnum.Error);
      requestIdList.add(requestId2);
      waitForResponse();
      if (!isInError) {
        // something wrong ?
        System.err.println("Scenario 5 failed to cancel deal [" + tradeId + "]");
      } else {
        System.out.println("Scenario 5 completed ok");
      }
    } else {
      System.err.println("Scenario 5 did NOT complete ok");
    }
  }

  public void runScenario6()
  {
    // CASE 6 - Alleging a brokered deal without the buyer side details and sending
    // the brokered deal buyer update later
    reset();
    String tradeId = generateUniqueTradeId();
    BrokeredDealTerms brokerTerms = helper.createBrokeredDealTerms(tradeId);
    DealTerms dealTerms = getDealTerms();
    brokerTerms.setBuyerFee(null);
    brokerTerms.setBuyerFeeCurrency(null);
    brokerTerms.setBuyerConfirmation(null);
    brokerTerms.setBuyerTradeLocation(null);
    brokerTerms.setSendBuyer(Boolean.FALSE);
    System.out.println("Sending trade id [" + tradeId + "]");
    Integer requestId = getTransactionManager().allegeNewBrokeredDeal(brokerTerms, dealTerms);
    requestIdList.add(requestId);
    waitForResponse();
    if (!isInError) {
      try {
        System.out.println(" --> Sleeping for 15 seconds before sending buyer side");
        // Pauses for 15 seconds before the buyer update. An interrupt only ends the pause early,
        // and the update is still sent.
        Thread.sleep(15000);
      } catch (InterruptedException e) {
      }
      // The same terms object is filled with buyer details and sendBuyer true, then resent as an
      // update with null deal terms.
      brokerTerms.setBuyerFee(new BigDecimal(123456));
      brokerTerms.setBuyerFeeCurrency(Currency.EUR);
      brokerTerms.setBuyerConfirmation("EUR");
      brokerTerms.setBuyerTradeLocation("LDN");
      brokerTerms.setSendBuyer(Boolean.TRUE);
      System.out.println("Sending trade to buyer");
      // Now send an update
      Integer requestId2 = getTransactionManager().allegeBrokeredDealUpdate(brokerTerms, null);
      requestIdList.add(requestId2);
      waitForResponse();
      if (!isInError) {
        System.out.println("Successfully sent trade to Buyer");
      } else {
        System.out.println("Scenario 6 did NOT complete ok : Error sending trade to buyer");
      }
    } else {
      // Something wrong ????
      System.out.println("Scenario 6 did NOT complete OK: Error alleging trade");
    }
  }

  public void runScenario7() {
    // Case 7 - Alleging two brokered deals, cancelling the second one, then updating
    // the first one with the sum of both
    reset();
    DealTerms dealTerms1 = null;
    String tradeId1 = generateUniqueTradeId();
    BrokeredDealTerms bdTerms1 = helper.createBrokeredDealTerms(tradeId1);
    dealTerms1 = getDealTerms();
    System.out.println("Sending trade id [" + tradeId1 + "]");
    Integer requestId = getTransactionManager().allegeNewBrokeredDeal(bdTerms1, dealTerms1);
    requestIdList.add(requestId);
    waitForResponse();
    if (!isInError) {
      DealTerms dealTerms2 = null;
      String tradeId2 = generateUniqueTradeId();
      BrokeredDealTerms bdTerms2 = helper.createBrokeredDealTerms(tradeId2);
      dealTerms2 = getDealTerms();
      System.out.println("Sending trade id [" + tradeId2 + "]");
      Integer requestId1 = getTransactionManager().allegeNewBrokeredDeal(bdTerms2, dealTerms2);
      requestIdList.add(requestId1);
      waitForResponse();
      if (!isInError) {
         // The second trade is cancelled with reason Upsize before the first is enlarged.
         Integer requestId2 = getTransactionManager().cancelBrokeredDeal(tradeId2, UpdateReasonEnum.Upsize);
         requestIdList.add(requestId2);
         waitForResponse();
        if (!isInError) {
          // The new amount is the sum of both deals, for example 10,000,000 plus 5,000,000 gives
          // 15,000,000 on the first trade. For CDS terms the upfront fees are summed as well, but
          // if either fee is null the first deal's fee is set to null.
          BigDecimal amount = dealTerms1.getAmount().add(dealTerms2.getAmount());
          if (dealTerms1 instanceof CDSTerms && dealTerms2 instanceof CDSTerms) {
            BigDecimal upfrontFee = null;
            CDSTerms cdsTerms1 = (CDSTerms) dealTerms1;
            CDSTerms cdsTerms2 = (CDSTerms) dealTerms2;
            if (cdsTerms1.getUpfrontFee() != null && cdsTerms2.getUpfrontFee() != null) {
              upfrontFee = cdsTerms1.getUpfrontFee().add(cdsTerms2.getUpfrontFee());
            }
            cdsTerms1.setUpfrontFee(upfrontFee);
          }
          dealTerms1.setAmount(amount);
          // The update reuses bdTerms1, so it refers to the first trade id.
          Integer requestId3 = getTransactionManager().allegeBrokeredDealUpdate(bdTerms1, dealTerms1);
          requestIdList.add(requestId3);
          waitForResponse();
          if (!isInError) {
            System.out.println("Scenario7 completed OK");
          } else {
            System.err.println("Scenario7 Did NOT complete OK: failed doing brokered deal update");
          }
        } else {
          System.err.println("Scenario7 Did NOT complete OK: failed doing cancel of trade [" + tradeId2 + "]");
        }
      } else {
        System.err.println("Scenario7 Did NOT complete OK: failed alleging second deal [" + tradeId2 + "]");
      }
    } else {
      System.err.println("Scenario7 Did NOT complete OK: failed to allege first trade [" + tradeId1 + "]");
    }
  }

  /**
   * Clears only isInError. requestIdList needs no reset because every waitForResponse call leaves
   * it empty.
   */
  private void reset() {
    isInError = false;
  }

  /**
   * Chooses mock terms according to PRODUCT. Any other PRODUCT value throws
   * IllegalArgumentException, which scenarios receives wrapped in InvocationTargetException and
   * prints.
   */
  private DealTerms getDealTerms() {
    DealTerms dealTerms = null;
    if (SINGLE_NAME.equals(PRODUCT)) {
      dealTerms = helper.createMockSingleNameTerms();
    } else if (INDEX.equals(PRODUCT)) {
      dealTerms = helper.createMockIndexTerms();
    } else {
      throw new IllegalArgumentException("VARIABLE PRODUCT must be one of [SingleName,Index]");
    }
    return dealTerms;
  }

  /**
   * Blocks until requestIdList is empty or the deadline passes. Leftover ids then set isInError
   * and are cleared, so the next step starts with an empty set.
   */
  private void waitForResponse() {
    try {
      synchronized (lock) {
        // wait up to 30 seconds for a response
        long deadline = System.currentTimeMillis() + 30000;
        long remaining = 30000;
        while (!requestIdList.isEmpty() && remaining > 0) {
          lock.wait(remaining);
          // The deadline is fixed before the loop, so an early wakeup from notifyAll for another
          // id, or a spurious one, only shortens the next wait. For example, waking after 12
          // seconds leaves remaining at 18000 ms.
          remaining = deadline - System.currentTimeMillis();
        }
      }
    } catch (InterruptedException e) {
      // After an interrupt the method returns normally, and an unanswered request counts as an error.
      e.printStackTrace();
    }
    if (!requestIdList.isEmpty()) {
      // assume we are in error as we received no response...
      isInError = true;
      requestIdList.clear();
    }
  }

  /**
   * Wakes every thread waiting on lock. The waiter rechecks the set itself, so a wakeup while ids
   * are still pending just continues the wait.
   */
  protected void receivedResponse() {
    synchronized (lock) {
      lock.notifyAll();
    }
  }

  /**
   * The id is the current time in milliseconds, an underscore, and the counter after incrementing,
   * so the third id made in a run ends in _3.
   */
  private String generateUniqueTradeId() {
    return "" + System.currentTimeMillis() + "_" + ++count;
  }

  /**
   * getMethods lists public methods, inherited ones included, in no fixed order, so the scenarios
   * may run in any sequence; each one calls reset itself. An exception thrown inside a scenario
   * arrives wrapped in InvocationTargetException, is printed, and the loop moves on to the next
   * method.
   */
  public void scenarios() {
    // Use reflection to find methods starting with runScenario.
    Method[] methods = getClass().getMethods();
    for (int i = 0; i < methods.length; i++) {
      Method method = methods[i];
      if (method.getName().startsWith("runScenario")) {
        System.out.println("\n############################################################################");
        System.out.println("Running scenario [" + method.getName() + "]");
        try {
          method.invoke(this);
          System.out.println("Finished running scenario [" + method.getName() + "]");
        } catch (IllegalAccessException e) {
          System.err.println("Error running " + method.getName() + " " + e.getMessage());
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          System.err.println("Error running " + method.getName() + " " + e.getMessage());
          e.printStackTrace();
        }
      }
    }
    System.out.println("\n############################################################################");
  }

  /**
   * Three arguments mean a direct connection, and seven add proxy host, port, user and password.
   * Any other count prints usage and exits. Both password arguments are masked in the printed
   * output.
   */
  public static void main(String[] args) {
    TzeroBrokerClient client = null;
    if (args.length == 3) {
      System.out.println("Host[" + args[0] + "], username [" + args[1] + "], password [****]");
      client = new TzeroBrokerClient(args[0], args[1], args[2]);
      client.scenarios();
    } else if (args.length == 7) {
      System.out.println("Host[" + args[0] + "], username [" + args[1] + "], password [****]");
      System.out.println("Proxy [" + args[3] + "], ProxyPort [" + args[4] + "], proxyUsername [" + args[5] + "] proxyPassword[****]");
      client = new TzeroBrokerClient(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
      client.scenarios();
    } else {
      usage();
    }
  }

  /**
   * Exits the JVM with status -1 after printing, so callers such as authenticationFailed never
   * resume.
   */
  private static void usage() {
    System.err.println("java " + TzeroBrokerClient.class.getName() + " host username password");
    System.err.println("OR");
    System.err.println("java " + TzeroBrokerClient.class.getName() + " host username password proxyHost proxyPort proxyUsername proxyPassword");
    System.err.println("Note if there is NO proxyUsername and proxyPassword put \"\" \"\"");
    System.exit(-1);
  }
}
