/*
 * Row of type 3 that shows a TaocanInfo in the same item_my_package_list layout as type 2. Here
 * the duration slot shows the package title and the day-time slot shows a fixed one-day string. It
 * uses the same tag-cached holder pattern.
 */
package com.telrilio.videochat.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrilio.biz.pojo.TaocanInfo;
import com.telrilio.videochat.R;
import com.telrilio.videochat.util.IshowUtil;

public class PackMyTaocanItem extends AbstractPackItem {
	
	public TaocanInfo taocanInfo ;

	public PackMyTaocanItem(Context context , TaocanInfo taocanInfo) {
		super(context);
		this.taocanInfo = taocanInfo ;
	}

	@Override
	public int getItemType() {
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyTaocanViewHolder viewHolder = null ; 
		// A reused view must carry a MyTaocanViewHolder tag, so only views of this type may come
		// back here.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_package_list, parent,false);
			viewHolder = new MyTaocanViewHolder(convertView) ;
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (MyTaocanViewHolder) convertView.getTag() ;
		}
		
		// The duration view is reused to show the title, so the layout is shared with the
		// free-package row.
		viewHolder.durationView.setText(taocanInfo.taocan.title);
		viewHolder.dayTimeView.setText(R.string.pack_oneday);
		// The end date is formatted by IshowUtil from taocanInfo.end_time.
		viewHolder.limitDateView.setText(IshowUtil.formatPackageEndDate(context,taocanInfo.end_time ));
		
		return convertView;
	}
	
	/**
	 * Holds the three text views looked up once when the row is inflated.
	 */
	class MyTaocanViewHolder {
		TextView durationView;
		TextView dayTimeView ;
		TextView limitDateView ;
		
		public MyTaocanViewHolder(View convertView) {
			durationView = (TextView) convertView.findViewById(R.id.item_package_duration) ;
			dayTimeView = (TextView) convertView.findViewById(R.id.item_package_day_time);
			limitDateView = (TextView) convertView.findViewById(R.id.item_package_limit_date);
		}
	}

}
