package com.velromex.mergecars.nearme.gamecenter;

public final class Constants {

    // TODO 设置游戏ID
    public static final String APP_ID = "YOUR_APP_ID";

    // TODO 设置游戏密钥
    public static final String appSecret = "YOUR_APP_SECRET";

    // TODO 设置横幅广告位ID(识别不同的平台横幅广告请求,从而区分广告数据)
    public static final String BANNER_POS_ID = "33213";

    // TODO 设置插屏广告广告位ID(识别不同的平台插屏广告请求,从而区分广告数据)
    public static final String INTERSTITIAL_POS_ID = "33214";

    // TODO 设置启动闪屏广告广告位ID(识别不同的平台闪屏广告请求,从而区分广告数据)
    public static final String SPLASH_POS_ID = "33215";

    //TODO 设置原生广告广告位ID(识别不同的平台原生广告请求,从而区分广告数据)
    public static final String NATIVE_POS_ID = "33216";

   	//TODO 设置激励视频广告位ID(识别不同的平台激励视频请求,从而区分广告数据)
    public static final String REWARD_VIDEO_POS_ID = "33217";
	}
