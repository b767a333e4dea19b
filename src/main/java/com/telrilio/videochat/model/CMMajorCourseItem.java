/*
 * Course-menu row of item type 6 that wraps one CourseMenu.
 */
package com.telrilio.videochat.model;

import com.telrilio.biz.pojo.CourseMenu;

public class CMMajorCourseItem extends CMBaseItem {

	public CourseMenu courseMenu ;

	public CMMajorCourseItem(CourseMenu courseMenu){
		this.courseMenu = courseMenu ;
		itemType = 6 ;
	}
}
