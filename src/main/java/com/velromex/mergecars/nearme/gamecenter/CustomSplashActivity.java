/*
 * Shows a splash layout for two seconds, then opens MainActivity and finishes. The jump is a
 * delayed task on the activity's handler, and destroying the activity cancels it.
 */
package com.velromex.mergecars.nearme.gamecenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

/**
 * 自定义闪屏：展示片刻后跳转主页面
 */
public class CustomSplashActivity extends Activity {
    private static final String TAG = "OppoAds";
    private static final int SHOW_TIME = 2000;
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is looked up by name at runtime; getIdentifier gives 0 when no custom_splash
        // layout is packaged.
        int resId = getResources().getIdentifier("custom_splash", "layout", getPackageName());
        setContentView(resId);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(CustomSplashActivity.this, MainActivity.class));
                finish();
                Log.d(TAG, "结束自定义闪屏，跳转主页面");
            }
        }, SHOW_TIME);
    }

    @Override
    protected void onDestroy() {
        // Removing all pending tasks stops the delayed jump from opening MainActivity after an
        // early close.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
