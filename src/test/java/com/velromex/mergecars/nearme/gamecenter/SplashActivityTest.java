/*
 * Checks the start of the app: the ad setup done when the application starts, and SplashActivity
 * asking for permissions and fetching a splash ad before it moves on to CustomSplashActivity. It
 * also checks that CustomSplashActivity hands over to MainActivity after its delay. Robolectric
 * records started intents instead of opening them, so nextStarted reads the class each screen
 * asked for.
 */
package com.velromex.mergecars.nearme.gamecenter;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_CALENDAR;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The permissions SplashActivity is expected to request, in this order. Granting all of them
     * lets it fetch the ad without a dialog.
     */
    private static final String[] CHECKED = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, WRITE_CALENDAR, ACCESS_FINE_LOCATION};

    /**
     * True when any line under the tag equals the message exactly.
     */
    static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    /**
     * Throws a NullPointerException when nothing was started, so it suits only checks that expect
     * a start.
     */
    static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void appStartInitialisesAdSdkWithAppIdAndDebugOff() {
        // No activity is built here; the line comes from the application's start, which
        // Robolectric runs before each test.
        assertTrue(logged("MobAd", "init appId=" + Constants.APP_ID + " debug=false"));
    }

    @Test
    public void grantedStartFetchesSplashAdAndMovesOnWhenDismissed() {
        // With every permission granted, no dialog comes, and the splash answer posted during
        // setup has already run when setup returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CHECKED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The line carries the parameters SplashActivity passes: a 3000 ms fetch timeout, the
        // title and the description.
        assertTrue(logged("MobAd", "splash " + Constants.SPLASH_POS_ID + " fetching, timeout=3000 title=赛车帝国 desc=一玩就上瘾！"));
        assertEquals(CustomSplashActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionsMoveOnOnlyAtNextResume() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertArrayEquals(CHECKED, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // The request is recorded as a started activity and taken off here, so the next check sees
        // only what the splash itself starts.
        shadowOf(splash).getNextStartedActivity(); // the permission dialog
        // Pausing first shows that the result alone does not move on; the jump waits for the next
        // resume.
        controller.pause();
        int denied = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(100, CHECKED, new int[] {denied, denied, denied, denied});
        // Nothing starts while paused, even with every permission denied.
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.resume();
        assertEquals(CustomSplashActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void adFailureMovesOnAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The failure callback is called directly, and the move on to CustomSplashActivity happens
        // inside that call.
        splash.onAdFailed("timeout");
        assertEquals(CustomSplashActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backIsSwallowed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both the down and the up of back are sent, and neither may finish the activity.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void customSplashOpensMainPageAfterAMoment() {
        CustomSplashActivity custom = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        // Nothing has started before the delay.
        assertNull(shadowOf(custom).getNextStartedActivity());
        // The task posted at creation is due 2000 ms later, so exactly two seconds of clock make
        // it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted(custom));
        assertTrue(custom.isFinishing());
    }
}
