/*
 * Mi splash adapter over the shared SimaoMiAd. showAd puts the ad in the activity's content view,
 * and an empty appId or zoneId stops loadAd once hasZone has reported it.
 */
package com.welvalia.simaoaggregate.simaomi;

import android.view.ViewGroup;

import com.welvalia.spfan.SimaoPlatformSplashAdapter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.splash.MMAdSplash;
import com.xiaomi.ad.mediation.splash.MMSplashAd;

/**
 * Adapter for one Mi splash, shown in the activity's content view. SimaoPlatformMi keeps no splash
 * loader, so each load makes one.
 */
public class SimaoMiSplashAdapter extends SimaoPlatformSplashAdapter {

    private final SimaoMiAd<MMSplashAd> mAd = new SimaoMiAd<>(this, false);

    @Override
    public void loadAd() {
        if (mAd.hasZone()) {
            // Made on the activity, where the other Mi adapters pass the application, and given
            // onCreate before load.
            MMAdSplash splash = new MMAdSplash(getContainerActivity(), getConfig().zoneId);
            splash.onCreate();
            splash.load(new MMAdConfig(), mAd);
        }
    }

    @Override
    public void showAd() {
        MMSplashAd ad = mAd.toShow();
        // Null: the show was already ended as complete.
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
