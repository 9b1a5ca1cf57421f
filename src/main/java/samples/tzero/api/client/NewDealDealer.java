/*
 * Builds sample credit-derivative and bond trade requests, sends them to the trading service
 * through the API client, and prints the events and errors that come back. The main method
 * connects, with or without a proxy, and then calls the seven send methods in a fixed order. Each
 * send method gets a terms object from the shared transaction manager, fills it with literal
 * sample values and the buyer and seller constants, and alleges it as a new deal. The listener
 * methods print incoming transaction events and API errors. On an allege event for the tranche
 * deals with the reference ids used by the two tranche senders, the deal-arrangement callback
 * sends a recall for that transaction.
 */
package samples.tzero.api.client;

import com.valrivik.api.ApiError;
import com.valrivik.api.ErrorListener;
import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.TransactionListener;
import com.valrivik.api.TzeroAPIClient;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.businessObjects.Tranche;
import com.valrivik.api.confirmation.ConfirmationEvent;
import com.valrivik.api.terms.BondTerms;
import com.valrivik.api.terms.BrokeredDealTerms;
import com.valrivik.api.terms.IndexTerms;
import com.valrivik.api.terms.SingleNameTerms;
import com.valrivik.api.terms.TrancheTerms;
import com.valrivik.api.transactions.Amend;
import com.valrivik.api.transactions.NewDealArrangement;
import com.valrivik.api.transactions.Novation;
import com.valrivik.api.transactions.OptionExercise;
import com.valrivik.api.transactions.Reallocation;
import com.valrivik.api.transactions.Termination;
import com.valrivik.api.transactions.TransactionEvent;
import com.valrivik.api.transactions.TransactionOperation;
import com.valrivik.api.transactions.Upload;
import com.valrivik.shared.enumtype.CouponTypeEnum;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.RestructuringTypeEnum;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * Acts as both the API client that sends requests and the transaction and error listener that
 * receives their outcomes. All senders and listeners reach the API through the singleton from
 * TZeroAPIFactory.getInstance() rather than through fields of this object.
 */
public class NewDealDealer extends TzeroAPIClient implements TransactionListener,ErrorListener 
{
	/**
	 * Holds the one client built by main so that the send calls after the argument check can reach
	 * it from static code.
	 */
	private static NewDealDealer myClient;
	/**
	 * Party ids shared by every send method: every deal names the same buyer entity, seller entity
	 * and two traders, and the seller entity is also the initial margin payer wherever a margin
	 * payer is set.
	 */
	final String BUYER_LEGAL_ENTITY_ID = "qa_f1";
	final String SELLER_LEGAL_ENTITY_ID = "dealer_b";
	final String BUYER_TRADER_ID = "trader_a";
	final String SELLER_TRADER_ID = "trader_b";
	
	/**
	 * Passed to setPrimeBroker by the three prime-broker senders and by nothing else; its value is
	 * null, so those calls hand null to the terms objects.
	 */
	final String PRIME_BROKER_LEGAL_ENTITY_ID = null;
	
	/**
	 * Accepts exactly three arguments (server, login, password) or seven (the same three plus
	 * proxy host, port, user and password). Any other count throws before a connection is
	 * attempted.
	 */
	public static void main(String[] args) {
		// Checking both allowed counts here means the two branches below can index args without
		// bounds checks; for example, a call with four arguments fails at this line instead of
		// partway through the proxy branch.
		if(args.length != 3 && args.length != 7) {
			throw new IllegalArgumentException("usage: java ... server, username, password"
							   +"or java ... server, username, password, proxyHost, proxyPort, proxyUsername, proxyPassword");
		}
		
		String urlOrIP = args[0];
		String login = args[1];
		String password = args[2];
		
		// The argument count selects the constructor: three builds a direct connection, seven
		// passes the proxy details on to the connection manager.
		if(args.length == 3) {
			myClient = new NewDealDealer( urlOrIP, login, password);
		} else if(args.length == 7) {
			String proxyHost = args[3];
			String proxyPort = args[4];
			String proxyUsername = args[5];
			String proxyPassword = args[6];
			myClient = new NewDealDealer( urlOrIP, login, password, proxyHost, proxyPort, proxyUsername, proxyPassword);
		}
		
		// Sends run in this fixed order: the three plain deals, then their prime-broker variants,
		// then the bond. The console numbers printed by the senders follow this order except the
		// bond, which prints its own label.
		myClient.sendSingleName();
		myClient.sendIndex();
		myClient.sendTranche();
		
		myClient.sendSingleNamePrimeBroker();
		myClient.sendIndexPrimeBroker();
		myClient.sendTranchePrimeBroker("TRPBclientRefId");
		
		myClient.sendBond();
	}
	
	/**
	 * Passes the connection details straight to the superclass constructor.
	 */
	public NewDealDealer( String server, String username, String password)
	{
		super(server, username, password);
	}

	/**
	 * Builds a proxied connection by handing all seven values to the inherited
	 * createConnectionManager rather than to a superclass constructor with arguments.
	 */
	public NewDealDealer( final String server, final String username, final String password
			    , final String proxyHost, final String proxyPort, final String proxyUsername, final String proxyPassword)
	{
		super.createConnectionManager( server, username, password, proxyHost, proxyPort, proxyUsername, proxyPassword);
	}	

