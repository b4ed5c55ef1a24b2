/*
 * Bridges the game to the game center SDK and the ad SDK: the public static entry points only post
 * messages to one shared static Handler, whose switch then runs the matching static handler for
 * ads, payment or exit. onCreate must run first, because it stores the activity and builds the
 * banner, interstitial and reward video objects that the handlers reach through static fields. Ad
 * load failures schedule a delayed retry through the same Handler, and video results and payment
 * success go back to the game with UnityPlayer.UnitySendMessage.
 */
package com.velromex.mergecars.nearme.gamecenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.util.AppUtil;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.ad.NativeAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Random;

public class MainActivity extends UnityPlayerActivity implements IRewardVideoAdListener{

    private static final String TAG = "OppoAds";
    private static final int MSG_EXIT_GAME = 1001;
    private static final int MSG_DO_PAY = 1002;
    static final int MSG_SHOW_INTER = 1003;
    private static final int MSG_SHOW_HIDE_BANNER = 1004;
    private static final int MSG_SHOW_VIDEO = 1005;
    private static final int MSG_SHOW_NATIVE = 1006;
    private static final int MSG_LOAD_BANNER = 1007;
    private static final int MSG_LOAD_INTER = 1008;
    private static final int MSG_LOAD_VIDEO = 1009;
    private static final long RELOAD_DELAY = 10000; //广告加载失败后，隔10秒重新加载
	/**
	 * This is the last visibility requested through setBannerVisible; onAdShow applies it again,
	 * so a banner that finishes loading after the game asked to hide it stays hidden.
	 */
	private static boolean isMain = true; //false:启动界面(隐藏)，否则非启动界面
    private FrameLayout mFrameLayout;
    private static BannerAd mBannerAd;
    private static InterstitialAd mInterstitialAd;
    private static NativeAd mNativeAd;
    private static RewardVideoAd mRewardVideoAd;
    static Activity activity;
    /**
     * MainActivity's static entry points and NativeAdActivity both post to this Handler. Each case
     * runs on the thread whose looper the Handler is bound to. The message codes must stay
     * distinct, because reloadLater and onDestroy remove messages by code.
     */
    static Handler mHandler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_EXIT_GAME:
                    MainActivity.handlerExitGame();
                    break;

                // The amount travels under the "pay" key, the same key doPay writes into the
                // Bundle.
                case MSG_DO_PAY: {
                    Bundle b = msg.getData();
                    int amount = b.getInt("pay");
                    MainActivity.handlerDoPay(amount);
                    break;
                }

                case MSG_SHOW_INTER:
                    MainActivity.handleShowIntersAd();
                    break;

                case MSG_SHOW_VIDEO:
                    MainActivity.handleShowVideoAd();
                    break;
					
				case MSG_SHOW_NATIVE:
                    new MainActivity().handleShowNativeAd();
                    break;

                // The "BRET" boolean is written by setBannerVisible.
                case MSG_SHOW_HIDE_BANNER: {
                    boolean bret = msg.getData().getBoolean("BRET");
                    MainActivity.handleShowBanner(bret);
                }
                break;

                // Delayed retries from reloadLater arrive here, so the ad objects must already
                // exist from onCreate.
                case MSG_LOAD_BANNER:
                    mBannerAd.loadAd();
                    break;

                case MSG_LOAD_INTER:
                    mInterstitialAd.loadAd();
                    break;

                case MSG_LOAD_VIDEO:
                    MainActivity.loadVideo();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a static field so the static handlers, the payment toasts and the
        // NativeAdActivity launch have a Context.
        activity = this;
        GameCenterSDK.init(Constants.appSecret, this);


