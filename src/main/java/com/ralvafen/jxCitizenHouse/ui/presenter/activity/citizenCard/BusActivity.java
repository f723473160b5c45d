/*
 * Lets the user search bus lines by name and open one of the results. On creation it makes sure
 * the global GPS coordinates are set, loads a local HTML page into the web view and wires the
 * search box. Typing switches the screen between the web page and the result list. Pressing send
 * or Enter calls getBusLine, which fetches the lines, keeps the raw JSON in response and fills the
 * list. Tapping a result hands that stored JSON, plus the item's id and position, to
 * BusDetailActivity.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.core.entity.map.MapLineEntity;
import com.ralvafen.jxCitizenHouse.core.http.MapBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.BusDelegate;
import com.google.gson.Gson;
import com.yanglaoClient.mvp.util.core.ListUtils;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.io.IOException;

import org.json.JSONException;

public class BusActivity extends BaseActivity<BusDelegate> implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Raw JSON of the latest successful search. It stays empty until getBusLine's callback runs,
     * and onItemClick passes it whole to the detail screen.
     */
    private String response = "";

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, BusActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // Runs before the page is loaded, so GlobalConfig.GPS holds non-empty values from this
        // point on.
        checkGpsData();
        mView.setData("file:///android_asset/bus1.html");
        addListener();
    }

    private void addListener() {
        mView.getmSearchEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box brings back the web view and top text and hides the list and the
                // no-data view. Any text shows the list, but leaves the no-data view as the last
                // search set it.
                if (s.toString().length() == 0) {
                    mView.getmListView().setVisibility(View.GONE);
                    mView.getNoData().setVisibility(View.INVISIBLE);
                    mView.getmWebView().setVisibility(View.VISIBLE);
                    mView.getTopText().setVisibility(View.VISIBLE);
                } else {
                    mView.getmListView().setVisibility(View.VISIBLE);
                    mView.getmWebView().setVisibility(View.GONE);
                    mView.getTopText().setVisibility(View.GONE);
                }
            }
        });
        mView.getmSearchEt().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Reacts to the send action or to a hardware Enter key; a key searches on its down
                // event only, and its up event is just consumed.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Empty text starts no search, yet the event is still returned as handled, so
                    // the editor's default action does not run.
                    if (!StringUtils.isEmpty(mView.getmSearchEt().getText().toString()) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                        getBusLine(mView.getmSearchEt().getText().toString());
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is passed along with the id, so the detail screen gets both the clicked
        // row's index and its identifier inside the same stored JSON.
        BusDetailActivity.actionActivity(this, response, mView.getAdapter().getItem(position).getId(), position);
    }


    /**
     * 获取公交信息
     */
    private void getBusLine(String lineName) {
        // Both callback paths close this dialog, so it never stays open after the request ends.
        showRequestDialog("", true, true);
        MapBiz.getBusLine(this, lineName, new MyRequestClient.MapCallback() {
            @Override
            public void mapCallback(String response) throws JSONException, IOException, ClassNotFoundException {
                // The raw text is saved before parsing for onItemClick. setList runs in both
                // branches, so the list always shows what this reply holds, even when that is
                // nothing.
                BusActivity.this.response = response;
                closeRequestDialog();
                Gson gson = new Gson();
                MapLineEntity entity = gson.fromJson(response, MapLineEntity.class);
                if (ListUtils.isEmpty(entity.getLineList())) {
                    mView.getNoData().setVisibility(View.VISIBLE);
                } else {
                    mView.getNoData().setVisibility(View.GONE);
                }
                mView.setList(BusActivity.this, entity.getLineList());
            }

            @Override
            public void mapError() {
                // On failure only the dialog closes; the list and response keep the previous
                // search.
                closeRequestDialog();
            }
        });
    }


    private void checkGpsData() {
        // The defaults are written when either coordinate is empty. The alert also fires whenever
        // a coordinate already equals its default, so a device still on the fallback values is
        // warned on every visit.
        if (StringUtils.isEmpty(GlobalConfig.GPS.Latitude) || StringUtils.isEmpty(GlobalConfig.GPS.Longitude) || GlobalConfig.GPS.Latitude.equals("30.74864") || GlobalConfig.GPS.Longitude.equals("120.75122")) {
            // 没有可用定位时使用默认坐标
            GlobalConfig.GPS.Latitude = "30.74864";
            GlobalConfig.GPS.Longitude = "120.75122";
            alert("GPS信号弱，请稍后再试");
        }
    }
}
