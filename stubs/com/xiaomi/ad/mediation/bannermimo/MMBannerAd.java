// Stand-in for the Xiaomi MiMo ad SDK (an ad service, not available here).
package com.xiaomi.ad.mediation.bannermimo;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdInteractionListener;

public class MMBannerAd extends MMAd<MMBannerAd> {

    public interface BannerAdInteractionListener extends MMAdInteractionListener<MMBannerAd> {
    }

    public void showAd(ViewGroup container) {
        play(container);
    }
}
