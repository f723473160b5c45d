/*
 * Holds the views of a family-sharing screen: two swipe-menu lists, each with a LinearLayout
 * container, plus an empty-state layout and a title bar. One list and container are named for
 * bound accounts and the other pair for unbound accounts. created() looks up all six views and
 * binds the title bar to the presenter as an Activity. No views are registered for clicks in this
 * class. The lists and layouts are only handed out through the getters and can be swapped with the
 * setters.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.swipeListView.SwipeMenuListView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class FamilyShareDelegate extends AppDelegate {

    private SwipeMenuListView unBindAccountRecycleView;
    private SwipeMenuListView bindAccountRecycleView;
    private LinearLayout unBindAccountLinearLayout;
    private LinearLayout bindAccountLinearLayout;
    private RelativeLayout emptyRelativeLayout;
    private TitleView title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_share;
    }

    @Override
    public void created() {
        bindAccountLinearLayout = findViewById(R.id.bindAccountLinearLayout);
        unBindAccountLinearLayout = findViewById(R.id.unBindAccountLinearLayout);
        unBindAccountRecycleView = findViewById(R.id.unBindAccountRecycleView);
        bindAccountRecycleView = findViewById(R.id.bindAccountRecycleView);
        emptyRelativeLayout = findViewById(R.id.emptyRelativeLayout);
        title = findViewById(R.id.title);
        // The cast throws ClassCastException if the presenter is not an Activity.
        title.bindActivity((Activity) mPresenter);
    }

    /**
     * Unlike the other five views, the empty-state layout has no setter, so this always returns
     * the view found in created(), or null before that.
     */
    public RelativeLayout getEmptyRelativeLayout() {
        return emptyRelativeLayout;
    }

    public TitleView getTitle() {
        return title;
    }

    public void setTitle(TitleView title) {
        this.title = title;
    }

    public SwipeMenuListView getUnBindAccountRecycleView() {
        return unBindAccountRecycleView;
    }

    /**
     * The list already in the layout stays in place; only later getter calls see the new object.
     */
    public void setUnBindAccountRecycleView(SwipeMenuListView unBindAccountRecycleView) {
        this.unBindAccountRecycleView = unBindAccountRecycleView;
    }

    public SwipeMenuListView getBindAccountRecycleView() {
        return bindAccountRecycleView;
    }

    public void setBindAccountRecycleView(SwipeMenuListView bindAccountRecycleView) {
        this.bindAccountRecycleView = bindAccountRecycleView;
    }

    public LinearLayout getUnBindAccountLinearLayout() {
        return unBindAccountLinearLayout;
    }

    public void setUnBindAccountLinearLayout(LinearLayout unBindAccountLinearLayout) {
        this.unBindAccountLinearLayout = unBindAccountLinearLayout;
    }

    public LinearLayout getBindAccountLinearLayout() {
        return bindAccountLinearLayout;
    }

    public void setBindAccountLinearLayout(LinearLayout bindAccountLinearLayout) {
        this.bindAccountLinearLayout = bindAccountLinearLayout;
    }
}
