/*
 * Sends device and session parameters to the user-settings endpoint. On a good reply that includes
 * a user, it sets the push alias and tags, caches the whole reply as JSON and broadcasts an unread
 * count. The session id is stored globally first, because the request builder reads it from there.
 * The reply is handled on the application context inside ResponseProcess.onResult.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.entity.UserSetInfor;
import com.ixvelia.tonggaoguanjia.http.HttpUtil;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.push.PushTools;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:登录后取用户配置：推送别名与标签、未读数广播，并缓存为 "moka_user_bean"
 */
public class ApiTools {

    public static void getUserSetInfor(Context activity, String sId) {
        // The login screen closes right after this call, so the answer goes to the application.
        final Context context = activity.getApplicationContext();
        // Must come before the request is built, because HttpsUtil.setCommonParams reads
        // APPConstants.s_id when it adds s_id to the map below.
        APPConstants.s_id = sId;
        // Called before the device fields of APPConstants are copied into the map.
        APPConstants.getPrivateInfo(context);
        Map<String, String> map = new HashMap<>();
        map.put("brand", APPConstants.band);
        map.put("deviceid", APPConstants.deviceId);
        map.put("androidid", APPConstants.androidId);
        map.put("device_token_um", APPConstants.device_token_um);
        map.put("model", APPConstants.model);
        map.put("system", APPConstants.system);
        String baseUrl = SharedPreferenceUtil.getSharedStringData(context, "base_url", "");
        // An unset base_url comes back as the empty default and is replaced by the built-in
        // address.
        if ("".equals(baseUrl)) {
            baseUrl = "https://api.service.example/apim3/";
        }
        new ResponseProcess<UserSetInfor>(context, false) {
            @Override
            public void onResult(UserSetInfor infor) {
                // Any status other than 1, or a reply with no user, leaves the push settings, the
                // cache and the count untouched.
                if (infor.getStatus() != 1 || infor.getData().getUser() == null) {
                    return;
                }
                PushAgent pushAgent = PushAgent.getInstance(context);
                PushTools.setAlias(pushAgent, infor.getData().getUser().getUser_id());
                PushTools.setTags(pushAgent, infor.getData().getTags());
                // Stored before the broadcast, so a receiver that reacts to it can already read
                // the cached reply.
                SharedPreferenceUtil.setSharedStringData(context, "moka_user_bean", new Gson().toJson(infor));
                Intent intent = new Intent("action.newMessage");
                // The count is the sum of both counters. For example, message_count 3 plus
                // yuedan_reg_count 2 sends msgCount 5.
                intent.putExtra("msgCount", infor.getData().getMessage_count() + infor.getData().getYuedan_reg_count());
                context.sendBroadcast(intent);
            }
        }.processResult(HttpUtil.getInstance(baseUrl).getApiManager().getUserSetInfor(new HttpsUtil().setCommonParams(map)));
    }
}
