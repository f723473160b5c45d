/*
 * Drives the app's map screens under Robolectric against a stubbed server: the bus line search and
 * its detail map, the public facility lists, and the service-point picker that routes to a chosen
 * place. Each test hands serve a JSON fragment, starts a screen, waits for the asynchronous
 * answer, and then checks both the visible texts and the javascript: URL the screen last gave its
 * WebView. The loaded and call helpers check that URL against the bundled HTML page, so a function
 * that the asset does not declare fails the test as well. The @After hook writes the default
 * position back into the static GlobalConfig.GPS, because one test replaces it with a simulated
 * fix.
 */
package com.ralvafen.jxCitizenHouse.citizencard;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.AppTest;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.ui.dialog.AddressDialog;
import com.ralvafen.jxCitizenHouse.ui.dialog.StationDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.MineQueryActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.SplashActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.BusActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.BusDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.BusDirectionActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.CitizenCardActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.NetworkStationActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.PublicStationActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Maps: bus lines, public facilities, service points; each page's JS call is checked against the local page. */
public class MapsTest extends AppTest {
    /**
     * The first map call expected when the position is 30.74864,120.75122, the values
     * fallbackPosition restores. The argument order is latitude, then longitude.
     */
    static final String HERE = "javascript:funloadinfo(30.74864,120.75122)";
    /**
     * One line, 1路, whose up list runs 火车站 to 南湖 and whose down list runs 南湖 to 中山路. Because 中山路
     * is only in the down list, the detail test can tell which direction the map shows. Like every
     * fragment handed to serve, it starts with a comma so it can follow another JSON member. A
     * search for "1" finds this line and a search for "99" finds nothing.
     */
    static final String LINES = ",\"busLines\":[{\"Id\":\"1\",\"Name\":\"1路\",\"ShortName\":\"1\",\"UpStartStationName\":\"火车站\",\"DownStartStationName\":\"南湖\","
            + "\"UpList\":[{\"StationName\":\"火车站\",\"Latitude\":30.76,\"Longitude\":120.75},{\"StationName\":\"南湖\",\"Latitude\":30.75,\"Longitude\":120.76}],"
            + "\"DownList\":[{\"StationName\":\"南湖\",\"Latitude\":30.75,\"Longitude\":120.76},{\"StationName\":\"中山路\",\"Latitude\":30.755,\"Longitude\":120.755}]}]";

    /** The page loads to the end: the JS call it then gets. */
    private static String loaded(WebView w) throws Exception {
        // The page URL is read first: finishing the load makes the screen load a javascript: URL,
        // which then replaces it as the last loaded URL.
        String page = shadowOf(w).getLastLoadedUrl();
        // Reporting 100 % progress through the screen's own chrome client is what sets off the JS
        // call.
        shadowOf(w).getWebChromeClient().onProgressChanged(w, 100);
        return call(w, page);
    }

    /** The last JS call the WebView got, checked to be a function the local page defines. */
    private static String call(WebView w, String page) throws Exception {
        String js = shadowOf(w).getLastLoadedUrl();
        // 11 is the length of "javascript:", so the name runs from there to the first '('. For
        // example, "javascript:funloadinfo(30.7,120.7)" gives "funloadinfo".
        String fn = js.substring(11, js.indexOf('('));
        try (Scanner sc = new Scanner(w.getContext().getAssets().open(page.substring(22)), "UTF-8")) {
            // The "\A" delimiter makes next() return the whole file, which must contain a literal
            // "function name(" declaration.
            assertTrue(page + " defines " + fn, sc.useDelimiter("\\A").next().contains("function " + fn + "("));
        }
        return js;
    }

    /**
     * Scans every dialog shown so far and keeps the last one that has type c and is still showing,
     * so a newer dialog wins over an older one. Returns null when there is none.
     */
    private static <T extends Dialog> T shown(Class<T> c) {
        T last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (c.isInstance(d) && d.isShowing()) last = c.cast(d);
        return last;
    }

    /** Waits for the result list to show text, returns its dialog's texts. */
    private static String results(String text) throws Exception {
        // the last dialog shown may still be the previous screen's until this screen's answer arrives
        String[] t = {""};
        // An array slot carries the text out of the lambda, since the lambda cannot assign a
        // local. The check is retried until an AddressDialog is up with at least one row.
        // populateItems makes the ListView build its row views so that texts can read them.
        await(() -> {
            if (shown(AddressDialog.class) == null || list().getAdapter() == null || list().getAdapter().getCount() == 0) return false;
            shadowOf(list()).populateItems();
            t[0] = texts(shown(AddressDialog.class).getWindow().getDecorView());
            return t[0].contains(text);
        });
        return t[0];
    }

