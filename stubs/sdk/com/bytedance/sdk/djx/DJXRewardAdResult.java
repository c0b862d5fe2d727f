// Stand-in for the drama SDK's reward ad result.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    /** Read by the stand-in's unlock flow. */
    public final boolean verified;

    public DJXRewardAdResult(boolean verified) {
        this.verified = verified;
    }
}
