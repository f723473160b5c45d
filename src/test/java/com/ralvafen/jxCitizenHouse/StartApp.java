/*
 * Runs the app once for a person to watch, printing the texts of each screen on the way: splash,
 * home, login, then home logged in. Unlike the other tests it feeds the stub the example data file
 * instead of calling serve. It asserts nothing beyond the awaits that keep it moving.
 */
package com.ralvafen.jxCitizenHouse;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.SplashActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: stubs/server on its example data, then the app from its launcher
 * screen under Robolectric as a user goes: splash, home, login, home logged in. Prints each screen.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // Both the stub and BASE_URL are set before SplashActivity starts, so the first screen's
        // requests already go to this stub.
        server = StubServer.start(0, new String(Files.readAllBytes(Paths.get("stubs/server/example-data.json")), "UTF-8"));
        GlobalConfig.BASE_URL = server.baseUrl();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = start(SplashActivity.class);
        print(splash);
        // Without these two seconds of virtual time the splash screen would not yet have started
        // HomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeActivity home = next(splash, HomeActivity.class);
        // Waits until home shows any text, so the print is not of an empty screen.
        await(() -> !texts(home).isEmpty());
        print(home);
        home.findViewById(R.id.title_header_name).performClick();
        LoginActivity login = next(home, LoginActivity.class);
        print(login);
        System.out.println("-- types account " + ACCOUNT + " and password 123456, taps 登录");
        typeAndLogin(login);
        await(login::isFinishing);
        await(() -> home.findViewById(R.id.title_left_image).getVisibility() == View.VISIBLE);
        print(home);
    }

    /**
     * Same account and password as the successful login in StartAndLoginTest.
     */
    private static void typeAndLogin(LoginActivity login) {
        type(login, R.id.user_name, ACCOUNT);
        type(login, R.id.user_password, "123456");
        login.findViewById(R.id.login).performClick();
    }

    private static void print(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName() + ": " + texts(a));
    }
}
