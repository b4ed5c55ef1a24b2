/*
 * Shows one native ad on its own screen. onCreate inflates a layout found by name, prepares the
 * views, then requests an ad with this activity as listener. On success the first returned ad is
 * bound to the icon, logo, title and description views, and each click target reports the click to
 * the ad data and closes the screen. If the request fails, it asks MainActivity's shared Handler
 * to show an interstitial instead and finishes.
 */
package com.velromex.mergecars.nearme.gamecenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.oppo.mobad.api.ad.NativeAd;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.List;

public class NativeAdActivity extends Activity implements INativeAdListener {

  private static final String TAG = "OppoAds";

  public static final String ARG_INFO = "com.velromex.penrun.nearme.gamecenter.NativeAdActivity.info";

  //Add 用户自己的广告视图(该视图要满足广告要求)
  private ViewGroup mAppDownloadAdView;
  private ViewGroup mWebSiteAdView;

  private INativeAdData mINativeAdData;//广告数据容器

  private NativeAd mNativeAd;

  private AQuery mAQuery;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout and view ids are looked up by name at runtime through getIdentifier rather than
    // through generated R fields.
    setContentView(this.getResources()
      .getIdentifier("activity_native_ad", "layout", this.getPackageName()));
    getIntent().getStringExtra(ARG_INFO);
    initView();
    loadAd();
  }

  private void initView() {
    mAQuery = new AQuery(this);

    mAppDownloadAdView = findViewById(getResourceId("app_layout", "id"));
    mWebSiteAdView = findViewById(getResourceId("website_ad_layout", "id"));
    mAQuery.id(getResourceId("close", "id")).clicked(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Log.e(TAG, "close nativeAd.");
        finish();
      }
    });

    // The download container stays invisible until showAd has valid data to fill it.
    mAppDownloadAdView.setVisibility(View.INVISIBLE);
  }

  /**
   * getIdentifier returns 0 when no resource of that name and type exists in this package.
   */
  private int getResourceId(String name, String type) {
    return this.getResources().getIdentifier(name, type, this.getPackageName());
  }

  private void loadAd() {
    // Passing this as listener routes results to onAdSuccess, onAdFailed and onAdError below.
    mNativeAd = new NativeAd(this, Constants.NATIVE_POS_ID, this);
    mNativeAd.loadAd();
  }

  public void showAd() {
    // Returns without touching the views when no ad has arrived or the SDK reports the data as no
    // longer valid.
    if (mINativeAdData == null || !mINativeAdData.isAdValid()) {
      return;
    }

    Log.e(TAG, "show native ad!!");
    mAppDownloadAdView.setVisibility(View.VISIBLE);
    // Only the first image file is used, and it becomes the icon.
    if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
      INativeAdFile iNativeAdFile = mINativeAdData.getImgFiles().get(0);
      mAQuery.id(getResourceId("app_icon_view", "id"))
        .image(iNativeAdFile.getUrl(), false, true);
    }

    if (mINativeAdData.getLogoFile() != null) {
      mAQuery.id(getResourceId("app_ad_logo", "id"))
        .image(mINativeAdData.getLogoFile().getUrl(), false, true);
    }
    mAQuery.id(getResourceId("app_title_view", "id"))
      .text(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
    mAQuery.id(getResourceId("app_desc_view", "id"))
      .text(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");

    //一定要把自己的容器设置可点击事件
    mAppDownloadAdView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Log.e(TAG, "mAppDownloadAdView native ad!!");
        mINativeAdData.onAdClick(view);
        finish();
      }
    });
    mWebSiteAdView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Log.e(TAG, "mWebSiteAdView native ad!!");
        mINativeAdData.onAdClick(view);
        finish();
      }
    });
    mAQuery.id(getResourceId("app_bg", "id")).clicked(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Log.e(TAG, "app_bg native ad!!");
        mINativeAdData.onAdClick(view);
        finish();
      }
    });
    mAQuery.id(getResourceId("install_btn", "id")).clicked(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Log.e(TAG, "install_btn native ad!!");
        mINativeAdData.onAdClick(view);
        finish();
      }
    });

    //广告渲染完成
    mINativeAdData.onAdShow(mAppDownloadAdView);
  }

  /**
   * 广告加载成功回调
   */
  @Override public void onAdSuccess(List iNativeAdDataList) {
    // A null or empty list leaves mINativeAdData null and the download container hidden.
    if (iNativeAdDataList != null && iNativeAdDataList.size() > 0) {
      // The list is raw, so the first element is cast; any later elements are ignored.
      mINativeAdData = (INativeAdData) iNativeAdDataList.get(0);
      //注册广告事件监听
      showAd();
      Log.e(TAG, "加载原生广告成功");
    }
  }

  /**
   * 广告请求失败回调，改为展示插屏广告
   *
   * @param nativeAdError 广告错误码
   */
  @Override public void onAdFailed(NativeAdError nativeAdError) {
    // Falls back to an interstitial by posting MSG_SHOW_INTER to MainActivity's Handler, which
    // relies on MainActivity.onCreate having built mInterstitialAd. It then closes this screen.
    Log.e(TAG, "加载原生广告失败,错误码：" + nativeAdError.toString());
    Message msg = Message.obtain();
    msg.what = MainActivity.MSG_SHOW_INTER;
    MainActivity.mHandler.sendMessage(msg);
    finish();
  }

  /**
   * 调用广告统计方法出错回调
   *
   * @param nativeAdError    广告错误码
   * @param iNativeAdDataNew 广告数据容器
   */
  @Override public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdDataNew) {
    // Only logs; the screen stays open.
    Log.e(TAG, "调用原生广告统计方法出错,错误码：" + nativeAdError.toString());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Releases the ad created in loadAd; the field is null if onCreate ended before loadAd ran.
    if (mNativeAd != null) {
      mNativeAd.destroyAd();
    }
  }
}
