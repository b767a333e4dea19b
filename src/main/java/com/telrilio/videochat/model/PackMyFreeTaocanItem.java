/*
 * Row of type 2 that shows one TaocanInfo in item_my_package_list: the package cycle as a
 * formatted duration, its daily time, and its end date. Views are found once per inflated row and
 * cached in a ViewHolder kept as the view's tag, so later binds only set text.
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

public class PackMyFreeTaocanItem extends AbstractPackItem {
	
	public TaocanInfo taocanInfo ;
	

	public PackMyFreeTaocanItem(Context context, TaocanInfo taocanInfo) {
		super(context);
		this.taocanInfo = taocanInfo ;
	}

	@Override
	public int getItemType() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null ;
		
		// A recycled view is assumed to carry this class's ViewHolder as its tag, so the adapter
		// must pass back only views of this item type.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_package_list, parent , false) ;
			viewHolder = new ViewHolder(convertView) ;
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag() ;
		}

		
		// Needs taocanInfo and its taocan to be non-null; the cycle is formatted by
		// IshowUtil.formatDuration.
		viewHolder.durationView.setText(IshowUtil.formatDuration(context, taocanInfo.taocan.cycle));
		// day_time fills the package_daytime format string.
		viewHolder.dayTimeView.setText(context.getString(R.string.package_daytime, taocanInfo.taocan.day_time));
		viewHolder.limitDateView.setText(IshowUtil.formatPackageEndDate(context,taocanInfo.end_time ));
		
		return convertView;
	}
	/**
	 * Caches the three text views of one inflated row so rebinding skips findViewById.
	 */
	class ViewHolder {
		TextView durationView ;
		TextView dayTimeView ;
		TextView limitDateView ;
		public ViewHolder(View convertView) {
			durationView = (TextView) convertView.findViewById(R.id.item_package_duration);
			dayTimeView = (TextView) convertView.findViewById(R.id.item_package_day_time) ;
			limitDateView = (TextView) convertView.findViewById(R.id.item_package_limit_date);
		}
		
	}
}
