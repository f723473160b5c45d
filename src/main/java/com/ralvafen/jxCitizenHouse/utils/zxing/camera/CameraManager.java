/*
 * Owns the one camera used for scanning: init and get give a single shared instance, openDriver
 * opens the camera and picks a preview size, startPreview and stopPreview toggle frames, and
 * requestPreviewFrame hands one frame at a time to a Handler. getFramingRect and
 * buildLuminanceSource turn the centred square on screen into a crop of a frame, so the decode
 * side calls them with the frame data it received. The camera, the previewing flag and both
 * resolutions are shared state read by these calls, and openDriver must run before the others do
 * anything.
 */
package com.ralvafen.jxCitizenHouse.utils.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的相机：竖屏预览，取景框为屏幕中央的正方形。
 * 预览帧按相机的横向尺寸送出（arg1 宽、arg2 高），DecodeHandler 旋转 90 度后再调用 buildLuminanceSource。
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Point screenResolution;
    private Point cameraResolution;
    private Rect framingRect;
    private boolean previewing;

    /**
     * Keeps the application context rather than the one passed in, so the singleton does not hold
     * on to an Activity; later calls to init are ignored.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("no camera");
        }
        camera.setPreviewDisplay(holder);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenResolution = new Point(dm.widthPixels, dm.heightPixels);
        Camera.Parameters parameters = camera.getParameters();
        // screenResolution must already be set, since findPreviewSize compares every candidate
        // against its ratio.
        cameraResolution = findPreviewSize(parameters);
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        camera.setParameters(parameters);
        camera.setDisplayOrientation(90);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            framingRect = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    // 取下一帧预览数据，发给 handler 的 message
    public void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            // A one-shot callback delivers a single frame, so the caller must request again for
            // each further frame; stopPreview clears it so no frame arrives after stopping.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    handler.obtainMessage(message, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                }
            });
        }
    }

    // 屏幕坐标下的取景框
    public Rect getFramingRect() {
        if (framingRect == null && screenResolution != null) {
            // The side is three quarters of the shorter screen edge, centred. On 1080x1920 it is
            // 810, giving left 135, top 555, right 945 and bottom 1365.
            int size = Math.min(screenResolution.x, screenResolution.y) * 3 / 4;
            int left = (screenResolution.x - size) / 2;
            int top = (screenResolution.y - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    // data 为旋转后的竖屏帧（width 对应相机预览的高），裁出取景框部分
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = new Rect(getFramingRect());
        // Scales each screen edge into frame pixels. With the 1080x1920 rectangle and a rotated
        // 720x1280 frame, left 135 becomes 90, right 630, top 370 and bottom 910, a 540x540 crop.
        rect.left = rect.left * width / screenResolution.x;
        rect.right = rect.right * width / screenResolution.x;
        rect.top = rect.top * height / screenResolution.y;
        rect.bottom = rect.bottom * height / screenResolution.y;
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), context.getCacheDir());
    }

    // 竖屏显示，选宽高比最接近屏幕（横向比较）的预览尺寸
    private Point findPreviewSize(Camera.Parameters parameters) {
        float screenRatio = (float) Math.max(screenResolution.x, screenResolution.y)
                / Math.min(screenResolution.x, screenResolution.y);
        Camera.Size best = parameters.getPreviewSize();
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            float diff = Math.abs((float) size.width / size.height - screenRatio);
            // Ties on ratio difference go to the wider size: on a 16:9 screen both 1280x720 and
            // 1920x1080 give a difference of 0, and 1920x1080 wins.
            if (diff < bestDiff || (diff == bestDiff && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return new Point(best.width, best.height);
    }
}
