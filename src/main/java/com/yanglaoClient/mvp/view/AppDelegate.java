/*
 * Forms the view half of a presenter/delegate pair. of() reflects over the presenter's class to
 * build the delegate it names as a type argument. create() then inflates the layout from
 * getLayoutId() and calls the created and bindEvent hooks that subclasses override, after which
 * views are looked up in rootView with get or findViewById.
 */
package com.yanglaoClient.mvp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MVP 的 View 层：持有根布局，由 BaseActivity / BaseFragment 创建。
 */
public abstract class AppDelegate {
    protected View rootView;
    /** 对应的 Activity / Fragment */
    protected Object mPresenter;

    public abstract int getLayoutId();

    /**
     * 找到 presenter 的类写在 base<…> 里的 delegate 类型并实例化
     */
    @SuppressWarnings("unchecked")
    public static <T extends AppDelegate> T of(Object presenter, Class<?> base) {
        Class<?> clazz = presenter.getClass();
        while (true) {
            Type type = clazz.getGenericSuperclass();
            // Walks up from the presenter's own class until one extends base with a type argument,
            // so the presenter must subclass base with the delegate type as its first argument.
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                try {
                    Constructor<?> constructor = ((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]).getDeclaredConstructor();
                    // setAccessible lets a delegate with a non-public no-argument constructor be
                    // built.
                    constructor.setAccessible(true);
                    return (T) constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("cannot create delegate of " + presenter.getClass().getName(), e);
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    /**
     * 加载布局，设置 presenter，然后依次调用 created() 和 bindEvent()
     */
    public void create(Object presenter, LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout parameters and rootView is
        // not added to it here.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // rootView and mPresenter are set before the hooks run, so created and bindEvent can look
        // up views and use the presenter.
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
