// Stand-in for the OPPO ad SDK, which no registry serves: only what this project calls.
// Answers come on the main thread after the call returns; a shown ad is closed by the player at once.
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private IInterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Activity activity, String posId) {
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        final boolean shown = loaded;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    listener.onAdFailed("no interstitial loaded");
                    return;
                }
                Log.i("MobAd", "interstitial " + posId + " shown");
                listener.onAdShow();
                listener.onAdClose();
            }
        });
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
    }
}
