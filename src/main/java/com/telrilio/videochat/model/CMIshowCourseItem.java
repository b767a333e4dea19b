/*
 * Course-menu row of item type 5 holding a CourseMenu and its index, both set in the constructor.
 */
package com.telrilio.videochat.model;

import com.telrilio.biz.pojo.CourseMenu;

public class CMIshowCourseItem extends CMBaseItem {
	
	public CourseMenu courseMenu ;
	public int courseIndex ;

	public CMIshowCourseItem(CourseMenu courseMenu , int courseIndex) {
		this.courseMenu = courseMenu ;
		itemType = 5 ;
		this.courseIndex = courseIndex ;
	}

}
