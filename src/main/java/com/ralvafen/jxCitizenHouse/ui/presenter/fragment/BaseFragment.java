/*
 * Base for fragments that each own a delegate view. onCreateView builds the delegate and returns
 * its root view. Once the activity exists, onActivityCreated calls created(), the hook subclasses
 * override to fill the delegate. It also gives subclasses a toast helper and one progress dialog
 * that the show and close calls share.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.yanglaoClient.mvp.view.AppDelegate;

/**
 * Fragment 基类（MVP 的 Presenter）：按泛型参数创建 delegate 作为界面
 */
public abstract class BaseFragment<T extends AppDelegate> extends Fragment {
    /**
     * Assigned in onCreateView, so it is null before the view is created.
     */
    protected T mView;
    private ProgressDialog mRequestDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = AppDelegate.of(this, BaseFragment.class);
        mView.create(this, inflater, container);
        return mView.getRootView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so both mView and getActivity() are ready when subclasses'
        // created() runs.
        created(savedInstanceState);
    }

    public void created(Bundle savedInstanceState) {
    }

    public void alert(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showRequestDialog(String msg, boolean cancelable, boolean cancelOnTouchOutside) {
        // 上一个已关闭的对话框的窗口可能还没移除，所以每次显示都用新的
        if (mRequestDialog == null || !mRequestDialog.isShowing()) {
            mRequestDialog = new ProgressDialog(getActivity());
        }
        // If the dialog is already showing, only the message and cancel flags change, and the
        // show() call below is skipped.
        mRequestDialog.setMessage(msg);
        mRequestDialog.setCancelable(cancelable);
        mRequestDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (!mRequestDialog.isShowing()) {
            mRequestDialog.show();
        }
    }

    public void closeRequestDialog() {
        // Does nothing when no dialog exists or it is already closed, so callers may call it on
        // every result path.
        if (mRequestDialog != null && mRequestDialog.isShowing()) {
            mRequestDialog.dismiss();
        }
    }
}
