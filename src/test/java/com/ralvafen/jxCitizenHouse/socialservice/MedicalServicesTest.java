/*
 * Drives the medical-service tiles of the query screen through Robolectric against the stub
 * server, whose JSON tables each test sets with serve before its first tap, since the screens
 * fetch as they start. A test taps a tile, takes the started screen with next, and polls with
 * await until the asynchronous answer is rendered. It then drives lists, popups, search boxes and
 * web views, and asserts on row texts, loaded URLs, toasts and started intents. The static helpers
 * reach the RecyclerView inside the pull-to-load list, click a laid-out row, pick from the latest
 * popup, fire an editor action and read what a map screen loads before and after its page
 * completes.
 */
package com.ralvafen.jxCitizenHouse.socialservice;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.ralvafen.jxCitizenHouse.AppTest;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.MineQueryActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.PublicStationActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.*;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.utils.zxing.camera.CameraManager;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ralvafen.jxCitizenHouse.socialquery.SocialQueryTest.item;
import static com.ralvafen.jxCitizenHouse.socialquery.SocialQueryTest.tap;
import static org.robolectric.Shadows.shadowOf;

/** The directory, hospitals, drugstores, policies, portal pages, online medicine and scanning. */
public class MedicalServicesTest extends AppTest {
    /**
     * JSON fragment with a leading comma so it can be put in front of other tables in serve. Its
     * two region ids are the regnId values the hospital and drugstore rows use, and the tests
     * expect popup row 0 to keep only rows of the first id, 330402.
     */
    static final String REGIONS = ",\"regions\":[{\"regnId\":\"330402\",\"regnName\":\"南湖区\"},{\"regnId\":\"330411\",\"regnName\":\"秀洲区\"}]";

    /**
     * Unwraps the mListView pull-to-load container to the RecyclerView it holds; the cast fails if
     * that id names another view type on the screen given.
     */
    static RecyclerView list(android.app.Activity a) {
        return ((PullLoadMoreRecyclerView) a.findViewById(R.id.mListView)).getRecyclerView();
    }

    /**
     * The adapter is set only once the screen has data, so it may be null at first, which is why
     * the awaits test rows(a) != null before counting.
     */
    static RecyclerView.Adapter<?> rows(android.app.Activity a) {
        return list(a).getAdapter();
    }

    /**
     * Measuring and laying out at a fixed 1080 by 1920 size makes the RecyclerView bind the rows
     * that fit, so findViewHolderForAdapterPosition can find pos; a position outside that area
     * gives null and the click throws NullPointerException.
     */
    static void row(RecyclerView rv, int pos) {
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /** Picks a row of the latest select popup (area or grade). */
    static void pop(int pos) {
        // The latest popup is the last one shown by any screen of the app, so this must directly
        // follow the click that opened the area or grade popup; item then clicks row pos of its
        // list.
        item(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mAddLocationRelationList), pos);
    }

    /**
     * The action id is passed through to the screen's editor listener; the directory test fires
     * IME_ACTION_SEND and the drugstore test IME_ACTION_SEARCH.
     */
    static void search(android.app.Activity a, String text, int action) {
        EditText et = a.findViewById(R.id.mSearchEt);
        et.setText(text);
        et.onEditorAction(action);
    }

