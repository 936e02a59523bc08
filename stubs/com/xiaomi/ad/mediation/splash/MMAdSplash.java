// Stand-in for the Xiaomi MiMo ad SDK (an ad service, not available here).
package com.xiaomi.ad.mediation.splash;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdSplash extends MMAdLoader {

    public interface SplashAdListener {
        void onSplashAdLoaded(MMSplashAd ad);

        void onSplashAdLoadError(MMAdError error);
    }

    public MMAdSplash(Context context, String posId) {
        super(context, posId);
    }

    public void load(MMAdConfig config, SplashAdListener listener) {
        answer(() -> listener.onSplashAdLoaded(new MMSplashAd()), listener::onSplashAdLoadError);
    }
}
