// Stand-in for the Xiaomi MiMo ad SDK (an ad service, not available here).
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFullScreenInterstitial extends MMAdLoader {

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    public MMAdFullScreenInterstitial(Context context, String posId) {
        super(context, posId);
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        answer(() -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd()), listener::onFullScreenInterstitialAdLoadError);
    }
}
