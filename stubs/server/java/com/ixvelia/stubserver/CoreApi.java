// Stand-in backend: what every area shares (the upload token for the upload endpoint).
package com.ixvelia.stubserver;

import java.util.Collections;
import java.util.UUID;

class CoreApi {

    static void register(StubServer s) {
        // A token for one upload to the /upload endpoint; only a signed-in user gets one.
        s.on("getQiniuToken", r -> r.user() == null ? StubServer.reply(-1, "请先登录")
                : StubServer.ok(Collections.singletonMap("uptoken", UUID.randomUUID().toString())));
    }
}
