/*
 * Stand-in for the in-house com.tools library (not served by any registry): checks a mainland
 * China mobile number (11 digits, starting 13-19).
 */
package com.tools.util;

import java.util.regex.Pattern;

public class RegexUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }
}
