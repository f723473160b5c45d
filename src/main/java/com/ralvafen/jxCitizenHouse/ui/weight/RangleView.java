/*
 * Draws a ring chart as consecutive stroked arcs, one per percentage value, inside either the rect
 * given to setRect or the whole view. setRect, setValues and setStartRad redraw the view, but
 * setNum and setColorsMy only store their value. Call setNum and setColorsMy before one of the
 * redrawing setters for them to show on the next draw.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形占比图：values 是百分比（合计 100），从 startRad 度开始按顺序画 num 段，颜色取 colors
 */
public class RangleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private RectF rect;
    private int num;
    private int[] colors;
    private int[] values;
    private int startRad = -90;

    public RangleView(Context context) {
        this(context, null);
    }

    public RangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 画图区域（本 View 里的坐标）
     */
    public void setRect(RectF rect) {
        this.rect = rect;
        invalidate();
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setColorsMy(int[] colors) {
        this.colors = colors;
    }

    public void setValues(int[] values) {
        this.values = values;
        invalidate();
    }

    /**
     * 第一段的起始角度（度，0 为三点钟方向，顺时针）
     */
    public void setStartRad(int startRad) {
        this.startRad = startRad;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (values == null || colors == null) {
            return;
        }
        // A rect with zero or negative width falls back to the full view bounds.
        RectF area = rect != null && rect.width() > 0 ? rect : new RectF(0, 0, getWidth(), getHeight());
        float size = Math.min(area.width(), area.height());
        // The stroke is an eighth of the shorter side: a 200 by 160 area gives size 160 and stroke
        // 20, and the inset below then keeps the whole stroke inside the square.
        float stroke = size / 8;
        paint.setStrokeWidth(stroke);
        // 正方形居中，再往里缩半个线宽
        arcRect.set(area.centerX() - size / 2, area.centerY() - size / 2, area.centerX() + size / 2, area.centerY() + size / 2);
        arcRect.inset(stroke / 2, stroke / 2);
        float start = startRad;
        // Draws min(num, values.length) segments, so num left at 0 draws nothing. Colors repeat by
        // index modulo their count.
        for (int i = 0; i < Math.min(num, values.length); i++) {
            // Each percent is 3.6 degrees. With values 25 and 75 starting at -90, the arcs run
            // from -90 to 0 and then from 0 to 270.
            float sweep = values[i] * 360f / 100;
            paint.setColor(colors[i % colors.length]);
            canvas.drawArc(arcRect, start, sweep, false, paint);
            start += sweep;
        }
    }
}
