/*
 * Holds one reference per API manager, each set through its own setter, and hands those references
 * back through the accessors inherited from TZeroAPIFactory, so callers reach every manager
 * through a single factory object. The instance never creates a manager itself: the setters must
 * be called before any getter is used, and a getter whose setter was never called returns null.
 * afterPropertiesSet performs no checks on the injected fields, so a missing manager shows up only
 * when its getter's result is used. destroy sets the references it lists to null, after which
 * those getters return null.
 */
package com.valrivik.api;

import com.velterio.spring.ServiceBean;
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
 * Spring implementation of the TZeroAPIFactory whose managers are injected through setters.
 */
public class SpringTZeroAPIFactory extends TZeroAPIFactory implements ServiceBean {

    private ApiRequestManager apiRequestManager;
    /**
     * Single-request managers and their Bulk counterparts are separate fields; setting one never
     * sets the other, so each must be injected on its own.
     */
    private TransactionManager transactionManager;
    private DealManager dealManager;
    private ErrorManager errorManager;
    private EnrichManager enrichManager;
    private MatchingManager matchingManager;
    private BulkMatchingManager bulkMatchingManager;
    private BulkAcknowledgementManager bulkAcknowledgementManager;
    private AcknowledgementManager acknowledgementManager;
    private BulkTransactionManager bulkTransactionManager;
    private BulkDealManager bulkDealManager;
    private BulkErrorManager bulkErrorManager;
    private BulkEnrichManager bulkEnrichManager;
    private BulkAccountManager bulkAccountManager;
    private BulkDataServiceManager bulkDataServiceManager;
    private BulkDTCCManager bulkDtccManager;
    /**
     * Stored and returned like the managers; this class builds no views itself.
     */
    private ViewFactory viewFactory;
    private DataServiceManager dataServiceManager;
    private HeartBeatMonitor heartBeatMonitor;
    private UserDataManager userDataManager;
    private BulkUserDataManager bulkUserDataManager;
    private AutoAffirmManager autoAffirmManager;
    private BulkAutoAffirmManager bulkAutoAffirmManager;
    private PagedDataManager pagedDataManager;
    private BulkPagedDataManager bulkPagedDataManager;
    private BrokerNotificationManager brokerNotificationManager;
    private BulkBrokerNotificationManager bulkBrokerNotificationManager;
    private BulkClearingManager bulkClearingManager;
    private ClearingManager clearingManager;
    private BulkAttachmentManager bulkAttachmentManager;
    private AttachmentManager attachmentManager;
    private BulkReportManager bulkReportManager;
    private ReportManager reportManager;
    private CetipManager cetipManager;
    private BulkCetipManager bulkCetipManager;
    private RegReportingManager regReportingManager;
    private BulkRegReportingManager bulkRegReportingManager;
    /**
     * Each field is read only by its own getter and written only by its setter and, for those
     * listed there, by destroy; no other code in this class touches them.
     */
    private SwapDataRepositoryManager swapDataRepositoryManager;
    private BulkSwapDataRepositoryManager bulkSwapDataRepositoryManager;

    /**
     * Left empty, so no field is validated here: a manager that was never injected is accepted
     * without error and later returned as null by its getter.
     */
    public void afterPropertiesSet() throws Exception {
    }

    /**
     * Releases the references to the managers held by this instance
     */
    public void destroy() throws Exception {
        // Nulling these references lets the managers be garbage collected once nothing else refers
        // to them; every getter for a field assigned here returns null from then on, so the
        // factory should not be used for those managers after destroy.
        transactionManager = null;
        dealManager = null;
        errorManager = null;
        enrichManager = null;
        matchingManager = null;
        bulkMatchingManager = null;
        bulkAcknowledgementManager = null;
        acknowledgementManager = null;
        bulkTransactionManager = null;
        bulkDealManager = null;
        bulkErrorManager = null;
        bulkEnrichManager = null;
        bulkAccountManager = null;
        bulkDataServiceManager = null;
        viewFactory = null;
        dataServiceManager = null;
        heartBeatMonitor = null;
        userDataManager = null;
        bulkUserDataManager = null;
        autoAffirmManager = null;
        bulkAutoAffirmManager = null;
        brokerNotificationManager = null;
        bulkBrokerNotificationManager = null;
        cetipManager = null;
        bulkCetipManager = null;
        regReportingManager = null;
        bulkRegReportingManager = null;
        swapDataRepositoryManager = null;
        bulkSwapDataRepositoryManager = null;
    }

