// Stand-in for the drama SDK's custom ad provider, implemented by the app.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.IDJXCustomView;
import java.util.List;

public abstract class IDJXDramaAdCustomProvider {
    public abstract List<Integer> getDetailDrawAdPositions();

    public abstract IDJXCustomView getDetailAdDrawView();
}
