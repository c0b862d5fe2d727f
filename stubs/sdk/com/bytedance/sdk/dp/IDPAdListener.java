// Stand-in for the content SDK's ad listener, extended by the app.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPAdListener {
    public void onRewardVerify(Map<String, Object> rewardInfo) {
    }
}
