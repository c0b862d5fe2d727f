// Stand-in for the ad SDK's ad request: keeps the count and the express size it is asked for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    int adCount = 1;
    float expressWidth;
    float expressHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * The code id is dropped in this stub, so any id loads the same fake ads.
         */
        public Builder setCodeId(String codeId) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public AdSlot build() { return slot; }
    }
}
