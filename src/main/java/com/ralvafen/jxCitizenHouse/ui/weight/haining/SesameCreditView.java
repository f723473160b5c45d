/*
 * Draws a four-axis radar chart. setData stores four ratios, writes a spoken summary into the
 * content description and asks for a redraw; onDraw then scales the shared values array against a
 * radius derived from the view size. Grid rings, the data polygon and the labels all walk the axes
 * in one order (up, right, down, left) through the x and y helpers, so index i in values, LABELS
 * and the helpers must stay aligned. One Path is reused for every ring and for the data area, so
 * it is reset before each shape.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.haining;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 四维信用雷达图：上 信用基础、右 履约能力、下 公益活动、左 守法能力，
 * 每个维度是 0~1 的比例（超出按边界画）。各维度的百分比同时写进 contentDescription。
 */
public class SesameCreditView extends View {

    private static final String[] LABELS = {"信用基础", "履约能力", "公益活动", "守法能力"};
    private static final int LEVELS = 4;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Indexed like LABELS and stored unclamped: 1.3 reads as "130%" in the description but is
     * drawn at full radius.
     */
    private final double[] values = new double[4];

    public SesameCreditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.LTGRAY);
        areaPaint.setColor(Color.argb(0x88, 0x34, 0x98, 0xDB));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(double basis, double contractual, double charitable, double compliance) {
        values[0] = basis;
        values[1] = contractual;
        values[2] = charitable;
        values[3] = compliance;
        StringBuilder desc = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // A fullwidth comma goes before every entry but the first, and each ratio is rounded
            // to a whole percent, e.g. 0.756 → 75.6 → 76%.
            desc.append(i == 0 ? "" : "，").append(LABELS[i]).append(' ').append(Math.round(values[i] * 100)).append('%');
        }
        setContentDescription(desc);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width falls back to 300dp, and the height asks for 4/5 of the width: a
        // 1000 px width requests 800 px, which an exact or smaller at-most spec can override.
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (300 * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, resolveSize(w * 4 / 5, heightMeasureSpec));
    }

    /**
     * 第 i 个维度方向上距中心 r 的点：0 上、1 右、2 下、3 左
     */
    private float x(int i, float cx, float r) {
        // For each index only one of x and y moves away from the center, so together they give the
        // point at distance r on that axis.
        return cx + (i == 1 ? r : i == 3 ? -r : 0);
    }

    private float y(int i, float cy, float r) {
        return cy + (i == 0 ? -r : i == 2 ? r : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 70% of the smaller half-size leaves room for the labels: a 1000×800 view gives cx 500,
        // cy 400, radius 280 and text size 40.
        float radius = Math.min(cx, cy) * 0.7f;
        textPaint.setTextSize(radius / 7);

        // 网格：几层菱形和两条轴
        for (int level = 1; level <= LEVELS; level++) {
            // The rings sit at 1/4, 2/4, 3/4 and the full radius; joining the four axis points
            // gives a diamond.
            float r = radius * level / LEVELS;
            path.reset();
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    path.moveTo(x(i, cx, r), y(i, cy, r));
                } else {
                    path.lineTo(x(i, cx, r), y(i, cy, r));
                }
            }
            path.close();
            canvas.drawPath(path, gridPaint);
        }
        canvas.drawLine(cx, cy - radius, cx, cy + radius, gridPaint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, gridPaint);

        // 数据区域
        path.reset();
        for (int i = 0; i < 4; i++) {
            // Each ratio is clamped to [0, 1] here, so out-of-range data never leaves the outer
            // ring.
            float r = radius * (float) Math.max(0, Math.min(1, values[i]));
            if (i == 0) {
                path.moveTo(x(i, cx, r), y(i, cy, r));
            } else {
                path.lineTo(x(i, cx, r), y(i, cy, r));
            }
        }
        path.close();
        canvas.drawPath(path, areaPaint);

        // 维度名写在轴外
        float gap = textPaint.getTextSize();
        canvas.drawText(LABELS[0], cx, cy - radius - gap / 2, textPaint);
        canvas.drawText(LABELS[1], cx + radius + gap * 2.2f, cy + gap / 3, textPaint);
        canvas.drawText(LABELS[2], cx, cy + radius + gap * 1.2f, textPaint);
        canvas.drawText(LABELS[3], cx - radius - gap * 2.2f, cy + gap / 3, textPaint);
    }
}
