// Stand-in for the OPPO ad SDK: what its ads share here. Answers come on the main thread after the
// call returns, destroyAd drops those still to come, and a show uses up the one ad that was loaded.
package com.oppo.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;

abstract class StubAd {
    final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    void answerLoad(final Runnable answer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                answer.run();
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
