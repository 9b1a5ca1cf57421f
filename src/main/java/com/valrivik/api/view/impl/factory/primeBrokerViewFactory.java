/*
 * Builds a composite view for prime broker transactions: looks up the shared `defaultViewFactory`
 * bean, then hands it to a new `PrimeBrokerViewImpl` along with the transaction and its deals.
 */
package com.valrivik.api.view.impl.factory;

import com.velterio.spring.SpringRegistry;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.view.Factory;
import com.valrivik.api.view.View;
import com.valrivik.api.view.impl.DefaultViewFactory;
import com.valrivik.api.view.impl.composite.PrimeBrokerViewImpl;

import java.util.List;

public class primeBrokerViewFactory implements Factory {
    /**
     * Ignores `views`, the same way the novation factory does.
     */
    public View createView(Transaction txn, List<Deal> deals, List<View> views) {
		DefaultViewFactory defaultViewFactory = (DefaultViewFactory)SpringRegistry.getInstance().getBean("defaultViewFactory");
		PrimeBrokerViewImpl pbv = new PrimeBrokerViewImpl();
		pbv.setDeals(deals);
		pbv.setTxn(txn);
        // The default factory is passed in so the composite view can build its child views through
        // it.
        pbv.setFactory(defaultViewFactory);
		return pbv;
	}
}
