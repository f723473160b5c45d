/*
 * Lists the top-level policy and regulation categories and opens LawsSecondActivity for the one
 * tapped, passing its docSsTypeId and name. Two empty entries fill the list until getData replaces
 * them with the server list. lawsEntities stays null until then, and the click handler relies on
 * that to ignore taps on the placeholders.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.LawsEntity;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.LawsDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 政策法规
 */
public class LawsActivity extends BaseActivity<LawsDelegate> {

    /**
     * Server list, null until a successful response. Clicks index into it by adapter position.
     */
    ArrayList<LawsEntity> lawsEntities;
    LawsAdapter lawsAdapter;
    public static void actionActivity(Context context){
        Intent intent=new Intent(context, LawsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle bundle) {
        RecyclerView recyclerView=mView.getRecycler();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Two blank rows keep the list filled while the request runs. If the request fails, they
        // stay.
        ArrayList<LawsEntity> placeholders=new ArrayList<>();
        for (int i=0;i<2;i++){
            placeholders.add(new LawsEntity());
        }
        lawsAdapter=new LawsAdapter(R.layout.view_laws,placeholders);
        mView.getRecycler().setAdapter(lawsAdapter);
        mView.getRecycler().addItemDecoration(new ItemDivider(this, R.drawable.shape_divider_black));
        lawsAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 数据未加载时只显示占位条目
                if (lawsEntities == null) {
                    return;
                }
                LawsSecondActivity.actionActivity(LawsActivity.this,lawsEntities.get(position).getDocSsTypeId(),lawsEntities.get(position).getName());
            }
        });
        getData();
    }


    /**
     * Binds each category's name into the row's content text.
     */
    class LawsAdapter extends RecyclerAdapter<LawsEntity> {

        public LawsAdapter(int layoutId, List<LawsEntity> datas) {
            super(layoutId, datas);
        }

        @Override
        protected void onBindData(final RecyclerViewHolder viewHolder, final int position, final LawsEntity item) {
            viewHolder.setText(R.id.content,item.getName());

        }
    }

    private void getData(){
        // A progress dialog shows while loading, and each callback closes it before doing anything
        // else.
        showRequestDialog("", true, true);
        SocialBiz.getLaws(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if(data.isSuccess()){
                    lawsEntities= data.getArrayData("list",LawsEntity.class);
                    // Replaces the placeholder rows with the loaded categories.
                    lawsAdapter.refreshItems(lawsEntities);
                }else{
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean error) {
                closeRequestDialog();
                // On failure the placeholders stay, and the error message is shown.
                alert(error.getMessage());
            }
        });
    }


    /**
     * Only calls through to BaseActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
