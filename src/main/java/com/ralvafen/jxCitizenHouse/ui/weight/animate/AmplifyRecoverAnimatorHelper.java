/*
 * Attaches a touch listener that scales a view up by 10% over 150 ms on press, and back to normal
 * size on release or cancel.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.animate;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下时放大，松开或取消时恢复原大小。不消费触摸事件，点击照常生效。
 */
public class AmplifyRecoverAnimatorHelper implements IAnimatorHelper {

    private static final float SCALE = 1.1f;
    private static final long DURATION = 150;

    @Override
    public void setAnimate(View view) {
        // Replaces any OnTouchListener the view already had.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(SCALE).scaleY(SCALE).setDuration(DURATION).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                        break;
                }
                // Returning false leaves the event to the view's own handling, so press states and
                // clicks still work. Moves are ignored, so the view stays enlarged while the
                // finger is down.
                return false;
            }
        });
    }
}
