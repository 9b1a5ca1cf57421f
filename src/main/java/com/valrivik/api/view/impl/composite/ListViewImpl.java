/*
 * List view whose children are the base class's child views. The deprecated setter accepts a list
 * but does nothing with it.
 */
package com.valrivik.api.view.impl.composite;

import com.valrivik.api.view.View;
import com.valrivik.api.view.composite.ListView;
import com.valrivik.api.view.impl.BaseViewImpl;

import java.util.List;

public class ListViewImpl extends BaseViewImpl implements ListView {

	public List<View> getListViews() {
		return getChildViews();
	}
	
	@Deprecated
	public void setListViews(List<View> views) {
		
	}
}
