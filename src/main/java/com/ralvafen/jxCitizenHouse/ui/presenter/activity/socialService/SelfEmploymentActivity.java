/*
 * Runs the self-employment service screen. onResume fetches the business status and caches its
 * code and message; these set the help-center banner text and decide whether it shows. Apply and
 * search each send two requests, basic info and then the insured check, before handleClickedRow
 * acts on the cached status, and apply can end in face verification. LiveDetectActivity returns a
 * face image that onActivityResult encodes as base64 for faceLogin. faceLogin records the face
 * login state, so later applies skip detection and open PaymanagementActivity. The stop row asks
 * the server whether stopping is allowed.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.BasicInformationEntity;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.CanStopEntity;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.SelfEmploymentIndexEntity;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.personal.LoginBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.SelfEmploymentDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;
import com.ralvafen.jxCitizenHouse.utils.PermissionUtils;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.livedetect.LiveDetectActivity;
import com.yanglaoClient.mvp.util.ToastUtils;
import com.yanglaoClient.mvp.util.core.Utils;

import java.io.IOException;

import org.json.JSONException;

/**
 * Self-employment entry screen. Every onResume refreshes bussinessCode, message and messageCode
 * from the business-count request. The click handlers and handleClickedRow branch on these cached
 * values, so they reflect the last response that completed.
 */
public class SelfEmploymentActivity extends BaseActivity<SelfEmploymentDelegate> implements View.OnClickListener {

    /**
     * Starts empty, so every equals check against it is false until the first business-count
     * response arrives.
     */
    private String bussinessCode="";
    /**
     * Set to "1" only by the business-count error callback. handleClickedRow then tells the user that
     * eligibility could not be determined.
     */
    private String businessCountFailed="";
    /**
     * Full message from the last business-count response. The help-center row passes it to
     * AutoPaymentHelpCenterActivity.
     */
    private String message="";
    /**
     * Null until the first business-count response. It is set in the same callback as
     * bussinessCode, so the switches that read it only when bussinessCode is "90005" always see a
     * value from that response.
     */
    private String messageCode;
    /**
     * Which row was tapped: "1" ly_auto_payment, "2" ly_auto_payment_search, "3" notice, "4" stop.
     * handleClickedRow reads it only after the asynchronous checks finish.
     */
    private  String clickedRow="";

    /**
     * 启动自谋职业页面
     */
    public static void actionActivity(Context context) {

        // A logged-in user opens the screen at once. Otherwise LoginHelp.toLogin gets "17128", the
        // same string StopAutoPaymentActivity passes.
        if(LoginHelp.isLogin(context)){
            Intent it = new Intent(context, SelfEmploymentActivity.class);
            context.startActivity(it);
        }else{

            LoginHelp.toLogin(context,"17128");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The right-hand title text opens AutoPaymentNoticeActivity; the other clicks come through
        // onClick on this activity.
        mView.getTitle().setTitleText("自谋职业");
        mView.getTitle().setRightTvText("说明");
        mView.getTitle().setRtvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AutoPaymentNoticeActivity.actionActivity(SelfEmploymentActivity.this);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // getCheckBusinessCount makes this row visible only for status "90005", which is why
            // the same check guards it here. Code "5" opens SelfEmploymentIndexActivity with the
            // "success" extra, which makes that screen show its pass page. Any other code opens
            // the help center with the cached message.
            case R.id.ly_help_center:

                if(bussinessCode.equals("90005")){

                        switch (messageCode){

                        case "5":

                                Intent indexIntent = new Intent(this, SelfEmploymentIndexActivity.class);
                                indexIntent.putExtra("success","success");
                                startActivity(indexIntent);

                            break;

                            default:
                                    Intent it = new Intent(this, AutoPaymentHelpCenterActivity.class);
                                it.putExtra("message",message);
                                startActivity(it);
                                break;

                    }

                }

                break;

            // Apply and search both run getBasicInfo, then getCheckInsured, then handleClickedRow.
            // clickedRow is set first because those callbacks read it later.
            case R.id.ly_auto_payment:
                clickedRow="1";
                getBasicInfo();
                break;


            case R.id.ly_auto_payment_search:
                clickedRow="2";

                    getBasicInfo();
                break;


            // Only shows a toast; no request is sent.
            case R.id.ly_auto_payment_notice:
                clickedRow="3";
                    ToastUtils.showToast(this,"暂未开通");
                break;

            case R.id.ly_auto_payment_stop:
                clickedRow="4";

                // This request does not go through getBasicInfo or handleClickedRow; the screen
                // acts on its result directly.
                SocialBiz.getCanStopZMZY(this, new MyRequestClient.Callback<NetBaseBean>() {
                    @Override
                    public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {


                        CanStopEntity canStopEntity=data.getObjectData(CanStopEntity.class);
                        int code=canStopEntity.getCode();

                        closeRequestDialog();
                        // Only 1000, 90013 to 90015 and 0 cause an action; any other code closes
                        // the dialog and does nothing more.
                        switch (code){
                            //0可以停保   1000未登录
                            case 1000:
                                LoginActivity.actionActivity(SelfEmploymentActivity.this);
                                break;

                            case 90013:
                            case 90014:
                            case 90015:
                                ToastUtils.showToast(SelfEmploymentActivity.this,canStopEntity.getMessage());
                                break;

                            case 0:
                                StopAutoPaymentActivity.actionActivity(SelfEmploymentActivity.this);
                                break;

                        }



                    }

                    @Override
                    public void onError(NetBaseBean data) {

                    }
                });

                break;

        }
    }

