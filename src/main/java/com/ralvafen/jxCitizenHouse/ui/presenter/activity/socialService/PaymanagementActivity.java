/*
 * Lets a logged-in user apply for payment by picking a household type, a payment grade and a
 * starting month, then submitting them with a contact phone number. onCreate starts four loaders:
 * the household list is built in memory, and three requests fill in personal info, the enabled
 * grades and the payable months. Three picker dialogs are handed the list fields that those
 * loaders append to. Each dialog's result sets one of localTypeId, bill_base and chooseTime.
 * Submitting checks the phone number and these three values, asks for confirmation, and then
 * getData sends them with bjFlag.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.PaymentMonthEntity;
import com.ralvafen.jxCitizenHouse.core.entity.personal.PersonalEntity;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.EmploymentBillEntity;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.LocalAddressBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.SelfEmploymentIndexEntity;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.personal.PersonalBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.dialog.ChooseGradeDialog;
import com.ralvafen.jxCitizenHouse.ui.dialog.ChooseLocalAdressDialog;
import com.ralvafen.jxCitizenHouse.ui.dialog.ChooseMonthDialog;
import com.ralvafen.jxCitizenHouse.ui.dialog.TwoSelectDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.PaymanagementDelegate;
import com.ralvafen.jxCitizenHouse.utils.ImageUtils;
import com.ralvafen.jxCitizenHouse.utils.LogUtil;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.yanglaoClient.http.OkHttpUtils;
import com.yanglaoClient.http.callback.StringCallback;
import com.yanglaoClient.mvp.util.ToastUtils;
import com.yanglaoClient.mvp.util.ValidateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Every "not chosen yet" value below starts as an empty string, and the submit checks test for
 * that. The dialog fields are assigned once in onCreate, before any click can reach onClick.
 */
public class PaymanagementActivity extends BaseActivity<PaymanagementDelegate> implements View.OnClickListener {
    private PersonalEntity personalEntity;
    /**
     * Three parallel lists of enabled grades: display name, bill_base and isenable flag. They are
     * only ever appended to, so the grade dialog keeps the same list objects.
     */
    private List<String> gradeNameList = new ArrayList<>();
    private List<String> billBaseList = new ArrayList<>();
    private List<String> isenableList = new ArrayList<>();
    //获取本地户籍所在地
    private List<LocalAddressBean> localAddressBeanList = new ArrayList<>();
    //存储JZ类开数据
    private List<String> strLocalAdrsssName = new ArrayList<>();
    //存储JZ类型ID
    private String localTypeId = "";
    /**
     * Base amount of the chosen grade, sent on submit. It is set by the grade dialog, or set
     * directly when exactly one grade is enabled.
     */
    private String bill_base = "";
    /**
     * The month request replaces this field with a new list, so the dialog is built on
     * transmitMouthList instead, which is only appended to.
     */
    private ArrayList<PaymentMonthEntity.ListBean> paymentMonthArrayList = new ArrayList<>();
    private ArrayList<String> paymentMouthStr = new ArrayList<>();
    /**
     * Taken from the month response and passed unchanged to the submit request.
     */
    private String bjFlag = "";
    //缴费开始时间
    private String chooseTime = "";
    //中转月份
    private String transmitMouth = "";
    /**
     * Chinese month names shown in the month dialog, one per returned date, in response order.
     */
    private ArrayList<String> transmitMouthList = new ArrayList<>();
    private EmploymentBillEntity employmentBillEntity;
    private List<EmploymentBillEntity.BillListBean> employmentBillEntityList = new ArrayList<>();
    //本地档次
    private ChooseGradeDialog chooseGradeDialog;
    //获取手机号码
    private String  phoneNum;
    //本地户口所在地
    private ChooseLocalAdressDialog chooseLocalAdressDialog;
    //月份
    private ChooseMonthDialog chooseMonthDialog;

