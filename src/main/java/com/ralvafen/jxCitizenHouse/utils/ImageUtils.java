/*
 * Image helpers: decodes Base64 into a Bitmap, and reports or clears cache storage across the
 * image libraries and the app's cache directories. Sizes and deletion walk the same two roots, the
 * internal and external cache directories, so the reported size reflects what clearing removes.
 */
package com.ralvafen.jxCitizenHouse.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 图片工具：Base64 解码，图片缓存的大小与清除
 */
public class ImageUtils {

    // Base64 字符串转 Bitmap，空串或无法解码时返回 null
    public static Bitmap getBitmapByBase64(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            // Bad Base64 throws IllegalArgumentException, caught below; bytes that are not an
            // image make decodeByteArray return null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // 缓存大小（内部和外部缓存目录，Fresco 与 UIL 的磁盘缓存都在其中），如 "1.25M"
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // 1,310,720 bytes → 1.25 → "1.25M"; an empty cache shows "0M" rather than "0.00M".
        return size == 0 ? "0M" : new DecimalFormat("0.00").format(size / 1024.0 / 1024.0) + "M";
    }

    // 清除 Fresco、UIL 的内存和磁盘缓存，再删掉缓存目录里剩下的文件
    public static void clearAllCache(Context context) {
        // Each library is cleared only if it was set up, since calling into an uninitialized one
        // can throw.
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearCaches();
        }
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
        // Library caches are cleared first, then whatever files remain in both roots are removed.
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Recursive byte total; listFiles returning null for an unreadable directory counts as 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children go first because File.delete fails on a non-empty directory; failed deletes
            // are ignored and the roots themselves are kept.
            deleteContents(f);
            f.delete();
        }
    }
}
