// Stand-in for the Qiniu upload SDK (com.qiniu.android): a storage region, i.e. its upload host.
package com.qiniu.android.common;

public class FixedZone {
    /** East China. */
    public static final FixedZone zone0 = new FixedZone("upload.qiniup.com");

    private final String upHost;

    public FixedZone(String upHost) {
        this.upHost = upHost;
    }

    public String getUpHost() {
        return upHost;
    }
}
