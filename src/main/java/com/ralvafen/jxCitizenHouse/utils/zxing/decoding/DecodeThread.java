/*
 * Starts a named background thread whose Looper runs decode work for
 * SocialSecurityScanningActivity. Other threads call getHandler to get the Handler that posts work
 * into it, and that call blocks until run has either built the handler or given up.
 */
package com.ralvafen.jxCitizenHouse.utils.zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SocialSecurityScanningActivity;

import java.util.Collections;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：在自己的 Looper 上建 DecodeHandler（DataMatrix），R.id.quit 结束该 Looper。
 */
public final class DecodeThread extends Thread {
    private final SocialSecurityScanningActivity activity;
    private final CountDownLatch ready = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(SocialSecurityScanningActivity activity) {
        super("decode");
        this.activity = activity;
    }

    /**
     * 等线程建好 DecodeHandler；解码库加载失败时为 null
     */
    public Handler getHandler() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // Looper.prepare must come before the DecodeHandler is built, because a Handler binds to
        // the current thread's Looper.
        Looper.prepare();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.DATA_MATRIX));
        try {
            handler = new DecodeHandler(activity, hints);
        } catch (LinkageError e) {
            ready.countDown();
            return;
        }
        ready.countDown();
        Looper.loop();
    }
}
