/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which is an outside ad service and not rebuilt here.
 * It keeps only the members that the launcher calls.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

/**
 * A splash ad that fills itself from its request info once ATSDK has an app id and key: a plain
 * placeholder view that stays for five seconds.
 */
public class ATSplashAd {
    static final long SHOW_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATMediationRequestInfo requestInfo;
    private final ATSplashAdListener listener;

    /**
     * This stub ignores fetchAdTimeout, so a load never times out; in TopOn the timeout bounds how
     * long loading waits before reporting no ad.
     */
    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo requestInfo,
                      ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.requestInfo = requestInfo;
        this.listener = listener;
    }

    /** Answers later on the main thread, never inside this call. */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(ATSDK.getAppId()) || TextUtils.isEmpty(ATSDK.getAppKey())) {
                    listener.onNoAdError(new AdError("ATSDK is not initialised with an app id and key"));
                } else if (TextUtils.isEmpty(placementId)) {
                    listener.onNoAdError(new AdError("empty placement id"));
                } else {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void show(Activity activity, final ViewGroup container) {
        final ATAdInfo info = new ATAdInfo(requestInfo.getNetworkName(), requestInfo.getPlacementId());
        final TextView adView = new TextView(activity);
        adView.setText("Ad");
        adView.setTextSize(48);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        adView.setGravity(Gravity.CENTER);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick(info);
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(adView);
                listener.onAdDismiss(info, null);
            }
        }, SHOW_MILLIS);
    }
}
