/*
 * Adds per-row swipe menus to ListView by wrapping the caller's adapter in MenuAdapter.
 * MenuAdapter returns each row as a MenuRow, which holds the content view plus a LinearLayout of
 * buttons laid out just past the right edge. onInterceptTouchEvent takes over horizontal drags
 * that start on child views, and onTouchEvent scrolls the touched MenuRow and settles it on
 * release. State set by onDown (start point, touched row, starting scroll) is shared by both touch
 * paths, and mOpenRow tracks the single open row so that touching another row closes it. setData
 * and setMenuCreator may come before or after setAdapter: refresh only re-binds once an adapter
 * exists, and getView reads the stored values whenever rows are bound.
 */
package com.ralvafen.jxCitizenHouse.swipeListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.ralvafen.jxCitizenHouse.core.entity.personal.FamilyBindAccountEntity;

import java.util.ArrayList;

/**
 * 可以左滑出菜单的 ListView。
 * setAdapter 时把每一行包进 MenuRow：行内容在左，菜单（SwipeMenuCreator 建的按钮）接在右边屏幕外，
 * 左滑超过菜单一半宽就停在打开状态，否则弹回。只有 setData 给出的那些行（位置小于它的长度）有菜单。
 * 点菜单按钮回调 OnMenuItemClickListener(行位置, 菜单, 按钮序号)，返回 false 时菜单收起。
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Only its size is used: hasMenu compares row positions against it, and the elements are never
     * read.
     */
    private ArrayList<FamilyBindAccountEntity> mData;
    private MenuAdapter mMenuAdapter;

    /**
     * Minimum horizontal travel in pixels, scaled for screen density, before a move counts as a
     * swipe.
     */
    private final int mTouchSlop;
    private float mDownX, mDownY;
    /**
     * Scroll offset of mTouchRow at the down event, so a drag on an already open row continues
     * from its open position instead of jumping.
     */
    private int mStartScroll;
    /**
     * True from the first qualifying horizontal move until UP or CANCEL; while it is set, moves
     * scroll the row instead of the list.
     */
    private boolean mSwiping;
    /**
     * The row under the last down event, or null when that row has no menu; isHorizontalDrag
     * returns false while it is null, so no swipe can start.
     */
    private MenuRow mTouchRow;
    /**
     * At most one row is recorded as open. open sets it, and close clears it only if it still
     * points to that row.
     */
    private MenuRow mOpenRow;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // From here on the list works with MenuAdapter, not the caller's adapter; a null adapter
        // clears the list.
        mMenuAdapter = adapter == null ? null : new MenuAdapter(adapter);
        super.setAdapter(mMenuAdapter);
    }

    /**
     * 有菜单的行：第 0 行到 data.size()-1 行
     */
    public void setData(ArrayList<FamilyBindAccountEntity> data) {
        mData = data;
        refresh();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        mMenuCreator = creator;
        refresh();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    /**
     * Sends visible rows back through getView so their menus are rebuilt for the new data or
     * creator; does nothing before setAdapter.
     */
    private void refresh() {
        if (mMenuAdapter != null) {
            mMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For example, with 3 entries in data, rows 0 to 2 get menus and rows from 3 onward get none.
     */
    private boolean hasMenu(int position) {
        return mMenuCreator != null && mData != null && position < mData.size();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down event is recorded here as well as in onTouchEvent, because when a child
        // consumes the touch the list's onTouchEvent never sees it.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向拖动从按钮上开始时也由列表接管
                if (isHorizontalDrag(ev)) {
                    // Returning true takes over the gesture: the child receives CANCEL, and later
                    // moves go to onTouchEvent with mSwiping already set.
                    mSwiping = true;
                    return true;
                }
                break;
        }
        // Other gestures fall through to ListView, which still takes vertical scrolls.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // onDown may already have run for this same event from onInterceptTouchEvent;
                // running it again only recomputes the same values.
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // This detection path runs when no child took the down event, so interception
                // never happened and the list has to detect the drag itself.
                if (!mSwiping && isHorizontalDrag(ev)) {
                    mSwiping = true;
                    // 取消列表自己的按下/长按
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Dragging left increases the scroll. For example, with mStartScroll 0 and the
                    // finger moving from x=300 to x=220, x becomes 80, which is then clamped
                    // between 0 and the menu width.
                    int x = mStartScroll + (int) (mDownX - ev.getX());
                    // mTouchRow is non-null here because mSwiping is only set after
                    // isHorizontalDrag, which requires it.
                    mTouchRow.scrollTo(Math.max(0, Math.min(x, mTouchRow.menuWidth())), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // The row settles at the halfway mark: with a 200 px menu, a release at scroll
                    // 101 opens fully and one at 100 snaps closed.
                    if (mTouchRow.getScrollX() > mTouchRow.menuWidth() / 2) {
                        mTouchRow.open();
                    } else {
                        mTouchRow.close();
                    }
                    // Consuming the release keeps ListView from treating the end of a swipe as a
                    // click on the row.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mSwiping = false;
        // Off any row, pointToPosition gives INVALID_POSITION (-1), which makes a negative child
        // index; getChildAt returns null for it, so mTouchRow becomes null.
        View child = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
        // Rows without a menu are treated as not swipeable.
        mTouchRow = child instanceof MenuRow && ((MenuRow) child).menuView != null ? (MenuRow) child : null;
        // 按到别的行时收起已打开的菜单
        if (mOpenRow != null && mOpenRow != mTouchRow) {
            mOpenRow.close();
        }
        // Starting from the row's current scroll lets an open row be dragged closed.
        mStartScroll = mTouchRow == null ? 0 : mTouchRow.getScrollX();
    }

    /**
     * A drag is horizontal once it passes the touch slop and moves more sideways than vertically.
     * For example, with a slop of 16, dx 20 and dy 10 qualifies, but dx 20 and dy 25 does not.
     */
    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        return mTouchRow != null && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
    }

    /**
     * 一行：内容 + 右边的菜单，靠 scrollX 露出菜单
     */
    private class MenuRow extends ViewGroup {

        final View content;
        /**
         * Null when the row has no menu; onDown uses this to skip swiping.
         */
        LinearLayout menuView;
        /**
         * The adapter position this row was last bound to. Click handlers read it when they fire,
         * so it follows the row through recycling.
         */
        int position;

        MenuRow(View content) {
            super(SwipeMenuListView.this.getContext());
            this.content = content;
            addView(content);
        }

        /**
         * The button strip is rebuilt from scratch on every bind and the old one discarded, so a
         * recycled row never keeps another row's buttons or listeners.
         */
        void setMenu(final SwipeMenu menu) {
            if (menuView != null) {
                removeView(menuView);
                menuView = null;
            }
            if (menu == null) {
                return;
            }
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                ImageView button = new ImageView(getContext());
                button.setBackground(item.getBackground());
                button.setImageDrawable(item.getIcon());
                button.setScaleType(ImageView.ScaleType.CENTER);
                // The index is captured per button, while the position is read from the row at
                // click time, so the callback reports the current binding.
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = mOnMenuItemClickListener != null
                                && mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
                        if (!keepOpen) {
                            close();
                        }
                    }
                });
                // Each button takes the item's pixel width and the full row height; an item whose
                // width was never set gets a zero-width button.
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        int menuWidth() {
            // Uses the measured width, so this is 0 until the first measure pass and a swipe
            // before layout reveals nothing.
            return menuView == null ? 0 : menuView.getMeasuredWidth();
        }

        void open() {
            // Scrolling by the menu width slides the content left and brings the menu into view. A
            // previously open row is not closed here; onDown does that when another row is
            // touched.
            scrollTo(menuWidth(), 0);
            mOpenRow = this;
        }

        void close() {
            scrollTo(0, 0);
            // This check keeps a stale row's close from clearing the record of a different open
            // row.
            if (mOpenRow == this) {
                mOpenRow = null;
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The row is exactly the content's size. The menu is measured at its natural width and
            // forced to the content height, but it adds nothing to the row width because it sits
            // outside the visible area.
            content.measure(widthMeasureSpec, heightMeasureSpec);
            int w = content.getMeasuredWidth();
            int h = content.getMeasuredHeight();
            if (menuView != null) {
                menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(w, h);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l;
            int h = b - t;
            content.layout(0, 0, w, h);
            if (menuView != null) {
                // The menu is placed from x = w to w + its width, just past the right edge, where
                // only a positive scrollX can show it. For example, a 720 px row with a 200 px
                // menu puts it at 720 to 920, and open() scrolls by 200.
                menuView.layout(w, 0, w + menuView.getMeasuredWidth(), h);
            }
        }
    }

    /**
     * 把原 adapter 的每一行包进 MenuRow，其余照转
     */
    private class MenuAdapter extends BaseAdapter implements WrapperListAdapter {

        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            // Forwarding the wrapped adapter's change events is what refreshes the list when the
            // caller notifies its own adapter.
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            // View types pass through unchanged, so ListView only offers a MenuRow for reuse at a
            // position of the same type, and its content suits the wrapped adapter.
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled MenuRow hands its inner content view back to the wrapped adapter for
            // reuse.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = mAdapter.getView(position, row == null ? null : row.content, parent);
            // A new row is built when nothing was recycled, or when the wrapped adapter returned a
            // different view than the one offered, because the old row still holds its previous
            // content.
            if (row == null || row.content != content) {
                row = new MenuRow(content);
            }
            row.position = position;
            if (hasMenu(position)) {
                // A fresh SwipeMenu for each bind means the creator runs every time a row with a
                // menu is bound.
                SwipeMenu menu = new SwipeMenu();
                mMenuCreator.create(menu);
                row.setMenu(menu);
            } else {
                row.setMenu(null);
            }
            // Every rebind shows the row closed; if it was mOpenRow, close also clears that
            // record.
            row.close();
            return row;
        }
    }

    /**
     * position is the row's adapter position, and index is the button's place in
     * SwipeMenu.getMenuItems().
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
