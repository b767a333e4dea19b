/*
 * Row of type 1 that lists one Taocan in item_more_package_list with its title, name, original
 * price shown struck through, and current price. Views are cached in a tag-held ViewHolder, so
 * rebinding a recycled row only resets text and flags.
 */
package com.telrilio.videochat.model;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrilio.biz.pojo.Taocan;
import com.telrilio.videochat.R;

public class PackTaocanItem extends AbstractPackItem {
	public Taocan taocan ;
	

	public PackTaocanItem(Context context, Taocan taocan) {
		super(context);
		this.taocan = taocan ;
	}

	@Override
	public int getItemType() {
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder = null ; 
		// Only a fresh inflation creates a holder; a reused view must already carry this class's
		// ViewHolder tag.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_more_package_list, parent , false) ;
			viewHolder = new ViewHolder(convertView) ;
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag() ;
		}
		
		viewHolder.titleView.setText(taocan.title);
		viewHolder.nameView.setText(taocan.name) ;
		// Both prices are passed as arguments to format strings, so how they are shown depends on
		// those resources.
		viewHolder.originalPriceView.setText(context.getString(R.string.package_original_Money, taocan.original_price)) ;
		// OR-ing adds the strike-through bit while keeping the other paint flags; repeating it on
		// a recycled view changes nothing because the bit is already set.
		viewHolder.originalPriceView.setPaintFlags(viewHolder.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG) ;
		viewHolder.priceView.setText(context.getString(R.string.package_amount_Money, taocan.amount)) ;
		return convertView;
	}
	/**
	 * Caches the four text views of one inflated row.
	 */
	class ViewHolder {
		TextView titleView ;
		TextView nameView ;
		TextView originalPriceView ;
		TextView priceView ;
		
		public ViewHolder(View convertView) {
			titleView = (TextView) convertView.findViewById(R.id.item_list_package_tilte) ;
			nameView = (TextView) convertView.findViewById(R.id.item_list_package_name);
			originalPriceView = (TextView) convertView.findViewById(R.id.item_list_package_originalmoney) ;
			priceView = (TextView) convertView.findViewById(R.id.item_list_package_money);
		}
		
	}
}
