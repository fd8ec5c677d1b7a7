/*
 * Shows a full-screen splash image, starts the analytics and ad SDKs, and loads a splash ad before
 * handing control to AppActivity. When AppActivity.app is already set, onCreate skips the splash
 * and ads and moves straight on. Otherwise the ad listener drives what happens next: a loaded ad
 * is shown, its show hides the splash image, and a dismissal or a missing ad starts AppActivity
 * and finishes this activity. The static fields app and context are shared with the static
 * helpers, so they must be set before showSplash or hideSplash runs.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.network.ks.KSATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.midevio.ads.SNADS;
import com.midevio.event.SNEvent;
import com.umeng.commonsdk.UMConfigure;

import mini.game.yangzhu.R;

public class LauncherActivity extends Activity {
    /**
     * Static so that the static hideSplash, called from the ad callback, can reach the image that
     * showSplash added.
     */
    private static ImageView sSplashBgImageView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

//preInit数据采集SDK预初始化（如不需要预初始化的采集场景，可直接调用init接口。无SDK采集数据时，也可不执行此接口。）
        UMConfigure.preInit(this, ymAppKey, ymChannnelId);

        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Immersive sticky mode exists only from API 19, so older versions hide the bars
        // without it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }

        // The layout goes in first, so the splash image added later by addContentView sits on top
        // of it.
        setContentView(R.layout.activity_main);

        // A set AppActivity.app means the game activity already exists, so the ad flow is skipped
        // and no SDK is initialised again.
        if (AppActivity.app != null) {
            gotoCocosActivity();
            return;
        }
        // showSplash and hideSplash dereference app, so both fields must be assigned before the
        // splash is shown.
        app = this;
        context = this;

        showSplash();

        SNADS.initSDK(context, "", x1_appid);
        SNADS.requestPermissionsIfNeed(app);

        ATSDK.init(context, topOnAppid, topOnAppkey);
        // The splash placement id comes from SNADS, looked up with kpPid, and is reused for both
        // the ad request info and the ATSplashAd.
        final String placementId = SNADS.getSplashPlacementId(kpPid);
        ATMediationRequestInfo initConfig = new KSATRequestInfo("YOUR_KS_APP_ID", placementId);
        initConfig.setAdSourceId("YOUR_AD_SOURCE_ID");
        splashAd = new ATSplashAd(
                this,
                placementId,
                initConfig,
                new ATSplashAdListener() {
                    @Override
                    public void onAdLoaded() {
                        // onDestroy clears splashAd, so an ad that finishes loading after the
                        // activity is gone is not shown.
                        if (splashAd != null) {
                            splashAd.show(app, (ViewGroup) app.getWindow().getDecorView()); // 在此显示广告。
                        }
                    }

                    @Override
                    public void onNoAdError(AdError adError) {
                        // With no ad to show, the game starts at once, and the splash image goes
                        // away with this activity.
                        gotoCocosActivity();
                    }

                    @Override
                    public void onAdShow(ATAdInfo atAdInfo) {
                        // 开屏广告展示。
                        hideSplash();
                        // The real network and ad id are resolved from the ad info so that the
                        // show event is reported against the network that served the ad.
                        SNEvent.AdPlatform platform = SNEvent.getTopOnRealAdPlatform(atAdInfo);
                        String id = SNEvent.getTopOnRealAdId(atAdInfo);
                        Log.i("onAdShow:------ ", "sssssss0000000" + id+" "+platform.toString());
                        SNADS.showAd(app.getWindow().getDecorView(), platform, id, SNEvent.AdType.SPLASH, SNEvent.AdEvent.SHOW);
                        Log.i("onAdShow:------ ", "sssssss1111111" + id);
                    }

                    // Closing the ad is the normal route into the game.
                    @Override
                    public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd iatSplashEyeAd) {
                        //开屏广告关闭
                        gotoCocosActivity();
                    }

                    @Override
                    public void onAdClick(ATAdInfo atAdInfo) {
                        // 开屏广告点击。
                        SNEvent.AdPlatform platform = SNEvent.getTopOnRealAdPlatform(atAdInfo);
                        // Clicks are reported with the same platform and id resolution used for
                        // the show event.
                        String id = SNEvent.getTopOnRealAdId(atAdInfo);
                        SNADS.clickAd(platform, id, SNEvent.AdType.SPLASH, SNEvent.AdEvent.CLICK);
                    }
                },
                5000);
        splashAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Drops the static reference, so the ad object no longer outlives this activity, and late
        // callbacks skip showing.
        splashAd = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are passed to SNADS, which asked for them during onCreate.
        SNADS.onRequestPermissionResult(this, requestCode, permissions, grantResults);
    }

    public static void hideSplash() {
        Log.i("fffff------ ", "hideSplash");
        // The ad callback may not run on the main thread, and view changes must, so the hide is
        // posted to the UI thread.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sSplashBgImageView != null) {
                    sSplashBgImageView.setVisibility(View.GONE);
                }
            }
        });
    }


    public static void showSplash() {
        // Each call builds a new view, and FIT_XY stretches the drawable to the full window
        // without keeping its aspect ratio.
        sSplashBgImageView = new ImageView(app);
        sSplashBgImageView.setImageResource(R.drawable.splash_slogan_with_bg);
        sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        WindowManager.LayoutParams par = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        app.addContentView(sSplashBgImageView, par);
    }

    public void gotoCocosActivity() {
        Intent intent = new Intent(this, AppActivity.class);
        // NO_ANIMATION makes the switch from splash to game seamless, and finish removes this
        // activity so Back does not return to the splash.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Static so that the static helpers and the anonymous ad listener share one activity
     * reference.
     */
    public static Context context;
    public static Activity app;
    public static ATSplashAd splashAd;
    public static int rewardPid = 100070;
    public static int nativePid = 100071;
    public static int insertPid = 100072;
    /**
     * kpPid is the value read here, used to look up the splash placement id.
     */
    public static int kpPid = 100073;
    public static int bannerPid = 100074;
    public static String x1_appid = "YOUR_SN_APP_ID";

    public static String ymAppKey = "YOUR_UMENG_APP_KEY";
    public static String ymChannnelId = "";
    public static String topOnAppid = "YOUR_TOPON_APP_ID";
    public static String topOnAppkey = "YOUR_TOPON_APP_KEY";
}
