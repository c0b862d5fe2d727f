// Stand-in for the ad SDK's full-screen video ad: show() plays a finished ad through the listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.mediation.MediationManager;
import java.util.function.Consumer;

public class TTFullScreenVideoAd {
    /** Set only by a test: the video plays to its end before it closes. */
    public static boolean playsToEnd;

    private boolean showing;
    private boolean destroyed;
    // Releasing the ad while it is on screen, or showing it once released, throws.
    private final MediationManager mediationManager = new MediationManager() {
        @Override
        public void destroy() {
            if (showing) throw new IllegalStateException("full-screen ad destroyed while on screen");
            destroyed = true;
        }
    };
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
        if (destroyed) throw new IllegalStateException("destroyed full-screen ad shown");
        showing = true;
        fire(l -> l.onAdShow());
        if (playsToEnd) fire(l -> l.onVideoComplete());
        TTAdNative.post(() -> showing = false);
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
