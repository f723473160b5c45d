/*
 * Code-built waiting dialog: a white horizontal row holding an indeterminate spinner and a fixed
 * message. It has no close control of its own, so the caller must dismiss it when its work ends;
 * the back key can still cancel it, since only outside touches are turned off.
 */
package com.ralvafen.jxCitizenHouse.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 自动登录时的等待框：转圈 + "正在登录..."，点外面不消失
 */
public class LoginDialog extends Dialog {

    public LoginDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels, used on all four sides of the row and as the gap between spinner and
        // text.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        root.addView(new ProgressBar(context));

        TextView message = new TextView(context);
        message.setText("正在登录...");
        message.setTextSize(16);
        message.setTextColor(Color.BLACK);
        message.setPadding(pad, 0, 0, 0);
        root.addView(message);

        setContentView(root);
        setCanceledOnTouchOutside(false);
    }
}