    /**
     * Opens the screen only for a logged-in user; otherwise it hands off to the login helper with
     * a fixed code string.
     */
    public static void actionActivity(Context activity) {
        if (LoginHelp.isLogin(activity)){
            Intent intent = new Intent(activity, PaymanagementActivity.class);
            activity.startActivity(intent);
        }else {
            LoginHelp.toLogin(activity,"17128");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before chooseLocalAdressDialog is built, because it synchronously fills
        // strLocalAdrsssName for that dialog.
        getlocalAddress();
        getPersonInfo();
        // Both this call and billMsgMonth show the request dialog. Whichever callback finishes
        // first closes it, and getPersonInfo closes it too without ever showing it.
        getEmploymentBillMsg();
        billMsgMonth();
        mView.getTitle().setTitleText("缴费办理");
        mView.getmTvStartT().setText(Html.fromHtml("<font color='#111111'>请选择开始缴费的月份：</font>" +
                "<font color='#666666'>可以从上一个中断的月份续缴，最多支持从当年的一月份开始！</font>"));
        // The three list arguments are the same objects that getEmploymentBillMsg appends enabled
        // grades to.
        chooseGradeDialog = new ChooseGradeDialog(PaymanagementActivity.this,gradeNameList,billBaseList,isenableList);
        chooseGradeDialog.setListener(new ChooseGradeDialog.OnResultListener() {
            @Override
            public void onResult(String id,String bill) {
                // The dialog returns the display name and its bill_base. Only bill_base is kept
                // for submit, and the name is shown in the picker row.
                bill_base = bill;
                mView.getmTvChooseGrade().setText(id);
            }
        });
        chooseLocalAdressDialog = new ChooseLocalAdressDialog(PaymanagementActivity.this,strLocalAdrsssName);
        chooseLocalAdressDialog.setListener(new ChooseLocalAdressDialog.OnResultListener() {
            @Override
            public void onResult(String id) {
                mView.getmTvLocalAddress().setText(id);
                // The dialog returns the shown name, which is mapped back to its type id by exact
                // text. The strings must match those in getlocalAddress, otherwise localTypeId
                // keeps its previous value.
                if (id.equals("本地无地居民")){
                    localTypeId= "11";
                }else if (id.equals("本地有地居民")){
                    localTypeId = "21";
                }
            }
        });
        chooseMonthDialog = new ChooseMonthDialog(PaymanagementActivity.this,transmitMouthList);
        chooseMonthDialog.setListener(new ChooseMonthDialog.OnResultListener() {
            @Override
            public void onResult(String id) {
                // Turns the picked month name back into its two-digit code, e.g. "三月" gives
                // chooseTime "03".
                getTimeTo01(id);
                mView.getmTvMonth().setText(id);
            }
        });
    }

    /**
     * Sends the application with a fixed "1", bjFlag, the month code, an empty string, the grade
     * base, the household type id and the phone number. It is only reached from the confirm dialog
     * in onClick, after all checks pass.
     */
    private void getData(){
        showRequestDialog("",true,true);
        SocialBiz.getAddInsured(this,"1",bjFlag,chooseTime,"",bill_base,localTypeId,phoneNum, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
              // The response message is shown as a toast. The user then moves to
              // AutoPaymentHelpCenterActivity with a fixed "submitted" message, and this screen is
              // finished so Back does not return to the form.
              SelfEmploymentIndexEntity  selfEmploymentIndexEntity = data.getObjectData(SelfEmploymentIndexEntity.class);
                ToastUtils.showToast(PaymanagementActivity.this,selfEmploymentIndexEntity.getMessage());
                startActivity(new Intent(PaymanagementActivity.this,AutoPaymentHelpCenterActivity.class).putExtra("msg","申请已提交，请耐心等待"));
                finish();
                closeRequestDialog();
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });
    }
    //对象方式获取缴费月份