    /** The map page the screen loads, then what it calls on the page once loaded. */
    static String map(PublicStationActivity a) {
        WebView w = a.findViewById(R.id.mWebView);
        // The first loaded URL is the map's asset page.
        String page = shadowOf(w).getLastLoadedUrl();
        // The shadow WebView reports no progress on its own, so completion is signalled here. On
        // 100 the screen loads a javascript: URL calling funloadinfo with the row's latitude,
        // longitude, name and address, and the returned string joins the page and that call with a
        // space.
        shadowOf(w).getWebChromeClient().onProgressChanged(w, 100);
        return page + " " + shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void directoryPagesThenAnEmptySearchShowsTheMessage() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Twenty-five drug rows of type 1, so the first page shows 20 and loading more must add
        // the remaining 5.
        for (int i = 1; i <= 25; i++) {
            rows.append(",{\"type\":\"1\",\"miItemName\":\"阿莫西林").append(i).append("\",\"fullName\":\"阿莫西林胶囊\",\"drugForm\":\"胶囊\"}");
        }
        // substring(1) drops the comma before the first row so the array is valid JSON.
        serve(",\"directory\":[" + rows.substring(1) + "]");
        MineQueryActivity q = tap(R.id.mHealthInsuranceDirectory);
        HealthInsuranceDirectoryActivity dir = next(q, HealthInsuranceDirectoryActivity.class);
        dir.findViewById(R.id.mDrugView).performClick();
        SearchDirectoryActivity s = next(dir, SearchDirectoryActivity.class);
        await(() -> rows(s) != null && rows(s).getItemCount() == 20);
        // A drug row's text joins name, dosage form and full name with " | ".
        assertTrue(texts(s).contains("阿莫西林1 | 胶囊 | 阿莫西林胶囊"));
        ((PullLoadMoreRecyclerView) s.findViewById(R.id.mListView)).loadMore();
        // Advances the paused main looper's clock by two seconds so delayed tasks posted by
        // loadMore run before the count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> rows(s).getItemCount() == 25);
        // No row matches this keyword, so the list empties and the message quotes the keyword
        // back.
        search(s, "青霉素", EditorInfo.IME_ACTION_SEND);
        await(() -> texts(s).contains("搜索不到“青霉素”"));
    }

    @Test
    public void materialsShowTheirCode() throws Exception {
        // A type 2 row is listed under materials, whose text puts the item code where a drug row
        // shows the dosage form.
        serve(",\"directory\":[{\"type\":\"2\",\"miItemName\":\"血常规\",\"fullName\":\"血细胞分析\",\"miItemCode\":\"250101\"}]");
        HealthInsuranceDirectoryActivity dir = next(tap(R.id.mHealthInsuranceDirectory), HealthInsuranceDirectoryActivity.class);
        dir.findViewById(R.id.mMaterialView).performClick();
        SearchDirectoryActivity s = next(dir, SearchDirectoryActivity.class);
        await(() -> texts(s).contains("血常规 | 250101 | 血细胞分析"));
    }

    @Test
    public void hospitalsFilterByAreaAndGradeAndShowOnTheMap() throws Exception {
        // Three hospitals, two in 330402, and of those only the last has grade id 2. Area row 0
        // leaves two; grade row 1, the second dims entry with dictId 2, then leaves only that last
        // hospital, the one carrying area name, grade name, address and coordinates for its text
        // and map.
        serve(REGIONS + ",\"dims\":[{\"dictTypeId\":\"HOSP_TIER_ID\",\"dictId\":\"3\",\"dispName\":\"三级\"},{\"dictTypeId\":\"HOSP_TIER_ID\",\"dictId\":\"2\",\"dispName\":\"二级\"}]"
                + ",\"hospitals\":[{\"type\":\"1\",\"entName\":\"第一医院\",\"regnId\":\"330402\",\"hospTierId\":\"3\"}"
                + ",{\"type\":\"1\",\"entName\":\"秀洲医院\",\"regnId\":\"330411\",\"hospTierId\":\"2\"}"
                + ",{\"type\":\"1\",\"entName\":\"南湖二院\",\"regnId\":\"330402\",\"regnName\":\"南湖区\",\"hospTierId\":\"2\",\"dispName\":\"二级\","
                + "\"addrDet\":\"建国路\",\"latitUde\":\"30.76\",\"lonGitude\":\"120.74\"}]");
        HospitalsActivity h = next(tap(R.id.mHospitals), HospitalsActivity.class);
        await(() -> rows(h) != null && rows(h).getItemCount() == 3);
        // the area and grade popups exist once their lists have come
        await(() -> ReflectionHelpers.getField(h, "mCountyPopWindow") != null && ReflectionHelpers.getField(h, "mGradePopWindow") != null);
        h.findViewById(R.id.mCountyLayout).performClick();
        pop(0);
        await(() -> rows(h).getItemCount() == 2);
        h.findViewById(R.id.mGradeLayout).performClick();
        pop(1);
        await(() -> rows(h).getItemCount() == 1);
        assertTrue(texts(h).contains("南湖区 | 二级 | 二级 | 南湖二院 | 南湖区_建国路"));
        // Tapping the single remaining row opens the map screen for that hospital; its page is the
        // hospital asset page and the screen names the kind of place.
        row(list(h), 0);
        PublicStationActivity m = next(h, PublicStationActivity.class);
        assertEquals("file:///android_asset/yiyuan.html javascript:funloadinfo(30.76,120.74,'南湖二院','建国路')", map(m));
        assertTrue(texts(m).contains("定点医院"));
    }

