/*
 * Covers login, the personal centre and the screens it opens, each test pointing the app at a stub
 * server that holds a users array and any extra tables. The two-argument serve restarts that
 * server with a chosen user record, while one-argument calls use the base class's. user,
 * standInFace and liveDetect prepare and complete a face check, and centre logs in and opens the
 * personal centre from the home avatar once its profile is loaded. Tests then assert on stored
 * preferences, toasts, broadcasts, started intents, files and the server's users and tables.
 */
package com.ralvafen.jxCitizenHouse.userinfo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.livedetect.LiveDetectActivity;
import com.ralvafen.update.EbaoUpdateDialogActivity;
import com.ralvafen.jxCitizenHouse.AppTest;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.personal.PersonalBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.*;
import com.ralvafen.jxCitizenHouse.ui.weight.ProgressWebView;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.util.core.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Face login, the password tip, password change, logout, the personal centre and what it opens. */
public class UserCentreTest extends AppTest {
    /**
     * Shared application, used for preferences, the cache directory, granted permissions, popups
     * and broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The server on this user record and tables. */
    private void serve(String user, String tables) {
        // The user record goes inside the users array, and the extra tables, each with a leading
        // comma, follow it in the same object.
        server = StubServer.start(0, "{\"users\":[" + user + "]" + tables + "}");
        // Points every later request of the app at this server, so it must run before the first
        // screen starts.
        GlobalConfig.BASE_URL = server.baseUrl();
    }

    /** USER with its empty field key set to value. */
    private static String user(String key, String value) {
        // String.replace swaps the empty value of key for value; if USER has no such empty field
        // it comes back unchanged.
        return USER.replace("\"" + key + "\":\"\"", "\"" + key + "\":\"" + value + "\"");
    }

    /** The picture the liveness stand-in returns, Base64-encoded as the app sends it. */
    private static String standInFace() {
        // Run with no intent, the liveness screen supplies a JPEG; decoded and re-encoded with the
        // app's Base64 helper, it matches what the app sends for the same picture.
        Intent data = shadowOf(Robolectric.buildActivity(LiveDetectActivity.class).setup().get()).getResultIntent();
        byte[] jpeg = data.getBundleExtra("result").getByteArray("pic_result");
        return Utils.bitmapToBase64(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
    }

    /** Runs the liveness screen that from started and hands its result back. */
    private static void liveDetect(Activity from) {
        // Takes the newest for-result start, so it must follow the click that started the check.
        ShadowActivity.IntentForResult it = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(LiveDetectActivity.class.getName(), it.intent.getComponent().getClassName());
        // The same intent starts the liveness screen, and its result code and data go back to from
        // as if it had returned.
        ShadowActivity done = shadowOf(Robolectric.buildActivity(LiveDetectActivity.class, it.intent).setup().get());
        shadowOf(from).receiveResult(it.intent, done.getResultCode(), done.getResultIntent());
    }

    /** Logged in, home, the avatar: the personal centre with the profile loaded. */
    private PersonalCenterActivity centre() throws Exception {
        login();
        PersonalCenterActivity pc = open(start(HomeActivity.class), R.id.title_left_image, PersonalCenterActivity.class);
        // The last-login line appears only once the profile answer has been shown.
        await(() -> texts(pc).contains("上次登录时间"));
        return pc;
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        // next takes the screen the click started, so the start must happen during performClick.
        from.findViewById(id).performClick();
        return next(from, cls);
    }

    private static View find(View v, String text) {
        // Depth-first search returning the first TextView whose text equals text, or null, on
        // which a caller's click throws NullPointerException.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void faceLoginFromHome() throws Exception {
        serve(user("face", standInFace()), "");
        // The saved account and face-login switch make the login screen offer face login straight
        // away.
        PreferencesManger.setAccount(app, ACCOUNT);
        PreferencesManger.setFaceLoginSwitch(app, true);
        LoginActivity login = open(start(HomeActivity.class), R.id.title_header_name, LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.faceLogin_LinearLayout).getVisibility());
        login.findViewById(R.id.faceLogin_button).performClick();
        liveDetect(login);
        await(login::isFinishing);
        // Face login sets both the login state and the face login state, and stores the user code
        // from the server record.
        assertTrue(PreferencesManger.getLoginState(app) && PreferencesManger.getFaceLoginState(app));
        assertEquals("U0001", PreferencesManger.getuserCode(app));
    }

