/*
 * Shows a map page from a bundled HTML asset in a WebView; the page is chosen by the type string
 * in the launch intent. created() first makes sure the global GPS coordinates are set, falling
 * back to a fixed pair and warning the user, then loads the page for that type. For the park,
 * government and sanitation types it also builds an AddressDialog, fetches a list of places over
 * HTTP and fills the dialog with them. Choosing a place calls a JavaScript function in the page
 * that adds a marker. A loading dialog opened in created() is closed by onPageFinished, by the
 * request callbacks, or by hideloading from any thread.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.core.entity.WCEntity;
import com.ralvafen.jxCitizenHouse.core.entity.map.StationEntity;
import com.ralvafen.jxCitizenHouse.ui.dialog.AddressDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.BikeDelegate;
import com.ralvafen.jxCitizenHouse.utils.LogUtil;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.yanglaoClient.http.OkHttpUtils;
import com.yanglaoClient.http.callback.StringCallback;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * ================================================
 * 公共站点查看
 * <p>
 * ================================================
 */
public class PublicStationActivity extends BaseActivity<BikeDelegate> implements View.OnClickListener {
    //公共自行车
    public static final String BIKE = "bike";
    //加油站
    public static final String GAS_STATION = "gas_station";
    //风景名胜
    public static final String LAND_SPACE = "land_space";
    //停车场
    public static final String PARK = "park";
    //政府机关
    public static final String GOVERNMENT = "government";
    //环卫设施
    public static final String WC = "wc";
    //电子眼
    public static final String ELECTRONIC_EYE = "electronic_eye";

    //医院
    public static final String HOSPITAL = "Hospital";
    //药店
    public static final String DRUG_STORE = "drugstore";

    /**
     * Holds one of the type constants above. It is compared with equals, so the capital letter in
     * HOSPITAL's "Hospital" must match exactly. It is set in created() before showDialog reads it.
     */
    private String type;
    /**
     * Created only by showDialog, which runs for the park, government and sanitation types.
     */
    private AddressDialog addressDialog;

    /**
     * For the types whose page needs no extra location data.
     */
    public static void actionActivity(Context context, String type) {
        Intent it = new Intent(context, PublicStationActivity.class);
        it.putExtra("type", type);
        context.startActivity(it);
    }

