/*
 * Declares string constants, which are implicitly public static final as interface fields. They
 * are grouped by screen: the Mine page, the home page, the discovery page, the Umeng share
 * description texts and the teacher detail screen, plus follow, chat and general groups. Most
 * values are short lowercase event ids. The label constants hold Chinese text, and the share
 * description strings are written with Unicode escapes.
 */
package com.telrilio.shareStudent.helper;

/**
 * 友盟事件常量
 */
public interface UmengConstants {

    /*======= 我的 =======*/
    /*我的账户统计*/
    String MY_ACCOUNT = "my_account";
    String RECHARGE_ALIPAY = "recharge_alipay";
    String RECHARGE_WXPAY = "recharge_wxpay";
    /**
     * Unlike the event ids around it, this value is a Chinese label rather than a lowercase id, in
     * the same style as the *_LABEL constants further down.
     */
    String RECHARGE_AMOUNT_LABEL = "充值金额";//充值金额统计标签
    String RECHARGE_INSTRUCTIONS = "recharge_instructions";
    String COUPON_CODE = "coupon_code";
    String MY_BILL = "my_bill";
    String MY_FOLLOW = "my_follow";
    String FOLLOW_LIST_TO_DETAIL = "follow_list_to_detail";
    String FOLLOW_LIST_CALL = "follow_list_call";
    String MY_PACKAGE = "my_package";
    String PACKAGE_HISTORY = "package_history";
    String RANK_LIST_DAILY = "rank_list_daily"; //积分排行榜三级页面统计
    String RANK_LIST_WEEKLY = "rank_list_weekly"; //积分排行榜三级页面统计
    String TEACHER_COMMENT = "teacher_comment";
    /*推广红包的分享标签*/
    String SHARE_PACKAGE = "com.umeng.share";
    String VIP_TALK = "viptalk";

    String MY_EARNINGS = "my_earnings";
    String UPDATE_PAYPAL = " update_paypal";
    String EARNINGS_DETAILS = "earnings_details";
    String PAYMENT_HISTORY = "payment_history";
    /**
     * Contains spaces and an ampersand, so it must be matched verbatim wherever it is looked up.
     */
    String QA = "Q & A";
    String MY_COMMENTS = "my_comments";
    String TUTOR_GUIDE = "tutor_guide";
    /*设置页面三级页面统计*/
    String HELP = "help";//使用帮助
    String SETTINGS = "settings";//设置
    String USER_AGREEMENT = "user_agreement";//用户协议
    String VERSION = "version";//版本
    String TEACHER_COMMENT_DETAIL = "teacher_comment_detail";//老师评价详情

    String CALL_RECORD = "call_record";
    String CALL_RECORD_DETAIL = "call_record_detail";

    String INVITE = "invite";
    String INVITE_SHARE = "invite_share";
    String SETTING = "setting";
    String MODIFY_PASSWORD = "modify_password";
    String PROTOCOL = "protocol";
    String ABOUT_US = "about_us";
    String EVALUATE = "evaluate";
    String LOGOUT = "logout";
    String FEEDBACK = "feedback";
    String PROFILE = "profile";
    String PROFILE_AVATAR = "profile_avatar";
    String PROFILE_NAME = "profile_name";
    String PROFILE_BIRTHDAY = "profile_birthday";
    String PROFILE_GENDER = "profile_gender";



    /*======= 主页 =======*/
    String PROFILE_PAGE = "profile";
    String ALIAS = "alias";
    String DESCRIPTION = "description";
    /**
     * Same value as COURSE in the general group at the end of the interface.
     */
    String COURSE_MENU = "course";
    String COURSE_SYSTEM = "course system";
    String MENU_ITEM = "menu item";
    String COURSE_ITEM = "course item";



    /*======= 发现 =======*/
    //发现页面特有的统计常量
    String SHARE = "share";
    /**
     * Same value as MESSAGE in the follow-page group.
     */
    String SHARE_MESSAGE = "message";



