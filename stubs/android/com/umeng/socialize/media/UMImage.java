// Stand-in for the Umeng share SDK (com.umeng.socialize): an image to share (by URL), with a thumb.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle {SCALE, QUALITY}

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final String url;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
