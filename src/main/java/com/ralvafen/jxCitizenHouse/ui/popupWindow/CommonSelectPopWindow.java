/*
 * Shows a full-screen list of AreaEntity regions, reports the region name and position of the
 * tapped row to a listener, and then dismisses itself. The constructor stores the list, context
 * and listener before calling initView, because initView builds the SelectAdapter from those
 * fields. The window is touchable outside but is not made focusable.
 */
package com.ralvafen.jxCitizenHouse.ui.popupWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.AreaEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.SelectAdapter;
import com.ralvafen.jxCitizenHouse.utils.ScreenUtils;

import java.util.List;

/**
 * 类名：CommonSelectPopWindow
 * 功能：通用选择弹框
 */

public class CommonSelectPopWindow extends PopupWindow {

    /**
     * Used on each row tap without a null check, so it must be non-null before the window is
     * shown.
     */
    private OnDialogItemSelectListerner onDialogItemSelectListerner;

    public interface OnDialogItemSelectListerner {
        void OnDialogItemClick(String relaionship, int position);
    }

    /**
     * Starts at -1 for no choice and is set to the tapped index just before the listener runs.
     */
    private int selectedIndex = -1;
    private SelectAdapter adapter;
    private View mView;
    private List<AreaEntity> list;
    private Context mContext;

    public CommonSelectPopWindow(final Context context, List<AreaEntity> list, OnDialogItemSelectListerner onDialogItemSelectListerner) {
        mView = LayoutInflater.from(context).inflate(R.layout.popwindows_select_common, null);
        this.list = list;
        this.mContext =context;
        this.onDialogItemSelectListerner = onDialogItemSelectListerner;
        this.setContentView(mView);
        // Outside touches may close it. Since the window is sized to the whole screen, the close
        // view inside the layout is the usual way out.
        this.setOutsideTouchable(true);
        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context);
        setHeight(height);
        setWidth(width);

        initView();
    }

    private void initView() {
        // Tapping this view dismisses the window and never calls the listener.
        View root = mView.findViewById(R.id.relation_finish);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ListView mDialogCustomItemListView = mView.findViewById(R.id.mAddLocationRelationList);
        adapter = new SelectAdapter(mContext, list, R.layout.list_item_select);
        mDialogCustomItemListView.setAdapter(adapter);

        mDialogCustomItemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position indexes both the adapter selection and list, so list must
                // keep the rows the adapter was given. Tapping the first row, for example, reports
                // list.get(0).getRegnName() and 0.
                adapter.notifyDataSetInvalidated();
                selectedIndex = i;
                adapter.setSelect(i);
                onDialogItemSelectListerner.OnDialogItemClick(list.get(i).getRegnName(), selectedIndex);
                dismiss();
            }
        });


    }
}
