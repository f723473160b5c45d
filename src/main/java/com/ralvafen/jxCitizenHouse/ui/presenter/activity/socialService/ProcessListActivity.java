/*
 * Shows a drill-down of process-guide categories, one ListView per level, stacked in the
 * delegate's main view. created fetches the level for the guideTypeId extra, and each reply goes
 * to setData, which adds a new ListView at index position and hides the one below it. Tapping a
 * row either fetches the next level by its guideTypeId or, when the row has a guideId, opens the
 * guide page in NewsDetailActivity. The back key and the title_left button pop one level, and at
 * the first level they finish the activity.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.ProcessEntity;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.ProcessListDetailAdapter;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.ProcessListDelegate;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 *
 * 办事流程
 * */
public class ProcessListActivity extends BaseActivity<ProcessListDelegate> implements View.OnClickListener {
    public static final String GUIDE_TYPE_ID = "guideTypeId";
    /**
     * Index of the visible level in the main view; -1 before the first reply, so the first setData
     * raises it to 0 and hides nothing.
     */
    private int position = -1;

    public static void actionActivity(Context context, String guideTypeId) {
        Intent it = new Intent(context, ProcessListActivity.class);
        it.putExtra(GUIDE_TYPE_ID, guideTypeId);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        getData(getIntent().getStringExtra(GUIDE_TYPE_ID));
    }

    private void setData(final List<ProcessEntity.ListBean> list, String title) {
        // position is raised before use, so it names the slot the new list takes; e.g. with levels
        // 0 and 1 shown, the next reply sets position to 2, hides child 1 and adds at index 2.
        position++;
        final ProcessListDetailAdapter adapter = new ProcessListDetailAdapter(this, list, R.layout.list_item_detail_process);
        ListView listView = new ListView(this);
        listView.setDivider(null);// 一定要设置这个属性，否则ListView会有黑线
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        mView.getTitle_center().setText(title);

        if (position != 0) {
            mView.getMainView().getChildAt(position - 1).setVisibility(View.INVISIBLE);
        }
        mView.getMainView().addView(listView, position);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the tapped row index, which shadows the level field of the same
                // name.
                adapter.setSelect(position);
                // Rows without a guideId are categories and push another level; rows with one are
                // leaves opened as a web page.
                if (StringUtils.isEmpty(list.get(position).getGuideId())) {
                    getData(list.get(position).getGuideTypeId());
                } else {
                    NewsDetailActivity.actionNewsDetailActivity(ProcessListActivity.this,
                            "https://portal.example/medical/guidedetailHtml.htm?guideId=" + list.get(position).getGuideId());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                // Pops the top level by removing child position and showing the one beneath,
                // undoing what setData hid; position is lowered only afterwards because position -
                // 1 must still point at the previous list.
                if (position > 0) {
                    mView.getMainView().removeViewAt(position);
                    mView.getMainView().getChildAt(position - 1).setVisibility(View.VISIBLE);
                    position--;
                } else {
                    finish();
                }
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    /**
     * Same pop as title_left, so the system back key walks up the levels before leaving the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (position > 0) {
            mView.getMainView().removeViewAt(position);
            mView.getMainView().getChildAt(position - 1).setVisibility(View.VISIBLE);
            position--;
        } else {
            finish();
        }
    }

    /**
     * 获取办事流程列表
     */
    private void getData(String paId) {
        SocialBiz.getProcessList(this, paId, "1", new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                // Every reply becomes a new level through setData; onError does nothing, so a
                // failed fetch leaves the current level on screen.
                ProcessEntity entity = data.getObjectData(ProcessEntity.class);
                List<ProcessEntity.ListBean> list = entity.getList();
                setData(list, entity.getTitle());
            }

            @Override
            public void onError(NetBaseBean data) {
            }
        });
    }
}
