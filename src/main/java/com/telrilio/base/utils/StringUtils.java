package com.telrilio.base.utils;

/**
 * Null-safe string checks, and money amounts as text.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * False when either is null.
     */
    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    /**
     * True when both are null or both hold the same text.
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * A whole amount without decimals (10.0 gives "10"), any other as it is (10.5 gives "10.5").
     */
    public static String parseString(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
