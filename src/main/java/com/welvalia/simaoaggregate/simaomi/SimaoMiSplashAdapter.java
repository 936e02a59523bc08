package com.welvalia.simaoaggregate.simaomi;

import android.view.ViewGroup;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformSplashAdapter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splash.MMAdSplash;
import com.xiaomi.ad.mediation.splash.MMSplashAd;

/**
 * Adapter for one Mi splash, shown in the activity's content view. SimaoPlatformMi keeps no splash
 * loader, so each load makes its own. It reports load, click and the splash's close to the delegate.
 */
public class SimaoMiSplashAdapter extends SimaoPlatformSplashAdapter {

    private MMAdSplash loader;

    private MMSplashAd mAd;

    @Override
    public void loadAd() {
        if (getConfig() == null || getConfig().appId == null || getConfig().appId.isEmpty() || getConfig().zoneId == null || getConfig().zoneId.isEmpty()) {
            getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }
        loader = new MMAdSplash(getContainerActivity(), getConfig().zoneId);
        loader.load(new MMAdConfig(), new MMAdSplash.SplashAdListener() {
            @Override
            public void onSplashAdLoaded(MMSplashAd ad) {
                if (ad != null) {
                    mAd = ad;
                    getDelegate().onReceiveAd(SimaoMiSplashAdapter.this);
                } else {
                    getDelegate().onFailToReceiveAd(SimaoMiSplashAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, "MMAdError.LOAD_NO_AD");
                }
            }

            @Override
            public void onSplashAdLoadError(MMAdError error) {
                getDelegate().onFailToReceiveAd(SimaoMiSplashAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, error.externalErrorCode + ": " + error.errorMessage);
            }
        });
    }

    @Override
    public void showAd() {
        // With no stored ad, showing ends at once with onComplete.
        if (mAd == null) {
            getDelegate().onComplete(this);
            return;
        }
        mAd.setInteractionListener(new MMSplashAd.SplashAdInteractionListener() {
            @Override
            public void onAdShown(MMSplashAd ad) {
                mAd = null;
            }

            @Override
            public void onAdClicked(MMSplashAd ad) {
                getDelegate().onClicked(SimaoMiSplashAdapter.this);
            }

            @Override
            public void onAdClosed(MMSplashAd ad) {
                getDelegate().onComplete(SimaoMiSplashAdapter.this);
            }

            @Override
            public void onAdRenderFail(MMSplashAd ad, int code, String message) {
                getDelegate().onComplete(SimaoMiSplashAdapter.this);
            }
        });
        mAd.showAd((ViewGroup) getContainerActivity().findViewById(android.R.id.content));
    }

    @Override
    public boolean isAdAvailable() {
        return mAd != null;
    }

    @Override
    public void unload() {
        if (mAd != null) {
            mAd.onDestroy();
        }
    }
}
