/*
 * Full-width bottom popup built in code: two rows of three share targets and a cancel strip. Each
 * target is a TextView given a resource id; its click first dismisses the popup and then forwards
 * the view to the single caller listener, which tells targets apart by id. The helpers share the
 * stored context: text makes a styled label, item adds the id and click wiring, row lays items out
 * with equal weights, and dip2px converts heights.
 */
package com.ralvafen.jxCitizenHouse.ui.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;

/**
 * 底部分享面板：微信、朋友圈、QQ、微博、短信、邮件和取消。
 * 点分享按钮先关闭面板，再把该按钮交给调用方的 OnClickListener（按 R.id.wechat/circle/qq/weibo/message/email 区分）。
 */
public class SharePopWindow extends PopupWindow {

    private Context context;
    /**
     * Must be non-null: every share item forwards its click to it.
     */
    private View.OnClickListener itemClickListener;

    public SharePopWindow(Context context, View.OnClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The helpers read the context field, so it has to be assigned above before these calls.
        root.addView(row(item(R.id.wechat, "微信"), item(R.id.circle, "朋友圈"), item(R.id.qq, "QQ")));
        root.addView(row(item(R.id.weibo, "微博"), item(R.id.message, "短信"), item(R.id.email, "邮件")));

        TextView cancel = text("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(48)));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点面板外关闭
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow needs a background drawable for outside-touch dismissal to take effect on
        // older platform versions; a transparent one adds no visible fill over the white root.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.dialog_from_bottom);
    }

    private LinearLayout row(View... items) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (View item : items) {
            // Width 0 with weight 1 gives each item an equal share of the row; the height is a
            // fixed 64 dp.
            row.addView(item, new LinearLayout.LayoutParams(0, dip2px(64), 1));
        }
        return row;
    }

    private TextView item(int id, String label) {
        TextView item = text(label);
        item.setId(id);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before forwarding, so a listener that opens another screen does not
                // leave the panel on top of it.
                dismiss();
                itemClickListener.onClick(v);
            }
        });
        return item;
    }

    private TextView text(String label) {
        TextView tv = new TextView(context);
        tv.setText(label);
        tv.setTextSize(15);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; e.g. 48 dp at density 1.33
        // is 63.84, plus 0.5 is 64.34, cast to 64.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
