// Stand-in for the Xiaomi MiMo ad SDK (an ad service, not available here).
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.function.Consumer;

/** The part every ad kind's loader shares: a load answers on the main looper, an error while the SDK is not initialised. */
public abstract class MMAdLoader {

    protected MMAdLoader(Context context, String posId) {
    }

    public void onCreate() {
    }

    protected void answer(Runnable loaded, Consumer<MMAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MiMoNewSdk.isInitialized()) {
                loaded.run();
            } else {
                failed.accept(new MMAdError(-300, "MiMo SDK is not initialised"));
            }
        });
    }
}
