/*
 * Batch form of SwapDataRepositoryManager. FpML sends carry a batch id, matching the batch id
 * given to BulkSwapDataRepositoryListener, and file uploads take a file name with the stream.
 * Valuation, portfolio-code and collateral uploads each report through their own callback.
 * sendReportToSwapDataRepository takes FpML plus deal terms and has no callback.
 */
package com.valrivik.api.sdr;

import com.valrivik.api.terms.DealTerms;
import com.valrivik.shared.enumtype.RegReportTypeEnum;

import java.io.InputStream;

public interface BulkSwapDataRepositoryManager extends BaseSwapDataRepositoryManager {
    void sendFpmlToSwapDataRepository(String fpml, String batchId);
    void addBulkSwapDataRepositoryListener(BulkSwapDataRepositoryListener listener);
    void clearBulkSwapDataRepositoryListeners();
    void removeBulkSwapDataRepositoryListener(BulkSwapDataRepositoryListener listener);
    Integer submitValuationFile(String fileName, InputStream fileInputStream, SdrValuationCallback callback);
    Integer sendReportToSwapDataRepository(String fpml, DealTerms dealTerms, RegReportTypeEnum reportTypeEnum);
    Integer submitPortfolioCodeEnrich(String fileName, InputStream fileInputStream, PortfolioCodeEnrichCallback portfolioCodeEnrichCallback);
    Integer submitCollateral(String actionType, String fileName, InputStream fileInputStream, SdrCollateralCallback sdrCollateralCallback);
}