	/**
	 * Registers this object with the factory's error manager and transaction manager. Those
	 * registrations are what connect handleApiErrors and the change callbacks below to the shared
	 * managers.
	 */
	@Override
	public void initialize()
	{
		TZeroAPIFactory factory = TZeroAPIFactory.getInstance();
	
		factory.getErrorManager().addErrorListener(this);
		factory.getTransactionManager().addTransactionListener(this);		
	}
	
	/**
	 * Has no cleanup; the listener registrations made in initialize are left in place.
	 */
	@Override
	public void close()
	{
		
	}
	
	/**
	 * Fills a single-name terms object (USD, MMR restructuring, buyer reference SNclientRefId) and
	 * alleges it as a new deal arrangement.
	 */
	public void sendSingleName() 
	{
		TZeroAPIFactory factory = TZeroAPIFactory.getInstance();

	    	SingleNameTerms snTerms = factory.getTransactionManager().createSingleNameTerms();

	        // Create target precision BigDecimal amount
		BigDecimal amount = new BigDecimal("91.23");
        	// Raising the scale to 8 only appends zeros, so 91.23 becomes 91.23000000; the
        	// HALF_EVEN mode would matter only if a longer literal were ever supplied here.
        	amount  = amount.setScale(8, BigDecimal.ROUND_HALF_EVEN);  
	    	snTerms.setAmount(amount);
            
	    	snTerms.setRedId("0H99B7AB3");
	    	snTerms.setEntityId("0H99B7");
	    	snTerms.setBuyerDealId("SNclientRefId");
	    	snTerms.setRestructuring(RestructuringTypeEnum.MMR);
	    	snTerms.setCurrency(Currency.USD);
	    	snTerms.setBuyer(BUYER_LEGAL_ENTITY_ID);
	    	snTerms.setBuyerTrader(BUYER_TRADER_ID);  			//sample buyer trader	
        	snTerms.setSeller(SELLER_LEGAL_ENTITY_ID);
       	snTerms.setSellerTrader(SELLER_TRADER_ID); 	//sample seller trader
	    	snTerms.setComment("This is only a test.");
	    
        	BigDecimal initialMargin = new BigDecimal(1);
        	// setScale without a rounding mode is exact only when no digits are dropped; going
        	// from 1 to 1.00000 just adds zeros, so it does not throw.
        	initialMargin  = initialMargin.setScale(5);  
	    	snTerms.setInitialMargin(initialMargin);    
	    	snTerms.setInitialMarginPayer(SELLER_LEGAL_ENTITY_ID);  // sample initial margin payer
	    
	    	// Calendar.getInstance starts from the current instant in the default zone, so each
	    	// date built this way keeps today's time of day; only year, month and day are
	    	// replaced. Calendar months count from zero, so MONTH 7 selects the eighth month and
	    	// MONTH 0 the first.
	    	Calendar firstPmtDate = Calendar.getInstance();
	    	firstPmtDate.set(Calendar.YEAR, 2006); 
	    	firstPmtDate.set(Calendar.MONTH, 7);
	    	firstPmtDate.set(Calendar.DAY_OF_MONTH, 20);
	    
	    	Calendar tradeDate = Calendar.getInstance();
	    	tradeDate.set(Calendar.YEAR, 2006);
	    	tradeDate.set(Calendar.MONTH, 0);
	    	tradeDate.set(Calendar.DAY_OF_MONTH, 15);
	    
	    	Calendar effectiveDate = Calendar.getInstance();
	    	effectiveDate.set(Calendar.YEAR, 2006);
	    	effectiveDate.set(Calendar.MONTH, 1);
	    	effectiveDate.set(Calendar.DAY_OF_MONTH, 20);   	
	    	
	    	// getTime turns each Calendar into a Date at this point, so changes made to the
	    	// Calendar afterwards would not reach the terms.
	    	snTerms.setFirstPaymentDate(firstPmtDate.getTime());
	    	snTerms.setEffectiveDate(effectiveDate.getTime());
	    	snTerms.setTradeDate(tradeDate.getTime());
  	
		// The integer 55 is given six decimal places, becoming 55.000000.
		BigDecimal fixedRate = new BigDecimal(55);  
		fixedRate  =fixedRate.setScale(6);
		snTerms.setFixedRate(fixedRate);
		
		// The scheduled termination date uses MONTH 4, which is the fifth month because Calendar
		// months start at zero.
		Calendar schedTermDate = Calendar.getInstance();
	    	schedTermDate.set(Calendar.YEAR, 2012);
	    	schedTermDate.set(Calendar.MONTH, 4);
	    	schedTermDate.set(Calendar.DAY_OF_MONTH, 15);
		snTerms.setScheduledTerminationDate(schedTermDate.getTime());
		
		// Frequency is passed as a boxed Integer of 3.
		snTerms.setFrequency(new Integer(3));
	    
	    System.out.println("1. Sending request to create new single name deal.");
	    // Nothing is returned from this call; any later activity for the request reaches this
	    // class only through the listener methods registered in initialize.
	    factory.getTransactionManager().allegeNewDealArrangement(snTerms);
	}
	
	
	/**
	 * Same shape as sendSingleName, but with an amount of 10, buyer reference SNPBclientRefId,
	 * first payment in month index 6, an effective date of now, and the prime-broker field set.
	 */
	public void sendSingleNamePrimeBroker() 
	{
		TZeroAPIFactory factory = TZeroAPIFactory.getInstance();

	    	SingleNameTerms snTerms = factory.getTransactionManager().createSingleNameTerms();

		// Integer 10 scaled to 8 places becomes 10.00000000; no rounding mode is needed because
		// only zeros are added.
		BigDecimal amount = new BigDecimal(10);
        	amount  = amount.setScale(8);  
	    	snTerms.setAmount(amount);
            
	    	snTerms.setRedId("0H99B7AB3");
	    	snTerms.setEntityId("0H99B7");
	    	snTerms.setBuyerDealId("SNPBclientRefId");
	    	snTerms.setRestructuring(RestructuringTypeEnum.MMR);
	    	snTerms.setCurrency(Currency.USD);
	    	snTerms.setBuyer(BUYER_LEGAL_ENTITY_ID);
	    	snTerms.setBuyerTrader(BUYER_TRADER_ID);  	//sample buyer trader	
        	snTerms.setSeller(SELLER_LEGAL_ENTITY_ID);
        	snTerms.setSellerTrader(SELLER_TRADER_ID); 	//sample seller trader
	    	snTerms.setComment("This is only a test.");
	    
        	BigDecimal initialMargin = new BigDecimal(1);
        	initialMargin  = initialMargin.setScale(5);  
        	snTerms.setInitialMargin(initialMargin);    
        	snTerms.setInitialMarginPayer(SELLER_LEGAL_ENTITY_ID);  	// sample initial margin payer
	    
	    	Calendar firstPmtDate = Calendar.getInstance();
	    	firstPmtDate.set(Calendar.YEAR, 2006); 
	    	firstPmtDate.set(Calendar.MONTH, 6);
	    	firstPmtDate.set(Calendar.DAY_OF_MONTH, 20);
	    
	    	Calendar tradeDate = Calendar.getInstance();
	    	tradeDate.set(Calendar.YEAR, 2006);
	    	tradeDate.set(Calendar.MONTH, 0);
	    	tradeDate.set(Calendar.DAY_OF_MONTH, 15);
	    
	    	snTerms.setFirstPaymentDate(firstPmtDate.getTime());
	    	// Unlike sendSingleName, the effective date is the current instant at the moment of
	    	// the call, so repeated runs send different effective dates.
	    	snTerms.setEffectiveDate(new Date());   	
	    	snTerms.setTradeDate(tradeDate.getTime());
  	
		BigDecimal fixedRate = new BigDecimal(55);  
		fixedRate = fixedRate.setScale(6);
		snTerms.setFixedRate(fixedRate);
		
		Calendar schedTermDate = Calendar.getInstance();
	    	schedTermDate.set(Calendar.YEAR, 2012);
	    	schedTermDate.set(Calendar.MONTH, 4);
	    	schedTermDate.set(Calendar.DAY_OF_MONTH, 15);
		snTerms.setScheduledTerminationDate(schedTermDate.getTime());
		
		snTerms.setFrequency(new Integer(3));
		// This call, and the matching ones in the other two prime-broker senders, are the only
		// places the prime-broker constant is used.
		snTerms.setPrimeBroker(PRIME_BROKER_LEGAL_ENTITY_ID);
	    
	    System.out.println("4. Sending request to create new single name prime broker deal.");
	    factory.getTransactionManager().allegeNewDealArrangement(snTerms);
	}
	
	
	/**
	 * Fills index terms in EUR with an upfront fee, fee payer and traded fixed rate, under buyer
	 * reference IDXclientRefId, and alleges them.
	 */
	public void sendIndex()
	{
		TZeroAPIFactory factory = TZeroAPIFactory.getInstance();

		IndexTerms iterms = factory.getTransactionManager().createIndexTerms();

		// Integer 25 at scale 8 gives 25.00000000; the index and tranche senders all use this
		// notional.
		BigDecimal amount = new BigDecimal(25);
        	amount  = amount.setScale(8);  
	    	iterms.setAmount(amount);     
	    	
	    	iterms.setBuyerDealId("IDXclientRefId");
	    	iterms.setRedId("2I667HAB1");
	    	iterms.setCurrency(Currency.EUR);
	    	iterms.setBuyer(BUYER_LEGAL_ENTITY_ID);
	    	iterms.setBuyerTrader(BUYER_TRADER_ID);  	           //sample buyer trader	
        	iterms.setSeller(SELLER_LEGAL_ENTITY_ID);
        	iterms.setSellerTrader(SELLER_TRADER_ID); 	//sample seller trader
	    	iterms.setComment("This is only a test.");
	    
        	BigDecimal initialMargin = new BigDecimal(1);
        	initialMargin  = initialMargin.setScale(5);  
        	iterms.setInitialMargin(initialMargin);   
        	iterms.setInitialMarginPayer(SELLER_LEGAL_ENTITY_ID);  	// sample initial margin payer
	    
	    	Calendar firstPmtDate = Calendar.getInstance();
	    	firstPmtDate.set(Calendar.YEAR, 2006); 
	    	firstPmtDate.set(Calendar.MONTH, 9);
	    	firstPmtDate.set(Calendar.DAY_OF_MONTH, 20);
	    
	    	Calendar tradeDate = Calendar.getInstance();
	    	tradeDate.set(Calendar.YEAR, 2006);
	    	tradeDate.set(Calendar.MONTH, 0);
	    	tradeDate.set(Calendar.DAY_OF_MONTH, 15);
	    
	    	// Only the trade date, upfront fee date and scheduled termination date are placed on
	    	// the index terms; the other Calendars in this method stay local.
	    	iterms.setTradeDate(tradeDate.getTime());
	    
	    	Calendar upfd = Calendar.getInstance();
	    	upfd.set(Calendar.YEAR, 2006);
	    	upfd.set(Calendar.MONTH, 10);
	    	upfd.set(Calendar.DAY_OF_MONTH, 20);
	    
	    	iterms.setUpfrontFeeDate(upfd.getTime());
		
		Calendar schedTermDate = Calendar.getInstance();
	    	schedTermDate.set(Calendar.YEAR, 2010);
	    	schedTermDate.set(Calendar.MONTH, 2);
	    	schedTermDate.set(Calendar.DAY_OF_MONTH, 20);
		iterms.setScheduledTerminationDate(schedTermDate.getTime());
		
		// The buyer entity pays the upfront fee here, while the seller entity pays the initial
		// margin.
		iterms.setUpfrontFeePayer(BUYER_LEGAL_ENTITY_ID);    		// sample upfront fee payer
	    
	    	// 1234 at scale 2 becomes 1234.00.
	    	BigDecimal upfrontFee = new BigDecimal(1234);
		upfrontFee  = upfrontFee.setScale(2);
	    	iterms.setUpfrontFee(upfrontFee);
    
		// 123 at scale 6 becomes 123.000000 and is stored as the traded fixed rate.
		BigDecimal tradedFixedRate = new BigDecimal(123);
		tradedFixedRate = tradedFixedRate.setScale(6);
		iterms.setTradedFixedRate(tradedFixedRate);
	    
	    System.out.println("2. Sending request to create new index deal.");
	    factory.getTransactionManager().allegeNewDealArrangement(iterms);
	}	
	
