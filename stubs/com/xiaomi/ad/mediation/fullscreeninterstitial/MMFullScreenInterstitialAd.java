// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdInteractionListener;

public class MMFullScreenInterstitialAd extends MMAd<MMFullScreenInterstitialAd> {

    public interface FullScreenInterstitialAdInteractionListener extends MMAdInteractionListener<MMFullScreenInterstitialAd> {
    }
}
