// Stand-in for RxGalleryFinal's PermissionCheckUtils (cn.finalteam.rxgalleryfinal): answers whether
// the app may write external storage; if not, asks the system for it (the answer comes back to the
// activity's onRequestPermissionsResult with the given request code).
package cn.finalteam.rxgalleryfinal.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionCheckUtils {

    public static boolean checkWriteExternalPermission(Activity activity, String description, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return false;
    }
}
