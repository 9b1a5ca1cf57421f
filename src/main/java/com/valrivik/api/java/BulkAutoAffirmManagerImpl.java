/*
 * Provides the bulk versions of the auto-affirm operations, where each call names the user it acts
 * for, and relays auto-affirm and compare-score events to BulkAutoAffirmListener objects.
 * afterPropertiesSet publishes the singleton and subscribes to both event messages. Each
 * processMessage overload fires the matching listener method with username, payload and request
 * id, sends listener exceptions to Messenger, then passes the message to the request manager. Each
 * request method first rejects a non-null username that BulkAccountManagerImpl reports as not
 * logged in, then calls an inherited method that takes the terms before the username.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.BulkAutoAffirmListener;
import com.valrivik.api.BulkAutoAffirmManager;
import com.valrivik.api.autoAffirm.AutoAffirm;
import com.valrivik.api.autoAffirm.AutoAffirmCompareResultCallback;
import com.valrivik.api.autoAffirm.AutoAffirmCompareScoresCallback;
import com.valrivik.api.autoAffirm.AutoAffirmSubmissionsCallback;
import com.valrivik.api.autoAffirm.CompareScoresEvent;
import com.valrivik.api.terms.autoAffirm.AffirmAttachmentTerms;
import com.valrivik.api.terms.autoAffirm.AffirmEqualsCTerms;
import com.valrivik.api.terms.autoAffirm.AmendAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmFilterTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmQueryTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAffirmEqualsCTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationEEAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationIAAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationRPAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.TerminationAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.TerminationIAAutoAffirmTerms;
import com.valrivik.shared.message.api.APIAutoAffirmCompareScoresEventMessage;
import com.valrivik.shared.message.api.AutoAffirmEventMessage;

import java.util.Iterator;
import java.util.List;

/**
 * The manager class that provides access to the bulk autoaffirm services.
 */
