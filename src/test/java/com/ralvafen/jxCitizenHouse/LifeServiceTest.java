/*
 * Drives the 生活服务 and 我要办理 screens end to end under Robolectric, against tables handed to the stub
 * server in setUp. For each tile it checks what opens, what is sent and what lands in the server's
 * rows. Most tests log in first, then walk from HomeActivity with real clicks and pick up each
 * started screen with next; click and lifeServe wrap that pattern. Web pages are judged by the
 * last URL their WebView loaded and dialogs by the text of the latest one shown. Answers from the
 * server are waited for with await rather than asserted at once.
 */
package com.ralvafen.jxCitizenHouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.jungly.gridpasswordview.GridPasswordView;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.LifeServeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.LifeService.CMSBActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.LifeService.FinanceActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.LifeService.NumberLibraryActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.MineHandleActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NongFuShanQuanActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.AuthorizeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SelfEmploymentIndexActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.utils.Base64Code;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 生活服务 and 我要办理, finance, Minsheng loan, library, Nongfu Spring, authorised services. */
public class LifeServiceTest extends AppTest {
    /**
     * Share page expected after a share code is accepted; its userCode is U0001, the code stored
     * for the logged-in account.
     */
    private static final String PAGE = "https://service.example/nfsq/nfsqSaveShareMsg.htm?userCode=U0001";

    @Before
    public void setUp() {
        // The string starts with a comma, so it is a fragment of extra tables, not a whole JSON
        // object. In nfsqShareCodes only 246810 is usable by U0001: 135790 is U0001's own code,
        // and 112233 already has a use by U0001 in nfsqShareUses, which is why that table starts
        // with one row.
        serve(",\"oauthClients\":[{\"client_id\":\"17145\",\"secret\":\"k1\",\"url\":\"http://ybkx.example/home\"},"
                + "{\"client_id\":\"17129\",\"secret\":\"k2\",\"url\":\"http://jxc.example/?from=app\"},"
                + "{\"client_id\":\"jxtsg\",\"secret\":\"k3\",\"url\":\"http://library.example/\"}],"
                + "\"loanSites\":[{\"dict_id\":\"S1\",\"disp_name\":\"城东支行\"}],\"loanIncomes\":[{\"dict_id\":\"3\",\"disp_name\":\"5000元以上\"}],"
                + "\"nfsqShareCodes\":[{\"userCode\":\"U0002\",\"shareCode\":\"246810\"},{\"userCode\":\"U0001\",\"shareCode\":\"135790\"},"
                + "{\"userCode\":\"U0003\",\"shareCode\":\"112233\"}],\"nfsqShareUses\":[{\"shareCode\":\"112233\",\"userCode\":\"U0001\"}]");
    }

