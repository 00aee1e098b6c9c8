// Stand-in for the Umeng push SDK (com.umeng.message): the callback of alias operations.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
