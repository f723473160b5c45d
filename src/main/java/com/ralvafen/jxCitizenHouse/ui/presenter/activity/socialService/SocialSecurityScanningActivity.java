/*
 * Camera scanning screen driven by three flags: permitted (camera permission granted), hasSurface
 * (a preview surface exists) and decoded (a result has been shown). startScan opens the camera
 * only when permitted, either at once or from surfaceCreated, then starts one decode thread and
 * asks for a preview frame. Each failed decode asks for another frame, and a success ends the
 * loop. onPause stops the decode thread and closes the camera, and onResume runs startScan again.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.SocialSecurityScanningDelegate;
import com.ralvafen.jxCitizenHouse.utils.zxing.camera.CameraManager;
import com.ralvafen.jxCitizenHouse.utils.zxing.decoding.DecodeThread;

import java.io.IOException;

/**
 * 社保扫一扫: camera preview; frames go to utils/zxing/decoding/DecodeHandler on its DecodeThread,
 * which answers getHandler() with R.id.decode_DMCode (the decoded text) or R.id.decode_failed
 * (then the next frame is requested).
 */
public class SocialSecurityScanningActivity extends BaseActivity<SocialSecurityScanningDelegate> implements SurfaceHolder.Callback {
    private SurfaceView mSurfaceView;
    private TextView mResultText;
    /**
     * Set by startDecodeThread and cleared in onPause, so a new thread starts after each resume.
     */
    private DecodeThread decodeThread;
    /**
     * May be null before the thread starts, after onPause, or when the thread gives none;
     * requestFrame and onPause check for that.
     */
    private Handler decodeHandler;
    private boolean hasSurface;
    /**
     * Once true, requestFrame asks for no more frames, even after pause and resume, so the first
     * result stays on screen.
     */
    private boolean decoded;
    private boolean permitted;

    /**
     * 接收解码线程的结果
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == R.id.decode_DMCode) {
                decoded = true;
                mResultText.setText((String) msg.obj);
            } else if (msg.what == R.id.decode_failed) {
                requestFrame();
            }
            return true;
        }
    });

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // Must run before any CameraManager.get() call, and onPause and initCamera both make such
        // calls.
        CameraManager.init(getApplication());
        mSurfaceView = mView.findViewById(R.id.mSurfaceView);
        mResultText = mView.findViewById(R.id.mResultText);
        // onResume also calls startScan, so the permitted flag turns that call into a no-op until
        // permission is granted.
        checkAndRequstPermision(Manifest.permission.CAMERA, new onPermissionCallbackListener() {
            @Override
            public void onGranted() {
                permitted = true;
                startScan();
            }

            @Override
            public void onDenied() {
                alert("没有相机权限，无法扫描");
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Quit is posted to the decode thread; the fields are cleared so the next initCamera
        // starts a fresh thread.
        if (decodeHandler != null) {
            decodeHandler.sendEmptyMessage(R.id.quit);
        }
        decodeThread = null;
        decodeHandler = null;
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
    }

    private void startScan() {
        if (!permitted) {
            return;
        }
        if (hasSurface) {
            initCamera(mSurfaceView.getHolder());
        } else {
            // Without a surface the camera waits: registering this callback defers initCamera to
            // surfaceCreated.
            mSurfaceView.getHolder().addCallback(this);
        }
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException | RuntimeException e) {
            alert("无法打开相机");
            return;
        }
        CameraManager.get().startPreview();
        // Prevents a second decode thread when the camera is reopened while one still exists.
        if (decodeThread == null) {
            startDecodeThread();
        }
    }

    private void startDecodeThread() {
        decodeThread = new DecodeThread(this);
        decodeThread.start();
        decodeHandler = decodeThread.getHandler();
        // A null handler counts as a load failure, and no frame is requested.
        if (decodeHandler == null) {
            alert("扫码组件加载失败");
        } else {
            requestFrame();
        }
    }

    private void requestFrame() {
        if (decodeHandler != null && !decoded) {
            // R.id.decode is the message id the preview frame is delivered under to the decode
            // handler.
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps a repeated callback from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so a later startScan waits for a new surface instead of using the destroyed one.
        hasSurface = false;
    }
}
