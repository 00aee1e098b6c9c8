/*
 * Counts how many characters of a string fall in the common Chinese ideograph range.
 */
package com.ixvelia.tonggaoguanjia.utils;

/**
 * @Description:文字工具
 */
public class ToolUtils {

    /**
     * 返回字符串中的汉字个数（用于按一个汉字两个字符计算长度）
     */
    public static int isChinese(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // The bounds are inclusive UTF-16 chars, so for "ab中文" the count is 2; letters and
            // digits add nothing.
            if (c >= '\u4e00' && c <= '\u9fa5') {
                count++;
            }
        }
        return count;
    }
}
