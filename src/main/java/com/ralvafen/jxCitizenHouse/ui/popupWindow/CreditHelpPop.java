/*
 * Shows the pop_credit_help layout as a full-screen popup that animates with the
 * dialog_from_bottom style. It is anchored at the bottom of the parent view given to the
 * constructor. A tap on the root view closes it.
 */
package com.ralvafen.jxCitizenHouse.ui.popupWindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.utils.ScreenUtils;

public class CreditHelpPop extends PopupWindow {

    /**
     * Used only as the anchor view for showAtLocation. It must be attached to a window when
     * showFromBottom runs.
     */
    private View mParentViewGroup;

    public CreditHelpPop(Context context, View mParentViewGroup) {
        this.mParentViewGroup = mParentViewGroup;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_credit_help, null);

        initView(view);

        setContentView(view);
        setAnimationStyle(R.style.dialog_from_bottom);
        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context);
        setHeight(height);
        setWidth(width);
    }


    /**
     * Any tap on the root layout dismisses the popup.
     */
    private void initView(View view) {
        RelativeLayout root = view.findViewById(R.id.root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showFromBottom(){
        // Guards against showing it a second time while it is already visible.
        if (!isShowing()){
            this.showAtLocation(mParentViewGroup, Gravity.BOTTOM, 0,0);
        }
    }

}
