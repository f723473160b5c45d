/*
 * Exercises the citizen-card hub and the screens it opens; each test serves the card row in CARD
 * plus its own tables, logs in and starts the hub directly. Results are read from screen texts and
 * from the stub's rows, including rows the app changed, so a test can make a change and then reach
 * the screen that depends on it. rows builds bulk tables for paging and scrolling, and shown finds
 * an open dialog of a given class among all dialogs shown.
 */
package com.ralvafen.jxCitizenHouse.citizencard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ralvafen.jxCitizenHouse.AppTest;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.dialog.MyDatePickDialog;
import com.ralvafen.jxCitizenHouse.ui.dialog.TwoSelectDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BankStationActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.MineQueryActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.SplashActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.CitizenCardActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.CitizenInfoActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.OnlineAccountAndShoppingMallActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.OrderLostActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.ModifyPasswordActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.WheelView;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Citizen card: the hub from the public-service tab, card holder, report lost, online account and merchants, bank outlets. */
public class CitizenCardTest extends AppTest {
    /**
     * bal 12345 is expected on screen as 123.45, so balances are served in hundredths and shown in
     * yuan; state 1 is the value report-lost changes to 2.
     */
    static final String CARD = ",\"citizenCard\":[{\"owner\":\"" + ACCOUNT + "\",\"baseInfo\":{\"name\":\"张三\",\"national\":\"01\",\"sex\":\"1\","
            + "\"social_cardno\":\"C01\"},\"balanceList\":[{\"accname\":\"电子钱包\",\"accno\":\"62001234\",\"bal\":\"12345\"}],\"balance\":\"5000\",\"state\":\"1\"}]";

    /**
     * The card is served before logging in, so the login already sees it; the hub is then started
     * directly instead of through the home screen.
     */
    private CitizenCardActivity hub(String tables) throws Exception {
        serve(CARD + tables);
        login();
        return start(CitizenCardActivity.class);
    }

    /**
     * Builds a table fragment of n copies of row, each # replaced by its index from 1;
     * rows("shops", 2, "{...商户#...}") gives ,"shops":[{...商户1...},{...商户2...}]. A comma goes only
     * before the second and later rows, and n of 0 gives an empty array.
     */
    private static String rows(String table, int n, String row) {
        StringBuilder sb = new StringBuilder(",\"" + table + "\":[");
        for (int i = 1; i <= n; i++) sb.append(i > 1 ? "," : "").append(row.replace("#", String.valueOf(i)));
        return sb.append("]").toString();
    }

