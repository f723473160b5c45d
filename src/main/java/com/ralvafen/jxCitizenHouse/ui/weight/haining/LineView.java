/*
 * Draws a line chart of integer scores with optional labels under the points, scaling the values
 * between the lowest and highest in the list. Each setter replaces its field, rebuilds the
 * accessibility description and redraws. Until setIsHaving(true) is called with a non-empty
 * dataList, both the drawing and the description show the no-data text. Callers may recolour the
 * public line and big-circle paints, which start from SesameCreditPanel.thirdColor as it was when
 * the view was constructed.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.haining;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 信用分月度走势折线：底部是月份，每个点上写分数，最后一个点画大圆。
 * linePaint / bigCirPaint 的颜色由调用方按分数段设置。没有数据时显示 "暂无数据"。
 * 画出的 "月份 分数" 同时写进 contentDescription。
 */
public class LineView extends View {

    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint bigCirPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<String> bottomTextList = new ArrayList<>();
    private ArrayList<Integer> dataList = new ArrayList<>();
    private boolean isHaving;
    private final float density;

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(SesameCreditPanel.thirdColor);
        bigCirPaint.setColor(SesameCreditPanel.thirdColor);
        pointPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
    }

    public void setBottomTextList(ArrayList<String> bottomTextList) {
        this.bottomTextList = bottomTextList;
        updateDescription();
        invalidate();
    }

    public void setDataList(ArrayList<Integer> dataList) {
        this.dataList = dataList;
        updateDescription();
        invalidate();
    }

    public void setIsHaving(boolean isHaving) {
        this.isHaving = isHaving;
        updateDescription();
        invalidate();
    }

    private void updateDescription() {
        if (!isHaving || dataList.isEmpty()) {
            setContentDescription("暂无数据");
            return;
        }
        StringBuilder desc = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            // Joins entries with a full-width comma and puts the label first when one exists.
            // Labels M1 and M2 with data 600, 650 and 700 give "M1 600，M2 650，700".
            desc.append(i == 0 ? "" : "，").append(i < bottomTextList.size() ? bottomTextList.get(i) + " " : "").append(dataList.get(i));
        }
        setContentDescription(desc);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fills any bounded spec and falls back to 320dp only when unspecified. Height
        // defaults to 200dp.
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (320 * density) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, resolveSize((int) (200 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (!isHaving || dataList.isEmpty()) {
            canvas.drawText("暂无数据", w / 2, h / 2, textPaint);
            return;
        }
        int n = dataList.size();
        float step = w / n;
        // Leaves two text heights for the labels at the bottom, and two and a half above the
        // highest point for its score text.
        float bottom = h - textPaint.getTextSize() * 2;
        float top = textPaint.getTextSize() * 2.5f;
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int value : dataList) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            // Points sit in the centres of n equal columns: a width of 600 with 3 points gives x
            // 100, 300 and 500.
            xs[i] = step * i + step / 2;
            // 全部相同时画在中间
            ys[i] = max == min ? (top + bottom) / 2 : bottom - (bottom - top) * (dataList.get(i) - min) / (max - min);
        }
        for (int i = 1; i < n; i++) {
            canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], linePaint);
        }
        for (int i = 0; i < n; i++) {
            if (i == n - 1) {
                canvas.drawCircle(xs[i], ys[i], 6 * density, bigCirPaint);
                canvas.drawCircle(xs[i], ys[i], 3 * density, pointPaint);
            } else {
                // linePaint is stroked, so every point except the last is drawn as a ring.
                canvas.drawCircle(xs[i], ys[i], 3 * density, linePaint);
            }
            canvas.drawText(String.valueOf(dataList.get(i)), xs[i], ys[i] - 10 * density, textPaint);
            // The loop runs over the data only, so labels past the data count are never drawn.
            if (i < bottomTextList.size()) {
                canvas.drawText(bottomTextList.get(i), xs[i], h - textPaint.getTextSize() / 2, textPaint);
            }
        }
    }
}