    /**
     * Returns whatever setApiRequestManager last stored, or null if it was never called.
     */
    public ApiRequestManager getApiRequestManager() {
        return apiRequestManager;
    }

    /**
     * Like every setter in this class, stores the argument as given with no null check, so passing
     * null clears the reference and a later call replaces the earlier value.
     */
    public void setApiRequestManager(ApiRequestManager apiRequestManager) {
        this.apiRequestManager = apiRequestManager;
    }

    /**
     * Returns the field directly with no lazy creation, so the value is exactly what
     * setTransactionManager stored, or null before that call or after destroy.
     */
    @Override
    public com.valrivik.api.TransactionManager getTransactionManager() {
        return transactionManager;
    }

    /**
     * The fully qualified type resolves to the same com.valrivik.api.TransactionManager as the
     * field's type.
     */
    public void setTransactionManager(com.valrivik.api.TransactionManager transactionManager) {
        this.transactionManager = transactionManager;
    }

    @Override
    public com.valrivik.api.DealManager getDealManager() {
        return dealManager;
    }

    public void setDealManager(DealManager dealManager) {
        this.dealManager = dealManager;
    }

    /**
     * ErrorListener instances are registered on the returned manager; this factory keeps no
     * listeners of its own and forwards no errors.
     */
    @Override
    public com.valrivik.api.ErrorManager getErrorManager() {
        return errorManager;
    }

    public void setErrorManager(ErrorManager errorManager) {
        this.errorManager = errorManager;
    }

    /**
     * Returns the manager that takes deal, transaction and deal/client enrichment requests;
     * enrichment listeners are added and removed on that manager, not here.
     */
    @Override
    public com.valrivik.api.EnrichManager getEnrichManager() {
        return enrichManager;
    }

    public void setEnrichManager(EnrichManager enrichManager) {
        this.enrichManager = enrichManager;
    }

    @Override
    public MatchingManager getMatchingManager() {
        return matchingManager;
    }

    public void setMatchingManager(MatchingManager matchingManager) {
        this.matchingManager = matchingManager;
    }

    @Override
    public BulkMatchingManager getBulkMatchingManager() {
        return bulkMatchingManager;
    }

    public void setBulkMatchingManager(BulkMatchingManager bulkMatchingManager) {
        this.bulkMatchingManager = bulkMatchingManager;
    }

    @Override
    public BulkAcknowledgementManager getBulkAcknowledgementManager() {
        return bulkAcknowledgementManager;
    }

    public void setBulkAcknowledgementManager(BulkAcknowledgementManager bulkAcknowledgementManager) {
        this.bulkAcknowledgementManager = bulkAcknowledgementManager;
    }

    @Override
    public AcknowledgementManager getAcknowledgementManager() {
        return acknowledgementManager;
    }

    public void setAcknowledgementManager(AcknowledgementManager acknowledgementManager) {
        this.acknowledgementManager = acknowledgementManager;
    }

    @Override
    public BulkTransactionManager getBulkTransactionManager() {
        return bulkTransactionManager;
    }

    public void setBulkTransactionManager(BulkTransactionManager bulkTransactionManager) {
        this.bulkTransactionManager = bulkTransactionManager;
    }

    @Override
    public BulkDealManager getBulkDealManager() {
        return bulkDealManager;
    }

    public void setBulkDealManager(BulkDealManager bulkDealManager) {
        this.bulkDealManager = bulkDealManager;
    }

