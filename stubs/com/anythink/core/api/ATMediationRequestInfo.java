/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which is an outside ad service and not rebuilt here.
 * It keeps only the members that the launcher calls.
 */
package com.anythink.core.api;

/** A request for one ad network's placement; its subclasses name the network. */
public class ATMediationRequestInfo {
    private final String networkName;
    private final String placementId;
    private String adSourceId;

    protected ATMediationRequestInfo(String networkName, String placementId) {
        this.networkName = networkName;
        this.placementId = placementId;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getPlacementId() {
        return placementId;
    }
}
