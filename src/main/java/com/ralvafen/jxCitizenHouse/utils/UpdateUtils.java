/*
 * Locates and checks downloaded install packages. downloadDir picks the storage location,
 * downloadedFile builds "<md5>.apk" in it and accepts the file only if its actual MD5 matches the
 * name, with fileMd5 streaming the content through a digest.
 */
package com.ralvafen.jxCitizenHouse.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 版本更新：安装包下载到 getExternalFilesDir(DIRECTORY_DOWNLOADS)（无外部存储时 getFilesDir()）下，
 * 文件名为 "<md5>.apk"
 */
public class UpdateUtils {

    // 更新模块把安装包存在这里
    public static File downloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal files
        // are used.
        return dir != null ? dir : context.getFilesDir();
    }

    // 已下载且校验值一致的安装包，没有时返回 null
    public static File downloadedFile(Context context, String md5) {
        File file = new File(downloadDir(context), md5 + ".apk");
        // Name and content are both checked; equalsIgnoreCase accepts an uppercase expected hash,
        // and a read failure makes fileMd5 null, which never matches.
        if (!file.isFile() || !md5.equalsIgnoreCase(fileMd5(file))) {
            return null;
        }
        return file;
    }

    private static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Signum 1 keeps the digest positive, and %032x pads leading zeros so a hash starting
            // with zero bytes still has 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
