/*
 * Shows the online account's fund transactions as a paged list fetched from the server for an
 * optional date range. created requests the balance for the header and sets up the recycler with
 * its pull listener. Refresh and the search button call getData, which replaces the list and
 * resets paging. Load-more calls loadMoreData, which appends a page and advances the offset.
 * mStart and count are shared by these callbacks, and startTime and endTime come from the date
 * dialogs and go with every request.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.fragment.citizenCard;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.citizenCard.OnlineAccountEntity;
import com.ralvafen.jxCitizenHouse.core.http.CitizenCardBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.layoutManager.FullyLinearLayoutManager;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.dialog.MyDatePickDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.fragment.BaseFragment;
import com.ralvafen.jxCitizenHouse.ui.view.activity.OnlineAccountDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;
import com.ralvafen.jxCitizenHouse.utils.ScreenUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.util.Utils;
import com.yanglaoClient.mvp.util.core.ScreenUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * 资金流水
 */

public class OnlineAccountFragment extends BaseFragment<OnlineAccountDelegate> implements View.OnClickListener {


    private OnLineAdapter mOnLineAdapter;//列表适配器
    /**
     * Offset that every full reload starts from; search and getData reset mStart to it.
     */
    private final int startIndex = 0;//每次请求数据的时候用来控制数据的开始位置
    private final int eachTimeLoadCount = 20;//每次加载数据的个数
    /**
     * Offset for the next load-more request. After each successful response it equals the number
     * of rows currently loaded.
     */
    private int mStart = 0;//当前页面的开始
    /**
     * Row count sent by refresh and search. Refresh resets it to 20 and getData keeps it at least
     * 20. Load-more grows it by the appended rows, so a later search refetches everything already
     * shown in one request.
     */
    private int count = eachTimeLoadCount;//当前页面的一页的个数
    /**
     * Starts as an empty string until a date is picked; the value is sent to the server as given.
     */
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    private String balance;//金额

    @Override
    public void created(Bundle bundle) {
        // The balance request is independent of the list and is fired before the recycler is set
        // up.
        getAccout();
        mView.getRecycler().getRecyclerView().setLayoutManager(new FullyLinearLayoutManager(getContext()));
        //初始化adapter
        mOnLineAdapter = new OnLineAdapter(R.layout.view_online, null);
        mView.getRecycler().setAdapter(mOnLineAdapter);
        //添加分割线
        mView.getRecycler().getRecyclerView().addItemDecoration(new ItemDivider(getContext(), R.drawable.shape_divider_black));
        mView.getRecycler().setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at offset 0 with a single page of 20.
                OnlineAccountFragment.this.mStart = 0;
                OnlineAccountFragment.this.count = eachTimeLoadCount;

                getData(String.valueOf(mStart), String.valueOf(count), startTime, endTime);
            }

