// Stand-in for the drama SDK's drama home widget params.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaHomeParams {
    /** Read by the stand-in's widget factory. */
    public final DJXDramaDetailConfig config;
    boolean showBackBtn = true;

    private DJXWidgetDramaHomeParams(DJXDramaDetailConfig config) {
        this.config = config;
    }

    public static DJXWidgetDramaHomeParams obtain(DJXDramaDetailConfig config) {
        return new DJXWidgetDramaHomeParams(config);
    }

    public DJXWidgetDramaHomeParams showBackBtn(boolean show) {
        showBackBtn = show;
        return this;
    }
}
