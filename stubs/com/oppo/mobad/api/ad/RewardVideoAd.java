// Stand-in for the OPPO ad SDK, which no registry serves: only what this project calls.
// Answers come on the main thread after the call returns; a shown video plays to its end at once.
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private static final long VIDEO_SECONDS = 15;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        Log.i("MobAd", "reward video " + posId + " loading, timeout=" + params.fetchTimeout);
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdSuccess();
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
                    listener.onVideoPlayError("no video loaded");
                    return;
                }
                listener.onVideoPlayStart();
                listener.onVideoPlayComplete();
                listener.onVideoPlayClose(VIDEO_SECONDS);
            }
        });
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
    }
}
