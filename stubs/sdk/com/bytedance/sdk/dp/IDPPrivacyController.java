// Stand-in for the content SDK's privacy controller.
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public abstract boolean isCanUsePhoneState();

    public boolean isTeenagerMode() {
        return false;
    }
}
