/*
 * Null-tolerant string checks: isEmpty treats whitespace-only text as empty, and isEqual treats
 * two nulls as equal.
 */
package com.fanzhou.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
