// Stand-in for the content SDK's entry point: init takes the config, start reports success.
package com.bytedance.sdk.dp;

import android.content.Context;

public class DPSdk {
    private static boolean startSuccess;

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    public static void init(Context context, String settings, DPSdkConfig sdkConfig) {
    }

    public static void start(StartListener listener) {
        startSuccess = true;
        listener.onStartComplete(true, "ok");
    }

    public static boolean isStartSuccess() {
        return startSuccess;
    }

    public static IDPWidgetFactory factory() {
        return params -> () -> DPDrawFragment.of(params);
    }
}