	/**
	 * Repeats sendIndex value for value except the buyer reference IDXPBclientRefid and the
	 * prime-broker field, which it sets just before sending.
	 */
	public void sendIndexPrimeBroker()
	{
		TZeroAPIFactory factory = TZeroAPIFactory.getInstance();

		IndexTerms iterms = factory.getTransactionManager().createIndexTerms();

		BigDecimal amount = new BigDecimal(25);
        	amount  = amount.setScale(8);  
	    	iterms.setAmount(amount);     
	    	
	    	// This reference differs from the prime-broker tranche reference that
	    	// newDealArrangementChanged compares against, so allege events for this deal are
	    	// printed only and never recalled.
	    	iterms.setBuyerDealId("IDXPBclientRefid");
	    	iterms.setRedId("2I667HAB1");
	    	iterms.setCurrency(Currency.EUR);
	    	iterms.setBuyer(BUYER_LEGAL_ENTITY_ID);
	    	iterms.setBuyerTrader(BUYER_TRADER_ID);  	           //sample buyer trader
        	iterms.setSeller(SELLER_LEGAL_ENTITY_ID);
        	iterms.setSellerTrader(SELLER_TRADER_ID); 	//sample seller trader
	    	iterms.setComment("This is only a test.");
	    
        	BigDecimal initialMargin = new BigDecimal(1);
        	initialMargin  = initialMargin.setScale(5);  
        	iterms.setInitialMargin(initialMargin);   
        	iterms.setInitialMarginPayer(SELLER_LEGAL_ENTITY_ID);  	// sample initial margin payer
	    
	    	Calendar firstPmtDate = Calendar.getInstance();
	    	firstPmtDate.set(Calendar.YEAR, 2006); 
	    	firstPmtDate.set(Calendar.MONTH, 9);
	    	firstPmtDate.set(Calendar.DAY_OF_MONTH, 20);
	    
	    	Calendar tradeDate = Calendar.getInstance();
	    	tradeDate.set(Calendar.YEAR, 2006);
	    	tradeDate.set(Calendar.MONTH, 0);
	    	tradeDate.set(Calendar.DAY_OF_MONTH, 15);
	    
	    	iterms.setTradeDate(tradeDate.getTime());
	    
	    	Calendar upfd = Calendar.getInstance();
	    	upfd.set(Calendar.YEAR, 2006);
	    	upfd.set(Calendar.MONTH, 10);
	    	upfd.set(Calendar.DAY_OF_MONTH, 20);
	    
	    	iterms.setUpfrontFeeDate(upfd.getTime());
		
		Calendar schedTermDate = Calendar.getInstance();
	    	schedTermDate.set(Calendar.YEAR, 2010);
	    	schedTermDate.set(Calendar.MONTH, 2);
	    	schedTermDate.set(Calendar.DAY_OF_MONTH, 20);
		iterms.setScheduledTerminationDate(schedTermDate.getTime());
		
		iterms.setUpfrontFeePayer(BUYER_LEGAL_ENTITY_ID);    		// sample upfront fee payer    
	    
	    	BigDecimal upfrontFee = new BigDecimal(1234);
		upfrontFee  = upfrontFee.setScale(2);
	    	iterms.setUpfrontFee(upfrontFee);
    
		BigDecimal tradedFixedRate = new BigDecimal(123);
		tradedFixedRate = tradedFixedRate.setScale(6);
		iterms.setTradedFixedRate(tradedFixedRate);
		
		iterms.setPrimeBroker(PRIME_BROKER_LEGAL_ENTITY_ID);
	    
	    System.out.println("5. Sending request to create new index prime broker deal.");
	    factory.getTransactionManager().allegeNewDealArrangement(iterms);
	}
	

