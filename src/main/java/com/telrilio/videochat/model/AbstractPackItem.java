package com.telrilio.videochat.model;

import android.content.Context;

/**
 * A row of the package list (PackAdapter): each subclass gives its item type (1 to 6) and builds
 * its own view with the context given here.
 */
public abstract class AbstractPackItem implements BaseItem {
	protected Context context ;

	public AbstractPackItem(Context context){
		this.context = context ;
	}

	/**
	 * The adapter's view type, which is the item type.
	 */
	public int getViewType() {
		return getItemType();
	}
}
