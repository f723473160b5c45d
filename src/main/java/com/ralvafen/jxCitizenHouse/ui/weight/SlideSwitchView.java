/*
 * Draws an on/off switch as a rounded track with a circular thumb, and keeps the on state in the
 * view's activated flag. A click toggles the flag, notifies the listener, then runs the normal
 * click handling. setChecked changes the flag without notifying anyone.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关。点一下切换并回调监听；setChecked 只改状态不回调。
 * 当前状态记在 View 的 activated 状态里（isActivated() 即是否打开）。
 */
public class SlideSwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private OnSwitchChangedListener listener;

    public SlideSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        setActivated(checked);
        invalidate();
    }

    public void setOnChangeListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        setChecked(!isActivated());
        if (listener != null) {
            listener.onSwitchChange(this, isActivated());
        }
        // Super runs last, so any OnClickListener already sees the new state.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50 by 30 dp. resolveSize keeps an exact size from the parent, or caps the
        // default at an at-most limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        float r = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(isActivated() ? Color.rgb(0x4C, 0xD9, 0x64) : Color.rgb(0xDD, 0xDD, 0xDD));
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb touches the right end when on and the left end when off. A 100 by 60 view puts
        // its centre at x 70 or 30, and radius 28 leaves a 2px rim of track around it.
        float cx = isActivated() ? w - r : r;
        canvas.drawCircle(cx, r, r - 2, paint);
    }

    public interface OnSwitchChangedListener {
        void onSwitchChange(SlideSwitchView view, boolean isChecked);
    }
}
