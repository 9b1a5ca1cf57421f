package com.valrivik.api;

import com.velterio.realtime.connection.Messenger;
import com.velterio.spring.SpringRegistry;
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
import com.valrivik.api.java.BulkTransactionManagerImpl;
import com.valrivik.api.java.DealManagerImpl;
import com.valrivik.api.java.EnrichManagerImpl;
import com.valrivik.api.java.ErrorManagerImpl;
import com.valrivik.api.java.MatchingManagerImpl;
import com.valrivik.api.java.TransactionManagerImpl;
import com.valrivik.api.view.ViewFactory;
import com.valrivik.shared.util.dataservice.BulkDataServiceManager;
import com.valrivik.shared.util.dataservice.DataServiceManager;
import com.valrivik.shared.util.dataservice.java.BulkDataServiceManagerImpl;
import com.valrivik.shared.util.dataservice.java.DataServiceManagerImpl;

/**
 * TZeroAPIFactory factory
 */
public class TZeroAPIFactoryImpl extends TZeroAPIFactory {

    private DataServiceManagerImpl dataServiceManager;
    private HeartBeatMonitor heartBeatMonitor;

    /**
     * Used when the Spring path fails. Starts a Messenger by hand through the same
     * afterPropertiesSet hook Spring would call. The Messenger object is not kept.
     */
    protected TZeroAPIFactoryImpl() {
        try {
            // start the messenger directly instead of through Spring
            Messenger messenger = new Messenger();
            messenger.afterPropertiesSet();

        } catch (Exception e) {
            // A failed start is only printed; the factory is still built.
            e.printStackTrace();
        }
    }

    /**
     * The managers here come from each implementation's own getInstance, not from Spring.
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

    @Override
    public BulkDTCCManager getBulkDtccManager() {
        // Still needs the Spring registry to hold tzApiBulkDtccManager, even on this non-Spring
        // path.
        return (BulkDTCCManager) SpringRegistry.getInstance().getBean("tzApiBulkDtccManager");
    }

    /**
     * Also read from Spring, as in the base class.
     */
    @Override
    public ViewFactory getViewFactory() {
        return (ViewFactory) SpringRegistry.getInstance().getBean("viewFactory");
    }

    @Override
    public synchronized DataServiceManager getDataServiceManager() {

        // Created on the first call and reused by later calls on this factory.
        if(dataServiceManager == null) {
            dataServiceManager = new DataServiceManagerImpl();
        }

        return dataServiceManager;
    }

    @Override
    public synchronized HeartBeatMonitor getHeartBeatMonitor() {
        // Created lazily like getDataServiceManager, so there is one monitor per factory.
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

}
