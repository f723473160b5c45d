/*
 * Bottom wheel picker over the site list entries of CMSBEntity, shown through WheelInfoAdapter in
 * the shared year-select layout. The listener is given at construction. Pressing ok reports the
 * getDisp_name and getDict_id values of the entry at the wheel's current index, then dismisses the
 * dialog.
 */
package com.ralvafen.jxCitizenHouse.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.CMSBEntity;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.WheelInfoAdapter;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.WheelView;

import java.util.List;

public class IncomeSelectDialog extends Dialog {
    private OnResultListener listener;
    private WheelView mWheelView;
    private TextView ok;
    /**
     * The ok handler reads this list directly, so it sees any change made to the list after
     * construction.
     */
    private List<CMSBEntity.SiteListBean> list;

    public IncomeSelectDialog(Context context, List<CMSBEntity.SiteListBean> list, OnResultListener listener) {
        super(context, R.style.BottomDialogStyle);
        this.listener = listener;
        this.list = list;
    }

    public interface OnResultListener {
        void onResult(String text, String id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_year_select);
        getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        setCancelable(true);
        mWheelView = findViewById(R.id.mWheelView);
        ok = findViewById(R.id.ok);
        WheelInfoAdapter numberWheelAdapter = new WheelInfoAdapter(getContext(), list);
        mWheelView.setViewAdapter(numberWheelAdapter);
        mWheelView.setCurrentItem(numberWheelAdapter.getItemsCount());
        // Name and id are read from the same entry, so they always belong together.
        ok.setOnClickListener(v -> {
            listener.onResult(
                    list.get(mWheelView.getCurrentItem()).getDisp_name(), list.get(mWheelView.getCurrentItem()).getDict_id());
            dismiss();
        });
    }
}
