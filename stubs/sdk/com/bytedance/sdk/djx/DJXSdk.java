// Stand-in for the drama SDK's entry point: init takes the config, start reports success.
package com.bytedance.sdk.djx;

import android.content.Context;
import com.bytedance.sdk.djx.model.DJXDramaHomeFragment;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

public class DJXSdk {
    private static boolean startSuccess;

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    public static void init(Context context, String settings, DJXSdkConfig sdkConfig) {
    }

    public static void start(StartListener listener) {
        startSuccess = true;
        listener.onStartComplete(true, "ok");
    }

    public static boolean isStartSuccess() {
        return startSuccess;
    }

    public static IDJXService service() {
        return (sign, callback) -> callback.onSuccess(new DJXUser(), new DJXOthers());
    }

    public static IDJXWidgetFactory factory() {
        return params -> () -> DJXDramaHomeFragment.of(params.config);
    }
}