    private void billMsgMonth(){
        showRequestDialog("",true,true);
        SocialBiz.billMsgMonth(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    PaymentMonthEntity entity = data.getObjectData(PaymentMonthEntity.class);
                    paymentMonthArrayList = data.getArrayData("list",PaymentMonthEntity.ListBean.class);
                    bjFlag = entity.getBjFlag();
                }
                Log.e("xzw",paymentMonthArrayList.size()+"");
                // Each date code is converted through getTime, which writes transmitMouth, and the
                // result is then appended. For example, dates ["01","02"] add "一月" and "二月".
                for (int j = 0 ; j < paymentMonthArrayList.size() ; j++){
                    String date = paymentMonthArrayList.get(j).getDate();
                    paymentMouthStr.add(date);
                    getTime(date);
                    transmitMouthList.add(transmitMouth);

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
     * Posts an empty parameter map and parses the raw JSON into the grade list. The loading dialog
     * is closed before parsing starts.
     */
    private void getEmploymentBillMsg() {
        showRequestDialog("",true,true);
        HashMap<String, String> parms = new HashMap<>();
        OkHttpUtils
                .post()
                .url("https://portal.example/service/employment/billMsg.htm")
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
                        employmentBillEntity = EmploymentBillEntity.objectFromData(response);
                        employmentBillEntityList = employmentBillEntity.getBillList();
                        // Shows the server's grade message text above the picker.
                        mView.getmTvGrade().setText(employmentBillEntity.getMsgApp());
                        for (int i = 0 ; i < employmentBillEntityList.size() ; i++){
                            // Grades whose isenable is "0" are left out of every list, so they
                            // never appear in the picker.
                            if (!employmentBillEntityList.get(i).getIsenable().equals("0")){
                                String billBase = employmentBillEntityList.get(i).getBill_base();
                                // billBaseList, gradeNameList and isenableList are kept at the same
                                // index for each enabled grade, so one picker row maps to one
                                // bill_base.
                                billBaseList.add(billBase);

                                String msg = employmentBillEntityList.get(i).getMsg();
                                gradeNameList.add(msg);

                                String isenable = employmentBillEntityList.get(i).getIsenable();
                                isenableList.add(isenable);

                            }
                        }
                        // 只有一个可选档次时直接选中并禁止再选
                        if (isenableList.size() == 1){
                            mView.getmTvChooseGrade().setText(gradeNameList.get(0));
                            bill_base=billBaseList.get(0);
                            // With a single grade pre-selected, the row stops responding to taps,
                            // so the dialog cannot be opened.
                            mView.getmChoosePayGrade().setClickable(false);
                        }

                    }

                });
    }
    //获取身份证信息
    private void getPersonInfo(){
        // Looks up the logged-in account's profile and fills the avatar (decoded from Base64),
        // name, ID number and phone field. A failed lookup shows the server message in an alert.
        PersonalBiz.getPersonalInfo(this, PreferencesManger.getAccount(this), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                Logger.json(data.toString());
                closeRequestDialog();
                if (data.isSuccess()){
                    personalEntity = data.getObjectData(PersonalEntity.class);
                    mView.getUser_avatar().setImageBitmap(ImageUtils.getBitmapByBase64(personalEntity.getPhoto()));
                    mView.getTvNmae().setText("姓名:  "+personalEntity.getName());
                    mView.getTvPersonNum().setText("身份证号:  "+personalEntity.getCertno());
                    // This only pre-fills the phone field. The value actually submitted is
                    // whatever the field holds when the user taps submit.
                    mView.getPhoneNum().setText(personalEntity.getTelno());
                }
                else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
              closeRequestDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mLocalAddress:
                chooseLocalAdressDialog.show();
                break;
            case R.id.mChoosePayGrade:
                chooseGradeDialog.show();
                break;
            case R.id.ly_select_time:
                chooseMonthDialog.show();
                break;
            case R.id.btnComplete:
               // The checks run in order, and only the first failure is toasted: empty phone,
               // invalid mobile number, no household type, no grade, no month.
               phoneNum = mView.getPhoneNum().getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)){
                   Toast.makeText(this,"联系电话不能为空",Toast.LENGTH_SHORT).show();
                   return;
              }else if (!ValidateUtils.isMobile(phoneNum)) {
                   Toast.makeText(this,"请填写正确的联系电话",Toast.LENGTH_SHORT).show();
                   return;
               }else if (localTypeId.equals("")){
                   Logger.d(localTypeId);
                  Toast.makeText(this,"请选择户籍所在地",Toast.LENGTH_SHORT).show();
                  return;
               }else if (bill_base.equals("")){
                   Logger.d(bill_base);
                  Toast.makeText(this,"请选择缴费档次",Toast.LENGTH_SHORT).show();
                  return;
               }else if (chooseTime.equals("")){
                   Logger.d(chooseTime);
                  Toast.makeText(this,"请选择缴费月份",Toast.LENGTH_SHORT).show();
                  return;
               }
                showSelectDialog("确定提交", "请核对您的信息，一旦提交办理申请，将无法修改，请谨慎操作。", true, true).setOnClickSelect(new TwoSelectDialog.OnDialogClickListener() {
                    @Override
                    public void onOneClick(View v) {

                    }

                    @Override
                    public void onTwoClick(View v) {
                        // Only the second button of the confirm dialog submits. The first button
                        // just closes it and leaves the form as it is.
                        getData();
                    }
                });

                break;
            default:
                break;
        }
    }
    //获取地址类型
    private void getlocalAddress(){
            // Only localAddressBeanList is cleared. strLocalAdrsssName is appended to each time
            // this runs, which happens once per onCreate.
            localAddressBeanList.clear();
        for (int i = 0 ; i < 2; i++){
                LocalAddressBean localAddressBean = new LocalAddressBean();
                switch (i){
                    case 0:
                        localAddressBean.id = "11";
                        localAddressBean.name = "本地无地居民";
                        break;
                    case 1:
                        localAddressBean.id = "21";
                        localAddressBean.name = "本地有地居民";
                        break;
                }
                localAddressBeanList.add(localAddressBean);

            }
          String name = null;
        for (int j = 0 ; j < localAddressBeanList.size() ; j++){
                name = localAddressBeanList.get(j).name;
                strLocalAdrsssName.add(name);
            }

    }

    /**
     * Maps a two-digit month code to its Chinese name in transmitMouth. For example, "07" gives
     * "七月". A code outside "01".."12" leaves transmitMouth unchanged, so the caller appends the
     * previous name again, or "" on the first row.
     */
    private void getTime(String date){
        switch (date){
            case "01":
                transmitMouth = "一月";
                break;
            case "02":
                transmitMouth = "二月";
                break;
            case "03":
                transmitMouth = "三月";
                break;
            case "04":
                transmitMouth = "四月";
                break;
            case "05":
                transmitMouth = "五月";
                break;
            case "06":
                transmitMouth = "六月";
                break;
            case "07":
                transmitMouth = "七月";
                break;
            case "08":
                transmitMouth = "八月";
                break;
            case "09":
                transmitMouth = "九月";
                break;
            case "10":
                transmitMouth = "十月";
                break;
            case "11":
                transmitMouth = "十一月";
                break;
            case "12":
                transmitMouth = "十二月";
                break;
        }
    }
    /**
     * Reverse of getTime, writing chooseTime. Any name it does not list leaves chooseTime
     * unchanged, so an empty chooseTime still blocks submit.
     */
    private void getTimeTo01(String transmit){
        switch (transmit){
            case "一月":
                chooseTime =  "01";
                break;
            case "二月":
                chooseTime = "02";
                break;
            case "三月":
                chooseTime = "03";
                break;
            case "四月":
                chooseTime = "04";
                break;
            case "五月":
                chooseTime = "05";
                break;
            case "六月":
                chooseTime = "06";
                break;
            case "七月":
                chooseTime = "07";
                break;
            case "八月":
                chooseTime = "08";
                break;
            case "九月":
                chooseTime = "09";
                break;
            case "十月":
                chooseTime = "10";
                break;
            case "十一月":
                chooseTime = "11";
                break;
            case "十二月":
                chooseTime = "12";
                break;
        }
    }

}
