/*
 * Tests the home-menu settings screen and the family account flow, from the personal centre
 * through the liveness check and the agreement to the bound-member list and the add and rebind
 * forms. serveUser starts a StubServer holding the logged-in user and the registered relative 李四,
 * plus optional tables. The tests then read the server's rows back, through server.user and
 * binding, to check what each tap stored. bind and family build the family table rows. Shared
 * tap-and-wait helpers come from MessagesNewsPushTest.
 */
package com.ralvafen.jxCitizenHouse.messages;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.livedetect.LiveDetectActivity;
import com.ralvafen.jxCitizenHouse.AppTest;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.AddMemberInfoSure;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.FamilyAccountAgreementActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.FamilyAddActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.FamilyShareActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.IndividualSettingActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.PersonalCenterActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TextWithLeftAndRightImageView;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.yanglaoClient.mvp.util.core.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import stubserver.StubServer;

import static com.ralvafen.jxCitizenHouse.messages.MessagesNewsPushTest.click;
import static com.ralvafen.jxCitizenHouse.messages.MessagesNewsPushTest.row;
import static com.ralvafen.jxCitizenHouse.messages.MessagesNewsPushTest.shows;
import static com.ralvafen.jxCitizenHouse.messages.MessagesNewsPushTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home menu settings, family account, adding a family member. */
public class MenuAndFamilyTest extends AppTest {
    /**
     * Four ID numbers. Only LI belongs to a registered user in serveUser, which is why a review
     * for WANG is refused. The list masks each number down to its first six and last four
     * characters.
     */
    static final String LI = "33040219600505201X", WANG = "330402196208083019", ZHAO = "330402201003034014",
            QIAN = "330402198507075026";
    /**
     * A three-entry menu table. The user's own "menus" field holds the ids shown under "my
     * services".
     */
    static final String MENUS = ",\"menus\":[{\"tm_menu_id\":\"17100\",\"tm_menu_name\":\"基本信息\",\"type\":\"2\"},"
            + "{\"tm_menu_id\":\"17101\",\"tm_menu_name\":\"社保缴费\",\"type\":\"2\"},{\"tm_menu_id\":\"17114\",\"tm_menu_name\":\"公积金\",\"type\":\"3\"}]";

    /** The user (with extra fields) and a registered relative, 李四. */
    private void serveUser(String extra, String tables) {
        // extra replaces USER's "face":"" member, so it must itself be one complete JSON member.
        // tables follows the users array, hence the leading comma in every fragment.
        server = StubServer.start(0, "{\"users\":[" + USER.replace("\"face\":\"\"", extra) + ",{\"account\":\"" + LI
                + "\",\"password\":\"111111\",\"name\":\"李四\"}]" + tables + "}");
        GlobalConfig.BASE_URL = server.baseUrl();
    }

    static String bind(String xh, String id, String name, String relation, int flag) {
        // Builds one family row owned by ACCOUNT. The tests read relation "1" as 父母, "2" as 配偶 and
        // "3" as 子女. dealFlag 2 shows 解除绑定, 6 shows 恢复绑定, 1 shows the review notice and 4 shows
        // 解绑中.
        return "{\"owner\":\"" + ACCOUNT + "\",\"xh\":\"" + xh + "\",\"useIdcard\":\"" + id + "\",\"useName\":\"" + name
                + "\",\"relation\":\"" + relation + "\",\"dealFlag\":" + flag + ",\"backTime\":\"2018-03-01\"}";
    }

    static String family(String... rows) {
        return ",\"family\":[" + String.join(",", rows) + "]";
    }

    /**
     * Returns null once the row is gone, which the delete check relies on.
     */
    private Map<String, Object> binding(String id) {
        for (Map<String, Object> r : server.rows("family")) {
            if (id.equals(r.get("useIdcard"))) {
                return r;
            }
        }
        return null;
    }

    /** The face picture the liveness screen returns, as the app sends it. */
    private static String face() {
        // Runs the liveness screen once and encodes its picture with the app's own Utils, so the
        // stored face is the one the check later compares.
        byte[] b = live(Robolectric.buildActivity(LiveDetectActivity.class).setup().get()).getBundleExtra("result").getByteArray("pic_result");
        return Utils.bitmapToBase64(BitmapFactory.decodeByteArray(b, 0, b.length));
    }

    private static Intent live(Activity liveDetect) {
        return shadowOf(liveDetect).getResultIntent();
    }

