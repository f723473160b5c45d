/*
 * Lets a logged-in user pick a start and an end date, then fetches the vehicle violation records
 * for that range and lists them. actionActivity opens the screen only after login. created
 * installs an empty list. The two date pickers in onClick fill the startDate and endDate fields,
 * and the search button calls getData only once both are set. getData parses the response's "data"
 * string into VehicleEntity rows and updates the list and the count label. It shows an empty
 * placeholder when there are no rows or the request fails, and a retry view on a network error.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.VehicleEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.dialog.MyDatePickDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.MotorVehicleViolationDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 车辆违规信息查询
 *
 */
public class MotorVehicleViolationActivity extends BaseActivity<MotorVehicleViolationDelegate> implements View.OnClickListener {
    /**
     * Both values are sent unchanged with every request, because nothing in this class reassigns
     * them.
     */
    private String count = "20";
    private String start = "1";
    /**
     * Each stays null until its date picker returns a value, and the search button refuses to
     * request while either is still null.
     */
    private String startDate, endDate;
    MotorVehicleViolationAdapter motorVehicleViolationAdapter;

    /**
     * Opens the screen directly when logged in; otherwise it hands off to the login flow with a
     * fixed code instead of opening it.
     */
    public static void actionActivity(Context context) {
        if (LoginHelp.isLogin(context)) {
            Intent intent = new Intent(context, MotorVehicleViolationActivity.class);
            context.startActivity(intent);
        } else {
            LoginHelp.toLogin(context, "17118");
        }
    }

    @Override
    public void created(Bundle savedInstance) {
        mView.getRecycler().getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and nothing is requested here, so rows appear only after
        // a search calls refreshItems.
        motorVehicleViolationAdapter = new MotorVehicleViolationAdapter(R.layout.view_motor_vehicle, null);
        mView.getRecycler().setAdapter(motorVehicleViolationAdapter);
        mView.getRecycler().getRecyclerView().addItemDecoration(new ItemDivider(this, R.drawable.shape_divider_black));
    }

    /**
     * The parameters shadow the fields of the same names, and the retry callback below captures
     * these parameter values rather than the fields.
     */
    private void getData(String startDate, String endDate, String start, String count) {
        showRequestDialog("", true, true);
        PublicStuffBiz.getVehicleBreakRulesInfo(this, startDate, endDate, start, count, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    // The payload arrives as a string, and every '/' character is removed before
                    // it is parsed as a JSON array. If the text is not an array, getAsJsonArray
                    // throws.
                    String newString = data.getResultData().getString("data").replace("/", "");
                    Gson gson = new Gson();
                    JsonParser parser = new JsonParser();
                    JsonArray jsonArray = parser.parse(newString).getAsJsonArray();
                    ArrayList<VehicleEntity> violations = new ArrayList<>();
                    // Each array element is converted to a VehicleEntity on its own with Gson, so
                    // the row order follows the server's order.
                    for (JsonElement obj : jsonArray) {
                        VehicleEntity violation = gson.fromJson(obj, VehicleEntity.class);
                        violations.add(violation);
                    }
                    motorVehicleViolationAdapter.refreshItems(violations);
                    mView.getTotal_number().setVisibility(View.VISIBLE);
                    // The label is shown even for zero rows; for example, 3 rows give "共3条违规记录".
                    mView.getTotal_number().setText("共" + violations.size() + "条违规记录");
                    // When there are zero rows, the adapter is cleared with null and an inflated
                    // empty layout is shown in place of the list.
                    if (violations.size()==0) {
                        View view = LayoutInflater.from(MotorVehicleViolationActivity.this).inflate(R.layout.view_empty_data, null);
                        motorVehicleViolationAdapter.refreshItems(null);
                        mView.getRecycler().setEmptyView(view);
                        mView.getRecycler().showEmptyView();
                    }
                } else {
                    // On a failed result, the same empty placeholder replaces any earlier rows
                    // before the server's message is shown.
                    View view = LayoutInflater.from(MotorVehicleViolationActivity.this).inflate(R.layout.view_empty_data, null);
                    motorVehicleViolationAdapter.refreshItems(null);
                    mView.getRecycler().setEmptyView(view);
                    mView.getRecycler().showEmptyView();
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                // The retry repeats the request with the dates captured when this request was
                // made, even if the user has picked new dates since.
                setRecyclerNOnet(MotorVehicleViolationActivity.this, motorVehicleViolationAdapter, mView.getRecycler(), new INoNetRefresh() {
                    @Override
                    public void NoNetRefresh() {
                        getData(startDate, endDate, start, count);
                    }
                });
                // The progress dialog is closed only after the no-network view and its retry hook
                // are installed.
                closeRequestDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_click:
                // The picked time string is stored exactly as the dialog returns it and mirrored
                // into the on-screen field; the type argument is ignored.
                new MyDatePickDialog(MotorVehicleViolationActivity.this, new MyDatePickDialog.OnResultListener() {
                    @Override
                    public void onResult(int type, String time) {
                        startDate = time;
                        mView.getStart_date().setText(time);
                    }
                }).show();
                break;
            case R.id.end_click:
                new MyDatePickDialog(MotorVehicleViolationActivity.this, new MyDatePickDialog.OnResultListener() {
                    @Override
                    public void onResult(int type, String time) {
                        endDate = time;
                        mView.getEnd_date().setText(time);
                    }
                }).show();
                break;
            // Search checks the start date first, so when both dates are missing only the
            // start-date prompt appears.
            case R.id.search:
                if (startDate == null) {
                    alert("请选择开始时间");
                    break;
                }
                if (endDate == null) {
                    alert("请选择结束时间");
                    break;
                }
                getData(startDate, endDate, start, count);
                break;
            default:
                break;
        }
    }

    /**
     * Binds one VehicleEntity to each row of the view_motor_vehicle layout, using four text fields
     * per row.
     */
    class MotorVehicleViolationAdapter extends RecyclerAdapter<VehicleEntity> {

        public MotorVehicleViolationAdapter(int layoutId, List<VehicleEntity> datas) {
            super(layoutId, datas);
        }

        @Override
        protected void onBindData(RecyclerViewHolder viewHolder, int position, VehicleEntity item) {
            viewHolder.setText(R.id.carnum, item.getHphm());//号牌号码
            viewHolder.setText(R.id.address, item.getWfdz());//违法地址
            viewHolder.setText(R.id.wfnr, item.getWfxw());//违法内容
            viewHolder.setText(R.id.datetime, item.getWfsj());//违法时间
        }
    }
}