	/**
	 * Fills tranche terms with the same index-style values plus attachment and detachment points,
	 * under buyer reference TRCHclientRefId, and alleges them.
	 */
	public void sendTranche()
	{
		TZeroAPIFactory factory = TZeroAPIFactory.getInstance();

		TrancheTerms terms = factory.getTransactionManager().createTrancheTerms();

		BigDecimal amount = new BigDecimal(25);
        	amount  = amount.setScale(8);  
	    	terms.setAmount(amount);    

	    	// newDealArrangementChanged compares against this exact literal, so an allege event
	    	// for this tranche triggers a recall of its transaction; changing the string here
	    	// without changing it there stops the recall.
	    	terms.setBuyerDealId("TRCHclientRefId");
	    	terms.setRedId("2I667HAB1");
	    	terms.setCurrency(Currency.EUR);
	    	terms.setBuyer(BUYER_LEGAL_ENTITY_ID);
	    	terms.setBuyerTrader(BUYER_TRADER_ID);  			//sample buyer trader	
        	terms.setSeller(SELLER_LEGAL_ENTITY_ID);
        	terms.setSellerTrader(SELLER_TRADER_ID); 		//sample seller trader
	    	terms.setComment("This is only a test.");
	    
        	BigDecimal initialMargin = new BigDecimal(1);
        	initialMargin  = initialMargin.setScale(5);  
	    	terms.setInitialMargin(initialMargin);    
	    	terms.setInitialMarginPayer(SELLER_LEGAL_ENTITY_ID);  // sample initial margin payer
	    
	    	Calendar firstPmtDate = Calendar.getInstance();
	    	firstPmtDate.set(Calendar.YEAR, 2006); 
	    	firstPmtDate.set(Calendar.MONTH, 9);
	    	firstPmtDate.set(Calendar.DAY_OF_MONTH, 20);
	    
	    	Calendar tradeDate = Calendar.getInstance();
	    	tradeDate.set(Calendar.YEAR, 2006);
	    	tradeDate.set(Calendar.MONTH, 0);
	    	tradeDate.set(Calendar.DAY_OF_MONTH, 15);
	    
	    	terms.setTradeDate(tradeDate.getTime());
	    	
	    	Calendar upfd = Calendar.getInstance();
	    	upfd.set(Calendar.YEAR, 2006);
	    	upfd.set(Calendar.MONTH, 10);
	    	upfd.set(Calendar.DAY_OF_MONTH, 20);
	    
	    	terms.setUpfrontFeeDate(upfd.getTime());
		
		Calendar schedTermDate = Calendar.getInstance();
	    	schedTermDate.set(Calendar.YEAR, 2010);
	    	schedTermDate.set(Calendar.MONTH, 2);
	    	schedTermDate.set(Calendar.DAY_OF_MONTH, 20);
		terms.setScheduledTerminationDate(schedTermDate.getTime());
		

		terms.setUpfrontFeePayer(BUYER_LEGAL_ENTITY_ID);    		// sample upfront fee payer (buyer)
	    
	    	BigDecimal upfrontFee = new BigDecimal(1234);
		upfrontFee  = upfrontFee.setScale(2);
			terms.setUpfrontFee(upfrontFee);
    
		BigDecimal tradedFixedRate = new BigDecimal(123);
		tradedFixedRate = tradedFixedRate.setScale(6);
		terms.setTradedFixedRate(tradedFixedRate);
		
	    	// Zero at scale 4 is 0.0000; together with the detachment point below, the tranche
	    	// spans 0.0000 to 3.0000.
	    	BigDecimal attachmentPoint = new BigDecimal(0);
	    	attachmentPoint  = attachmentPoint.setScale(4);  
	    	terms.setAttachmentPoint(attachmentPoint);

		// 3 at scale 4 becomes 3.0000.
		BigDecimal detachmentPoint = new BigDecimal(3);
		detachmentPoint  = detachmentPoint.setScale(4);
		terms.setDetachmentPoint(detachmentPoint);
	    
	    System.out.println("3. Sending request to create new tranche deal.");
	    factory.getTransactionManager().allegeNewDealArrangement(terms);
	}

