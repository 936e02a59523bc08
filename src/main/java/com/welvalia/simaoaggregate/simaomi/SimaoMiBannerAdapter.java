/*
 * Mi banner adapter over the shared SimaoMiAd. loadAd gets a loader from
 * SimaoPlatformMi.initBannerAd for the application and zoneId and loads with SimaoMiAd as
 * listener, unless hasZone has reported an empty id; showAd adds the ad to the activity's content
 * view.
 */
package com.welvalia.simaoaggregate.simaomi;

import android.view.ViewGroup;

import com.welvalia.spfan.SimaoPlatformBannerAdapter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

/**
 * Adapter for one Mi banner, shown in the activity's content view, on SimaoPlatformMi's banner loader.
 */
public class SimaoMiBannerAdapter extends SimaoPlatformBannerAdapter {

    private final SimaoMiAd<MMBannerAd> mAd = new SimaoMiAd<>(this, false);

    @Override
    public void loadAd() {
        if (mAd.hasZone()) {
            SimaoPlatformMi.instance().initBannerAd(getContainerActivity().getApplication(), getConfig().zoneId).load(new MMAdConfig(), mAd);
        }
    }

    @Override
    public void showAd() {
        MMBannerAd ad = mAd.toShow();
        // Null: toShow has already ended the show with onComplete.
        if (ad != null) {
            ad.showAd((ViewGroup) getContainerActivity().findViewById(android.R.id.content));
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
