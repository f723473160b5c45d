/*
 * Shows a list of texts one at a time and advances them on a timer. setTexts copies the list and
 * shows item 0 without animation. For two or more items it starts a self-rescheduling runnable.
 * next() wraps the index round and slides in the new text. A click reports the current index, and
 * the runnable is cancelled when the view leaves the window.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页滚动公告：一行一条，每 3 秒向上换下一条；点击回调当前条的位置。
 * 当前显示的文字是 ((TextView) getCurrentView()).getText()。
 */
public class AdvTextSwitcher extends TextSwitcher {

    /**
     * Delay in milliseconds between text changes.
     */
    private static final long INTERVAL = 3000;

    private final List<String> texts = new ArrayList<>();
    /**
     * Index into texts of the item on screen, kept in range by the modulo in next().
     */
    private int position;
    private OnItemClickListener listener;

    /**
     * Each run changes the text and posts itself again. One post therefore keeps the loop going
     * until removeCallbacks stops it.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            next();
            postDelayed(this, INTERVAL);
        }
    };

    public AdvTextSwitcher(Context context) {
        this(context, null);
    }

    public AdvTextSwitcher(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(context);
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextSize(14);
                tv.setTextColor(Color.DKGRAY);
                return tv;
            }
        });
        // The incoming line slides up from one own-height below, and the outgoing one leaves one
        // height upward, each over 300 ms.
        setInAnimation(slide(1, 0));
        setOutAnimation(slide(0, -1));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback for an empty list, where position 0 points at no item.
                if (listener != null && !texts.isEmpty()) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    private Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(300);
        return a;
    }

    /**
     * 设置公告列表，显示第一条并开始轮播
     */
    public void setTexts(List<String> list) {
        texts.clear();
        texts.addAll(list);
        position = 0;
        // Cancelling first keeps a single loop running when setTexts is called again.
        removeCallbacks(next);
        // setCurrentText shows the first item without the slide. An empty list shows an empty
        // line.
        setCurrentText(texts.isEmpty() ? "" : texts.get(0));
        // A single item needs no rotation, so the timer starts only for two or more.
        if (texts.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    /**
     * 换到下一条（到最后一条后回到第一条）
     */
    public void next() {
        if (texts.isEmpty()) {
            return;
        }
        // Wraps round, e.g. with 3 items, position 2 becomes (2 + 1) % 3 = 0.
        position = (position + 1) % texts.size();
        setText(texts.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the posted runnable so it no longer runs once the view is detached.
        removeCallbacks(next);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
