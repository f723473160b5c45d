/*
 * Wraps a plain Dialog instead of extending it. The constructor inflates the layout and then wires
 * the close button, the web link, the share-code grid and a remember checkbox. When every code
 * cell is filled, the code is sent with the stored user code through NongFuBiz.getShareNum, and
 * the reply code decides between an error toast and closing the dialog to open the web page
 * activity. The back key and taps outside cannot dismiss the dialog, so only the close button, the
 * web link or an accepted code close it. Callers use show and dismiss on this wrapper.
 */
package com.ralvafen.jxCitizenHouse.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.NongFuBiz;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NongFuShanQuanActivity;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesUtils;
import com.jungly.gridpasswordview.GridPasswordView;
import com.yanglaoClient.mvp.util.ToastUtils;

import java.io.IOException;

import org.json.JSONException;

/**
 * 农夫山泉领水（分享码）对话框
 */
public class NongFuShanQuanDialog implements View.OnClickListener {


    /**
     * These views are public, so callers can change them after construction.
     */
    public TextView typeNum;
    public GridPasswordView mShare;
    public TextView mJump;
    public ImageView imgback;
    public CheckBox mCheckBox;
    public LinearLayout mNongfuLLDown;
    private Dialog mDialog;
    private ImageView mClose;
    private Context mContext;


    /**
     * init must run before initData, because initData attaches listeners to the views that init
     * looks up.
     */
    public NongFuShanQuanDialog(Context context) {
        this.mContext = context;
        init();
        initData();
    }

    private void initData() {
        mClose.setOnClickListener(this);
        mJump.setOnClickListener(this);
        // Switches the grid's character visibility from its default state once, at setup.
        mShare.togglePasswordVisibility();
        mShare.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                NongFuBiz.getShareNum(mContext, psw, PreferencesManger.getuserCode(mContext), new MyRequestClient.Callback<NetBaseBean>() {
                    @Override
                    public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                        if (data.getCode() == 2) {
                            ToastUtils.showToast(mContext, "您输入的分享码有误");
                        } else if (data.getCode() == 1) {
                            mDialog.dismiss();
                            NongFuShanQuanActivity.actionActivity(mContext, "https://service.example/nfsq/nfsqSaveShareMsg.htm?userCode=" + PreferencesManger.getuserCode(mContext), "我要领水");
                        } else if (data.getCode() == -1) {
                            ToastUtils.showToast(mContext, "服务发生未知错误，请联系管理员");
                        }
                    }

                    @Override
                    public void onError(NetBaseBean data) {

                    }
                });
            }
        });
        // Only checking the box writes the do_not_show flag; unchecking it writes nothing, so a
        // stored true stays in place.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    PreferencesUtils.setBooleanPreference(mContext, "do_not_show", true);
                }
            }
        });
    }

    @SuppressLint("InflateParams")
    public void init() {
        // The view is built here but not shown; show() displays it and sizes the window.
        mDialog = new Dialog(mContext, R.style.noDarkdialog);
        // 设置对话框布局
        View mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_nongfushanquan, null);
        mClose = mDialogContentView.findViewById(R.id.nongfu_close);
        imgback = mDialogContentView.findViewById(R.id.nongfu_back);
        mJump = mDialogContentView.findViewById(R.id.nongfu_jump2web);
        typeNum = mDialogContentView.findViewById(R.id.type_share_num);
        mShare = mDialogContentView.findViewById(R.id.nongfu_share_num);
        mCheckBox = mDialogContentView.findViewById(R.id.nongfu_remember);
        mNongfuLLDown = mDialogContentView.findViewById(R.id.nongfu_ll_down);
        // Together with the key listener below, this leaves only the in-dialog controls able to
        // close the dialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //屏蔽返回键
                    return true;
                }
                // Other keys return false and get the default handling.
                return false;
            }
        });
        mDialog.setContentView(mDialogContentView);
    }

    @Override
    public void onClick(View view) {
        // Both branches close the dialog; the web link also opens the same page as a successful
        // code.
        switch (view.getId()) {
            case R.id.nongfu_close:
                dismiss();
                break;
            case R.id.nongfu_jump2web:
                NongFuShanQuanActivity.actionActivity(mContext, "https://service.example/nfsq/nfsqSaveShareMsg.htm?userCode=" + PreferencesManger.getuserCode(mContext), "我要领水");
                dismiss();
                break;
        }
    }

    /**
     * Does nothing if the dialog is already showing. Width and height are set to MATCH_PARENT
     * after show, and the null checks skip this step when the window or its attributes are
     * missing.
     */
    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
            Window win = mDialog.getWindow();
            WindowManager.LayoutParams lp = null;
            if (win != null) {
                lp = win.getAttributes();
            }
            // 设置当前dialog的宽高
            if (lp != null) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (win != null) {
                win.setAttributes(lp);
            }
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

}
