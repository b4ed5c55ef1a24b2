// Stand-in for the OPPO ad SDK, which no registry serves: only what this project calls.
// A shown video plays to its end at once.
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.util.Log;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd extends StubAd {
    private static final long VIDEO_SECONDS = 15;
    private final String posId;
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        Log.i("MobAd", "reward video " + posId + " loading, timeout=" + params.fetchTimeout);
        answerLoad(new Runnable() {
            @Override
            public void run() {
                listener.onAdSuccess();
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
                listener.onVideoPlayStart();
                listener.onVideoPlayComplete();
                listener.onVideoPlayClose(VIDEO_SECONDS);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onVideoPlayError("no video loaded");
            }
        });
    }
}
