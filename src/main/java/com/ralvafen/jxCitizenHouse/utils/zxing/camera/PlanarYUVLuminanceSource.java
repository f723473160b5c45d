/*
 * Presents a rectangle of a camera frame's luminance plane to ZXing as a LuminanceSource. It reads
 * the first dataWidth × dataHeight bytes of the buffer as one byte per pixel, row after row.
 * getRow and getMatrix feed the decoder from that buffer, while renderCroppedGreyscaleBitmap and
 * BinarizationAndSave turn the same crop into a grey Bitmap and then a black-and-white PNG in
 * saveDir.
 */
package com.ralvafen.jxCitizenHouse.utils.zxing.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 相机 YUV 帧（只用 Y 亮度平面）中取景框部分的亮度数据
 */
public final class PlanarYUVLuminanceSource extends LuminanceSource {

    private final byte[] yuvData;
    private final int dataWidth;
    private final int dataHeight;
    private final int left;
    private final int top;
    // 二值化图片保存的目录
    private final File saveDir;

    public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight,
                                    int left, int top, int width, int height, File saveDir) {
        super(width, height);
        // Throws when the crop's right or bottom edge would pass the frame's width or height.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.yuvData = yuvData;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
        this.saveDir = saveDir;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // A caller's row buffer is reused when it is long enough; otherwise a new one of exactly
        // the crop width is returned.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(yuvData, (y + top) * dataWidth + left, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        // When the crop is the whole frame, the buffer itself is returned without a copy, so
        // changes to the result show in yuvData.
        if (width == dataWidth && height == dataHeight) {
            return yuvData;
        }
        byte[] matrix = new byte[width * height];
        int inputOffset = top * dataWidth + left;
        for (int y = 0; y < height; y++) {
            System.arraycopy(yuvData, inputOffset, matrix, y * width, width);
            inputOffset += dataWidth;
        }
        return matrix;
    }

    // 取景框部分的灰度图
    public Bitmap renderCroppedGreyscaleBitmap() {
        int width = getWidth();
        int height = getHeight();
        int[] pixels = new int[width * height];
        int inputOffset = top * dataWidth + left;
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            for (int x = 0; x < width; x++) {
                int grey = yuvData[inputOffset + x] & 0xff;
                // Multiplying by 0x00010101 copies the grey byte into red, green and blue: grey
                // 0x80 gives opaque 0xFF808080.
                pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
            }
            inputOffset += dataWidth;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    // 以平均亮度为阈值二值化（暗于阈值为黑），存为 PNG，返回文件路径；保存失败返回 null
    public String BinarizationAndSave(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long sum = 0;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // 亮度 Y = 0.299R + 0.587G + 0.114B
            pixels[i] = (299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000;
            sum += pixels[i];
        }
        // Using the mean as the threshold adapts to lighting, so a dim frame gets a lower cut-off
        // than a bright one.
        int threshold = (int) (sum / pixels.length);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixels[i] < threshold ? 0xFF000000 : 0xFFFFFFFF;
        }
        Bitmap binary = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        // Every call writes to the same file name, replacing the previous image.
        File file = new File(saveDir, "dmcode.png");
        try (OutputStream out = new FileOutputStream(file)) {
            binary.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
