// Stand-in for the OPPO ad SDK, which no registry serves: only what this project calls.
// A shown ad is closed by the player at once.
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.util.Log;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends StubAd {
    private final String posId;
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        super(activity);
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        answerLoad(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no network");
            }
        });
    }

    public void showAd() {
        answerShow(new Runnable() {
            @Override
            public void run() {
                Log.i("MobAd", "interstitial " + posId + " shown");
                listener.onAdShow();
                listener.onAdClose();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no interstitial loaded");
            }
        });
    }
}
