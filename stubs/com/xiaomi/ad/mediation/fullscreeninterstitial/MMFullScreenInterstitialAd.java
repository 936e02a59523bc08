// Stand-in for the Xiaomi MiMo ad SDK (an ad service, not available here).
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdInteractionListener;

public class MMFullScreenInterstitialAd extends MMAd<MMFullScreenInterstitialAd> {

    public interface FullScreenInterstitialAdInteractionListener extends MMAdInteractionListener<MMFullScreenInterstitialAd> {
    }

    public void showAd(Activity activity) {
        play(null);
    }
}
