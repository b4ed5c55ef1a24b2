/*
 * Drives MainActivity under Robolectric through its static calls, the way the game does, and
 * checks the results through log lines, toasts and the banner view. The ad and payment classes
 * used here answer by posting tasks to the main looper, so each test runs idle() after a call and
 * before it asserts. start and idle are shared with NativeAdActivityTest, and logged comes from
 * SplashActivityTest.
 */
package com.velromex.mergecars.nearme.gamecenter;

import static com.velromex.mergecars.nearme.gamecenter.SplashActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nearme.game.sdk.GameCenterSDK;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume, so the ad loads requested at creation are already
     * queued, and their answers wait for idle().
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the tasks already due on the main looper without moving the clock, so delayed tasks
     * stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the banner to be the last child of the content frame, so this relies on MainActivity
     * adding it after its other content.
     */
    private static View banner(MainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Unlike logged, this counts exact matches, so a repeated load or show can be told apart from
     * a single one.
     */
    private static long count(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(msg)).count();
    }

    @Test
    public void createAddsHiddenBannerAtBottomCentreAndLoadsAds() {
        // Only create() runs, so the banner's first state and the load requests are seen before
        // any resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        View banner = banner(main);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(logged("GameCenter", "init appSecret=" + Constants.appSecret));
        // The interstitial and video answers arrive only once the posted tasks run.
        idle();
        assertTrue(logged("IInterstitialAdListener", "插屏广告加载成功 onAdReady"));
        assertTrue(logged("OppoAds", "请求视频广告成功"));
    }

    @Test
    public void destroyStopsEveryAdAnswer() {
        // Destroying before idle must drop every answer still queued (the ad classes' destroyAd
        // removes their handler's tasks), so no listener logs afterwards.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        controller.destroy();
        idle();
        assertTrue(ShadowLog.getLogsForTag("IBannerAdListener").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("IInterstitialAdListener").isEmpty());
        assertFalse(logged("OppoAds", "请求视频广告成功"));
    }

    @Test
    public void unityShowsAndHidesBanner() {
        MainActivity main = start();
        // Each check follows an idle, so a change posted to the main thread is applied before the
        // visibility is read.
        MainActivity.setBannerVisible(true);
        idle();
        assertEquals(View.VISIBLE, banner(main).getVisibility());
        MainActivity.setBannerVisible(false);
        idle();
        assertEquals(View.INVISIBLE, banner(main).getVisibility());
    }

    @Test
    public void bannerShownAfterHideStaysHidden() {
        // This is called before any MainActivity exists, and the banner created afterwards must
        // still start invisible.
        MainActivity.setBannerVisible(false);
        assertEquals(View.INVISIBLE, banner(start()).getVisibility());
    }

    @Test
    public void interstitialShowsAndNextIsLoadedAfterClose() {
        start();
        // The first show uses the interstitial loaded at start and is closed at once. A show with
        // nothing loaded reports onAdFailed instead, so a count of 2 proves the close loaded a new
        // ad in time for the second call.
        MainActivity.showInterAd();
        idle();
        MainActivity.showInterAd();
        idle();
        assertEquals(2, count("IInterstitialAdListener", "插屏广告展示 onAdShow "));
    }

    @Test
    public void completedVideoRewardsUnityAndNextIsLoaded() {
        start();
        // Each completed video reports its reward type to the object named in the call. The second
        // call completes only if closing the first video loaded a new one.
        MainActivity.showVideoAd("coins", "Canvas");
        idle();
        MainActivity.showVideoAd("gems", "Shop");
        idle();
        assertTrue(logged("Unity", "Canvas onVideoPlayComplete coins"));
        assertTrue(logged("Unity", "Shop onVideoPlayComplete gems"));
    }

    @Test
    public void videoClosedBeforeItsEndLoadsTheNext() {
        MainActivity main = start();
        MainActivity.showVideoAd("coins", "Canvas");
        idle();
        // Two load requests so far: one at start and one after the instant play ended with a
        // close.
        assertEquals(2, count("OppoAds", "请求加载视频。"));
        main.onVideoPlayStart();
        // Closing after 5 seconds, short of a full video, still requests another load, which makes
        // three.
        main.onVideoPlayClose(5);
        assertEquals(3, count("OppoAds", "请求加载视频。"));
    }

    @Test
    public void adsThatFailedWhileOfflineLoadAgainWhenTheNetworkIsBack() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        // With no active network, every load made at start fails.
        network.setActiveNetworkInfo(null);
        start();
        idle();
        network.setActiveNetworkInfo(online);
        // With the network back, ten seconds of clock let any delayed retry run. The shows that
        // follow succeed only if the banner, interstitial and video were loaded again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        MainActivity.showInterAd();
        MainActivity.showVideoAd("coins", "Canvas");
        idle();
        assertTrue(logged("IBannerAdListener", "Banner广告展示 onAdShow"));
        assertTrue(logged("IInterstitialAdListener", "插屏广告展示 onAdShow "));
        assertTrue(logged("Unity", "Canvas onVideoPlayComplete coins"));
    }

    @Test
    public void videoPlayErrorTellsUnityTheType() {
        MainActivity main = start();
        MainActivity.showVideoAd("coins", "Canvas");
        // The error goes to the object named in the last showVideoAd call, together with its
        // reward type.
        main.onVideoPlayError("no fill");
        assertTrue(logged("Unity", "Canvas onVideoPlayError coins"));
    }

    @Test
    public void payShowsEachAnswerAndTellsUnityOnlyOfSuccess() {
        start();
        // Payments answer unpaid by default, so the first one shows the failure toast.
        MainActivity.doPay(100);
        idle();
        assertEquals("支付失败，请重试！", ShadowToast.getTextOfLatestToast());
        // answerNextPayForTest sets only the next answer; doSinglePay reads it and resets it to
        // unpaid.
        GameCenterSDK.answerNextPayForTest(GameCenterSDK.PAY_CANCELLED);
        MainActivity.doPay(100);
        idle();
        assertEquals("支付取消，欢迎下次再来！！", ShadowToast.getTextOfLatestToast());
        // Neither a failure nor a cancel sends anything under the Unity tag.
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
        GameCenterSDK.answerNextPayForTest(GameCenterSDK.PAY_SUCCESS);
        MainActivity.doPay(200);
        idle();
        assertEquals("支付成功，感谢支持！", ShadowToast.getTextOfLatestToast());
        // On success the message ends with the amount paid, here 200.
        assertTrue(ShadowLog.getLogsForTag("Unity").get(0).msg.endsWith(" paySuccess 200"));
    }

    @Test
    public void exitFinishesTheGame() {
        MainActivity main = start();
        // Here the exit dialog confirms at once, so after idle the activity is already finishing.
        MainActivity.exitMyGame();
        idle();
        assertTrue(main.isFinishing());
    }
}
