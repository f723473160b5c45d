/*
 * Loads a list of social security process entries once, on creation, and hands it to the delegate
 * for display. Tapping a row reads that item from the delegate's adapter and opens
 * ProcessListActivity with its guide type id.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.ProcessEntity;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.SocialSecurityProcessDelegate;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class SocialSecurityProcessActivity extends BaseActivity<SocialSecurityProcessDelegate> implements AdapterView.OnItemClickListener {
    /**
     * Unlike the other entry points in this package, it checks no login state before starting.
     */
    public static void actionSocialSecurityProcessActivity(Context context) {
        Intent it = new Intent(context, SocialSecurityProcessActivity.class);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);

        getData();
    }

    private void getData() {
        // Fetched once on creation. A failed request leaves the list without data and says why.
        SocialBiz.getProcessList(this, "0","1",new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {

                // Reads the "list" array of the response into ListBean items.
                List<ProcessEntity.ListBean> mList = data.getArrayData("list", ProcessEntity.ListBean.class);


                mView.setData(SocialSecurityProcessActivity.this, mList);


            }

            @Override
            public void onError(NetBaseBean data) {
                alert(data.getMessage());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used to look up the item in the delegate's adapter, so the adapter must
        // already hold the list that setData passed in.
        ProcessListActivity.actionActivity(this,mView.getAdapter().getItem(position).getGuideTypeId());
    }
}
