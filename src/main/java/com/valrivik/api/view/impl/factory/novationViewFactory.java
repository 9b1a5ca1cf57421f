/*
 * Builds a composite view for novation transactions: fetches the shared default view factory bean
 * from the Spring registry, wires it into a new `NovationViewImpl` with the transaction and its
 * deals, and returns it.
 */
package com.valrivik.api.view.impl.factory;

import com.velterio.spring.SpringRegistry;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.view.Factory;
import com.valrivik.api.view.View;
import com.valrivik.api.view.impl.DefaultViewFactory;
import com.valrivik.api.view.impl.composite.NovationViewImpl;

import java.util.List;

public class novationViewFactory implements Factory {
    /**
     * The `views` argument is not used; only `txn` and `deals` reach the new view.
     */
    public View createView(Transaction txn, List<Deal> deals, List<View> views){
		// Looked up on every call rather than cached, so the bean must already be registered as
		// `defaultViewFactory` and be a `DefaultViewFactory`, or the cast fails.
		DefaultViewFactory defaultViewFactory = (DefaultViewFactory)SpringRegistry.getInstance().getBean("defaultViewFactory");
         NovationViewImpl novationView = new NovationViewImpl();
         novationView.setDeals(deals);
         novationView.setTxn(txn);
         novationView.setFactory(defaultViewFactory);
		 return novationView;
     }
}
