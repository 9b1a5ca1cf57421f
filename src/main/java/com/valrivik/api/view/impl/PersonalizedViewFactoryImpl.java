/*
 * Serves views for the authenticated user. Each call fetches the object named defaultViewFactory
 * from SpringRegistry and delegates to it. getView passes the current user's institution as the
 * name, so MY_TRADES keeps only that institution's deals.
 */
package com.valrivik.api.view.impl;

import com.velterio.authentication.AuthenticationManager;
import com.velterio.authentication.MessagingUser;
import com.velterio.spring.SpringRegistry;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.view.View;
import com.valrivik.api.view.ViewFactory;
import com.valrivik.api.view.ViewInfo;
import com.valrivik.api.view.type.ViewType;

public class PersonalizedViewFactoryImpl implements ViewFactory {

	public View getViewByInstitutionName(Transaction txn, ViewType viewType, String instName) {
		DefaultViewFactoryImpl impl = (DefaultViewFactoryImpl)SpringRegistry.getInstance().getBean("defaultViewFactory");
		return impl.getView(txn, viewType, instName);
	}
	
	/**
	 * The user is read from AuthenticationManager at call time, so the result depends on who is
	 * authenticated at that moment.
	 */
	public View getView(Transaction txn, ViewType viewType) {
		AuthenticationManager manager = AuthenticationManager.getInstance();
		MessagingUser user = manager.getUser();
		return getViewByInstitutionName(txn, viewType, user.getInstitution());
	}
	
	public ViewInfo getViewInfo(Transaction txn)
	{
		DefaultViewFactoryImpl impl = (DefaultViewFactoryImpl)SpringRegistry.getInstance().getBean("defaultViewFactory");
		return impl.getViewInfo(txn);
	}
}