	/**
	 * Takes the buyer reference from the caller instead of a literal; otherwise it repeats
	 * sendTranche's values and adds the prime-broker field.
	 */
	public void sendTranchePrimeBroker( String refId)
	{
		TZeroAPIFactory factory = TZeroAPIFactory.getInstance();

		TrancheTerms terms = factory.getTransactionManager().createTrancheTerms();

		BigDecimal amount = new BigDecimal(25);
        	amount  = amount.setScale(8);  
	    	terms.setAmount(amount);    

	    	// main passes TRPBclientRefId, the second reference recalled by
	    	// newDealArrangementChanged; any other value would leave the alleged tranche in place.
	    	terms.setBuyerDealId(refId);		 //buyer reference id of the tranche deal
	    	terms.setRedId("2I667HAB1");
	    	terms.setCurrency(Currency.EUR);
	    	terms.setBuyer(BUYER_LEGAL_ENTITY_ID);
	    	terms.setBuyerTrader(BUYER_TRADER_ID);  			//sample buyer trader	
        	terms.setSeller(SELLER_LEGAL_ENTITY_ID);
        	terms.setSellerTrader(SELLER_TRADER_ID); 		//sample seller trader
	    	terms.setComment("This is only a test.");
	    
        	BigDecimal initialMargin = new BigDecimal(1);
        	initialMargin  = initialMargin.setScale(5);  
	    	terms.setInitialMargin(initialMargin);    
	    	terms.setInitialMarginPayer(SELLER_LEGAL_ENTITY_ID);  // sample initial margin payer
	    
	    	Calendar firstPmtDate = Calendar.getInstance();
	    	firstPmtDate.set(Calendar.YEAR, 2006); 
	    	firstPmtDate.set(Calendar.MONTH, 9);
	    	firstPmtDate.set(Calendar.DAY_OF_MONTH, 20);
	    
	    	Calendar tradeDate = Calendar.getInstance();
	    	tradeDate.set(Calendar.YEAR, 2006);
	    	tradeDate.set(Calendar.MONTH, 0);
	    	tradeDate.set(Calendar.DAY_OF_MONTH, 15);
	    
	    	terms.setTradeDate(tradeDate.getTime());
	    	
	    	Calendar upfd = Calendar.getInstance();
	    	upfd.set(Calendar.YEAR, 2006);
	    	upfd.set(Calendar.MONTH, 10);
	    	upfd.set(Calendar.DAY_OF_MONTH, 20);
	    
	    	terms.setUpfrontFeeDate(upfd.getTime());
		
		Calendar schedTermDate = Calendar.getInstance();
	    	schedTermDate.set(Calendar.YEAR, 2010);
	    	schedTermDate.set(Calendar.MONTH, 2);
	    	schedTermDate.set(Calendar.DAY_OF_MONTH, 20);
		terms.setScheduledTerminationDate(schedTermDate.getTime());
		
		terms.setUpfrontFeePayer(BUYER_LEGAL_ENTITY_ID);    		// sample upfront fee payer (buyer)	
	    
	    	BigDecimal upfrontFee = new BigDecimal(1234);
		upfrontFee  = upfrontFee.setScale(2);
	    	terms.setUpfrontFee(upfrontFee);
    
	    	BigDecimal tradedFixedRate = new BigDecimal(123);
	    	tradedFixedRate = tradedFixedRate.setScale(6);
	    	terms.setTradedFixedRate(tradedFixedRate);
		
	    	// The prime broker is set before the attachment points here, unlike the index
	    	// prime-broker sender; each value is set on the terms independently.
	    	terms.setPrimeBroker( PRIME_BROKER_LEGAL_ENTITY_ID );
		
	    	BigDecimal attachmentPoint = new BigDecimal(0);
	    	attachmentPoint  = attachmentPoint.setScale(4);  
	    	terms.setAttachmentPoint(attachmentPoint);

	    	BigDecimal detachmentPoint = new BigDecimal(3);
	    	detachmentPoint  = detachmentPoint.setScale(4);
	    	terms.setDetachmentPoint(detachmentPoint);
	    
	    	System.out.println("6. Sending request to create new tranche prime broker deal.");
	    	factory.getTransactionManager().allegeNewDealArrangement(terms);
	}
	
	
	/**
	 * Builds bond terms and a separate brokered-deal terms object and sends both together through
	 * allegeNewBrokeredDeal rather than allegeNewDealArrangement.
	 */
	public void sendBond() {
		final TZeroAPIFactory factory = TZeroAPIFactory.getInstance();
		final BondTerms bondTerms = factory.getTransactionManager().createBondTerms();
		BigDecimal amount = new BigDecimal( "91.23");
		// As in sendSingleName, 91.23 at scale 8 is 91.23000000 with nothing rounded away.
		amount  = amount.setScale( 8, BigDecimal.ROUND_HALF_EVEN);
		bondTerms.setAmount( amount);
		bondTerms.setBuyerDealId( "BNDclientRefId");
			bondTerms.setCurrency( Currency.USD);
			bondTerms.setBuyer(BUYER_LEGAL_ENTITY_ID);
			bondTerms.setBuyerTrader(BUYER_TRADER_ID);
			bondTerms.setSeller( SELLER_LEGAL_ENTITY_ID);
			bondTerms.setSellerTrader( SELLER_TRADER_ID);
			bondTerms.setComment("This is only a test.");
			BigDecimal initialMargin = new BigDecimal(1);
			initialMargin  = initialMargin.setScale( 5);
			Calendar firstPmtDate = Calendar.getInstance();
	    		firstPmtDate.set( Calendar.YEAR, 2006);
	    		firstPmtDate.set( Calendar.MONTH, 7);
	    		firstPmtDate.set( Calendar.DAY_OF_MONTH, 20);
			Calendar tradeDate = Calendar.getInstance();
	    		tradeDate.set( Calendar.YEAR, 2006);
	    		tradeDate.set( Calendar.MONTH, 0);
	    		tradeDate.set( Calendar.DAY_OF_MONTH, 15);
			Calendar effectiveDate = Calendar.getInstance();
			effectiveDate.set( Calendar.YEAR, 2006);
			effectiveDate.set( Calendar.MONTH, 1);
			effectiveDate.set( Calendar.DAY_OF_MONTH, 20);
			// Of the Calendars built in this method, only the trade date is placed on the bond
			// terms.
			bondTerms.setTradeDate( tradeDate.getTime()   );
			Calendar schedTermDate = Calendar.getInstance();
	    		schedTermDate.set( Calendar.YEAR, 2012);
	    	 	schedTermDate.set( Calendar.MONTH, 4);
	    		schedTermDate.set( Calendar.DAY_OF_MONTH, 15);
			// Brokered Deal Information
			BrokeredDealTerms brokerTerms = factory.getTransactionManager().createBrokeredDealTerms();
			// The broker's deal id, fees, confirmation types and trade locations go on their own
			// terms object, which is passed to the allege call alongside the bond terms.
			brokerTerms.setDealId( "abc124556666789984" );
			brokerTerms.setIsVoiceTrade( false);
			// Buyer and seller fees are each 5000 and are given in EUR, separately from the bond's
			// USD currency.
			brokerTerms.setBuyerFee( new BigDecimal( 5000));
			brokerTerms.setBuyerFeeCurrency( Currency.EUR);
			brokerTerms.setBuyerConfirmation( "CDX");
			brokerTerms.setSellerFee( new BigDecimal( 5000));
			brokerTerms.setSellerFeeCurrency( Currency.EUR);
			brokerTerms.setSellerConfirmation( "CDX");
			brokerTerms.setBuyerTradeLocation( "LDN");
			brokerTerms.setSellerTradeLocation( "LDN");				
			bondTerms.setISIN( "ISIN1234");
			bondTerms.setCUSIP( "CUSIP123");
			bondTerms.setTicker( "AAA");
			// The string constructor keeps the coupon exactly at 5.3 with scale 1, which the
			// double constructor would not guarantee.
			bondTerms.setCoupon( new BigDecimal( "5.3"));
			bondTerms.setCouponType( CouponTypeEnum.FIXED);
			// Maturity is the current instant when the method runs, so it changes on every run.
			bondTerms.setMaturity( new Date());
			// String constructors fix the scales: 100.0 has scale 1 and 100.01 has scale 2.
			bondTerms.setBasePrice( new BigDecimal("100.0"));
			bondTerms.setAggressorPrice( new BigDecimal("100.01"));
			bondTerms.setAccruedInterest( new BigDecimal("70000"));
			bondTerms.setNetMoney(  new BigDecimal("7000000"));
			// Reuses the label number 1 from the single-name sender even though the bond is the
			// seventh send in main.
			System.out.println( "1. Sending request to create new bond deal." );
			// This is the only sender that uses allegeNewBrokeredDeal; the other six use
			// allegeNewDealArrangement.
			factory.getTransactionManager().allegeNewBrokeredDeal( brokerTerms, bondTerms);
		}

