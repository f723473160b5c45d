/*
 * Describes one menu button as a background, a width in pixels and an icon resource id, which
 * SwipeMenuListView reads when it builds each button view.
 */
package com.ralvafen.jxCitizenHouse.swipeListView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * 菜单里的一个按钮：背景、宽度（px）、图标
 */
public class SwipeMenuItem {

    private final Context mContext;
    private Drawable background;
    private int width;
    private int icon;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * An icon id of 0, the default, means no icon. Any other id is loaded from the stored Context
     * on every call rather than cached.
     */
    public Drawable getIcon() {
        return icon == 0 ? null : ContextCompat.getDrawable(mContext, icon);
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
