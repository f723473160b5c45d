/*
 * Walks from the home screen into 我要查询, taps social-insurance tiles and checks each query screen
 * against the JSON tables passed to serve, mostly after login. tap and open do the navigation.
 * pick and month turn wheel dialogs and confirm them. shows polls until text appears, idling the
 * main looper between checks. item clicks a list row built from the adapter. Dates are built from
 * Y, so the data falls inside the wheels' year ranges whatever year the tests run in.
 */
package com.ralvafen.jxCitizenHouse.socialquery;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.don.pieviewlibrary.PieView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvafen.jxCitizenHouse.AppTest;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.dialog.ExcuseWordDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.MineQueryActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.*;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.WheelView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我要查询 screen and the social-insurance queries behind its tiles. */
public class SocialQueryTest extends AppTest {
    /**
     * Unlike PublicServiceTest's O, this holds only the owner field and a comma, so rows are
     * written as "{" + O + fields + "}".
     */
    static final String O = "\"owner\":\"" + ACCOUNT + "\",";
    /**
     * Base64 image data for the insured person's photo; the test only checks that the image view
     * ends up with a drawable.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    /**
     * Read once when the class loads. Month dialogs put this year at year index 0, so index 1 is Y
     * + 1, as startMonthAfterEndMonthIsRefused checks.
     */
    static final int Y = Calendar.getInstance().get(Calendar.YEAR);

