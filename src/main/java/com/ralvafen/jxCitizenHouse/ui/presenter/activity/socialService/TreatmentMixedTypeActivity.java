/*
 * Shows a date-range list of social insurance payment records for one of four insurance kinds,
 * chosen by the enum passed in the launching intent. created() reads that kind, wires the
 * pull-to-refresh list to one adapter and relabels the header columns. The user picks start and
 * end months, and a search or refresh sends the matching SocialBiz request. Each response callback
 * turns its own entity rows into PensionEntity.ListBean rows, so one adapter and one row layout
 * show every kind, then updates the record count or shows an empty view. startDate, endDate and
 * activityType are shared state that every request method reads, so they must be set before any
 * request.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.CountryPaymentEntity;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.InjureEntity;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.PensionEntity;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.UnEmployedEntity;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.dialog.OneWheelCustomDialog;
import com.ralvafen.jxCitizenHouse.ui.dialog.PensionDatePickDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.InjureDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * Screen driven by an InjureDelegate view (mView), handling the date pickers, search button and
 * type wheel through onClick.
 */
public class TreatmentMixedTypeActivity extends BaseActivity<InjureDelegate> implements View.OnClickListener {

    /**
     * Read once from the intent in created(); initActivityType and getData both switch on it, so
     * it must be set before either runs.
     */
    private ActivityType activityType;

    /**
     * Start this screen with actionActivity rather than a bare intent, because created() casts the
     * "activityType" extra and would get null without it.
     */
    public static void actionActivity(Context context, ActivityType activityType) {
        Intent intent = new Intent(context, TreatmentMixedTypeActivity.class);
        intent.putExtra("activityType", activityType);
        context.startActivity(intent);
    }

    /**
     * Each constant selects both the header labels and the request and row mapping used by the
     * screen.
     */
    enum ActivityType {
        injury, maternity, unEmployment, country
    }

    /**
     * The one adapter for all four kinds; each request replaces its whole contents with
     * refreshItems.
     */
    private PensionAdapter mPensionAdapter;
    /**
     * Held as the picker returned it and passed to the requests unchanged; still null until the
     * user picks a month, and the search and refresh checks rely on that null.
     */
    private String startDate;
    private String endDate;

    /**
     * Order matters here: the adapter and listener are attached before initActivityType, which
     * only changes labels and visibility.
     */
    @Override
    public void created(Bundle savedInstanceState) {
        // Restores the kind passed by actionActivity; every later switch depends on this value.
        activityType = (ActivityType) getIntent().getSerializableExtra("activityType");
        mView.getRecycler().setLinearLayout();
        // Starts with a null list; the first successful request fills it.
        mPensionAdapter = new PensionAdapter(R.layout.item_pension, null);
        mView.getRecycler().setAdapter(mPensionAdapter);
        mView.getRecycler().getRecyclerView().addItemDecoration(new ItemDivider(this, R.drawable.shape_divider_black));
        // Refresh re-runs the last query but only checks the dates; it skips the
        // certificate-length check and the date-order check that the search button applies.
        mView.getRecycler().setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Each early return must still call setPullLoadMoreCompleted, or the refresh
                // spinner would keep turning.
                if (startDate == null) {
                    alert("请选择开始时间");
                    mView.getRecycler().setPullLoadMoreCompleted();
                    return;
                }
                if (endDate == null) {
                    alert("请选择结束时间");
                    mView.getRecycler().setPullLoadMoreCompleted();
                    return;
                }
                getData(startDate, endDate);
            }

