// Stand-in for the nearme game-center SDK, which no registry serves: only what this project calls.
// A billing service is not rebuilt: every payment answers unpaid, unless a test's own call says otherwise.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {
    private static final String TAG = "GameCenter";
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_UNPAID = 1010;
    public static final int PAY_CANCELLED = 1004;
    private static GameCenterSDK sInstance;
    private static int sNextPayAnswer = PAY_UNPAID;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(String appSecret, Context context) {
        Log.i(TAG, "init appSecret=" + appSecret);
        sInstance = new GameCenterSDK();
    }

    public static GameCenterSDK getInstance() {
        return sInstance;
    }

    /** For tests only: how the next payment answers (PAY_SUCCESS or PAY_CANCELLED); it falls back to unpaid after it. */
    public static void answerNextPayForTest(int answer) {
        sNextPayAnswer = answer;
    }

    public void doSinglePay(Activity activity, final PayInfo payInfo, final SinglePayCallback callback) {
        Log.i(TAG, "pay " + payInfo);
        final int answer = sNextPayAnswer;
        sNextPayAnswer = PAY_UNPAID;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (answer == PAY_SUCCESS) {
                    callback.onSuccess("paid");
                } else {
                    callback.onFailure(answer == PAY_CANCELLED ? "cancelled" : "unpaid", answer);
                }
            }
        });
    }

    /** Stands for the exit dialog, which the player confirms at once. */
    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }
}