    /**
     * Runs every time the screen returns to the front, for example after the stop or face-login
     * screens, so the cached status follows the latest server state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCheckBusinessCount();

    }

    /**
     * Opens the apply and search chain. On success the parsed entity goes to setData. A failed
     * response shows its message, and a network error only closes the dialog.
     */
    private void getBasicInfo(){
        showRequestDialog("", true, true);

        SocialBiz.getBasicInfo(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    setData(data.getObjectData(BasicInformationEntity.class));
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });
    }



    /**
     * Uses provide_age first and falls back to medical_gwy only when provide_age is null or empty.
     * Example: provide_age "" with medical_gwy "3" reaches the default case and calls
     * getCheckInsured; provide_age "4" also calls it; provide_age "2" only shows a toast. A
     * non-empty provide_age outside "1" to "5" shows nothing and ends the chain.
     */
    private void setData(BasicInformationEntity entity){
        BasicInformationEntity.InsuredInfoBean info=entity.getInsured_info();

        String provideAge=info.getProvide_age();

        String medical_gwy=info.getMedical_gwy();

        if(provideAge==null||provideAge.equals("")){

            switch (medical_gwy){

                case "5":
                    ToastUtils.showToast(this,"您已退休");

                    break;

                case "1":

                case "2":
                    ToastUtils.showToast(this,"您已办理过公务员补助");
                    break;

                default:

                        getCheckInsured();

                    break;

            }

        }else{

                if(provideAge.equals("1")||provideAge.equals("2")){

                    ToastUtils.showToast(this,"您已办理过养老参保业务");

                }else if(provideAge.equals("3")||provideAge.equals("4")){
                        getCheckInsured();

                }else if(provideAge.equals("5")){

                    ToastUtils.showToast(this,"您已退休");

                }
        }
    }




    /**
     * Second step of the chain. Codes "0" and "90005" pass control to handleClickedRow; any other
     * code shows the server message. The dialog is closed after handleClickedRow returns.
     */
    private void getCheckInsured(){
        showRequestDialog("", true, true);

        SocialBiz.getCheckInsured(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {

                SelfEmploymentIndexEntity entity=data.getObjectData(SelfEmploymentIndexEntity.class);

                if(entity.getCode().equals("0")||entity.getCode().equals("90005")){

                    handleClickedRow();

                }else{

                    ToastUtils.showToast(SelfEmploymentActivity.this,entity.getMessage());

                }

                closeRequestDialog();
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });
    }



    /**
     * For "1": with status "90005", code "5" means already insured, "0"/"2"/"3" mean under review,
     * and any other code goes to face verification. businessCountFailed "1" without "90005" reports that the
     * status is unknown.
     */
    private void handleClickedRow(){

        switch (clickedRow){
            case "1":
                if(bussinessCode.equals("90005")){


                    switch (messageCode){

                        case "5":
                            ToastUtils.showToast(SelfEmploymentActivity.this,"当前为在保状态不可继续办理");
                            break;

                        case "0":

                        case "2":

                        case "3":

                            ToastUtils.showToast(SelfEmploymentActivity.this,"正在审核中，不可重复申请");
                            break;


                        default:
                                getFaceLogin();
                                break;

                    }


                }else if(businessCountFailed.equals("1")){

                    ToastUtils.showToast(SelfEmploymentActivity.this,"当前请求失败，无法判断您能否办理此业务");

                }

                // This check is separate from the "90005" branch above. Because the two codes
                // differ, at most one of the branches can call getFaceLogin. With code "0" the
                // user goes to face verification without any review-state check.
                if(bussinessCode.equals("0")){

                    getFaceLogin();
                }

                break;

            case "2":
                // Only status "90005" with code "5" opens the list. Every other state shows the
                // not-applied toast, including a failed status request.
                if(bussinessCode.equals("90005")&&messageCode.equals("5")){

                    AutoPaymentListActivity.actionAutoPaymentListActivity(SelfEmploymentActivity.this);

                }else{
                    ToastUtils.showToast(SelfEmploymentActivity.this,"您未办理自谋职业，无法查询！");
                }

                break;

            case "3":
                ToastUtils.showToast(this,"暂未开通！");
                break;

        }



    }




    /**
     * Fills bussinessCode, message and messageCode, and updates the help-center row to match.
     */
    private void getCheckBusinessCount(){
        showRequestDialog("", true, true);

        SocialBiz.getCheckBusinessCount(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                SelfEmploymentIndexEntity  selfemploymentindexentity=data.getObjectData(SelfEmploymentIndexEntity.class);

                 bussinessCode=selfemploymentindexentity.getCode();
                // message must not be empty. The next statement takes its last character, so
                // "abc5" gives "5", and an empty message makes substring throw.
                message=selfemploymentindexentity.getMessage();

                // 状态码为消息的最后一个字符
                messageCode=message.substring(message.length()-1,message.length());

                // Code "0" hides the row. Codes other than "0" and "90005" leave its visibility as
                // it was.
                if(bussinessCode.equals("0")){
                    mView.getLy_help_center().setVisibility(View.GONE);
                }

                // Each messageCode branch closes the dialog and returns, so the closeRequestDialog
                // at the end runs only for the other codes.
                if(bussinessCode.equals("90005")){

                    mView.getLy_help_center().setVisibility(View.VISIBLE);

                    switch (messageCode){

                        case "0":

                        case "2":

                        case "3":
                            mView.getTvHelpCenter().setText("您提交的自谋职业办理，正在审核中，点此查看！");
                                closeRequestDialog();
                            return;

                        case "5":

                               mView.getTvHelpCenter().setText("您提交的自谋职业办理，审核通过，点此查看！");

                            closeRequestDialog();
                            return;

                            default:
                            //审核不通过
                                mView.getTvHelpCenter().setText("您提交的自谋职业办理，审核未通过，点此查看！");
                                closeRequestDialog();
                                return;
                    }

                }else if(bussinessCode.equals("1000")){

                    ToastUtils.showToast(SelfEmploymentActivity.this,"未登录");

                }else if(bussinessCode.equals("90001")){

                    ToastUtils.showToast(SelfEmploymentActivity.this,"参保失败，程序出现错误");
                }

                closeRequestDialog();
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();

                // bussinessCode and messageCode keep the values from the previous successful
                // response.
                businessCountFailed="1";

            }
        });
    }





    /////////////////////////////////////////////////////////////////人脸识别部分////////////////////////////////////


    private void getFaceLogin(){

        // A recorded face login goes straight to the form. Otherwise face verification runs, only
        // if camera permission is already granted; without it PermissionUtils is called with
        // request code 1 and nothing launches here.
        if(!PreferencesManger.getFaceLoginState(this)){

            if(PermissionUtils.checkAndRequestPermission(this, Manifest.permission.CAMERA,1)){
                //有拍照权限
                if(!PreferencesManger.getFaceLoginState(this)){
                    showFaceSDK();
                }

            }


        }else{
            PaymanagementActivity.actionActivity(this);
        }




    }





    /**
     * The detection options go in a nested bundle under "comprehensive_set". The outcome comes
     * back through onActivityResult.
     */
    private void showFaceSDK() {

        Intent intent = new Intent(this, LiveDetectActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean("isRandomable", true);
        bundle.putString("actions",   "1");
        bundle.putString("selectActionsNum", "1");
        bundle.putString("singleActionDectTime", "8");//单个动作检测时间
        bundle.putBoolean("isWaterable", false);//是否设置水印
        bundle.putBoolean("openSound", true);//是否启用声音，true-启用 false-不启用
        intent.putExtra("comprehensive_set", bundle);


        startActivityForResult(intent, 123);// 参数为请求码

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch tests only resultCode. faceLogin runs only when the result bundle exists,
        // check_pass is true and pic_result is present; every other outcome does nothing.
        switch (resultCode) {

            case RESULT_OK:// 正常返回


                if (data != null) {
                    Bundle bun = data.getBundleExtra("result");
                    if (bun != null) {
                        boolean isLivePassed = bun.getBoolean("check_pass");// 是否通过活体检查
                        byte[] picbyte = bun.getByteArray("pic_result");// 获取图片的字节流

                        if (isLivePassed && picbyte != null) {


                            // The image bytes are decoded to a Bitmap and then base64-encoded by
                            // Utils for the verification request.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(picbyte, 0, picbyte.length);

                            String face = Utils.bitmapToBase64(bitmap);

                            faceLogin(face);

                        }

                    }

                }

                break;
            default:
                break;
        }

    }




    private void faceLogin(String face){

        showRequestDialog("", true, true);

        LoginBiz.verifyFaceLogin(this, face, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {


                    // Both flags are stored before navigating, so the next getFaceLogin skips
                    // detection and opens PaymanagementActivity directly.
                    PreferencesManger.setLoginState(SelfEmploymentActivity.this, true);

                    PreferencesManger.setFaceLoginState(SelfEmploymentActivity.this, true);



                    PaymanagementActivity.actionActivity(SelfEmploymentActivity.this);

                } else {

                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });
    }

}
