/*
 * Stand-in for the SN ad SDK, an outside ad service that is not rebuilt here. It keeps only the
 * members that the launcher calls and reports ad events to the log.
 */
package com.midevio.ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import com.midevio.event.SNEvent;

public class SNADS {
    static final String TAG = "SNADS";
    static final int PERMISSION_REQUEST_CODE = 1001;

    private static String appId;

    public static void initSDK(Context context, String channel, String appId) {
        SNADS.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }

    public static void requestPermissionsIfNeed(Activity activity) {
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                    PERMISSION_REQUEST_CODE);
        }
    }

    /** The SN placement id is the SN id as text. */
    public static String getSplashPlacementId(int snId) {
        return String.valueOf(snId);
    }

    public static void showAd(View adView, SNEvent.AdPlatform platform, String id,
                              SNEvent.AdType type, SNEvent.AdEvent event) {
        report(platform, id, type, event);
    }

    public static void clickAd(SNEvent.AdPlatform platform, String id, SNEvent.AdType type,
                               SNEvent.AdEvent event) {
        report(platform, id, type, event);
    }

    private static void report(SNEvent.AdPlatform platform, String id, SNEvent.AdType type,
                               SNEvent.AdEvent event) {
        Log.i(TAG, "ad event platform=" + platform + " id=" + id + " type=" + type + " event=" + event);
    }

    public static void onRequestPermissionResult(Activity activity, int requestCode,
                                                 String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            Log.i(TAG, permissions[i] + (granted ? " granted" : " denied"));
        }
    }
}
