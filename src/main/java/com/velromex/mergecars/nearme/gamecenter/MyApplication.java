/*
 * Initializes the ad SDK at application start, before any activity, with debug logging off and the
 * app ID from Constants.
 */
package com.velromex.mergecars.nearme.gamecenter;

import android.app.Application;

import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;

public class MyApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        initSdk();
    }

  public void initSdk(){
    //是否打开调试日志
    InitParams p = new InitParams.Builder()
      .setDebug(false)
      .build();
    MobAdManager.getInstance ().init (this, Constants.APP_ID,p);
  }

}
