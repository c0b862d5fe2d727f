// Stand-in for the drama SDK's privacy controller.
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public abstract boolean isCanUsePhoneState();
}
