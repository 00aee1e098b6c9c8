/*
 * Returns a fresh default chat component configuration on every call, with nothing customized.
 */
package com.ixvelia.tonggaoguanjia.tencentyun.helper;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * @Description:聊天组件的初始化配置
 */
public class ConfigHelper {

    public TUIKitConfigs getConfigs() {
        return new TUIKitConfigs();
    }
}
