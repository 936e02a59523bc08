// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/** init answers on the main looper: success for a non-empty app id, failure otherwise. */
public class MiMoNewSdk {

    private static boolean initialized;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config, IMediationConfigInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("MiMoNewSdk", "init " + appId);
            if (appId == null || appId.isEmpty()) {
                listener.onFailed(-1);
            } else {
                initialized = true;
                listener.onSuccess();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
