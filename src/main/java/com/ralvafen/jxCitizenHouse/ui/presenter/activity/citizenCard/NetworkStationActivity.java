/*
 * Shows service stations on a bundled HTML map in a WebView and lets the user search stations and
 * navigate to one. Control passes through two dialogs. StationDialog picks a category, which
 * triggers getBikeInfo or getData. Their responses fill AddressDialog with results, and choosing a
 * place sends coordinates to the page's funSetNav JavaScript function. The isAddressDialogShow
 * flag records whether a route is shown; back and the title's left button clear it and reopen the
 * category dialog instead of closing the screen. Coordinates are read from the shared
 * GlobalConfig.GPS, which checkGpsData may overwrite.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.core.entity.map.BikeEntity;
import com.ralvafen.jxCitizenHouse.core.entity.map.StationEntity;
import com.ralvafen.jxCitizenHouse.ui.dialog.AddressDialog;
import com.ralvafen.jxCitizenHouse.ui.dialog.StationDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.NetworkDelegate;
import com.ralvafen.jxCitizenHouse.utils.LogUtil;
import com.ralvafen.jxCitizenHouse.utils.StationHelp;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.yanglaoClient.http.OkHttpUtils;
import com.yanglaoClient.http.callback.StringCallback;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.util.HashMap;

import org.json.JSONException;

public class NetworkStationActivity extends BaseActivity<NetworkDelegate> implements View.OnClickListener {

    /**
     * Both dialogs are created once in created and reused for every search, so their listeners are
     * set only once.
     */
    private StationDialog mStationDialog;
    private AddressDialog mAddressDialog;

    public static void actionActivity(Context context){
        Intent it = new Intent(context,NetworkStationActivity.class);
        context.startActivity(it);
    }

    /**
     * True after a place was chosen and a route drawn; showBottomText and both back handlers
     * branch on it.
     */
    private boolean isAddressDialogShow = false;

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        mStationDialog = new StationDialog(this);
        mAddressDialog = new AddressDialog(this);

        //检查GPS信息是否获取到
        checkGpsData();

        // The dialog is shown and closed around the call that loads the bundled page, so it does
        // not wait for the page to finish loading.
        showRequestDialog("",true,true);
        mView.setData("file:///android_asset/fuwuwangdian.html");
        closeRequestDialog();

        mStationDialog.setListener(new StationDialog.StationDialogListener() {
            @Override
            public void onStationTypeChosen(int id) {
                // The chosen view's id selects the path: the bike entry uses its own service, and
                // every other entry passes its visible label both as the title and through
                // StationHelp.getCode as the query type.
                TextView textView = mStationDialog.findViewById(id);
                showRequestDialog("获取数据中",true,true);
                if(id == R.id.mBike){
                    getBikeInfo();
                }else{
                    getData(textView.getText().toString(),StationHelp.getCode(textView.getText().toString()));
                }
            }
        });

        mAddressDialog.setListener(new AddressDialog.AddressDialogListener() {
            @Override
            public void onPlaceChosen(String x,String y,String name) {

                // All four values are parsed as numbers before they are put into the JavaScript
                // call, so only numeric text reaches the page. If any value is missing or
                // unparsable, the choice is ignored and the dialog stays open. The page receives
                // the current latitude and longitude, then the destination's y and x.
                String lat = toJsNumber(GlobalConfig.GPS.Latitude);
                String lng = toJsNumber(GlobalConfig.GPS.Longitude);
                String destY = toJsNumber(y);
                String destX = toJsNumber(x);
                if (lat == null || lng == null || destY == null || destX == null) {
                    return;
                }
                mView.getmWebView().loadUrl("javascript:funSetNav(" + lat + "," + lng + "," + destY + "," + destX + ")");
                mAddressDialog.dismiss();
                isAddressDialogShow = true;
                showBottomText();

            }
        });

        // Mirrors onBackPressed: an open route is cleared first, and only a second press closes
        // the screen.
        mView.getmTitleView().setLeftOnclickLister(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAddressDialogShow){
                    isAddressDialogShow = false;
                    showBottomText();
                }else{
                    finish();
                }
            }
        });

    }

    /**
     * Returns the double's standard text form, so " 30.5 " becomes "30.5" and "120" becomes
     * "120.0"; null or non-numeric input yields null.
     */
    private String toJsNumber(String value) {
        if (value == null) {
            return null;
        }
        try {
            return String.valueOf(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void checkGpsData() {
        // If either coordinate is empty, both are set to fixed fallback values and the user is
        // warned. Because the fallback values also match this test, the warning repeats on every
        // visit until GPS replaces them.
        if(StringUtils.isEmpty(GlobalConfig.GPS.Latitude) || StringUtils.isEmpty(GlobalConfig.GPS.Longitude)
                || GlobalConfig.GPS.Latitude.equals("30.74864") || GlobalConfig.GPS.Longitude.equals("120.75122")){
            GlobalConfig.GPS.Latitude = "30.74864";
            GlobalConfig.GPS.Longitude = "120.75122";
            alert("GPS信号弱，请稍后再试");
        }
    }

    /**
     * With a route shown, only the result title bar is visible. Otherwise the bar is hidden and
     * the category dialog reopens so the user can search again.
     */
    private void showBottomText() {
        if(isAddressDialogShow){
            mView.getmAddress_title().setVisibility(View.VISIBLE);
        }else{
            mView.getmAddress_title().setVisibility(View.GONE);
            mStationDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        if(isAddressDialogShow){
            isAddressDialogShow = false;
            showBottomText();
        }else{
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The result title reopens the list of results and the bottom bar reopens the category
        // chooser; other view ids are ignored.
        switch (v.getId()){
            case R.id.mAddress_title:
                mAddressDialog.show();
                break;
            case R.id.bottom_layout:
                mStationDialog.show();
                break;
        }
    }

    /**
     * Queries points of interest of the given type, asking for the first page of up to 30 records
     * with fixed region parameters; title is used only for the result labels.
     */
    private void getData(final String title, int type){

        HashMap<String, String> parms = new HashMap<>();
        parms.put("key","嘉兴");
        parms.put("pac", "330400");
        parms.put("type", String.valueOf(type));
        parms.put("flds", "");
        parms.put("pageIndex","1");
        parms.put("pageStep","30");
        parms.put("taghead", "");
        parms.put("tagtail", "");

        OkHttpUtils
                .post()
                .url("http://www.jxmap.gov.cn/ZJDituWebService/Service.asmx/QueryPOI")
                .params(parms)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        closeRequestDialog();

                    }

                    @Override
                    public void onResponse(String response) throws JSONException {
                        LogUtil.getLogger().e(response);

                        closeRequestDialog();
                        // The result count is getRecords().size(), shown both in the dialog title
                        // and in the title bar; for example, 12 records give "共搜到“title”12个结果".
                        StationEntity entity = new Gson().fromJson(response,StationEntity.class);

                        mAddressDialog.show();
                        mAddressDialog.setTitle(title,entity.getRecords().size());
                        mView.getmAddress_title().setText("共搜到“" +title+"”"+entity.getRecords().size()+"个结果");
                        mAddressDialog.setAdapter(NetworkStationActivity.this,entity.getRecords(),1);
                        mStationDialog.dismiss();
                    }
                });



    }

    private void getBikeInfo(){

        // The current GlobalConfig coordinates go into the query string, which asks for up to 50
        // bike stations within a distance of 1000.
        OkHttpUtils
                .post()
                .url("http://www.jxjtj.gov.cn:8888/SmartTraffic/QueryOriginNearByBikeStation?" +
                        "longtitude="+GlobalConfig.GPS.Longitude+"&lantitude="+GlobalConfig.GPS.Latitude+
                        "&distance=1000&count=50&itemid=bike")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        closeRequestDialog();
                    }

                    @Override
                    public void onResponse(String response) throws JSONException {





                        // The reply arrives as a quoted JSON string with escaped characters. The
                        // first and last characters are dropped and every backslash is removed
                        // before Gson parses it, so "{\"a\":1}" becomes {"a":1}.
                        LogUtil.getLogger().e(response.substring(1,response.length()-1).replace("\\",""));

                        closeRequestDialog();
                        BikeEntity entity = new Gson().fromJson(response.substring(1,response.length()-1).replace("\\",""),BikeEntity.class);

                        mAddressDialog.show();
                        mAddressDialog.setTitle("公共自行车",entity.getStationList().size());
                        mView.getmAddress_title().setText("共搜到“公共自行车”"+entity.getStationList().size()+"个结果");
                        mAddressDialog.setBikeAdapter(NetworkStationActivity.this,entity.getStationList());
                        mStationDialog.dismiss();

                    }
                });


    }

}
