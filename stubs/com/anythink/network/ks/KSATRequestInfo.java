/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which is an outside ad service and not rebuilt here.
 * It keeps only the members that the launcher calls.
 */
package com.anythink.network.ks;

import com.anythink.core.api.ATMediationRequestInfo;

/** A request to the Kuaishou (KS) network. Only the real network SDK would need its app id. */
public class KSATRequestInfo extends ATMediationRequestInfo {
    public KSATRequestInfo(String appId, String placementId) {
        super("KS", placementId);
    }
}
