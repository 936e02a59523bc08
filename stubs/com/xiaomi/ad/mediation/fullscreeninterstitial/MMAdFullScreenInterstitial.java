// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFullScreenInterstitial extends MMAdLoader<MMFullScreenInterstitialAd> {

    public interface FullScreenInterstitialAdListener extends LoadListener<MMFullScreenInterstitialAd> {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);

        default void onAdLoaded(MMFullScreenInterstitialAd ad) {
            onFullScreenInterstitialAdLoaded(ad);
        }

        default void onAdLoadError(MMAdError error) {
            onFullScreenInterstitialAdLoadError(error);
        }
    }

    /**
     * The context and position id are ignored here; the SDK loads ads for that position.
     */
    public MMAdFullScreenInterstitial(Context context, String posId) {
        super(MMFullScreenInterstitialAd::new);
    }
}