	/**
	 * Prints every new-deal event, then branches on its operation: allege may trigger a recall,
	 * affirm and reject print the first deal in the package, and any other operation is printed
	 * only.
	 */
	public void newDealArrangementChanged(NewDealArrangement txn, TransactionEvent evt, Integer requestId) 
	{
		System.out.println("Received new deal transaction event "
			            + evt.getOperation().toString() + " for request [" + requestId + "]");
		System.out.println("\n"+ evt.toString()+ "\n");
		System.out.println( txn.toString());
		// Comparing from the constant side means a null operation falls through the branches
		// instead of throwing here, although the print above already calls toString on the
		// operation.
		if (TransactionOperation.ALLEGE.equals(evt.getOperation())) 
		{
			
			// The deals collection is copied into a list only so that get(0) can be used; an empty
			// package would make get(0) throw.
			ArrayList deals = new ArrayList(txn.getPackage().getDeals());
			Deal deal = (Deal)deals.get(0);
			// Only tranche deals are considered for recall; single-name and index allege events
			// are printed and then left alone.
			if (deal instanceof Tranche) 
			{
				// Matches the reference set by sendTranche; equals is called on the deal's
				// reference, so the deal must carry a non-null buyer reference.
				if (deal.getBuyerDealId().equals("TRCHclientRefId"))  
				{
					System.out.println("Sending request to recall transaction: " + txn.getId());
					// Recalls by transaction id, not deal id, so the whole alleged transaction is
					// withdrawn.
					TZeroAPIFactory.getInstance().getTransactionManager().recallTransaction(txn.getId());
				}
				else if(deal.getBuyerDealId().equals("TRPBclientRefId"))
				{
					System.out.println("Sending request to recall transaction: " + txn.getId());
					TZeroAPIFactory.getInstance().getTransactionManager().recallTransaction(txn.getId());
				}
			}
			
			
		}
		else if (TransactionOperation.AFFIRM.equals(evt.getOperation())) 
		{
			// As in the allege branch, the first deal in the package is taken as the affirmed one
			// and a package with no deals would throw.
			ArrayList deals = new ArrayList(txn.getPackage().getDeals());
			Deal affirmedDeal = (Deal)deals.get(0);
			System.out.println("Deal [" + affirmedDeal.getId() + "] with ref [" + affirmedDeal.getBuyerDealId() + "] was successfully afirmed on T-Zero.");
		} 
		else if (TransactionOperation.REJECT.equals(evt.getOperation())) 
		{
			// Takes the first deal the same way but prints only its id, not its buyer reference.
			ArrayList deals = new ArrayList(txn.getPackage().getDeals());
			Deal affirmedDeal = (Deal)deals.get(0);
			System.out.println("Deal [" + affirmedDeal.getId() + "] was rejected on T-Zero.");
		} 
	}

