// Stand-in for the drama SDK's detail (player) config: keeps the values and listeners the app sets.
package com.bytedance.sdk.djx.model;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    final DJXDramaUnlockAdMode mode;
    final int freeSet;
    final IDJXDramaUnlockListener unlockListener;
    boolean hideTopInfo;
    boolean hideBottomInfo;
    IDJXDramaAdCustomProvider adCustomProvider;
    IDJXAdListener adListener;
    IDJXDramaListener listener;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.mode = mode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(mode, freeSet, unlockListener);
    }

    public DJXDramaDetailConfig hideTopInfo(boolean hide) { hideTopInfo = hide; return this; }
    public DJXDramaDetailConfig hideBottomInfo(boolean hide) { hideBottomInfo = hide; return this; }
    public DJXDramaDetailConfig adCustomProvider(IDJXDramaAdCustomProvider provider) { adCustomProvider = provider; return this; }
    public DJXDramaDetailConfig adListener(IDJXAdListener adListener) { this.adListener = adListener; return this; }
    public DJXDramaDetailConfig listener(IDJXDramaListener listener) { this.listener = listener; return this; }
}
