/*
 * Lets the user report their citizen card as lost. When the screen is created it asks the server
 * for the card's state. For the states the switch handles, it shows a dialog whose buttons only
 * close the screen; otherwise the screen stays open, and a click on the lost view sends the
 * report. Both requests go through CitizenCardBiz with a callback that checks isSuccess and, on
 * failure, shows the server's message through alert.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.CitizenCardBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.dialog.TwoSelectDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.OrderLostDelegate;

import java.io.IOException;

import org.json.JSONException;

/**
 * 申请挂失
 */

public class OrderLostActivity extends BaseActivity<OrderLostDelegate> implements View.OnClickListener {
    /**
     * Passes no extras, because the screen fetches everything it needs from the server itself.
     */
    public static void activityAction(Context context) {
        Intent intent = new Intent(context, OrderLostActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle savedInstance) {
        // The state check runs as soon as the screen is created, so a card that cannot be reported
        // is announced right away.
        checkCardState();
    }

    /**
     * 卡状态
     */
    private void checkCardState() {
        CitizenCardBiz.checkCardState(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    // The state comes back as a string inside resultData, so the switch compares
                    // string literals.
                    String state = data.getResultData().getString("state");
                    // Only "0", "2", "3" and "9" are handled; any other value, for example "1",
                    // matches no case, no dialog appears and the report button stays usable.
                    switch (state) {
                        case "0":
                            // Both dialog buttons call finish, so from here the user can only
                            // leave the screen.
                            showSelectDialog("未启用", "您的市民卡未启用", true, true).setOnClickSelect(new TwoSelectDialog.OnDialogClickListener() {
                                @Override
                                public void onOneClick(View view) {
                                    finish();
                                }

                                @Override
                                public void onTwoClick(View view) {
                                    finish();
                                }
                            });
                            break;
                        // Same close-only dialog, for a card already reported lost verbally.
                        case "2":
                            showSelectDialog("已口头挂失", "您的市民卡已口头挂失", true, true).setOnClickSelect(new TwoSelectDialog.OnDialogClickListener() {
                                @Override
                                public void onOneClick(View view) {
                                    finish();
                                }

                                @Override
                                public void onTwoClick(View view) {
                                    finish();
                                }
                            });
                            break;
                        // Same close-only dialog, for a card already reported lost in writing.
                        case "3":
                            showSelectDialog("已书面挂失", "您的市民卡已书面挂失", true, true).setOnClickSelect(new TwoSelectDialog.OnDialogClickListener() {
                                @Override
                                public void onOneClick(View view) {
                                    finish();
                                }

                                @Override
                                public void onTwoClick(View view) {
                                    finish();
                                }
                            });
                            break;

                        // Same close-only dialog, for a cancelled card.
                        case "9":
                            showSelectDialog("已注销", "您的市民卡已注销", true, true).setOnClickSelect(new TwoSelectDialog.OnDialogClickListener() {
                                @Override
                                public void onOneClick(View view) {
                                    finish();
                                }

                                @Override
                                public void onTwoClick(View view) {
                                    finish();
                                }
                            });
                            break;
                    }
                } else {
                    // On a failed check only the message is shown and the screen stays open.
                    alert(data.getMessage());
                }

            }

            @Override
            public void onError(NetBaseBean data) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the R.id.lost view is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.lost:
                // Sends the loss report with no confirmation step.
                CitizenCardBiz.reportLostOfCityzenCard(this, new MyRequestClient.Callback<NetBaseBean>() {
                    @Override
                    public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                        if (data.isSuccess()) {
                            // On success the screen closes at once; on failure it stays open with
                            // the server's message, so the user can try again.
                            finish();
                        } else {
                            alert(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(NetBaseBean data) {

                    }
                });
                break;
        }
    }
}
