// Stand-in for the drama SDK's unlock request: the app's answer to an unlock.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    /** How many episodes the unlock opens. */
    final int lockSet;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean forceCustomAd) {
        this.lockSet = lockSet;
    }
}
