/*
 * Shows a paged list of shopping mall entries loaded through CitizenCardBiz.getShoppingmalList and
 * lets the user phone one of them. created wires the adapter and pull listener, then loads the
 * first page. Pulling down reloads from the start and replaces the list, while loading more
 * advances the window and appends. The start and count fields carry the paging window between
 * callbacks. A phone tap stores the chosen number in the adapter's shared shoppingMalEntity, where
 * callReceiver reads it when a CALL_RECEIVER broadcast arrives.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.fragment.citizenCard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.citizenCard.ShoppingMalEntity;
import com.ralvafen.jxCitizenHouse.core.http.CitizenCardBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.presenter.fragment.BaseFragment;
import com.ralvafen.jxCitizenHouse.ui.view.activity.ShoppingMallDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class ShoppingMallFragment extends BaseFragment<ShoppingMallDelegate> {

    private ShoppingMallAdapter shoppingMallAdapter;

    /**
     * Paging starts at row 1 and asks for 20 rows per request; start and count hold the window of
     * the latest request.
     */
    private final int startIndex = 1;
    private final int eachTimeLoadCount = 20;
    private int start = startIndex;
    private int count = eachTimeLoadCount;


    @Override
    public void created(Bundle mSavedInstanceState) {
        // Registered with the CALL_PHONE permission, so only senders holding that permission can
        // deliver CALL_RECEIVER; onDestroy unregisters it.
        getActivity().registerReceiver(callReceiver, new IntentFilter(CALL_RECEIVER), "android.permission.CALL_PHONE", null);
        // Ten blank entities fill the list until the first successful response replaces them
        // through refreshItems.
        ArrayList<ShoppingMalEntity> shoppingMalEntities = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ShoppingMalEntity shoppingMalEntity = new ShoppingMalEntity();
            shoppingMalEntities.add(shoppingMalEntity);
        }
        shoppingMallAdapter = new ShoppingMallAdapter(R.layout.view_shopping_mall, shoppingMalEntities);
        mView.getRecycler().setLinearLayout();
        mView.getRecycler().setAdapter(shoppingMallAdapter);
        mView.getRecycler().getRecyclerView().addItemDecoration(new ItemDivider(getContext(), R.drawable.shape_divider_black));//设置分割线
        mView.getRecycler().setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the window to start 1 and count 20 before reloading, so later
                // load-more calls continue from the first page.
                start = startIndex;
                count = eachTimeLoadCount;
                getData(start, count);
            }

            @Override
            public void onLoadMore() {
                // count is only ever reset to 20, so each load-more moves start forward by 20: 1,
                // then 21, then 41.
                start = start + count;
                loadMoreData(start, eachTimeLoadCount);
            }
        });
        getData(start, count);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in created.
        getActivity().unregisterReceiver(callReceiver);
    }

    public static final String CALL_RECEIVER = "call_receiver";

    /**
     * Dials the number last stored by the adapter's click handler. Before any phone button is
     * tapped, it uses whatever phone value a new ShoppingMalEntity holds.
     */
    private BroadcastReceiver callReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent phoneIntent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + shoppingMallAdapter.shoppingMalEntity.getPhone()));
            startActivity(phoneIntent);
        }
    };

    /**
     * On success, replaces the adapter's items with the returned list and shows its size as the
     * total. On a failed result it only alerts. On an error callback it also ends the pull
     * indicator.
     */
    private void getData(int start, int count) {
        CitizenCardBiz.getShoppingmalList(getContext(), String.valueOf(start), String.valueOf(count), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    ArrayList<ShoppingMalEntity> shoppingMalEntities = data.getArrayData("list", ShoppingMalEntity.class);
                    shoppingMallAdapter.refreshItems(shoppingMalEntities);
                    mView.getRecycler().setPullLoadMoreCompleted();
                    mView.getTotal_number().setText("共" + shoppingMalEntities.size() + "条消息");
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                mView.getRecycler().setPullLoadMoreCompleted();
                alert(data.getMessage());
            }
        });
    }

    /**
     * Appends the returned page. The shown total is start - 1 plus the page size, so start 21 with
     * 20 rows returned shows 40.
     */
    private void loadMoreData(final int start, int count) {
        CitizenCardBiz.getShoppingmalList(getContext(), String.valueOf(start), String.valueOf(count), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    ArrayList<ShoppingMalEntity> shoppingMalEntities = data.getArrayData("list", ShoppingMalEntity.class);
                    shoppingMallAdapter.addItems(shoppingMalEntities);
                    mView.getRecycler().setPullLoadMoreCompleted();
                    int number = start - 1 + shoppingMalEntities.size();
                    mView.getTotal_number().setText("共" + number + "条记录");
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                mView.getRecycler().setPullLoadMoreCompleted();
                alert(data.getMessage());
            }
        });
    }

    public class ShoppingMallAdapter extends RecyclerAdapter<ShoppingMalEntity> {
        /**
         * Shared holder for the number of the last tapped phone button, read by callReceiver. The
         * reference is final, so only its phone value changes.
         */
        public final ShoppingMalEntity shoppingMalEntity = new ShoppingMalEntity();

        public ShoppingMallAdapter(int layoutId, ArrayList<ShoppingMalEntity> shoppingMalEntities) {
            super(layoutId, shoppingMalEntities);
        }

        @Override
        protected void onBindData(RecyclerViewHolder holder, int pos, final ShoppingMalEntity item) {
            holder.setText(R.id.companyName, item.getCompanyName());
            holder.setText(R.id.address, item.getAddrDet());
            holder.setText(R.id.phone, item.getPhone());
            // The thumbnail URL is built from the entity's image id.
            holder.setFresco(R.id.image, "https://app-server.example/smzj/common/thumbimage/" + item.getImageId() + ".htm");
            holder.setOnClickListener(R.id.phone_call, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number is saved before the permission check, so callReceiver can dial it
                    // later.
                    shoppingMalEntity.setPhone(item.getPhone());
                    int callPermission = PermissionChecker.checkSelfPermission(getContext(), "android.permission.CALL_PHONE");
                    // Without CALL_PHONE, the click only requests the permission with CODE_CALL
                    // and does not dial. With it, the call starts at once.
                    if (callPermission != PackageManager.PERMISSION_GRANTED) {
                        //尚未授权，请求权限
                        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CALL_PHONE"}, CODE_CALL);
                    } else {
                        Intent phoneIntent = new Intent("android.intent.action.CALL",
                                Uri.parse("tel:" + item.getPhone()));
                        startActivity(phoneIntent);
                    }
                }
            });
        }
    }

    /**
     * Request code passed to requestPermissions for the CALL_PHONE request.
     */
    public static final int CODE_CALL = 0x08;
}
