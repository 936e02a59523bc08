package com.welvalia.simaoaggregate.simaomi;

import android.view.ViewGroup;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformBannerAdapter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

/**
 * Adapter for one Mi banner, shown in the activity's content view. It gets its loader from
 * SimaoPlatformMi and reports load, click and the banner's close to the delegate.
 */
public class SimaoMiBannerAdapter extends SimaoPlatformBannerAdapter {

    private MMAdBanner loader;

    private MMBannerAd mAd;

    @Override
    public void loadAd() {
        if (getConfig() == null || getConfig().appId == null || getConfig().appId.isEmpty() || getConfig().zoneId == null || getConfig().zoneId.isEmpty()) {
            getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }
        loader = SimaoPlatformMi.instance().initBannerAd(getContainerActivity().getApplication(), getConfig().zoneId);
        loader.load(new MMAdConfig(), new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(MMBannerAd ad) {
                if (ad != null) {
                    mAd = ad;
                    getDelegate().onReceiveAd(SimaoMiBannerAdapter.this);
                } else {
                    getDelegate().onFailToReceiveAd(SimaoMiBannerAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, "MMAdError.LOAD_NO_AD");
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                getDelegate().onFailToReceiveAd(SimaoMiBannerAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, error.externalErrorCode + ": " + error.errorMessage);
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
        mAd.setInteractionListener(new MMBannerAd.BannerAdInteractionListener() {
            @Override
            public void onAdShown(MMBannerAd ad) {
                mAd = null;
            }

            @Override
            public void onAdClicked(MMBannerAd ad) {
                getDelegate().onClicked(SimaoMiBannerAdapter.this);
            }

            @Override
            public void onAdClosed(MMBannerAd ad) {
                getDelegate().onComplete(SimaoMiBannerAdapter.this);
            }

            @Override
            public void onAdRenderFail(MMBannerAd ad, int code, String message) {
                getDelegate().onComplete(SimaoMiBannerAdapter.this);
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
