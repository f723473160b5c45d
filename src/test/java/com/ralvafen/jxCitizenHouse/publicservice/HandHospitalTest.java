/*
 * Tests of the 掌上医院 page opened from the home screen. Opening the page signs on through the stub
 * server's OAuth tables, and the issued token is appended to the registered client's URL. The test
 * drives the page's face check through its JavaScript interface and feeds the liveness screen's
 * result back to the page, which then gets a pass or fail callback. The tests also cover waiting
 * for the camera permission, another client id, dial links and back navigation, and an
 * unregistered client. CLIENT registers the hospital client, and serveWithFace enrols the exact
 * face the liveness screen returns, so the check can pass.
 */
package com.ralvafen.jxCitizenHouse.publicservice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.livedetect.LiveDetectActivity;
import com.ralvafen.jxCitizenHouse.AppTest;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.HandHospitalActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.yanglaoClient.mvp.util.core.Utils;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 掌上医院 from the home screen: single sign-on through OAuth, then the page's face check. */
public class HandHospitalTest extends AppTest {
    /**
     * One OAuth client whose id is the activity's own constant. The token is appended to its url.
     */
    static final String CLIENT = ",\"oauthClients\":[{\"client_id\":\"" + HandHospitalActivity.AUTHORIZE_ZHANGSHANGYIYUAN
            + "\",\"secret\":\"k1\",\"url\":\"https://hospital.example/wx/index.html\"}]";

    /**
     * Granting camera and storage before each test lets the face check start the liveness screen
     * directly. The permission test denies the camera itself.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The server with the user's enrolled face (the picture the liveness check takes, as the app sends it). */
    void serveWithFace(String tables) {
        // The liveness screen is run once with no intent, only to obtain the picture it returns.
        Activity live = Robolectric.buildActivity(LiveDetectActivity.class).setup().get();
        byte[] jpeg = shadowOf(live).getResultIntent().getBundleExtra("result").getByteArray("pic_result");
        String face = Utils.bitmapToBase64(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
        // The replace only takes effect while USER contains the face field written exactly this
        // way; otherwise the user is served unchanged.
        server = StubServer.start(0, "{\"users\":[" + USER.replace("\"face\":\"\"", "\"face\":\"" + face + "\"") + "]" + tables + "}");
        GlobalConfig.BASE_URL = server.baseUrl();
    }

    HandHospitalActivity openFromHome() throws Exception {
        // Logging in first lets the home tap open the page directly instead of the login screen.
        login();
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.home_zsyy).performClick();
        return next(home, HandHospitalActivity.class);
    }

    static WebView web(Activity a) {
        return a.findViewById(R.id.mWebView);
    }

    /** The page asks for the face check: JSInterface.showFaceSDK(). */
    static void askForFace(HandHospitalActivity h) throws Exception {
        // The face page's load goes through the web client before the script's call is made.
        shadowOf(web(h)).getWebViewClient().shouldOverrideUrlLoading(web(h), "https://hospital.example/wx/face.html");
        Object js = shadowOf(web(h)).getJavascriptInterface("JSInterface");
        // setAccessible lets the call go through even if the interface's own class is not public.
        Method m = js.getClass().getMethod("showFaceSDK");
        m.setAccessible(true);
        m.invoke(js);
    }

    /** The face check asked for, then the liveness screen's answer. */
    static void faceCheck(HandHospitalActivity h) throws Exception {
        askForFace(h);
        // The page must have started the liveness screen for a result. It is built from that same
        // intent, and its result code and data are handed back to the page as the system would.
        ShadowActivity.IntentForResult it = shadowOf(h).getNextStartedActivityForResult();
        assertEquals(LiveDetectActivity.class.getName(), it.intent.getComponent().getClassName());
        Activity live = Robolectric.buildActivity(LiveDetectActivity.class, it.intent).setup().get();
        shadowOf(h).receiveResult(it.intent, shadowOf(live).getResultCode(), shadowOf(live).getResultIntent());
    }

