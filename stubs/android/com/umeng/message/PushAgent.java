// Stand-in for the Umeng push SDK (com.umeng.message): the device's push registration. No push
// service is reachable here; it records what the app sets (started, alias by type, tags) and
// answers alias calls on the main thread.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.message.tag.TagManager;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;
    private final TagManager tagManager = new TagManager();
    private final Map<String, String> aliases = new HashMap<>();
    private boolean started;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
        started = true;
    }

    /** Binds the alias of the given type to this device, replacing the previous one of that type. */
    public void setAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean ok = !TextUtils.isEmpty(alias) && !TextUtils.isEmpty(type);
            if (ok) {
                aliases.put(type, alias);
            }
            if (callback != null) {
                callback.onMessage(ok, ok ? "alias set" : "alias or type is empty");
            }
        });
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
