// Stand-in for the drama SDK's unlock ad modes (the app's own ad).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
