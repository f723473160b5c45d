/*
 * Covers the way into the app: the splash screen's timed hand-off to HomeActivity, auto-login with
 * a stored account and password, and the password form on LoginActivity. Tests that start at the
 * splash screen let two seconds of virtual time pass on the main looper so its delayed step runs.
 * The news item and unread message served in setUp give the home screen something the tests can
 * wait for.
 */
package com.ralvafen.jxCitizenHouse;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.SplashActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start from the launcher screen, auto-login and password login. */
public class StartAndLoginTest extends AppTest {

    @Before
    public void setUp() {
        // One news item for the home ticker and one unread message (readFlag 0) owned by the
        // account, which is the 1 the auto-login test expects in show_number.
        serve(",\"news\":[{\"news_id\":\"1\",\"news_title\":\"社保卡换发通知\",\"content\":\"c\",\"image_id\":\"7\"}],"
                + "\"messages\":[{\"owner\":\"" + ACCOUNT + "\",\"msgBatchId\":\"1\",\"msgType\":\"1\",\"title\":\"t\",\"readFlag\":\"0\"}]");
        // StartApp and the password-change test in CitizenCardTest grant the same two permissions
        // before starting SplashActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * idleFor runs what the splash screen posted for up to two seconds of virtual time, so the
     * test neither sleeps nor depends on the real clock.
     */
    private SplashActivity splashWaited() {
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    @Test
    public void startsToHomeWithNewsTicker() throws Exception {
        HomeActivity home = next(splashWaited(), HomeActivity.class);
        await(() -> texts(home).contains("社保卡换发通知"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.title_header_name).getVisibility());
    }

    @Test
    public void leavingTheSplashScreenEarlyGoesNowhere() {
        // The activity is destroyed before any time passes, so the two seconds idled afterwards
        // show that a destroyed splash screen starts nothing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedCredentialsLogInAgain() throws Exception {
        // 123456 is the password the stub accepts, as rightPasswordReachesHomeLoggedIn shows, so
        // the start logs in without the form.
        PreferencesManger.setAccount(RuntimeEnvironment.getApplication(), ACCOUNT);
        PreferencesManger.setPassword(RuntimeEnvironment.getApplication(), "123456");
        SplashActivity splash = splashWaited();
        // The login is a request, so the test waits for the splash screen to finish before looking
        // for the next screen.
        await(splash::isFinishing);
        HomeActivity home = next(splash, HomeActivity.class);
        assertTrue(PreferencesManger.getLoginState(home));
        await(() -> "1".equals(((android.widget.TextView) home.findViewById(R.id.show_number)).getText().toString()));
    }

    @Test
    public void refusedStoredCredentialsOpenLogin() throws Exception {
        PreferencesManger.setAccount(RuntimeEnvironment.getApplication(), ACCOUNT);
        // A refused stored password sends the start to LoginActivity with the int login_class 102
        // and leaves the user logged out.
        PreferencesManger.setPassword(RuntimeEnvironment.getApplication(), "654321");
        SplashActivity splash = splashWaited();
        await(splash::isFinishing);
        LoginActivity login = next(splash, LoginActivity.class);
        assertEquals(102, login.getIntent().getIntExtra("login_class", 0));
        assertFalse(PreferencesManger.getLoginState(login));
    }

    @Test
    public void wrongPasswordStaysWithServerMessage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_name, ACCOUNT);
        type(login, R.id.user_password, "111111");
        login.findViewById(R.id.login).performClick();
        // The server's message is shown and the form stays open for another try.
        await(() -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(PreferencesManger.getLoginState(login));
    }

    @Test
    public void shortPasswordIsNotSent() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_name, ACCOUNT);
        type(login, R.id.user_password, "123");
        login.findViewById(R.id.login).performClick();
        // Read at once without await: a password of fewer than six digits is refused on the device
        // and never sent.
        assertEquals("请输入6位数字服务密码", toast());
    }

    @Test
    public void rightPasswordReachesHomeLoggedIn() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // The header name is the logged-out entry to login; HomeActivity stays underneath and,
        // after login, swaps the name for the left image.
        home.findViewById(R.id.title_header_name).performClick();
        LoginActivity login = next(home, LoginActivity.class);
        type(login, R.id.user_name, ACCOUNT);
        type(login, R.id.user_password, "123456");
        login.findViewById(R.id.login).performClick();
        await(login::isFinishing);
        // Login stores the user code U0001, which the share-code tests in LifeServiceTest rely on.
        assertEquals("U0001", PreferencesManger.getuserCode(login));
        await(() -> home.findViewById(R.id.title_left_image).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.title_header_name).getVisibility());
    }
}
