// Stand-in for the Xiaomi MiMo ad SDK (an ad service, not available here).
package com.xiaomi.ad.mediation.splash;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdInteractionListener;

public class MMSplashAd extends MMAd<MMSplashAd> {

    public interface SplashAdInteractionListener extends MMAdInteractionListener<MMSplashAd> {
    }

    public void showAd(ViewGroup container) {
        play(container);
    }
}
