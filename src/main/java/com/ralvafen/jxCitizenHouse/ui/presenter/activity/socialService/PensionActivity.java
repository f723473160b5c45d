/*
 * Shows a user's pension payment records for a chosen pension category and month range. Clicks on
 * the delegate's controls arrive in onClick: two date pickers fill startDate and endDate, a wheel
 * dialog sets infoType through changeInfoType, and the search button checks the range with
 * compare_date before calling getData. getData sends the type and both months through
 * SocialBiz.getPension. Its callback fills the header fields and hands the record list to
 * PensionAdapter, which binds one row per payment.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.PensionEntity;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.layoutManager.FullyLinearLayoutManager;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.dialog.OneWheelCustomDialog;
import com.ralvafen.jxCitizenHouse.ui.dialog.PensionDatePickDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.PensionDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

public class PensionActivity extends BaseActivity<PensionDelegate> implements View.OnClickListener {
    private PensionAdapter mPensionAdapter;
    /**
     * Month strings from the date pickers; both stay null until picked, and the search button
     * sends no query while either is null.
     */
    private String startDate, endDate;
    /**
     * Codes sent as the type argument of SocialBiz.getPension; changeInfoType maps each Chinese
     * label to one of them.
     */
    private final String companyPension = "10";//企业养老
    private final String businessPension = "11";//事业养老
    private final String countryPension = "12";//城乡居民养老
    private final String zhengdi = "13";//征地(土保)
    /**
     * Labels shown by the type wheel; the chosen text is passed to changeInfoType, so each entry
     * must match one of its case labels exactly.
     */
    String[] typeList = new String[]{"企业养老", "事业养老", "征地(土保)"};
    /**
     * Starts at the enterprise code, so a search made before any type is picked queries that
     * category.
     */
    private String infoType = companyPension;
    private final int startIndex = 1;
    private final int eachTimeLoadCount = 20;
    private int mStart = startIndex;
    private int mCount = eachTimeLoadCount;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, PensionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle bundle) {
        mView.getRecycler().setLayoutManager(new FullyLinearLayoutManager(this));
        // The adapter starts with no items; getData fills it through refreshItems once a response
        // arrives.
        mPensionAdapter = new PensionAdapter(R.layout.item_pension, null);
        mView.getRecycler().setAdapter(mPensionAdapter);
        mView.getRecycler().addItemDecoration(new ItemDivider(this, R.drawable.shape_divider_black));
    }


    /**
     * 获取退休信息
     */
    private void getData(String type, String startDate, String endDate) {
        // The request dialog is closed in both callback and onError, so each reply path dismisses
        // it.
        showRequestDialog("", true, true);
        SocialBiz.getPension(this, type, startDate, endDate, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    PensionEntity pensionEntity = data.getObjectData(PensionEntity.class);
                    // An empty list still shows the retiree header but passes false as the second
                    // visibility flag, while a non-empty list passes true.
                    if (pensionEntity.getList().size() == 0) {
                        mView.setRetireLayoutVisible(true, false);
                    } else {

                        mView.setRetireLayoutVisible(true, true);
                    }
                    // Header fields come from the entity itself rather than its list, so they are
                    // set whether or not any record came back.
                    mView.getRetire_name().setText(pensionEntity.getTxdwmc());
                    mView.getRetire_number().setText(pensionEntity.getTxdwbh());
                    mView.getRetire_time().setText(pensionEntity.getTxsj());
                    mPensionAdapter.refreshItems(pensionEntity.getList());
                    // The label counts the records in this one response, e.g. 5 items gives 共5条记录.
                    mView.getTotal_record().setText("共" + pensionEntity.getList().size() + "条记录");
                    if (pensionEntity.getList().size() == 0) {
                        LayoutInflater.from(PensionActivity.this).inflate(R.layout.view_empty_data, null);
                        mPensionAdapter.refreshItems(null);

                    }
                } else {
                    // On a failed reply the adapter is emptied so rows from an earlier search do
                    // not stay on screen, and the server message is then shown.
                    mView.setRetireLayoutVisible(true, false);
                    mView.getRecycler().setVisibility(View.VISIBLE);
                    LayoutInflater.from(PensionActivity.this).inflate(R.layout.view_empty_data, null);
                    mPensionAdapter.refreshItems(null);
                    alert(data.getMessage());
                }
            }


            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_click:
                // Each picker reply overwrites startDate and shows it; the action argument is not
                // used.
                PensionDatePickDialog mPensionDatePickDialog = new PensionDatePickDialog(this, new PensionDatePickDialog.OnResultListener() {
                    @Override
                    public void onResult(int action, String dataString) {
                        startDate = dataString;
                        mView.getStart_date().setText(startDate);
                    }
                });
                mPensionDatePickDialog.show();
                break;
            case R.id.end_click:
                PensionDatePickDialog mPensionDatePickDialog2 = new PensionDatePickDialog(this, new PensionDatePickDialog.OnResultListener() {
                    @Override
                    public void onResult(int action, String dataString) {
                        endDate = dataString;
                        mView.getEnd_date().setText(endDate);
                    }
                });
                mPensionDatePickDialog2.show();
                break;
            case R.id.search:
                // Both months must be picked before searching; break leaves the switch without
                // sending a request.
                if (startDate == null) {
                    alert("请选择开始时间");
                    break;
                }
                if (endDate == null) {
                    alert("请选择结束时间");
                    break;
                }
                // compare_date gives 1 when the start month is earlier and 0 when they match, so
                // 2017-03 to 2017-08 and 2017-08 to 2017-08 both search, while 2017-09 to 2017-08
                // gives -1 and the alert.
                if (compare_date(startDate, endDate) == 1 || compare_date(startDate, endDate) == 0) {
                    mStart = startIndex;
                    mCount = eachTimeLoadCount;
                    getData(infoType, startDate, endDate);
                } else {
                    alert("结束时间不能早于开始时间");
                }
                break;
            case R.id.search_type_select:
                // The wheel result updates both the shown label and infoType; the new type takes
                // effect only on the next search.
                OneWheelCustomDialog dialog = new OneWheelCustomDialog(this, typeList, new OneWheelCustomDialog.OnResultListener() {
                    @Override
                    public void onResult(String message) {
                        mView.getSelect_type().setText(message);
                        changeInfoType(message);
                    }
                });
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setLeftAndRightText("取消", "确定");
                break;
        }
    }

    /**
     * @param DATE1 输入日期1  格式2017-08
     * @param DATE2 输入日期2  格式2017-08
     * @return 1：表示日期1在日期2之前  0：表示同一月或无法解析     -1：表示日期1在日期2之后
     */
    public static int compare_date(String DATE1, String DATE2) {
        // With the yyyy-MM pattern only year and month are read, so each string compares as the
        // first instant of its month.
        DateFormat df = new SimpleDateFormat("yyyy-MM");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            // Any parse failure, including a null argument, is caught here and falls through to
            // return 0.
            exception.printStackTrace();
        }
        return 0;
    }

    private void changeInfoType(String message) {
        // A label with no matching case leaves infoType at its previous value.
        switch (message) {
            case "企业养老":
                infoType = companyPension;
                break;
            case "事业养老":
                infoType = businessPension;
                break;
            case "城乡居民养老":
                infoType = countryPension;
                break;
            case "征地(土保)":
                infoType = zhengdi;
                break;
        }
    }

    /**
     * Binds one payment per item_pension row: ffrq into pension_time, ffyh and yhzh joined by a
     * space into pension_bank_account, and dyje into pension_money.
     */
    public class PensionAdapter extends RecyclerAdapter<PensionEntity.ListBean> {

        public PensionAdapter(int layoutId, ArrayList<PensionEntity.ListBean> listBeans) {
            super(layoutId, listBeans);
        }

        @Override
        protected void onBindData(RecyclerViewHolder viewHolder, int position, PensionEntity.ListBean item) {
            viewHolder.setText(R.id.pension_time, item.getFfrq());
            viewHolder.setText(R.id.pension_bank_account, item.getFfyh() + " " + item.getYhzh());
            viewHolder.setText(R.id.pension_money, item.getDyje());
        }
    }
}
