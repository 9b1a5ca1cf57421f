/*
 * Hands out one shared factory object for the API's managers, resolved lazily by getInstance. It
 * first asks the Spring registry for the bean tzApiFactory. If that yields nothing, it runs
 * APIInitializer, loads applicationContext-tz-api.xml and asks again; as a last resort it builds a
 * TZeroAPIFactoryImpl by hand. The instance getters pass straight through to whatever object was
 * stored, while the static setters and getViewFactory go to named Spring beans directly.
 * clearInstance drops the stored object so the next getInstance repeats the whole resolution.
 */
package com.valrivik.api;

import com.velterio.api.client.java.APIInitializer;
import com.velterio.realtime.connection.DefaultRequestManager;
import com.velterio.spring.SpringRegistry;
import com.valrivik.api.allocation.BulkUserDataManager;
import com.valrivik.api.allocation.UserDataManager;
import com.valrivik.api.attachment.AttachmentManager;
import com.valrivik.api.attachment.BulkAttachmentManager;
import com.valrivik.api.cetip.BulkCetipManager;
import com.valrivik.api.cetip.CetipManager;
import com.valrivik.api.clearing.BulkClearingManager;
import com.valrivik.api.clearing.ClearingManager;
import com.valrivik.api.heartBeat.HeartBeatMonitor;
import com.valrivik.api.java.ApiRequestManager;
import com.valrivik.api.regreporting.RegReportingManager;
import com.valrivik.api.sdr.BulkSwapDataRepositoryManager;
import com.valrivik.api.sdr.SwapDataRepositoryManager;
import com.valrivik.api.view.ViewFactory;
import com.valrivik.shared.util.dataservice.BulkDataServiceManager;
import com.valrivik.shared.util.dataservice.DataServiceManager;

/**
 * TZeroAPIFactory factory
 */
public class TZeroAPIFactory {

    /**
     * Written only inside the synchronized getInstance and clearInstance, so resolution runs at
     * most once between clears.
     */
    private static TZeroAPIFactory instance;

    /**
     * Protected, so code outside this package must go through getInstance to get a factory.
     */
    protected TZeroAPIFactory() {
    }

    public static synchronized TZeroAPIFactory getInstance() {
        if (instance == null) {
            try {
                // Any RuntimeException from this lookup is discarded and leaves instance null,
                // which sends control to the second attempt.
                instance = (TZeroAPIFactory) SpringRegistry.getInstance().getBean("tzApiFactory");
            } catch (RuntimeException e) {
            }
            try {
                if (instance == null) {
                    // Runs only when the first lookup gave nothing: it initializes the client and
                    // registers the context file, and only then repeats the lookup, so the second
                    // getBean sees whatever that file defines.
                    APIInitializer.initialize();
                    SpringRegistry.getInstance().add("applicationContext-tz-api.xml");
                    instance = (TZeroAPIFactory) SpringRegistry.getInstance().getBean("tzApiFactory");
                }
            } catch (RuntimeException e) {
                // Failures are printed rather than rethrown, so getInstance does not fail here;
                // control falls through to the direct construction below.
                e.printStackTrace();
            }
            if (instance == null) { // we failed to get through Spring so go hardcore
                // Reached when both Spring attempts left instance null; the resulting factory
                // builds most managers without Spring, apart from those it still reads from the
                // registry.
                instance = new TZeroAPIFactoryImpl();
            }
        }
        return instance;
    }

    /**
     * Resets the shared factory to null so the next getInstance call repeats the resolution from
     * the first Spring lookup.
     */
    public static synchronized void clearInstance() {
        instance = null;
    }

    /**
     * Static and independent of getInstance: it fetches the requestManager bean on each call and
     * sets its correlation ID, so the registry must hold a DefaultRequestManager under that name.
     */
    public static void setRequestId(int requestId) {
        DefaultRequestManager requestManager = (DefaultRequestManager) SpringRegistry.getInstance().getBean("requestManager");
        requestManager.setCorrelationID(requestId);
    }

    /**
     * Looks up the apiRequestManager bean on each call and sets its synchronous timeout;
     * setAsyncRequestTimeout below changes the asynchronous one on the same bean.
     */
    public static void setSyncRequestTimeout(int timeout) {
        ApiRequestManager requestManager = (ApiRequestManager) SpringRegistry.getInstance().getBean("apiRequestManager");
        requestManager.setSyncTimeout(timeout);
    }

