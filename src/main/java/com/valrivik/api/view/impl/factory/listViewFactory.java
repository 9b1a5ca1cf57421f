/*
 * Factory for list views, which ViewHelper uses when deals fit no single layout. It sets the deals
 * and the transaction on a new ListViewImpl, passes the child views on, and attaches the
 * defaultViewFactory bean.
 */
package com.valrivik.api.view.impl.factory;

import com.velterio.spring.SpringRegistry;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.view.Factory;
import com.valrivik.api.view.View;
import com.valrivik.api.view.impl.DefaultViewFactory;
import com.valrivik.api.view.impl.composite.ListViewImpl;

import java.util.List;

public class listViewFactory implements Factory {


	public View createView(Transaction txn, List<Deal> deals, List<View> views) {
		DefaultViewFactory defaultViewFactory = (DefaultViewFactory)SpringRegistry.getInstance().getBean("defaultViewFactory");
		
		ListViewImpl listView = new ListViewImpl();
		listView.setDeals(deals);
		listView.setTxn(txn);
		// Of these factories, only this one does anything with the views argument: it hands the
		// list to setListViews.
		listView.setListViews(views);
		listView.setFactory(defaultViewFactory);
		return listView;
	}


}
