// Stand-in for the OPPO ad SDK, which no registry serves: only what this project calls.
// The constructor fetches; the ad shows and is dismissed on the main thread after it returns.
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.util.Log;

import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

public class SplashAd extends StubAd {

    public SplashAd(Activity activity, String posId, final ISplashAdListener listener, SplashAdParams params) {
        super(activity);
        Log.i("MobAd", "splash " + posId + " fetching, " + params);
        answerLoad(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onAdDismissed();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no network");
            }
        });
    }
}
