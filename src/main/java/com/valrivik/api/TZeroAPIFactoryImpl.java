/*
 * Supplies the API managers without the tzApiFactory bean, and is what TZeroAPIFactory.getInstance
 * builds when Spring gives no factory. Construction starts a Messenger by hand. Most getters then
 * return the matching manager class's own getInstance result. The data service manager and
 * heartbeat monitor are created lazily and kept per factory object. The DTCC, view, clearing,
 * attachment, report, Cetip, regulatory reporting and swap data repository managers are still read
 * by name from the Spring registry. Because getInstance keeps one factory, the lazily built pair
 * is in effect shared until clearInstance.
 */
package com.valrivik.api;

import com.velterio.realtime.connection.Messenger;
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
import com.valrivik.api.java.AcknowledgementManagerImpl;
import com.valrivik.api.java.AutoAffirmManagerImpl;
import com.valrivik.api.java.BrokerNotificationManagerImpl;
import com.valrivik.api.java.BulkAccountManagerImpl;
import com.valrivik.api.java.BulkAcknowledgementManagerImpl;
import com.valrivik.api.java.BulkAutoAffirmManagerImpl;
import com.valrivik.api.java.BulkBrokerNotificationManagerImpl;
import com.valrivik.api.java.BulkDealManagerImpl;
import com.valrivik.api.java.BulkEnrichManagerImpl;
import com.valrivik.api.java.BulkErrorManagerImpl;
import com.valrivik.api.java.BulkMatchingManagerImpl;
import com.valrivik.api.java.BulkPagedDataManagerImpl;
import com.valrivik.api.java.BulkTransactionManagerImpl;
import com.valrivik.api.java.DealManagerImpl;
import com.valrivik.api.java.EnrichManagerImpl;
import com.valrivik.api.java.ErrorManagerImpl;
import com.valrivik.api.java.MatchingManagerImpl;
import com.valrivik.api.java.PagedDataManagerImpl;
import com.valrivik.api.java.TransactionManagerImpl;
import com.valrivik.api.java.allocation.BulkUserDataManagerImpl;
import com.valrivik.api.java.allocation.UserDataManagerImpl;
import com.valrivik.api.regreporting.RegReportingManager;
import com.valrivik.api.sdr.BulkSwapDataRepositoryManager;
import com.valrivik.api.sdr.SwapDataRepositoryManager;
import com.valrivik.api.view.ViewFactory;
import com.valrivik.shared.util.dataservice.BulkDataServiceManager;
import com.valrivik.shared.util.dataservice.DataServiceManager;
import com.valrivik.shared.util.dataservice.java.BulkDataServiceManagerImpl;
import com.valrivik.shared.util.dataservice.java.DataServiceManagerImpl;

/**
 * TZeroAPIFactory factory
 */
public class TZeroAPIFactoryImpl extends TZeroAPIFactory {

    /**
     * Created on the first getDataServiceManager call and then reused; held as the concrete
     * DataServiceManagerImpl although the getter returns the interface.
     */
    private DataServiceManagerImpl dataServiceManager;
    /**
     * Built lazily by getHeartBeatMonitor, one monitor per factory object.
     */
    private HeartBeatMonitor heartBeatMonitor;

    protected TZeroAPIFactoryImpl() {
        // A Messenger is started here, once per factory object, by calling its afterPropertiesSet
        // hook directly, the step a Spring container would run after building the bean; the object
        // is not kept in any field.
        try {
            // start the messenger directly instead of through Spring
            Messenger messenger = new Messenger();
            messenger.afterPropertiesSet();

        } catch (Exception e) {
            // Any startup exception is printed and swallowed, so the factory is still created and
            // returned even when the messenger did not start.
            e.printStackTrace();
        }
    }

    /**
     * From here each getter that is not lazy returns whatever the matching Impl's static
     * getInstance yields, so the result does not depend on this factory's state.
     */
    @Override
    public TransactionManager getTransactionManager() {
        return TransactionManagerImpl.getInstance();
    }

    @Override
    public DealManager getDealManager() {
        return DealManagerImpl.getInstance();
    }

    @Override
    public ErrorManager getErrorManager() {
        return ErrorManagerImpl.getInstance();
    }

    @Override
    public EnrichManager getEnrichManager() {
        return EnrichManagerImpl.getInstance();
    }

    @Override
    public MatchingManager getMatchingManager() {
        return MatchingManagerImpl.getInstance();
    }

    @Override
    public BulkMatchingManager getBulkMatchingManager() {
        return BulkMatchingManagerImpl.getInstance();
    }

    @Override
    public BulkAcknowledgementManager getBulkAcknowledgementManager() {
        return BulkAcknowledgementManagerImpl.getInstance();
    }

    @Override
    public AcknowledgementManager getAcknowledgementManager() {
        return AcknowledgementManagerImpl.getInstance();
    }

    @Override
    public BulkTransactionManager getBulkTransactionManager() {
        return BulkTransactionManagerImpl.getInstance();
    }

    @Override
    public BulkDealManager getBulkDealManager() {
        return BulkDealManagerImpl.getInstance();
    }

    @Override
    public BulkErrorManager getBulkErrorManager() {
        return BulkErrorManagerImpl.getInstance();
    }

    @Override
    public BulkEnrichManager getBulkEnrichManager() {
        return BulkEnrichManagerImpl.getInstance();
    }

    @Override
    public BulkAccountManager getBulkAccountManager() {
        return BulkAccountManagerImpl.getInstance();
    }

