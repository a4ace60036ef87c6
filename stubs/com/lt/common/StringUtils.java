// Stand-in for the com.lt utility library's StringUtils.
package com.lt.common;

public class StringUtils {
    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