    @Test
    public void loginThenSignedOnPageAndFacePasses() throws Exception {
        // The user is not logged in here, so the home tap leads to the login screen first and only
        // then to the page.
        serveWithFace(CLIENT);
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.home_zsyy).performClick();
        LoginActivity login = next(home, LoginActivity.class);
        HandHospitalActivity h = logIn(login, HandHospitalActivity.class);
        await(() -> shadowOf(web(h)).getLastLoadedUrl() != null);
        String url = shadowOf(web(h)).getLastLoadedUrl();
        // The loaded URL is the client's url plus "?token=" and the first issued access token. The
        // token belongs to the account, and its code is marked used.
        Map<String, Object> token = server.rows("oauthTokens").get(0);
        assertEquals("https://hospital.example/wx/index.html?token=" + token.get("access_token"), url);
        assertEquals(ACCOUNT, token.get("owner"));
        assertEquals(true, server.rows("oauthCodes").get(0).get("used"));
        faceCheck(h);
        // A face matching the enrolled one makes the page receive flag 1.
        await(() -> "javascript:callbackResultflag(1)".equals(shadowOf(web(h)).getLastLoadedUrl()));
    }

    @Test
    public void anotherFaceFailsTheCheck() throws Exception {
        // serve keeps USER's own face rather than the captured picture, so the comparison fails
        // and the page receives flag 0.
        serve(CLIENT);
        HandHospitalActivity h = openFromHome();
        await(() -> shadowOf(web(h)).getLastLoadedUrl() != null);
        faceCheck(h);
        await(() -> "javascript:callbackResultflag(0)".equals(shadowOf(web(h)).getLastLoadedUrl()));
    }

    @Test
    public void faceCheckWaitsForTheCameraPermission() throws Exception {
        serve(CLIENT);
        HandHospitalActivity h = openFromHome();
        await(() -> shadowOf(web(h)).getLastLoadedUrl() != null);
        // The camera is denied only after the page has loaded, so the face request must ask for it
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        askForFace(h);
        Intent ask = shadowOf(h).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        // Until the permission is answered, nothing but the permission screen is started.
        assertNull(shadowOf(h).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity asking = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        // The system dialog started by the permission screen is discarded, and its answer is given
        // directly below.
        shadowOf(asking).getNextStartedActivity();   // the system's permission dialog, answered below
        // The requested permissions come from the intent's KEY_INPUT_PERMISSIONS extra, and 0 is
        // PackageManager.PERMISSION_GRANTED for both.
        asking.onRequestPermissionsResult(0, ask.getStringArrayExtra("KEY_INPUT_PERMISSIONS"), new int[]{0, 0});
        // Once granted, the liveness screen is started exactly once.
        assertEquals(LiveDetectActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(h).getNextStartedActivity());
    }

    @Test
    public void callersClientThenDialAndBack() throws Exception {
        // Only client c2 is registered, so the sign-on must use the id passed to actionActivity.
        serve(CLIENT.replace(HandHospitalActivity.AUTHORIZE_ZHANGSHANGYIYUAN, "c2"));
        login();
        HomeActivity home = start(HomeActivity.class);
        HandHospitalActivity.actionActivity(home, "c2", "");
        HandHospitalActivity h = next(home, HandHospitalActivity.class);
        await(() -> shadowOf(web(h)).getLastLoadedUrl() != null);
        assertEquals("c2", server.rows("oauthTokens").get(0).get("client_id"));
        // A tel: link is not loaded in the page; it is handed to the dialer with the same URI.
        shadowOf(web(h)).getWebViewClient().shouldOverrideUrlLoading(web(h), "tel:0573-12345");
        Intent dial = shadowOf(h).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0573-12345", dial.getDataString());
        // While the page can go back, both the title's back button and the back key go back in the
        // page, which makes 2 calls.
        shadowOf(web(h)).setCanGoBack(true);
        h.findViewById(R.id.title_left).performClick();
        h.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, shadowOf(web(h)).getGoBackInvocations());
    }

    @Test
    public void unregisteredClientIsRefused() throws Exception {
        // No OAuth clients are served, so sign-on is refused with a toast. No URL is loaded and no
        // code is issued.
        serve("");
        HandHospitalActivity h = openFromHome();
        await(() -> "未注册的应用".equals(toast()));
        assertNull(shadowOf(web(h)).getLastLoadedUrl());
        assertTrue(server.rows("oauthCodes").isEmpty());
    }
}
