/*
 * Factory for hedge-strategy composite views. It ignores the views argument and sets the deals,
 * the transaction and the defaultViewFactory bean on a new HedgeStrategyViewImpl.
 */
package com.valrivik.api.view.impl.factory;

import com.velterio.spring.SpringRegistry;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.view.Factory;
import com.valrivik.api.view.View;
import com.valrivik.api.view.impl.DefaultViewFactory;
import com.valrivik.api.view.impl.composite.HedgeStrategyViewImpl;

import java.util.List;

public class hedgeStrategyViewFactory implements Factory {

	public View createView(Transaction txn, List<Deal> deals, List<View> views) {
		// The defaultViewFactory bean is fetched from the Spring registry per call and stored on
		// the new view.
		DefaultViewFactory defaultViewFactory = (DefaultViewFactory)SpringRegistry.getInstance().getBean("defaultViewFactory");
		
		HedgeStrategyViewImpl hedgeStrategyView = new HedgeStrategyViewImpl();
		hedgeStrategyView.setDeals(deals);
		hedgeStrategyView.setTxn(txn);
		hedgeStrategyView.setFactory(defaultViewFactory);
		
		return hedgeStrategyView;	
	}

}
