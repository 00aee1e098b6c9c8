// Stand-in for the Umeng push SDK (com.umeng.message): the device's push tags; addTags() records
// them (at most 1024) and reports the outcome on the main thread.
package com.umeng.message.tag;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {
    private static final int MAX_TAGS = 1024;
    private final Set<String> tags = new LinkedHashSet<>();

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void addTags(final TCallBack callback, final String... newTags) {
        // Tags are kept only in this object's set, and the result is worked out from that set
        // alone; the Umeng SDK sends the tags to its push service and reports that service's
        // answer.
        new Handler(Looper.getMainLooper()).post(() -> {
            ITagManager.Result result = new ITagManager.Result();
            boolean ok = newTags != null && newTags.length > 0;
            if (ok) {
                Set<String> all = new LinkedHashSet<>(tags);
                all.addAll(Arrays.asList(newTags));
                ok = all.size() <= MAX_TAGS;
                if (ok) {
                    tags.addAll(all);
                }
            }
            result.status = ok ? "ok" : "fail";
            result.remain = MAX_TAGS - tags.size();
            if (callback != null) {
                callback.onMessage(ok, result);
            }
        });
    }
}