    /** Home → 我要查询 → a tile of the social-service tab; returns the query screen. */
    public static MineQueryActivity tap(int tile) {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.home_wycx).performClick();
        MineQueryActivity q = next(home, MineQueryActivity.class);
        // The tile is clicked without switching tabs, so the tile must be on the page the pager
        // starts on.
        q.findViewById(tile).performClick();
        return q;
    }

    static <T extends Activity> T open(int tile, Class<T> cls) {
        // The tile must lead straight to cls, so callers log in first unless the tile opens
        // without login, as the process-guides tile does.
        return next(tap(tile), cls);
    }

    /** Waits until the screen, laid out again, shows text (lists and pagers fill on layout). */
    static void shows(Activity a, String text) throws Exception {
        await(() -> {
            // Each poll idles the main looper for 20 ms so posted layout and delayed work run.
            // Unlike PublicServiceTest.has, no layout is forced here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(a).contains(text);
        });
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    public static void item(ListView lv, int pos) {
        // Builds the row view from the adapter and passes pos as both the position and the id, so
        // the list need not be laid out.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
    }

    /** Opens a wheel dialog by clicking id, turns its wheel(s) to the items and confirms with okId. */
    static void pick(Activity a, int id, int okId, int[] wheels, int... items) {
        click(a, id);
        Dialog d = ShadowDialog.getLatestDialog();
        // wheels and items pair up by index; items needs at least wheels.length entries, and any
        // extra are ignored.
        for (int i = 0; i < wheels.length; i++) {
            ((WheelView) d.findViewById(wheels[i])).setCurrentItem(items[i]);
        }
        d.findViewById(okId).performClick();
    }

    /** Searches and waits for the one-record answer. */
    static void searchFinds1(Activity a) throws Exception {
        click(a, R.id.search);
        // Passes only when the record count reads exactly one.
        shows(a, "共1条记录");
    }

    static void month(Activity a, int id, int yearIndex, int monthIndex) {
        // Year index counts from the current year (0 = Y), and the month index is zero-based (0 =
        // January, 11 = December).
        pick(a, id, R.id.sure, new int[]{R.id.start_year, R.id.start_month}, yearIndex, monthIndex);
    }

    @Test
    public void queryTabsPageAndTilesAskForLoginFirst() throws Exception {
        serve("");
        MineQueryActivity q = tap(R.id.mBasicInformation);
        LoginActivity login = next(q, LoginActivity.class);
        // The test pins the login_class extra the tile hands to the login screen.
        assertEquals("17100", login.getIntent().getStringExtra("login_class"));
        logIn(login, BasicInformationActivity.class);
        // q stays alive behind the login and can still switch tabs: public is pager item 1, social
        // item 0.
        ViewPager vp = q.findViewById(R.id.query_vp);
        click(q, R.id.query_tab_public);
        assertEquals(1, vp.getCurrentItem());
        assertNotNull(q.findViewById(R.id.mCitizenCard));
        click(q, R.id.query_tab_social);
        assertEquals(0, vp.getCurrentItem());
        click(q, R.id.mSocialSecurityScanning);
        // The scanning tile shows ExcuseWordDialog instead of starting a screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExcuseWordDialog);
    }

    @Test
    public void basicInformationShowsTheInsuredPerson() throws Exception {
        // An insured row nests base_data and insured_info. The test expects sex 1 to show as 男,
        // national 01 as 汉族, and the card number masked.
        serve(",\"insured\":[{" + O + "\"base_data\":{\"name\":\"张三\",\"social_no\":\"S123\",\"cardno\":\"" + ACCOUNT
                + "\",\"certno\":\"C9\",\"sex\":\"1\",\"national\":\"01\",\"address\":\"南湖路1号\",\"company_address\":\"\","
                + "\"phone_no\":\"138\",\"insured_company\":\"嘉兴纺织厂\",\"photo\":\"" + PNG + "\"},\"insured_info\":{\"provide_age\":\"1\"}}]");
        login();
        BasicInformationActivity a = open(R.id.mBasicInformation, BasicInformationActivity.class);
        shows(a, "嘉兴纺织厂");
        // texts(a) is the assertion message, so a failure prints what the screen showed.
        assertTrue(texts(a), texts(a).contains("330402********1234 | "));
        assertTrue(texts(a).contains("男 | "));
        assertTrue(texts(a).contains("汉族"));
        assertNotNull(((ImageView) a.findViewById(R.id.itemImage)).getDrawable());
    }

    @Test
    public void paymentListOpensOneMonthsDetail() throws Exception {
        // The test expects payment region 06 to show as 海宁社保 and gsList region 07 as 平湖社保. The
        // gsList company must stay hidden until mInjury is clicked.
        serve(",\"payments\":[{" + O + "\"date\":\"2017-05\",\"company\":\"嘉兴纺织厂\",\"region\":\"06\",\"injury\":\"1\","
                + "\"jfList\":[{\"kind\":\"工伤\",\"base\":\"3000\",\"personal_jf\":\"0\",\"company_jf\":\"15\"}],"
                + "\"gsList\":[{\"company\":\"海宁丝厂\",\"region\":\"07\"}]}]");
        login();
        PaymentListActivity list = open(R.id.mPaymentDetails, PaymentListActivity.class);
        shows(list, "2017-05");
        item(list.findViewById(R.id.mListView), 0);
        PaymentDetailActivity d = next(list, PaymentDetailActivity.class);
        assertTrue(texts(d), texts(d).contains("海宁社保"));
        assertTrue(texts(d).contains("工伤 | 3000"));
        assertFalse(texts(d).contains("海宁丝厂"));
        click(d, R.id.mInjury);
        assertTrue(texts(d).contains("单位 | 海宁丝厂 | 平湖社保"));
    }

    @Test
    public void medicalAccountForTheYearAndAPickedYear() throws Exception {
        // Two years of data: Y with spending and 2016 with a balance only. The pie must hold sbzf,
        // bczf and grxj as 700, 100 and 200, and zfy 1000 must be shown with two decimals.
        serve(",\"medical\":[{" + O + "\"year\":\"" + Y + "\",\"medical\":{\"zhye\":\"820.5\",\"dnhre\":\"600\",\"lnhre\":\"300\"},"
                + "\"spend\":{\"zfy\":1000,\"sbzf\":700,\"bczf\":100,\"grxj\":200}},"
                + "{" + O + "\"year\":\"2016\",\"medical\":{\"zhye\":\"99\"},\"spend\":{\"zfy\":0}}]");
        login();
        SecurityAccountActivity acc = open(R.id.mSocialSecurityAccount, SecurityAccountActivity.class);
        click(acc, R.id.mMedical);
        NewMedicalActivity m = next(acc, NewMedicalActivity.class);
        shows(m, "账户余额 820.5元");
        assertTrue(texts(m), texts(m).contains(Y + "医保账户"));
        assertTrue(texts(m).contains("总费用 1000.00元"));
        // A delta of 0 requires exact float equality.
        assertArrayEquals(new float[]{700, 100, 200}, ((PieView) m.findViewById(R.id.pieView)).getValues(), 0);
        // Year wheel item 1 must bring up the 2016 row. Item 2 has no row, so 暂无数据 shows on screen
        // and as a toast.
        pick(m, R.id.title_center, R.id.ok, new int[]{R.id.mWheelView}, 1);
        shows(m, "账户余额 99元");
        assertTrue(texts(m).contains("2016医保账户"));
        pick(m, R.id.title_center, R.id.ok, new int[]{R.id.mWheelView}, 2);
        shows(m, "暂无数据");
        assertEquals("暂无数据", toast());
    }

    @Test
    public void pensionAccountYearByYear() throws Exception {
        serve(",\"pension\":[{" + O + "\"year\":\"2016\",\"personal_pay\":\"960\",\"total\":\"8800\",\"region\":\"嘉兴本级\","
                + "\"year_total\":\"9100\",\"personal_total\":\"7000\",\"interest\":\"300\",\"interest_rate\":\"3.5%\"}]");
        login();
        SecurityAccountActivity acc = open(R.id.mSocialSecurityAccount, SecurityAccountActivity.class);
        click(acc, R.id.mPension);
        PensionInfoActivity p = next(acc, PensionInfoActivity.class);
        ExpandableListView lv = p.findViewById(R.id.mExpandableListView);
        await(() -> lv.getExpandableListAdapter() != null);
        // Group and child views are built straight from the adapter: the group shows year,
        // personal_pay and total, and the child shows region, year_total, personal_total, interest
        // and interest_rate.
        assertTrue(texts(lv.getExpandableListAdapter().getGroupView(0, false, null, lv)).contains("2016 | 960 | 8800"));
        assertTrue(texts(lv.getExpandableListAdapter().getChildView(0, 0, true, null, lv)).contains("嘉兴本级 | 9100 | 7000 | 300 | 3.5%"));
        assertEquals(View.GONE, p.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void pensionPaymentsByTypeAndMonths() throws Exception {
        // Three payouts: two of dylx 11 in February and May of Y, and one of dylx 10. With type
        // item 1 and months 0 to 2 (January to March of Y), only the February payout of type 11 is
        // expected.
        serve(",\"retirement\":[{" + O + "\"dylx\":\"11\",\"txdwmc\":\"嘉兴一中\",\"txdwbh\":\"D01\",\"txsj\":\"2010-01\"}],"
                + "\"pensionPay\":[{" + O + "\"dylx\":\"11\",\"ffrq\":\"" + Y + "-02-10\",\"ffyh\":\"农行\",\"yhzh\":\"6228\",\"dyje\":\"3200\"},"
                + "{" + O + "\"dylx\":\"11\",\"ffrq\":\"" + Y + "-05-10\",\"ffyh\":\"农行\",\"yhzh\":\"6228\",\"dyje\":\"3300\"},"
                + "{" + O + "\"dylx\":\"10\",\"ffrq\":\"" + Y + "-02-10\",\"ffyh\":\"工行\",\"yhzh\":\"6222\",\"dyje\":\"1\"}]");
        login();
        SocialSecurityBenefitActivity b = open(R.id.mSocialSecurityBenefits, SocialSecurityBenefitActivity.class);
        click(b, R.id.mPension);
        PensionActivity p = next(b, PensionActivity.class);
        pick(p, R.id.search_type_select, R.id.right_tip, new int[]{R.id.mWheelView}, 1);
        month(p, R.id.start_click, 0, 0);
        month(p, R.id.end_click, 0, 2);
        searchFinds1(p);
        assertTrue(texts(p), texts(p).contains("嘉兴一中"));
        assertTrue(texts(p).contains(Y + "-02-10 | 农行 6228 | 3200"));
    }

    @Test
    public void startMonthAfterEndMonthIsRefused() throws Exception {
        serve("");
        login();
        SocialSecurityBenefitActivity b = open(R.id.mSocialSecurityBenefits, SocialSecurityBenefitActivity.class);
        click(b, R.id.mPension);
        PensionActivity p = next(b, PensionActivity.class);
        click(p, R.id.search);
        // Searching with no start month is refused first.
        assertEquals("请选择开始时间", toast());
        // Start at year index 1, month 0, which gives January of Y + 1. End at December of Y,
        // which lies before the start, so the search is refused.
        month(p, R.id.start_click, 1, 0);
        month(p, R.id.end_click, 0, 11);
        assertEquals((Y + 1) + "-01", ((TextView) p.findViewById(R.id.start_date)).getText().toString());
        click(p, R.id.search);
        assertEquals("结束时间不能早于开始时间", toast());
        // February in the shown year offers its own days, no more
        click(p, R.id.start_click);
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.start_month)).setCurrentItem(1);
        WheelView day = d.findViewById(R.id.start_day);
        // Zero-based index of February's last day in year Y: 28 days gives 27, and 29 gives 28.
        // Setting one past it must leave the wheel on that last day.
        int last = new GregorianCalendar(Y, Calendar.FEBRUARY, 1).getActualMaximum(Calendar.DAY_OF_MONTH) - 1;
        day.setCurrentItem(last);
        day.setCurrentItem(last + 1);
        assertEquals(last, day.getCurrentItem());
    }

    static TreatmentMixedTypeActivity benefit(int tile) {
        SocialSecurityBenefitActivity b = open(R.id.mSocialSecurityBenefits, SocialSecurityBenefitActivity.class);
        click(b, tile);
        TreatmentMixedTypeActivity t = next(b, TreatmentMixedTypeActivity.class);
        // The range is set to January through December of Y before the caller searches.
        month(t, R.id.start_click, 0, 0);
        month(t, R.id.end_click, 0, 11);
        return t;
    }

    @Test
    public void injuryPaymentsInTheMonthRange() throws Exception {
        // The same unit paid in March of Y and in March of Y - 1; only the first is inside the
        // range set by benefit.
        serve(",\"injury\":[{" + O + "\"zfrq\":\"" + Y + "-03\",\"dwbh\":\"D77\",\"dwmc\":\"嘉兴纺织厂\",\"bfje\":\"5000\"},"
                + "{" + O + "\"zfrq\":\"" + (Y - 1) + "-03\",\"dwbh\":\"D77\",\"dwmc\":\"嘉兴纺织厂\",\"bfje\":\"1\"}]");
        login();
        TreatmentMixedTypeActivity t = benefit(R.id.mInjuryInsurance);
        searchFinds1(t);
        assertTrue(texts(t), texts(t).contains("工伤保险支付信息"));
        assertTrue(texts(t), texts(t).contains(Y + "-03 | D77 | 5000 | 嘉兴纺织厂"));
    }

    @Test
    public void unemploymentNeedsACertificateNumber() throws Exception {
        serve(",\"unemployed\":[{" + O + "\"syzh\":\"SY2017\",\"xsny\":\"" + Y + "-04\",\"ylbz\":\"120\",\"syje\":\"1500\"}]");
        login();
        TreatmentMixedTypeActivity t = benefit(R.id.mUnEmploymentInsurance);
        PullLoadMoreRecyclerView list = t.findViewById(R.id.recycler);
        // A pull-to-refresh with an empty certificate field must show the toast, end the refresh
        // and open no dialog.
        list.refresh();
        assertEquals("请输入失业证号", toast());
        assertFalse(list.isRefresh() || ShadowDialog.getLatestDialog().isShowing());
        click(t, R.id.search);
        assertEquals("请输入失业证号", toast());
        ((TextView) t.findViewById(R.id.lost_job_id)).setText("SY");
        click(t, R.id.search);
        assertEquals("失业证号不正确", toast());
        ((TextView) t.findViewById(R.id.lost_job_id)).setText("SY2017");
        searchFinds1(t);
        assertTrue(texts(t), texts(t).contains(Y + "-04 | 120 | 1500"));
    }

    @Test
    public void maternityAndUrbanRuralReadTheCityPayments() throws Exception {
        // One cityPay row serves two screens. Maternity shows ffrq, ffyh, dyje and yhzh;
        // urban-rural shows ffny and ffje.
        serve(",\"cityPay\":[{" + O + "\"ffrq\":\"" + Y + "-06\",\"ffyh\":\"建行\",\"yhzh\":\"6217\",\"dyje\":\"800\",\"ffny\":\"" + Y
                + "-06\",\"ffje\":\"155\"}]");
        login();
        TreatmentMixedTypeActivity m = benefit(R.id.mMaternityInsurance);
        searchFinds1(m);
        assertTrue(texts(m), texts(m).contains(Y + "-06 | 建行 | 800 | 6217"));
        // benefit starts again from a fresh home screen, so the second screen is opened
        // independently of the first.
        TreatmentMixedTypeActivity c = benefit(R.id.mCountryInsurance);
        searchFinds1(c);
        assertTrue(texts(c), texts(c).contains("城乡居保支付信息"));
        assertTrue(texts(c).contains(Y + "-06 | 155"));
    }

    @Test
    public void processGuidesDrillDownToAGuidePage() throws Exception {
        // Guides form a tree through paId: the row with paId 0 is the root, T1 and T2 link the
        // levels, and the leaf with guideId G9 opens a page. No login is done, so this tile opens
        // without one.
        serve(",\"guides\":[{\"paId\":\"0\",\"guideTypeId\":\"T1\",\"guideId\":\"\",\"name\":\"养老保险\",\"imageId\":\"5\"},"
                + "{\"paId\":\"T1\",\"guideTypeId\":\"T2\",\"guideId\":\"\",\"name\":\"退休办理\"},"
                + "{\"paId\":\"T2\",\"guideTypeId\":\"T3\",\"guideId\":\"G9\",\"name\":\"退休申请\"}]");
        SocialSecurityProcessActivity s = open(R.id.mSocialSecurityProcess, SocialSecurityProcessActivity.class);
        ListView root = s.findViewById(R.id.mListView);
        await(() -> root.getAdapter() != null);
        View tile = root.getAdapter().getView(0, null, root);
        assertTrue(texts(tile).contains("养老保险"));
        // imageId 5 must become the image path in the controller's description.
        assertTrue(((SimpleDraweeView) tile.findViewById(R.id.mItemImage2)).getController().toString(), ((SimpleDraweeView) tile.findViewById(R.id.mItemImage2)).getController().toString().contains("/common/image/5.htm"));
        item(root, 0);
        ProcessListActivity p = next(s, ProcessListActivity.class);
        shows(p, "退休办理");
        // mainView holds one ListView per level: child 0 lists the second level and child 1 the
        // third.
        item((ListView) ((android.view.ViewGroup) p.findViewById(R.id.mainView)).getChildAt(0), 0);
        shows(p, "退休申请");
        item((ListView) ((android.view.ViewGroup) p.findViewById(R.id.mainView)).getChildAt(1), 0);
        NewsDetailActivity page = next(p, NewsDetailActivity.class);
        // Checked with endsWith because the start of the URL comes from the test server's address.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/medical/guidedetailHtml.htm?guideId=G9"));
    }
}
