// Stand-in: Xiaomi MiMo ad SDK (an ad service).
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
