// Stand-in for the Qiniu upload SDK (com.qiniu.android): per-upload options (the app passes none).
package com.qiniu.android.storage;

public class UploadOptions {
}
