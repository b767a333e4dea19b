/*
 * Row of type 4 that shows a message, optionally with an image, using the item_blank layout.
 */
package com.telrilio.videochat.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrilio.videochat.R;

public class PackBlankItem extends AbstractPackItem {
	
	private String text ;
	private int imageRes ;
	
	
	/**
	 * Leaves imageRes at 0, which getView treats as "no image".
	 */
	public PackBlankItem(Context context , String text) {
		super(context);
		this.text = text ;
	}
	
	public PackBlankItem(Context context , String text, int imageRes) {
		super(context);
		this.text = text ;
		this.imageRes = imageRes ;
	}

	@Override
	public int getItemType() {
		return 4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when the text is non-empty and an image is set; otherwise
		// a fresh layout is inflated. For example, imageRes 0 inflates on every call, so an image
		// left from an earlier binding is never kept.
		if(convertView == null || TextUtils.isEmpty(text) || imageRes == 0){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_blank, parent , false) ;
		}
		// With null or empty text nothing is bound and the layout's own defaults show.
		if(text != null && !TextUtils.isEmpty(text)){
			TextView textView = (TextView) convertView.findViewById(R.id.package_nodata_text) ;
			ImageView imageView = (ImageView) convertView.findViewById(R.id.package_nodata_image);
			textView.setText(text);
			// imageRes 0 keeps the layout's default image.
			if(imageRes != 0){
				imageView.setImageResource(imageRes) ;
			}
		}
		
		return convertView;
	}

}
