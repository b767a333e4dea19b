/*
 * Passes each row's view type and view creation to the AbstractPackItem at that position, so items
 * of different kinds can share one list.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.videochat.model.AbstractPackItem;

import java.util.ArrayList;

public class PackAdapter extends BaseAdapter<AbstractPackItem> {
	
	
	public PackAdapter(Context context, ArrayList<AbstractPackItem> items) {
		super(context, items);
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires getItemViewType to fall in 0 to count minus 1, so every item's
		// getViewType must return 0–6, and adding a kind means raising this number.
		return 7;
	}

	@Override
	public int getItemViewType(int position) {
		AbstractPackItem abstractPackItem = getItem(position);
		return abstractPackItem.getViewType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AbstractPackItem abstractPackItem = getItem(position);
		return abstractPackItem.getView(position, convertView, parent);
	}

	
}
