/*
 * Lists directory entries of the type given in the intent extra, with pull-to-refresh, load-more
 * paging and a name search. Every request goes through getData, which sends type, the start offset
 * and miItemName to SocialBiz.getDirectory and passes the returned list and the offset to the
 * delegate's update. Refresh, load-more and the keyboard search action differ only in how they set
 * start and miItemName before calling getData. mHandler holds the delayed paging runnables.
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
import com.ralvafen.jxCitizenHouse.core.entity.DirectoryEntity;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.SearchDirectoryDelegate;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 *
 * 查询目录
 * */
public class SearchDirectoryActivity extends BaseActivity<SearchDirectoryDelegate> implements View.OnClickListener {
    /**
     * 1-based offset of the first entry requested; refresh and a new search reset it to 1, and
     * load-more moves it past the rows already shown.
     */
    private int start = 1;
    private Handler mHandler = new Handler();
    private String type;
    /**
     * Name filter sent with every request; it changes only when the search action fires, so paging
     * keeps the last searched name.
     */
    private String miItemName = "";

    public static void actionSearchDirectoryActivity(Context context,String type) {
        Intent it = new Intent(context, SearchDirectoryActivity.class);
        it.putExtra("type",type);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        type = getIntent().getStringExtra("type");
        getData(type);
        mView.getmListView().setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Both pull gestures wait 2000 ms on mHandler before requesting.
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
                        // The next offset follows the adapter's row count, e.g. 20 rows shown
                        // gives start 21.
                        start = mView.getAdapter().getItemCount() + 1;
                        onLoad();
                    }
                }, 2000);
            }
        });

        mView.getmSearchEt().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the send action or an Enter key event; event is null for plain IME
                // actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A new search takes the current text and restarts from the first entry before
                    // requesting.
                    miItemName = mView.getmSearchEt().getText().toString();
                    start = 1;
                    getData(type);
                    closeKeys();
                    return true;
                }
                return false;
            }
        });

        mView.getmListView().getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the recycler still handle the touch, so scrolling keeps
                // working while the keyboard is hidden.
                closeKeys();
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
        }
    }

    private void getData(final String type) {
        SocialBiz.getDirectory(this, type, String.valueOf(start), miItemName, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                // Unsuccessful replies and errors leave the list as it is; start is read when the
                // reply arrives and passed to update with the list.
                if (data.isSuccess()) {
                    List<DirectoryEntity.ListBean> list = data.getArrayData("list", DirectoryEntity.ListBean.class);
                    mView.update(SearchDirectoryActivity.this, list, start, miItemName, type);
                }
            }

            @Override
            public void onError(NetBaseBean data) {

            }
        });
    }

    private void onLoad() {
        getData(type);
        // The pull indicator is marked finished right after the request is sent, without waiting
        // for its reply.
        mView.getmListView().setPullLoadMoreCompleted();
    }

    /**
     * 收起键盘
     */
    private void closeKeys() {
        // The keyboard is hidden through the focused view's window token, so nothing is done when
        // no view has focus.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending refresh and load-more posts go with the screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
