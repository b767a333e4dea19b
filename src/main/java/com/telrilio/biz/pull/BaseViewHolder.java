/*
 * Base holder that forwards taps and long presses on the whole item view to overridable hooks,
 * passing the holder's current adapter position; subclasses must implement bindData.
 */
package com.telrilio.biz.pull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder  {

	public BaseViewHolder(View itemView) {
		super(itemView);
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getAdapterPosition is read at tap time, so it reflects later inserts and
				// removals. It can be RecyclerView.NO_POSITION (-1) when the holder has no adapter
				// position.
				onItemClick(v, getAdapterPosition());
			}
		});

		itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				onItemLongClick(v, getAdapterPosition());
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
	}

	public void onItemClick(View v, int position) {

	}

	public void onItemLongClick(View v, int position){}

	public abstract void bindData(int position);
}
