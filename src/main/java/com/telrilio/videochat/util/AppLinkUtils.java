package com.telrilio.videochat.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.telrilio.biz.pojo.Banner;
import com.telrilio.videochat.activity.CourseListActivity;
import com.telrilio.videochat.activity.CourseMenuListActivity;
import com.telrilio.videochat.activity.TeacherForCourseActivity;

public class AppLinkUtils {
    public static void open(Context context, Banner banner) {
        if (context == null || banner == null || TextUtils.isEmpty(banner.link)) {
            return;
        }

        Uri uri = Uri.parse(banner.link);
        String scheme = uri.getScheme();
        // Only the ishow scheme with host course is handled; any other link returns without
        // opening anything.
        if ("ishow".equals(scheme)) {
            switch (uri.getHost()) {
                case "course":
                    openPath(context, uri, banner);
                    break;
            }
        }
    }

    private static void openPath(Context context, Uri uri, Banner banner) {
        String path = uri.getPath();
        String title = uri.getQueryParameter("title");
        try {
        switch (path) {
            case "/lists":
                // getQueryParameter returns null for an absent key, so toString throws and the
                // catch below ends the call; ids are trimmed before parsing so surrounding spaces
                // do not cause a NumberFormatException.
                String menuIdStr = uri.getQueryParameter("menuId").toString().trim();
                String subMenuIdStr = uri.getQueryParameter("subMenuId").toString().trim();
                CourseListActivity.start(context, Integer.parseInt(menuIdStr), Integer.parseInt(subMenuIdStr), title, banner,false);
                break;
            case "/category":
                String menuId = uri.getQueryParameter("menuId").toString().trim();
                CourseMenuListActivity.start(context, Integer.parseInt(menuId), null, title, "", banner);
                break;
            case "/menu":
                String menuIdStr1 = uri.getQueryParameter("menuId").toString().trim();
                String subMenuIdStr1 = uri.getQueryParameter("subMenuId").toString().trim();
                String courseIdStr1 = uri.getQueryParameter("courseId").toString().trim();
                Intent intentMenu = new Intent(context, TeacherForCourseActivity.class);
                intentMenu.putExtra("menu_id_first", Integer.parseInt(menuIdStr1));
                intentMenu.putExtra("menu_id_second", Integer.parseInt(subMenuIdStr1));
                intentMenu.putExtra("course_id", Integer.parseInt(courseIdStr1));
                // The menu path always opens the teacher screen with pay_type 2 and the three
                // parsed ids under fixed extra keys.
                intentMenu.putExtra("pay_type", 2);
                intentMenu.putExtra("banner_entity", banner);
                context.startActivity(intentMenu);
                break;
        }
        } catch (NullPointerException | NumberFormatException e) {
            // Link is missing a parameter or holds a non-numeric id; nothing to open.
        }
    }
}