    @Override
    public BulkErrorManager getBulkErrorManager() {
        return bulkErrorManager;
    }

    public void setBulkErrorManager(BulkErrorManager bulkErrorManager) {
        this.bulkErrorManager = bulkErrorManager;
    }

    @Override
    public BulkEnrichManager getBulkEnrichManager() {
        return bulkEnrichManager;
    }

    public void setBulkEnrichManager(BulkEnrichManager bulkEnrichManager) {
        this.bulkEnrichManager = bulkEnrichManager;
    }

    @Override
    public BulkAccountManager getBulkAccountManager() {
        return bulkAccountManager;
    }

    public void setBulkAccountManager(BulkAccountManager bulkAccountManager) {
        this.bulkAccountManager = bulkAccountManager;
    }

    /**
     * The accessor spells Dtcc in mixed case while the type is BulkDTCCManager; under JavaBeans
     * naming the property is bulkDtccManager, matching setBulkDtccManager, which is the name
     * injection must use.
     */
    @Override
    public BulkDTCCManager getBulkDtccManager() {
        return bulkDtccManager;
    }

    public void setBulkDtccManager(BulkDTCCManager bulkDtccManager) {
        this.bulkDtccManager = bulkDtccManager;
    }

    @Override
    public BulkDataServiceManager getBulkDataServiceManager() {
        return bulkDataServiceManager;
    }

    public void setBulkDataServiceManager(BulkDataServiceManager bulkDataServiceManager) {
        this.bulkDataServiceManager = bulkDataServiceManager;
    }

    @Override
    public ViewFactory getViewFactory() {
        return viewFactory;
    }

