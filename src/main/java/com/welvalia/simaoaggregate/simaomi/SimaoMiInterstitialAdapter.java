/*
 * Mi template interstitial adapter over the shared SimaoMiAd. loadAd loads through
 * SimaoPlatformMi.initTemplateAd for the application and zoneId unless hasZone refused the config,
 * and showAd shows the ad on the activity.
 */
package com.welvalia.simaoaggregate.simaomi;

import com.welvalia.spfan.SimaoPlatformInterstitialAdapter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

/**
 * Adapter for one Mi template interstitial, on SimaoPlatformMi's template loader.
 */
public class SimaoMiInterstitialAdapter extends SimaoPlatformInterstitialAdapter {

    private final SimaoMiAd<MMTemplateAd> mAd = new SimaoMiAd<>(this, false);

    @Override
    public void loadAd() {
        if (mAd.hasZone()) {
            SimaoPlatformMi.instance().initTemplateAd(getContainerActivity().getApplication(), getConfig().zoneId).load(new MMAdConfig(), mAd);
        }
    }

    @Override
    public void showAd() {
        MMTemplateAd ad = mAd.toShow();
        // Null: toShow has already reported the show complete, so there is nothing to show.
        if (ad != null) {
            ad.showAd(getContainerActivity());
        }
    }

    @Override
    public boolean isAdAvailable() {
        return mAd.isAvailable();
    }

    @Override
    public void unload() {
        mAd.unload();
    }
}
