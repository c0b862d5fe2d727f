// Stand-in for the ad SDK's splash ad: once its view is taken, it is shown and then closes.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.MediationManager;

public class CSJSplashAd {
    private final Context context;
    private final MediationManager mediationManager = new MediationManager();
    private SplashAdListener listener;
    private View splashView;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** The "Ad" view; taking it posts the show and then the close on the main looper. */
    public View getSplashView() {
        if (splashView == null) {
            splashView = TTAdNative.adView(context);
            TTAdNative.post(() -> {
                if (listener != null) listener.onSplashAdShow(this);
            });
            TTAdNative.post(() -> {
                if (listener != null) listener.onSplashAdClose(this, 1);
            });
        }
        return splashView;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }
}
