/*
 * Collects a family member's name, ID card, relation and phone for adding or rebinding. At start
 * it loads the authorizer's name and ID for display and registers a receiver that finishes this
 * screen. The relation is picked from a popup of three labels, and the fields are checked in
 * order. The label is then turned into a code and everything is forwarded, with xh, to
 * AddMemberInfoSure. When that screen's submit succeeds, it broadcasts FamilyAddActivityFinish,
 * which this receiver catches so the form closes. The receiver is unregistered in onDestroy.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.SelectEntity;
import com.ralvafen.jxCitizenHouse.core.entity.personal.FamilyShareEntity;
import com.ralvafen.jxCitizenHouse.core.http.personal.PersonalBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.popupWindow.CustomPopWindow;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.FamilyAddDelegate;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class FamilyAddActivity extends BaseActivity<FamilyAddDelegate> implements View.OnClickListener {

    CustomPopWindow customPopWindow;
    /**
     * AddMemberInfoSure uses the same action string for its close broadcast, so changing it here
     * changes both sides.
     */
    public static String FamilyAddActivityFinish = "FamilyAddActivityFinish";
    String xh;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, FamilyAddActivity.class);
        context.startActivity(intent);
    }


    /**
     * Opens the form in rebind mode. The xh extra changes the title and is passed on to the
     * confirm screen.
     */
    public static void actionActivity(Context context,String xh) {
        Intent intent = new Intent(context, FamilyAddActivity.class);
        intent.putExtra("xh",xh);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle savedInstanceState) {
        // Registered first so the form can be closed by the confirm screen for as long as it is
        // alive; onDestroy unregisters it.
        registerReceiver(closeReceiver, new IntentFilter(FamilyAddActivityFinish));
        getAuthorInfo();

        xh = getIntent().getStringExtra("xh");

        // Only the title changes here; the xh field itself is what drives the rebind request
        // later.
        if (!StringUtils.isEmpty(xh)){
            mView.getTitle().setTitleText("重新绑定");
        }
    }

    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private void getAuthorInfo() {
        showRequestDialog("", true, true);
        PersonalBiz.getAuthorInfo(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if(data.isSuccess()) {
                    // Reads the authorizer record from the response's familyBind object.
                    FamilyShareEntity tempData = data.getObjectData("familyBind",FamilyShareEntity.class);
                    mView.getAuthor().setText("授权人  "+tempData.getAuthName());
                    // The ID card goes through StringUtils.hindBirthDayString before display
                    // instead of being shown as stored.
                    mView.getPhone().setText(StringUtils.hindBirthDayString(tempData.getAuthIdcard()));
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
        switch (v.getId()) {
            case R.id.submit:
                addFamilyMember();
                break;
            case R.id.family_relative_relativelayout:
                // Built once with three choices in the order 父母, 子女, 配偶; later taps reuse it.
                if (customPopWindow == null) {
                    ArrayList<SelectEntity> selectEntities = new ArrayList<>();
                    SelectEntity parents = new SelectEntity();
                    parents.setName("父母");
                    SelectEntity children = new SelectEntity();
                    children.setName("子女");
                    SelectEntity spouse = new SelectEntity();
                    spouse.setName("配偶");

                    selectEntities.add(parents);
                    selectEntities.add(children);
                    selectEntities.add(spouse);

                    customPopWindow = new CustomPopWindow(this, selectEntities, new CustomPopWindow.OnDialogItemSelectListerner() {
                        @Override
                        public void OnDialogItemClick(String text, int position) {
                            mView.getFamily_relative_text().setText(text);
                            mView.getContactPhone().setFoucs();
                        }
                    });
                }

                if (!customPopWindow.isShowing()) {
                    customPopWindow.showAtLocation((View) mView.findViewById(R.id.root), Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    private void addFamilyMember() {
        String userName = mView.getName().getContent();
        String idCard = mView.getId_card().getContent();
        String relative = mView.getFamily_relative_text().getText().toString();
        String phone = mView.getContactPhone().getContent();
        // Checks run in order and only the first failure is alerted. For example, an empty name
        // with a bad ID reports only the name.
        if (StringUtils.isEmpty(userName)) {
            alert("请输入使用人姓名");
        } else if (StringUtils.isEmpty(idCard)) {
            alert("请输入使用人身份证");
        } else if (StringUtils.isEmpty(relative)) {
            alert("请选择与授权人关系");
        } else if (StringUtils.isEmpty(phone)) {
            alert("请输入联系电话");
        } else if (!com.yanglaoClient.mvp.util.StringUtils.personIdValidation(idCard)){
            alert("请输入正确的身份证号码");
        } else {
            String relation = "";
            // Maps the label to a code, for example 配偶 gives "2" and 子女 gives "3". Any other text,
            // the 父母 case included, gives "1".
            switch (relative){
                case "父母":
                    relation = "1";
                    break;
                case "配偶":
                    relation = "2";
                    break;
                case "子女":
                    relation = "3";
                    break;
                default:
                    relation = "1";
                    break;
            }
            // Nothing is sent from here; the confirm screen makes the request, and this form stays
            // open beneath it.
            AddMemberInfoSure.actionActivity(this, userName, idCard, relation, phone,xh);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in created, so the receiver does not outlive the activity.
        unregisterReceiver(closeReceiver);
    }
}
