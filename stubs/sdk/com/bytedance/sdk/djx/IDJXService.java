// Stand-in for the drama SDK's account service: login always succeeds.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

public interface IDJXService {
    void login(String sign, IDJXCallback<DJXUser> callback);

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);
        void onError(int code, String msg);
    }
}
