// Stand-in: Xiaomi game centre SDK (sign-in and billing service).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
