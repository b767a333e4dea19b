/*
 * Builds the rows of a course-menu screen by appending CMBaseItem models to a list owned by the
 * caller. Each add method finds a top-level CourseMenu by id through findMenu or findSubmenu and
 * wraps that menu, or its submenu entries, as a row model. The order of rows is the order in which
 * the caller makes its calls. The methods that return the submenu give the caller its full size
 * even when fewer rows were added.
 */
package com.telrilio.videochat.Util;

import com.telrilio.biz.pojo.CourseMenu;
import com.telrilio.videochat.activity.CourseMenuListActivity;
import com.telrilio.videochat.model.CMBaseItem;
import com.telrilio.videochat.model.CMCourseItem;
import com.telrilio.videochat.model.CMDividerItem;
import com.telrilio.videochat.model.CMIshowCourseItem;
import com.telrilio.videochat.model.CMIshowItem;
import com.telrilio.videochat.model.CMMajorCourseItem;
import com.telrilio.videochat.model.CMMoreItem;
import com.telrilio.videochat.model.CMTestCourseItem;
import com.telrilio.videochat.model.CMTitleItem;

import java.util.ArrayList;

public class CourseUtils {

    /**
     * 添加Title
     *
     * @param items   列表
     * @param menuId  菜单Id
     * @param menu    菜单
     */
    public static void addTitleItem(ArrayList<CMBaseItem> items, ArrayList<CourseMenu> menu, int menuId) {
        // An unknown id adds no title row.
        CourseMenu findMenu = findMenu(menu, menuId);
        if(findMenu == null){
            return;
        }
        // The 'more' flag is set only for more than four submenus, matching the cap of four in
        // addCourseItems: 5 gives true, 4 gives false.
        boolean showMore = findMenu.submenu != null && findMenu.submenu.size() > 4;
        items.add(new CMTitleItem(findMenu.title, showMore,CourseMenuListActivity.class,findMenu.id,findMenu.title));
    }

    /**
     *
     * 添加主修课程
     *
     * @param items 列表
     * @param menu  菜单
     * @return
     */
    public static ArrayList<CourseMenu> addMajorCourseItems(ArrayList<CMBaseItem> items, ArrayList<CourseMenu> menu,
                                                            int menuId) {
        // Null when the id isn't found or the menu has no submenu, and then nothing is added.
        ArrayList<CourseMenu> submenu = findSubmenu(menu, menuId);
        if(submenu == null){
            return null;
        }

        // Unlike the theme and iShow rows, every submenu entry becomes a row, with no cap.
        for (int i = 0; i < submenu.size(); i++) {
            CourseMenu courseMenu = submenu.get(i);
            CMMajorCourseItem cmMajorCourseItem = new CMMajorCourseItem(courseMenu);
            items.add(cmMajorCourseItem);
        }
        return submenu;
    }

    /**
     *
     * 添加同步课程
     *
     * @param items 列表
     * @param menu  菜单
     * @return
     */
    public static ArrayList<CourseMenu> addTestCourseItems(ArrayList<CMBaseItem> items, ArrayList<CourseMenu> menu,
                                                           int menuId) {
        ArrayList<CourseMenu> submenu = findSubmenu(menu, menuId);
        if(submenu == null){
            return null;
        }
        for (int i = 0; i < submenu.size(); i++) {
            CourseMenu courseMenu = submenu.get(i);
            CMTestCourseItem cmTestCourseItem = new CMTestCourseItem(courseMenu);
            items.add(cmTestCourseItem);
        }
        return submenu;
    }

    /**
     *
     * 主题课程
     *
     * @param items 列表
     * @param menu  菜单
     * @return
     */
    public static ArrayList<CourseMenu> addCourseItems(ArrayList<CMBaseItem> items, ArrayList<CourseMenu> menu,
                                                          int menuId) {
        ArrayList<CourseMenu> submenu = findSubmenu(menu, menuId);
        if(submenu == null){
            return  null;
        }
        // Capped at four rows: a submenu of 7 adds 4 rows but still returns all 7.
        int count = submenu.size() > 4 ? 4 : submenu.size();
        for (int i = 0; i < count; i++) {
            CourseMenu courseMenu = submenu.get(i);
            items.add(new CMCourseItem(courseMenu));
        }
        return submenu;
    }

    /**
     *
     * iShow
     *
     *
     * @param items
     * @param menus
     * @param menuId
     */
    public static void addIshowCourseItems(ArrayList<CMBaseItem> items, ArrayList<CourseMenu> menus, int menuId) {
        // Returns nothing, and an unknown id or a null submenu adds no rows.
        ArrayList<CourseMenu> submenu = findSubmenu(menus, menuId);

        // Each shown entry is paired by position with one of these four ids; the cap of four keeps
        // the index inside the array.
        int[] ids = {4,5,6,9};
        if(submenu != null){
            int count = submenu.size() > 4 ? 4 : submenu.size();
            for (int i = 0; i < count;i++){
                items.add(new CMIshowCourseItem(submenu.get(i),ids[i]));
            }
        }

    }

    /**
     *
     * 查找子菜单
     *
     * @param menus
     * @param menuId
     * @return
     */
    public static ArrayList<CourseMenu> findSubmenu(ArrayList<CourseMenu> menus, int menuId) {
        // Searches only the top level, and with duplicate ids the first match wins; menus must not
        // be null.
        for (CourseMenu  menu : menus){
            if(menu.id == menuId){
                return menu.submenu;
            }
        }
        return null;
    }


    /**
     *
     * 查找菜单
     *
     * @param menus
     * @param menuId
     * @return
     */
    public static CourseMenu findMenu(ArrayList<CourseMenu> menus, int menuId) {
        // Same linear scan as findSubmenu, but returns the menu itself.
        for(CourseMenu courseMenu : menus){
            if(courseMenu.id == menuId){
                return courseMenu;
            }
        }
        return null;
    }

    /**
     *
     * 添加更多
     *
     * @param items
     */
    public static void addMoreItem(ArrayList<CMBaseItem> items,int id, String title) {
        // The row links to CourseMenuListActivity with the given id and title.
        items.add(new CMMoreItem(CourseMenuListActivity.class,id,title));
    }

    public static void addDividerItem(ArrayList<CMBaseItem> items) {
        items.add(new CMDividerItem());
    }

    public static void addIshowItem(ArrayList<CMBaseItem> items) {
        items.add(new CMIshowItem());
    }
}
