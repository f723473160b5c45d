/*
 * Builds a small untitled dialog entirely in code: a white vertical box holding a fixed message
 * and a tappable text that closes it. Nothing is reported back to the caller; it is shown and then
 * dismissed.
 */
package com.ralvafen.jxCitizenHouse.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 暂未开放的功能：提示一句，"我知道了" 关闭
 */
public class ExcuseWordDialog extends Dialog {

    public ExcuseWordDialog(Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView, which is why it comes right after
        // super.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp converted to pixels for this screen's density; e.g. at density 3.0 pad is 60 px,
        // and the bottom edges use half of that, 30 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setBackgroundColor(Color.WHITE);

        TextView message = new TextView(context);
        message.setText("抱歉，该功能暂未开放，敬请期待！");
        message.setTextSize(16);
        message.setTextColor(Color.BLACK);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        TextView ok = new TextView(context);
        ok.setText("我知道了");
        ok.setTextSize(16);
        ok.setTextColor(Color.rgb(0x1E, 0x88, 0xE5));
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(pad, pad, pad, pad / 2);
        // The text view itself acts as the button; tapping it only dismisses.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(ok);

        setContentView(root);
    }
}
