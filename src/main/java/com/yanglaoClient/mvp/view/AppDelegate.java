package com.yanglaoClient.mvp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * MVP 的 View 层：持有根布局，由 BaseActivity / BaseFragment 创建。
 */
public abstract class AppDelegate {
    protected View rootView;
    /** 对应的 Activity / Fragment */
    protected Object mPresenter;

    public abstract int getLayoutId();

    /**
     * 加载布局，设置 presenter，然后依次调用 created() 和 bindEvent()
     */
    public void create(Object presenter, LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        mPresenter = presenter;
        created();
        bindEvent();
    }

    public void created() {
    }

    public void bindEvent() {
    }

    public View getRootView() {
        return rootView;
    }

    public <V extends View> V get(int id) {
        return findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) rootView.findViewById(id);
    }

    public void setText(View view, String text) {
        ((TextView) view).setText(text);
    }
}
