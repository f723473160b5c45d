/*
 * Shows a logged-in user's unpaid parking fee records, loading them once as soon as the screen is
 * created. A successful response's "list" array becomes ParkingFeeEntity rows with a count label,
 * and an empty list shows a placeholder view. A failed result shows the server's message, while a
 * network error only closes the progress dialog.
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
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.ParkingFeeEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.ParkingFeeDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class ParkingFeeActivity extends BaseActivity<ParkingFeeDelegate> {
    ParkingFeeAdapter parkingFeeAdapter;

    public static void actionActivity(Context context) {
        if (LoginHelp.isLogin(context)) {
            Intent intent = new Intent(context, ParkingFeeActivity.class);
            context.startActivity(intent);
        } else {
            // Without login, the user is sent to the login flow with a fixed code, and the screen
            // is not opened.
            LoginHelp.toLogin(context, "17122");
        }
    }

    @Override
    public void created(Bundle savedInstance) {
        mView.getRecycler().getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        parkingFeeAdapter = new ParkingFeeAdapter(R.layout.view_park_fee, null);
        mView.getRecycler().setAdapter(parkingFeeAdapter);
        mView.getRecycler().getRecyclerView().addItemDecoration(new ItemDivider(this, R.drawable.shape_divider_black));
        // The request is started after the adapter is installed, because the callback writes its
        // rows into parkingFeeAdapter.
        getData();
    }

    private void getData() {
        showRequestDialog("", true, true);
        PublicStuffBiz.getParkingFee(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    // The records are read from the "list" array of the response data.
                    List<ParkingFeeEntity> parkingFeeEntities = data.getArrayData("list", ParkingFeeEntity.class);
                    parkingFeeAdapter.refreshItems(parkingFeeEntities);
                    // Two records, for example, give "共 2 条欠费记录", with spaces around the number.
                    StringBuffer buffer = new StringBuffer("共 ").append(parkingFeeEntities.size()).append(" 条欠费记录");

                    mView.getRecord().setText(buffer.toString());
                    mView.getRecord().setVisibility(View.VISIBLE);
                    // For zero records, the adapter is cleared and the empty layout is shown,
                    // while the label still reads 0.
                    if (parkingFeeEntities.size() == 0) {
                        View view = LayoutInflater.from(ParkingFeeActivity.this).inflate(R.layout.view_empty_data, null);
                        parkingFeeAdapter.refreshItems(null);
                        mView.getRecycler().setEmptyView(view);
                        mView.getRecycler().showEmptyView();
                    }
                } else {
                    // On failure only the message is shown, and the list keeps its current
                    // content.
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                // No retry view is installed here, so after a network error the screen stays as it
                // was.
                closeRequestDialog();
            }
        });
    }


    class ParkingFeeAdapter extends RecyclerAdapter<ParkingFeeEntity> {

        public ParkingFeeAdapter(int layoutId, List<ParkingFeeEntity> datas) {
            super(layoutId, datas);
        }

        @Override
        protected void onBindData(RecyclerViewHolder viewHolder, int position, ParkingFeeEntity item) {
            // The two numeric fields are turned into text with String.valueOf before binding.
            viewHolder.setText(R.id.arrearsamount, String.valueOf(item.getQfje()));
            viewHolder.setText(R.id.arrearslength, String.valueOf(item.getQfsc()));
            viewHolder.setText(R.id.platenumber, item.getHphm());
        }
    }
}
