package com.ixvelia.tonggaoguanjia.infor;

/**
 * @Description:微信授权结果回调：errCode 为 0 时 errMsg 是授权 code 或"用户取消"，否则是提示文字
 */
public interface InterfaceApi {
    void onClick(int errCode, String errMsg);
}
