// Stand-in for the content SDK's start-up config: keeps the values the app sets.
package com.bytedance.sdk.dp;

import android.app.Application;

public class DPSdkConfig {
    boolean debug;
    boolean disableABTest;
    boolean newUser;
    int aliveSeconds;
    ArticleDetailListTextStyle fontStyle;
    LuckConfig luckConfig;
    IDPPrivacyController privacyController;

    public void setPrivacyController(IDPPrivacyController controller) {
        privacyController = controller;
    }

    public enum ArticleDetailListTextStyle {
        FONT_XL, FONT_NORMAL
    }

    public static class LuckConfig {
        Application application;
        boolean enableLuck;

        public LuckConfig application(Application application) { this.application = application; return this; }
        public LuckConfig enableLuck(boolean enable) { enableLuck = enable; return this; }
    }

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public Builder disableABTest(boolean disable) { config.disableABTest = disable; return this; }
        public Builder newUser(boolean newUser) { config.newUser = newUser; return this; }
        public Builder aliveSeconds(int seconds) { config.aliveSeconds = seconds; return this; }
        public Builder fontStyle(ArticleDetailListTextStyle style) { config.fontStyle = style; return this; }
        public Builder luckConfig(LuckConfig luckConfig) { config.luckConfig = luckConfig; return this; }
        public DPSdkConfig build() { return config; }
    }
}
