/*
 * Contract for list rows that report a view type and build or rebind their own view.
 */
package com.telrilio.videochat.model;

import android.view.View;
import android.view.ViewGroup;

public interface BaseItem {

	public int getItemType() ;

	public View getView(int position, View convertView, ViewGroup parent);
}
