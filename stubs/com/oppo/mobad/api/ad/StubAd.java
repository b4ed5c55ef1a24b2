// Stand-in for the OPPO ad SDK: what its ads share here. Answers come on the main thread after the
// call returns, a load fails while the device has no network, destroyAd drops the answers still to
// come, and a show uses up the one ad that was loaded.
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

abstract class StubAd {
    final Handler handler = new Handler(Looper.getMainLooper());
    private final ConnectivityManager network;
    private boolean loaded;

    StubAd(Context context) {
        network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    void answerLoad(final Runnable ready, Runnable failed) {
        NetworkInfo active = network.getActiveNetworkInfo();
        if (active == null || !active.isConnected()) {
            handler.post(failed);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                ready.run();
            }
        });
    }

    void answerShow(Runnable shown, Runnable noneLoaded) {
        handler.post(loaded ? shown : noneLoaded);
        loaded = false;
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
    }
}
