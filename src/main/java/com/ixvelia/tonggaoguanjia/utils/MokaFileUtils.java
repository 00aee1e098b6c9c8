/*
 * Writes a bitmap as a full-quality JPEG in the app's pictures directory, asks the media scanner
 * to index it and then shows a toast.
 */
package com.ixvelia.tonggaoguanjia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description:保存图片到相册目录
 */
public class MokaFileUtils {

    public static void saveFile(Context context, Bitmap bitmap) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Falls back to internal storage when external storage is unavailable.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // Only a missing directory that cannot be created throws; an existing directory is reused.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + dir);
        }
        // A millisecond timestamp in the name keeps successive saves from overwriting each other.
        File file = new File(dir, "moka_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            // Closed in finally, so a failed compress or flush still releases the file.
            out.close();
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        ShowToast.shortCenterTime(context, "图片已保存到相册");
    }
}
