// Stand-in for the ad SDK's banner (express) ad: its render succeeds with an "Ad" view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private View adView;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This never fails or calls onAdShow here; success reports the slot's requested express size.
     */
    public void render() {
        TTAdNative.post(() -> {
            if (listener != null) listener.onRenderSuccess(getExpressAdView(), slot.expressWidth, slot.expressHeight);
        });
    }

    public View getExpressAdView() {
        if (adView == null) adView = TTAdNative.adView(context);
        return adView;
    }

    public void destroy() {
    }
}