            // All records come back in one response, so load-more has nothing to fetch and only
            // stops its spinner.
            @Override
            public void onLoadMore() {
                mView.getRecycler().setPullLoadMoreCompleted();
            }
        });
        // Runs after the recycler setup, so the labels shown match the kind chosen in the intent.
        initActivityType();
    }

    /**
     * Sets the title and the three column headers for the chosen kind. Only unEmployment also
     * shows the certificate-number input, and onClick uses that visibility to decide whether to
     * check the number.
     */
    private void initActivityType() {
        switch (activityType) {
            case injury:
                mView.getTitleView().setTitleText("工伤保险支付信息");
                mView.getPension_time().setText("拨付信息");
                mView.getPension_bank_account().setText("单位编号/名称");
                mView.getPension_money().setText("拨付金额");
                break;
            case maternity:
                mView.getTitleView().setTitleText("生育保险支付信息");
                mView.getPension_time().setText("拨付信息");
                mView.getPension_bank_account().setText("单位编号/名称");
                mView.getPension_money().setText("拨付金额");
                break;
            case unEmployment:
                mView.getTitleView().setTitleText("失业保险支付信息");
                mView.getPension_time().setText("享受年月");
                mView.getPension_bank_account().setText("医疗补助");
                mView.getPension_money().setText("失业金额");
                mView.setLostJobVisible();
                break;
            case country:
                mView.getTitleView().setTitleText("城乡居保支付信息");
                mView.getPension_time().setText("发放年月");
                mView.getPension_bank_account().setText("人员类型");
                mView.getPension_money().setText("发放金额");
                break;
        }
    }

    /**
     * Shows a cancellable progress dialog and then sends the request for the current kind. The
     * request methods read the startDate and endDate fields, and every path must later call
     * closeRequestDialog.
     */
    private void getData(String startDate, String endDate) {
        showRequestDialog("", true, true);
        switch (activityType) {
            case injury:
                getInjuryData();
                break;
            case maternity:
                getMaternityData();
                break;
            case unEmployment:
                getUnEmployment();
                break;
            case country:
                getCountryData();
                break;
        }
    }

    /**
     * Fetches work-injury payments and maps each row into the shared bean: payment date to ffrq,
     * unit number to ffyh, unit name to yhzh and amount to dyje. A non-null yhzh makes the adapter
     * show the unit name on a second line.
     */
    private void getInjuryData() {
        SocialBiz.getIndustrialInsurance(this, startDate, endDate, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                mView.getRecycler().setPullLoadMoreCompleted();
                if (data.isSuccess()) {
                    mView.setRetireLayoutVisible(true);
                    InjureEntity injureEntity = data.getObjectData(InjureEntity.class);
                    List<PensionEntity.ListBean> lists = new ArrayList<>();
                    for (int i = 0; i < injureEntity.getList().size(); i++) {
                        PensionEntity.ListBean listBean = new PensionEntity.ListBean();
                        listBean.setFfrq(injureEntity.getList().get(i).getZfrq());
                        listBean.setFfyh(injureEntity.getList().get(i).getDwbh());
                        listBean.setYhzh(injureEntity.getList().get(i).getDwmc());
                        listBean.setDyje(injureEntity.getList().get(i).getBfje());
                        lists.add(listBean);
                    }
                    // The count label is set before the empty check, so an empty result shows a
                    // count of 0 beside the empty view.
                    mPensionAdapter.refreshItems(lists);
                    mView.getTotal_record().setText("共" + injureEntity.getList().size() + "条记录");
                    // For an empty list, the adapter is cleared again and an empty-data view is
                    // inflated and shown in the list area.
                    if (injureEntity.getList().size() == 0) {
                        View view = LayoutInflater.from(TreatmentMixedTypeActivity.this).inflate(R.layout.view_empty_data, null);
                        mPensionAdapter.refreshItems(null);
                        mView.getRecycler().setEmptyView(view);
                        mView.getRecycler().showEmptyView();
                    }
                } else {
                    // On a failed business result the layout is still shown, the old rows are
                    // cleared, the empty view appears and the server message is shown as an alert.
                    // The count label keeps its old text here.
                    mView.setRetireLayoutVisible(true);
                    mView.getRecycler().setVisibility(View.VISIBLE);
                    View view = LayoutInflater.from(TreatmentMixedTypeActivity.this).inflate(R.layout.view_empty_data, null);
                    mPensionAdapter.refreshItems(null);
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

    /**
     * The one branch that needs no mapping: the response is read straight as PensionEntity and its
     * list is handed to the adapter as is.
     */
    private void getMaternityData() {
        SocialBiz.getCityPaymentInfo(this, startDate, endDate, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                mView.getRecycler().setPullLoadMoreCompleted();
                if (data.isSuccess()) {
                    mView.setRetireLayoutVisible(true);
                    PensionEntity pensionEntity = data.getObjectData(PensionEntity.class);
                    mPensionAdapter.refreshItems(pensionEntity.getList());
                    mView.getTotal_record().setText("共" + pensionEntity.getList().size() + "条记录");
                    if (pensionEntity.getList().size() == 0) {
                        View view = LayoutInflater.from(TreatmentMixedTypeActivity.this).inflate(R.layout.view_empty_data, null);
                        mPensionAdapter.refreshItems(null);
                        mView.getRecycler().setEmptyView(view);
                        mView.getRecycler().showEmptyView();
                    }
                } else {
                    mView.setRetireLayoutVisible(true);
                    mView.getRecycler().setVisibility(View.VISIBLE);
                    View view = LayoutInflater.from(TreatmentMixedTypeActivity.this).inflate(R.layout.view_empty_data, null);
                    mPensionAdapter.refreshItems(null);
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

    /**
     * Needs the certificate number typed into the unemployment field as well as the two dates. The
     * search button also demands at least 3 characters; this method only checks that the field is
     * not empty.
     */
    private void getUnEmployment() {
        // This reads the certificate number again at request time, so a pull-to-refresh with an
        // empty field is stopped here as well, closing the dialog and the refresh spinner.
        String syzh = mView.getLost_job_id().getText().toString();
        if ("".equals(syzh)) {
            alert("请输入失业证号");
            closeRequestDialog();
            mView.getRecycler().setPullLoadMoreCompleted();
        } else {
            SocialBiz.getUnemployedInsurance(this, syzh, startDate, endDate, new MyRequestClient.Callback<NetBaseBean>() {
                @Override
                public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                    closeRequestDialog();
                    mView.getRecycler().setPullLoadMoreCompleted();
                    if (data.isSuccess()) {
                        mView.setRetireLayoutVisible(true);
                        UnEmployedEntity unEmployedEntity = data.getObjectData(UnEmployedEntity.class);
                        List<PensionEntity.ListBean> lists = new ArrayList<>();
                        // Maps the month received into ffrq, medical aid into ffyh and the
                        // unemployment amount into dyje. yhzh is left unset, so whether a second
                        // line appears depends on the bean's default for that field.
                        for (int i = 0; i < unEmployedEntity.getList().size(); i++) {
                            PensionEntity.ListBean listBean = new PensionEntity.ListBean();
                            listBean.setFfrq(unEmployedEntity.getList().get(i).getXsny());
                            listBean.setFfyh(unEmployedEntity.getList().get(i).getYlbz());
                            listBean.setDyje(unEmployedEntity.getList().get(i).getSyje());
                            lists.add(listBean);
                        }
                        mPensionAdapter.refreshItems(lists);
                        mView.getTotal_record().setText("共" + unEmployedEntity.getList().size() + "条记录");
                        if (unEmployedEntity.getList().size() == 0) {
                            View view = LayoutInflater.from(TreatmentMixedTypeActivity.this).inflate(R.layout.view_empty_data, null);
                            mPensionAdapter.refreshItems(null);
                            mView.getRecycler().setEmptyView(view);
                            mView.getRecycler().showEmptyView();
                        }
                    } else {
                        mView.setRetireLayoutVisible(true);
                        mView.getRecycler().setVisibility(View.VISIBLE);
                        View view = LayoutInflater.from(TreatmentMixedTypeActivity.this).inflate(R.layout.view_empty_data, null);
                        mPensionAdapter.refreshItems(null);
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
    }

    /**
     * Sends the same SocialBiz request as the maternity branch but reads the response as
     * CountryPaymentEntity.
     */
    private void getCountryData() {
        SocialBiz.getCityPaymentInfo(this, startDate, endDate, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                mView.getRecycler().setPullLoadMoreCompleted();
                if (data.isSuccess()) {
                    mView.setRetireLayoutVisible(true);
                    CountryPaymentEntity countryPaymentEntity = data.getObjectData(CountryPaymentEntity.class);
                    List<PensionEntity.ListBean> lists = new ArrayList<>();
                    for (int i = 0; i < countryPaymentEntity.getList().size(); i++) {
                        PensionEntity.ListBean listBean = new PensionEntity.ListBean();
                        listBean.setFfrq(countryPaymentEntity.getList().get(i).getFfny());
                        // The person-type column gets an empty string here, so rows of this kind
                        // show a blank middle column.
                        listBean.setFfyh("");
                        listBean.setDyje(countryPaymentEntity.getList().get(i).getFfje());
                        lists.add(listBean);
                    }
                    mPensionAdapter.refreshItems(lists);
                    // Counts the mapped list rather than the response list; the two sizes are
                    // equal because each response row adds exactly one bean.
                    mView.getTotal_record().setText("共" + lists.size() + "条记录");
                    if (lists.size() == 0) {
                        View view = LayoutInflater.from(TreatmentMixedTypeActivity.this).inflate(R.layout.view_empty_data, null);
                        mPensionAdapter.refreshItems(null);
                        mView.getRecycler().setEmptyView(view);
                        mView.getRecycler().showEmptyView();
                    }
                } else {
                    // Unlike the other failure branches, this one resets the count label to 0, so
                    // a stale total is not left beside the empty view.
                    mView.getTotal_record().setText("共0条记录");
                    mView.setRetireLayoutVisible(true);
                    mView.getRecycler().setVisibility(View.VISIBLE);
                    View view = LayoutInflater.from(TreatmentMixedTypeActivity.this).inflate(R.layout.view_empty_data, null);
                    mPensionAdapter.refreshItems(null);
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

    /**
     * Binds the shared bean to item_pension: ffrq into the time column, ffyh into the middle
     * column and dyje into the amount column.
     */
    public class PensionAdapter extends RecyclerAdapter<PensionEntity.ListBean> {
        public PensionAdapter(int resId, ArrayList<PensionEntity.ListBean> datas) {
            super(resId, datas);
        }

        @Override
        protected void onBindData(RecyclerViewHolder holder, int position, PensionEntity.ListBean item) {
            holder.setText(R.id.pension_time, item.getFfrq());
            // Treats both a null yhzh and the literal text "null" as no second value. Otherwise
            // the second middle line is made visible and filled. Nothing here hides it again, so a
            // recycled row can keep it visible.
            if (item.getYhzh() == null || "null".equals(item.getYhzh())) {
                holder.setText(R.id.pension_bank_account, item.getFfyh());
            } else {
                holder.setText(R.id.pension_bank_account, item.getFfyh());
                holder.setVisibility(R.id.pension_bank_account_2, View.VISIBLE);
                holder.setText(R.id.pension_bank_account_2, item.getYhzh());
            }
            holder.setText(R.id.pension_money, item.getDyje());
        }
    }

    /**
     * Handles the two month pickers, the search button and the pension-type wheel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_click:
                new PensionDatePickDialog(this, new PensionDatePickDialog.OnResultListener() {
                    @Override
                    public void onResult(int type, String content) {
                        // Keeps the picked text in the field that the validations and requests
                        // read, and shows it beside the button.
                        startDate = content;
                        mView.getStart_date().setText(startDate);
                    }
                }).show();
                break;
            case R.id.end_click:
                new PensionDatePickDialog(this, new PensionDatePickDialog.OnResultListener() {
                    @Override
                    public void onResult(int type, String content) {
                        endDate = content;
                        mView.getEnd_date().setText(endDate);
                    }
                }).show();
                break;
            case R.id.search:
                // The certificate input is visible only for unemployment, so the empty check and
                // the 3-character check apply only to that kind; for example "12" is rejected.
                if (mView.getLost_job_insurance().getVisibility() == View.VISIBLE) {
                    String syzh = mView.getLost_job_id().getText().toString();
                    if ("".equals(syzh)) {
                        alert("请输入失业证号");
                        break;
                    }
                    if (syzh.length() < 3) {
                        alert("失业证号不正确");
                        break;
                    }
                }
                if (startDate == null) {
                    alert("请选择开始时间");
                    break;
                }
                if (endDate == null) {
                    alert("请选择结束时间");
                    break;
                }
                // The search runs unless compare_date returns -1. For example, start "2020-03" and
                // end "2020-05" give 1 and run. Equal months or an unparsable date give 0 and also
                // run. Start "2020-06" with end "2020-05" gives -1 and shows the alert.
                if (compare_date(startDate, endDate) == 1 || compare_date(startDate, endDate) != -1) {
                    getData(startDate, endDate);
                } else {
                    alert("结束时间不能早于开始时间");
                }
                break;
            case R.id.search_type_select:
                // Offers typeList on a one-column wheel; the confirmed label is passed to
                // changeInfoType.
                OneWheelCustomDialog oneWheelCustomDialog = new OneWheelCustomDialog(this, typeList, new OneWheelCustomDialog.OnResultListener() {
                    @Override
                    public void onResult(String topText) {
                        changeInfoType(topText);
                    }
                });
                oneWheelCustomDialog.show();
                oneWheelCustomDialog.setCanceledOnTouchOutside(true);                    //点空白处 点击取消
                oneWheelCustomDialog.setLeftAndRightText("取消", "确定");
                break;
        }
    }

    /**
     * Parses both strings as year-month and returns 1 when the first is earlier, -1 when it is
     * later and 0 when they are the same month. DateFormat.parse reads from the start of the text,
     * so a value like "2020-05-12" compares as May 2020.
     */
    public static int compare_date(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // Compares the millisecond values of the two parsed dates, which works because both
            // are parsed with the same pattern and time zone.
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
            exception.printStackTrace();
        }
        // Reached only after a parse failure, so text that cannot be parsed counts as equal and
        // passes the date-order check in onClick.
        return 0;
    }
    /**
     * Holds the pension type code, defaulting to the first wheel option's "10".
     */
    private String infoType = "10";
    private final String companyPension = "10";
    private final String businessPension = "11";
    private final String countryPension = "12";
    private final String zhengdi = "13";
    /**
     * The wheel's labels; changeInfoType's case labels must match these exactly, and a label with
     * no match leaves infoType unchanged.
     */
    String[] typeList = new String[]{"企业养老", "事业养老", "城乡居民养老", "征地(土保)"};
    /**
     * Maps the chosen wheel label to its code: the four options in order give "10", "11", "12" and
     * "13".
     */
    private void changeInfoType(String type) {
        switch (type) {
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
}
