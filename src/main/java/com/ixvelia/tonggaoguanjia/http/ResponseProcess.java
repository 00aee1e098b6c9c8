/*
 * Sends a form-encoded POST for an ApiManager.Call on a shared background pool and parses the
 * reply with Gson into the subclass's type argument T. processResult may first show a loading
 * dialog. A pool thread then runs post: any exception there goes to onResultNetError, a parse
 * failure goes to onResultError, and success goes to onResult. Every outcome returns through
 * deliver, which dismisses the dialog on the main thread before any callback runs.
 */
package com.ixvelia.tonggaoguanjia.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.dialog.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description:发送请求并把返回的 JSON 解析成 T，在主线程回调
 */
public abstract class ResponseProcess<T> {

    /**
     * One cached pool is shared by every instance, so concurrent requests each get a worker
     * thread.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so every callback runs on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;
    private final boolean showLoading;
    private final String loadingText;
    private LoadingDialog loadingDialog;

    public ResponseProcess(Context context) {
        this(context, false, "加载中...");
    }

    public ResponseProcess(Context context, boolean showLoading) {
        this(context, showLoading, "加载中...");
    }

    public ResponseProcess(Context context, boolean showLoading, String loadingText) {
        this.context = context;
        this.showLoading = showLoading;
        this.loadingText = loadingText;
    }

    /** loadingType 只选加载框样式，样式只有一种 */
    public ResponseProcess(Context context, boolean showLoading, int loadingType) {
        this(context, showLoading, "加载中...");
    }

    /**
     * Runs on the main thread; an empty response body parses to null, so result can be null.
     */
    public abstract void onResult(T result);

    /** 网络不通或服务器没有应答 */
    public void onResultNetError(String errorData) {
        ShowToast.shortCenterTime(context, "网络异常，请稍后再试");
    }

    /** 返回的数据无法解析 */
    public void onResultError(Throwable error, int msgindex, Object body) {
    }

    public void processResult(final ApiManager.Call call) {
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingDialog(context, loadingText);
            loadingDialog.show();
        }
        // Reads T from the generic superclass, so the caller must be a direct subclass naming a
        // concrete type: new ResponseProcess<MadouTask>(this) {...} yields MadouTask, while a
        // deeper subclass makes this cast fail.
        final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        executor.execute(() -> {
            String body;
            try {
                body = post(call);
            } catch (Exception e) {
                deliver(() -> onResultNetError(String.valueOf(e.getMessage())));
                return;
            }
            // A runtime exception from parsing, such as malformed JSON, goes to onResultError with
            // msgindex 0 and the body that failed.
            try {
                T result = new Gson().fromJson(body, type);
                deliver(() -> onResult(result));
            } catch (RuntimeException e) {
                deliver(() -> onResultError(e, 0, body));
            }
        });
    }

    private void deliver(Runnable runnable) {
        mainHandler.post(() -> {
            // The dialog is dismissed even when the callback is then skipped, so it never outlives
            // the request.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Skipping callbacks for a destroyed Activity keeps them from touching its views.
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                return;
            }
            runnable.run();
        });
    }

    private static String post(ApiManager.Call call) throws Exception {
        // Builds key=value pairs joined by '&', each UTF-8 URL-encoded; a null value is sent as
        // empty, so {a: "x y", b: null} becomes a=x+y&b=.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(call.url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        // Any status outside 200 to 299 becomes an IOException and so a network error: 204 passes,
        // 404 throws "HTTP 404".
        if (conn.getResponseCode() / 100 != 2) {
            throw new java.io.IOException("HTTP " + conn.getResponseCode());
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            // Decoded as UTF-8 whatever charset the server declares.
            return buf.toString("UTF-8");
        }
    }
}
