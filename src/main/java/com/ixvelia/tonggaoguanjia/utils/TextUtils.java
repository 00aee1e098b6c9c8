package com.ixvelia.tonggaoguanjia.utils;

/**
 * @Description:文本整理
 */
public class TextUtils {

    /**
     * 去掉空格、回车、换行符、制表符，例如 "西湖区 龙井路\n1号" 成为 "西湖区龙井路1号"
     */
    public static String StringFormat(String str) {
        return str.replaceAll("\\s", "");
    }
}
