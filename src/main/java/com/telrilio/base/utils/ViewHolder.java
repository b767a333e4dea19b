/*
 * Caches child views by id in a SparseArray stored as the parent view's tag, so repeated lookups
 * skip findViewById.
 */
package com.telrilio.base.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View view, int id) {
		// The tag must be unset or already hold this SparseArray; any other tag object causes a
		// ClassCastException.
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);

		}
		View childview = viewHolder.get(id);
		// If an id is not found, null is cached, so the lookup runs again on the next call.
		if (childview == null) {
			childview = view.findViewById(id);
			viewHolder.put(id, childview);
		}
		return (T) childview;
	}

}
