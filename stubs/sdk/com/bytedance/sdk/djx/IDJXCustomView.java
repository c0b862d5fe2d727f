// Stand-in for the drama SDK's custom (ad) view holder, filled by the app.
package com.bytedance.sdk.djx;

import android.view.View;

public interface IDJXCustomView {
    void createHolder(int position, int type);
    View bindHolder(int position, int type);
    void onDestroy();
}
