/*
 * Null-safe string helpers. They treat null, "" and the literal text "null" as empty, and the
 * fallback variants return a fixed replacement string in that case.
 */
package com.example.pklibrary.fkBase.util;

import android.text.TextUtils;

/**
 * 字符串工具类
 */
public class StrUtil {

    /**
     * 判断cs是否为空.(null、 "" 和 "null")
     *
     * @return true:空
     * false:非空
     */
    public static boolean isEmpty(final CharSequence cs) {
        // equals("null") only matches when cs is a String. A StringBuilder holding "null" compares
        // by identity and so counts as non-empty.
        return cs == null || cs.length() == 0 || cs.equals("null");
    }

    /**
     * 判断两个字符串是否相等
     *
     * @return true:相等
     * false:不相等
     */
    public static boolean isEquals(CharSequence a, CharSequence b) {
        // TextUtils.equals is true for two nulls, and it compares contents even across different
        // CharSequence types.
        return TextUtils.equals(a, b);
    }

    /**
     * 如果字符串为空，返回 ""
     */
    public static String isEmptyResultString(final String str) {
        return isEmpty(str) ? "" : str;
    }

    /**
     * 如果字符串为空，返回自定义字符串
     */
    public static String isEmptyResultString(final String str, String replace) {
        // For example, isEmptyResultString("null", "取消") returns "取消", and
        // isEmptyResultString("ok", "取消") returns "ok".
        return isEmpty(str) ? replace : str;
    }

    /**
     * 如果字符串为空，返回 "0"
     */
    public static String isEmptyResult0(final String str) {
        return isEmpty(str) ? "0" : str;
    }

    /**
     * 如果字符串为空，返回 "1"
     */
    public static String isEmptyResult1(final String str) {
        return isEmpty(str) ? "1" : str;
    }

    /**
     * 如果字符串为空，返回0%
     */
    public static String isEmptyResultPer(final String str) {
        return isEmpty(str) ? "0%" : str;
    }

    /**
     * 如字符串为空，返回"暂无物流公司"
     */
    public static String isEmptyResultWLName(final String str) {
        return isEmpty(str) ? "暂无物流公司" : str;
    }

    /**
     * 如字符串为空，返回"暂无物流单号"
     */
    public static String isEmptyResultWLOrder(final String str) {
        return isEmpty(str) ? "暂无物流单号" : str;
    }

}