    public static void setAsyncRequestTimeout(int timeout) {
        ApiRequestManager requestManager = (ApiRequestManager) SpringRegistry.getInstance().getBean("apiRequestManager");
        requestManager.setAsyncTimeout(timeout);
    }

    /**
     * This and the other pass-through getters call the static instance, not this object, so
     * getInstance must have stored a factory first; with instance null the call throws
     * NullPointerException. TZeroAPIFactoryImpl overrides every one of them.
     */
    public TransactionManager getTransactionManager() {
        return instance.getTransactionManager();
    }

    public DealManager getDealManager() {
        return instance.getDealManager();
    }

    public ErrorManager getErrorManager() {
        return instance.getErrorManager();
    }

    public EnrichManager getEnrichManager() {
        return instance.getEnrichManager();
    }

    public MatchingManager getMatchingManager() {
        return instance.getMatchingManager();
    }

    public BulkMatchingManager getBulkMatchingManager() {
        return instance.getBulkMatchingManager();
    }

    public BulkAcknowledgementManager getBulkAcknowledgementManager() {
        return instance.getBulkAcknowledgementManager();
    }

    public AcknowledgementManager getAcknowledgementManager() {
        return instance.getAcknowledgementManager();
    }

    public BulkTransactionManager getBulkTransactionManager() {
        return instance.getBulkTransactionManager();
    }

    public BulkDealManager getBulkDealManager() {
        return instance.getBulkDealManager();
    }

    public BulkErrorManager getBulkErrorManager() {
        return instance.getBulkErrorManager();
    }

    public BulkEnrichManager getBulkEnrichManager() {
        return instance.getBulkEnrichManager();
    }

    public BulkAccountManager getBulkAccountManager() {
        return instance.getBulkAccountManager();
    }

    public BulkDataServiceManager getBulkDataServiceManager() {
        return instance.getBulkDataServiceManager();
    }

    public BulkDTCCManager getBulkDtccManager() {
        return instance.getBulkDtccManager();
    }

    /**
     * Unlike the other getters, this one does not delegate to instance; it reads the viewFactory
     * bean from the registry on each call.
     */
    public ViewFactory getViewFactory() {
        return (ViewFactory) SpringRegistry.getInstance().getBean("viewFactory");
    }

    public DataServiceManager getDataServiceManager() {
        return instance.getDataServiceManager();
    }

    public HeartBeatMonitor getHeartBeatMonitor() {
        return instance.getHeartBeatMonitor();
    }

    public BulkUserDataManager getBulkUserDataManager() {
        return instance.getBulkUserDataManager();
    }

    public UserDataManager getUserDataManager() {
        return instance.getUserDataManager();
    }

    public AutoAffirmManager getAutoAffirmManager() {
        return instance.getAutoAffirmManager();
    }

    public BulkAutoAffirmManager getBulkAutoAffirmManager() {
        return instance.getBulkAutoAffirmManager();
    }

    public PagedDataManager getPagedDataManager() {
        return instance.getPagedDataManager();
    }

    public BulkPagedDataManager getBulkPagedDataManager() {
        return instance.getBulkPagedDataManager();
    }

    public BrokerNotificationManager getBrokerNotificationManager() {
        return instance.getBrokerNotificationManager();
    }

    public BulkBrokerNotificationManager getBulkBrokerNotificationManager() {
        return instance.getBulkBrokerNotificationManager();
    }

    public BulkClearingManager getBulkClearingManager() {
        return instance.getBulkClearingManager();
    }

    public ClearingManager getClearingManager() {
        return instance.getClearingManager();
    }

    public BulkAttachmentManager getBulkAttachmentManager() {
        return instance.getBulkAttachmentManager();
    }

    public AttachmentManager getAttachmentManager() {
        return instance.getAttachmentManager();
    }

    public BulkReportManager getBulkReportManager() {
        return instance.getBulkReportManager();
    }

    public ReportManager getReportManager() {
        return instance.getReportManager();
    }

    public BulkCetipManager getBulkCetipManager() {
        return instance.getBulkCetipManager();
    }

    public CetipManager getCetipManager() {
        return instance.getCetipManager();
    }

    public RegReportingManager getRegReportingManager() {
        return instance.getRegReportingManager();
    }

    public BulkRegReportingManager getBulkRegReportingManager() {
        return instance.getBulkRegReportingManager();
    }

    public SwapDataRepositoryManager getSwapDataRepositoryManager() {
        return instance.getSwapDataRepositoryManager();
    }

    public BulkSwapDataRepositoryManager getBulkSwapDataRepositoryManager() {
        return instance.getBulkSwapDataRepositoryManager();
    }
}
