/*
 * Logs at error level under one fixed tag through a single shared Logger; throwables go in with
 * their stack trace and an empty message, anything else via String.valueOf, so null logs as
 * "null".
 */
package com.ralvafen.jxCitizenHouse.utils;

import android.util.Log;

/**
 * 日志：LogUtil.getLogger().e(msg)
 */
public class LogUtil {
    private static final String TAG = "jxCitizenHouse";
    private static final Logger logger = new Logger();

    public static Logger getLogger() {
        return logger;
    }

    public static class Logger {

        public void e(Object msg) {
            if (msg instanceof Throwable) {
                Log.e(TAG, "", (Throwable) msg);
            } else {
                Log.e(TAG, String.valueOf(msg));
            }
        }
    }
}
