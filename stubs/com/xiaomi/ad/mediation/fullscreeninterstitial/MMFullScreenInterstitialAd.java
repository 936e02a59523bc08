// Stand-in: Xiaomi MiMo ad SDK (an ad service).
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdInteractionListener;

public class MMFullScreenInterstitialAd extends MMAd<MMFullScreenInterstitialAd> {

    public interface FullScreenInterstitialAdInteractionListener extends MMAdInteractionListener<MMFullScreenInterstitialAd> {
    }
}