            @Override
            public void onLoadMore() {

                // Asks for the next 20 rows starting at mStart. mStart itself only moves when the
                // response arrives.
                loadMoreData(String.valueOf(mStart), String.valueOf(eachTimeLoadCount), startTime, endTime);
            }
        });

    }

    /**
     * 获取基本资料和余额
     */
    private void getAccout() {
        CitizenCardBiz.getAccount(getContext(), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    // The server's balance string goes through ScreenUtil.translateFenToYuan, is
                    // parsed as a double and is formatted by TwoDecimal. A failed response or
                    // onError leaves the header unchanged.
                    mView.getBalance().setData(ScreenUtils.TwoDecimal(Double.parseDouble(ScreenUtil.translateFenToYuan(data.getResultData().getString("balance")))));
                }
            }

            @Override
            public void onError(NetBaseBean data) {

            }
        });
    }

    /**
     * 网络获取数据
     *
     * @param start     开始的位置
     * @param number    获取多少条数据
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void getData(String start, String number, String startTime, String endTime) {
        // Both the success callback and onError close this dialog.
        showRequestDialog("", true, true);
        CitizenCardBiz.getOnlineAccountDetail(getContext(), start, number, startTime, endTime, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                // Stops the pull indicator before the result is examined, so it ends on both
                // success and failure.
                mView.getRecycler().setPullLoadMoreCompleted();
                closeRequestDialog();
                if (data.isSuccess()) {
                    OnlineAccountFragment.this.balance = data.getResultData().getString("balance");
                    ArrayList<OnlineAccountEntity.ConsumeListBean> consumeListBean = data.getArrayData("consumeList", OnlineAccountEntity.ConsumeListBean.class);
                    // refreshItems replaces the whole list, so paging restarts from this result.
                    // For example, 20 rows set mStart to 20 and count to 20; fewer rows keep
                    // count at one page of 20 for the next search.
                    mOnLineAdapter.refreshItems(consumeListBean);
                    mStart = startIndex;
                    mStart += consumeListBean.size();
                    count = Math.max(consumeListBean.size(), eachTimeLoadCount);
                    if (mView.getRecycler().isRefresh())
                        mView.getRecycler().setPullLoadMoreCompleted();
                    // The total counts only the rows in this response, not everything loaded
                    // before it.
                    mView.getTotal_number().setText("共" + consumeListBean.size() + "条记录");

                    // An empty result clears the adapter and swaps in a freshly inflated
                    // empty-data view.
                    if (null == consumeListBean || consumeListBean.size() == 0) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_data, null);
                        mOnLineAdapter.refreshItems(null);
                        mView.getRecycler().setEmptyView(view);
                        mView.getRecycler().showEmptyView();
                    }
                } else {
                    // A failed response also clears the list and shows the empty view, then shows
                    // the server's message.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_data, null);
                    mOnLineAdapter.refreshItems(null);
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
     * 加载更多
     *
     * @param start     开始的位置
     * @param number    获取多少条数据
     * @param startTime 开始时间
     * @param endTime   结束时间
     */

    private void loadMoreData(String start, String number, String startTime, String endTime) {
        showRequestDialog("", true, true);
        CitizenCardBiz.getOnlineAccountDetail(getContext(), start, number, startTime, endTime, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                mView.getRecycler().setPullLoadMoreCompleted();
                if (data.isSuccess()) {
                    closeRequestDialog();
                    ArrayList<OnlineAccountEntity.ConsumeListBean> consumeListBean = data.getArrayData("consumeList", OnlineAccountEntity.ConsumeListBean.class);
                    // Appends rather than replaces. For example, with 20 rows shown and 15
                    // returned, mStart moves from 20 to 35 and count from 20 to 35.
                    mOnLineAdapter.addItems(consumeListBean);
                    mStart += consumeListBean.size();
                    count += consumeListBean.size();
                    if (mView.getRecycler().isLoadMore())
                        mView.getRecycler().setPullLoadMoreCompleted();
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                mView.getRecycler().setPullLoadMoreCompleted();
                closeRequestDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_click:
                // The picked string is stored unchanged for the next search and echoed in the
                // start field; the result code is ignored.
                new MyDatePickDialog(getContext(), new MyDatePickDialog.OnResultListener() {
                    @Override
                    public void onResult(int code, String dataString) {
                        startTime = dataString;
                        mView.getStart_date().setText(dataString);
                    }
                }).show();
                break;
            case R.id.end_click:
                new MyDatePickDialog(getContext(), new MyDatePickDialog.OnResultListener() {
                    @Override
                    public void onResult(int code, String dataString) {
                        endTime = dataString;
                        mView.getEnd_date().setText(dataString);
                    }
                }).show();

                break;
            case R.id.search:
                // A search always restarts at the first row but keeps count, so it reloads as many
                // rows as the list last held.
                mStart = startIndex;
                if (startTime == null)
                    alert("请选择开始时间");
                else if (endTime == null)
                    alert("请选择结束时间");
                else if (Utils.compare_date(startTime, endTime) == 1)
                    Toast.makeText(getActivity(), "结束时间必须晚于开始时间", Toast.LENGTH_SHORT).show();
                else
                    getData(String.valueOf(mStart), String.valueOf(count), startTime, endTime);

                break;
        }
    }

    /**
     * Binds each transaction to a row built from the view_online layout.
     */
    public class OnLineAdapter extends RecyclerAdapter<OnlineAccountEntity.ConsumeListBean> {

        public OnLineAdapter(int layoutId, ArrayList<OnlineAccountEntity.ConsumeListBean> items) {
            super(layoutId, items);
        }

        @Override
        protected void onBindData(RecyclerViewHolder viewHolder, int i, OnlineAccountEntity.ConsumeListBean item) {
            viewHolder.setText(R.id.acptname, item.getAcptname());
            viewHolder.setText(R.id.amt, item.getAmt());
            // amt is parsed as a double only to pick its color: red below zero, green for zero or
            // above.
            if (Double.parseDouble(item.getAmt()) < 0) {
                viewHolder.setTextColor(R.id.amt, ContextCompat.getColor(OnlineAccountFragment.this.getContext(), R.color.red));
            } else
                viewHolder.setTextColor(R.id.amt, ContextCompat.getColor(OnlineAccountFragment.this.getContext(), R.color.green));
            // The balance after this transaction is shown with a fixed label prefix.
            viewHolder.setText(R.id.bal, "余额:" + item.getBal());
            viewHolder.setText(R.id.trdate, item.getTrdate());
        }
    }
}