    /**
     * Opens the life-service screen through its home tile rather than starting it directly, so
     * every test that uses it also covers that entry.
     */
    private LifeServeActivity lifeServe() {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.home_shfw).performClick();
        return next(home, LifeServeActivity.class);
    }

    /**
     * Clicks the view with the given id on from and returns the activity that the click started,
     * typed as cls.
     */
    private static <T extends Activity> T click(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        return next(from, cls);
    }

    /**
     * Null while the WebView has loaded nothing, which is why tests await a non-null value before
     * comparing and why the unregistered-service test can assert null.
     */
    private static String loaded(WebView w) {
        return shadowOf(w).getLastLoadedUrl();
    }

    /**
     * Collects every text in the most recently shown dialog's window, so it only sees the dialog
     * opened last.
     */
    private static String shown() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void handleMenuOpensSelfEmploymentAfterLoginOthersNotOpen() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        MineHandleActivity handle = click(home, R.id.home_wybl, MineHandleActivity.class);
        // Logged out, this tile opens LoginActivity with no extras at all, unlike the finance tile
        // CMSB, which passes a login_class.
        assertNull(click(handle, R.id.handle_zmzybl, LoginActivity.class).getIntent().getExtras());
        handle.findViewById(R.id.handle_jtgj).performClick();
        assertTrue(shown().contains("暂未开放"));
        // The handle screen stays open across the login, so the same tile can be tapped again and
        // must now start SelfEmploymentIndexActivity.
        login();
        handle.findViewById(R.id.handle_zmzybl).performClick();
        assertEquals(SelfEmploymentIndexActivity.class.getName(), shadowOf(handle).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void financeMenuOnlyMinshengHasAScreen() {
        FinanceActivity finance = click(lifeServe(), R.id.life_jrfu, FinanceActivity.class);
        assertTrue(texts(finance).contains("民生银行"));
        // Any finance entry other than CMSB only shows the not-open notice.
        finance.findViewById(R.id.PABX).performClick();
        assertTrue(shown().contains("暂未开放"));
        // Logged out, CMSB asks for login with the string login_class 17125.
        assertEquals("17125", click(finance, R.id.CMSB, LoginActivity.class).getIntent().getStringExtra("login_class"));
    }

    @Test
    public void minshengLoanApplicationIsStored() throws Exception {
        login();
        CMSBActivity cmsb = click(click(lifeServe(), R.id.life_jrfu, FinanceActivity.class), R.id.CMSB, CMSBActivity.class);
        // The holder's name and account are fetched, so the form is filled in only after they
        // appear.
        await(() -> texts(cmsb).contains("张三 | " + ACCOUNT));
        ((EditText) cmsb.findViewById(R.id.phone)).setText("13912345678");
        ((EditText) cmsb.findViewById(R.id.address)).setText("嘉兴市南湖区");
        // Each picker is confirmed without changing its selection, so it takes the only served
        // option: 5000元以上 with dict_id 3, then 城东支行 with dict_id S1.
        for (int row : new int[]{R.id.income, R.id.station}) {
            cmsb.findViewById(row).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        }
        assertTrue(texts(cmsb).contains("5000元以上 | 城东支行"));
        cmsb.findViewById(R.id.submit).performClick();
        await(() -> "申请已提交".equals(toast()));
        Map<String, Object> row = server.rows("loanApplies").get(0);
        // The stored row holds codes, not display names: owner is the account, unit the typed
        // address, loan_site_id S1 and loan_month_type_id 3.
        assertEquals(ACCOUNT + " 13912345678 嘉兴市南湖区 S1 3", row.get("owner") + " " + row.get("phone") + " " + row.get("unit")
                + " " + row.get("loan_site_id") + " " + row.get("loan_month_type_id"));
        // A stored application also closes the form.
        assertTrue(cmsb.isFinishing());
    }

    @Test
    public void loanFormIsCheckedBeforeSending() throws Exception {
        login();
        CMSBActivity cmsb = start(CMSBActivity.class);
        await(() -> texts(cmsb).contains("张三"));
        // Each step fixes the fault of the step before, so the toasts show the order of checks:
        // phone first (the 7-digit 1391234 is refused, 13912345678 passes), then the address, then
        // the monthly income.
        String[][] steps = {{"1391234", "", "请填写正确的手机号码"}, {"13912345678", "", "请填写单位或地址"}, {"13912345678", "南湖", "请选择月收入"}};
        for (String[] s : steps) {
            ((EditText) cmsb.findViewById(R.id.phone)).setText(s[0]);
            ((EditText) cmsb.findViewById(R.id.address)).setText(s[1]);
            cmsb.findViewById(R.id.submit).performClick();
            // The toast is read right after the click with no await, so these checks happen on the
            // device before any request.
            assertEquals(s[2], toast());
        }
        // With income chosen only the outlet is left; while any field fails, nothing may reach
        // loanApplies.
        cmsb.findViewById(R.id.income).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        cmsb.findViewById(R.id.submit).performClick();
        assertEquals("请选择贷款网点", toast());
        assertTrue(server.rows("loanApplies").isEmpty());
    }

    @Test
    public void digitalLibraryShowsTheServersAddress() throws Exception {
        NumberLibraryActivity library = click(lifeServe(), R.id.life_sztsg, NumberLibraryActivity.class);
        WebView web = library.findViewById(R.id.mWebView);
        // The address loaded is the one of the jxtsg entry in the served oauthClients table.
        await(() -> "http://library.example/".equals(loaded(web)));
    }

    @Test
    public void rightShareCodeOpensWaterPageThatCanBeShared() throws Exception {
        login();
        LifeServeActivity life = lifeServe();
        life.findViewById(R.id.life_nfsq).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((GridPasswordView) dialog.findViewById(R.id.nongfu_share_num)).setPassword("246810");
        // The code is checked by the server, so the test waits until a screen has been started
        // before asserting the dialog closed.
        await(() -> shadowOf(life).peekNextStartedActivity() != null);
        assertFalse(dialog.isShowing());
        NongFuShanQuanActivity page = next(life, NongFuShanQuanActivity.class);
        assertEquals(PAGE, loaded(page.findViewById(R.id.progress_webview)));
        // Index 1, because row 0 is the use seeded in setUp; the accepted code adds a use for the
        // logged-in user.
        assertEquals("U0001", server.rows("nfsqShareUses").get(1).get("userCode"));
        page.findViewById(R.id.title_right_img).performClick();
        // The share button opens a popup window, and its message item starts the SMS intent.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.message).performClick();
        Intent sms = shadowOf(page).getNextStartedActivity();
        // The shared link carries the user code passed through Base64Code.getCode, not the plain
        // U0001.
        assertTrue(sms.getStringExtra("sms_body").endsWith("nfsqShowActivityShare.htm?userCode=" + Base64Code.getCode("U0001")));
    }

    @Test
    public void wrongOwnOrReusedShareCodeShowsTheMessageAndServerErrorItsOwn() throws Exception {
        login();
        LifeServeActivity life = lifeServe();
        life.findViewById(R.id.life_nfsq).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Three refusals with the same message: 000000 is in no row, 135790 is the user's own code
        // and 112233 was already used by U0001.
        for (String code : new String[]{"000000", "135790", "112233"}) {
            // Reset so that await sees the toast of this attempt and not the one left by the
            // previous code.
            ShadowToast.reset();
            ((GridPasswordView) dialog.findViewById(R.id.nongfu_share_num)).setPassword(code);
            await(() -> "您输入的分享码有误".equals(toast()));
        }
        // With the stored user code cleared, the valid 246810 brings the generic server error
        // instead of the share-code message.
        PreferencesManger.setuserCode(life, "");
        ((GridPasswordView) dialog.findViewById(R.id.nongfu_share_num)).setPassword("246810");
        await(() -> "服务发生未知错误，请联系管理员".equals(toast()));
        // None of the failed attempts opened the page or changed the server: the dialog is still
        // up and nfsqShareUses keeps only its seeded row.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(life).getNextStartedActivity());
        assertEquals(1, server.rows("nfsqShareUses").size());
    }

    @Test
    public void dontShowAgainOpensTheWaterPageDirectly() throws Exception {
        login();
        LifeServeActivity life = lifeServe();
        life.findViewById(R.id.life_nfsq).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Ticking remember before jumping makes later taps on the tile skip the dialog.
        dialog.findViewById(R.id.nongfu_remember).performClick();
        dialog.findViewById(R.id.nongfu_jump2web).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PAGE, next(life, NongFuShanQuanActivity.class).getIntent().getStringExtra(NongFuShanQuanActivity.NONGFU_URL));
        life.findViewById(R.id.life_nfsq).performClick();
        // The latest dialog is still the first one, so the second tap opened no new dialog and
        // went straight to the page.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        next(life, NongFuShanQuanActivity.class);
    }

    @Test
    public void homeQuickLineRunsTheOAuthChainToTheServicePage() throws Exception {
        login();
        AuthorizeActivity auth = click(start(HomeActivity.class), R.id.home_ybkx, AuthorizeActivity.class);
        WebView web = auth.findViewById(R.id.mWebView);
        await(() -> loaded(web) != null);
        List<Map<String, Object>> tokens = server.rows("oauthTokens");
        // The token issued for client 17145 is appended as ?token= because the served URL has no
        // query of its own.
        assertEquals("http://ybkx.example/home?token=" + tokens.get(0).get("access_token"), loaded(web));
        assertEquals("17145", tokens.get(0).get("client_id"));
        assertTrue(texts(auth).contains("医保快线"));
    }

    @Test
    public void lotteryEntryLogsInFirstThenOpensTheService() throws Exception {
        // Logged out, the tile first opens LoginActivity; logIn returns the AuthorizeActivity
        // started once the login succeeds.
        LoginActivity login = click(lifeServe(), R.id.life_jxc, LoginActivity.class);
        WebView web = logIn(login, AuthorizeActivity.class).findViewById(R.id.mWebView);
        await(() -> loaded(web) != null);
        // This served URL already carries ?from=app, so the token is joined with &token= instead.
        assertEquals("http://jxc.example/?from=app&token=" + server.rows("oauthTokens").get(0).get("access_token"), loaded(web));
    }

    @Test
    public void unregisteredServiceShowsTheServersMessage() throws Exception {
        login();
        AuthorizeActivity auth = click(lifeServe(), R.id.life_jyxz, AuthorizeActivity.class);
        // The server's refusal is shown both as a toast and on the page next to the title, and the
        // WebView loads nothing.
        await(() -> "未注册的应用".equals(toast()));
        assertTrue(texts(auth).contains("家有学子 | 未注册的应用"));
        assertNull(loaded(auth.findViewById(R.id.mWebView)));
    }

    @Test
    public void visitReadingOpensThePortalPage() throws Exception {
        login();
        NewsDetailActivity page = click(start(HomeActivity.class), R.id.home_jzjd, NewsDetailActivity.class);
        // The account itself is passed as pCode, with toView=jzjd.
        assertEquals("https://portal.example/app/login/toPage.htm?pCode=" + ACCOUNT + "&toView=jzjd", loaded(page.findViewById(R.id.webview)));
    }
}
