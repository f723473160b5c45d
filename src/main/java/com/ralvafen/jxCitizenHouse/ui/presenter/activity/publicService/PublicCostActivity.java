/*
 * Shows a paged list of utility cost records for a contract number, a date range and a fee type.
 * The user types a contract number, picks start and end dates in date dialogs and picks a fee type
 * in a wheel dialog. The search button and pull-to-refresh check these inputs and call getData,
 * which replaces the list from record 1. Pull-up calls loadMore, which appends records from the
 * stored mStart and mCount. Both send PublicStuffBiz.getPublicCost, and their callbacks update
 * mStart, mCount, the record count text and the empty view. infoType is shared by the query and
 * the adapter, which picks the usage unit label from it when a row is bound.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.PublicCostEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.dialog.MyDatePickDialog;
import com.ralvafen.jxCitizenHouse.ui.dialog.OneWheelCustomDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.PublicCostDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PublicCostActivity extends BaseActivity<PublicCostDelegate> implements View.OnClickListener {
    /**
     * Starts the screen only when LoginHelp reports a login; otherwise it hands a fixed code
     * string to LoginHelp.toLogin and opens nothing.
     */
    public static void actionActivity(Context context) {
        if (LoginHelp.isLogin(context)) {
            Intent intent = new Intent(context, PublicCostActivity.class);
            context.startActivity(intent);
        } else {
            LoginHelp.toLogin(context, "17119");
        }
    }

    private PublicCostAdapter publicCostAdapter;

    /**
     * WATER and GAS are the infoType values sent with the request; changeInfoType maps the wheel
     * labels "水费" and "燃气费" to them, and infoType starts as WATER.
     */
    private final String WATER = "0", GAS = "2";
    private String infoType = WATER;
    private String contractNo = "10505658";
    private String startDate, endDate;
    /**
     * mStart is the 1-based index of the first record to request and mCount the count sent with
     * it; every new search or refresh resets them to 1 and 20.
     */
    private final int startIndex = 1;
    private final int eachTimeLoadCount = 20;
    private int mStart = startIndex;
    private int mCount = eachTimeLoadCount;

    @Override
    public void created(Bundle bundle) {
        mView.getTitleView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only the view with id title_left reacts, and it closes the activity.
                switch (view.getId()) {
                    case R.id.title_left:
                        finish();
                        break;
                }
            }
        });
        mView.getRecycler().setLinearLayout();
        // The adapter starts with a null list; items arrive later through refreshItems and
        // addItems.
        publicCostAdapter = new PublicCostAdapter(R.layout.view_public_cost, null);
        mView.getRecycler().setAdapter(publicCostAdapter);
        mView.getRecycler().getRecyclerView().addItemDecoration(new ItemDivider(this, R.drawable.shape_divider_black));

        // Both pull handlers run the same three checks as the search button, in the same order;
        // each failing branch must call setPullLoadMoreCompleted, because no request runs to end
        // the pull indicator.
        mView.getRecycler().setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                if ("".equals(mView.getRightEdit().getText().toString())) {
                    alert("请输入合同编号");
                    mView.getRecycler().setPullLoadMoreCompleted();
                } else if (startDate == null) {
                    alert("请选择开始时间");
                    mView.getRecycler().setPullLoadMoreCompleted();
                } else if (endDate == null) {
                    alert("请选择结束时间");
                    mView.getRecycler().setPullLoadMoreCompleted();
                } else {
                    // A refresh starts again from the first page, just like a new search.
                    mStart = startIndex;
                    mCount = eachTimeLoadCount;
                    getData(mView.getRightEdit().getText().toString(), infoType, startDate, endDate, "" + mStart, "" + mCount);
                }
            }

            @Override
            public void onLoadMore() {
                if ("".equals(mView.getRightEdit().getText().toString())) {
                    alert("请输入合同编号");
                    mView.getRecycler().setPullLoadMoreCompleted();
                } else if (startDate == null) {
                    alert("请选择开始时间");
                    mView.getRecycler().setPullLoadMoreCompleted();
                } else if (endDate == null) {
                    alert("请选择结束时间");
                    mView.getRecycler().setPullLoadMoreCompleted();
                } else {
                    // mStart and mCount are the values left by the last successful callback, so a
                    // load-more sent before any search uses 1 and 20.
                    loadMore(mView.getRightEdit().getText().toString(), infoType, startDate, endDate, "" + mStart, "" + mCount);
                }
            }
        });
    }

    //第一次获取
    private void getData(String contractNo, String infoType, String startDate, String endDate, final String start, String count) {
        showRequestDialog("", true, true);
        PublicStuffBiz.getPublicCost(this, contractNo, infoType, startDate, endDate, start, count, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                // The dialog and the pull indicator are closed before the result is read, so they
                // end on success and on failure; onError closes them too.
                closeRequestDialog();
                mView.getRecycler().setPullLoadMoreCompleted();
                if (data.isSuccess()) {
                    List<PublicCostEntity> publicCostEntities = data.getArrayData("data", PublicCostEntity.class);
                    publicCostAdapter.refreshItems(publicCostEntities);
                    // mStart is set to 1 before the page size is added, so the next start index is
                    // 1 plus the page size whatever it held before; a page of 20 records gives
                    // mStart 21 and mCount 20.
                    mStart = 1;
                    mStart = mStart + publicCostEntities.size();
                    mCount = publicCostEntities.size();
                    // The total shows only this page's size, for example "共20条记录" for 20 records.
                    mView.getTotal_record().setText("共" + publicCostEntities.size() + "条记录");
                    // For an empty result the adapter is cleared and a placeholder layout is
                    // inflated and shown as the empty view.
                    if (publicCostEntities.size() == 0) {
                        View view = LayoutInflater.from(PublicCostActivity.this).inflate(R.layout.view_empty_data, null);
                        publicCostAdapter.refreshItems(null);
                        mView.getRecycler().setEmptyView(view);
                        mView.getRecycler().showEmptyView();
                    }

                } else {
                    // A failed response clears the list, shows the empty view and then alerts the
                    // server's message.
                    View view = LayoutInflater.from(PublicCostActivity.this).inflate(R.layout.view_empty_data, null);
                    publicCostAdapter.refreshItems(null);
                    mView.getRecycler().setEmptyView(view);
                    mView.getRecycler().showEmptyView();
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
                mView.getRecycler().setPullLoadMoreCompleted();
            }
        });
    }

    //加载
    private void loadMore(String contractNo, String infoType, String startDate, String endDate, final String start, String count) {
        showRequestDialog("", true, true);
        PublicStuffBiz.getPublicCost(this, contractNo, infoType, startDate, endDate, start, count, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                mView.getRecycler().setPullLoadMoreCompleted();
                if (data.isSuccess()) {
                    List<PublicCostEntity> publicCostEntities = data.getArrayData("data", PublicCostEntity.class);
                    // Records are appended, so earlier pages stay in the list.
                    publicCostAdapter.addItems(publicCostEntities);
                    // For example, after a first page of 20 (mStart 21, mCount 20), a next page of
                    // 15 gives mStart 36 and mCount 35, and the next load-more sends these as
                    // start and count.
                    mStart = mStart + publicCostEntities.size();
                    mCount = mCount + publicCostEntities.size();
                    // The total counts every item in the adapter, so it covers all appended pages,
                    // such as 35 in the example above.
                    mView.getTotal_record().setText("共" + publicCostAdapter.getItemCount() + "条记录");
                } else {
                    // Any unsuccessful load-more response is shown as "没有更多" and the list is left
                    // as it was.
                    alert("没有更多");
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                // On a request error only the dialog and the indicator are closed; no message is
                // shown and the list is kept.
                closeRequestDialog();
                mView.getRecycler().setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // startDate and endDate stay null until a date is picked here; the checks before each
            // request rely on that null, and buttonIndex is not looked at.
            case R.id.start_click:
                MyDatePickDialog startDialog = new MyDatePickDialog(PublicCostActivity.this, new MyDatePickDialog.OnResultListener() {

                    @Override
                    public void onResult(int buttonIndex, String dataString) {
                        startDate = dataString;
                        mView.getStart_date().setText(startDate);
                    }
                });
                startDialog.show();
                break;
            case R.id.end_click:
                MyDatePickDialog endDialog = new MyDatePickDialog(PublicCostActivity.this, new MyDatePickDialog.OnResultListener() {

                    @Override
                    public void onResult(int buttonIndex, String dataString) {
                        endDate = dataString;
                        mView.getEnd_date().setText(endDate);
                    }
                });
                endDialog.show();

                break;
            // Search runs the same checks as the pull handlers, resets paging and loads the first
            // page.
            case R.id.search:
                if ("".equals(mView.getRightEdit().getText().toString())) {
                    alert("请输入合同编号");
                } else if (startDate == null) {
                    alert("请选择开始时间");
                } else if (endDate == null) {
                    alert("请选择结束时间");
                } else {
                    mStart = startIndex;
                    mCount = eachTimeLoadCount;
                    getData(mView.getRightEdit().getText().toString(), infoType, startDate, endDate, "" + mStart, "" + mCount);
                }
                break;
            // The chosen label is displayed and infoType is updated, but nothing is reloaded; the
            // new type is used by the next search and whenever rows are bound.
            case R.id.search_type_select:
                OneWheelCustomDialog oneWheelCustomDialog = new OneWheelCustomDialog(PublicCostActivity.this, new OneWheelCustomDialog.OnResultListener() {

                    @Override
                    public void onResult(String content) {
                        mView.getSelect_type().setText(content);
                        changeInfoType(content);
                    }
                });
                oneWheelCustomDialog.show();
                oneWheelCustomDialog.setCanceledOnTouchOutside(true);
                oneWheelCustomDialog.setLeftAndRightText("取消", "确定");
                break;
        }
    }

    /**
     * A label that matches neither string leaves infoType unchanged.
     */
    private void changeInfoType(String str) {
        if ("水费".equals(str)) {
            infoType = WATER;
        }
        if ("燃气费".equals(str)) {
            infoType = GAS;
        }
    }


    /**
     * As an inner class the adapter reads the activity's current infoType at bind time, so rows
     * bound after a type change show the new unit even if they came from an earlier search.
     */
    public class PublicCostAdapter extends RecyclerAdapter<PublicCostEntity> {

        public PublicCostAdapter(int layoutId, ArrayList<PublicCostEntity> datas) {
            super(layoutId, datas);
        }

        @Override
        protected void onBindData(RecyclerViewHolder viewHolder, int position, PublicCostEntity item) {
            viewHolder.setText(R.id.time, item.getTime());
            viewHolder.setText(R.id.address, item.getLoadingtableaddress());
            viewHolder.setText(R.id.name, item.getName());
            viewHolder.setText(R.id.Monthlyusage, item.getMonthlyusage());//用量
            viewHolder.setText(R.id.Monthlyusageamount, item.getMonthlyusageamount());//金额

            // Any infoType other than WATER shows "用量(度)".
            if (infoType.equals(WATER)) {
                viewHolder.setText(R.id.unit, "用量(吨)");
            } else {
                viewHolder.setText(R.id.unit, "用量(度)");
            }
        }

    }
}
