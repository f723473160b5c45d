/*
 * Shows a full-screen list of SelectEntity rows using a SelectAdapter nested here. A tap marks one
 * row as the single selection, reports its name and position to the listener, then dismisses the
 * window. A tap can arrive through the ListView item listener or through the click handler that
 * convert puts on each row's mDialogRoot view. Both paths run the same steps on the shared
 * selectedIndex, adapter and list fields.
 */
package com.ralvafen.jxCitizenHouse.ui.popupWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.SelectEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.CommonAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;
import com.ralvafen.jxCitizenHouse.utils.ScreenUtils;

import java.util.List;

/**
 * 类名：CustomPopWindow
 * 功能：通用选择弹框
 */

public class CustomPopWindow extends PopupWindow {

    /**
     * Both click paths call this without a null check, so it must be set.
     */
    private OnDialogItemSelectListerner onDialogItemSelectListerner;

    public interface OnDialogItemSelectListerner {
        void OnDialogItemClick(String data, int position);
    }

    /**
     * -1 until a row is tapped; afterwards it is the index that was passed to the listener.
     */
    private int selectedIndex = -1;
    private SelectAdapter adapter;
    private View mView;
    private List<SelectEntity> list;
    private Context mContext;

    public CustomPopWindow(final Context context, List<SelectEntity> list, OnDialogItemSelectListerner onDialogItemSelectListerner) {
        mView = LayoutInflater.from(context).inflate(R.layout.popwindows_select_common, null);
        this.list = list;
        this.mContext =context;
        this.onDialogItemSelectListerner = onDialogItemSelectListerner;
        this.setContentView(mView);
        this.setOutsideTouchable(true);
        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context);
        setHeight(height);
        setWidth(width);

        initView();
    }

    private void initView() {
        View root = mView.findViewById(R.id.relation_finish);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ListView mDialogCustomItemListView = mView.findViewById(R.id.mAddLocationRelationList);
        // The adapter gets the same list the click handlers index, so positions in both refer to
        // the same entities.
        adapter = new SelectAdapter(mContext, list, R.layout.list_item_select);
        mDialogCustomItemListView.setAdapter(adapter);

        mDialogCustomItemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every row's flag, sets row i, and redraws before reporting. For example,
                // tapping row 1 reports list.get(1).getName() and 1.
                selectedIndex = i;
                adapter.setSelect(i);
                adapter.notifyDataSetInvalidated();
                onDialogItemSelectListerner.OnDialogItemClick(list.get(i).getName(), selectedIndex);
                dismiss();
            }
        });
    }

    /**
     * It is an inner (non-static) class so that convert can reach the enclosing window's fields
     * and dismiss.
     */
    public class SelectAdapter extends CommonAdapter<SelectEntity> {

        public SelectAdapter(Context context, List<SelectEntity> data, int layId) {
            super(context, data, layId);
        }

        /**
         * Leaves exactly one entity flagged. A position outside mData throws after all flags have
         * already been cleared.
         */
        public void setSelect(int position) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(false);
            }
            mData.get(position).setSelect(true);
            notifyDataSetChanged();
        }

        @Override
        public void convert(ViewHolder holder, final SelectEntity entity, final int position) {

            holder.setText(R.id.mDialogRelativeItemName, entity.getName());
            // Shows or hides the row's selected marker from the entity's flag, which setSelect
            // keeps unique.
            holder.setVisibility(R.id.mDialogRelativeItemSelected, entity.isSelect());
            holder.setOnclick(R.id.mDialogRoot, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = position;
                    // Here adapter is the enclosing window's field, the same instance as this
                    // adapter once initView has run.
                    adapter.setSelect(position);
                    adapter.notifyDataSetInvalidated();
                    onDialogItemSelectListerner.OnDialogItemClick(list.get(position).getName(), selectedIndex);
                    dismiss();
                }
            });
        }
    }
}
