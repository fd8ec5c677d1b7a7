/*
 * Stand-in for the SN ad SDK, an outside ad service that is not rebuilt here. It keeps only the
 * members that the launcher calls and reports ad events to the log.
 */
package com.midevio.event;

import com.anythink.core.api.ATAdInfo;

public class SNEvent {
    public enum AdPlatform { KS }

    public enum AdType { SPLASH }

    public enum AdEvent { SHOW, CLICK }

    /** The network that filled a TopOn ad. */
    public static AdPlatform getTopOnRealAdPlatform(ATAdInfo info) {
        return AdPlatform.valueOf(info.getNetworkName());
    }

    /** That network's own placement id. */
    public static String getTopOnRealAdId(ATAdInfo info) {
        return info.getNetworkPlacementId();
    }
}