    @Override
    public BulkDataServiceManager getBulkDataServiceManager() {
        return BulkDataServiceManagerImpl.getInstance();
    }

    /**
     * Even on this Spring-free path the DTCC manager comes from the registry under
     * tzApiBulkDtccManager; the cast throws ClassCastException if that bean is not a
     * BulkDTCCManager.
     */
    @Override
    public BulkDTCCManager getBulkDtccManager() {
        return (BulkDTCCManager) SpringRegistry.getInstance().getBean("tzApiBulkDtccManager");
    }

    /**
     * Same lookup as the base class's getViewFactory, reading viewFactory from the registry.
     */
    @Override
    public ViewFactory getViewFactory() {
        return (ViewFactory) SpringRegistry.getInstance().getBean("viewFactory");
    }

    /**
     * synchronized guards the null check and assignment, so concurrent first calls on one factory
     * create a single DataServiceManagerImpl; later calls return it without rebuilding.
     */
    @Override
    public synchronized DataServiceManager getDataServiceManager() {

        if(dataServiceManager == null) {
            dataServiceManager = new DataServiceManagerImpl();
        }

        return dataServiceManager;
    }

    /**
     * Same lazy pattern as getDataServiceManager: the first call creates the HeartBeatMonitor and
     * every later call on this factory gets that one object.
     */
    @Override
    public synchronized HeartBeatMonitor getHeartBeatMonitor() {
        if(heartBeatMonitor == null) {
            heartBeatMonitor = new HeartBeatMonitor();
        }
        return heartBeatMonitor;
    }

    @Override
    public AutoAffirmManager getAutoAffirmManager() {
        return AutoAffirmManagerImpl.getInstance();
    }

    @Override
    public BulkAutoAffirmManager getBulkAutoAffirmManager() {
        return BulkAutoAffirmManagerImpl.getInstance();
    }

    @Override
    public BrokerNotificationManager getBrokerNotificationManager() {
        return BrokerNotificationManagerImpl.getInstance();
    }

    @Override
    public BulkBrokerNotificationManager getBulkBrokerNotificationManager() {
        return BulkBrokerNotificationManagerImpl.getInstance();
    }

    @Override
    public BulkUserDataManager getBulkUserDataManager() {
        return BulkUserDataManagerImpl.getInstance();
    }

    @Override
    public UserDataManager getUserDataManager() {
        return UserDataManagerImpl.getInstance();
    }

    @Override
    public PagedDataManager getPagedDataManager() {
        return PagedDataManagerImpl.getInstance();
    }

    @Override
    public BulkPagedDataManager getBulkPagedDataManager() {
        return BulkPagedDataManagerImpl.getInstance();
    }

    /**
     * The managers below have no getInstance of their own, so, like getBulkDtccManager, they are
     * read from the Spring registry under the bean names that tzApiFactory is wired with.
     */
    @Override
    public BulkClearingManager getBulkClearingManager() {
        // clearingManager backs both this and getClearingManager, so that single bean has to
        // implement BulkClearingManager and ClearingManager; otherwise one of the two casts throws
        // ClassCastException.
        return (BulkClearingManager) SpringRegistry.getInstance().getBean("clearingManager");
    }

    @Override
    public ClearingManager getClearingManager() {
        return (ClearingManager) SpringRegistry.getInstance().getBean("clearingManager");
    }

    @Override
    public BulkAttachmentManager getBulkAttachmentManager() {
        // As with clearing, one attachmentManager bean serves the bulk and plain getters.
        return (BulkAttachmentManager) SpringRegistry.getInstance().getBean("attachmentManager");
    }

    @Override
    public AttachmentManager getAttachmentManager() {
        return (AttachmentManager) SpringRegistry.getInstance().getBean("attachmentManager");
    }

    @Override
    public BulkReportManager getBulkReportManager() {
        // Reports differ from the other pairs here: the bulk and plain managers come from two
        // separate beans, bulkReportManager and reportManager.
        return (BulkReportManager) SpringRegistry.getInstance().getBean("bulkReportManager");
    }

    @Override
    public ReportManager getReportManager() {
        return (ReportManager) SpringRegistry.getInstance().getBean("reportManager");
    }

    @Override
    public BulkCetipManager getBulkCetipManager() {
        // cetipManager is likewise one bean cast to both Cetip interfaces.
        return (BulkCetipManager) SpringRegistry.getInstance().getBean("cetipManager");
    }

    @Override
    public CetipManager getCetipManager() {
        return (CetipManager) SpringRegistry.getInstance().getBean("cetipManager");
    }

    @Override
    public RegReportingManager getRegReportingManager() {
        return (RegReportingManager) SpringRegistry.getInstance().getBean("regReportingManager");
    }

    @Override
    public BulkRegReportingManager getBulkRegReportingManager() {
        // Shares the regReportingManager bean with getRegReportingManager; the swap data
        // repository pair below shares swapDataRepositoryManager the same way.
        return (BulkRegReportingManager) SpringRegistry.getInstance().getBean("regReportingManager");
    }

    @Override
    public SwapDataRepositoryManager getSwapDataRepositoryManager() {
        return (SwapDataRepositoryManager) SpringRegistry.getInstance().getBean("swapDataRepositoryManager");
    }

    @Override
    public BulkSwapDataRepositoryManager getBulkSwapDataRepositoryManager() {
        return (BulkSwapDataRepositoryManager) SpringRegistry.getInstance().getBean("swapDataRepositoryManager");
    }

}
