/*
 * Contract for top-teacher rows, each reporting an item type and a grid span size, building its
 * own view and handling clicks as a View.OnClickListener. The constants give type values 0 to 3
 * and span sizes 1 to 3.
 */
package com.telrilio.videochat.model;

import android.view.View;
import android.view.ViewGroup;

public interface TopTeacherItem extends View.OnClickListener {

	public int getItemType();

	/**
	 * The number of grid columns the row occupies, expected to be one of the SPAN_SIZE constants.
	 */
	public int getSpanSize();

	public View getView(int position, View convertView, ViewGroup parent);
	
	public static final int ITEM_TYPE_0 = 0 ;
	public static final int ITEM_TYPE_1 = 1 ;
	public static final int ITEM_TYPE_2 = 2 ;
	public static final int ITEM_TYPE_3 = 3 ;
	public static final int SPAN_SIZE_1 = 1 ;
	public static final int SPAN_SIZE_2 = 2 ;
	public static final int SPAN_SIZE_3 = 3 ;
	
}
