/*
 * Draws a score gauge: a 240-degree grey background arc overlaid with one coloured band per
 * SesameItemModel, a dot at the current score, and stacked centre texts. Everything is laid out
 * from the radius computed in onDraw. angleOf maps scores to angles over the model's total range,
 * and bandColor picks the band colours. Drawing also records where the assessment text was placed,
 * and onTouchEvent uses that rectangle to fire CallBack on a tap.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.haining;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * 信用分表盘：240° 的圆弧按 SesameItemModel 分段着色，圆点指在当前分数上，
 * 中间是 topText、分数、评价、firstText，底部是 fourText。点评价文字回调 CallBack。
 * 画出来的分数和评价同时写进 contentDescription（"720 信用正常"）。
 */
public class SesameCreditPanel extends View {

    // 分段颜色，从低到高；其它界面按同样的分数段取用
    public static int startGradientColor = Color.rgb(0xE8, 0x4C, 0x3D);
    public static int secondColor = Color.rgb(0xF3, 0x9C, 0x12);
    public static int thirdColor = Color.rgb(0x34, 0x98, 0xDB);
    public static int fourthColor = Color.rgb(0x1A, 0xBC, 0x9C);
    public static int endGradientColor = Color.rgb(0x27, 0xAE, 0x60);

    /**
     * Canvas angles start at three o'clock and run clockwise, so the gauge spans 150 to 390
     * degrees through the top and is open at the bottom.
     */
    private static final float START_ANGLE = 150;
    private static final float SWEEP_ANGLE = 240;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final RectF assessRect = new RectF();
    private SesameModel model;
    private CallBack callBack;

    public SesameCreditPanel(Context context) {
        this(context, null);
    }

    public SesameCreditPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setDataModel(SesameModel model) {
        this.model = model;
        // The model must be non-null here. onDraw only guards against no model having been set
        // yet.
        setContentDescription(model.isHaving() ? model.getUserTotal() + " " + model.getAssess() : "暂无信用报告");
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (300 * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec);
        // Height defaults to three quarters of the width, so a width of 600 gives 450.
        setMeasuredDimension(w, resolveSize(w * 3 / 4, heightMeasureSpec));
    }

    /**
     * 分数在总区间里对应的角度
     */
    private float angleOf(float value) {
        // A range of at least 1 avoids division by zero when min equals max. The ratio is clamped,
        // so out-of-range scores pin to either end. With a total of 350 to 950, a score of 650
        // gives ratio 0.5 and angle 270, the top.
        float range = Math.max(model.getTotalMax() - model.getTotalMin(), 1);
        float ratio = Math.max(0, Math.min(1, (value - model.getTotalMin()) / range));
        return START_ANGLE + SWEEP_ANGLE * ratio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (model == null) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        // The h / 1.6 term keeps the arc inside the height as well as the width. A 600 by 450 view
        // gives radius 225, stroke 22.5 and centre y 247.5.
        float radius = Math.min(w / 2, h / 1.6f) * 0.8f;
        float stroke = radius / 10;
        float cx = w / 2;
        float cy = h / 2 + radius * 0.1f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setStrokeWidth(stroke);

        // 底色弧，再按段着色
        arcPaint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        List<SesameItemModel> items = model.getSesameItemModels();
        textPaint.setTextSize(radius / 9);
        for (int i = 0; i < items.size(); i++) {
            SesameItemModel item = items.get(i);
            float from = angleOf(item.getMin());
            float to = angleOf(item.getMax());
            int color = bandColor(i);
            arcPaint.setColor(color);
            canvas.drawArc(arcRect, from, to - from, false, arcPaint);
            // 段名写在弧内侧中间
            double mid = Math.toRadians((from + to) / 2);
            // Labels sit 2.2 stroke widths inside the arc radius. Adding a third of the text size
            // roughly centres the baseline on that point.
            float r = radius - stroke * 2.2f;
            textPaint.setColor(color);
            canvas.drawText(item.getArea() == null ? "" : item.getArea(),
                    cx + (float) (r * Math.cos(mid)), cy + (float) (r * Math.sin(mid)) + textPaint.getTextSize() / 3, textPaint);
        }

        String total = model.isHaving() && !TextUtils.isEmpty(model.getUserTotal()) ? model.getUserTotal() : "--";
        int scoreColor = Color.DKGRAY;
        if (model.isHaving()) {
            // 指针：当前分数处的圆点，颜色随所在段
            float score = Float.parseFloat(model.getUserTotal());
            for (int i = 0; i < items.size(); i++) {
                if (score >= items.get(i).getMin() && score <= items.get(i).getMax()) {
                    // There is no break, so when a score matches several bands, such as at a
                    // shared boundary, the later band's colour wins.
                    scoreColor = bandColor(i);
                }
            }
            double a = Math.toRadians(angleOf(score));
            // Switched to FILL for the two dots and restored to STROKE afterwards, because the
            // next draw reuses this paint for arcs.
            arcPaint.setStyle(Paint.Style.FILL);
            arcPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx + (float) (radius * Math.cos(a)), cy + (float) (radius * Math.sin(a)), stroke, arcPaint);
            arcPaint.setColor(scoreColor);
            canvas.drawCircle(cx + (float) (radius * Math.cos(a)), cy + (float) (radius * Math.sin(a)), stroke * 0.6f, arcPaint);
            arcPaint.setStyle(Paint.Style.STROKE);
        }

        // 中间的文字
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(radius / 8);
        canvas.drawText(nonNull(model.getTopText()), cx, cy - radius * 0.45f, textPaint);
        textPaint.setColor(scoreColor);
        textPaint.setTextSize(radius / 2.5f);
        canvas.drawText(total, cx, cy + radius * 0.05f, textPaint);
        textPaint.setTextSize(radius / 6);
        String assess = model.isHaving() ? nonNull(model.getAssess()) : "暂无信用报告";
        float assessY = cy + radius * 0.35f;
        canvas.drawText(assess, cx, assessY, textPaint);
        // The tap rectangle is at least a quarter radius wide on each side, so a short text still
        // gives a usable target. This is the rectangle onTouchEvent tests.
        float half = Math.max(textPaint.measureText(assess) / 2, radius / 4);
        assessRect.set(cx - half, assessY - textPaint.getTextSize(), cx + half, assessY + textPaint.getTextSize() / 3);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(radius / 8);
        canvas.drawText(nonNull(model.getFirstText()), cx, cy + radius * 0.6f, textPaint);
        canvas.drawText(nonNull(model.getFourText()), cx, cy + radius * 0.95f, textPaint);
    }

    /**
     * 第 i 段的颜色，第 5 段及以后都用 endGradientColor
     */
    private static int bandColor(int i) {
        // Reads the public statics at call time, so reassigning one recolours every panel on its
        // next draw.
        switch (i) {
            case 0:
                return startGradientColor;
            case 1:
                return secondColor;
            case 2:
                return thirdColor;
            case 3:
                return fourthColor;
            default:
                return endGradientColor;
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点评价文字：回调（如弹出信用说明）
        if (callBack != null && assessRect.contains(event.getX(), event.getY())) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                callBack.callback();
            }
            // Returning true for a down event inside the rectangle is what lets the view receive
            // the matching up event. Before the first draw the rectangle is empty and never
            // matches.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface CallBack {
        void callback();
    }
}
