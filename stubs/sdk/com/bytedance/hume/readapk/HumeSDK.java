// Stand-in for Hume (channel read from the APK): no channel, so the app uses its manifest's publish_channel.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }

    public static String getExtra(Context context) {
        return "";
    }

    public static String getVersion() {
        return "";
    }
}
