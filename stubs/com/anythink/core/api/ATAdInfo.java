/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which is an outside ad service and not rebuilt here.
 * It keeps only the members that the launcher calls.
 */
package com.anythink.core.api;

/** The network that filled an ad and that network's placement id. */
public class ATAdInfo {
    private final String networkName;
    private final String networkPlacementId;

    public ATAdInfo(String networkName, String networkPlacementId) {
        this.networkName = networkName;
        this.networkPlacementId = networkPlacementId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }
}
