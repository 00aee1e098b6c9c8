/*
 * Static helpers register a user id as a Umeng push alias and add tags through PushAgent, each
 * returning without action when the agent is null; tags are also skipped when the list is null or
 * empty. The instance method only logs.
 */
package com.ixvelia.tonggaoguanjia.ui.push;

import android.util.Log;

import com.ixvelia.tonggaoguanjia.ui.MainActivity;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * @Description:推送设置：把用户 id 设为别名、把用户标签加到推送；未同意隐私时 PushAgent 为 null，什么都不做
 */
public class PushTools {

    /** 友盟推送的别名类型 */
    private static final String ALIAS_TYPE = "user_id";

    /**
     * 厂商通道的推送令牌。本应用只接友盟推送，没有厂商通道 SDK，所以这里只记日志。
     */
    public void prepareThirdPushToken(MainActivity activity) {
        Log.e("PushTools", "no third-party push channel");
    }

    public static void setAlias(PushAgent pushAgent, String userId) {
        if (pushAgent == null) {
            return;
        }
        // No callback is passed, so whether the alias call succeeded is not reported back.
        pushAgent.setAlias(userId, ALIAS_TYPE, null);
    }

    public static void setTags(PushAgent pushAgent, List<String> tags) {
        if (pushAgent == null || tags == null || tags.isEmpty()) {
            return;
        }
        pushAgent.getTagManager().addTags(null, tags.toArray(new String[0]));
    }
}
