// Stand-in for the drama SDK's ad listener, extended by the app.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXAdListener {
    public void onRewardVerify(Map<String, Object> map) {
    }
}
