// Stand-in for the PieView library (not served by a registry): a plain pie chart with a small API.
package com.don.pieviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 饼图：每个值画一块扇形（从 12 点方向顺时针），标签写在扇形中间。
 */
public class PieView extends View {

    private float[] values = new float[0];
    private int[] colors = new int[0];
    private String[] labels = new String[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    /** values、colors、labels 一一对应；labels 可为 null */
    public void setData(float[] values, int[] colors, String[] labels) {
        this.values = values;
        this.colors = colors;
        this.labels = labels == null ? new String[0] : labels;
        invalidate();
    }

    public float[] getValues() {
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (float v : values) total += v;
        if (total <= 0) {
            return;
        }
        float r = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        float start = -90;
        for (int i = 0; i < values.length; i++) {
            float sweep = values[i] / total * 360;
            paint.setColor(colors[i % colors.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            if (i < labels.length && labels[i] != null && sweep > 0) {
                double mid = Math.toRadians(start + sweep / 2);
                canvas.drawText(labels[i], cx + (float) Math.cos(mid) * r * 0.6f, cy + (float) Math.sin(mid) * r * 0.6f, textPaint);
            }
            start += sweep;
        }
    }
}
