/*
 * Sample client that connects with a server address and credentials, optionally through a proxy,
 * and acts on transaction and error callbacks. initialize registers the object as a listener with
 * the factory's error and transaction managers. For alleged new-deal arrangements it takes the
 * first deal in the package and, by deal type and buyer deal id, either affirms with two
 * allocation legs or rejects it. Termination, novation and reallocation events and API errors are
 * printed, and the other callbacks do nothing.
 */
package samples.tzero.api.client;

import com.valrivik.api.ApiError;
import com.valrivik.api.ErrorListener;
import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.TransactionListener;
import com.valrivik.api.TransactionManager;
import com.valrivik.api.TzeroAPIClient;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.businessObjects.IndexDeal;
import com.valrivik.api.businessObjects.SingleNameDeal;
import com.valrivik.api.confirmation.ConfirmationEvent;
import com.valrivik.api.terms.AffirmNewDealArrangementTerms;
import com.valrivik.api.terms.AllocationLegTerms;
import com.valrivik.api.transactions.Amend;
import com.valrivik.api.transactions.NewDealArrangement;
import com.valrivik.api.transactions.Novation;
import com.valrivik.api.transactions.OptionExercise;
import com.valrivik.api.transactions.Reallocation;
import com.valrivik.api.transactions.Termination;
import com.valrivik.api.transactions.TransactionEvent;
import com.valrivik.api.transactions.TransactionOperation;
import com.valrivik.api.transactions.Upload;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class NewDealIA extends TzeroAPIClient implements TransactionListener, ErrorListener {

    /**
     * Set by main to the client it constructs.
     */
    private static NewDealIA myClient;

    /**
     * Only builds the client; main makes no other call on it, such as initialize.
     */
    public static void main(String[] args){

        // Only 3 or 7 arguments are accepted: server, username and password, optionally followed
        // by proxy host, port, username and password; any other count throws before a client is
        // built.
        if((args.length != 3) && (args.length != 7))
        throw new IllegalArgumentException("usage: java ... server, username, password" +
                "or " +
                "java ... server, username, password, proxyHost, proxyPort, proxyUsername, proxyPassword");
        String urlOrIP = args[0];
        String login = args[1];
        String password = args[2];
        // Three arguments build a client without proxy details.
        if(args.length == 3){
            myClient = new NewDealIA(urlOrIP, login, password);
        }
        else if(args.length == 7){
            String proxyHost = args[3];
            // The proxy port is passed on as the raw string, with no parsing here.
            String proxyPort = args[4];
            String proxyUsername = args[5];
            String proxyPassword = args[6];
            myClient = new NewDealIA(urlOrIP, login, password, proxyHost, proxyPort, proxyUsername, proxyPassword);
        }
    }

    public NewDealIA(String server, String username, String password){
        super(server, username, password);
    }

    /**
     * The superclass no-argument constructor runs implicitly first, then createConnectionManager
     * is called with the proxy details added.
     */
    public NewDealIA(String server, String username, String password,
            String proxyHost, String proxyPort, String proxyUsername, String proxyPassword){
        super.createConnectionManager(server, username, password,
                proxyHost, proxyPort, proxyUsername, proxyPassword);
    }

    /**
     * Registers this object for both error and transaction callbacks through the factory
     * singleton; until this runs, the listener methods below are not registered with those
     * managers.
     */
    public void initialize() {
        //add listeners
        TZeroAPIFactory factory =  TZeroAPIFactory.getInstance();

        factory.getErrorManager().addErrorListener(this);
        factory.getTransactionManager().addTransactionListener(this);
    }

    /**
     * Removes none of the listeners registered by initialize.
     */
    public void close() {
        //no close method
    }

    //-------TransactionListener Interface-----------//

    public void newDealArrangementChanged(NewDealArrangement txn, TransactionEvent evt, Integer requestId) {
        // Every event is printed, whatever its operation; only ALLEGE leads to a response below.
        System.out.println("Received new deal transaction event [newDealAffirmationChanged] " +
                evt.getOperation().toString() + " for request [" +
                requestId + "] on tx id " + txn.getId());
        // The event's own toString output follows the summary line, surrounded by blank lines.
        System.out.println("\n" + evt.toString() + "\n");

        //Allocate for alleged deals
        if(TransactionOperation.ALLEGE.equals(evt.getOperation())){

            // Copies the package's deals into a list so the first can be read by index; an empty
            // package makes get(0) throw IndexOutOfBoundsException, and only that first deal is
            // considered.
            ArrayList deals = new ArrayList(txn.getPackage().getDeals());
            // The deal's type and buyer deal id choose the response: ids are compared exactly and
            // case-sensitively, an id matching no branch gets no response, and a null buyer id
            // would throw NullPointerException.
            Deal thisDeal = (Deal) deals.get(0);

            // The transaction manager builds the allocation and affirmation terms and sends the
            // affirm or reject for this transaction id.
            TransactionManager transManager = TZeroAPIFactory.getInstance().getTransactionManager();

            //allocate normal single name or single name for prime broker
            if( thisDeal instanceof SingleNameDeal ){

                //SINGLE NAME DEALS===============
                //Order entered with SINGLE NAME tag and client refId "SNclientRefId": ALLOCATED/AFFIRMED
                if (thisDeal.getBuyerDealId().equals("SNclientRefId")){
                    // Collects the two allocation legs that the affirmation carries; each leg gets
                    // a counterparty id and an amount.
                    Collection allocTerms = new ArrayList();

                    AllocationLegTerms tzeroAllocTerms = transManager.createAllocationLegTerms();
                    // The amount is read from the deal, not the transaction, so the legs split the
                    // first deal only.
                    BigDecimal allocAmount = thisDeal.getAmount();
                    // The mode argument 6 is ROUND_HALF_EVEN, and the result keeps the amount's
                    // scale. 10000000.00 gives 5000000.00, but 5 at scale 0 gives 2, and the
                    // second leg takes the remaining 3.
                    allocAmount = allocAmount.divide(new BigDecimal(2),6);
                    // The first leg goes to counterparty "hail" with the rounded half.
                    tzeroAllocTerms.setCounterPartyId("hail");
                    tzeroAllocTerms.setAmount(allocAmount);
                    allocTerms.add(tzeroAllocTerms);

                    //second allocation leg
                    AllocationLegTerms tzeroAllocTerms2 = transManager.createAllocationLegTerms();
                    BigDecimal allocAmount2 = thisDeal.getAmount();
                    // The remainder of the full amount, so both legs always total the deal amount.
                    allocAmount2 = allocAmount2.subtract(allocAmount);
                    // The second leg goes to "ice": for 7.5 at scale 1, half is 3.75, rounded
                    // half-even to 3.8, so this leg gets 3.7.
                    tzeroAllocTerms2.setCounterPartyId("ice");
                    tzeroAllocTerms2.setAmount(allocAmount2);
                    allocTerms.add(tzeroAllocTerms2);

                    // The affirmation carries the allocation legs, so one affirm call on the
                    // transaction id, not the deal id, sends both.
                    AffirmNewDealArrangementTerms affirmTerms = transManager.createAffirmNewDealArrangementTerms();
                    affirmTerms.setAllocTerms(allocTerms);

                    System.out.println("1. Affirming Single Name Deal with allocations [" + thisDeal.getId() + "]");
                    // The step message is printed before the affirm is sent, so it appears even if
                    // the call throws.
                    transManager.affirmNewDealArrangement( txn.getId(), affirmTerms );
                } //END - Handle/Respond to "SINGLE NAME" test cases properly

                //SINGLE NAME DEALS + PRIME BROKER================
                //Order entered with SINGLE NAME tag + PRIME BROKER and client refId "SNPBclientRefId" ALLOCATED/AFFIRMED
                else if (thisDeal.getBuyerDealId().equals("SNPBclientRefId")){
                    // Same two legs and affirmation as the plain single-name branch. Only
                    // the buyer deal id and the printed label differ.
                    Collection allocTerms = new ArrayList();

                    AllocationLegTerms tzeroAllocTerms = transManager.createAllocationLegTerms();
                    BigDecimal allocAmount = thisDeal.getAmount();
                    // Uses the same divisor and rounding mode; since each branch computes its own
                    // split, changing one leaves the other two unchanged.
                    allocAmount = allocAmount.divide(new BigDecimal(2),6);
                    tzeroAllocTerms.setCounterPartyId("hail");
                    tzeroAllocTerms.setAmount(allocAmount);
                    allocTerms.add(tzeroAllocTerms);

                    //second allocation leg
                    AllocationLegTerms tzeroAllocTerms2 = transManager.createAllocationLegTerms();
                    BigDecimal allocAmount2 = thisDeal.getAmount();
                    allocAmount2 = allocAmount2.subtract(allocAmount);
                    tzeroAllocTerms2.setCounterPartyId("ice");
                    tzeroAllocTerms2.setAmount(allocAmount2);
                    allocTerms.add(tzeroAllocTerms2);

                    AffirmNewDealArrangementTerms affirmTerms = transManager.createAffirmNewDealArrangementTerms();
                    affirmTerms.setAllocTerms(allocTerms);

                    System.out.println("4. Affirming Single Name Deal Prime Broker with allocations [" + thisDeal.getId() + "]");
                    transManager.affirmNewDealArrangement( txn.getId(), affirmTerms );
                } //END - Handle/Respond to "SINGLE NAME PRIME BROKER" cases

            } else if( thisDeal instanceof IndexDeal ){

                //INDEX DEALS
                //Order entered with an Index tag and client refId "IDXclientRefId" FOR_REVIEW/REJECTED
                if (thisDeal.getBuyerDealId().equals("IDXclientRefId")){
                    // Index deals with this id are rejected with a fixed reason text and get no
                    // allocation legs.
                    System.out.println("2. Rejecting Index Deal [" + thisDeal.getId() + "]");
                    // The reject is sent against the transaction id, like the affirmations.
                    transManager.rejectTransaction(txn.getId(),"Rejection Reason");
                } //END - Handle/respond to "INDEX" test cases properly

                //INDEX DEALS + PRIME BROKER
                //Order entered with INDEX tag + PRIME BROKER, client refId "IDXPBclientRefid" ALLOCATED/AFFIRMED
                else if (thisDeal.getBuyerDealId().equals("IDXPBclientRefid")){
                    // Same two legs and affirmation as the single-name branches.
                    Collection allocTerms = new ArrayList();

                    AllocationLegTerms tzeroAllocTerms = transManager.createAllocationLegTerms();
                    BigDecimal allocAmount = thisDeal.getAmount();
                    allocAmount = allocAmount.divide(new BigDecimal(2),6);
                    tzeroAllocTerms.setCounterPartyId("hail");
                    tzeroAllocTerms.setAmount(allocAmount);
                    allocTerms.add(tzeroAllocTerms);

                    //second allocation leg
                    AllocationLegTerms tzeroAllocTerms2 = transManager.createAllocationLegTerms();
                    BigDecimal allocAmount2 = thisDeal.getAmount();
                    allocAmount2 = allocAmount2.subtract(allocAmount);
                    tzeroAllocTerms2.setCounterPartyId("ice");
                    tzeroAllocTerms2.setAmount(allocAmount2);
                    allocTerms.add(tzeroAllocTerms2);

                    AffirmNewDealArrangementTerms affirmTerms = transManager.createAffirmNewDealArrangementTerms();
                    affirmTerms.setAllocTerms(allocTerms);

                    System.out.println("5. Affirming Index Deal Prime Broker with allocations [" + thisDeal.getId() + "]");
                    transManager.affirmNewDealArrangement( txn.getId(), affirmTerms );
                } //END - Index with Prime Broker section
            }
        }
    }


    /**
     * Prints the termination's fields; the fee pay date is formatted as month/day/four-digit year
     * with a new SimpleDateFormat on each call, and the prime broker line is printed whether or
     * not the termination is for one.
     */
    public void terminationChanged(Termination txn, TransactionEvent evt, Integer requestId) {
        System.out.println("Received Termination " +
                evt.getOperation().toString() + " event for request [" +
                requestId + "]");
        System.out.println("...source institution    [" +
                evt.getEventSourceInstitution());
        System.out.println("...transaction operation [" +
                evt.getOperation().toString() + "]");
        System.out.println("...deal package id:       " +
                txn.getPackage().getId());
        System.out.println("...termination amount:    " +
                txn.getTerminationAmount());
        System.out.println("...fee payer:            [" +
                txn.getFeePayer() + "]");
        System.out.println("...fee pay date:          " +
                (new SimpleDateFormat("MM/dd/yyyy")).
                format(txn.getFeePayDate()));
        System.out.println("...fee amount:            " +
                txn.getFeeAmount());
        System.out.println("...initiator:            [" +
                txn.getInitiator() + "]");
        System.out.println("...transaction state:    [" +
                txn.getState().toString() + "]");
        System.out.println("...prime broker:         [" +
                txn.getPrimeBroker() + "]");
        System.out.println("");
    }

    /**
     * Prints the novation's parties, amounts and state; unlike terminationChanged, it prints the
     * prime broker only when isForPrimeBroker is true.
     */
    public void novationChanged(Novation txn, TransactionEvent evt, Integer requestId) {
        System.out.println("Received Novation " +
                evt.getOperation().toString() + " event for request [" +
                requestId + "]");
        System.out.println("...source institution    [" +
                evt.getEventSourceInstitution());
        System.out.println("...transaction operation [" +
                evt.getOperation().toString() + "]");
        System.out.println("...deal package id:       " +
                txn.getPackage().getId());
        System.out.println("...fee amount:            " +
                txn.getFeeAmount());
        // Same month/day/four-digit year format as in terminationChanged.
        System.out.println("...fee pay date:          " +
                (new SimpleDateFormat("MM/dd/yyyy")).
                format(txn.getFeePayDate()));
        System.out.println("...fee payer:            [" +
                txn.getFeePayer() + "]");
        System.out.println("...initiator:            [" +
                txn.getInitiator() + "]");
        System.out.println("...transferor:           [" +
                txn.getTransferor() + "]");
        System.out.println("...transferee:           [" +
                txn.getTransferee() + "]");
        System.out.println("...remaining party:      [" +
                txn.getRemainingParty() + "]");
        System.out.println("...novation amount:       " +
                txn.getNovationAmount());
        System.out.println("...transaction state:    [" +
                txn.getState().toString() + "]");
        if (txn.isForPrimeBroker()){
            System.out.println("...prime broker:         [" +
                txn.getPrimeBroker() + "]");
        }
        System.out.println("");
    }

    /**
     * Amend, upload and option-exercise events are accepted but produce no output or response.
     */
    public void amendChanged(Amend txn, TransactionEvent evt, Integer requestId){
        //ignore me
    }

    public void uploadChanged(Upload txn, TransactionEvent evt, Integer requestId){
        //ignore me
    }

    /**
     * Only the operation and request id are printed; the reallocation's own fields are not read.
     */
    public void reallocationChanged(Reallocation txn, TransactionEvent evt, Integer requestId) {
        System.out.println("Received Reallocation " +
                evt.getOperation().toString() + " event for request [" +
                requestId + "]");
    }

    public void optionExerciseChanged(OptionExercise txn, TransactionEvent event, Integer requestId) {
        //ignore me
    }

    //-------ErrorListener Interface----//
    public void handleApiErrors(Integer requestId, Collection errors) {
        //print out the errors received from tzero
        System.out.println("\n\nGot the following errors from T-Zero for request: " + requestId + "\n\n");

        // Each element is cast to ApiError, so the collection must hold only ApiError objects; an
        // empty collection prints only the header.
        Iterator iter = errors.iterator();
        ApiError error;
        while(iter.hasNext()){
            error = (ApiError) iter.next();

            System.out.println(error.getErrorText());//description of error
            System.out.println(error.getErrorCode());//tzero error code
            System.out.println(error.getMethodCalled());//method in the api called that went wrong
            System.out.println(error.getMethodArgs());//args used to make the bad call
        }

    }

    //-------ConfirmationListener Interface-----//
    public void confirmationChanged(ConfirmationEvent evt, Integer requestId) {
        //ignore me
    }
}
