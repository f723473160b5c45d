/*
 * Shows a paged list of hospitals that the user can filter by area, by grade and by a search
 * keyword. The filter fields regnId, lvl and miItemName and the page offset start are shared
 * state. The search box, the two dropdown windows and the pull-to-refresh listener each update
 * them and then call getData, which sends all of them together to SocialBiz.getHospital. The area
 * and grade dropdowns are built only from the server lists fetched in getArea and getGrade, so a
 * tap that finds one still null fetches its list instead of showing it.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.AreaEntity;
import com.ralvafen.jxCitizenHouse.core.entity.HospitalsEntity;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.GradeEntity;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.popupWindow.CommonSelectPopGradeWindow;
import com.ralvafen.jxCitizenHouse.ui.popupWindow.CommonSelectPopWindow;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.HospitalsDelegate;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * 社会服务
 * 医院界面
 */
public class HospitalsActivity extends BaseActivity<HospitalsDelegate> implements View.OnClickListener {

    private CommonSelectPopWindow mCountyPopWindow; // 地区下拉选框
    private CommonSelectPopGradeWindow mGradePopWindow; // 等级下拉选框
    /**
     * Area and grade filter values. They stay empty strings until the user picks an item in the
     * matching dropdown, and they are sent as they are.
     */
    private String  regnId   = "";
    private String  lvl      = "";
    private Handler mHandler = new Handler();  //创建Handler
    /**
     * 1-based position of the first item to request. Each new filter, search or refresh resets it
     * to 1, and load-more moves it past the items already shown.
     */
    private int start   = 1;
    /**
     * Page size, kept as a string because getHospital takes its paging arguments as strings.
     */
    private static final String COUNT = "20";

    /**
     * Keyword from the search box, captured only when the user submits, not while typing.
     */
    private String miItemName = "";

    public static void actionHospitalsActivity(Context context) {
        Intent it = new Intent(context, HospitalsActivity.class);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);

        // The list request and both dropdown requests start together, and each dropdown is ready
        // only once its own response arrives.
        getData();
        getArea();
        getGrade();

        // 搜索框的触发事件
        mView.getmSearchEt().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's send action or an Enter key event; event can be
                // null when the action comes from the input method, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {

                    miItemName = mView.getmSearchEt().getText().toString();

                    // A new keyword starts again from the first item, so the old offset is not
                    // carried over to a different result set.
                    start = 1;

                    getData();

                    closeKeys();

                    // Returning true consumes the action so it goes no further.
                    return true;
                }

                return false;
            }
        });

        // 上拉刷新和加载更多界面
        mView.getmListView().setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh waits 2000 ms on mHandler, then resets to the first item and fetches
                // again.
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
                        // Continues after what is already shown: with 20 items in the adapter,
                        // start becomes 21 for the next page of COUNT items.
                        start = mView.getAdapter().getItemCount()+1;
                        onLoad();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Ends the pull indicator right after the request is sent, not when the response arrives; the
     * list itself changes later, in getData's callback.
     */
    private void onLoad() {
        getData();
        mView.getmListView().setPullLoadMoreCompleted();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.mCountyLayout:

                // No window yet means the area list has not loaded. This tap only requests it, and
                // the window can appear on a later tap.
                if (mCountyPopWindow == null) {

                    getArea();

                }else{

                    // Closes the grade window first so that at most one dropdown is open under the
                    // line view.
                    if(mGradePopWindow != null && mGradePopWindow.isShowing()){
                        mGradePopWindow.dismiss();
                    }

                    mCountyPopWindow.showAsDropDown(mView.getLine());

                }

                break;
            case R.id.mGradeLayout:

                if (mGradePopWindow == null) {

                    // As with areas, a missing window means this tap requests the grade list
                    // instead of showing it.
                    getGrade();

                }else{

                    // Same rule in reverse: the area window closes before the grade window opens.
                    if(mCountyPopWindow != null && mCountyPopWindow.isShowing()){
                        mCountyPopWindow.dismiss();
                    }

                    mGradePopWindow.showAsDropDown(mView.getLine());

                }

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountyPopWindow != null) {
            mCountyPopWindow.dismiss();
            mCountyPopWindow = null;
        }
        if (mGradePopWindow != null) {
            mGradePopWindow.dismiss();
        }
        // Pending refresh and load-more posts go with the screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 获取列表信息
     */
    private void getData() {
        // Sends the current filters and offset together, so every caller changes them before
        // calling this.
        SocialBiz.getHospital(this,regnId, COUNT, String.valueOf(start),lvl, miItemName, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    List<HospitalsEntity> list = data.getArrayData("list", HospitalsEntity.class);
                    // The offset used for this request is passed to the view together with the
                    // rows it returned.
                    mView.setData(HospitalsActivity.this, list,start);
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean error) {
            }
        });
    }


    /**
     * 区域的筛选
     */
    private void getArea() {
        SocialBiz.getArea(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    final List<AreaEntity> list = data.getArrayData("list", AreaEntity.class);
                    // Built again on each successful response, replacing any earlier window. The
                    // listener keeps this list so that a clicked position maps back to its entry.
                    mCountyPopWindow = new CommonSelectPopWindow(HospitalsActivity.this, list, new CommonSelectPopWindow.OnDialogItemSelectListerner() {
                        @Override
                        public void OnDialogItemClick(String value, int position) {
                            mView.getmCounty().setText(value);
                            start = 1;
                            // position indexes the same list the window was built from, which
                            // gives the area id used as the new filter.
                            regnId = list.get(position).getRegnId();
                            getData();
                        }
                    });
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean error) {
            }
        });
    }

    /**
     * 等级的筛选
     */
    private void getGrade() {
        SocialBiz.getGrade(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    final List<GradeEntity> list = data.getArrayData("list", GradeEntity.class);
                    mGradePopWindow = new CommonSelectPopGradeWindow(HospitalsActivity.this, list, new CommonSelectPopGradeWindow.OnDialogItemSelectListerner() {
                        @Override
                        public void OnDialogItemClick(String value, int position) {
                            mView.getmGrade().setText(value);
                            lvl = list.get(position).getDictId();
                            // Any filter change restarts paging from the first item.
                            start = 1;
                            getData();
                        }
                    });
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean error) {
            }
        });
    }

    /**
     * 关闭键盘
     */
    private void closeKeys() {
        // There is nothing to hide when no view has focus, and the window token comes from the
        // focused view.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
