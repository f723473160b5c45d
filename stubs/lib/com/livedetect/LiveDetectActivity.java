// Stand-in for the face-liveness device SDK (proprietary, not served): it uses no camera; it returns a plain drawn face picture as a passed check.
package com.livedetect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

/**
 * 活体检测：返回 RESULT_OK，Intent 的 "result" Bundle 里 check_pass=true、pic_result=人脸照片的 JPEG 字节。
 * 这里没有摄像头，照片是画出来的：浅色底上一个肤色椭圆。
 */
public class LiveDetectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap face = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(face);
        canvas.drawColor(Color.rgb(230, 236, 242));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(240, 200, 165));
        canvas.drawOval(20, 20, 100, 140, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, out);

        Bundle result = new Bundle();
        result.putBoolean("check_pass", true);
        result.putByteArray("pic_result", out.toByteArray());
        Intent data = new Intent();
        data.putExtra("result", result);
        setResult(RESULT_OK, data);
        finish();
    }
}
