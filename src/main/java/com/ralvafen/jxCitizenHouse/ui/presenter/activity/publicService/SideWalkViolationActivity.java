/*
 * Loads a list of sidewalk violation records when the screen is created and shows them. created
 * sets up the list with a linear layout, the adapter and a divider, then calls getData. getData
 * shows a request dialog and calls PublicStuffBiz.getRoadBreakRuleList. Its callback fills the
 * adapter and shows the record count, shows a placeholder when there are no records, or alerts the
 * server's message on failure. The nested adapter binds each record's fields to one row, and it
 * formats the time only when the time is present.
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
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.SideRoadBreakRuleEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.SideWalkViolationDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;
import com.ralvafen.jxCitizenHouse.utils.ScreenUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class SideWalkViolationActivity extends BaseActivity<SideWalkViolationDelegate> {
    SideWalkViolationAdapter sideWalkViolationAdapter;

    /**
     * Starts the screen only when LoginHelp reports a login; otherwise it hands a fixed code
     * string to LoginHelp.toLogin.
     */
    public static void actionActivity(Context context) {
        if (LoginHelp.isLogin(context)) {
            Intent intent = new Intent(context, SideWalkViolationActivity.class);
            context.startActivity(intent);
        } else {
            LoginHelp.toLogin(context, "17121");
        }
    }

    @Override
    public void created(Bundle bundle) {
        // The layout manager is set on the inner RecyclerView directly, then the adapter is
        // created with a null list that the request fills later.
        mView.getRecycler().getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        sideWalkViolationAdapter = new SideWalkViolationAdapter(R.layout.view_sidewalk_violation, null);
        mView.getRecycler().setAdapter(sideWalkViolationAdapter);
        mView.getRecycler().getRecyclerView().addItemDecoration(new ItemDivider(this, R.drawable.shape_divider_black));
        // Called once, from created, so the list is filled by this single request.
        getData();//请求数据
    }

    private void getData() {
        showRequestDialog("", true, true);
        PublicStuffBiz.getRoadBreakRuleList(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                // The count text is made visible only after a successful response, for example
                // "共3条违规记录" for three records.
                if (data.isSuccess()){
                    List<SideRoadBreakRuleEntity> sideRoadBreakRuleEntities = data.getArrayData("data",SideRoadBreakRuleEntity.class);
                    sideWalkViolationAdapter.refreshItems(sideRoadBreakRuleEntities);

                    mView.getTotal_number().setVisibility(View.VISIBLE);
                    mView.getTotal_number().setText("共"+sideRoadBreakRuleEntities.size()+"条违规记录");

                    // With zero records the adapter is cleared and a placeholder layout is
                    // inflated and shown as the empty view.
                    if (sideRoadBreakRuleEntities.size()==0){
                        View view = LayoutInflater.from(SideWalkViolationActivity.this).inflate(R.layout.view_empty_data, null);
                        sideWalkViolationAdapter.refreshItems(null);
                        mView.getRecycler().setEmptyView(view);
                        mView.getRecycler().showEmptyView();
                    }
                }else{
                    // On failure only the message is shown; the list stays as created, with no
                    // items.
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                // A request error just closes the dialog, without a message.
                closeRequestDialog();
            }
        });

    }

    class SideWalkViolationAdapter extends RecyclerAdapter<SideRoadBreakRuleEntity> {
        public SideWalkViolationAdapter(int layoutId, List<SideRoadBreakRuleEntity> datas) {
            super(layoutId, datas);
        }

        @Override
        protected void onBindData(RecyclerViewHolder viewHolder, int position, SideRoadBreakRuleEntity item) {
            viewHolder.setText(R.id.Collectionorgan, item.getCjjg());
            // The time is formatted only when present. Null or empty values are never passed to
            // translateTime.
            if (item.getWfsj() !=null && !"".equals(item.getWfsj())){
                viewHolder.setText(R.id.Illegaltime, ScreenUtils.translateTime(item.getWfsj()));
            }

            viewHolder.setText(R.id.Illegalsites, item.getWfdd());
            viewHolder.setText(R.id.platenumber,item.getHphm());

        }
    }
}