    @Test
    public void drugstoresFilterByAreaAndNameAndShowOnTheMap() throws Exception {
        // Three drugstores of type 2 and one hospital of type 1; the first await expects 3 rows,
        // so the drugstore list leaves the type 1 row out.
        serve(REGIONS + ",\"hospitals\":[{\"type\":\"2\",\"entName\":\"南湖药房\",\"regnId\":\"330402\",\"regnName\":\"南湖区\",\"addrDet\":\"建国路\",\"latitUde\":\"30.75\",\"lonGitude\":\"120.76\"}"
                + ",{\"type\":\"2\",\"entName\":\"南湖大药房\",\"regnId\":\"330402\"},{\"type\":\"2\",\"entName\":\"秀洲药房\",\"regnId\":\"330411\"}"
                + ",{\"type\":\"1\",\"entName\":\"第一医院\",\"regnId\":\"330402\"}]");
        DrugstoreActivity d = next(tap(R.id.mDrugstore), DrugstoreActivity.class);
        await(() -> rows(d) != null && rows(d).getItemCount() == 3);
        d.findViewById(R.id.mFilter).performClick();
        // the first tap loads the areas and opens the popup once they come
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Area row 0 keeps the two drugstores of 330402.
        pop(0);
        await(() -> rows(d).getItemCount() == 2);
        // The keyword matches 南湖药房 but not 南湖大药房, whose name does not hold 南湖药 as one run of
        // characters, so one row is left.
        search(d, "南湖药", EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(d).getItemCount() == 1);
        row(list(d), 0);
        PublicStationActivity m = next(d, PublicStationActivity.class);
        assertEquals("file:///android_asset/yaodian.html javascript:funloadinfo(30.75,120.76,'南湖药房','建国路')", map(m));
    }

