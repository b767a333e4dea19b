/*
 * Header row of item type 0 with a title, a subtitle, a hasMore flag, a target Class and maxCount.
 * The no-argument constructor leaves each of them at null, false or 0.
 */
package com.telrilio.videochat.model;

public class CMTitleItem extends CMBaseItem{
	public String title ;
	public String subtitle;
	public boolean hasMore ;
	public Class<?> targetClass ;
	public int maxCount ;
	
	public CMTitleItem(){
		itemType = 0 ;
	}
	
	public CMTitleItem(String title , boolean hasMore , Class<?> targetClass , int maxCount , String subtitle){
		itemType = 0 ;
		this.title = title ;
		this.hasMore = hasMore ;
		this.targetClass = targetClass ;
		this.maxCount = maxCount ;
		this.subtitle = subtitle;
	}
}
