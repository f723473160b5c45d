/*
 * Shows one criminal-record entry fetched from the server as soon as the screen is created.
 * created runs the base setup first, then getData shows a blocking request dialog and calls
 * PublicStuffBiz.getCriminal. The callback closes the dialog before parsing the response into a
 * CriminalEntity for the view. A failed response shows the server message, and a transport error
 * only closes the dialog. A read-more tap expands hidden content.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.CriminalEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.CriminalDelegate;

import java.io.IOException;

import org.json.JSONException;

/**
 * 犯罪记录
 */
public class CriminalActivity extends BaseActivity<CriminalDelegate> implements View.OnClickListener {

    /**
     * Starts the screen with no login check and no extras.
     */
    public static void actionCriminalActivity(Context context) {
        Intent intent = new Intent(context, CriminalActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // One-way expansion: the extra content is shown and the read-more control hidden, so
            // it cannot be tapped again.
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
        PublicStuffBiz.getCriminal(this, new MyRequestClient.Callback<NetBaseBean>() {

            @Override
            public void callback(NetBaseBean obj)
                    throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (obj.isSuccess()) {
                    CriminalEntity entity = obj.getObjectData(CriminalEntity.class);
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
