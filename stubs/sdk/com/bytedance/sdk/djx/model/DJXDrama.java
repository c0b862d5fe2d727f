// Stand-in for the drama SDK's drama model.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public final long id;
    final String title;
    final int total;

    DJXDrama(long id, String title, int total) {
        this.id = id;
        this.title = title;
        this.total = total;
    }
}
