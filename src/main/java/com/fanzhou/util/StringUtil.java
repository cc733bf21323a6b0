package com.fanzhou.util;

public class StringUtil {
    /** Null, empty and blank strings all count as empty. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
