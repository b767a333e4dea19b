/*
 * Holds two intent action strings as public static fields that are not final.
 */
package com.telrilio.biz.util;

public class IntentUtils {

    public static String translationAction = "ishow.intent.action.translation";

    public static String reviewDetailAction = "ishow.intent.action.review.detail";

}