	/**
	 * Prints the termination event's source, operation, package, amounts, fee details, initiator,
	 * state and prime broker, one field per line.
	 */
	public void terminationChanged(Termination txn, TransactionEvent evt, Integer requestId) 
	{
		System.out.println("Received Termination " + evt.getOperation().toString() + " event for request [" + requestId + "]");
		System.out.println("...source institution    [" + evt.getEventSourceInstitution());
		System.out.println("...transaction operation [" + evt.getOperation().toString() + "]");
		System.out.println("...deal package id:       " + txn.getPackage().getId());
		System.out.println("...termination amount:    " + txn.getTerminationAmount());
		System.out.println("...fee payer:            [" + txn.getFeePayer() + "]");
		// A new SimpleDateFormat is made for each call, so no formatter is shared between event
		// threads; the fee pay date prints as month/day/year.
		System.out.println("...fee pay date:          " + new SimpleDateFormat("MM/dd/yyyy").format(txn.getFeePayDate()));
		System.out.println("...fee amount:            " + txn.getFeeAmount());
		System.out.println("...initiator:            [" + txn.getInitiator() + "]");
		System.out.println("...transaction state:    [" + txn.getState().toString() + "]");
		System.out.println("...prime broker:         [" + txn.getPrimeBroker() + "]");
		System.out.println("");
	}
	
