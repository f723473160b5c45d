/*
 * Sets up a stub server for each test from JSON the test supplies and drives the app's screens
 * under Robolectric the way a user would. serve points GlobalConfig.BASE_URL at the server, so
 * requests built through OkHttpUtils go there whatever host they name. await pumps the main Looper
 * so callbacks posted from OkHttp's thread run. login, start, next, type and logIn chain those
 * steps together, texts flattens a screen's visible text for assertions, and stopServer runs after
 * each test.
 */
package com.ralvafen.jxCitizenHouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.personal.LoginBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the replacement server in-process on data the test writes, and the
 * steps a user takes (start a screen, wait for the server's answer, follow to the next screen).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String ACCOUNT = "330402199001011234";
    /** One user, password 123456; a test adds the tables its job reads. */
    public static final String USER = "{\"account\":\"" + ACCOUNT + "\",\"password\":\"123456\",\"name\":\"张三\","
            + "\"userCode\":\"U0001\",\"code\":\"" + ACCOUNT + "\",\"phone\":\"13800000000\",\"photo\":\"\",\"face\":\"\"}";

    protected StubServer server;

    /** Starts the server on {"users":[USER], tables...}; tables is "" or ",\"name\":[...]..." */
    protected void serve(String tables) {
        // tables must begin with a comma: passing ,"items":[] yields {"users":[USER],"items":[]},
        // while "" leaves just the users array.
        server = StubServer.start(0, "{\"users\":[" + USER + "]" + tables + "}");
        // Later requests are routed here through OkHttpUtils.toLocalUrl, which swaps in BASE_URL's
        // scheme and host.
        GlobalConfig.BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until cond holds (network answers arrive from OkHttp's thread). */
    public static void await(Callable<Boolean> cond) throws Exception {
        // 1500 rounds with a 10 ms sleep give about 15 seconds of waiting before the test fails;
        // idle() runs the tasks OkHttpUtils has posted to the main Looper.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Logs in as the app does (session on the server, the prefs the screens read). */
    protected void login() throws Exception {
        final boolean[] done = {false};
        // The callback only sets done, and await spins the main Looper until done is set; an error
        // message fails the test instead.
        LoginBiz.login(RuntimeEnvironment.getApplication(), "20180227", ACCOUNT, "123456", new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) {
                assertEquals(data.getMessage(), 0, data.getCode());
                done[0] = true;
            }

            @Override
            public void onError(NetBaseBean data) {
                fail(data.getMessage());
            }
        });
        await(() -> done[0]);
        // Written after the server session exists, so screens that read PreferencesManger see a
        // signed-in user with the same account, user code and code as USER.
        PreferencesManger.setAccount(RuntimeEnvironment.getApplication(), ACCOUNT);
        PreferencesManger.setPassword(RuntimeEnvironment.getApplication(), "123456");
        PreferencesManger.setuserCode(RuntimeEnvironment.getApplication(), "U0001");
        PreferencesManger.setCode(RuntimeEnvironment.getApplication(), ACCOUNT);
        PreferencesManger.setLoginState(RuntimeEnvironment.getApplication(), true);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen the activity started last, started in its turn. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The intent is checked to name cls and then started with Robolectric, so any extras it
        // carries reach the new screen.
        Intent it = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", it);
        assertEquals(cls.getName(), it.getComponent().getClassName());
        return start(cls, it);
    }

    /** Types into one of the app's edit rows (its input field is its second child). */
    /** Types the user's account and service password on the login screen, logs in, follows to the next screen. */
    protected static <T extends Activity> T logIn(LoginActivity login, Class<T> then) throws Exception {
        type(login, R.id.user_name, ACCOUNT);
        type(login, R.id.user_password, "123456");
        login.findViewById(R.id.login).performClick();
        // The login screen finishing marks that the server's answer has been handled; only then is
        // its started intent followed.
        await(login::isFinishing);
        return next(login, then);
    }

    /**
     * setText writes straight into the row's field without key events; the row must be a ViewGroup
     * whose child 1 is a TextView, such as an EditText.
     */
    protected static void type(Activity a, int rowId, String text) {
        ((TextView) ((ViewGroup) a.findViewById(rowId)).getChildAt(1)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text the screen shows, in view order. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Both INVISIBLE and GONE views are skipped, along with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Each non-empty text is followed by " | ", so two labels A and B read "A | B | ".
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    public static String texts(Activity a) {
        // The decor view is the window's root, so everything in the window is collected, not just
        // the content view.
        return texts(a.getWindow().getDecorView());
    }
}
