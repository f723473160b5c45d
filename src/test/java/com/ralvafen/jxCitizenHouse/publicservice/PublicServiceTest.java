/*
 * Drives the app from the home screen into 我要查询, switches to its public-service tab, taps a tile
 * and checks the screen it opens against the JSON tables passed to serve. query and tile do the
 * navigation. opens, pick, search and has are shared helpers that click a view, turn the date
 * wheels and read laid-out text. row builds a case-table row from an entity's declared fields. A
 * test that points GlobalConfig.BASE_URL elsewhere sets it back to server.baseUrl() before its
 * next request.
 */
package com.ralvafen.jxCitizenHouse.publicservice;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ralvafen.jxCitizenHouse.AppTest;
import com.ralvafen.jxCitizenHouse.R;
import com.google.gson.JsonObject;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.*;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.MineQueryActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.*;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.WheelView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The 公共服务 tab of 我要查询 and the screens its tiles open. */
public class PublicServiceTest extends AppTest {
    /**
     * The opening of a JSON object holding the owner field set to ACCOUNT, with a trailing comma,
     * so a row is written as O plus its own fields and a closing brace. For example, O +
     * "\"num1\":\"3\"}" is a complete object.
     */
    static final String O = "{\"owner\":\"" + ACCOUNT + "\",";

