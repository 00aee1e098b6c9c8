// Stand-in for the Tencent place search (com.tencent.lbssearch): told on the main thread how a
// query ended.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int status, T object);

    void onFailure(int status, String message, Throwable throwable);
}