    public void setViewFactory(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    @Override
    public DataServiceManager getDataServiceManager() {
        return dataServiceManager;
    }

    public void setDataServiceManager(DataServiceManager dataServiceManager) {
        this.dataServiceManager = dataServiceManager;
    }

    @Override
    public HeartBeatMonitor getHeartBeatMonitor() {
        return heartBeatMonitor;
    }

    public void setHeartBeatMonitor(HeartBeatMonitor heartBeatMonitor) {
        this.heartBeatMonitor = heartBeatMonitor;
    }

    @Override
    public BulkUserDataManager getBulkUserDataManager() {
        return bulkUserDataManager;
    }

    public void setBulkUserDataManager(BulkUserDataManager bulkUserDataManager) {
        this.bulkUserDataManager = bulkUserDataManager;
    }

    @Override
    public UserDataManager getUserDataManager() {
        return userDataManager;
    }

    public void setUserDataManager(UserDataManager userDataManager) {
        this.userDataManager = userDataManager;
    }

    @Override
    public AutoAffirmManager getAutoAffirmManager() {
        return autoAffirmManager;
    }

    public void setAutoAffirmManager(AutoAffirmManager autoAffirmManager) {
        this.autoAffirmManager = autoAffirmManager;
    }

    @Override
    public BulkAutoAffirmManager getBulkAutoAffirmManager() {
        return bulkAutoAffirmManager;
    }

    public void setBulkAutoAffirmManager(BulkAutoAffirmManager bulkAutoAffirmManager) {
        this.bulkAutoAffirmManager = bulkAutoAffirmManager;
    }

    /**
     * Returns the manager whose getTransactions, getDeals, getNext and getPrev calls deliver pages
     * to a PagedDataListener; null until setPagedDataManager is called.
     */
    @Override
    public PagedDataManager getPagedDataManager() {
        return pagedDataManager;
    }

    public void setPagedDataManager(PagedDataManager pagedDataManager) {
        this.pagedDataManager = pagedDataManager;
    }

    @Override
    public BulkPagedDataManager getBulkPagedDataManager() {
        return bulkPagedDataManager;
    }

    public void setBulkPagedDataManager(BulkPagedDataManager bulkPagedDataManager) {
        this.bulkPagedDataManager = bulkPagedDataManager;
    }

    @Override
    public BrokerNotificationManager getBrokerNotificationManager() {
        return brokerNotificationManager;
    }

    public void setBrokerNotificationManager(BrokerNotificationManager brokerNotificationManager) {
        this.brokerNotificationManager = brokerNotificationManager;
    }

    @Override
    public BulkBrokerNotificationManager getBulkBrokerNotificationManager() {
        return bulkBrokerNotificationManager;
    }

    public void setBulkBrokerNotificationManager(BulkBrokerNotificationManager bulkBrokerNotificationManager) {
        this.bulkBrokerNotificationManager = bulkBrokerNotificationManager;
    }

    @Override
    public BulkClearingManager getBulkClearingManager() {
        return bulkClearingManager;
    }

    public void setBulkClearingManager(BulkClearingManager bulkClearingManager) {
        this.bulkClearingManager = bulkClearingManager;
    }

    @Override
    public ClearingManager getClearingManager() {
        return clearingManager;
    }

    public void setClearingManager(ClearingManager clearingManager) {
        this.clearingManager = clearingManager;
    }

    @Override
    public BulkAttachmentManager getBulkAttachmentManager() {
        return bulkAttachmentManager;
    }

    public void setBulkAttachmentManager(BulkAttachmentManager bulkAttachmentManager) {
        this.bulkAttachmentManager = bulkAttachmentManager;
    }

    @Override
    public AttachmentManager getAttachmentManager() {
        return attachmentManager;
    }

    public void setAttachmentManager(AttachmentManager attachmentManager) {
        this.attachmentManager = attachmentManager;
    }

    @Override
    public BulkReportManager getBulkReportManager() {
        return bulkReportManager;
    }

    public void setBulkReportManager(BulkReportManager bulkReportManager) {
        this.bulkReportManager = bulkReportManager;
    }

    /**
     * Returns the manager that lists report descriptions for filter terms and requests exports by
     * report name.
     */
    @Override
    public ReportManager getReportManager() {
        return reportManager;
    }

    public void setReportManager(ReportManager reportManager) {
        this.reportManager = reportManager;
    }

    @Override
    public CetipManager getCetipManager() {
        return cetipManager;
    }

    public void setCetipManager(CetipManager cetipManager) {
        this.cetipManager = cetipManager;
    }

    @Override
    public BulkCetipManager getBulkCetipManager() {
        return bulkCetipManager;
    }

    public void setBulkCetipManager(BulkCetipManager bulkCetipManager) {
        this.bulkCetipManager = bulkCetipManager;
    }

    @Override
    public RegReportingManager getRegReportingManager() {
        return regReportingManager;
    }

    public void setRegReportingManager(RegReportingManager regReportingManager) {
        this.regReportingManager = regReportingManager;
    }

    @Override
    public BulkRegReportingManager getBulkRegReportingManager() {
        return bulkRegReportingManager;
    }

    public void setBulkRegReportingManager(BulkRegReportingManager bulkRegReportingManager) {
        this.bulkRegReportingManager = bulkRegReportingManager;
    }

    @Override
    public SwapDataRepositoryManager getSwapDataRepositoryManager() {
        return swapDataRepositoryManager;
    }

    public void setSwapDataRepositoryManager(SwapDataRepositoryManager swapDataRepositoryManager) {
        this.swapDataRepositoryManager = swapDataRepositoryManager;
    }

    @Override
    public BulkSwapDataRepositoryManager getBulkSwapDataRepositoryManager() {
        return bulkSwapDataRepositoryManager;
    }

    /**
     * Last of the setter pairs; adding a manager means adding a field, a getter, a setter and, if
     * its reference should be released, an assignment in destroy.
     */
    public void setBulkSwapDataRepositoryManager(BulkSwapDataRepositoryManager bulkSwapDataRepositoryManager) {
        this.bulkSwapDataRepositoryManager = bulkSwapDataRepositoryManager;
    }

}
