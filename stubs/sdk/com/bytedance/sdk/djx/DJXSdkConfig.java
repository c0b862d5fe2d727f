// Stand-in for the drama SDK's start-up config: keeps the values the app sets.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    boolean debug;
    IDJXPrivacyController privacyController;

    public void setPrivacyController(IDJXPrivacyController controller) {
        privacyController = controller;
    }

    public static class Builder {
        private final DJXSdkConfig config = new DJXSdkConfig();

        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public DJXSdkConfig build() { return config; }
    }
}
