// Stand-in for the ad SDK's full-screen video ad: show() plays a finished ad through the listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.mediation.MediationManager;
import java.util.function.Consumer;

public class TTFullScreenVideoAd {
    private final MediationManager mediationManager = new MediationManager();
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shown, then closed: each posted on the main looper, read from the listener set by then. */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        fire(l -> l.onAdShow());
        fire(l -> l.onAdClose());
    }

    private void fire(Consumer<FullScreenVideoAdInteractionListener> event) {
        TTAdNative.post(() -> {
            if (listener != null) event.accept(listener);
        });
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }
}
