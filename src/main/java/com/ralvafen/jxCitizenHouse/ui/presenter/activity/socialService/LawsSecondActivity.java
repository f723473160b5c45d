/*
 * Second level of the policy list: shows the documents of one category, chosen by the docSsTypeId
 * and title extras that LawsActivity passes. created puts the title in the title bar, shows two
 * blank placeholder rows and calls getData. getData fetches the category's documents with
 * SocialBiz.getLawsSeconde and swaps them into the adapter. A tap on a loaded row opens
 * LawsDetailActivity with that document's docSsId and title.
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
import com.ralvafen.jxCitizenHouse.ui.view.activity.LawsSecondDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 政策法规
 */
public class LawsSecondActivity extends BaseActivity<LawsSecondDelegate> {

    ArrayList<LawsEntity> lawsEntities;
    LawsAdapter lawsAdapter;
    /**
     * Category id from the launching intent. getData sends it as the only request parameter
     * besides the context.
     */
    private String docSsTypeId;
    private String title;


    public static void actionActivity(Context context,String docSsTypeId,String title){
        Intent intent=new Intent(context, LawsSecondActivity.class);
        intent.putExtra("docSsTypeId",docSsTypeId);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle bundle) {

        // The extras are read first, because both the title bar and getData depend on them.
        Intent intent=getIntent();
        docSsTypeId=intent.getStringExtra("docSsTypeId");
        title=intent.getStringExtra("title");
        mView.getTitleView().setTitleText(title);
        RecyclerView recyclerView=mView.getRecycler();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Same placeholder scheme as the category list: two empty rows until data arrives, with
        // taps ignored while lawsEntities is null.
        ArrayList<LawsEntity> placeholders=new ArrayList<>();
        for (int i=0;i<2;i++){
            placeholders.add(new LawsEntity());
        }
        lawsAdapter=new LawsAdapter(R.layout.view_laws,placeholders);
        mView.getRecycler().setAdapter(lawsAdapter);
        lawsAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 数据未加载时只显示占位条目
                if (lawsEntities == null) {
                    return;
                }
                // Passes the document id, not the category id, as LawsDetailActivity's docSsTypeId
                // argument.
                LawsDetailActivity.actionActivity(LawsSecondActivity.this,lawsEntities.get(position).getDocSsId(),lawsEntities.get(position).getTitle());
            }
        });
        mView.getRecycler().addItemDecoration(new ItemDivider(this, R.drawable.shape_divider_black));
        getData();
    }


    /**
     * Rows show each document's title instead of the name field used for categories.
     */
    class LawsAdapter extends RecyclerAdapter<LawsEntity> {

        public LawsAdapter(int layoutId, List<LawsEntity> datas) {
            super(layoutId, datas);
        }

        @Override
        protected void onBindData(final RecyclerViewHolder viewHolder, final int position, final LawsEntity item) {
            viewHolder.setText(R.id.content,item.getTitle());

        }
    }

    private void getData(){
        // The dialog stays up until one of the two callbacks closes it.
        showRequestDialog("", true, true);
        SocialBiz.getLawsSeconde(this, docSsTypeId, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if(data.isSuccess()){
                    lawsEntities= data.getArrayData("list",LawsEntity.class);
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
