// Stand-in for the Shuffle library (not served by Maven Central): only the members this app calls.
package com.meetic.shuffle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meetic.dragueur.Direction;
import com.meetic.dragueur.DraggableView;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片堆：显示适配器当前位置的卡片（下面垫着下一张），顶上的卡片被拖出后露出下一张。
 */
public class Shuffle extends FrameLayout implements DraggableView.DragListener {

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup container, int type, int position);

        public abstract void onBindViewHolder(Context context, VH holder, int position);

        public abstract int getItemCount();
    }

    public interface Listener {
        void onViewChanged(int position);

        void onViewScrolled(DraggableView draggableView, float percentX, float percentY);

        void onViewExited(DraggableView draggableView, Direction direction);

        void onScrollStarted();

        void onScrollFinished();
    }

    private Adapter adapter;
    private final List<Listener> listeners = new ArrayList<>();
    private int position;
    private DraggableView top;

    public Shuffle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShuffleAdapter(Adapter adapter) {
        this.adapter = adapter;
        position = 0;
        removeAllViews();
        top = null;
        // Only two cards are built, with no offset or scaling of the one beneath, unlike Shuffle,
        // which stacks a configurable number of displayed cards.
        if (adapter.getItemCount() > 1) {
            addView(card(1));
        }
        if (adapter.getItemCount() > 0) {
            top = card(0);
            addView(top);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** 把顶上的卡片朝某个方向甩出，和拖出一样 */
    public void swipe(Direction direction) {
        if (top != null) {
            top.exit(direction);
        }
    }

    @SuppressWarnings("unchecked")
    private DraggableView card(int pos) {
        DraggableView card = new DraggableView(getContext());
        ViewHolder holder = adapter.onCreateViewHolder(card, 0, pos);
        card.addView(holder.itemView);
        adapter.onBindViewHolder(getContext(), holder, pos);
        card.setDragListener(this);
        return card;
    }

    @Override
    public void onDragStarted(DraggableView view) {
        for (Listener l : listeners) l.onScrollStarted();
    }

    @Override
    public void onDragged(DraggableView view, float percentX, float percentY) {
        for (Listener l : listeners) l.onViewScrolled(view, percentX, percentY);
    }

    @Override
    public void onDragEnded(DraggableView view) {
        for (Listener l : listeners) l.onScrollFinished();
    }

    @Override
    public void onExited(DraggableView view, Direction direction) {
        removeView(view);
        for (Listener l : listeners) l.onViewExited(view, direction);
        position++;
        // 垫在下面的卡片升到顶上，再垫入下一张
        top = getChildCount() > 0 ? (DraggableView) getChildAt(getChildCount() - 1) : null;
        if (position + 1 < adapter.getItemCount()) {
            addView(card(position + 1), 0);
        }
        if (top != null) {
            for (Listener l : listeners) l.onViewChanged(position);
        }
    }
}
