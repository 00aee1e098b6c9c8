/*
 * Downloads the new version's package on a worker thread into update.apk in the app's cache
 * directory, showing progress in a dialog that cannot be cancelled. When the download ends, the
 * dialog asks the system to open the file as a package archive. The worker thread does only
 * network and file I/O. Every view change is posted to the main-looper handler, so the
 * percentages, the finish step and the failure text all run on the UI thread. beginDownload starts
 * a new transfer thread each time it is called.
 */
package com.ixvelia.tonggaoguanjia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.AppSetInfor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @Description:下载新版本安装包并显示进度；下载完成后打开安装
 */
public class DownLoadDialog extends Dialog {

    private final AppSetInfor.DataBean.VersionBean versionBean;
    private final ProgressBar pbDownload;
    private final TextView tvProgress;
    /**
     * The download thread must not touch views, so each progress update and each result is posted
     * through this main-thread handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownLoadDialog(Context context, AppSetInfor.DataBean.VersionBean versionBean) {
        super(context, R.style.common_dialog);
        this.versionBean = versionBean;
        setContentView(R.layout.dialog_download);
        // Cancelling is off while the download runs; the failure path turns it back on so the user
        // can close the dialog.
        setCancelable(false);
        pbDownload = findViewById(R.id.pb_download);
        tvProgress = findViewById(R.id.tv_progress);
    }

    public void beginDownload() {
        final String url = versionBean.getNewversion().getUrl();
        // The external cache dir can be null, so the internal cache dir is used instead. The file
        // name is fixed, so each download overwrites the previous file.
        final File apk = new File(getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir(), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // getContentLength returns -1 when the server sends no length; in that case
                    // the percentage below stays at 0.
                    int total = conn.getContentLength();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    byte[] buf = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // Long arithmetic keeps done*100 from overflowing an int on large files;
                        // for example, done 4,096,000 of total 8,192,000 gives 50.
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // One post per buffer read, each carrying its own final copy of the
                        // percentage.
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                pbDownload.setProgress(percent);
                                tvProgress.setText(percent + "%");
                            }
                        });
                    }
                    out.close();
                    in.close();
                    // This is posted after all progress posts, so the handler queue runs it after
                    // the last percentage is shown.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            tvProgress.setText("下载完成");
                            // The dialog is dismissed before the installer starts. NEW_TASK lets
                            // startActivity work from a context that is not an activity, and a
                            // failure to start it is only printed.
                            dismiss();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                getContext().startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Any network or file error ends here: the dialog stays open with the failure
                    // text and becomes cancelable.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            tvProgress.setText("下载失败");
                            setCancelable(true);
                        }
                    });
                }
            }
        }).start();
    }
}
