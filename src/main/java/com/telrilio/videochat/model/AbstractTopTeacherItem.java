/*
 * Base for TopTeacherItem rows that keeps a Context for subclasses and returns an item type fixed
 * at construction.
 */
package com.telrilio.videochat.model;

import android.content.Context;

public abstract class AbstractTopTeacherItem implements TopTeacherItem{
	protected Context context ;
	private int itemType ;


	public AbstractTopTeacherItem(Context context , int itemType){
		this.context = context ;
		this.itemType = itemType ;
	}

	@Override
	public int getItemType() {
		return itemType;
	}

}
