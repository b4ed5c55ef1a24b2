// Stand-in for the nearme game-center SDK, which no registry serves: only what this project calls.
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback {
    void onSuccess(String result);

    void onFailure(String result, int code);

    void onCallCarrierPay(PayInfo payInfo, boolean result);
}
