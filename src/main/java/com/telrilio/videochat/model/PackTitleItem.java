/*
 * Row of type 5 that shows a section title and, when showMore is set, a visible "more" view whose
 * click opens TaocanHistoryActivity. Views are cached in a tag-held ViewHolder.
 */
package com.telrilio.videochat.model;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.TaocanHistoryActivity;

public class PackTitleItem extends AbstractPackItem {
	public boolean showMore ;
	public String title ;
	
	public PackTitleItem(Context context,boolean showMore , String title) {
		super(context);
		this.showMore = showMore ;
		this.title = title ;
	}

	@Override
	public int getItemType() {
		return 5;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null ; 
		if(convertView == null){
			// Inflated with no parent, so the root element's layout_ attributes are not turned
			// into layout params at this point.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_pack_title, null) ;
			viewHolder = new ViewHolder(convertView) ;
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.titleView.setText(title);
		
		// The click listener is rebuilt on every bind; when showMore is false the view is only
		// hidden.
		if(showMore){
			viewHolder.moreView.setVisibility(View.VISIBLE);
			viewHolder.moreView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Starts the history screen from the Context passed in at construction.
					Intent intent = new Intent(context , TaocanHistoryActivity.class) ;
					context.startActivity(intent);
				}
			});
		}else {
			viewHolder.moreView.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	/**
	 * Holds the title view and the "more" view looked up once per inflated row.
	 */
	class ViewHolder{
		public TextView moreView ;
		public TextView titleView ;
		public ViewHolder(View v){
			moreView = (TextView) v.findViewById(R.id.item_pack_title_more) ;
			titleView = (TextView) v.findViewById(R.id.item_pack_title) ;
		}
	}

}
