/*
 * Holds string keys: REFERENCE_KEY at the top level and, in the nested CourseConstants interface,
 * keys for menu, scene and course ids, titles, data objects, choose mode, level, pay type and
 * banner.
 */
package com.telrilio.videochat;

public final class StudentConstants {

    public static final String REFERENCE_KEY = "refernece";

    /**
     * Nested interface fields are implicitly public static final, so callers read them as
     * StudentConstants.CourseConstants.KEY without an instance.
     */
    public interface CourseConstants {
        // 菜单一级界面的sceneid
        String MENU_ID_FIRST ="menu_id_first";
        // 菜单二级界面的sceneid
        String MENU_ID_SECOND="menu_id_second";
        /**
         * 菜单id
         */
        String MENU_ID = "menu_id";
        /**
         * 场景id
         */
        String SCENE_ID = "scene_id";
        /**
         * 课程id
         */
        String COURSE_ID = "course_id";
        /**
         * 菜单的title
         */
        String MENU_TITLE = "menu_title";
        /**
         * 菜单ＢＥＡＮ
         */
        String DATA_MENU = "data_menu";
        /**
         * 课程列表BEAN(点击显示课程列表点击的课程/点击编辑进入直接编辑点击联系老师的老师)
         */
        String DATA_SUBMENU = "data_submenu";
        //点击标签的t
        String EVALUATE_T = "evaluate_t";
        //强课标识 课程id 支付状态
        String COURSE_ENTITY = "course_entity";
        //强课标识 课程标题
        String COURSEMENU_ENTITY = "coursemenu_entity";
        //课程选择模式
        String COURSE_CHOOSE_MODE = "course_choose_mode";
        //课程内页level
        String COURSE_ISHOW_LEVEL = "course_ishow_level";
        /**
         * 是baobei 还是  goumai
         */
        String PAY_TYPE = "pay_type";
        //banner实体
        String BANNER_ENTITY = "banner_entity";
    }
}
