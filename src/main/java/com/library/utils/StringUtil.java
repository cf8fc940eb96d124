/*
 * True for null or the empty string; a whitespace-only string counts as non-empty.
 */
package com.library.utils;

/**
 * 字符串工具类
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
