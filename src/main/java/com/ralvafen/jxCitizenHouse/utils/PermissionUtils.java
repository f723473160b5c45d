/*
 * Checks a single runtime permission. When the permission is missing on Android 6.0 or later, it
 * asks the system for it using the caller's request code. The constants hold permission names and
 * request codes for callers to pass in.
 */
package com.ralvafen.jxCitizenHouse.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * description: 权限申请的帮助类
 */
public class PermissionUtils {
    public final static String REQUEST_CAMERA_PERMISSIONS = Manifest.permission.CAMERA;
    public final static String REQUEST_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public final static int REQUEST_CODE_CAMERA = 1;
    public final static int REQUEST_CALL_PHONE_PERMISSIONS = 1;
    public final static int REQUEST_GALLERY_PERMISSIONS = 3;
    public final static int REQUEST_CODE_LOCATION = 4;

    public static boolean checkAndRequestPermission(Activity context, String ManifestPermission, int REQUEST_CODE) {
        // Below Android 6.0 this stays PERMISSION_GRANTED, so the method returns true.
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        //Android 6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionCheck = context.checkSelfPermission(ManifestPermission);
        }
        // False means the permission was not held at call time. The user's answer arrives later
        // through the activity's onRequestPermissionsResult, carrying the same request code.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.requestPermissions(new String[]{ManifestPermission}, REQUEST_CODE);

            }
            return false;
        }
        return true;
    }
}