    /** The personal centre after its family entry and the liveness screen it opens. */
    private static PersonalCenterActivity faceChecked() {
        // Granting the camera up front skips the permission prompt. The liveness result is then
        // fed back into the personal centre as its activity result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PersonalCenterActivity pc = start(PersonalCenterActivity.class);
        pc.findViewById(R.id.family_share).performClick();
        Intent it = shadowOf(pc).getNextStartedActivity();
        shadowOf(pc).receiveResult(it, Activity.RESULT_OK, live(Robolectric.buildActivity(LiveDetectActivity.class, it).setup().get()));
        return pc;
    }

    /**
     * A press on a row's right-hand icon, which adds or removes the service, or starts a drag when
     * sorting.
     */
    private static void pressIcon(RecyclerView rv, int i) {
        ((TextWithLeftAndRightImageView) row(rv, i).findViewById(R.id.individual_item)).getRight_image()
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static void typeIn(Activity a, int id, String text) {
        ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(2)).setText(text);
    }

    /** Fills the add form and submits it; relation is the popup row (父母, 子女, 配偶) or -1. */
    private static void submit(FamilyAddActivity add, String name, String id, int relation) {
        typeIn(add, R.id.name, name);
        typeIn(add, R.id.id_card, id);
        typeIn(add, R.id.contactPhone, "13900000000");
        // The relation is an index into the popup list. When it is -1, the popup is not opened and
        // the earlier choice stays selected.
        if (relation >= 0) {
            add.findViewById(R.id.family_relative_relativelayout).performClick();
            ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.mAddLocationRelationList)).performItemClick(null, relation, 0);
        }
        add.findViewById(R.id.submit).performClick();
    }

    /** Taps the refused row's 重新绑定, fills the form (父母) and confirms it. */
    private static FamilyAddActivity rebind(FamilyShareActivity fs, String name, String id) {
        click(fs, "重新绑定");
        FamilyAddActivity add = next(fs, FamilyAddActivity.class);
        assertTrue(texts(add).contains("重新绑定"));
        submit(add, name, id, 0);
        // Confirming on AddMemberInfoSure sends the binding.
        next(add, AddMemberInfoSure.class).findViewById(R.id.sure_sure).performClick();
        return add;
    }

    @Test
    public void menuSettingsOpenAfterLoginAndAddAndDeleteServices() throws Exception {
        serveUser("\"menus\":[\"17114\"]", MENUS);
        // login_class "17001" makes a successful login open IndividualSettingActivity.
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("login_class", "17001"));
        IndividualSettingActivity s = logIn(login, IndividualSettingActivity.class);
        RecyclerView rv = s.findViewById(R.id.recycler);
        await(() -> texts(rv).equals("公积金 | "));
        s.findViewById(R.id.radio2).performClick();
        await(() -> texts(rv).equals("基本信息 | 社保缴费 | "));
        // Row 1 under radio2 is 社保缴费, and adding it appends "17101" after the user's existing
        // "17114".
        pressIcon(rv, 1);
        await(() -> Arrays.asList("17114", "17101").equals(server.user(ACCOUNT).get("menus")));
        await(() -> "添加成功".equals(toast()));
        // The loading dialog must have closed before switching tabs.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        s.findViewById(R.id.radio1).performClick();
        await(() -> texts(rv).equals("公积金 | 社保缴费 | "));
        // Row 0 of "my services" is now 公积金, and removing it leaves only "17101".
        pressIcon(rv, 0);
        await(() -> texts(rv).equals("社保缴费 | "));
        assertEquals(Arrays.asList("17101"), server.user(ACCOUNT).get("menus"));
        assertEquals("删除成功", toast());
    }

    @Test
    public void sortAndDoneWithoutAListSendNothing() throws Exception {
        serveUser("\"menus\":[\"17114\"]", MENUS);
        login();
        GlobalConfig.BASE_URL = "http://127.0.0.1:1";   // nothing listens: the list fails as with no network
        IndividualSettingActivity s = start(IndividualSettingActivity.class);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(s, "排序");
        click(s, "完成");
        // Because the list request failed, 完成 has no list to send, and the stored order stays as
        // it was.
        assertEquals(Arrays.asList("17114"), server.user(ACCOUNT).get("menus"));
    }

    @Test
    public void draggingMyServicesReordersThemOnTheServer() throws Exception {
        serveUser("\"menus\":[\"17100\",\"17101\",\"17114\"]", MENUS);
        login();
        IndividualSettingActivity s = start(IndividualSettingActivity.class);
        RecyclerView rv = s.findViewById(R.id.recycler);
        await(() -> texts(rv).equals("基本信息 | 社保缴费 | 公积金 | "));
        click(s, "排序");
        // In sort mode, pressing the icon starts a drag and highlights row 2 in light grey.
        pressIcon(rv, 2);
        assertEquals(Color.LTGRAY, ((ColorDrawable) row(rv, 2).getBackground()).getColor());
        // Two moves carry 公积金 from position 2 to the top, so the order sent is 17114, 17100,
        // 17101.
        touch(rv).onMove(rv, rv.getChildViewHolder(row(rv, 2)), rv.getChildViewHolder(row(rv, 1)));
        touch(rv).onMove(rv, rv.getChildViewHolder(row(rv, 1)), rv.getChildViewHolder(row(rv, 0)));
        click(s, "完成");
        await(() -> "排序成功".equals(toast()));
        assertEquals(Arrays.asList("17114", "17100", "17101"), server.user(ACCOUNT).get("menus"));
        assertTrue(texts(s).contains("排序"));
    }

    @Test
    public void familyAccountAfterTheFaceCheckUnbindsRebindsAndDeletes() throws Exception {
        // The stored face matches the liveness picture, so the check passes. The three rows start
        // as bound (flag 2, two rows) and unbound (flag 6).
        serveUser("\"face\":\"" + face() + "\"", family(bind("1", LI, "李四", "1", 2), bind("2", ZHAO, "赵六", "3", 2), bind("3", WANG, "王五", "2", 6)));
        login();
        PersonalCenterActivity pc = faceChecked();
        await(() -> shadowOf(pc).peekNextStartedActivity() != null);
        FamilyAccountAgreementActivity agree = next(pc, FamilyAccountAgreementActivity.class);
        assertEquals("file:///android_asset/familyAccount.html", shadowOf((WebView) agree.findViewById(R.id.mWebView)).getLastLoadedUrl());
        // Opening the asset fails the test if familyAccount.html is not bundled.
        agree.getAssets().open("familyAccount.html").close();
        agree.findViewById(R.id.sure).performClick();
        // 确认 does nothing until the agreement box at select_linear is ticked.
        assertNull(shadowOf(agree).getNextStartedActivity());
        agree.findViewById(R.id.select_linear).performClick();
        agree.findViewById(R.id.sure).performClick();
        FamilyShareActivity fs = next(agree, FamilyShareActivity.class);
        shows(fs, "父母  *四  330402********201X | 2018-03-01 | 解除绑定 | 子女  *六");
        assertTrue(texts(fs).contains("配偶  *五  330402********3019 | 2018-03-01 | 恢复绑定"));

        click(fs, "解除绑定");
        shows(fs, "*四  330402********201X | 解绑中");
        // Unbinding stores dealFlag 4. Restoring stores 1 and shows the review notice.
        assertEquals(4L, binding(LI).get("dealFlag"));
        click(fs, "恢复绑定");
        shows(fs, "*五  330402********3019 | 审核需要5-10分钟，请稍候查看 | 审核中");
        assertEquals(1L, binding(WANG).get("dealFlag"));

        ListView bound = fs.findViewById(R.id.bindAccountRecycleView);
        // The delete button is the first child of the second child of 赵六's row. Deleting removes
        // the row from the server and from the list.
        for (int i = 0; i < bound.getChildCount(); i++) {
            if (texts(bound.getChildAt(i)).contains("*六")) {
                ((ViewGroup) ((ViewGroup) bound.getChildAt(i)).getChildAt(1)).getChildAt(0).performClick();
            }
        }
        await(() -> binding(ZHAO) == null && !texts(fs).contains("*六"));
    }

    @Test
    public void aDeniedCameraOpensNothingAndAGrantedOneAfterAFaceLoginOpensTheAgreement() throws Exception {
        serveUser("\"face\":\"\"", "");
        login();
        PersonalCenterActivity pc = start(PersonalCenterActivity.class);
        pc.findViewById(R.id.family_share).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(pc).getLastRequestedPermission();
        shadowOf(pc).clearNextStartedActivities();   // the permission prompt
        // The permission prompt is a started activity, so it is cleared before the check. A denial
        // opens nothing.
        pc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(pc).getNextStartedActivity());
        // With face login on and the camera granted, the second result skips the liveness screen
        // and opens the agreement directly.
        PreferencesManger.setFaceLoginState(pc, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        next(pc, FamilyAccountAgreementActivity.class);
    }

    @Test
    public void aFaceThatDoesNotMatchKeepsTheFamilyAccountClosed() throws Exception {
        // An empty stored face cannot match the liveness picture.
        serveUser("\"face\":\"\"", "");
        login();
        PersonalCenterActivity pc = faceChecked();
        await(() -> "人脸验证失败".equals(toast()));
        assertNull(shadowOf(pc).getNextStartedActivity());
    }

    @Test
    public void reviewsSettleOnTheNextQueryAndARefusedBindingIsBoundAgain() throws Exception {
        // The first query shows the stored states. Before the second query the server settles
        // them: 李四's review passes because LI is a registered user, 王五's is refused because WANG
        // is not, 赵六's unbinding ends as 恢复绑定, and 钱七 shows as bound.
        serveUser("\"face\":\"\"", family(bind("4", QIAN, "钱七", "2", 5), bind("1", LI, "李四", "1", 1),
                bind("2", WANG, "王五", "2", 1), bind("3", ZHAO, "赵六", "3", 4)));
        login();
        ActivityController<FamilyShareActivity> first = Robolectric.buildActivity(FamilyShareActivity.class).setup();
        shows(first.get(), "*四  330402********201X | 审核需要5-10分钟，请稍候查看 | 审核中");
        assertTrue(texts(first.get()).contains("*六  330402********4014 | 解绑中"));
        first.pause().stop().destroy();
        FamilyShareActivity fs = start(FamilyShareActivity.class);
        shows(fs, "*五  330402********3019 | 审核未通过：该身份证号未注册 | 重新绑定");
        // Settled rows show a generated 19-character time instead of the stored date.
        assertTrue(texts(fs).matches(".*\\*四  330402\\*{8}201X \\| [-0-9: ]{19} \\| 解除绑定 .*\\*六  330402\\*{8}4014 \\| [-0-9: ]{19} \\| 恢复绑定 .*"));

        click(fs, "解除绑定");
        shows(fs, "配偶  *七  330402********5026 | 解绑中");
        assertEquals(4L, binding(QIAN).get("dealFlag"));
        // rebind chooses 父母, so 王五 returns under that relation with dealFlag 1 and the form
        // closes.
        FamilyAddActivity add = rebind(fs, "王五", WANG);
        shows(fs, "父母  *五  330402********3019 | 审核需要5-10分钟，请稍候查看 | 审核中");
        assertTrue(add.isFinishing());
        assertEquals(1L, binding(WANG).get("dealFlag"));
    }

    @Test
    public void rebindingARefusedMemberRenewsItsRecord() throws Exception {
        // A single refused row with xh "5". Rebinding it as 李四 must rewrite that same row rather
        // than add a second one.
        serveUser("\"face\":\"\"", family(bind("5", QIAN, "李四", "1", 3)));
        login();
        FamilyShareActivity fs = start(FamilyShareActivity.class);
        shows(fs, "重新绑定");
        rebind(fs, "李四", LI);
        shows(fs, "父母  *四  330402********201X | 审核需要5-10分钟，请稍候查看 | 审核中");
        assertEquals(1, server.rows("family").size());
        assertEquals("5", binding(LI).get("xh"));
    }

    @Test
    public void addingAFamilyMemberChecksTheFormAndTheListShowsTheReview() throws Exception {
        serveUser("\"face\":\"\"", family(bind("1", LI, "李四", "1", 2)));
        login();
        FamilyShareActivity fs = start(FamilyShareActivity.class);
        shows(fs, "*四");
        click(fs, "添加");
        FamilyAddActivity add = next(fs, FamilyAddActivity.class);
        shows(add, "授权人  张三 | 使用人姓名");
        submit(add, "赵六", ZHAO, -1);
        // With no relation picked, the form refuses to go on.
        assertEquals("请选择与授权人关系", toast());
        // The last digit differs from ZHAO's, so the ID check rejects it and the confirmation
        // screen is not opened.
        submit(add, "赵六", "330402201003034015", 1);
        assertEquals("请输入正确的身份证号码", toast());
        assertNull(shadowOf(add).getNextStartedActivity());
        // Passing -1 keeps the relation picked in the previous attempt, index 1 (子女), which is
        // stored as "3".
        submit(add, "赵六", ZHAO, -1);
        AddMemberInfoSure sure = next(add, AddMemberInfoSure.class);
        assertTrue(texts(sure).contains("赵六 | " + ZHAO + " | 13900000000"));
        sure.findViewById(R.id.sure_sure).performClick();
        await(() -> sure.isFinishing() && add.isFinishing());
        assertEquals("3", binding(ZHAO).get("relation"));
        shows(fs, "子女  *六  330402********4014 | 审核需要5-10分钟，请稍候查看 | 审核中");
    }
}
