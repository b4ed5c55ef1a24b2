// Stand-in for the OPPO ad SDK, which no registry serves: only what this project calls.
// With a network, a load answers, on the main thread after the call returns, one valid ad whose files are on this machine.
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

public class NativeAd extends StubAd {
    private final String posId;
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        answerLoad(new Runnable() {
            @Override
            public void run() {
                listener.onAdSuccess(Collections.<INativeAdData>singletonList(new Ad()));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(new NativeAdError(-1, "no network"));
            }
        });
    }

    private static INativeAdFile file(final String url) {
        return new INativeAdFile() {
            @Override
            public String getUrl() {
                return url;
            }
        };
    }

    private final class Ad implements INativeAdData {
        @Override
        public boolean isAdValid() {
            return true;
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.singletonList(file("http://localhost/mobad/" + posId + "/img.png"));
        }

        @Override
        public INativeAdFile getLogoFile() {
            return file("http://localhost/mobad/logo.png");
        }

        @Override
        public String getTitle() {
            return "原生广告 " + posId;
        }

        @Override
        public String getDesc() {
            return "广告描述";
        }

        @Override
        public void onAdClick(View view) {
            Log.i("MobAd", "native " + posId + " click");
        }

        @Override
        public void onAdShow(View view) {
            Log.i("MobAd", "native " + posId + " show");
        }
    }
}
