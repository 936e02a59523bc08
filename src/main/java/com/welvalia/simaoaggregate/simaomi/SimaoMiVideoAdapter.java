/*
 * Mi reward video adapter over a SimaoMiAd built as rewarded. loadAd loads through
 * SimaoPlatformMi.initRewardVideoAd for the application and zoneId unless hasZone refused the
 * config, and showAd shows the ad on the activity.
 */
package com.welvalia.simaoaggregate.simaomi;

import com.welvalia.spfan.SimaoPlatformVideoAdapter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Adapter for one Mi reward video, on SimaoPlatformMi's reward video loader. Its show ends complete
 * when the video was watched to the end, else skipped.
 */
public class SimaoMiVideoAdapter extends SimaoPlatformVideoAdapter {

    /**
     * true makes both a close without the completion callback and a show with no ad end as
     * onSkipped.
     */
    private final SimaoMiAd<MMRewardVideoAd> mAd = new SimaoMiAd<>(this, true);

    @Override
    public void loadAd() {
        if (mAd.hasZone()) {
            SimaoPlatformMi.instance().initRewardVideoAd(getContainerActivity().getApplication(), getConfig().zoneId).load(new MMAdConfig(), mAd);
        }
    }

    @Override
    public void showAd() {
        MMRewardVideoAd ad = mAd.toShow();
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
