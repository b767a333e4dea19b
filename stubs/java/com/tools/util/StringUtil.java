/*
 * Stand-in for the in-house com.tools library (not served by any registry): empty checks and
 * joining for strings and string arrays.
 */
package com.tools.util;

public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(String[] array) {
        return array == null || array.length == 0;
    }

    /** Joins the values with the separator between them; a null array gives "". */
    public static String join(String[] values, String separator) {
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(values[i]);
            }
        }
        return sb.toString();
    }
}
