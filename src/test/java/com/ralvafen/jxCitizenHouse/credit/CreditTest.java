/*
 * Covers the personal credit screens against a stubbed credit table. These are the score dial on
 * InfoShowActivity, the four-dimension chart and monthly trend, the personal data page, the
 * dishonesty records from court, government and public units, and the honours list. serveCredit
 * writes one credit row for ACCOUNT. Each test logs in, starts a screen and calls settle, so that
 * the answer has been applied before views are read. The dial helper reads the score panel's
 * content description. Other tests stop the server to check empty sections, malformed scores and
 * failed requests.
 */
package com.ralvafen.jxCitizenHouse.credit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ralvafen.jxCitizenHouse.AppTest;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.MineQueryActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining.CreditInfoSearchActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining.FourDimensionalActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining.HonorActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining.InfoFromCourtActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining.InfoFromGovernmentActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining.InfoFromPublicUnitActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining.InfoShowActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining.LostCreditActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.haining.SesameCreditPanel;
import com.yanglaoClient.http.OkHttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The credit tile, the score dial, four dimensions and trend, credit data, dishonesty records, honours. */
public class CreditTest extends AppTest {
    /**
     * Written with single quotes that serveCredit turns into double quotes, so no value may
     * contain an apostrophe. xyqsList feeds the monthly trend, sxzxList and xsajList the court
     * screen, zfsxList the government screen, gysxList the public-unit screen, and grsjList the
     * honours.
     */
    private static final String LISTS = "'xyqsList':[{'month':'2018-01','xyfs':'700'},{'month':'2018-02','xyfs':'760'}],"
            + "'sxzxList':[{'lasj':'20170301','ydf':'10000元','ylx':'未履行','zxfy':'海宁市人民法院','zxyj':'(2017)浙0481执12号'}],"
            + "'xsajList':[{'lasj':'20160501','pcqk':'拘役三个月','slfy':'海宁市法院','zzm':'危险驾驶罪'}],"
            + "'zfsxList':[{'fbsj':'2017-12-01','cffs':'罚款','fbdw':'市场监管局','wgnr':'无证经营'}],"
            + "'gysxList':[{'tjsj':'2018-01-05','fbdw':'水务集团','wgnr':'欠缴水费'}],"
            + "'grsjList':[{'tjsj':'2017-06-01','fbdw':' 文明办 ','rysj':'见义勇为'},{'tjsj':'2017-09-01','fbdw':'团市委','rysj':'优秀志愿者'}]";

    /** The credit table with one row for the user: the evaluation fields plus extra (lists, data). */
    private void serveCredit(String xyfs, String extra) {
        // sfnlfs, lynlfs, gyhdfs and xyjcfs are the component scores behind the four-dimension
        // chart, and extra is inserted before the row's closing brace.
        serve((",'credit':[{'sfzh':'" + ACCOUNT + "','xyfs':'" + xyfs + "','sfnlfs':'150','lynlfs':'200','gyhdfs':'75','xyjcfs':'240'"
                + extra + "}]").replace('\'', '"'));
    }

    private InfoShowActivity infoShow() throws Exception {
        // The user is logged in before the screen starts, so its request is made for ACCOUNT.
        login();
        InfoShowActivity a = start(InfoShowActivity.class);
        settle();
        return a;
    }

    /** Waits until no request is running and its answer has been handled. */
    private static void settle() throws Exception {
        // The first wait covers the HTTP call itself. The second, always-true wait gives the
        // result handler posted back by the finished call one more round to run.
        await(() -> OkHttpUtils.getClient().getDispatcher().getRunningCallCount() == 0);
        await(() -> true);
    }

    private static String dial(InfoShowActivity a) {
        android.view.ViewGroup main = a.findViewById(R.id.mainView);
        // Returns "" when the first child of mainView is not a SesameCreditPanel, which is how the
        // tests tell that no dial was drawn.
        return main.getChildCount() > 0 && main.getChildAt(0) instanceof SesameCreditPanel
                ? main.getChildAt(0).getContentDescription().toString() : "";
    }

