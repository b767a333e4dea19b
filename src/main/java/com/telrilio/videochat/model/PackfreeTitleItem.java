/*
 * Row of type 6 that shows a title and a reminder line in item_free_pack_title. Views are cached
 * in a tag-held FreeViewHolder, so rebinding only sets the two texts.
 */
package com.telrilio.videochat.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrilio.videochat.R;

public class PackfreeTitleItem extends AbstractPackItem{
	
	public boolean showMore ;
	public String title ;
	public String remindText ;
	
	public PackfreeTitleItem(Context context, boolean showMore, String title,
			String remindText) {
		super(context);
		this.showMore = showMore;
		this.title = title;
		this.remindText = remindText;
	}

	@Override
	public int getItemType() {
		return 6;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FreeViewHolder viewHolder = null ; 
		if(convertView == null){
			// Inflated with no parent, so the root's layout_ attributes are not applied as layout
			// params here.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_free_pack_title, null) ;
			viewHolder = new FreeViewHolder(convertView) ;
			convertView.setTag(viewHolder);
		}else{
			// A reused view must carry a FreeViewHolder tag, so the adapter must hand back only
			// views of this type.
			viewHolder = (FreeViewHolder) convertView.getTag();
		}
		
		viewHolder.titleView.setText(title);
		// remindText is set on every bind, so a null value clears the text left from an earlier
		// binding.
		viewHolder.remindView.setText(remindText);
		
		return convertView;
	}
	/**
	 * Caches the reminder and title text views of one inflated row.
	 */
	class FreeViewHolder{
		public TextView remindView ;
		public TextView titleView ;
		public FreeViewHolder(View v){
			remindView = (TextView) v.findViewById(R.id.item_free_remind_more) ;
			titleView = (TextView) v.findViewById(R.id.item_free_pack_title) ;
		}
	}
	
}
