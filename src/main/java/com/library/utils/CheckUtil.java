/*
 * String checks that accept null: each returns false for null instead of throwing, except
 * checkEqual, which treats two nulls as equal.
 */
package com.library.utils;

import java.util.regex.Pattern;

/**
 * 校验工具类
 */
public class CheckUtil {

    /**
     * A 1, then a digit from 3 to 9, then nine more digits: exactly eleven digits, so spaces or a
     * leading + fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * null或""为空
     */
    public static boolean isNull(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean checkEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 11位手机号, 1开头, 第二位3-9
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 长度在[min, max]之间
     */
    public static boolean checkLength(String str, int min, int max) {
        // Both bounds are inclusive: with min 6 and max 16, six characters pass and seventeen
        // fail.
        return str != null && str.length() >= min && str.length() <= max;
    }
}
