// Stand-in for Tencent IM TUIKit (com.tencent.qcloud.tim.uikit): the kit's settings (defaults only).
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
}