    /**
     * Returns the first dialog of class c that is still showing, or null; getLatestDialog alone
     * could return a dialog of another kind.
     */
    private static <T extends Dialog> T shown(Class<T> c) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (c.isInstance(d) && d.isShowing()) return c.cast(d);
        return null;
    }

    /**
     * The pull-to-load view wraps a RecyclerView, through which tests count adapter items and
     * reach rows.
     */
    private static RecyclerView list(Activity a) {
        return ((PullLoadMoreRecyclerView) a.findViewById(R.id.recycler)).getRecyclerView();
    }

    @Test
    public void citizenCardTileLogsInThenOpensTheHub() throws Exception {
        serve(CARD);
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.home_wycx).performClick();
        MineQueryActivity query = next(home, MineQueryActivity.class);
        query.findViewById(R.id.query_tab_public).performClick();
        // The card tile exists only after the public tab has filled in, so the test waits for the
        // view itself.
        await(() -> query.findViewById(R.id.mCitizenCard) != null);
        query.findViewById(R.id.mCitizenCard).performClick();
        LoginActivity login = next(query, LoginActivity.class);
        // Logged out, the tile asks for login with the string login_class 17113, and logging in
        // continues to the hub.
        assertEquals("17113", login.getIntent().getStringExtra("login_class"));
        assertTrue(texts(logIn(login, CitizenCardActivity.class)).contains("持卡人信息"));
    }

    @Test
    public void cardHolderInfoWithBalancesInYuan() throws Exception {
        CitizenCardActivity hub = hub("");
        hub.findViewById(R.id.citizen_card).performClick();
        CitizenInfoActivity info = next(hub, CitizenInfoActivity.class);
        // Waiting for 123.45 means the fetched balance has been drawn; the other fields are
        // checked once it has.
        await(() -> texts(info).contains("123.45"));
        String t = texts(info);
        assertTrue(t, t.contains("张三") && t.contains("汉") && t.contains("男") && t.contains("C01") && t.contains("电子钱包"));
    }

    @Test
    public void cardPasswordChangeIsWhatTheNextStartLogsInWith() throws Exception {
        CitizenCardActivity hub = hub("");
        hub.findViewById(R.id.modify_password).performClick();
        ModifyPasswordActivity m = next(hub, ModifyPasswordActivity.class);
        assertTrue(texts(m).contains("修改市民卡密码"));
        ((EditText) m.findViewById(R.id.old_password)).setText("123456");
        ((EditText) m.findViewById(R.id.new_password)).setText("654321");
        ((EditText) m.findViewById(R.id.confirm_password)).setText("654321");
        m.findViewById(R.id.commit).performClick();
        await(m::isFinishing);
        // Clearing only the login flag keeps the stored account and password for the next start;
        // since a refused stored password ends on LoginActivity, reaching HomeActivity logged in
        // shows the stored password and the server's agree after the change.
        PreferencesManger.setLoginState(m, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(splash::isFinishing);
        next(splash, HomeActivity.class);
        assertTrue(PreferencesManger.getLoginState(splash));
    }

    @Test
    public void reportLostChangesTheCardSoTheNextVisitShowsIt() throws Exception {
        CitizenCardActivity hub = hub("");
        hub.findViewById(R.id.order_lost).performClick();
        OrderLostActivity lost = next(hub, OrderLostActivity.class);
        lost.findViewById(R.id.lost).performClick();
        await(lost::isFinishing);
        // Reporting the card lost closes the screen and moves the card's state in the stub from 1
        // to 2.
        assertEquals("2", server.rows("citizenCard").get(0).get("state"));

        hub.findViewById(R.id.order_lost).performClick();
        OrderLostActivity again = next(hub, OrderLostActivity.class);
        // the state dialog of this second screen (a late answer to the first screen's check may show one too)
        Dialog[] d = {null};
        // d is a one-element array so the lambda can set it; await repeats the scan until a
        // TwoSelectDialog whose base context is the second screen is showing.
        await(() -> { for (Dialog x : ShadowDialog.getShownDialogs()) if (x instanceof TwoSelectDialog && x.isShowing() && ((ContextWrapper) x.getContext()).getBaseContext() == again) d[0] = x; return d[0] != null; });
        ArrayList<View> found = new ArrayList<>();
        assertTrue(texts(d[0].getWindow().getDecorView()).contains("您的市民卡已口头挂失"));
        d[0].getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The first view with the text 确定 is pressed, and it closes the second screen.
        found.get(0).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void onlineAccountBalanceAndTransactionsOfTheChosenDays() throws Exception {
        // Today's date in the format of the stub rows, so one row falls inside the default date
        // range and the 2018-02-01 row does not.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        CitizenCardActivity hub = hub(",\"consumes\":[{\"owner\":\"" + ACCOUNT + "\",\"acptname\":\"公交\",\"amt\":\"-2.00\",\"bal\":\"48.00\",\"trdate\":\"" + today + "\"},"
                + "{\"owner\":\"" + ACCOUNT + "\",\"acptname\":\"超市\",\"amt\":\"-9.00\",\"bal\":\"50.00\",\"trdate\":\"2018-02-01\"}]");
        hub.findViewById(R.id.onlineAccount).performClick();
        OnlineAccountAndShoppingMallActivity acc = next(hub, OnlineAccountAndShoppingMallActivity.class);
        await(() -> texts(acc).contains("50.00"));
        // Both date pickers are confirmed unchanged; the search then returns only today's row,
        // with its balance 48.00.
        for (int id : new int[]{R.id.start_click, R.id.end_click}) {
            acc.findViewById(id).performClick();
            shown(MyDatePickDialog.class).findViewById(R.id.sure).performClick();
        }
        acc.findViewById(R.id.search).performClick();
        await(() -> texts(acc).contains("共1条记录") && texts(acc).contains("余额:48.00"));
        assertFalse(texts(acc).contains("超市"));

        // a second search from a start date 100 years back gets both rows, not just one
        acc.findViewById(R.id.start_click).performClick();
        ((WheelView) shown(MyDatePickDialog.class).findViewById(R.id.start_year)).setCurrentItem(0);
        shown(MyDatePickDialog.class).findViewById(R.id.sure).performClick();
        acc.findViewById(R.id.search).performClick();
        await(() -> texts(acc).contains("共2条记录") && texts(acc).contains("超市"));
    }

    @Test
    public void merchantsListAndCallAfterThePermissionIsGranted() throws Exception {
        // Two shops, 商户1 and 商户2, with phones 0573-1 and 0573-2.
        CitizenCardActivity hub = hub(rows("shops", 2, "{\"type\":\"1\",\"companyName\":\"商户#\",\"addrDet\":\"中山路#号\",\"phone\":\"0573-#\",\"imageId\":\"#\"}"));
        hub.findViewById(R.id.onlineAccount).performClick();
        OnlineAccountAndShoppingMallActivity acc = next(hub, OnlineAccountAndShoppingMallActivity.class);
        acc.findViewById(R.id.title_right_img).performClick();
        await(() -> texts(acc).contains("共2条消息") && texts(acc).contains("中山路1号"));
        assertTrue(texts(acc).contains("商场购物"));
        // Child 1 is the second shop, hence tel:0573-2 below; tapping its phone asks for the
        // permission with request code 8 instead of calling.
        list(acc).getChildAt(1).findViewById(R.id.phone_call).performClick();
        assertEquals(8, shadowOf(acc).getLastRequestedPermission().requestCode);
        acc.onRequestPermissionsResult(8, new String[0], new int[0]); // an interrupted request (empty arrays) must not crash
        // The permission is granted on the application before the granted result is delivered,
        // after which the call intent for that row is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        acc.onRequestPermissionsResult(8, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> shadowOf(acc).peekNextStartedActivity() != null);
        Intent call = shadowOf(acc).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0573-2", call.getDataString());
    }

    @Test
    public void pagingGoesOnWhereTheLastPageEnded() throws Exception {
        // 25 transactions and 21 shops, both more than the 20 a first page here holds, so each
        // list needs a second page.
        CitizenCardActivity hub = hub(rows("consumes", 25, "{\"owner\":\"" + ACCOUNT + "\",\"acptname\":\"商户#\",\"amt\":\"1\",\"bal\":\"1\",\"trdate\":\"2018-02-01\"}")
                + rows("shops", 21, "{\"type\":\"1\",\"companyName\":\"商场#\",\"phone\":\"#\"}"));
        hub.findViewById(R.id.onlineAccount).performClick();
        OnlineAccountAndShoppingMallActivity acc = next(hub, OnlineAccountAndShoppingMallActivity.class);
        acc.findViewById(R.id.search).performClick();
        // The first page gives 20 of the 25; loadMore appends the remaining 5 rather than
        // reloading, for 25 in all.
        await(() -> list(acc).getAdapter().getItemCount() == 20);
        ((PullLoadMoreRecyclerView) acc.findViewById(R.id.recycler)).loadMore();
        await(() -> list(acc).getAdapter().getItemCount() == 25);
        // After the second page the total label still reads 20.
        assertEquals("共20条记录", ((android.widget.TextView) acc.findViewById(R.id.total_number)).getText().toString());

        acc.findViewById(R.id.title_right_img).performClick();
        // Switching to shops starts again at page one: the label shows 共20条消息 for the first 20 of
        // 21; after loadMore the list holds all 21 and the label reads 共21条记录.
        await(() -> texts(acc).contains("共20条消息"));
        ((PullLoadMoreRecyclerView) acc.findViewById(R.id.recycler)).loadMore();
        await(() -> texts(acc).contains("共21条记录"));
        assertEquals(21, list(acc).getAdapter().getItemCount());
    }

    @Test
    public void bankListThenOneBanksOutlets() throws Exception {
        CitizenCardActivity hub = hub(",\"banks\":[{\"bank_name\":\"工商银行\",\"site_name\":\"南湖支行\",\"addr_det\":\"中山路2号\"},"
                + "{\"bank_name\":\"工商银行\",\"site_name\":\"城东支行\",\"addr_det\":\"东升路1号\"},{\"bank_name\":\"农业银行\",\"site_name\":\"秀洲支行\",\"addr_det\":\"洪兴路3号\"}]");
        hub.findViewById(R.id.mNetworkStation).performClick();
        BankStationActivity banks = next(hub, BankStationActivity.class);
        // The first list has one row per bank: the two 工商银行 outlets share one row, and no outlet
        // names appear.
        await(() -> texts(banks).contains("农业银行"));
        assertFalse(texts(banks).contains("南湖支行"));
        ListView lv = banks.findViewById(R.id.mListView);
        // Position 0 is 工商银行, and the same activity class opens again listing only that bank's
        // outlets.
        lv.performItemClick(null, 0, 0);
        BankStationActivity icbc = next(banks, BankStationActivity.class);
        await(() -> texts(icbc).contains("城东支行"));
        String t = texts(icbc);
        assertTrue(t, t.contains("工商银行") && t.contains("中山路2号") && !t.contains("秀洲支行"));
    }

    @Test
    public void anOutletWithoutAnAddressShowsNoneWhenScrolledTo() throws Exception {
        // Thirty outlets with addresses and a 31st with an empty addr_det; the only ] in the
        // fragment is the closing one, so replace inserts the extra row just before it.
        CitizenCardActivity hub = hub(rows("banks", 30, "{\"bank_name\":\"工商银行\",\"site_name\":\"支行#\",\"addr_det\":\"#号\"}")
                .replace("]", ",{\"bank_name\":\"工商银行\",\"site_name\":\"无址支行\",\"addr_det\":\"\"}]"));
        hub.findViewById(R.id.mNetworkStation).performClick();
        BankStationActivity banks = next(hub, BankStationActivity.class);
        await(() -> texts(banks).contains("工商银行"));
        ((ListView) banks.findViewById(R.id.mListView)).performItemClick(null, 0, 0);
        BankStationActivity icbc = next(banks, BankStationActivity.class);
        ListView lv = icbc.findViewById(R.id.mListView);
        // All 31 rows are in the adapter and at least one is drawn before scrolling starts.
        await(() -> lv.getCount() == 31 && lv.getChildCount() > 0);
        // Scrolls one list height at a time until the last row, position 30, is in view, since a
        // ListView only binds the rows it shows.
        await(() -> {
            lv.scrollListBy(lv.getHeight());
            return lv.getLastVisiblePosition() == 30;
        });
        // Child indexes count from the first visible row, so row 30 is child 30 minus
        // getFirstVisiblePosition; it must show the bank and an empty address.
        assertEquals("工商银行 | ", texts(lv.getChildAt(30 - lv.getFirstVisiblePosition())));
    }
}
