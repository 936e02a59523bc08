// Stand-in for the Xiaomi game centre SDK (sign-in and billing service, not available here).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
