/*
 * Opens NativeAdActivity as MainActivity would and checks it through its views and the ad log. A
 * loaded ad fills the layout and reports its show, a click or the close view ends the screen, and
 * a failed load falls back to MainActivity's interstitial.
 */
package com.velromex.mergecars.nearme.gamecenter;

import static com.velromex.mergecars.nearme.gamecenter.MainActivityTest.idle;
import static com.velromex.mergecars.nearme.gamecenter.MainActivityTest.start;
import static com.velromex.mergecars.nearme.gamecenter.SplashActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.oppo.mobad.api.params.NativeAdError;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdActivityTest {

    @Test
    public void unityOpensNativeAdWhichShowsAndClosesOnClick() {
        MainActivity main = start();
        MainActivity.showNativeAd("");
        idle();
        // showNativeAd only records a start; Robolectric opens nothing itself, so the recorded
        // intent is launched by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        NativeAdActivity ad = Robolectric.buildActivity(NativeAdActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, ad.findViewById(R.id.app_layout).getVisibility());
        assertTrue(((TextView) ad.findViewById(R.id.app_title_view)).getText().length() > 0);
        assertTrue(logged("MobAd", "native " + Constants.NATIVE_POS_ID + " show"));
        ad.findViewById(R.id.install_btn).performClick();
        assertTrue(logged("MobAd", "native " + Constants.NATIVE_POS_ID + " click"));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void failedLoadShowsInterstitialInsteadAndCloses() {
        // MainActivity must be running so its loaded interstitial can be shown in place of the
        // failed native ad.
        start();
        NativeAdActivity ad = Robolectric.buildActivity(NativeAdActivity.class).create().get();
        // The failure callback is called directly, so this path runs without any change to the
        // network.
        ad.onAdFailed(new NativeAdError(-1, "no fill"));
        assertTrue(ad.isFinishing());
        // The interstitial shows only once the main looper runs, after this activity is already
        // finishing.
        idle();
        assertTrue(logged("IInterstitialAdListener", "插屏广告展示 onAdShow "));
    }

    @Test
    public void emptyAnswerShowsNothing() {
        NativeAdActivity ad = Robolectric.buildActivity(NativeAdActivity.class).create().get();
        // An empty list leaves the ad layout invisible, as create() left it.
        ad.onAdSuccess(Collections.emptyList());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.app_layout).getVisibility());
    }

    @Test
    public void closeViewCloses() {
        NativeAdActivity ad = Robolectric.buildActivity(NativeAdActivity.class).setup().get();
        ad.findViewById(R.id.close).performClick();
        assertTrue(ad.isFinishing());
    }
}
