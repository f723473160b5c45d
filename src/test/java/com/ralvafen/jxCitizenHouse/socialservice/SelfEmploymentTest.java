/*
 * Walks the self-employment insurance flow from the home screen against the stub server, checking
 * what the status screen shows, which actions it refuses and which rows the server keeps in its
 * employment table. open logs in, passes the instruction page and builds SelfEmploymentActivity
 * under an ActivityController, so a test can pause and resume it to make it show the status after
 * a submit or stop. The fixtures build tables owned by ACCOUNT. starts and later wait for screens
 * started after asynchronous answers, pick drives the wheel dialogs, submit completes the payment
 * form and tap finds a dialog button by its label.
 */
package com.ralvafen.jxCitizenHouse.socialservice;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.livedetect.LiveDetectActivity;
import com.ralvafen.jxCitizenHouse.AppTest;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.*;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.WheelView;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.yanglaoClient.mvp.util.core.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Self-employment insurance from the home screen: apply, records, stop. */
public class SelfEmploymentTest extends AppTest {
    /**
     * Opens a JSON object owned by ACCOUNT and leaves it open, so each use appends its own fields
     * and the closing brace.
     */
    static final String O = "{\"owner\":\"" + ACCOUNT + "\",";
    /**
     * Two enabled bill bases, so the grade row stays selectable and the form counts 2; the stop
     * test disables the first with isenable 0 to leave only one.
     */
    static final String GRADES = ",\"billBases\":[{\"bill_base\":\"2830\",\"msg\":\"一档\",\"isenable\":\"1\"},{\"bill_base\":\"4000\",\"msg\":\"二档\",\"isenable\":\"1\"}]";

    /**
     * In these tests provide_age "3" lets the user apply, while "1" makes the apply tap refuse
     * with a toast and store nothing.
     */
    static String insured(String provideAge) {
        return ",\"insured\":[" + O + "\"base_data\":{\"name\":\"张三\"},\"insured_info\":{\"provide_age\":\"" + provideAge + "\"}}]";
    }

    /** Home → 自谋职业 (logged in) → the instruction page → 我要办理; the controller resumes the screen again. */
    ActivityController<SelfEmploymentActivity> open() throws Exception {
        login();
        // Camera permission is granted up front for the face check that the status screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.home_zmzy).performClick();
        SelfEmploymentIndexActivity idx = next(home, SelfEmploymentIndexActivity.class);
        assertTrue(shadowOf((WebView) idx.findViewById(R.id.mWebView)).getLastLoadedUrl().endsWith("/zmzy/instruction.html"));
        idx.findViewById(R.id.btn_next).performClick();
        // The screen is built from the intent the index page started rather than taken with next,
        // so the test holds its controller; setup runs it through create, start and resume.
        return Robolectric.buildActivity(SelfEmploymentActivity.class, shadowOf(idx).getNextStartedActivity()).setup();
    }

    /** Waits until the screen a started last is cls (started screens are kept as a stack). */
    static void starts(Activity a, Class<?> cls) throws Exception {
        // peekNextStartedActivity leaves the intent on the stack and only the newest start is
        // compared, so an older start below it does not end the wait.
        await(() -> shadowOf(a).peekNextStartedActivity() != null && cls.getName().equals(shadowOf(a).peekNextStartedActivity().getComponent().getClassName()));
    }

    static <T extends Activity> T later(Activity a, Class<T> cls) throws Exception {
        starts(a, cls);
        // next then consumes that same newest intent.
        return next(a, cls);
    }

    static void shows(Activity a, String text) throws Exception {
        await(() -> texts(a).contains(text));
    }

