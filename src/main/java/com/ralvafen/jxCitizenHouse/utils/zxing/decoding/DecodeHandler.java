/*
 * Runs on a looper thread and decodes camera preview frames sent to it as messages. Each frame's
 * luminance plane is rotated, wrapped for the ZXing reader, and then rendered as a cropped
 * greyscale bitmap that the luminance source binarizes and saves. The saved image path goes to a
 * native DM decoder from the two libraries loaded at class load. Its bytes are read as GBK text:
 * "error" sends decode_failed to the activity's handler, and other results are RC6-decrypted when
 * Type is 1, then sent as decode_DMCode.
 */
package com.ralvafen.jxCitizenHouse.utils.zxing.decoding;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SocialSecurityScanningActivity;
import com.ralvafen.jxCitizenHouse.utils.zxing.camera.CameraManager;
import com.ralvafen.jxCitizenHouse.utils.zxing.camera.PlanarYUVLuminanceSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

final class DecodeHandler extends Handler {

    private static final String   TAG         = DecodeHandler.class.getSimpleName();
    private static final String   NULL        = null;
    /**
     * Configured once with the constructor's hints and reused for every frame, so it is reset
     * after each attempt.
     */
    private final MultiFormatReader multiFormatReader;
    private final SocialSecurityScanningActivity activity;
    // 1: the native DM decode result is additionally RC6-decrypted
    int Type=1;
    static {
        // Loaded in a static block so the native methods are bound before any instance can call
        // them.
        System.loadLibrary("a1sllk");
        System.loadLibrary("rc6");
    }
    DecodeHandler(SocialSecurityScanningActivity activity,
                  Hashtable<DecodeHintType, Object> hints) {
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.decode:
                // obj carries the frame bytes, arg1 its width and arg2 its height; other message
                // codes fall through and are ignored.
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case R.id.quit:
                // Ends this thread's message loop, so no further frames are handled.
                Looper.myLooper().quit();
                break;
        }
    }

    public void decode(byte[] data, int width, int height) {
        long start = System.currentTimeMillis();
        // rotate the luminance plane by 90 degrees clockwise
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Source pixel (x, y) becomes row x, column height-1-y; with width 4 and height 3,
                // pixel (0,0) lands at index 2 and pixel (3,2) at index 9.
                rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // The rotated buffer has width rows of height bytes each, so the dimensions swap before
        // the luminance source is built.
        int tmp = width;
        width = height;
        height = tmp;

        PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(rotatedData, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

        try {
            multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
        } finally {
            // Runs even when decoding throws, so reader state never carries over into the next
            // frame.
            multiFormatReader.reset();
        }

        String imagepath= null;
        String strRes=null;
        byte[] bRes=new byte[1];
        String strpw="YOUR_DM_DECODE_PASSWORD";
            Bitmap ret = source.renderCroppedGreyscaleBitmap();
            // The saved file's path is what the native decoder reads, not the in-memory bitmap.
            imagepath = source.BinarizationAndSave(ret);
        System.out.println("imagepath:::");
        System.out.println(imagepath);

            bRes[0] =0;
            AssetManager assetMana = activity.getAssets();
            bRes = DmDecode(assetMana, imagepath, strpw);
            System.out.println("result:::");
            System.out.println(bRes);
            Log.e("RESULT",String.valueOf(bRes));
            try {
                strRes=new String(bRes,"GBK");
                Log.e("GBK_xx",strRes);
            // The native decoder reports failure by returning bytes that read as the text "error"
            // in GBK.
            if(strRes.equals("error")) {
                System.out.println("Decode failed!");
                Message message = Message.obtain(activity.getHandler(), R.id.decode_failed);
                message.sendToTarget();

            }else{
            if(Type==1){
            int len = bRes.length;
            // Decrypts the whole returned buffer, then re-reads the output as GBK before it goes
            // to the activity.
            bRes=DecryptRc6(bRes, "YOUR_RC6_KEY", len);
            strRes=null;
            strRes=new String(bRes,"GBK");
            System.out.println("strRes::::::");
            System.out.println(strRes);
            Log.d(TAG, "Found DMcode " + imagepath.toString());
            System.out.println("Decode success!");
            Message message = Message.obtain(activity.getHandler(), R.id.decode_DMCode, strRes);
            message.sendToTarget();
            }else {
                // With Type other than 1, the first GBK reading of the native result is sent
                // unchanged.
                Log.d(TAG, "Found DMcode " + imagepath.toString());
                System.out.println("Decode success!");
                Message message = Message.obtain(activity.getHandler(), R.id.decode_DMCode, strRes);
                message.sendToTarget();
            }
            }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
    }

        public native byte[] unimplementedDecryptRc6(byte[] InpBuf, String strpw, int len);
    public native byte[] DecryptRc6(byte[] InpBuf, String strpw, int len);

    public native byte[] unimplementedDmDecode(AssetManager assetMgr,
                                               String imgPath, String strPw);
    public native byte[] DmDecode(AssetManager assetMgr, String imgPath,
                                                           String strPw);
}
