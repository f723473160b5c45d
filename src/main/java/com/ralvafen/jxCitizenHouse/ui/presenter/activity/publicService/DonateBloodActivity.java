/*
 * Lets a logged-in user pick a start and end date and list their blood donation records for that
 * range. Two date-picker dialogs fill startDate and endDate and echo them into the view. The
 * search tap checks both dates and their order, then getData requests one page and feeds the
 * parsed list into DonateBloodAdapter inside the delegate's recycler. created only wires the title
 * back button and sets up the list, so nothing loads until a search passes its checks.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.DonateBloodEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.dialog.MyDatePickDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.DonateBloodDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;
import com.yanglaoClient.mvp.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 献血记录
 */
public class DonateBloodActivity extends BaseActivity<DonateBloodDelegate> implements View.OnClickListener {
    /**
     * Page size and first page index; each search requests only this one page.
     */
    private final int count = 20;
    private final int start = 1;
    /**
     * Both stay null until the matching date dialog returns a result; search refuses to run while
     * either is null.
     */
    private String startDate;
    private String endDate;
    private DonateBloodAdapter donateBloodAdapter;

    public static void actionActivity(Context context) {
        if (LoginHelp.isLogin(context)) {
            Intent intent = new Intent(context, DonateBloodActivity.class);
            context.startActivity(intent);
        } else {
            // Not logged in: the login flow gets the context and a fixed code, and this screen is
            // not started.
            LoginHelp.toLogin(context, "17120");
        }
    }

    @Override
    public void created(Bundle bundle) {
        mView.getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.title_left:
                        finish();
                        break;

                }
            }
        });

        mView.getRecycler().setLinearLayout();
        // Built with null data so the list starts empty; getData later replaces its items through
        // refreshItems.
        donateBloodAdapter = new DonateBloodAdapter(R.layout.view_donate_blood, null);
        mView.getRecycler().setAdapter(donateBloodAdapter);
        mView.getRecycler().getRecyclerView().addItemDecoration(new ItemDivider(this, R.drawable.shape_divider_black));
    }

    /**
     * 按日期区间查询献血记录
     */
    private void getData(String startDate, String endDate, String start, String count) {
        showRequestDialog("", true, true);
        PublicStuffBiz.getDonateBloodRecord(this, startDate, endDate, start, count, new MyRequestClient.Callback<NetBaseBean>() {

            @Override
            public void callback(NetBaseBean obj)
                    throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (obj.isSuccess()) {
                    // Reads the array under the "data" key and replaces the whole list, so each
                    // search discards the previous results.
                    List<DonateBloodEntity> donateBloodEntities = obj.getArrayData("data", DonateBloodEntity.class);
                    donateBloodAdapter.refreshItems(donateBloodEntities);
                    mView.getTotal_number().setText("共" + donateBloodEntities.size() + "条记录");
                    // An empty result clears the adapter and swaps in the empty-data layout, the
                    // same display used for a failed response.
                    if (donateBloodEntities == null || donateBloodEntities.size() == 0) {
                        View emptyView = LayoutInflater.from(DonateBloodActivity.this).inflate(R.layout.view_empty_data, null);
                        donateBloodAdapter.refreshItems(null);
                        mView.getRecycler().setEmptyView(emptyView);
                        mView.getRecycler().showEmptyView();
                    }
                } else {
                    // Failure path: old rows are cleared and the empty view shown before the
                    // server message is alerted, so records from a previous search do not stay on
                    // screen.
                    View emptyView = LayoutInflater.from(DonateBloodActivity.this).inflate(R.layout.view_empty_data, null);
                    donateBloodAdapter.refreshItems(null);
                    mView.getRecycler().setEmptyView(emptyView);
                    mView.getRecycler().showEmptyView();
                    alert(obj.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean obj) {
                // Only the dialog is closed; rows from an earlier search stay visible.
                closeRequestDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_click:
                // The listener ignores the code argument and stores the picked text as is; picking
                // again overwrites the previous start date.
                MyDatePickDialog startDialog = new MyDatePickDialog(this, new MyDatePickDialog.OnResultListener() {
                    @Override
                    public void onResult(int code, String result) {
                        startDate = result;
                        mView.getStart_date().setText(startDate);
                    }
                });
                startDialog.show();
                break;
            case R.id.end_click:
                // Same as the start picker, but fills endDate.
                MyDatePickDialog endDialog = new MyDatePickDialog(this, new MyDatePickDialog.OnResultListener() {
                    @Override
                    public void onResult(int code, String result) {
                        endDate = result;
                        mView.getEnd_date().setText(endDate);
                    }
                });
                endDialog.show();
                break;
            case R.id.search:
                if (startDate == null) {
                    alert("请选择开始时间");
                    return;
                }
                if (endDate == null) {
                    alert("请选择结束时间");
                    return;
                }
                // A compare_date result of 1 stops the search with a toast saying the end must be
                // later than the start; any other result continues.
                if (Utils.compare_date(startDate, endDate) == 1) {
                    Toast.makeText(DonateBloodActivity.this, "结束时间必须晚于开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The int fields are sent as strings, so with start 1 and count 20 the request
                // carries "1" and "20".
                getData(startDate, endDate, start + "", count + "");
                break;
        }
    }

    /**
     * Binds each DonateBloodEntity to one row of view_donate_blood.
     */
    public class DonateBloodAdapter extends RecyclerAdapter<DonateBloodEntity> {

        public DonateBloodAdapter(int layoutResId, ArrayList<DonateBloodEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void onBindData(RecyclerViewHolder viewHolder, int position, DonateBloodEntity item) {
            viewHolder.setText(R.id.blooddonationdate, item.getBlooddonationdate());
            // The volume is joined with an empty string so setText receives its string form.
            viewHolder.setText(R.id.Bloodvolume, item.getRecordBloodvolume() + "");
        }
    }
}