    /** Home → 我要查询 → 公共服务 → a tile (logged in when login is set); the screen query started. */
    MineQueryActivity query(String tables, boolean login, int tileId) throws Exception {
        // Tables are served and the login is done before HomeActivity starts. With login false,
        // the tile leads to LoginActivity instead, as tileNeedsLoginThenOpensItsScreen checks.
        serve(tables);
        if (login) login();
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.home_wycx).performClick();
        MineQueryActivity q = next(home, MineQueryActivity.class);
        // The pager starts on the social tab (item 0, per SocialQueryTest), so the public tab must
        // be clicked before its tiles are reachable.
        q.findViewById(R.id.query_tab_public).performClick();
        // Returns q with the tile already clicked, so callers read what the click caused through
        // next(q, ...) or the latest dialog.
        q.findViewById(tileId).performClick();
        return q;
    }

    <T extends Activity> T tile(String tables, int tileId, Class<T> screen) throws Exception {
        // Always logs in, so the tile goes straight to its screen rather than to LoginActivity.
        return next(query(tables, true, tileId), screen);
    }

    /** Taps a view of from and waits until the screen it starts shows the given text. */
    static <T extends Activity> T opens(Activity from, int viewId, Class<T> screen, String shown) throws Exception {
        from.findViewById(viewId).performClick();
        T a = next(from, screen);
        await(() -> has(a, shown));
        return a;
    }

    /** Picks yyyy-MM-dd in the date wheel that the click opens. */
    static void pick(Activity a, int clickId, String date) {
        a.findViewById(clickId).performClick();
        // The latest dialog is the one the click just opened, so nothing may open another dialog
        // between the click and this read.
        Dialog d = ShadowDialog.getLatestDialog();
        // date must have three dash-separated numeric parts. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
        String[] p = date.split("-");
        ((WheelView) d.findViewById(R.id.start_year)).setCurrentItem(Integer.parseInt(p[0]) - Calendar.getInstance().get(Calendar.YEAR) + 100);
        ((WheelView) d.findViewById(R.id.start_month)).setCurrentItem(Integer.parseInt(p[1]) - 1);
        ((WheelView) d.findViewById(R.id.start_day)).setCurrentItem(Integer.parseInt(p[2]) - 1);
        // The dialog is confirmed only after all three wheels are set.
        d.findViewById(R.id.sure).performClick();
    }

    /**
     * Sets the start date, then the end date, then clicks search without waiting, so callers await
     * the result themselves.
     */
    static void search(Activity a, String from, String to) {
        pick(a, R.id.start_click, from);
        pick(a, R.id.end_click, to);
        a.findViewById(R.id.search).performClick();
    }

    /** Whether the screen shows s, list rows included (laid out as on a phone screen). */
    static boolean has(Activity a, String s) {
        // Measures and lays out the whole window at a fixed 720x1600 so list rows are bound as
        // views before the text is gathered. This is redone on every call, so it also catches rows
        // that arrived after an earlier check.
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 720, 1600);
        return texts(a).contains(s);
    }

    @Test
    public void tileNeedsLoginThenOpensItsScreen() throws Exception {
        // Not logged in: the tile must first send the user to LoginActivity, and logging in there
        // must land on VolunteerServiceActivity showing the served serviceTime.
        MineQueryActivity q = query(",\"volunteers\":[" + O + "\"serviceTime\":\"36.5\"}]", false, R.id.mVolunteerService);
        LoginActivity login = next(q, LoginActivity.class);
        VolunteerServiceActivity v = logIn(login, VolunteerServiceActivity.class);
        await(() -> has(v, "36.5"));
    }

    @Test
    public void unopenedTilesShowTheNotOpenDialog() throws Exception {
        // Empty tables; this tile is expected to show the not-open dialog instead of starting a
        // screen.
        MineQueryActivity q = query("", false, R.id.company);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing() && texts(d.getWindow().getDecorView()).contains("暂未开放"));
        clickText(d.getWindow().getDecorView(), "我知道了");
        // After 我知道了 dismisses it, a second unopened tile shows the same Dialog object again, and
        // no activity is started.
        q.findViewById(R.id.personal_data_query).performClick();
        assertTrue(d.isShowing());
        assertNull(shadowOf(q).getNextStartedActivity());
    }

    @Test
    public void providentFundInfoAndLoan() throws Exception {
        // The houseFund table feeds the info screen and houseFundLoan feeds the loan screen. Both
        // are opened in turn from the same fund screen.
        ProvidentFundActivity fund = tile(",\"houseFund\":[" + O + "\"name\":\"张三\",\"card_id\":\"" + ACCOUNT + "\",\"Personalbalance\":\"12345.60\"}],"
                + "\"houseFundLoan\":[" + O + "\"name\":\"张三\",\"card_id\":\"" + ACCOUNT + "\",\"Loanbank\":\"建设银行\"}]", R.id.mProvidentFund, ProvidentFundActivity.class);
        fund.findViewById(R.id.mProvidentFundInfo).performClick();
        ProvidentFundInfoActivity info = next(fund, ProvidentFundInfoActivity.class);
        await(() -> has(info, "12345.60"));
        // The card number is expected masked in the middle rather than shown as ACCOUNT verbatim.
        assertTrue(has(info, "330402********1234"));
        fund.findViewById(R.id.mProvidentFundLoan).performClick();
        ProvidentFundLoanActivity loan = next(fund, ProvidentFundLoanActivity.class);
        await(() -> has(loan, "建设银行"));
    }

    @Test
    public void noLoanShowsTheEmptyView() throws Exception {
        serve("");
        login();
        // Started directly with no houseFundLoan table, so the loan list has no rows and
        // mEmptyView must become visible.
        ProvidentFundLoanActivity loan = start(ProvidentFundLoanActivity.class);
        View empty = loan.findViewById(R.id.mEmptyView);
        await(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void courtCasesAndPublicPages() throws Exception {
        // row() gives every declared field of each DataBean an empty value, so the screens receive
        // all of the entity's keys. Filingtime is sent as compact yyyyMMdd and checked below in
        // dashed form.
        CourtListActivity list = tile(",\"criminal\":[" + row(CriminalEntity.DataBean.class, "mainCharge", "盗窃罪", "Filingtime", "20170301")
                + "],\"civil\":[" + row(CivilEntity.DataBean.class, "HearCourts", "南湖区人民法院") + "],\"execution\":["
                + row(ExecutionEntity.DataBean.class, "executiveCourts", "秀洲区人民法院") + "]",
                R.id.mCourtInfo, CourtListActivity.class);
        // content1 leads to the user's own cases; all three case screens are opened from the same
        // CourtInfoActivity.
        CourtInfoActivity mine = opens(list, R.id.content1, CourtInfoActivity.class, "");
        CriminalActivity criminal = opens(mine, R.id.mCriminal, CriminalActivity.class, "盗窃罪");
        assertTrue(has(criminal, "2017-03-01"));
        // mReadMore reveals the hidden mMoreContext section.
        criminal.findViewById(R.id.mReadMore).performClick();
        assertEquals(View.VISIBLE, criminal.findViewById(R.id.mMoreContext).getVisibility());
        opens(mine, R.id.mCivil, CivilActivity.class, "南湖区人民法院");
        opens(mine, R.id.mExecution, ExecutionActivity.class, "秀洲区人民法院");
        // content2 opens the same activity for the public pages. There the criminal entry is GONE,
        // and the dishonesty entry loads a web page in NewsDetailActivity, checked by the
        // WebView's last loaded URL.
        CourtInfoActivity pub = opens(list, R.id.content2, CourtInfoActivity.class, "");
        assertEquals(View.GONE, pub.findViewById(R.id.mCriminal).getVisibility());
        pub.findViewById(R.id.mCourtDishonesty).performClick();
        NewsDetailActivity page = next(pub, NewsDetailActivity.class);
        assertEquals("http://shixin.court.gov.cn", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void courtCasesWithoutDatesAndARequestInWords() throws Exception {
        // Rows built from O alone omit most entity fields, including the dates, so the screens
        // must cope with missing keys. requestitem is only visible after mReadMore.
        CourtListActivity list = tile(",\"criminal\":[" + O + "\"mainCharge\":\"盗窃罪\"}],\"civil\":[" + O + "\"HearCourts\":\"南湖区人民法院\"}],"
                + "\"execution\":[" + O + "\"executiveCourts\":\"秀洲区人民法院\",\"requestitem\":\"返还借款一万元\"}]", R.id.mCourtInfo, CourtListActivity.class);
        CourtInfoActivity mine = opens(list, R.id.content1, CourtInfoActivity.class, "");
        opens(mine, R.id.mCriminal, CriminalActivity.class, "盗窃罪");
        opens(mine, R.id.mCivil, CivilActivity.class, "南湖区人民法院");
        ExecutionActivity exe = opens(mine, R.id.mExecution, ExecutionActivity.class, "秀洲区人民法院");
        exe.findViewById(R.id.mReadMore).performClick();
        assertTrue(has(exe, "返还借款一万元"));
    }

    @Test
    public void household() throws Exception {
        // sfz holds ACCOUNT and must appear masked.
        HouseholdActivity h = tile(",\"household\":[" + O + "\"name\":\"张三\",\"sfz\":\"" + ACCOUNT + "\",\"address\":\"南湖路1号\",\"photo\":\"\"}]",
                R.id.mHousehold, HouseholdActivity.class);
        await(() -> has(h, "南湖路1号"));
        assertTrue(has(h, "330402********1234"));
    }

    @Test
    public void marriageAndLowIncome() throws Exception {
        // Both tables open CivilAdministrationDetailActivity; each click starts a new instance,
        // read with next(c, ...).
        CivilAdministrationInfoActivity c = tile(",\"marriage\":[" + O + "\"name\":\"张三\",\"matesname\":\"李四\",\"type\":\"已婚\"}],"
                + "\"lowIncome\":[" + O + "\"name\":\"张三\",\"type_dibao\":\"城镇低保\",\"num1\":\"3\"}]", R.id.mCivilAdministrationInfo, CivilAdministrationInfoActivity.class);
        c.findViewById(R.id.mPersonalMarriage).performClick();
        CivilAdministrationDetailActivity m = next(c, CivilAdministrationDetailActivity.class);
        await(() -> has(m, "李四"));
        c.findViewById(R.id.mEnjoyLow).performClick();
        CivilAdministrationDetailActivity low = next(c, CivilAdministrationDetailActivity.class);
        await(() -> has(low, "城镇低保"));
    }

    @Test
    public void vehicleViolationsInRange() throws Exception {
        // Two violations for one plate: one inside the searched range and one after it. Only the
        // first may be counted and shown.
        MotorVehicleViolationActivity v = tile(",\"violations\":[" + O + "\"hphm\":\"浙F12345\",\"wfsj\":\"2017-05-01 10:00\",\"wfdz\":\"中山路\",\"wfxw\":\"闯红灯\"},"
                + O + "\"hphm\":\"浙F12345\",\"wfsj\":\"2017-08-01 10:00\",\"wfdz\":\"东升路\",\"wfxw\":\"超速\"}]", R.id.mMotorVehicleViolations, MotorVehicleViolationActivity.class);
        search(v, "2017-04-01", "2017-06-30");
        await(() -> has(v, "共1条违规记录"));
        assertTrue(has(v, "闯红灯"));
        assertFalse(has(v, "超速"));
    }

    @Test
    public void vehicleViolationsReversedRangeRefusedAndRetryAfterNetworkError() throws Exception {
        MotorVehicleViolationActivity v = tile(",\"violations\":[" + O + "\"hphm\":\"浙F12345\",\"wfsj\":\"2017-05-01 10:00\",\"wfxw\":\"闯红灯\"}]",
                R.id.mMotorVehicleViolations, MotorVehicleViolationActivity.class);
        // The end date comes before the start date, so the search is refused with a toast and no
        // row is loaded.
        search(v, "2017-06-30", "2017-04-01");
        await(() -> "结束时间必须晚于开始时间".equals(toast()));
        assertFalse(has(v, "闯红灯"));
        GlobalConfig.BASE_URL = "http://127.0.0.1:1";   // nothing listens: the call fails as with no network
        search(v, "2017-04-01", "2017-06-30");
        await(() -> has(v, "网络连接失败，点击重试"));
        // Restored so the retry reaches the test server. Clicking the error text must rerun the
        // search and show the row.
        GlobalConfig.BASE_URL = server.baseUrl();
        clickText(v.getWindow().getDecorView(), "网络连接失败，点击重试");
        await(() -> has(v, "闯红灯"));
    }

    @Test
    public void gasBillsByContractWithPaging() throws Exception {
        // The first row has infoType 0 and a different name, and the test requires it never to
        // appear. It is followed by 25 infoType 2 rows under the same contract.
        StringBuilder rows = new StringBuilder("{\"contractNo\":\"C1\",\"infoType\":\"0\",\"time\":\"2017-05\",\"name\":\"水费户\"}");
        for (int i = 1; i <= 25; i++)
            rows.append(",{\"contractNo\":\"C1\",\"infoType\":\"2\",\"time\":\"2017-05-").append(String.format("%02d", i)).append("\",\"name\":\"燃气户\",\"monthlyusageamount\":\"").append(i).append(".5元\"}");
        PublicCostActivity c = tile(",\"utilityBills\":[" + rows + "]", R.id.mPublicCost, PublicCostActivity.class);
        c.findViewById(R.id.search_type_select).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.mWheelView)).setCurrentItem(1);
        d.findViewById(R.id.right_tip).performClick();
        ((android.widget.EditText) c.findViewById(R.id.rightEdit)).setText("C1");
        search(c, "2017-05-01", "2017-05-31");
        // The first page holds 20 rows; loadMore fetches the remaining 5, for 25 in total.
        await(() -> has(c, "共20条记录"));
        assertTrue(has(c, "用量(度)"));
        ((PullLoadMoreRecyclerView) c.findViewById(R.id.recycler)).loadMore();
        await(() -> has(c, "共25条记录"));
        // Counted through the adapter, because has() only sees rows that fit the 1600-pixel
        // layout.
        assertEquals(25, ((PullLoadMoreRecyclerView) c.findViewById(R.id.recycler)).getRecyclerView().getAdapter().getItemCount());
        assertFalse(has(c, "水费户"));
    }

    @Test
    public void bloodRecordsAndTheAppsDateRule() throws Exception {
        DonateBloodActivity b = tile(",\"blood\":[" + O + "\"blooddonationdate\":\"2016-03-02\",\"recordBloodvolume\":\"400\"}]", R.id.mBloodRecord, DonateBloodActivity.class);
        search(b, "2016-01-01", "2016-12-31");
        await(() -> has(b, "共1条记录"));
        assertTrue(has(b, "2016-03-02"));
        search(b, "2016-12-31", "2016-01-01");
        // Checked without await, so the refusal toast must appear synchronously on the search
        // click.
        assertEquals("结束时间必须晚于开始时间", toast());
    }

    @Test
    public void sidewalkViolations() throws Exception {
        SideWalkViolationActivity s = tile(",\"sideViolations\":[" + O + "\"hphm\":\"浙F54321\",\"cjjg\":\"南湖交警\",\"wfdd\":\"人民路\",\"wfsj\":\"20170501103000\"}]",
                R.id.mSidewalkViolations, SideWalkViolationActivity.class);
        // wfsj is sent as compact yyyyMMddHHmmss and expected shown with dashes and colons.
        await(() -> has(s, "共1条违规记录"));
        assertTrue(has(s, "人民路") && has(s, "2017-05-01 10:30:00"));
    }

    @Test
    public void parkingFees() throws Exception {
        ParkingFeeActivity p = tile(",\"parkingFees\":[" + O + "\"hphm\":\"浙F54321\",\"qfje\":\"12.00\",\"qfsc\":\"3小时\"}]", R.id.mParkCost, ParkingFeeActivity.class);
        await(() -> has(p, "共 1 条欠费记录"));
        assertTrue(has(p, "12.00"));
    }

    /** The user's row of a case table as the court system sends it: every field of the entity, empty unless given. */
    static String row(Class<?> entity, String... kv) {
        // owner is added first, then every declared field of entity as an empty string (static or
        // synthetic fields included). The kv pairs then overwrite those entries. For example,
        // row(X, "a", "1") gives owner, X's fields empty, and a set to 1. An odd-length kv throws
        // ArrayIndexOutOfBoundsException.
        JsonObject o = new JsonObject();
        o.addProperty("owner", ACCOUNT);
        for (Field f : entity.getDeclaredFields()) o.addProperty(f.getName(), "");
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o.toString();
    }

    static void clickText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Collects views whose displayed text contains text and clicks only the first. With no
        // match, get(0) throws IndexOutOfBoundsException.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
