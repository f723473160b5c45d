/*
 * Base activity for screens split into an activity and a view delegate: onCreate obtains a
 * delegate through AppDelegate.of, lets it inflate its layout, installs its root view as the
 * content, and only then calls the created hook that subclasses override. Besides that it keeps
 * one reusable progress dialog and one pending permission callback, plus shared helpers for
 * toasts, confirmation dialogs, an empty list's retry view, and image addresses returned through
 * onActivityResult. Subclasses can use mView from created onward, since it is set just before.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.dialog.ExcuseWordDialog;
import com.ralvafen.jxCitizenHouse.ui.dialog.TwoSelectDialog;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.view.AppDelegate;

/**
 * Activity 基类（MVP 的 Presenter）：按泛型参数创建 delegate 作为界面
 */
public abstract class BaseActivity<T extends AppDelegate> extends FragmentActivity {
    /**
     * A single request code for every permission asked through checkAndRequstPermision; results
     * carrying other codes are ignored by this class.
     */
    private static final int REQUEST_PERMISSION = 100;

    protected T mView;
    private ProgressDialog mRequestDialog;
    /**
     * Holds at most one pending request: a second request before the first result replaces it, and
     * it is cleared as soon as a result is delivered.
     */
    private onPermissionCallbackListener mPermissionListener;

    public interface onPermissionCallbackListener {
        void onGranted();

        void onDenied();
    }

    public interface INoNetRefresh {
        void NoNetRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = AppDelegate.of(this, BaseActivity.class);
        mView.create(this, getLayoutInflater(), null);
        // The delegate's root view is in place before created runs, so subclasses can look up
        // views and attach listeners there.
        setContentView(mView.getRootView());
        created(savedInstanceState);
    }

    /**
     * Empty hook run at the end of onCreate; overrides call super first and then do their own
     * setup.
     */
    public void created(Bundle savedInstanceState) {
    }

    public void alert(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showRequestDialog(String msg, boolean cancelable, boolean cancelOnTouchOutside) {
        // 上一个已关闭的对话框的窗口可能还没移除，所以每次显示都用新的
        if (mRequestDialog == null || !mRequestDialog.isShowing()) {
            mRequestDialog = new ProgressDialog(this);
        }
        // The message and cancel flags are applied on every call, so a dialog that is already
        // showing takes the newest text and flags without being shown a second time.
        mRequestDialog.setMessage(msg);
        mRequestDialog.setCancelable(cancelable);
        mRequestDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (!mRequestDialog.isShowing()) {
            mRequestDialog.show();
        }
    }

    public void closeRequestDialog() {
        // Does nothing when no dialog was ever created or it is already closed, so response
        // callbacks may call it unconditionally.
        if (mRequestDialog != null && mRequestDialog.isShowing()) {
            mRequestDialog.dismiss();
        }
    }

    /**
     * Returns the dialog already showing so the caller can attach its listener; a click before a
     * listener is set only dismisses.
     */
    public TwoSelectDialog showSelectDialog(String title, String msg, boolean cancelable, boolean cancelOnTouchOutside) {
        TwoSelectDialog dialog = new TwoSelectDialog(this, title, msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        return dialog;
    }

    /**
     * 已有权限时直接 onGranted，否则申请，结果在 onRequestPermissionsResult 里回调
     */
    public void checkAndRequstPermision(String permission, onPermissionCallbackListener listener) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // This branch calls back synchronously, before the method returns; the other branch
            // calls back later from onRequestPermissionsResult.
            listener.onGranted();
        } else {
            mPermissionListener = listener;
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION && mPermissionListener != null) {
            // Taken and cleared before being called, so one request produces at most one callback.
            onPermissionCallbackListener listener = mPermissionListener;
            mPermissionListener = null;
            // An empty grantResults array, which the platform delivers when the request is
            // interrupted, counts as denied; only the first entry is read because exactly one
            // permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                listener.onGranted();
            } else {
                listener.onDenied();
            }
        }
    }

    /**
     * 列表无网络：清空数据，显示“网络连接失败，点击重试”，点击后回调 NoNetRefresh
     */
    public void setRecyclerNOnet(Context context, RecyclerAdapter adapter, PullLoadMoreRecyclerView recycler, final INoNetRefresh refresh) {
        // The adapter's data is cleared first so that the list shows the retry view rather than
        // stale rows.
        adapter.removeAll();
        TextView noNetView = new TextView(context);
        noNetView.setText("网络连接失败，点击重试");
        noNetView.setGravity(Gravity.CENTER);
        noNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh.NoNetRefresh();
            }
        });
        recycler.setEmptyView(noNetView);
        recycler.showEmptyView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries a data Uri reaches onReturnImageUri, whatever its
        // requestCode, so a subclass expecting other results must tell them apart itself.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            onReturnImageUri(data.getData().toString());
        }
    }

    /**
     * 选图等返回的图片地址
     */
    public void onReturnImageUri(String path) {
    }

    /**
     * 暂未开放的功能
     */
    public void showExcuseMeDialog() {
        // A new dialog is created on each call; none is kept.
        new ExcuseWordDialog(this).show();
    }
}