    static void pick(Activity a, int row, int index) {
        // The row opens a wheel dialog; setCurrentItem selects the zero-based index and ok commits
        // it to the form.
        a.findViewById(row).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.mWheelView)).setCurrentItem(index);
        d.findViewById(R.id.ok).performClick();
    }

    /** Fills the form's household and month, submits and confirms; returns the result page. */
    static AutoPaymentHelpCenterActivity submit(PaymanagementActivity pm) throws Exception {
        // Household row 1; together with month row 0 it gives the residenceCode 21 and startYm 01
        // the first test finds stored.
        pick(pm, R.id.mLocalAddress, 1);
        // the months come with billMsgMonth's answer
        await(() -> !((java.util.List<?>) ReflectionHelpers.getField(pm, "transmitMouthList")).isEmpty());
        pick(pm, R.id.ly_select_time, 0);
        // Completing opens a confirmation dialog whose 确定 button sends the application; assertTrue
        // fails if no view has that label.
        pm.findViewById(R.id.btnComplete).performClick();
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        return later(pm, AutoPaymentHelpCenterActivity.class);
    }

    static boolean tap(View v, String label) {
        // Depth-first over the view tree: the first TextView whose text equals label is clicked
        // and its performClick result returned, and false comes back when none matches.
        if (v instanceof android.widget.TextView && label.equals(((android.widget.TextView) v).getText().toString())) {
            return v.performClick();
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (tap(((android.view.ViewGroup) v).getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void applyPassesFaceCheckAndSubmitsThenApplyingAgainIsUnderReview() throws Exception {
        // Run with no intent, the liveness screen returns a JPEG in its result; re-encoded the way
        // the app encodes faces, it becomes the user's stored face, so the check passes.
        LiveDetectActivity live = Robolectric.buildActivity(LiveDetectActivity.class).setup().get();
        byte[] pic = shadowOf(live).getResultIntent().getBundleExtra("result").getByteArray("pic_result");
        String face = Utils.bitmapToBase64(BitmapFactory.decodeByteArray(pic, 0, pic.length));
        // USER carries an empty face field, which this replace fills with that picture.
        serve(",\"users\":[" + USER.replace("\"face\":\"\"", "\"face\":\"" + face + "\"") + "]" + insured("3") + GRADES);
        ActivityController<SelfEmploymentActivity> c = open();
        SelfEmploymentActivity se = c.get();
        se.findViewById(R.id.ly_auto_payment).performClick();
        starts(se, LiveDetectActivity.class);
        ShadowActivity.IntentForResult check = shadowOf(se).getNextStartedActivityForResult();
        // The status screen starts the check for a result with request code 123; feeding the
        // liveness result back lets it go on to the payment form.
        assertEquals(123, check.requestCode);
        shadowOf(se).receiveResult(check.intent, shadowOf(live).getResultCode(), shadowOf(live).getResultIntent());
        PaymanagementActivity pm = later(se, PaymanagementActivity.class);
        // The heading names the insured person from base_data and counts the enabled grades.
        shows(pm, "张三，请选择缴费档次（共2档）");
        assertTrue(pm.findViewById(R.id.mChoosePayGrade).isClickable());
        // Grade row 1 is the 4000 base.
        pick(pm, R.id.mChoosePayGrade, 1);
        shows(submit(pm), "申请已提交，请耐心等待");
        Map<String, Object> row = server.rows("employment").get(0);
        // The stored row holds the chosen base, the household and month codes from submit, and
        // status 0.
        assertEquals("4000|21|01|0", row.get("bill_base") + "|" + row.get("residenceCode") + "|" + row.get("startYm") + "|" + row.get("status"));

        // Pausing and resuming makes the screen fetch its status again, now under review.
        c.pause().resume();
        shows(se, "您提交的自谋职业办理，正在审核中，点此查看！");
        se.findViewById(R.id.ly_auto_payment).performClick();
        // A second apply is refused by toast, so the table still holds a single row.
        await(() -> "正在审核中，不可重复申请".equals(toast()));
        assertEquals(1, server.rows("employment").size());
        se.findViewById(R.id.ly_help_center).performClick();
        shows(next(se, AutoPaymentHelpCenterActivity.class), "申请状态");
    }

    @Test
    public void approvedUserOpensPaymentRecords() throws Exception {
        // An employment row with status 5, which the screen shows as 审核通过, and one payment record
        // with one contribution line.
        serve(insured("3") + ",\"employment\":[" + O + "\"status\":\"5\"}]"
        + ",\"payments\":[" + O + "\"date\":\"2018-01\",\"company\":\"自谋职业\",\"region\":\"03\",\"jfList\":[{\"kind\":\"企业养老\",\"base\":\"4000\",\"personal_jf\":\"800\",\"company_jf\":\"0\"}],\"gsList\":[]}]");
        SelfEmploymentActivity se = open().get();
        shows(se, "审核通过");
        se.findViewById(R.id.ly_help_center).performClick();
        SelfEmploymentIndexActivity pass = next(se, SelfEmploymentIndexActivity.class);
        assertTrue(shadowOf((WebView) pass.findViewById(R.id.mWebView)).getLastLoadedUrl().endsWith("/zmzy/pass.html"));
        se.findViewById(R.id.ly_auto_payment_search).performClick();
        AutoPaymentListActivity list = later(se, AutoPaymentListActivity.class);
        ListView lv = list.findViewById(R.id.mListView);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        // performItemClick with the adapter's own row view opens that record's detail, which shows
        // the text expected for its region.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        shows(next(list, AutoPaymentDetailActivity.class), "嘉兴本市级");
    }

    @Test
    public void stopThenApplyAgainOpensTheFormWithTheOnlyGradeChosen() throws Exception {
        serve(insured("3") + ",\"employment\":[" + O + "\"status\":\"5\"}]"
        + ",\"billBases\":[{\"bill_base\":\"2830\",\"msg\":\"一档\",\"isenable\":\"0\"},{\"bill_base\":\"4000\",\"msg\":\"二档\",\"isenable\":\"1\"}]");
        // Face login state is stored before the screen opens; with it, this test stops and applies
        // again without feeding back any liveness result.
        PreferencesManger.setFaceLoginState(RuntimeEnvironment.getApplication(), true);
        ActivityController<SelfEmploymentActivity> c = open();
        SelfEmploymentActivity se = c.get();
        shows(se, "审核通过");
        se.findViewById(R.id.ly_auto_payment_stop).performClick();
        StopAutoPaymentActivity stop = later(se, StopAutoPaymentActivity.class);
        stop.findViewById(R.id.btnStop).performClick();
        // The stop screen finishes once the server accepts, toasts, starts the success screen, and
        // the server marks the row stopped.
        await(stop::isFinishing);
        assertEquals("停保成功", toast());
        next(stop, StopSucessedAutoPaymentActivity.class);
        assertEquals(true, server.rows("employment").get(0).get("stopped"));

        c.pause().resume();
        // After the stop, the resumed screen hides the help centre row.
        await(() -> se.findViewById(R.id.ly_help_center).getVisibility() == View.GONE);
        se.findViewById(R.id.ly_auto_payment).performClick();
        PaymanagementActivity pm = later(se, PaymanagementActivity.class);
        // Only the 4000 base is enabled, so the form shows it already chosen and leaves the grade
        // row unclickable.
        shows(pm, "二档");
        assertFalse(pm.findViewById(R.id.mChoosePayGrade).isClickable());
        submit(pm);
        // The new application is stored as a second row after the stopped one.
        assertEquals("4000", server.rows("employment").get(1).get("bill_base"));
    }

    @Test
    public void refusedActionsExplainThemselves() throws Exception {
        // Status 0 is under review: stopping and querying records are refused with toasts, the
        // notice row is not open yet, and no screen starts.
        serve(insured("3") + ",\"employment\":[" + O + "\"status\":\"0\"}]");
        SelfEmploymentActivity se = open().get();
        shows(se, "正在审核中");
        se.findViewById(R.id.ly_auto_payment_stop).performClick();
        await(() -> "申请审核中，暂不能停保".equals(toast()));
        se.findViewById(R.id.ly_auto_payment_search).performClick();
        await(() -> "您未办理自谋职业，无法查询！".equals(toast()));
        se.findViewById(R.id.ly_auto_payment_notice).performClick();
        assertEquals("暂未开通", toast());
        assertTrue(shadowOf(se).peekNextStartedActivity() == null);
    }

    @Test
    public void helpErrorPageShowsTheMessageItIsGiven() {
        // The error page shows whatever message extra it is started with.
        AutoPaymentHelpErrorCenterActivity e = start(AutoPaymentHelpErrorCenterActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), AutoPaymentHelpErrorCenterActivity.class).putExtra("message", "审核未通过"));
        assertTrue(texts(e).contains("审核未通过"));
    }

    @Test
    public void pensionInsuredUserCannotApply() throws Exception {
        serve(insured("1"));
        SelfEmploymentActivity se = open().get();
        se.findViewById(R.id.ly_auto_payment).performClick();
        await(() -> "您已办理过养老参保业务".equals(toast()));
        // The refusal comes before any form opens, so nothing is stored.
        assertTrue(server.rows("employment").isEmpty());
    }
}
