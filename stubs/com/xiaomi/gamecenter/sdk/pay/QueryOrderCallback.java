// Stand-in: Xiaomi game centre SDK (sign-in and billing service).
package com.xiaomi.gamecenter.sdk.pay;

public interface QueryOrderCallback {
    void queryResult(String status);

    void onError(int code);
}
