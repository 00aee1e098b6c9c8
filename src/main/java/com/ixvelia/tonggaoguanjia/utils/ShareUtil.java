/*
 * Turns any share-data object into a Gson tree and reads five string fields from it. It sends them
 * as a mini-program card to WeChat through the Umeng share action. The outcome reaches the user
 * only as a toast.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

/**
 * @Description:把接口返回的 share_data（title、desc、url、img、path）以小程序卡片分享到微信。
 * 作品详情与个人主页各有自己的 share_data 类型，因此按 JSON 字段读取。
 */
public class ShareUtil {

    public void shareInit(final Activity activity, Object shareData) {
        // toJsonTree accepts any object. A null or non-object value becomes an empty object, so
        // every field then reads as an empty string.
        JsonElement tree = new Gson().toJsonTree(shareData);
        JsonObject data = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
        UMMin umMin = new UMMin(field(data, "url"));
        umMin.setThumb(new UMImage(activity, field(data, "img")));
        umMin.setTitle(field(data, "title"));
        umMin.setDescription(field(data, "desc"));
        umMin.setPath(field(data, "path"));
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(activity)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ShowToast.showSuccess(activity, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Shows the SDK's error message when it has one, otherwise a generic
                        // failure text.
                        ShowToast.shortCenterTime(activity, throwable != null && throwable.getMessage() != null
                                ? throwable.getMessage() : "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ShowToast.shortCenterTime(activity, "分享取消");
                    }
                })
                .share();
    }

    /**
     * A missing key or a JSON null gives empty text. A number such as 12 comes back as "12",
     * because getAsString converts primitives.
     */
    private static String field(JsonObject data, String name) {
        JsonElement e = data.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
