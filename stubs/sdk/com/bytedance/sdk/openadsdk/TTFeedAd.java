// Stand-in for the ad SDK's feed ad: an express ad whose render succeeds with an "Ad" view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.MediationManager;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class TTFeedAd {
    private final Context context;
    private final AdSlot slot;
    private final MediationManager mediationManager = new MediationManager();
    private MediationExpressRenderListener renderListener;
    private View adView;

    TTFeedAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    /**
     * Rendering never fails in this stub: it always posts success with the slot's requested
     * express size.
     */
    public void render() {
        TTAdNative.post(() -> {
            if (renderListener != null) {
                renderListener.onRenderSuccess(getAdView(), slot.expressWidth, slot.expressHeight, true);
            }
        });
    }

    public View getAdView() {
        if (adView == null) adView = TTAdNative.adView(context);
        return adView;
    }

    public void destroy() {
    }
}
