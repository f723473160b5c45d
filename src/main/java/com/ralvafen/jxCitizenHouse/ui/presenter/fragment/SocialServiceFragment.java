/*
 * Routes taps on the social-service menu to the screen each item opens. created hands the host
 * activity to the delegate, and onClick then switches on the tapped view's id. Some items start
 * their activity directly. Several portal items go through toLogin, which sends a user with no
 * stored account to the login screen and otherwise opens the portal page in NewsDetailActivity.
 * The online medicine item launches an installed app or falls back to a web page. The scanning
 * item and any unmatched id show one shared apology dialog.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.dialog.ExcuseWordDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.BasicInformationActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.DrugstoreActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.HealthInsuranceDirectoryActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.HospitalsActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.LawsActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.PaymentListActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SecurityAccountActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SocialSecurityBenefitActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SocialSecurityProcessActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.ui.view.fragment.SocialServiceDelegate;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SocialServiceFragment extends BaseFragment<SocialServiceDelegate> implements View.OnClickListener {
    /**
     * Created lazily on the first showExcuseMeDialog call, then reused for every later show.
     */
    private ExcuseWordDialog mExcuseWordDialog;

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // Runs after the base class setup, so mView already exists when the host activity is
        // passed to it.
        mView.setData(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBasicInformation:
                BasicInformationActivity.actionBasicInformationActivity(getActivity());
                break;
            case R.id.mPaymentDetails:
                PaymentListActivity.actionPaymentListActivity(getActivity());
                break;
            case R.id.mSocialSecurityAccount:
                SecurityAccountActivity.actionSecurityAccountActivity(getActivity());
                break;
                //社保咨询
            case R.id.mSocialSecurityConsultants:
                // The numeric string becomes the login_class extra if the user must log in first.
                // The URL carries the stored PreferencesManger code as pCode and a page selector
                // in toView.
                toLogin("17134", "https://citizen-portal.example/portal/login/toPage.htm?pCode=" + PreferencesManger.getCode(getActivity()) + "&toView=jzjd");
                break;
            case R.id.mSocialSecurityBenefits:
                SocialSecurityBenefitActivity.actionSocialSecurityBenefitActivity(getContext());
                break;
            case R.id.mSocialSecurityProcess:
                SocialSecurityProcessActivity.actionSocialSecurityProcessActivity(getActivity());
                break;
            case R.id.mSocialTips:

                //社保提示
                toLogin("17136", "https://citizen-portal.example/portal/login/toPage.htm?pCode=" + PreferencesManger.getCode(getActivity()) + "&toView=sbts");
                break;

            case R.id.mQueue:

                //排队排号
                toLogin("17139", "https://citizen-portal.example/portal/login/toPage.htm?pCode=" + PreferencesManger.getCode(getActivity()) + "&toView=pdjhcx");
                break;
            case R.id.mHealthInsuranceDirectory:
                HealthInsuranceDirectoryActivity.actionHealthInsuranceDirectoryActivity(getActivity());
                break;
            case R.id.mHospitals:
                HospitalsActivity.actionHospitalsActivity(getActivity());
                break;
            case R.id.mDrugstore:
                DrugstoreActivity.actionDrugstoreActivity(getActivity());
                break;
            case R.id.mOnlineBuyMedicines:
                // Checks the installed package list first. If the package is present, its launcher
                // activity is started; otherwise the page is opened by whatever app handles
                // ACTION_VIEW for that URI.
                if (hasLehuiMinApp(getContext(), "com.ctdcn.lehuimin.userclient")) {
                    JumpToApp("com.ctdcn.lehuimin.userclient");
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("http://m.lehuimin.com/wap/");
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            case R.id.mCalculator:
                //计算器
                toLogin("17137", "https://citizen-portal.example/portal/login/toPage.htm?pCode=" + PreferencesManger.getCode(getActivity()) + "&toView=sbjsq");
                break;

            case R.id.mComment:
                //点赞评议
                toLogin("17138", "https://citizen-portal.example/portal/login/toPage.htm?pCode=" + PreferencesManger.getCode(getActivity()) + "&toView=dzpy");
                break;
            case R.id.mPoliciesRegulations:
                LawsActivity.actionActivity(getContext());
                break;
            case R.id.mSocialSecurityScanning:
                // The scanning item shares the default branch's apology dialog.
                showExcuseMeDialog();

                break;
            default:
                showExcuseMeDialog();
                break;

        }
    }

    /**
     * An empty stored account, as StringUtils.isEmpty judges it, counts as not logged in. That
     * branch opens only LoginActivity with the code as the login_class extra, and the url is not
     * opened there. With an account, the url goes straight to NewsDetailActivity.
     */
    private void toLogin(String code, String url) {
        if (StringUtils.isEmpty(PreferencesManger.getAccount(getActivity()))) {
            Intent it = new Intent(getActivity(), LoginActivity.class);
            it.putExtra("login_class", code);
            startActivity(it);
        } else {
            NewsDetailActivity.actionNewsDetailActivity(getActivity(), url);
        }
    }

    /**
     * Reuses one dialog instance, so repeated taps show the same dialog rather than building new
     * ones.
     */
    public void showExcuseMeDialog() {
        if (mExcuseWordDialog == null)
            mExcuseWordDialog = new ExcuseWordDialog(getActivity());
        mExcuseWordDialog.show();
    }


    /**
     * Copies the package name of every installed package into a list, then checks whether it
     * contains packageName. Flag 0 asks for no extra package details. A null result from
     * getInstalledPackages leaves the list empty, so the answer is false.
     */
    private boolean hasLehuiMinApp(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从packageInfos中将包名字逐一取出，压入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }

        return packageNames.contains(packageName);
    }

    /**
     * Resolves the launcher activity of the given package and starts it by explicit component. A
     * NameNotFoundException is printed and leaves packageinfo null, so in that case nothing is
     * started.
     */
    private void JumpToApp(String packagename) {
        PackageInfo packageinfo = null;
        try {
            packageinfo = getActivity().getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo != null) {
            // Limits the query to MAIN/LAUNCHER activities inside that one package; the first
            // match returned is the one launched.
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(packageinfo.packageName);
            List<ResolveInfo> resolveinfoList = getActivity().getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);
            ResolveInfo resolveinfo = resolveinfoList.iterator().next();
            if (resolveinfo != null) {
                String packageName = resolveinfo.activityInfo.packageName;

                String className = resolveinfo.activityInfo.name;

                Intent intent = new Intent(Intent.ACTION_MAIN);

                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                // An explicit component sends the intent straight to the resolved activity instead
                // of resolving it again.
                ComponentName cn = new ComponentName(packageName, className);

                intent.setComponent(cn);

                startActivity(intent);

            }
        }
    }

}
