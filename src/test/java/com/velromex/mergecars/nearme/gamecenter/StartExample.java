/*
 * Follows each intent the screens start, from SplashActivity until a MainActivity is reached. It
 * then makes the game's static calls one by one and prints what they changed: banner visibility,
 * the latest toast and the native ad's title. Both start and step run the main looper, so answers
 * posted by the ad and payment classes have arrived before anything is printed.
 */
package com.velromex.mergecars.nearme.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays Android's and Unity's part, with the log on the console. Run it with
 * {@code mvn test -Dtest=StartExample}; the plain test run skips it, and it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        // Log lines go to standard output as they are written, interleaved with the printed steps.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Granting all four permissions keeps SplashActivity from asking, so the walk never stops
        // at a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.ACCESS_FINE_LOCATION);

        Activity current = start(new Intent(app, SplashActivity.class));
        // Ends only on a MainActivity. If some screen starts nothing, getNextStartedActivity gives
        // null and start throws on it.
        while (!(current instanceof MainActivity)) {
            current = start(shadowOf(current).getNextStartedActivity());
        }

        ViewGroup content = current.findViewById(android.R.id.content);
        // The banner is the last child of the content frame, the same lookup MainActivityTest
        // uses.
        View banner = content.getChildAt(content.getChildCount() - 1);
        MainActivity.setBannerVisible(true);
        step("setBannerVisible(true)");
        System.out.println("banner visible: " + (banner.getVisibility() == View.VISIBLE));
        MainActivity.showInterAd();
        step("showInterAd()");
        MainActivity.showVideoAd("coins", "Canvas");
        step("showVideoAd(\"coins\", \"Canvas\")");
        // The payment answers unpaid, so the printed toast is the failure text.
        MainActivity.doPay(100);
        step("doPay(100)");
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        MainActivity.showNativeAd("");
        step("showNativeAd(\"\")");
        // The native ad screen is launched by hand from the intent MainActivity recorded.
        Activity nativeAd = start(shadowOf(current).getNextStartedActivity());
        System.out.println("native ad title: " + ((TextView) nativeAd.findViewById(R.id.app_title_view)).getText());
        MainActivity.setBannerVisible(false);
        step("setBannerVisible(false)");
        System.out.println("banner visible: " + (banner.getVisibility() == View.VISIBLE));
        MainActivity.exitMyGame();
        step("exitMyGame()");
        System.out.println("MainActivity finishing: " + current.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("== start " + intent.getComponent().getShortClassName());
        // The intent's component names the class. The unchecked cast holds as long as only
        // activities are started.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Three seconds of clock cover CustomSplashActivity's two-second delay, so its jump to
        // MainActivity is recorded before the loop looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    private static void step(String call) {
        System.out.println("== Unity calls " + call);
        // Runs only what is due now; a delayed task would stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