	/**
	 * Prints the novation's fee details, the three parties, the amount and the state, adding the
	 * prime broker line only for prime-broker novations.
	 */
	public void novationChanged(Novation txn, TransactionEvent evt, Integer requestId) 
	{
		System.out.println("Received Novation " + evt.getOperation().toString() + " event for request [" + requestId + "]");
		System.out.println("...source institution    [" + evt.getEventSourceInstitution());
		System.out.println("...transaction operation [" + evt.getOperation().toString() + "]");
		System.out.println("...deal package id:       " + txn.getPackage().getId());
		System.out.println("...fee amount:            " + txn.getFeeAmount());
		System.out.println("...fee pay date:          " + new SimpleDateFormat("MM/dd/yyyy").format(txn.getFeePayDate()));
		System.out.println("...fee payer:            [" + txn.getFeePayer() + "]");
		System.out.println("...initiator:            [" + txn.getInitiator() + "]");
		System.out.println("...transferor:           [" + txn.getTransferor() + "]");
		System.out.println("...transferee:           [" + txn.getTransferee() + "]");
		System.out.println("...remaining party:      [" + txn.getRemainingParty() + "]");
		System.out.println("...novation amount:       " + txn.getNovationAmount());
		System.out.println("...transaction state:    [" + txn.getState().toString() + "]");
		// The prime broker line depends on isForPrimeBroker, whereas terminationChanged prints the
		// prime broker every time.
		if (txn.isForPrimeBroker())
			System.out.println("...prime broker:         [" + txn.getPrimeBroker() + "]");
		System.out.println("");
	}
	
	/**
	 * Reports only the operation and request id of reallocation events.
	 */
	public void reallocationChanged(Reallocation txn, TransactionEvent evt, Integer requestId) 
	{
		System.out.println("Received Reallocation " + evt.getOperation().toString() + " event for request [" + requestId + "]");
		System.out.println("");
	}
	
	/**
	 * Prints each error's text, code, called method and arguments on separate lines, under a
	 * header naming the request id.
	 */
	public void handleApiErrors(Integer requestId, Collection errors) 
	{
		System.out.println("\n\nGot the following errors from T-Zero for request: " + requestId + "\n\n");
		// The collection is raw, so each element is cast to ApiError; an element of any other type
		// would throw ClassCastException.
		for (Iterator iter = errors.iterator(); iter.hasNext();) 
		{
			ApiError error = ((ApiError)iter.next());
		    	System.out.println(error.getErrorText());
			System.out.println(error.getErrorCode());
			System.out.println(error.getMethodCalled());
			System.out.println(error.getMethodArgs());
		}
	}

	/**
	 * Amend events are accepted as a listener but not acted on.
	 */
	public void amendChanged(Amend txn, TransactionEvent event, Integer requestId) {
	}

	/**
	 * Upload events are accepted but not acted on.
	 */
	public void uploadChanged(Upload txn, TransactionEvent event, Integer requestId) {
	}

	/**
	 * Confirmation events are accepted but not acted on.
	 */
	public void confirmationChanged(ConfirmationEvent event, Integer requestId) {
	}

	/**
	 * Option exercise events are accepted but not acted on.
	 */
	public void optionExerciseChanged(OptionExercise txn, TransactionEvent event, Integer requestId) 
	{
	}
}
