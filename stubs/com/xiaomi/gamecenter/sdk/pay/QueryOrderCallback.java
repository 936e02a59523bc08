// Stand-in for the Xiaomi game centre SDK (sign-in and billing service, not available here).
package com.xiaomi.gamecenter.sdk.pay;

public interface QueryOrderCallback {
    void queryResult(String status);

    void onError(int code);
}
