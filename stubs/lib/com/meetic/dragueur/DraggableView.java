// Stand-in for the Dragueur library (not served by Maven Central): only the members this app calls.
package com.meetic.dragueur;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可左右拖动的卡片容器：拖过宽度的 1/3 松手即按拖动方向飞出，否则回到原位。
 */
public class DraggableView extends FrameLayout {

    /** 拖动过程的回调，由持有卡片的容器设置 */
    public interface DragListener {
        void onDragStarted(DraggableView view);

        void onDragged(DraggableView view, float percentX, float percentY);

        void onDragEnded(DraggableView view);

        void onExited(DraggableView view, Direction direction);
    }

    private DragListener dragListener;
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public DraggableView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getRawX() - downX) > touchSlop) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getRawX() - downX, dy = ev.getRawY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    dragListener.onDragStarted(this);
                }
                if (dragging) {
                    setTranslationX(dx);
                    setTranslationY(dy);
                    setRotation(10f * dx / Math.max(getWidth(), 1));
                    dragListener.onDragged(this, dx / Math.max(getWidth(), 1), dy / Math.max(getHeight(), 1));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    dragListener.onDragEnded(this);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 3f) {
                        exit(dx > 0 ? Direction.RIGHT : Direction.LEFT);
                    } else {
                        // The card snaps back at once here, while the real Dragueur view animates
                        // its return to the origin.
                        setTranslationX(0);
                        setTranslationY(0);
                        setRotation(0);
                    }
                }
                return true;
        }
        return false;
    }

    /** 卡片飞出 */
    public void exit(Direction direction) {
        // The card jumps off-screen with no animation, and onExited is called straight away rather
        // than after an exit animation as in Dragueur.
        setTranslationX(direction == Direction.RIGHT ? getWidth() * 2 : -getWidth() * 2);
        dragListener.onExited(this, direction);
    }
}