    @Test
    public void creditTileAsksLoginThenShowsScoreDial() throws Exception {
        serveCredit("720", "");
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.home_wycx).performClick();
        MineQueryActivity query = next(home, MineQueryActivity.class);
        query.findViewById(R.id.query_tab_public).performClick();
        query.findViewById(R.id.mCredit).performClick();
        LoginActivity login = next(query, LoginActivity.class);
        InfoShowActivity show = logIn(login, InfoShowActivity.class);
        // Logging in from the tile goes straight on to InfoShowActivity, and the dial appears once
        // the answer arrives.
        await(() -> !dial(show).isEmpty());
        assertEquals("720 信用正常", dial(show));
        assertEquals(android.view.View.GONE, show.findViewById(R.id.mNoData).getVisibility());
        show.findViewById(R.id.help).performClick();
        PopupWindow help = shadowOf(show.getApplication()).getLatestPopupWindow();
        assertTrue(help.isShowing() && texts(help.getContentView()).contains("800分以上优秀"));
    }

    @Test
    public void dialBandsFollowTheScore() throws Exception {
        // The band edges: 549 is a warning, 550 is mild, 750 is good, and both 800 and 1000 are
        // excellent.
        String[][] cases = {{"549", "警告"}, {"550", "信用轻度"}, {"750", "信用良好"}, {"800", "信用优秀"}, {"1000", "信用优秀"}};
        for (String[] c : cases) {
            serveCredit(c[0], "");
            InfoShowActivity a = infoShow();
            assertEquals(c[0] + " " + c[1], dial(a));
            // Each case serves its own table, so the previous server is stopped first.
            server.stop();
        }
    }

    @Test
    public void noCreditReportShowsMessageAndCloses() throws Exception {
        // A score of 0 counts as no report: the screen toasts and finishes without drawing a dial.
        serveCredit("0", "");
        InfoShowActivity a = infoShow();
        await(a::isFinishing);
        assertEquals("系统暂无您的信用报告", toast());
        assertEquals("", dial(a));
    }

    @Test
    public void personUnknownToCreditServerKeepsNoDataView() throws Exception {
        // With no credit row at all, the screen stays open and keeps its 暂无数据 view instead of
        // closing.
        serve("");
        login();
        InfoShowActivity a = start(InfoShowActivity.class);
        settle();
        assertFalse(a.isFinishing());
        assertEquals("", dial(a));
        assertTrue(texts(a).contains("暂无数据"));
    }

    @Test
    public void readingShowsFourDimensionsAndTrend() throws Exception {
        serveCredit("760", "," + LISTS);
        InfoShowActivity show = infoShow();
        show.findViewById(R.id.mReading).performClick();
        FourDimensionalActivity four = next(show, FourDimensionalActivity.class);
        assertEquals("信用基础 80%，履约能力 80%，公益活动 50%，守法能力 50%",
                four.findViewById(R.id.customerView_SesameCreditView).getContentDescription().toString());
        // The trend lists each month with its score, in list order.
        await(() -> texts(four).contains("760"));
        assertEquals("2018-01 700，2018-02 760", four.findViewById(R.id.line_view).getContentDescription().toString());
        assertEquals(android.view.View.GONE, four.findViewById(R.id.noData).getVisibility());
        // For a score of 760, the chart background uses SesameCreditPanel.fourthColor.
        assertEquals(SesameCreditPanel.fourthColor, ((ColorDrawable) four.findViewById(R.id.ViewBg).getBackground()).getColor());
    }

    private CreditInfoSearchActivity creditData() throws Exception {
        // A 4×4 red PNG, Base64-encoded into rkzp, gives the data page a photo it can decode into
        // a drawable.
        Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
        serveCredit("760", ",'name':'张三','csrq':'19900101','xyys':'A(较好)','hyzk':'已婚','rkzp':'"
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "'," + LISTS);
        InfoShowActivity show = infoShow();
        show.findViewById(R.id.mSearch).performClick();
        CreditInfoSearchActivity data = next(show, CreditInfoSearchActivity.class);
        await(() -> texts(data).contains("张三"));
        return data;
    }

    @Test
    public void searchShowsPersonalCreditData() throws Exception {
        CreditInfoSearchActivity data = creditData();
        // The data page shows only the letter A of xyys "A(较好)", and colours the credit level with
        // fourthColor, as the chart does for 760.
        assertTrue(texts(data), texts(data).contains("张三 | " + ACCOUNT + " | 19900101 | 760 | A | 已婚 |"));
        assertEquals(SesameCreditPanel.fourthColor, ((android.widget.TextView) data.findViewById(R.id.tv_xydj)).getCurrentTextColor());
        assertNotNull(((ImageView) data.findViewById(R.id.iv_person)).getDrawable());
    }

    @Test
    public void dishonestyRecordsFromCourtGovernmentAndPublicUnits() throws Exception {
        CreditInfoSearchActivity data = creditData();
        data.findViewById(R.id.rl_customerinfo).performClick();
        LostCreditActivity lost = next(data, LostCreditActivity.class);
        lost.findViewById(R.id.rl_court).performClick();
        InfoFromCourtActivity court = next(lost, InfoFromCourtActivity.class);
        await(() -> "危险驾驶罪".contentEquals(((android.widget.TextView) court.findViewById(R.id.tv_content1)).getText()));
        // Both section headers are clicked to expand them before their texts are read.
        court.findViewById(R.id.rl_parent1).performClick();
        court.findViewById(R.id.rl_parent2).performClick();
        assertTrue(texts(court), texts(court).contains("失信被执行信息 | (2017)浙0481执12号 | 20170301 | 海宁市人民法院 | 10000元 | 未履行 | "
                + "刑事案件信息 | 危险驾驶罪 | 20160501 | 拘役三个月 | 海宁市法院 |"));
        lost.findViewById(R.id.rl_Government).performClick();
        InfoFromGovernmentActivity gov = next(lost, InfoFromGovernmentActivity.class);
        await(() -> texts(gov).contains("无证经营 | 2017-12-01 | 罚款 | 市场监管局"));
        lost.findViewById(R.id.rl_public).performClick();
        InfoFromPublicUnitActivity pub = next(lost, InfoFromPublicUnitActivity.class);
        await(() -> texts(pub).contains("欠缴水费 | 2018-01-05 | 水务集团"));
    }

    @Test
    public void honoursListEachRecord() throws Exception {
        CreditInfoSearchActivity data = creditData();
        data.findViewById(R.id.rl_customerhonorinfo).performClick();
        HonorActivity honor = next(data, HonorActivity.class);
        // Honours are numbered in list order, so the 团市委 record is item 2.
        await(() -> texts(honor).contains("2. 事迹内容 | 2017-09-01 | 优秀志愿者 | 团市委"));
        assertTrue(texts(honor).contains("1. 事迹内容 | 2017-06-01 | 见义勇为 | 文明办 |"));
    }

    @Test
    public void personWithoutRecordsSeesEmptySections() throws Exception {
        // This row has none of the LISTS, so every record screen must fall back to its empty
        // state.
        serveCredit("700", "");
        login();
        InfoFromCourtActivity court = start(InfoFromCourtActivity.class);
        settle();
        court.findViewById(R.id.rl_parent1).performClick();
        court.findViewById(R.id.rl_parent2).performClick();
        // With no records, clicking the court headers leaves both sections hidden.
        assertEquals(android.view.View.GONE, court.findViewById(R.id.ll_parent1).getVisibility());
        assertEquals(android.view.View.GONE, court.findViewById(R.id.ll_parent2).getVisibility());
        for (Class<? extends android.app.Activity> c : Arrays.asList(InfoFromGovernmentActivity.class, InfoFromPublicUnitActivity.class, HonorActivity.class)) {
            android.app.Activity a = start(c);
            settle();
            // The honours screen has its own empty message, and the others show 暂无数据.
            assertEquals(c == HonorActivity.class ? "暂无荣誉事迹信息" : "暂无数据", texts(a.findViewById(R.id.rl_empty)).replace(" | ", ""));
        }
    }

    @Test
    public void scoreThatIsNoWholeNumberShowsNoDialAndNoCrash() throws Exception {
        // The scores are JSON null, an empty string, "-" and "720.5". None draws a dial, and the
        // data page shows the raw text, with null shown as empty.
        for (String xyfs : new String[]{"null", "''", "'-'", "'720.5'"}) {
            serve((",'credit':[{'sfzh':'" + ACCOUNT + "','xyfs':" + xyfs + ",'name':'张三','xyys':'A(较好)'}]").replace('\'', '"'));
            InfoShowActivity show = infoShow();
            assertEquals("", dial(show));
            show.findViewById(R.id.mSearch).performClick();
            CreditInfoSearchActivity data = next(show, CreditInfoSearchActivity.class);
            await(() -> texts(data).contains("张三"));
            assertEquals(xyfs.replace("'", "").replace("null", ""), ((android.widget.TextView) data.findViewById(R.id.tv_xyfs)).getText().toString());
            server.stop();
        }
    }

    @Test
    public void failedRequestClosesDialogAndSaysSo() throws Exception {
        serve("");
        login();
        // The server is stopped after login, so every screen's request fails to connect.
        server.stop();
        for (Class<? extends android.app.Activity> c : Arrays.asList(InfoShowActivity.class, CreditInfoSearchActivity.class,
                HonorActivity.class, InfoFromCourtActivity.class, InfoFromGovernmentActivity.class)) {
            android.app.Activity a = start(c);
            settle();
            assertEquals(c.getSimpleName(), "网络连接失败，请检查网络", toast());
            ShadowToast.reset();
            // After the failure no loading dialog may remain on screen.
            assertFalse(c.getSimpleName(), ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            if (a instanceof InfoShowActivity) {
                a.findViewById(R.id.mReading).performClick();
                // With no credit data, the reading button opens nothing.
                assertNull(shadowOf(a).getNextStartedActivity());
            }
        }
    }
}
