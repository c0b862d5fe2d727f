// Stand-in for the ad SDK's reward video ad: show() plays a finished ad through the listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import com.bytedance.sdk.openadsdk.mediation.MediationManager;
import java.util.function.Consumer;

public class TTRewardVideoAd {
    /** Set only by a test: the user skips the video, which then closes without the reward. */
    public static boolean skipped;

    private final MediationManager mediationManager = new MediationManager();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onSkippedVideo();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shown, reward verified and arrived (or skipped), closed: each posted on the main looper. */
    public void showRewardVideoAd(Activity activity) {
        fire(l -> l.onAdShow());
        if (skipped) {
            fire(l -> l.onSkippedVideo());
        } else {
            fire(l -> l.onRewardVerify(true, 1, "", 0, ""));
            fire(l -> l.onRewardArrived(true, 0, new Bundle()));
        }
        fire(l -> l.onAdClose());
    }

    private void fire(Consumer<RewardAdInteractionListener> event) {
        TTAdNative.post(() -> {
            if (listener != null) event.accept(listener);
        });
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }
}
