/*
 * Builds a popup that lists GradeEntity items, reports the tapped item's display name and index to
 * a listener, then closes itself. The constructor inflates the shared select layout, sizes the
 * window from the ScreenUtils screen width and height, and then calls initView. initView wires a
 * view that dismisses the window and a ListView backed by SelectGradeAdapter. The caller still has
 * to show the window.
 */
package com.ralvafen.jxCitizenHouse.ui.popupWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.GradeEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.SelectGradeAdapter;
import com.ralvafen.jxCitizenHouse.utils.ScreenUtils;

import java.util.List;

/**
 * 类名：CommonSelectPopGradeWindow
 * 功能：通用选择弹框
 */

public class CommonSelectPopGradeWindow extends PopupWindow {

    /**
     * Called on every row tap without a null check, so a null listener makes the first tap throw.
     */
    private OnDialogItemSelectListerner onDialogItemSelectListerner;

    public interface OnDialogItemSelectListerner {
        void OnDialogItemClick(String data, int position);
    }

    /**
     * Stays -1 until a row is tapped, then holds that row's position, which is also what the
     * listener receives.
     */
    private int selectedIndex = -1;
    private SelectGradeAdapter adapter;
    private View mView;
    private Context mContext;
    /**
     * Read by click position in the item handler, so it must not shrink between showing the window
     * and a tap, or list.get throws.
     */
    private List<GradeEntity> list;

    public CommonSelectPopGradeWindow(final Context context, List<GradeEntity> list, OnDialogItemSelectListerner onDialogItemSelectListerner) {
        mView = LayoutInflater.from(context).inflate(R.layout.popwindows_select_common, null);
        this.list = list;
        this.mContext =context;
        this.onDialogItemSelectListerner = onDialogItemSelectListerner;
        this.setContentView(mView);
        this.setOutsideTouchable(true);
        // A focusable PopupWindow takes key input, so the back key can close it while it is shown.
        this.setFocusable(true);
        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context);
        setHeight(height);
        setWidth(width);

        initView();
    }

    private void initView() {
        // Tapping this view closes the window without calling the listener, so nothing is
        // selected.
        View root = mView.findViewById(R.id.relation_finish);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ListView mDialogCustomItemListView = mView.findViewById(R.id.mAddLocationRelationList);
        adapter = new SelectGradeAdapter(mContext, list, R.layout.list_item_select);
        mDialogCustomItemListView.setAdapter(adapter);

        mDialogCustomItemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks only the tapped row as selected in the adapter, reports
                // list.get(i).getDispName() with i, then closes. For example, tapping the third
                // row reports the third entity's name and 2.
                adapter.notifyDataSetInvalidated();
                selectedIndex = i;
                adapter.setSelect(i);
                onDialogItemSelectListerner.OnDialogItemClick(list.get(i).getDispName(), selectedIndex);
                dismiss();
            }
        });


    }
}
