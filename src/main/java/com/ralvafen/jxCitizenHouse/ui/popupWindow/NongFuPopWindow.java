/*
 * Share panel subclass that adds nothing: same layout, ids and click handling as its parent, with
 * the caller's listener passed straight through.
 */
package com.ralvafen.jxCitizenHouse.ui.popupWindow;

import android.content.Context;
import android.view.View;

/**
 * 农夫山泉活动页的底部分享面板，按钮和 id 与 SharePopWindow 相同
 */
public class NongFuPopWindow extends SharePopWindow {

    public NongFuPopWindow(Context context, View.OnClickListener itemClickListener) {
        super(context, itemClickListener);
    }
}
