/*
 * Shows a full-screen splash ad from the ad SDK and then hands off to CustomSplashActivity. On API
 * 23 and up, onCreate first asks for runtime permissions, and the ad is built only after the
 * permission result comes back. The SplashAd reports back through this activity, which is its
 * listener. A construction exception or a load failure jumps to CustomSplashActivity at once.
 * Dismissal and missing required permissions go through next(), which uses the mCanJump flag (set
 * in onResume, cleared in onPause) to delay the jump until the activity is in the foreground.
 */
package com.velromex.mergecars.nearme.gamecenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.oppo.mobad.api.ad.SplashAd;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

import java.util.ArrayList;
import java.util.List;

/**
 * File description: OPPO移动联盟
 */
public class SplashActivity extends Activity implements ISplashAdListener{
    private static final String TAG = "OppoAds";
    private static final int FETCH_TIME_OUT = 3000;
    private static final String APP_TITLE = "赛车帝国";
    private static final String APP_DESC = "一玩就上瘾！";
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private SplashAd mSplashAd;
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Set true by onResume and by a deferred next(), and cleared by onPause.
     */
    private boolean mCanJump = false;//判断获取广告返回时是否可以跳转到主页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is looked up by name at runtime, so an activity_splash layout must exist in
        // the app package.
        int resId = getResources().getIdentifier("activity_splash", "layout", getPackageName());
        setContentView(resId);

        //android 6及以上需要先申请权限
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions();
        } else {
            fetchSplashAd();
        }
    }

    private void fetchSplashAd() {
        try {


            // Builds the request settings; creating SplashAd with this activity as listener starts
            // the load, and any exception thrown here falls to the catch.
            SplashAdParams splashAdParams = new SplashAdParams.Builder()
                    // 请求广告超时时间
                    .setFetchTimeout(FETCH_TIME_OUT)
                    // 应用标题
                    .setTitle(APP_TITLE)
                    // 应用描述
                    .setDesc(APP_DESC).build();

            // 创建开屏广告实例
            mSplashAd = new SplashAd(this, Constants.SPLASH_POS_ID, this, splashAdParams);
            Log.d(TAG,"加载开屏广告");
        }catch (Exception e){
            Log.d(TAG,"",e);

            // On an exception, the ad is skipped and CustomSplashActivity starts at once, without
            // checking mCanJump.
            Intent intent = new Intent(this,CustomSplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            Log.d(TAG, "加载开屏广告失败");
        }
    }

    /**
     * 广告后续工作，开启另一个activity并结束当前的SplashActivity
     */
    private void next() {
        // The first call while mCanJump is false only arms the flag, and a later call performs the
        // jump. Example: the user clicks the ad, onPause clears the flag, and onAdDismissed then
        // calls next(), which sets it true; on return, onResume sees true and jumps.
        if (mCanJump) {
            Intent intent = new Intent(this, CustomSplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            Log.d(TAG,"结束开屏，跳转主页面");
        } else {
            mCanJump = true;
        }

    }

    /**
     * 开屏广告素材加载完成，此时开始展示开屏广告
     */
    @Override
    public void onAdShow() {
        Log.d(TAG, "开屏广告展示中");
        Log.d(TAG, "onAdShow");
    }

    /**
     * 开屏广告加载失败
     */
    @Override
    public void onAdFailed(String msg) {
        // A load failure leaves immediately, without waiting on mCanJump, so a failed ad never
        // leaves the user on a blank splash.
        Log.d(TAG, "onAdFailed errMsg=" + (msg == null ? "null" : msg));
        Intent intent = new Intent(this,CustomSplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        Log.d(TAG,"加载开屏广告失败，跳转主页面");
    }

    /**
     * 开屏广告被点击
     */
    @Override
    public void onAdClick() {
        Log.d(TAG, "点击进入开屏广告");
        Log.d(TAG, "onAdClick");
    }

    /**
     * 开屏广告被关闭
     */
    @Override
    public void onAdDismissed() {
        Log.d(TAG, "开屏广告跳过展示");
        Log.d(TAG, "onAdDismissed");
        // Dismissal can be deferred here if the activity is currently paused.
        next();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the flag is still false, so this only sets it and the ad keeps
        // showing.
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that a dismissal arriving while the activity is in the background only arms
        // next() instead of starting the next screen.
        mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        if (mSplashAd != null) {
            mSplashAd.destroyAd();// 释放开屏以避免内存泄露
        }
        super.onDestroy();
    }


    /**
     * 开屏期间屏蔽back和home键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back does not close the splash while the ad is
        // shown.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkAndRequestPermissions() {
        // Each permission that is not yet granted is collected so that all of them can be
        // requested in one dialog.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // With nothing missing, the ad loads right away; otherwise the load waits for
        // onRequestPermissionsResult.
        if (mNeedRequestPMSList.size() == 0) {
            fetchSplashAd();
        } else {
            String[] temp = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(temp);
            ActivityCompat.requestPermissions(this, temp, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS_CODE:
                // Only the two permissions checked by hasNecessaryPMSGranted decide whether the ad
                // loads; otherwise next() is called.
                if (hasNecessaryPMSGranted()) {
                    fetchSplashAd();
                } else {
                    next();
                }
                break;
        }
    }

    /**
     * The calendar and location permissions are not checked, so denying them still lets the ad
     * load.
     */
    private boolean hasNecessaryPMSGranted() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