    /*======= 友盟分享说明 =======*/
    String OFFICIAL_SITE_TIP_PREFIX = "\u8bf7\u79fb\u6b65\u5b98\u65b9\u7f51\u7ad9 ";
    String OFFICIAL_SITE_TIP_SUFFIX = ", \u67e5\u770b\u76f8\u5173\u8bf4\u660e.";
    /**
     * These two full tips embed their links directly instead of using the prefix and suffix pair.
     */
    String QQ_SDK_TIP = "\u8bf7\u79fb\u6b65\u5b98\u65b9\u7f51\u7ad9 http://wiki.connect.qq.com/android_sdk\u4f7f\u7528\u8bf4\u660e, \u67e5\u770b\u76f8\u5173\u8bf4\u660e.";
    String QQ_OPENAPI_TIP = "\u8bf7\u79fb\u6b65\u5b98\u65b9\u7f51\u7ad9 http://wiki.connect.qq.com/openapi\u6743\u9650\u7533\u8bf7, \u67e5\u770b\u76f8\u5173\u8bf4\u660e.";
    /**
     * Link, image address, title and body for sample share content; SOCIAL_CONTENT ends with the
     * same address as SOCIAL_URL.
     */
    String SOCIAL_URL = "http://www.umeng.com/social";
    String SOCIAL_TITLE = "\u53cb\u76df\u793e\u4f1a\u5316\u7ec4\u4ef6\u5e2e\u52a9\u5e94\u7528\u5feb\u901f\u6574\u5408\u5206\u4eab\u529f\u80fd";
    String SOCIAL_IMAGE_URL = "http://www.umeng.com/images/pic/banner_module_social.png";
    String SOCIAL_CONTENT = "\u53cb\u76df\u793e\u4f1a\u5316\u7ec4\u4ef6\uff08SDK\uff09\u8ba9\u79fb\u52a8\u5e94\u7528\u5feb\u901f\u6574\u5408\u793e\u4ea4\u5206\u4eab\u529f\u80fd\uff0c\u6211\u4eec\u7b80\u5316\u4e86\u793e\u4ea4\u5e73\u53f0\u7684\u63a5\u5165\uff0c\u4e3a\u5f00\u53d1\u8005\u63d0\u4f9b\u575a\u5b9e\u7684\u57fa\u7840\u670d\u52a1\uff1a\uff08\u4e00\uff09\u652f\u6301\u5404\u5927\u4e3b\u6d41\u793e\u4ea4\u5e73\u53f0\uff0c\uff08\u4e8c\uff09\u652f\u6301\u56fe\u7247\u3001\u6587\u5b57\u3001gif\u52a8\u56fe\u3001\u97f3\u9891\u3001\u89c6\u9891\uff1b@\u597d\u53cb\uff0c\u5173\u6ce8\u5b98\u65b9\u5fae\u535a\u7b49\u529f\u80fd\uff08\u4e09\uff09\u63d0\u4f9b\u8be6\u5c3d\u7684\u540e\u53f0\u7528\u6237\u793e\u4ea4\u884c\u4e3a\u5206\u6790\u3002http://www.umeng.com/social";



    /*======= 详情 =======*/
    //老师按钮
    String DETAIL_ATTENTION = "detail_attention";
    String DETAIL_NOTIFY = "detail_notify";

    //Tab部分
    String DETAIL_CALL = "detail_call";
    String DETAIL_MESSAGE = "detail_message";
    String DETAIL_VIDEO = "detail_video";

    //Tab 详细信息
    String DETAIL_INFO = "detail_info";

    //Tab 百科
    String DETAIL_ALBUM = "detail_album";


    //关注页面的统计
    String SEARCH = "search";
    String SELECT = "select";
    String ATTENTION_LABEL = "关注";
    String RANKING_LABEL = "排行榜";
    String STATUS_LABEL = "状态";
    String GENDER_LABEL = "性别";
    String MESSAGE = "message";
    String SYSTEM_MESSAGE = "system_message";
    String SYSTEM_MESSAGE_DETAIL = "system_message_detail";
    /*聊天页面的统计*/
    String MESSAGE_TRANSLATE = "message_translate";
    String CALL_MESSAGE = "call_message";
    String CALL_TRANSLATE = "call_translate";
    String CALL_DOODLE = "call_doodle";
    String CALL_PAINT_COLOR = "call_paint_color";
    String CALL_RUBBER = "call_rubber";


    //通用统计
    String ADVERTISEMENT = "advertisement";
    String TEACHER_DETAIL = "teacher_detail";
    String COURSE="course";
    String ISHOW_WEB = "ishow_web";
    String MORE_SPECIAL_COURSE = "more_special_course";
    String COURSE_LIST_CALL ="course_list_call";
}