    /**
     * Requires an AddressDialog to be showing; otherwise shown returns null and this call throws.
     */
    private static ListView list() {
        return shown(AddressDialog.class).findViewById(R.id.listView);
    }

    /**
     * The "type" extra takes the same values the query tiles send: park, government,
     * electronic_eye or bike.
     */
    private static PublicStationActivity station(String type) {
        return start(PublicStationActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublicStationActivity.class).putExtra("type", type));
    }

    /**
     * Each tile row holds the view id, the activity it must start and its "type" extra, or null
     * when none is sent. getNextStartedActivity removes the intent it returns, so each click is
     * checked on its own.
     */
    @Test
    public void publicServiceMapTilesOpenTheirScreens() throws Exception {
        serve("");
        MineQueryActivity q = start(MineQueryActivity.class);
        await(() -> q.findViewById(R.id.mBus) != null);
        Object[][] tiles = {{R.id.mServiceOutlets, NetworkStationActivity.class, null}, {R.id.mBus, BusActivity.class, null},
                {R.id.mPark, PublicStationActivity.class, "park"}, {R.id.mGovernment, PublicStationActivity.class, "government"},
                {R.id.mEyes, PublicStationActivity.class, "electronic_eye"}, {R.id.mBike, PublicStationActivity.class, "bike"}};
        for (Object[] t : tiles) {
            q.findViewById((Integer) t[0]).performClick();
            Intent it = shadowOf(q).getNextStartedActivity();
            assertEquals(((Class<?>) t[1]).getName(), it.getComponent().getClassName());
            assertEquals(t[2], it.getStringExtra("type"));
        }
    }

    @Test
    public void busLineSearchToItsStationsAndMap() throws Exception {
        // No location is simulated here, so the screen warns of a weak signal and centres the map
        // on HERE.
        serve(LINES);
        BusActivity bus = start(BusActivity.class);
        assertEquals("GPS信号弱，请稍后再试", toast());
        assertEquals(HERE, loaded(bus.findViewById(R.id.mWebView)));
        EditText et = bus.findViewById(R.id.mSearchEt);
        et.setText("1");
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView lines = bus.findViewById(R.id.mListView);
        await(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        // The only row opens the line's detail screen.
        lines.performItemClick(null, 0, 0);
        BusDetailActivity detail = next(bus, BusDetailActivity.class);
        // The first stations shown are the down list (the one with 中山路), under the title 火车站方向.
        // The first map call carries that list too.
        await(() -> texts(detail).contains("中山路"));
        assertTrue(texts(detail).contains("1路 | 火车站方向"));
        WebView map = detail.findViewById(R.id.mWebView);
        assertTrue(loaded(map).contains("中山路"));

        // a touch right of 600 px on the panel picks the up direction
        detail.findViewById(R.id.mTopLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 700, 10, 0));
        // The touch switches the pager to page 1, and the map is reloaded with the up list: 火车站 is
        // present and 中山路 is absent.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.mViewPager)).getCurrentItem());
        String up = loaded(map);
        assertTrue(up, up.contains("火车站") && !up.contains("中山路"));
    }

    @Test
    public void lineSearchWithNoResultShowsTheMessage() throws Exception {
        serve(LINES);
        BusActivity bus = start(BusActivity.class);
        EditText et = bus.findViewById(R.id.mSearchEt);
        et.setText("99");
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> bus.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertTrue(texts(bus).contains("暂无线路"));
    }

    @Test
    public void governmentOfficesListedAndPinnedOnTheMap() throws Exception {
        // Two offices with different types; only 市政府 is counted under 市级机关, so 南湖法院 must not
        // appear in the list.
        serve(",\"pois\":[{\"type\":\"110102\",\"name\":\"市政府\",\"address\":\"广场路1号\",\"x\":\"120.755\",\"y\":\"30.747\"},"
                + "{\"type\":\"110201\",\"name\":\"南湖法院\",\"address\":\"法院路\",\"x\":\"120.76\",\"y\":\"30.75\"}]");
        PublicStationActivity gov = station("government");
        WebView map = gov.findViewById(R.id.mWebView);
        // Read before the list click, which replaces the WebView's last URL with the pin call.
        String page = shadowOf(map).getLastLoadedUrl();
        assertFalse(results("广场路1号").contains("南湖法院"));
        assertEquals("共搜到“市级机关”1个结果", ((TextView) gov.findViewById(R.id.mAddress_title)).getText().toString());
        list().performItemClick(null, 0, 0);
        // The pin call takes y (latitude), then x (longitude), then name<br/>address as a quoted
        // JS string.
        assertEquals("javascript:fun_addpoint(30.747,120.755,'市政府<br/>广场路1号')", call(map, page));
    }

    @Test
    public void placeTitleWithALineBreakAndAPercentSignStaysTextInThePinCall() throws Exception {
        // The JSON \n gives the address a real newline. The expected call carries it as the JS
        // escape \n, and the percent sign goes as %25.
        serve(",\"pois\":[{\"type\":\"110102\",\"name\":\"市政府\",\"address\":\"广场路1号\\n(100%无障碍)\",\"x\":\"120.755\",\"y\":\"30.747\"}]");
        WebView map = station("government").findViewById(R.id.mWebView);
        String page = shadowOf(map).getLastLoadedUrl();
        results("广场路1号");
        list().performItemClick(null, 0, 0);
        // the WebView percent-decodes a javascript: URL, so % goes as %25
        assertEquals("javascript:fun_addpoint(30.747,120.755,'市政府<br/>广场路1号\\n(100%25无障碍)')", call(map, page));
    }

    @Test
    public void parkingAndSanitationNearbyAndTheEyesMap() throws Exception {
        // Type 1 is a toilet and type 2 a car park. The second car park, at 30.9,120.9, lies far
        // from HERE, so the nearby filter leaves one car park. The sanitation screen that "17141"
        // opens then lists only the type 1 record.
        serve(",\"wcPoints\":[{\"type\":\"1\",\"name\":\"南湖公厕\",\"road\":\"公厕路\",\"x\":\"120.752\",\"y\":\"30.749\"},"
                + "{\"type\":\"2\",\"name\":\"南湖停车场\",\"road\":\"停车路\",\"x\":\"120.750\",\"y\":\"30.748\"},"
                + "{\"type\":\"2\",\"name\":\"远处停车场\",\"road\":\"远路\",\"x\":\"120.9\",\"y\":\"30.9\"}]");
        PublicStationActivity park = station("park");
        String t = results("停车路");
        assertFalse(t, t.contains("远路") || t.contains("公厕路"));
        assertEquals("共搜到“停车场”1个结果", ((TextView) park.findViewById(R.id.mAddress_title)).getText().toString());

        LoginActivity.toFunction(park, "17141");
        PublicStationActivity wc = next(park, PublicStationActivity.class);
        t = results("公厕路");
        assertTrue(t, t.contains("共搜到“环卫设施”1个结果") && !t.contains("停车路"));

        // The electronic eye screen shows no list, only its title and the map centred on HERE.
        PublicStationActivity eyes = station("electronic_eye");
        assertTrue(texts(eyes).contains("电子眼"));
        assertEquals(HERE, loaded(eyes.findViewById(R.id.mWebView)));
    }

    @Test
    public void bikeEntryOpensTheBikeMap() throws Exception {
        serve("");
        CitizenCardActivity hub = start(CitizenCardActivity.class);
        hub.findViewById(R.id.mBike).performClick();
        // The citizen card hub's bike button goes through BusDirectionActivity. Its view labelled
        // 地图 finishes that screen and opens the bike map.
        BusDirectionActivity entry = next(hub, BusDirectionActivity.class);
        ArrayList<View> found = new ArrayList<>();
        entry.getWindow().getDecorView().findViewsWithText(found, "地图", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertTrue(entry.isFinishing());
        PublicStationActivity bike = next(entry, PublicStationActivity.class);
        assertTrue(texts(bike).contains("公共自行车"));
        assertEquals(HERE, loaded(bike.findViewById(R.id.mWebView)));
    }

    @Test
    public void servicePointCategoryListedThenRouted() throws Exception {
        // The Court category keeps only the court record, so the government record must not be
        // listed.
        serve(",\"pois\":[{\"type\":\"110201\",\"name\":\"南湖法院\",\"address\":\"法院路\",\"x\":\"120.76\",\"y\":\"30.75\"},"
                + "{\"type\":\"110102\",\"name\":\"市政府\",\"address\":\"广场路1号\",\"x\":\"120.755\",\"y\":\"30.747\"}]");
        NetworkStationActivity net = start(NetworkStationActivity.class);
        WebView map = net.findViewById(R.id.mWebView);
        String page = shadowOf(map).getLastLoadedUrl();
        assertEquals(HERE, loaded(map));
        net.findViewById(R.id.bottom_layout).performClick();
        shown(StationDialog.class).findViewById(R.id.Court).performClick();
        String t = results("法院路");
        assertTrue(t, t.contains("共搜到“法院”1个结果") && !t.contains("市政府"));
        list().performItemClick(null, 0, 0);
        // Picking a result routes from the current position to the place: funSetNav(fromLat,
        // fromLon, toLat, toLon). The title line stays visible while the route is shown.
        assertEquals("javascript:funSetNav(30.74864,120.75122,30.75,120.76)", call(map, page));
        assertEquals(View.VISIBLE, net.findViewById(R.id.mAddress_title).getVisibility());
        // Back first closes the result title and shows the category picker again, instead of
        // finishing the screen.
        net.onBackPressed();
        assertFalse(net.isFinishing());
        assertEquals(View.GONE, net.findViewById(R.id.mAddress_title).getVisibility());
        assertTrue(shown(StationDialog.class) != null);
    }

    @Test
    public void nearbyBikeStationsAndTheRouteToOne() throws Exception {
        // The distant station is filtered out near HERE. Its neighbour's "30.7490" reaches the
        // route call as 30.749, so the coordinates pass through a number rather than being copied
        // as text.
        serve(",\"bikeStations\":[{\"Id\":1,\"Name\":\"南湖站\",\"Address\":\"南湖路\",\"Latitude\":\"30.7490\",\"Longitude\":\"120.7510\"},"
                + "{\"Id\":2,\"Name\":\"远站\",\"Address\":\"远路\",\"Latitude\":\"30.9\",\"Longitude\":\"120.9\"}]");
        NetworkStationActivity net = start(NetworkStationActivity.class);
        WebView map = net.findViewById(R.id.mWebView);
        String page = shadowOf(map).getLastLoadedUrl();
        net.findViewById(R.id.bottom_layout).performClick();
        shown(StationDialog.class).findViewById(R.id.mBike).performClick();
        String t = results("南湖站");
        assertTrue(t, t.contains("共搜到“公共自行车”1个结果") && !t.contains("远站"));
        list().performItemClick(null, 0, 0);
        assertEquals("javascript:funSetNav(30.74864,120.75122,30.749,120.751)", call(map, page));
    }
    /**
     * GlobalConfig.GPS is static, so a position set by one test would leak into the next. These
     * values are the ones HERE expects.
     */
    @After
    public void fallbackPosition() {
        GlobalConfig.GPS.Latitude = "30.74864";
        GlobalConfig.GPS.Longitude = "120.75122";
    }

    /**
     * The simulated fix at 30.901,120.902 sits beside 远站, so the nearby filter now keeps 远站 and
     * drops 南湖站, the reverse of the test above.
     */
    @Test
    public void servicePointsNearTheDevicesPositionAfterTheStart() throws Exception {
        serve(",\"bikeStations\":[{\"Id\":1,\"Name\":\"南湖站\",\"Address\":\"南湖路\",\"Latitude\":\"30.7490\",\"Longitude\":\"120.7510\"},"
                + "{\"Id\":2,\"Name\":\"远站\",\"Address\":\"远路\",\"Latitude\":\"30.9\",\"Longitude\":\"120.9\"}]");
        Application app = RuntimeEnvironment.getApplication();
        // Location permission lets the splash screen take the simulated fix. Idling the main
        // looper for two seconds lets it move on to HomeActivity.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = start(SplashActivity.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.901);
        here.setLongitude(120.902);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeActivity home = next(splash, HomeActivity.class);
        home.findViewById(R.id.home_wycx).performClick();
        MineQueryActivity q = next(home, MineQueryActivity.class);
        await(() -> q.findViewById(R.id.mServiceOutlets) != null);
        q.findViewById(R.id.mServiceOutlets).performClick();
        NetworkStationActivity net = next(q, NetworkStationActivity.class);
        // With a real fix there is no weak-signal toast, and the first map call uses the simulated
        // coordinates instead of HERE.
        assertNotEquals("GPS信号弱，请稍后再试", toast());
        WebView map = net.findViewById(R.id.mWebView);
        String page = shadowOf(map).getLastLoadedUrl();
        assertEquals("javascript:funloadinfo(30.901,120.902)", loaded(map));
        net.findViewById(R.id.bottom_layout).performClick();
        shown(StationDialog.class).findViewById(R.id.mBike).performClick();
        String t = results("远站");
        assertFalse(t, t.contains("南湖站"));
        list().performItemClick(null, 0, 0);
        assertEquals("javascript:funSetNav(30.901,120.902,30.9,120.9)", call(map, page));
    }
}
