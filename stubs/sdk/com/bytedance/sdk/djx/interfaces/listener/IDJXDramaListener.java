// Stand-in for the drama SDK's drama listener, extended by the app.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXDramaListener {
    public void onDJXClose() {
    }
}
