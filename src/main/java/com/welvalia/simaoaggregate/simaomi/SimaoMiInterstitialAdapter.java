package com.welvalia.simaoaggregate.simaomi;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformInterstitialAdapter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

/**
 * Adapter for one Mi template interstitial. It gets its loader from SimaoPlatformMi and reports
 * load, click and close to the delegate.
 */
public class SimaoMiInterstitialAdapter extends SimaoPlatformInterstitialAdapter {

    private MMAdTemplate loader;

    private MMTemplateAd mAd;

    @Override
    public void loadAd() {
        if (getConfig() == null || getConfig().appId == null || getConfig().appId.isEmpty() || getConfig().zoneId == null || getConfig().zoneId.isEmpty()) {
            getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }
        loader = SimaoPlatformMi.instance().initTemplateAd(getContainerActivity().getApplication(), getConfig().zoneId);
        loader.load(new MMAdConfig(), new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(MMTemplateAd ad) {
                if (ad != null) {
                    mAd = ad;
                    getDelegate().onReceiveAd(SimaoMiInterstitialAdapter.this);
                } else {
                    getDelegate().onFailToReceiveAd(SimaoMiInterstitialAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, "MMAdError.LOAD_NO_AD");
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                getDelegate().onFailToReceiveAd(SimaoMiInterstitialAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, error.externalErrorCode + ": " + error.errorMessage);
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
        mAd.setInteractionListener(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdShown(MMTemplateAd ad) {
                mAd = null;
            }

            @Override
            public void onAdClicked(MMTemplateAd ad) {
                getDelegate().onClicked(SimaoMiInterstitialAdapter.this);
            }

            @Override
            public void onAdClosed(MMTemplateAd ad) {
                getDelegate().onComplete(SimaoMiInterstitialAdapter.this);
            }

            @Override
            public void onAdRenderFail(MMTemplateAd ad, int code, String message) {
                getDelegate().onComplete(SimaoMiInterstitialAdapter.this);
            }
        });
        mAd.showAd(getContainerActivity());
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
