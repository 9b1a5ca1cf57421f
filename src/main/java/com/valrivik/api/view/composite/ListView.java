/*
 * Returns a list of views; unlike its sibling interfaces, it does not extend View.
 */
package com.valrivik.api.view.composite;

import com.valrivik.api.view.View;

import java.util.List;

public interface ListView {
	public List<View> getListViews();
}
