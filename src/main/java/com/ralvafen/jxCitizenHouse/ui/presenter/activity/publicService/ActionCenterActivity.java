/*
 * Lists activity entries in a pull-to-refresh, load-more recycler view, paged by a 1-based start
 * index with a page size of 20. Each getData call sends two independent requests: the activity
 * page, whose list goes to setData, and a center lookup whose data is stored in nongFuList.
 * Refresh and load-more both wait two seconds on a Handler, set start, then call onLoad. An item
 * click compares the clicked activity id with the first nongFuList entry to choose which web
 * detail page to open.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.NongFuBiz;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.NongFuBean;
import com.ralvafen.jxCitizenHouse.core.entity.citizenCard.ActionEntity;
import com.ralvafen.jxCitizenHouse.core.http.CitizenCardBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.ActionCenterAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NongFuShanQuanActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.ActionCenterDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.util.core.ListUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class ActionCenterActivity extends BaseActivity<ActionCenterDelegate> {
    /**
     * 1-based offset sent with each request. Refresh resets it to 1, and load-more sets it to the
     * current item count plus one, so after 20 items the next request asks from 21.
     */
    private int start = 1;
    private static final String COUNT = "20";
    /**
     * Created when the activity is constructed, so its delayed runnables run on the thread that
     * built the activity.
     */
    private Handler mHandler = new Handler();

    private ActionCenterAdapter adapter;

    public static void actionActivity(Context context) {
        if (LoginHelp.isLogin(context)) {
            Intent intent = new Intent(context, ActionCenterActivity.class);
            context.startActivity(intent);
        } else {
            LoginHelp.toLogin(context, "111");
        }

    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // The first page is requested before the list listeners are attached.
        getData();
        mView.getmNewsListView().setPullRefreshEnable(true);
        mView.getmNewsListView().setPushRefreshEnable(true);
        mView.getmNewsListView().setFooterViewText("加载中...");
        mView.getmNewsListView().setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        start = 1;
                        onLoad();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no adapter yet, the count is treated as 0 and start becomes 1.
                        start = (adapter == null ? 0 : adapter.getItemCount()) + 1;
                        onLoad();
                    }
                }, 2000);
            }
        });


    }

    /**
     * Does nothing once the activity is finishing. The pull/load indicator is cleared right after
     * the requests are sent, not when their responses arrive.
     */
    private void onLoad() {
        if (!isFinishing()) {
            moveTaskToBack(false);
            getData();
            mView.getmNewsListView().setPullLoadMoreCompleted();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getData() {
        showRequestDialog("数据获取中", true, true);
        CitizenCardBiz.getActionList(this, String.valueOf(start), COUNT, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                List<ActionEntity> list = data.getArrayData("list", ActionEntity.class);
                setData(list);
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });
        // Sent alongside the activity request with no ordering between them, so nongFuList may
        // still be null when items are first shown; the click handler checks it with
        // ListUtils.isEmpty before use.
        NongFuBiz.getCenterId(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                NongFuBean objectData = data.getObjectData(NongFuBean.class);
                // Replaced on every getData call, including refreshes and load-more.
                nongFuList = objectData.getData();
            }

            @Override
            public void onError(NetBaseBean data) {

            }
        });
    }

    private List<NongFuBean.DataBean> nongFuList;

    /**
     * With no adapter, a non-empty list creates one and an empty list changes nothing. With an
     * adapter and start above 1, items are appended, or an alert says there is no more data. With
     * an adapter and start of 1, as after a refresh, the response is not applied and the current
     * items stay.
     */
    private void setData(List<ActionEntity> list) {
        if (adapter == null) {
            if (!ListUtils.isEmpty(list)) {
                adapter = new ActionCenterAdapter(R.layout.list_item_action_center, list);
                mView.getmNewsListView().setAdapter(adapter);
            }
        } else {
            if (start != 1) {
                if (!ListUtils.isEmpty(list)) {
                    adapter.addItems(list);
                } else {
                    alert("没有更多数据了");
                }
            }
        }
        if (adapter != null) {
            // Set again after every response, replacing the previous listener on the same adapter.
            adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Only the first center entry is compared. A match opens the special activity
                    // page with the user code and that id. Any other item opens the generic detail
                    // page with its activity id and the stored account.
                    if (!ListUtils.isEmpty(nongFuList) && adapter.getItem(position).getActivityId().equals(nongFuList.get(0).getActivityId())) {
                        NongFuShanQuanActivity.actionActivity(ActionCenterActivity.this, "https://service-host.example/smzj/nfsq/nfsqActivityOver.htm?userCode=" +
                                PreferencesManger.getuserCode(ActionCenterActivity.this) + "&Id=" + nongFuList.get(0).getActivityId(), "农夫山泉活动");
                    } else {
                        NewsDetailActivity.actionNewsDetailActivity(ActionCenterActivity.this,
                                "https://service-host.example/smzj/medical/activitdetailHtml.htm?activityId=" +
                                        adapter.getItem(position).getActivityId() + "&userCode=" +
                                        PreferencesManger.getAccount(ActionCenterActivity.this) + "&type=2");
                    }
                }
            });
        }
    }
}
