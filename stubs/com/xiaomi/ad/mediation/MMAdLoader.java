// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.function.Supplier;

/** Loads ads of one kind. A load answers on the main looper: an error while the SDK is not initialised, else an ad. */
public abstract class MMAdLoader<A> {

    public interface LoadListener<A> {
        void onAdLoaded(A ad);

        void onAdLoadError(MMAdError error);
    }

    private final Supplier<A> newAd;

    protected MMAdLoader(Supplier<A> newAd) {
        this.newAd = newAd;
    }

    public void onCreate() {
    }

    /**
     * The config is ignored here, and every load succeeds once initialised; SDK loads can also
     * fail.
     */
    public void load(MMAdConfig config, LoadListener<A> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MiMoNewSdk.isInitialized()) {
                listener.onAdLoaded(newAd.get());
            } else {
                listener.onAdLoadError(new MMAdError(-300, "MiMo SDK is not initialised"));
            }
        });
    }
}
