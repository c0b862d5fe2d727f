// Stand-in for the ad SDK's mediation handle of an ad: express, and nothing to release.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationManager {
    /**
     * Always express here; the ad SDK answers per ad.
     */
    public boolean isExpress() {
        return true;
    }

    public void destroy() {
    }
}