    @Test
    public void policyOpensItsPageAndSharesBySms() throws Exception {
        // One law type holding one law, whose docSsId L1 becomes part of the detail page's
        // address.
        serve(",\"lawTypes\":[{\"docSsTypeId\":\"1\",\"name\":\"养老保险\"}],\"laws\":[{\"docSsTypeId\":\"1\",\"docSsId\":\"L1\",\"title\":\"养老保险条例\"}]");
        LawsActivity l = next(tap(R.id.mPoliciesRegulations), LawsActivity.class);
        await(() -> texts(l).contains("养老保险"));
        row(l.findViewById(R.id.recycler), 0);
        LawsSecondActivity l2 = next(l, LawsSecondActivity.class);
        await(() -> texts(l2).contains("养老保险条例"));
        row(l2.findViewById(R.id.recycler), 0);
        LawsDetailActivity d = next(l2, LawsDetailActivity.class);
        String page = "https://portal.example/app/medical/docdetailHtml.htm?docSsId=L1";
        // The detail page loads the portal address for docSsId L1, and that same address is what
        // the share button sends.
        assertEquals(page, shadowOf((WebView) d.findViewById(R.id.progress_webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, d.findViewById(R.id.title_right_img).getVisibility());
        d.findViewById(R.id.title_right_img).performClick();
        // The share popup's message entry starts an ACTION_SENDTO whose body is the law title, a
        // newline, then the page address.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.message).performClick();
        Intent sms = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("养老保险条例\n" + page, sms.getStringExtra("sms_body"));
    }

    @Test
    public void policyListsSayWhenTheNetworkFails() throws Exception {
        serve(",\"lawTypes\":[{\"docSsTypeId\":\"1\",\"name\":\"养老保险\"}]");
        MineQueryActivity q = tap(R.id.mPoliciesRegulations);
        GlobalConfig.BASE_URL = "http://127.0.0.1:1";   // nothing listens: the call fails as with no network
        next(q, LawsActivity.class);
        // A failed call shows the network toast and dismisses the loading dialog instead of
        // leaving it up.
        await(() -> "网络连接失败，请检查网络".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Back to the live server so the types load; the base URL is then broken again only for
        // the second-level list fetched after the row tap.
        GlobalConfig.BASE_URL = server.baseUrl();
        q.findViewById(R.id.mPoliciesRegulations).performClick();
        LawsActivity l = next(q, LawsActivity.class);
        await(() -> texts(l).contains("养老保险"));
        // Clears the toast from the first failure so the next await can only match a new one.
        ShadowToast.reset();
        GlobalConfig.BASE_URL = "http://127.0.0.1:1";
        row(l.findViewById(R.id.recycler), 0);
        next(l, LawsSecondActivity.class);
        await(() -> "网络连接失败，请检查网络".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void portalTileLogsInFirstThenOpensItsPage() throws Exception {
        serve("");
        MineQueryActivity q = tap(R.id.mSocialTips);
        LoginActivity login = next(q, LoginActivity.class);
        // Before login the tile goes through the login screen, passing its code in login_class;
        // logIn completes the login and the screen started afterwards is the portal page.
        assertEquals("17136", login.getIntent().getStringExtra("login_class"));
        NewsDetailActivity page = logIn(login, NewsDetailActivity.class);
        // The page address carries the logged-in account as pCode and the tile's view name as
        // toView.
        assertEquals("https://portal.example/app/login/toPage.htm?pCode=" + ACCOUNT + "&toView=sbts",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // Now logged in, the queue tile starts NewsDetailActivity directly and passes its address
        // in the URL extra.
        q.findViewById(R.id.mQueue).performClick();
        assertEquals("https://citizen-portal.example/portal/login/toPage.htm?pCode=" + ACCOUNT + "&toView=pdjhcx",
                next(q, NewsDetailActivity.class).getIntent().getStringExtra(NewsDetailActivity.URL));
    }

    @Test
    public void onlineMedicineOpensTheSiteOrTheInstalledApp() {
        MineQueryActivity q = tap(R.id.mOnlineBuyMedicines);
        // No installed app answers the launcher query yet, so the tile opens the site with
        // ACTION_VIEW.
        Intent web = shadowOf(q).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://m.lehuimin.com/wap/", web.getAction() + " " + web.getDataString());
        ComponentName app = new ComponentName("com.ctdcn.lehuimin.userclient", "com.ctdcn.lehuimin.userclient.MainActivity");
        // Registering an activity with a MAIN and LAUNCHER filter under that package makes the
        // next tap start that component instead.
        shadowOf(q.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(q.getPackageManager()).addIntentFilterForActivity(app, launcher);
        q.findViewById(R.id.mOnlineBuyMedicines).performClick();
        assertEquals(app, shadowOf(q).getNextStartedActivity().getComponent());
    }

    @Test
    public void scanningRunsFramesToTheDecoderStandIn() throws Exception {
        serve("");
        // Granted before the screen starts so it can open the camera once its surface exists.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // login_class 17111 makes the login screen open the scanning screen once logIn completes.
        SocialSecurityScanningActivity s = logIn(start(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("login_class", "17111")), SocialSecurityScanningActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
        // The SurfaceView is the second child of the layout root; the shadow holder creates no
        // surface by itself, so each callback's surfaceCreated is called here, which opens the
        // camera through CameraManager.
        SurfaceView sv = (SurfaceView) root.getChildAt(1);
        for (SurfaceHolder.Callback cb : shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(sv.getHolder());
        }
        Camera cam = ReflectionHelpers.getField(CameraManager.get(), "camera");
        // The callback set before any frame, kept so the wait below can see it replaced.
        Object asked = ReflectionHelpers.getField(shadowOf(cam), "previewCallback");
        assertTrue(asked != null);
        Camera.Size size = cam.getParameters().getPreviewSize();
        // A preview frame takes 1.5 bytes per pixel, so a 640 by 480 preview gives 460800 bytes.
        shadowOf(cam).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // the frame is binarised to a file for the native decoder; its "error" answer asks for the next frame
        await(() -> ReflectionHelpers.getField(shadowOf(cam), "previewCallback") != asked);
        // The binarised frame is written as dmcode.png in the cache directory.
        assertTrue(new File(s.getCacheDir(), "dmcode.png").exists());
        // No code is read from the frame, so the prompt to place the card's code in the frame
        // stays on screen.
        assertTrue(texts(s).contains("请将社保卡上的二维码放入框内"));
    }
}
