/*
 * Shows the signed-in user's family accounts in two lists, bound and unbound, and lets the user
 * unbind, restore or delete entries. created() builds both adapters first, then setUpData()
 * fetches both lists in one request, and setDataAndVisibility() fills the adapters and switches
 * the list sections and the empty view. relieveBind, recoverBind and deleteBind each close their
 * dialog and, on success, call setUpData() again. A family_refresh broadcast also calls it, so
 * each change redraws from a fresh query. The receiver is registered in init() and unregistered in
 * onDestroy(), so both calls must stay paired.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.personal.FamilyBindAccountEntity;
import com.ralvafen.jxCitizenHouse.core.http.personal.PersonalBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.swipeListView.SwipeMenu;
import com.ralvafen.jxCitizenHouse.swipeListView.SwipeMenuCreator;
import com.ralvafen.jxCitizenHouse.swipeListView.SwipeMenuItem;
import com.ralvafen.jxCitizenHouse.swipeListView.SwipeMenuListView;
import com.ralvafen.jxCitizenHouse.ui.adapter.BindAccountAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.callback.SimpleTouchHelperCallBack;
import com.ralvafen.jxCitizenHouse.ui.adapter.layoutManager.FullyLinearLayoutManager;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.FamilyShareDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class FamilyShareActivity extends BaseActivity<FamilyShareDelegate> implements
        BindAccountAdapter.IFamilyBind {


    private BindAccountAdapter mBindAccountAdapter;
    private BindAccountAdapter mRelieveAccountAdapter;
    private ItemTouchHelper itemTouchHelper;
    private SimpleTouchHelperCallBack simpleTouchHelperCallBack;
    /**
     * Intent action the receiver below listens for. Any broadcast with this action reloads both
     * lists while the activity is registered.
     */
    public static final String family_refresh = "family_refresh";

    /**
     * Runs on the main thread for each family_refresh broadcast. It starts the same request as the
     * first load, including the progress dialog.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新列表数据
            setUpData();
        }
    };


    /**
     * Only opens this screen when LoginHelp reports a logged-in user. Otherwise it hands off to
     * the login flow with a fixed code instead of starting the activity.
     */
    public static void actionActivity(Context context) {
        if (LoginHelp.isLogin(context)) {
            Intent intent = new Intent(context, FamilyShareActivity.class);
            context.startActivity(intent);
        } else {
            LoginHelp.toLogin(context, "1714");
        }
    }


    @Override
    public void created(Bundle savedInstance) {
        // init() must run before setUpData(), because the request callback calls refreshItems on
        // both adapters and would fail if they were still null.
        init();
        setUpData();
        mView.getTitle().setRightTextOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FamilyAddActivity.actionActivity(FamilyShareActivity.this);
            }
        });

    }


    private void init() {
        //注册家庭列表刷新广播
        registerReceiver(broadcastReceiver, new IntentFilter(family_refresh));

        //绑定账户
        FullyLinearLayoutManager bindLayoutManager = new FullyLinearLayoutManager(this);
        bindLayoutManager.setCanSmothScroll(false);
        // The adapter starts with no items and is filled later by setDataAndVisibility(). The
        // activity is handed in as both arguments, and it implements IFamilyBind.
        mBindAccountAdapter = new BindAccountAdapter(this, this, null);
        mView.getBindAccountRecycleView().setAdapter(mBindAccountAdapter);

        //解除绑定账户
        FullyLinearLayoutManager unbindLayoutManager = new FullyLinearLayoutManager(this);
        unbindLayoutManager.setCanSmothScroll(false);
        mRelieveAccountAdapter = new BindAccountAdapter(this, this, null);
        mView.getUnBindAccountRecycleView().setAdapter(mRelieveAccountAdapter);
    }

    private void setUpData() {

        // The dialog stays open until callback or onError closes it, so every exit path of the
        // request must call closeRequestDialog().
        showRequestDialog("正在获取数据", true, true);
        PersonalBiz.queryFamily(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    // The two lists come from separate keys of one response. Note the casing of
                    // "familyUnbindList", which must match the server's field name exactly.
                    ArrayList<FamilyBindAccountEntity> familyBindList = data.getArrayData("familyBindList", FamilyBindAccountEntity.class);
                    ArrayList<FamilyBindAccountEntity> familyUnBindList = data.getArrayData("familyUnbindList", FamilyBindAccountEntity.class);
                    setDataAndVisibility(familyBindList, familyUnBindList);
                    // The bound list is also handed to the swipe list view itself, as well as to
                    // the adapter refreshed inside setDataAndVisibility().
                    mView.getBindAccountRecycleView().setData(familyBindList);
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });
    }

    /**
     * Shows each section only when its list has rows, and shows the empty view only when both are
     * empty. For example, 2 bound and 0 unbound rows hide the empty view, show the bound section
     * sized to 2 rows, and hide the unbound section.
     */
    private void setDataAndVisibility(@NonNull ArrayList<FamilyBindAccountEntity> haveBindEntitys, ArrayList<FamilyBindAccountEntity> relieveBindEntitys) {
        if (haveBindEntitys != null && haveBindEntitys.size() != 0) {
            mView.getEmptyRelativeLayout().setVisibility(View.GONE);
            mView.getBindAccountLinearLayout().setVisibility(View.VISIBLE);
            mView.getBindAccountRecycleView().setVisibility(View.VISIBLE);
            mBindAccountAdapter.refreshItems(haveBindEntitys);
            setListViewHeightBasedOnChildren(mView.getBindAccountRecycleView());
        }
        if (relieveBindEntitys != null && relieveBindEntitys.size() != 0) {
            mView.getEmptyRelativeLayout().setVisibility(View.GONE);
            mView.getUnBindAccountLinearLayout().setVisibility(View.VISIBLE);
            mRelieveAccountAdapter.refreshItems(relieveBindEntitys);
            setListViewHeightBasedOnChildren(mView.getUnBindAccountRecycleView());
        }
        // Reached only after the two non-empty branches above. So the empty view, hidden by either
        // of them, comes back only when neither list has rows.
        if (haveBindEntitys.size() == 0 && relieveBindEntitys.size() == 0) {
            mView.getEmptyRelativeLayout().setVisibility(View.VISIBLE);
        }
        // The adapter is still refreshed with the empty list, so rows left over from a previous
        // load disappear rather than staying hidden behind the collapsed section.
        if (relieveBindEntitys == null || relieveBindEntitys.size() == 0) {
            mView.getUnBindAccountLinearLayout().setVisibility(View.GONE);
            mRelieveAccountAdapter.refreshItems(relieveBindEntitys);
        }
        if (haveBindEntitys.size() == 0) {
            mView.getBindAccountRecycleView().setVisibility(View.GONE);
            mView.getBindAccountLinearLayout().setVisibility(View.GONE);
        }

        // Runs on every reload, so the swipe menu creator and click listener are installed again
        // each time the data changes.
        setLeftMove();

    }

    private void setLeftMove() {
        // Each bound row gets a single swipe action: a delete button 90dp wide with a fixed
        // background color and the delete icon.
        SwipeMenuCreator creater = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        FamilyShareActivity.this);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set a icon
                deleteItem.setIcon(R.mipmap.ic_delete);
                // add to menu
                menu.addMenuItem(deleteItem);

            }
        };
        // Only the bound list gets the swipe menu; the unbound list has none.
        mView.getBindAccountRecycleView().setMenuCreator(creater);
        mView.getBindAccountRecycleView().setOnMenuItemClickListener(menuListener);

    }


    private SwipeMenuListView.OnMenuItemClickListener menuListener = new SwipeMenuListView.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
            // Index 0 falls through to 1, so either button removes the row at position. removeItem
            // also asks the server to delete it (deleteBind), whose answer reloads both lists.
            switch (index) {
                case 0:
                    // delete
                case 1:
                    //删除当前item
                    mBindAccountAdapter.removeItem(position);
                    break;
            }

            return false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Converts density-independent pixels to screen pixels for this device, truncating toward
     * zero. For example, 90dp at density 2.0 gives 180px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    /**
     * Asks the server to unbind the account for useIdcard. On success it reloads both lists so the
     * entry moves sections; on failure it shows the server's message. A network error only closes
     * the dialog.
     */
    @Override
    public void relieveBind(String useIdcard) {

        showRequestDialog("", true, true);
        PersonalBiz.relieveBind(this, useIdcard, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    setUpData();
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });


    }

    /**
     * Same flow as relieveBind, but calls the recover endpoint for useIdcard.
     */
    @Override
    public void recoverBind(String useIdcard) {

        showRequestDialog("", true, true);
        PersonalBiz.recoverBind(this, useIdcard, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    setUpData();
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });

    }

    /**
     * Same flow as relieveBind, but calls the delete endpoint for useIdcard.
     */
    @Override
    public void deleteBind(String useIdcard) {
        showRequestDialog("", true, true);
        PersonalBiz.deleteBind(this, useIdcard, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    setUpData();
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });
    }

    /**
     * Gives the list view a fixed height tall enough to show every row, so it does not scroll on
     * its own. With no adapter it returns and leaves the height unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Passing null as the convert view builds a fresh row each time. measure(0, 0) uses
            // unspecified specs, so each row reports its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, 3 rows of 100px with a 2px
        // divider give 300 + 2 × 2 = 304px.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度

        listView.setLayoutParams(params);
    }


}