        // The banner view is attached to the content frame at bottom center before the first load,
        // so later loads fill the same view. It starts invisible until setBannerVisible(true) is
        // called or onAdShow applies isMain.
        mBannerAd = new BannerAd(this, Constants.BANNER_POS_ID);
        mBannerAd.setAdListener(bannerAdLis);
        View adView = mBannerAd.getAdView();
        if (adView != null) {//注意如果尝试多次，则需要手动删除上次添加到 Window 中的 BannerView
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT
			);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            mFrameLayout = getWindow().getDecorView().findViewById(android.R.id.content);
            mFrameLayout.addView(adView,params);
			
        }

        mBannerAd.loadAd();
		if (adView != null) { 
				adView.setVisibility(View.INVISIBLE); // 隐藏Banner广告
				Log.d(TAG, "Banner setVisible");
			}
		

        // Loaded here so handleShowIntersAd has an ad ready; onAdClose loads the next one and
        // onAdFailed retries after RELOAD_DELAY.
        mInterstitialAd = new InterstitialAd(this, Constants.INTERSTITIAL_POS_ID);
        mInterstitialAd.setAdListener(intersAdLis);
        mInterstitialAd.loadAd(); 


		initData();
    }


 /**
  * Registers this activity as the reward video listener, so the IRewardVideoAdListener methods
  * below receive its events, then requests the first video.
  */
 private void initData() {
      mRewardVideoAd = new RewardVideoAd(this, Constants.REWARD_VIDEO_POS_ID, this);
      loadVideo();
    }

    /**
     * Static so the handler and the listener callbacks can call it. Each call builds new params
     * and asks the existing mRewardVideoAd for a fresh ad, so initData must have run first.
     */
    private static void loadVideo() {
      RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
        .setFetchTimeout(3000) // 设置超时时间，单位毫秒
        .build();
      mRewardVideoAd.loadAd(rewardVideoAdParams);
       Log.e(TAG, "请求加载视频。");
    }

    /**
     * Removes any pending message with the same code before posting, so repeated failures keep a
     * single retry in flight. For example, three banner failures within ten seconds leave one
     * MSG_LOAD_BANNER, due ten seconds after the last failure.
     */
    private static void reloadLater(int what) {
        mHandler.removeMessages(what);
        mHandler.sendEmptyMessageDelayed(what, RELOAD_DELAY);
    }

    /**
     * Both are set by showVideoAd. videoType is sent back to Unity as the message argument, and
     * canvas names the Unity object that receives video results and paySuccess.
     */
    private static String videoType;
	private static String canvas;
    /**
     * Lets onVideoPlayClose skip a second load when onVideoPlayComplete has already requested one;
     * it is reset at each play start.
     */
    private boolean videoCompleted; //本次视频已播放完成，已重新加载

  private IBannerAdListener bannerAdLis = new IBannerAdListener() {
    @Override
    public void onAdShow() {
      Log.d("IBannerAdListener","Banner广告展示 onAdShow");
	  handleShowBanner(isMain);
    }

    @Override
    public void onAdFailed(String msg) {
      Log.d("IBannerAdListener","Banner广告展示失败 onAdFailed:errMsg=" + (msg == null ? "" : msg));
      reloadLater(MSG_LOAD_BANNER);
    }

    @Override
    public void onAdReady() {
      Log.d("IBannerAdListener","Banner广告准备好了 onAdReady");
    }

    @Override
    public void onAdClick() {
      Log.d("IBannerAdListener","进入Banner广告 onAdClick");
    }

    @Override
    public void onAdClose() {
      Log.d("IBannerAdListener","关闭Banner广告 onAdClose");
    }
  };

    /**
     * Stores the wanted state in isMain before posting, so the state holds even if the banner view
     * does not exist yet or the ad is shown later.
     */
    public static  void setBannerVisible(boolean bRet) {
        isMain = bRet;
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_HIDE_BANNER;
        Bundle b = new Bundle();
        b.putBoolean("BRET", bRet);
        msg.setData(b);
        mHandler.sendMessage(msg);
    }

    /**
     * Does nothing while the banner has no view; INVISIBLE keeps the view in the layout instead of
     * removing it.
     */
    public static void handleShowBanner(boolean bRet) {
        View myView = mBannerAd.getAdView();
		if(myView != null)
		{
			if(bRet)
			{
	
				myView.setVisibility(View.VISIBLE);
			}else
			{
				myView.setVisibility(View.INVISIBLE);
			}
		}
    }

    /**
     * 插屏广告监听
     */
    private IInterstitialAdListener intersAdLis=new IInterstitialAdListener(){
        @Override
        public void onAdShow() {
            Log.d("IInterstitialAdListener","插屏广告展示 onAdShow ");
        }

        @Override
        public void onAdFailed(String s) {
            Log.d("IInterstitialAdListener","插屏广告加载失败 onAdFailed:errMsg=" + (s == null ? "" : s));
            reloadLater(MSG_LOAD_INTER);
        }

        @Override
        public void onAdReady() {
            Log.d("IInterstitialAdListener","插屏广告加载成功 onAdReady");
        }

        @Override
        public void onAdClick() {
            Log.d("IInterstitialAdListener","进入插屏广告 onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d("IInterstitialAdListener","关闭插屏广告 onAdClose");
            //重新加载下一个广告
            mInterstitialAd.loadAd();
        }
    };


    /**
     * Posts the request instead of showing the ad directly, so the show runs on the handler's
     * thread. MSG_SHOW_INTER is package-visible so NativeAdActivity can post it as a fallback.
     */
    public static void showInterAd() {
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_INTER;
        mHandler.sendMessage(msg);
    }
    public static void handleShowIntersAd() {
        Log.d(TAG, "Start Show Inters");
        mInterstitialAd.showAd();
    }




	 /**
     * 展示原生广告
     */
     
   public static void showNativeAd(String params){
      // The params argument is not read; the handler opens NativeAdActivity.
      Message msg = Message.obtain();
      msg.what = MSG_SHOW_NATIVE;
      mHandler.sendMessage(msg);
   }
	
	
	 /**
	  * Reads only the static activity field, so the state of the receiving object is never used.
	  */
	 public void handleShowNativeAd() {
        Log.i(TAG, "HandlerNativeAd~~~~");
        Intent startIntent = new Intent(activity, NativeAdActivity.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(startIntent);
    } 
    
	/**
     * 展示视频
     */    	
    public static void showVideoAd(String vType,String unityCan) {
        // Type and target are kept in static fields because the result arrives later through the
        // listener callbacks, not through this call.
        videoType = vType;
		canvas = unityCan;
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_VIDEO;
        mHandler.sendMessage(msg);
    }
    public static void handleShowVideoAd() {
        Log.d(TAG, "Start Show video");

        // Shows whatever video loadVideo last fetched; the outcome arrives through
        // onVideoPlayComplete, onVideoPlayError or onVideoPlayClose.
        mRewardVideoAd.showAd();
    }

  
    /***支付相关***/
    public static void doPay(int amount) {
        Message msg = Message.obtain();
        msg.what = MSG_DO_PAY;
        Bundle b = new Bundle();
        b.putInt("pay", amount);
        msg.setData(b);
        mHandler.sendMessage(msg);
    }

    public static void handlerDoPay(int amount) {
        Log.e("pay", "Start Pay!!!");
        // The id is a numeric sum that is turned into text afterwards. For example,
        // currentTimeMillis 1000000 plus nextInt 437 gives "1000437", not the two numbers joined.
        PayInfo payInfo = new PayInfo(System.currentTimeMillis() + new Random().nextInt(1000) + "", "", amount);
        // Only amounts 100 and 200 get a product name and description; any other amount goes to
        // the SDK without them.
        switch (amount) {
            case 100: {

				payInfo.setProductDesc("购买XXX");
				payInfo.setProductName("XXX");

                break;
            }
            case 200: {

				
				payInfo.setProductDesc("购买###");
                payInfo.setProductName("###");


                break;
            }



            default: {

            }

        }

        // On success this shows a toast and sends "paySuccess", with the amount as text, to the
        // canvas object last set by showVideoAd.
        GameCenterSDK.getInstance().doSinglePay(activity, payInfo, new SinglePayCallback() {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(MainActivity.activity, "支付成功，感谢支持！", Toast.LENGTH_SHORT).show();
				UnityPlayer.UnitySendMessage(MainActivity.canvas,"paySuccess",String.valueOf(amount));
            }

            @Override
            public void onFailure(String s, int i) {
                // Failure code 1004 shows the cancellation toast; any other code shows the retry
                // toast.
                if (1004 != i)
                    Toast.makeText(MainActivity.activity, "支付失败，请重试！", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(MainActivity.activity, "支付取消，欢迎下次再来！！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCallCarrierPay(PayInfo payInfo, boolean b) {

            }
        });
    }

    /***游戏退出相关***/
    public static void exitMyGame() {
        Message msg = Message.obtain();
        msg.what = MSG_EXIT_GAME;
        mHandler.sendMessage(msg);
    }

    /**
     * The process ends only when the SDK calls exitGame on this callback.
     */
    public static void handlerExitGame() {
        GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
            @Override
            public void exitGame() {
                AppUtil.exitGameProcess(MainActivity.activity);
            }
        });
    }



    @Override
    public void onAdSuccess() {
      Log.d(TAG, "请求视频广告成功");
    }

    /**
     * Retries after RELOAD_DELAY through MSG_LOAD_VIDEO.
     */
    @Override
    public void onAdFailed(String msg) {
      Log.d(TAG, "请求视频失败："+msg);
      reloadLater(MSG_LOAD_VIDEO);
    }

    @Override
    public void onAdClick(long currentPosition) {
      Log.d(TAG, "视频广告被点击， 当前播放进度 = " + currentPosition + " 秒");
    }

    @Override
    public void onVideoPlayStart() {
      Log.d(TAG, "视频开始播放");
      // Cleared here so that closing the video before it completes triggers a reload.
      videoCompleted = false;
    }

    @Override
    public void onVideoPlayComplete() {
	  Log.d(TAG, "视频播放完成，给用户发放奖励！！！");
      // Sends the reward signal to Unity, then requests the next video at once. The flag is set so
      // the following onVideoPlayClose does not load again.
      UnityPlayer.UnitySendMessage(canvas, "onVideoPlayComplete", videoType);
      loadVideo();
      videoCompleted = true;
    }

    @Override
    public void onVideoPlayError(String msg) {
      Log.d(TAG, "视频播放错误， 错误信息： " + msg);
	  // The error is reported with the same videoType, and a new video is requested.
	  UnityPlayer.UnitySendMessage(canvas, "onVideoPlayError", videoType);
      loadVideo();

    }

    @Override
    public void onVideoPlayClose(long currentPosition) {
      Log.d(TAG, "视频广告被关闭， 当前播放进度 = " + currentPosition + " 秒");
      if (!videoCompleted) {
        loadVideo(); //未播放完就关闭，重新加载下一个视频
      }
    }

    @Override
    public void onLandingPageOpen() {
      Log.e(TAG, "视频广告落地页打开.");
    }

    @Override
    public void onLandingPageClose() {
      Log.e(TAG, "视频落地页关闭");
    }


    /**
     * These lifecycle overrides only delegate to UnityPlayerActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending reload messages are removed so that no delayed loadAd fires on an ad object
        // after destroyAd below.
        mHandler.removeMessages(MSG_LOAD_BANNER);
        mHandler.removeMessages(MSG_LOAD_INTER);
        mHandler.removeMessages(MSG_LOAD_VIDEO);
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
        if (mNativeAd != null) {
            mNativeAd.destroyAd();
        }
		 if (mRewardVideoAd != null) {
      mRewardVideoAd.destroyAd();
		}
    }
}