    @Test
    public void someoneElsesFaceIsRefused() throws Exception {
        // A face value that is not the liveness picture, so the comparison fails.
        serve(user("face", "b3RoZXI="), "");
        LoginActivity login = open(start(HomeActivity.class), R.id.title_header_name, LoginActivity.class);
        // Typing the account is enough for the face button to show here, with no face-login switch
        // stored.
        type(login, R.id.user_name, ACCOUNT);
        assertTrue(login.findViewById(R.id.faceLogin_button).isShown());
        login.findViewById(R.id.faceLogin_button).performClick();
        liveDetect(login);
        await(() -> "人脸验证失败".equals(toast()));
        // The login screen stays open and nothing is logged in.
        assertFalse(login.isFinishing() || PreferencesManger.getLoginState(app));
    }

    @Test
    public void centreFaceCheckOpensFamilyAccount() throws Exception {
        serve(user("face", standInFace()), "");
        PersonalCenterActivity pc = centre();
        // Camera permission is granted only after the centre has loaded, before the family tile
        // starts the check.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        pc.findViewById(R.id.family_share).performClick();
        liveDetect(pc);
        // A passed check sets the face login state, and then the family account agreement screen
        // is started.
        await(() -> PreferencesManger.getFaceLoginState(app));
        assertEquals(FamilyAccountAgreementActivity.class.getName(), shadowOf(pc).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordTipFromLogin() {
        serve("");
        LoginActivity login = open(start(HomeActivity.class), R.id.title_header_name, LoginActivity.class);
        assertTrue(texts(open(login, R.id.no_server_password, PasswordTipActivity.class)).contains("服务密码"));
    }

    @Test
    public void changedPasswordIsNeededForNextLogin() throws Exception {
        serve("");
        ModifyPasswordActivity m = open(open(centre(), R.id.setting, SettingActivity.class), R.id.modify_password, ModifyPasswordActivity.class);
        set(m, R.id.old_password, "111111");
        set(m, R.id.new_password, "654321");
        set(m, R.id.confirm_password, "654321");
        // A wrong old password is refused by toast; 123456 is the one the server accepts as
        // current.
        m.findViewById(R.id.commit).performClick();
        await(() -> "原密码错误".equals(toast()));
        set(m, R.id.old_password, "123456");
        m.findViewById(R.id.commit).performClick();
        await(m::isFinishing);
        // The new password is saved locally and on the server: afterwards the old one fails login
        // and the new one logs in.
        assertEquals("654321", PreferencesManger.getPassword(app));
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_name, ACCOUNT);
        type(login, R.id.user_password, "123456");
        login.findViewById(R.id.login).performClick();
        await(() -> "用户名或密码错误".equals(toast()));
        type(login, R.id.user_password, "654321");
        login.findViewById(R.id.login).performClick();
        await(login::isFinishing);
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        serve("");
        PersonalCenterActivity pc = centre();
        // Set to 1 so the assertion below shows that logout resets it to 0.
        PreferencesUtils.setStringPreferences(app, "jiaxingcai", "1");
        pc.findViewById(R.id.login_out).performClick();
        // Logout asks first; its dialog's 确定 button confirms.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        await(pc::isFinishing);
        assertFalse(PreferencesManger.getLoginState(app));
        assertEquals("", PreferencesManger.getPassword(app));
        assertEquals("0", PreferencesUtils.getStringPreference(app, "jiaxingcai", ""));
        // Logout broadcasts a login_state of login_out and a get_function action.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> "login_out".equals(i.getStringExtra("login_state"))));
        assertTrue(sent.stream().anyMatch(i -> "get_function".equals(i.getAction())));
        // A one-element array lets the anonymous callback store the code; a call made after logout
        // gets code 60003 from the server.
        int[] code = {0};
        PersonalBiz.getIntegrate(app, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) {
                code[0] = data.getCode();
            }

            @Override
            public void onError(NetBaseBean data) {
            }
        });
        await(() -> code[0] == 60003);
    }

    @Test
    public void centreShowsProfileAndUnreadCount() throws Exception {
        // Two messages for the account, only the first unread, so the message centre shows 1.
        serve(",\"messages\":[{\"owner\":\"" + ACCOUNT + "\",\"msgBatchId\":\"1\",\"msgType\":\"1\",\"title\":\"t\",\"readFlag\":\"0\"},"
                + "{\"owner\":\"" + ACCOUNT + "\",\"msgBatchId\":\"2\",\"msgType\":\"1\",\"title\":\"t\",\"readFlag\":\"1\"}]");
        PersonalCenterActivity pc = centre();
        await(() -> texts(pc).contains("消息中心 | 1 |"));
        String t = texts(pc);
        // The centre shows the name, the masked ID number, the last-login line and the build line;
        // t is passed as the failure message.
        assertTrue(t, t.contains("张三 | 330402********1234 | 上次登录时间:20") && t.contains("Build: 20180227 V"));
    }

    @Test
    public void personalDataShowsNameIdAndPhoto() throws Exception {
        // Filling the photo field with the picture gives the avatar a drawable.
        serve(user("photo", standInFace()), "");
        PersonalDataActivity data = open(centre(), R.id.personal_data, PersonalDataActivity.class);
        assertTrue(texts(data).contains("张三") && texts(data).contains("330402********1234"));
        assertNotNull(((ImageView) data.findViewById(R.id.avatar)).getDrawable());
    }

    @Test
    public void settingsSwitchPushAndFaceLoginAndClearCache() throws Exception {
        // replace swaps every closing brace, so this adds push only while USER is one flat object
        // with a single closing brace.
        serve(USER.replace("}", ",\"push\":true}"), "");
        // A 300000-byte file in the cache, so the size shown is not 0M and clearing has something
        // to delete.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img"))) {
            out.write(new byte[300000]);
        }
        SettingActivity s = open(centre(), R.id.setting, SettingActivity.class);
        // The push switch is shown activated because the server's push is true.
        await(() -> s.findViewById(R.id.toggle).isActivated());
        assertNotEquals("0M", ((TextView) s.findViewById(R.id.cache_size)).getText().toString());
        s.findViewById(R.id.toggle).performClick();
        // Each switch writes its state to the server, and the face switch also saves the local
        // face-login switch.
        await(() -> Boolean.FALSE.equals(server.user(ACCOUNT).get("push")));
        s.findViewById(R.id.faceLogin_toggleButton).performClick();
        await(() -> Boolean.TRUE.equals(server.user(ACCOUNT).get("faceLogin")));
        await(() -> PreferencesManger.getFaceLoginSwitch(app));
        s.findViewById(R.id.clear_cache).performClick();
        // Clearing asks for confirmation first; its 清除 button empties the cache, the size then
        // reads 0M and the file is gone.
        await(() -> find(s.getWindow().getDecorView(), "清除") != null);
        find(s.getWindow().getDecorView(), "清除").performClick();
        assertEquals("0M", ((TextView) s.findViewById(R.id.cache_size)).getText().toString());
        assertFalse(new File(app.getCacheDir(), "img").exists());
    }

    @Test
    public void settingsCloseTheirDialogWhenThePushCallsFail() throws Exception {
        serve("");
        PersonalCenterActivity pc = centre();
        GlobalConfig.BASE_URL = "http://127.0.0.1:1";   // nothing listens: the calls fail as with no network
        // The settings screen's own loading call fails and its dialog closes; toggling push opens
        // a dialog, which must also close once that call fails.
        SettingActivity s = open(pc, R.id.setting, SettingActivity.class);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        s.findViewById(R.id.toggle).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pointsShowTheServersCredits() throws Exception {
        // credits is added to the user record the same way as push.
        serve(USER.replace("}", ",\"credits\":\"120\"}"), "");
        IntegrateActivity points = open(centre(), R.id.integrate, IntegrateActivity.class);
        await(() -> texts(points).contains("您当前的积分为: 120分"));
    }

    @Test
    public void checkForUpdateAsksForStorageThenSaysLatestWhenNoneIsNewer() throws Exception {
        // Only one version, with the same code the centre shows as its build, so the check finds
        // nothing newer.
        serve(",\"versions\":[{\"verCode\":\"20180227\",\"verName\":\"1.3.3\",\"apk\":\"p\"}]");
        PersonalCenterActivity pc = centre();
        pc.findViewById(R.id.check_version).performClick();
        // With storage not yet granted, the check first requests it; Robolectric does not answer
        // such requests, so the grant and the callback are done here by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(pc).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> "当前已是最新版本".equals(toast()));
    }

    @Test
    public void newerVersionIsDownloadedThenTheNextCheckInstallsIt() throws Exception {
        serve(",\"versions\":[{\"verCode\":\"20180227\",\"verName\":\"1.3.3\",\"apk\":\"p\"},"
                + "{\"verCode\":\"20180301\",\"verName\":\"1.3.4\",\"apk\":\"package 1.3.4\"}]");
        PersonalCenterActivity pc = centre();
        // Granted beforehand, so the first click checks at once without a request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pc.findViewById(R.id.check_version).performClick();
        await(() -> shadowOf(pc).peekNextStartedActivity() != null);
        // The newer entry opens the update dialog showing its version name.
        EbaoUpdateDialogActivity update = next(pc, EbaoUpdateDialogActivity.class);
        assertTrue(texts(update).contains("1.3.4"));
        // Downloading saves the apk field's bytes and closes the dialog; the next check finds that
        // file and starts an install intent for it instead of the dialog.
        find(update.getWindow().getDecorView(), "下载").performClick();
        await(update::isFinishing);
        pc.findViewById(R.id.check_version).performClick();
        await(() -> shadowOf(pc).peekNextStartedActivity() != null);
        Intent install = shadowOf(pc).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data path is the downloaded file, which holds the apk text.
        assertEquals("package 1.3.4", new String(Files.readAllBytes(Paths.get(install.getData().getPath())), StandardCharsets.UTF_8));
    }

    @Test
    public void aboutIntroducesRatesAndShares() throws Exception {
        serve("");
        AboutActivity about = open(centre(), R.id.about, AboutActivity.class);
        // The introduce screen shows the app's introduction string; scoring opens the market page
        // for the app's package.
        assertTrue(texts(open(about, R.id.app_introduce, IntroduceActivity.class)).contains(app.getString(R.string.introduce_app1)));
        about.findViewById(R.id.score).performClick();
        assertEquals("market://details?id=com.ralvafen.jxCitizenHouse", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.share_to_friends).performClick();
        // The share panel is a popup: its message entry closes it and starts an SMS intent, and
        // the email entry starts a mail intent with the app name as its subject.
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        assertTrue(share.isShowing());
        View panel = share.getContentView();
        panel.findViewById(R.id.message).performClick();
        assertFalse(share.isShowing());
        Intent sms = shadowOf(about).getNextStartedActivity();
        assertEquals("smsto:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").startsWith("嘉兴市市民之家\n"));
        panel.findViewById(R.id.email).performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals("mailto:", mail.getDataString());
        assertEquals("嘉兴市市民之家", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // no WeChat, QQ or Weibo client on this host: their SDKs hand the share to no screen
        for (int id : new int[]{R.id.wechat, R.id.circle, R.id.qq, R.id.weibo}) {
            panel.findViewById(id).performClick();
        }
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    private static RecyclerView list(HelpCenterActivity h) {
        // The help list lives under recycler rather than mListView.
        return ((PullLoadMoreRecyclerView) h.findViewById(R.id.recycler)).getRecyclerView();
    }

    /** help rows 1..n titled "帮助 i", row 1 "修改服务密码". */
    private static String help(int n) {
        // Only row 1 has 密码 in its title, so a search for it leaves that row alone; the other
        // titles are numbered from 2.
        StringBuilder sb = new StringBuilder(",\"help\":[");
        for (int i = 1; i <= n; i++) {
            // The comma goes before every row but the first.
            sb.append(i > 1 ? "," : "").append("{\"help_id\":\"").append(i).append("\",\"title\":\"")
                    .append(i == 1 ? "修改服务密码" : "帮助 " + i).append("\",\"content\":\"c\"}");
        }
        return sb.append("]").toString();
    }

    @Test
    public void helpCentreSearchesAndOpensAnArticle() throws Exception {
        serve(help(2));
        HelpCenterActivity h = open(open(centre(), R.id.about, AboutActivity.class), R.id.help_center, HelpCenterActivity.class);
        // Reached through the centre and the about screen, and shown once the list has come.
        await(() -> texts(h).contains("帮助 2"));
        set(h, R.id.edit, "密码");
        h.findViewById(R.id.query).performClick();
        // Searching 密码 leaves only row 1, and clicking it opens the detail page for help_id 1.
        await(() -> !texts(h).contains("帮助 2"));
        list(h).getChildAt(0).performClick();
        HelpCenterDetailActivity d = next(h, HelpCenterDetailActivity.class);
        assertEquals("https://help.portal.example/smzj/personal/findhelpbyid.htm?help_id=1",
                shadowOf((ProgressWebView) d.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void searchWithoutMatchShowsEmptyViewAndEmptyKeywordListsAll() throws Exception {
        serve(help(2));
        // Started directly, with no login.
        HelpCenterActivity h = start(HelpCenterActivity.class);
        set(h, R.id.edit, "社保");
        h.findViewById(R.id.query).performClick();
        // 社保 matches no title, so the empty view shows; an empty keyword then lists every row
        // again.
        await(() -> texts(h).contains("暂无数据"));
        set(h, R.id.edit, "");
        h.findViewById(R.id.query).performClick();
        await(() -> texts(h).contains("帮助 2") && !texts(h).contains("暂无数据"));
    }

    @Test
    public void helpListLoadsMoreAndOpensALaterRow() throws Exception {
        // 21 rows: the first page holds 20 and loading more adds the 21st.
        serve(help(21));
        HelpCenterActivity h = start(HelpCenterActivity.class);
        await(() -> list(h).getAdapter().getItemCount() == 20);
        ((PullLoadMoreRecyclerView) h.findViewById(R.id.recycler)).loadMore();
        await(() -> list(h).getAdapter().getItemCount() == 21);
        // Scrolling makes the list bind position 20, so it has a view holder to click; its HELP_ID
        // is that row's help_id, 21.
        list(h).scrollToPosition(20);
        await(() -> list(h).findViewHolderForAdapterPosition(20) != null);
        list(h).findViewHolderForAdapterPosition(20).itemView.performClick();
        assertEquals("21", shadowOf(h).getNextStartedActivity().getStringExtra(HelpCenterDetailActivity.HELP_ID));
    }

    @Test
    public void feedbackIsStoredOnTheServer() throws Exception {
        serve("");
        SuggestionActivity s = open(open(centre(), R.id.about, AboutActivity.class), R.id.suggestion, SuggestionActivity.class);
        set(s, R.id.mContentEt, "希望增加公交查询");
        set(s, R.id.mPhoneEt, "1390000");
        s.findViewById(R.id.mCommit).performClick();
        // A seven-digit phone number is refused by a toast shown at once; an eleven-digit one is
        // accepted.
        assertEquals("请填写正确的联系电话", toast());
        set(s, R.id.mPhoneEt, "13900000000");
        s.findViewById(R.id.mCommit).performClick();
        // The screen closes after the server has stored the feedback with its phone and content.
        await(s::isFinishing);
        assertEquals("感谢您的反馈", toast());
        assertEquals("13900000000", server.rows("feedback").get(0).get("phone"));
        assertEquals("希望增加公交查询", server.rows("feedback").get(0).get("content"));
    }
}
