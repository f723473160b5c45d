/*
 * Shows a paged, searchable drugstore list that can be filtered by area. Every getData request
 * sends the same query state: regnId, COUNT, start and miItemName. Pull-to-refresh, load-more, a
 * search and an area pick each set start (and possibly a filter) and then call getData. The pull
 * gestures wait two seconds through mHandler before loading. The area list is fetched on the first
 * filter tap, then turned into a popup that is kept and reused. onDestroy closes the popup and
 * drops pending handler posts.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.AreaEntity;
import com.ralvafen.jxCitizenHouse.core.entity.HospitalsEntity;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.popupWindow.CommonSelectPopWindow;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.DrugstoreDelegate;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class DrugstoreActivity extends BaseActivity<DrugstoreDelegate> implements View.OnClickListener {

    /**
     * The 1-based index of the first record to request, not a page number. It is 1 for a fresh
     * list, and load-more sets it to the shown item count plus one. It is also passed to setData
     * along with each result.
     */
    private int start = 1;
    /**
     * The page size, kept as a string because getDrugstore takes string arguments.
     */
    private static final String COUNT = "20";
    /**
     * Stays empty until an area is picked in the popup. From then on every request, including
     * refresh and load-more, carries that area.
     */
    private String regnId = "";
    private CommonSelectPopWindow mCountyPopWindow;
    private Handler mHandler = new Handler();
    /**
     * The search text. It is set only when a search action fires, so typed but unsubmitted text
     * does not change paging requests.
     */
    private String miItemName = "";

    public static void actionDrugstoreActivity(Context context) {
        Intent it = new Intent(context, DrugstoreActivity.class);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        getData();
        mView.getmListView().setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // The reload runs two seconds later through mHandler, so onDestroy can cancel it.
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
                        // With 20 items already shown, the next request starts at record 21.
                        start = mView.getAdapter().getItemCount() + 1;
                        onLoad();
                    }
                }, 2000);
            }
        });
        // Touching the list hides the keyboard. Returning false leaves the touch for the
        // RecyclerView to scroll.
        mView.getmListView().getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeKeys();
                return false;
            }
        });
        mView.getmSearchEt().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard's search action or a hardware Enter key starts a search.
                // event is null for pure IME actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    miItemName = mView.getmSearchEt().getText().toString();
                    // A new search restarts at the first record but keeps the chosen area.
                    start = 1;
                    getData();
                    closeKeys();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.mFilter:
                // The area list is fetched on the first tap, and the popup opens once it arrives.
                if (mCountyPopWindow == null) {
                    getArea();
                } else {
                    mCountyPopWindow.showAsDropDown(mView.getMtitleBar());
                }
                break;
        }
    }

    private void onLoad() {
        getData();
        // Completion is signalled right after the request is started, not when it returns, so the
        // pull indicator stops before the data arrives.
        mView.getmListView().setPullLoadMoreCompleted();
    }

    private void getData() {
        // No progress dialog is shown here, and network errors below are ignored. Only a
        // server-side failure produces an alert.
        SocialBiz.getDrugstore(DrugstoreActivity.this, regnId, COUNT, String.valueOf(start), miItemName, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    // The records are read from the "list" array of the response. The current
                    // start goes to setData with them.
                    List<HospitalsEntity> list = data.getArrayData("list", HospitalsEntity.class);
                    mView.setData(DrugstoreActivity.this, list, start);
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {

            }
        });
    }

    private void getArea() {
        SocialBiz.getArea(DrugstoreActivity.this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    // Declared final so the selection listener can look up the picked area by
                    // position.
                    final List<AreaEntity> list = data.getArrayData("list", AreaEntity.class);
                    mCountyPopWindow = new CommonSelectPopWindow(DrugstoreActivity.this, list, new CommonSelectPopWindow.OnDialogItemSelectListerner() {
                        @Override
                        public void OnDialogItemClick(String value, int position) {
                            // Picking an area resets to the first record and keeps the current
                            // search text.
                            start = 1;
                            regnId = list.get(position).getRegnId();
                            getData();
                        }
                    });
                    // The tap that asked for the areas opens the popup, unless the screen is closing.
                    if (!isFinishing()) {
                        mCountyPopWindow.showAsDropDown(mView.getMtitleBar());
                    }
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {

            }
        });
    }

    private void closeKeys() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup exists only if the area list was loaded, so it is dismissed only then.
        if (mCountyPopWindow != null) {
            mCountyPopWindow.dismiss();
        }
        // Pending refresh and load-more posts go with the screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