    /**
     * Used for the hospital and drug store pages, which read these four extras. The values are
     * passed on as strings and are not parsed.
     */
    public static void actionActivity(Context context, String type,
                                      String lat, String lon, String name, String address) {
        Intent it = new Intent(context, PublicStationActivity.class);
        it.putExtra("type", type);
        it.putExtra("lat", lat);
        it.putExtra("lon", lon);
        it.putExtra("name", name);
        it.putExtra("address", address);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // Runs first because getWCData parses the global coordinates that this check fills in.
        checkGpsData();
        showRequestDialog("", true, true);
        type = getIntent().getStringExtra("type");

        // Each branch picks the asset page to load; the park, government and sanitation types
        // share one page and differ only in what showDialog fetches.
        if (type.equals(BIKE)) {
            mView.setData("file:///android_asset/bike.html", null);
            mView.getmTitleView().setTitleText("公共自行车");
        } else if (type.equals(GAS_STATION)) {
            mView.setData("file:///android_asset/jiayouzhan_new.html", null);
        } else if (type.equals(LAND_SPACE)) {
            mView.setData("file:///android_asset/fengjingmingsheng.html", "0");
            mView.getmTitleView().setTitleText("风景名胜");
        } else if (type.equals(PARK)) {
            mView.setData("file:///android_asset/zhenfujiguan.html", null);
            mView.getmTitleView().setTitleText("停车场");
            showDialog();
        } else if (type.equals(GOVERNMENT)) {
            mView.setData("file:///android_asset/zhenfujiguan.html", null);
            mView.getmTitleView().setTitleText("政府机关");
            showDialog();
        } else if (type.equals(WC)) {
            mView.setData("file:///android_asset/zhenfujiguan.html", null);
            mView.getmTitleView().setTitleText("环卫设施");
            showDialog();
        } else if (type.equals(ELECTRONIC_EYE)) {
            mView.setData("file:///android_asset/dianziyan.html", null);
            mView.getmTitleView().setTitleText("电子眼");
        } else if (type.equals(HOSPITAL)) {
            // Missing extras arrive as null and are handed to the delegate unchanged.
            mView.setData("file:///android_asset/yiyuan.html",
                    getIntent().getStringExtra("lat"), getIntent().getStringExtra("lon"),
                    getIntent().getStringExtra("name"), getIntent().getStringExtra("address"));
            mView.getmTitleView().setTitleText("定点医院");
        } else if (type.equals(DRUG_STORE)) {
            mView.setData("file:///android_asset/yaodian.html",
                    getIntent().getStringExtra("lat"), getIntent().getStringExtra("lon"),
                    getIntent().getStringExtra("name"), getIntent().getStringExtra("address"));
            mView.getmTitleView().setTitleText("定点药店");
        }
        // shouldOverrideUrlLoading keeps every link inside this WebView. onPageFinished closes the
        // loading dialog after each page load, including later navigations.
        mView.getmWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mView.getmWebView().loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                closeRequestDialog();
            }
        });
    }

    private void checkGpsData() {
        // If either coordinate is empty, or either already equals the fallback value, both are
        // overwritten with the fallback pair and the user is warned. For example, with an empty
        // Latitude and Longitude "120.1", both become the fallback.
        if (StringUtils.isEmpty(GlobalConfig.GPS.Latitude) || StringUtils.isEmpty(GlobalConfig.GPS.Longitude) ||
                (GlobalConfig.GPS.Latitude.equals("30.74864") || GlobalConfig.GPS.Longitude.equals("120.75122"))) {
            GlobalConfig.GPS.Latitude = "30.74864";
            GlobalConfig.GPS.Longitude = "120.75122";
            alert("GPS信号弱，请稍后再试");
        }
    }


    private void showDialog() {
        // A new dialog is built on each call; created() makes the only call.
        addressDialog = new AddressDialog(this);
        addressDialog.setListener(new AddressDialog.AddressDialogListener() {
            @Override
            public void onPlaceChosen(String lng, String lat, String title) {
                // escape the title so it stays inside the JavaScript string literal, also after the
                // WebView percent-decodes the javascript: URL
                String safeTitle = BikeDelegate.escapeJs(title);
                // coordinates are passed to the script as numbers
                double latValue;
                double lngValue;
                // Parsing to double means only numeric text reaches the script string below.
                try {
                    latValue = Double.parseDouble(lat);
                    lngValue = Double.parseDouble(lng);
                } catch (NumberFormatException | NullPointerException e) {
                    // A null or non-numeric coordinate closes the dialog without adding a marker.
                    addressDialog.dismiss();
                    return;
                }
                // The listener gets lng before lat, but the script gets lat first. For example,
                // lat "30.5" and lng "120.5" give fun_addpoint(30.5,120.5,'title').
                mView.getmWebView().loadUrl("javascript:fun_addpoint(" + latValue + "," + lngValue + ",'" + safeTitle + "')");
                addressDialog.dismiss();
            }
        });
        //加载搜索地址信息
        showRequestDialog("", true, true);
        // GOVERNMENT uses the keyword search; WC requests type "1"; any other type that reaches
        // here, which is only PARK, requests "2".
        if (type.equals(GOVERNMENT)) {
            getData();
        } else if (type.equals(WC)) {
            getWCData("1");
        } else {
            getWCData("2");
        }
    }

    /**
     * 搜索地址
     */

    private void getData() {
        // Only page 1 is requested and no later pages are fetched.
        HashMap<String, String> parms = new HashMap<>();
        //搜索关键字
        parms.put("key", "嘉兴");
        //地区编码
        parms.put("pac", "330400");
        //地址类型编码
        parms.put("type", "110102");
        parms.put("flds", "");
        parms.put("pageIndex", "1");
        parms.put("pageStep", "30");
        parms.put("taghead", "");
        parms.put("tagtail", "");


        // onError only closes the loading dialog. onResponse parses the body with Gson and fills
        // the dialog and the banner.
        OkHttpUtils.post().url("http://www.jxmap.gov.cn/ZJDituWebService/Service.asmx/QueryPOI").params(parms).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeRequestDialog();
            }

            @Override
            public void onResponse(String s) throws JSONException {
                LogUtil.getLogger().e(s);
                closeRequestDialog();
                StationEntity stationEntity = new Gson().fromJson(s, StationEntity.class);
                addressDialog.show();
                addressDialog.setTitle("市级机关", stationEntity.getRecords().size());
                mView.getmAddress_title().setVisibility(View.VISIBLE);
                // With 12 records the banner reads 共搜到“市级机关”12个结果.
                mView.getmAddress_title().setText("共搜到“市级机关”" + stationEntity.getRecords().size() + "个结果");
                // This overload takes a third argument, 2, which the WC listing does not pass.
                addressDialog.setAdapter(PublicStationActivity.this, stationEntity.getRecords(), 2);
            }
        });
    }


    /**
     * 环卫设施或停车场
     */

    private void getWCData(final String type) {
        // The global coordinates are non-empty here because checkGpsData ran first in created().
        Double lat = Double.parseDouble(GlobalConfig.GPS.Latitude);
        Double lon = Double.parseDouble(GlobalConfig.GPS.Longitude);

        // BBOX is a box 0.01 degrees either side of the current position, in the order min lon,
        // min lat, max lon, max lat. For lat 30.5 and lon 120.5 it is about
        // 120.49,30.49,120.51,30.51, though double formatting may add trailing digits.
        OkHttpUtils.post().url("http://portal.example/app/index/getxmltojson.htm?type=" + type +
                "&BBOX=" + (lon - 0.01) + "," + (lat - 0.01) + "," + (lon + 0.01) + "," + (lat + 0.01)).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeRequestDialog();
            }

            @Override
            public void onResponse(String s) throws JSONException {
                LogUtil.getLogger().e(s);
                WCEntity wcEntity = new Gson().fromJson(s, WCEntity.class);
                addressDialog.show();
                // "1" labels the results as sanitation facilities; any other value labels them as
                // parking lots.
                addressDialog.setTitle(type.equals("1") ? "环卫设施" : "停车场", wcEntity.getList().size());
                mView.getmAddress_title().setVisibility(View.VISIBLE);
                mView.getmAddress_title().setText("共搜到“" + (type.equals("1") ? "环卫设施" : "停车场") + "”" + wcEntity.getList().size() + "个结果");

                addressDialog.setAdapter(PublicStationActivity.this, wcEntity.getList());
                // The loading dialog closes here only after the list is filled, whereas getData
                // closes it before parsing.
                closeRequestDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mAddress_title:
                // The banner is made visible only by the listing responses, which run after
                // addressDialog has been created. This check keeps the dialog from being shown
                // twice.
                if (!addressDialog.isShowing()) {
                    addressDialog.show();
                }
                break;
        }
    }

    public void hideloading() {
        // Posting to the UI thread lets callers on other threads close the loading dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeRequestDialog();
            }
        });
    }


}
