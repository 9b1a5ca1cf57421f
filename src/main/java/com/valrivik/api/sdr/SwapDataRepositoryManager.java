/*
 * Single-request access to the swap data repository: send FpML, register response listeners, and
 * submit valuation, collateral or portfolio-code streams with their own callbacks. Unlike the bulk
 * manager, it passes no batch ids or file names.
 */
package com.valrivik.api.sdr;

import com.valrivik.api.terms.DealTerms;
import com.valrivik.shared.enumtype.RegReportTypeEnum;

import java.io.InputStream;

public interface SwapDataRepositoryManager extends BaseSwapDataRepositoryManager {
    void sendFpmlToSwapDataRepository(String fpml);
    void addSwapDataRepositoryListener(SwapDataRepositoryListener listener);
    void clearSwapDataRepositoryListeners();
    void removeSwapDataRepositoryListener(SwapDataRepositoryListener listener);
    Integer submitValuationFile(InputStream inputStream,  SdrValuationCallback sdrValuationCallback);
    Integer sendReportToSwapDataRepository(DealTerms dealTerms, RegReportTypeEnum reportTypeEnum);
    Integer submitCollateral(String actionType, InputStream inputStream, SdrCollateralCallback sdrCollateralCallback);
    Integer submitPortfolioCodeEnrich(InputStream inputStream, PortfolioCodeEnrichCallback portfolioCodeEnrichCallback);
}
