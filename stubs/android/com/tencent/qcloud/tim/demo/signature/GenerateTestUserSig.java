// Stand-in for Tencent IM's GenerateTestUserSig (the IM demo's local signature tool, which signs a user id
// with the app's secret key): gives a signature for the user id, which the TUIKit stand-in accepts at login.
package com.tencent.qcloud.tim.demo.signature;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class GenerateTestUserSig {

    public static String genTestUserSig(String userId) {
        return Base64.encodeToString(("usersig:" + userId).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
