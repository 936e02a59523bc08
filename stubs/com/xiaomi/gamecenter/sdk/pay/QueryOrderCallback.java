// Stand-in for the Xiaomi game centre SDK.
package com.xiaomi.gamecenter.sdk.pay;

public interface QueryOrderCallback {
    void queryResult(String status);

    void onError(int code);
}
