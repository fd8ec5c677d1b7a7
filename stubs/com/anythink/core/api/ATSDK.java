/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which is an outside ad service and not rebuilt here.
 * It keeps only the members that the launcher calls.
 */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static String appId;
    private static String appKey;

    /**
     * Only stores both values; TopOn's init also starts the SDK.
     */
    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }
}
