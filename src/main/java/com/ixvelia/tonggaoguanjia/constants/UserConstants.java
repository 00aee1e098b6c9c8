package com.ixvelia.tonggaoguanjia.constants;

/**
 * @Description:当前用户的类型参数（来自用户配置 getUserSetInfor）
 */
public class UserConstants {
    /** 用户配置里的 apptype */
    public static String TYPE_SEND_MOKA = "";
}
