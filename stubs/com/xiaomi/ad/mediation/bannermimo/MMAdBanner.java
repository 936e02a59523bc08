// Stand-in for the Xiaomi MiMo ad SDK (an ad service, not available here).
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdBanner extends MMAdLoader {

    public interface BannerAdListener {
        void onBannerAdLoaded(MMBannerAd ad);

        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Context context, String posId) {
        super(context, posId);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        answer(() -> listener.onBannerAdLoaded(new MMBannerAd()), listener::onBannerAdLoadError);
    }
}
