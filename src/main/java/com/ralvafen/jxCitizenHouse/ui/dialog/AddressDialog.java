/*
 * Bottom-anchored dialog that lists search results in one ListView, fed with one of three data
 * kinds: station records, WC entries or bike stations. Each kind has its own adapter, created on
 * the first setter call and refreshed on later calls. A tapped row hands longitude, latitude and a
 * display string to the registered AddressDialogListener. The click handler checks the bike
 * adapter first, then the station adapter, and falls to the WC adapter last, so the first non-null
 * adapter in that order decides how taps are read. setListener must be called before any row is
 * tapped.
 */
package com.ralvafen.jxCitizenHouse.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.WCEntity;
import com.ralvafen.jxCitizenHouse.core.entity.map.BikeEntity;
import com.ralvafen.jxCitizenHouse.core.entity.map.StationEntity;
import com.ralvafen.jxCitizenHouse.ui.WcAddressAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.AddressAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.BikeAdapter;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.util.List;

/**
 * 地址对话框
 */
public class AddressDialog extends Dialog {
    private AddressAdapter adapter;
    private WcAddressAdapter wcAddressAdapter;
    private BikeAdapter bikeAdapter;
    private ListView listView;
    private TextView title;
    private AddressDialogListener listener;

    public AddressDialog(Context context) {
        super(context, R.style.BottomDialogStyle);

    }

    /**
     * Receives coordinates as strings. The address holds an HTML line-break tag between two lines,
     * or is empty for bike stations.
     */
    public interface AddressDialogListener {
        void onPlaceChosen(String lon, String lat, String address);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address);
        getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        title = findViewById(R.id.mAddress_title);
        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Bike rows send only coordinates, with an empty address.
                if (bikeAdapter != null) {
                    listener.onPlaceChosen(bikeAdapter.getItem(position).getLongitude(), bikeAdapter.getItem(position).getLatitude(), "");
                } else if (adapter != null) {
                    // Station rows use X as longitude and Y as latitude, and join name and address
                    // with a line-break tag.
                    listener.onPlaceChosen(adapter.getItem(position).getX(), adapter.getItem(position).getY(), adapter.getItem(position).getName() + "<br/>" + adapter.getItem(position).getAddress());
                } else {
                    // WC rows use the road in place of an empty name before the line break and the
                    // address.
                    listener.onPlaceChosen(wcAddressAdapter.getItem(position).getX(), wcAddressAdapter.getItem(position).getY(), (StringUtils.isEmpty(wcAddressAdapter.getItem(position).getName()) ? wcAddressAdapter.getItem(position).getRoad() : wcAddressAdapter.getItem(position).getName()) + "<br/>" + wcAddressAdapter.getItem(position).getAddress());
                }
            }
        });
    }

    /**
     * Looks up the title view if onCreate has not set it yet. The text reports that size results
     * were found for name.
     */
    public void setTitle(String name, int size) {
        if (this.title == null)
            title = findViewById(R.id.mAddress_title);
        title.setText("共搜到“" + name + "”" + size + "个结果");
    }

    /**
     * Creates the station adapter and attaches it only once; later calls just refresh its data, so
     * the context and isGarage from the first call stay in effect.
     */
    public void setAdapter(Context context, List<StationEntity.Records> data, int isGarage) {
        if (listView == null)
            listView = findViewById(R.id.listView);
        if (adapter == null) {
            adapter = new AddressAdapter(context, data, R.layout.list_item_address, isGarage);
            listView.setAdapter(adapter);
        } else {
            adapter.refresh(data);
        }
    }

    /**
     * Uses the same create-once-then-refresh pattern for WC entries, with the same row layout as
     * the station list.
     */
    public void setAdapter(Context context, List<WCEntity.ListBean> data) {
        if (listView == null)
            listView = findViewById(R.id.listView);
        if (wcAddressAdapter == null) {
            wcAddressAdapter = new WcAddressAdapter(context, data, R.layout.list_item_address);
            listView.setAdapter(wcAddressAdapter);
        } else {
            wcAddressAdapter.refresh(data);
        }
    }

    /**
     * Bike stations follow the same pattern; a non-null bike adapter also takes priority in the
     * row click handler.
     */
    public void setBikeAdapter(Context context, List<BikeEntity.StationListBean> data) {
        if (listView == null)
            listView = findViewById(R.id.listView);
        if (bikeAdapter == null) {
            bikeAdapter = new BikeAdapter(context, data, R.layout.list_item_address);
            listView.setAdapter(bikeAdapter);
        } else {
            bikeAdapter.refresh(data);
        }
    }

    public void setListener(AddressDialogListener listener) {
        this.listener = listener;
    }
}