public class BulkAutoAffirmManagerImpl extends BaseAutoAffirmManagerImpl
		implements BulkAutoAffirmManager, MessageListener {

	/**
	 * Null until afterPropertiesSet runs, and null again after destroy, so getInstance callers
	 * must handle null.
	 */
	private static BulkAutoAffirmManagerImpl instance = null;
	private WeakReferenceListenerList weakList;

	/**
	 * The Class arrays must match the args built in processMessage: the String username, the
	 * payload, then the Integer request id.
	 */
	public BulkAutoAffirmManagerImpl() {
		weakList = new WeakReferenceListenerList();
		weakList.registerMethod(BulkAutoAffirmListener.class, "autoAffirmChanged",
				new Class[] { String.class, AutoAffirm.class,
						Integer.class });
		weakList.registerMethod(BulkAutoAffirmListener.class, "compareScoresChanged",
				new Class[] { String.class, CompareScoresEvent.class,
						Integer.class });
	}
	
	/**
	 * Gets the instance of the bulk autoaffirm manager.
	 * 
	 * @return BulkAutoAffirmManagerImpl - the instance of the bulk autoaffirm manager
	 */
	public synchronized static BulkAutoAffirmManagerImpl getInstance() {
		return instance;
	}

	/**
	 * Clears the singleton instance set upon subscription.
	 */
	public synchronized static void clearInstance() {
		instance = null;
	}

	/**
	 * Sets the instance to this upon subscription and adds a message listener
	 * for processing autoaffirm event messages.
	 */
	public void afterPropertiesSet() throws Exception {
		instance = this;
		// One subscription for each processMessage overload below; both deliver to the same
		// weakList.
		addMessageListener(new AutoAffirmEventMessage(), this);
		addMessageListener(new APIAutoAffirmCompareScoresEventMessage(), this);
	}

	public void destroy() throws Exception {
		removeMessageListener(this);
		clearInstance();
	}

	public void addBulkAutoAffirmListener(BulkAutoAffirmListener listener) {
		// Removing first leaves the listener listed once if it is added again.
		weakList.remove(listener);
		weakList.add(listener);
        // Sent on every add, including repeats.
        getRequestManager().addListenerRegistrationMessage(BulkAutoAffirmListener.class);
    }
	
	public void clearBulkAutoAffirmListeners() {
		weakList.removeAllListeners();
	}
	
	public void removeBulkAutoAffirmListener(BulkAutoAffirmListener listener) {
		weakList.remove(listener);
	}

	public void processMessage(AutoAffirmEventMessage msg) {
		// A message for "u1" with request id 9 produces {"u1", autoAffirm, 9}, so listeners
		// receive autoAffirmChanged("u1", autoAffirm, 9).
		final Object args[] = new Object[3];
		args[0] = msg.getTargetUsername();
		args[1] = msg.getAutoAffirm();
		args[2] = msg.getRequestId();
		List exceptionList = weakList.fireChangedAndReturnExceptions(
				"autoAffirmChanged", args);
		// Listener exceptions are collected rather than thrown, and each one is reported as a
		// code-support message before the request manager is called.
		Iterator iter = exceptionList.iterator();
		while (iter.hasNext()) {
			Exception exception = (Exception) iter.next();
			Messenger.getInstance().sendCodeSupportMessage(
					BulkAutoAffirmManagerImpl.class, exception);
		}
		
        getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
	}

	public void processMessage(APIAutoAffirmCompareScoresEventMessage msg) {
		// Same layout as the auto-affirm handler, but the payload is the CompareScoresEvent and
		// the method fired is compareScoresChanged.
		final Object args[] = new Object[3];
		args[0] = msg.getTargetUsername();
		args[1] = msg.getCompareScoresEvent();
		args[2] = msg.getRequestId();
		List exceptionList = weakList.fireChangedAndReturnExceptions(
				"compareScoresChanged", args);
		Iterator iter = exceptionList.iterator();
		while (iter.hasNext()) {
			Exception exception = (Exception) iter.next();
			Messenger.getInstance().sendCodeSupportMessage(
					BulkAutoAffirmManagerImpl.class, exception);
		}
		
        // Passes the same username and request id that the listeners received.
        getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
	}

	/**
	 * Permissioned submit amend execution.
	 */
    public Integer submitAmend(String username, AmendAutoAffirmTerms autoAffirmTerms) {
    	// A null username skips the check and is passed on unchanged. A non-null one must be
    	// logged in according to BulkAccountManagerImpl, whose singleton must already be published
    	// or this line throws NullPointerException. For example, submitAmend("u1", terms) with u1
    	// logged out throws a RuntimeException whose message ends in u1, and nothing is submitted.
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
        	throw new RuntimeException("User currently not logged in. " + username);
        }
        // The argument order here is the reverse of this method's: terms first, then username.
        // Every submit method below shares submitAutoAffirm and differs only in its terms type.
        return submitAutoAffirm(autoAffirmTerms, username);
    } // submitAmend

	/**
	 * Permissioned submit termination execution.
	 */
    public Integer submitTermination(String username,
    		TerminationAutoAffirmTerms autoAffirmTerms) {
    	// Same login guard as submitAmend, with the username appended to the exception message.
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
    		throw new RuntimeException("User currently not logged in. " + username);
        }
        return submitAutoAffirm(autoAffirmTerms, username);
    } // submitTermination

	/**
	 * Permissioned submit termination as iA execution.
	 */
    public Integer submitTerminationAsIA(String username,
    		TerminationIAAutoAffirmTerms autoAffirmTerms) {
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
        	throw new RuntimeException("User currently not logged in. " + username);
        }
        return submitAutoAffirm(autoAffirmTerms, username);
    } // submitTerminationAsIA

	/**
	 * Permissioned novation submit as iA execution.
	 */
    public Integer submitNovationAsIA(String username,
    		NovationIAAutoAffirmTerms autoAffirmTerms) {
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
        	throw new RuntimeException("User currently not logged in. " + username);
        }
        return submitAutoAffirm(autoAffirmTerms, username);
    } // submitNovationAsIA

	/**
	 * Permissioned novation submit as ee execution.
	 */
    public Integer submitNovationAsEE(String username,
    		NovationEEAutoAffirmTerms autoAffirmTerms) {
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
        	throw new RuntimeException("User currently not logged in. " + username);
        }
        return submitAutoAffirm(autoAffirmTerms, username);
    } // submitNovationAsEE

	/**
	 * Permissioned new deal execution.
	 */
    public Integer submitNewDeal(String username,
    		NewDealAutoAffirmTerms autoAffirmTerms) {
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
        	throw new RuntimeException("User currently not logged in. " + username);
        }
		// Like the other submit methods, it routes through submitAutoAffirm, so it differs from
		// them only in the terms class.
		return submitAutoAffirm(autoAffirmTerms, username);
    } // submitNewDeal

	/**
	 * Permissioned new Dealfor affirm equal c execution.
	 */
    public Integer submitNewDealForAffirmEqualsC(String username, 
    		NewDealAffirmEqualsCTerms autoAffirmTerms) {
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
        	throw new RuntimeException("User currently not logged in. " + username);
        }
        return submitAutoAffirm(autoAffirmTerms, username);
    } // submitNewDealForAffirmEqualsC

	/**
	 * Permissioned novation submit as rp execution.
	 */
    public Integer submitNovationAsRP(String username,
    		NovationRPAutoAffirmTerms autoAffirmTerms) {
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
        	throw new RuntimeException("User currently not logged in. " + username);
        }
        return submitAutoAffirm(autoAffirmTerms, username);
    } // submitNovationAsRP

	/**
	 * Permissioned submit broker deal for affirm equals c execution.
	 */
    @Deprecated
    public Integer submitBrokeredDealForAffirmEqualsC(String username,
    		AffirmEqualsCTerms terms) {
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
        	throw new RuntimeException("User currently not logged in. " + username);
        }
        // The (terms, username) order selects the inherited overload rather than this (username,
        // terms) method, so this is not recursion; swapping the arguments would make the method
        // call itself.
        return submitBrokeredDealForAffirmEqualsC(terms, username);
    } // submitBrokeredDealForAffirmEqualsC

	/**
	 * Permissioned submit allege deal for affirm equals c execution.
	 */
    public Integer submitTransactionForAffirmEqualsC(String username,
    		AffirmEqualsCTerms terms) {
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
        	throw new RuntimeException("User currently not logged in. " + username);
        }
        // As with the brokered-deal variant, the swapped argument order resolves to the inherited
        // method rather than to this one.
        return submitTransactionForAffirmEqualsC(terms, username);
    } // submitTransactionForAffirmEqualsC

	/**
	 * Permissioned submit recall execution.
	 */
    public Integer recallAutoAffirmSubmission(String username,
    		AutoAffirmQueryTerms queryTerms) {
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
        	throw new RuntimeException("User currently not logged in. " + username);
        }
        // Recall goes through recallAutoAffirm rather than submitAutoAffirm, still with the query
        // terms before the username.
        return recallAutoAffirm(queryTerms, username);
    } // recallAutoAffirmSubmission

	/**
	 * Permissioned submit save attachment.
	 */
	public Integer saveAutoAffirmAttachment(String username,
			AffirmAttachmentTerms affirmAttachmentTerms) {
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
    		throw new RuntimeException("User currently not logged in. " + username);
        }
        // The same-named call with (terms, username) order resolves to the inherited overload, not
        // back to this method.
        return saveAutoAffirmAttachment(affirmAttachmentTerms, username);
	} // saveAutoAffirmAttachment

	/**
	 * Permissioned submit get execution.
	 */
    public Integer getAutoAffirmSubmissions(String username,
    		AutoAffirmFilterTerms filterTerms,
    		AutoAffirmSubmissionsCallback callback) {
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
        	throw new RuntimeException("User currently not logged in. " + username);
        }
        // Boolean.FALSE is always passed as the last argument; only the inherited method gives it
        // meaning.
        return getAutoAffirmSubmissions(filterTerms, callback, username, Boolean.FALSE);
    } // getAutoAffirmSubmissions

	/**
	 * Permissioned auto affirm compare results execution.
	 */
    public Integer getAutoAffirmCompareResults(String username,
    		AutoAffirmQueryTerms queryTerms,
    		AutoAffirmCompareResultCallback callback) {
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
        	throw new RuntimeException("User currently not logged in. " + username);
        }
        // Delegates to getAutoAffirmResults, a differently named inherited method, with the
        // callback between the terms and the username.
        return getAutoAffirmResults(queryTerms, callback, username);
    } // getAutoAffirmCompareResults

	/**
	 * Permissioned auto affirm get compare scores execution.
	 */
    public Integer getAutoAffirmCompareScores(String username, 
    		AutoAffirmCompareScoresCallback callback) {
    	// Delegates with null filter terms, so the login check runs once, in the three-argument
    	// overload.
    	return getAutoAffirmCompareScores(username, null, callback);
    } // getAutoAffirmCompareScores

	/**
	 * Permissioned auto affirm get compare scores execution.
	 */
    public Integer getAutoAffirmCompareScores(final String username,
    		AutoAffirmFilterTerms filterTerms,
    		AutoAffirmCompareScoresCallback callback) {
    	// This guard covers both compare-scores overloads, because the two-argument one routes
    	// here.
    	if (username != null && ! BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
        	throw new RuntimeException("User currently not logged in. " + username);
        }
        // The (filterTerms, callback, username) order matches neither overload in this class, so
        // the call goes to the inherited method.
        return getAutoAffirmCompareScores(filterTerms, callback, username);
    } // getAutoAffirmCompareScores
    
} // class BulkAutoAffirmManagerImpl
