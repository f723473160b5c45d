/*
 * Shows one execution record fetched from the server when the screen is created. created runs the
 * base setup, then getData shows a blocking request dialog and calls PublicStuffBiz.getExecution.
 * The callback closes the dialog first, then either parses the response into an ExecutionEntity
 * for the view or alerts the server message. A transport error only closes the dialog and leaves
 * the view unfilled. A read-more tap expands hidden content once.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.ExecutionEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.ExecutionDelegate;

import java.io.IOException;

import org.json.JSONException;

public class ExecutionActivity extends BaseActivity<ExecutionDelegate> implements View.OnClickListener {
    /**
     * Launches the screen directly, without a login check or extras.
     */
    public static void actionExecutionActivity(Context mContext){
        Intent intent = new Intent(mContext,ExecutionActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reveals the extra content and hides the read-more control, so the expansion cannot
            // be undone from here.
            case R.id.mReadMore:
                mView.getmMoreContext().setVisibility(View.VISIBLE);
                mView.getmReadMore().setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        getData();
    }

    private void getData() {
        showRequestDialog("", true, true);
        PublicStuffBiz.getExecution(this, new MyRequestClient.Callback<NetBaseBean>() {

            @Override
            public void callback(NetBaseBean obj)
                    throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (obj.isSuccess()) {
                    ExecutionEntity entity = obj.getObjectData(ExecutionEntity.class);
                    mView.setData(entity);
                } else {
                    alert(obj.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean obj) {
                closeRequestDialog();
            }
        });
    }
}
