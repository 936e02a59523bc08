package com.welvalia.simaoaggregate.simaomi;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformVideoAdapter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Adapter for one Mi reward video. It gets its loader from SimaoPlatformMi and reports load and
 * click to the delegate, and the end of a show as complete (watched to the end) or skipped.
 */
public class SimaoMiVideoAdapter extends SimaoPlatformVideoAdapter {

    private MMAdRewardVideo rewardVideo;

    private MMRewardVideoAd mAd;

    private boolean isCompleted = false;

    @Override
    public void loadAd() {
        if (getConfig() == null || getConfig().appId == null || getConfig().appId.isEmpty() || getConfig().zoneId == null || getConfig().zoneId.isEmpty()) {
            getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }
        rewardVideo = SimaoPlatformMi.instance().initRewardVideoAd(getContainerActivity().getApplication(), getConfig().zoneId);
        MMAdConfig mMAdConfig = new MMAdConfig();
        mMAdConfig.setInsertActivity(getContainerActivity());
        rewardVideo.load(mMAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                if (ad != null) {
                    mAd = ad;
                    getDelegate().onReceiveAd(SimaoMiVideoAdapter.this);
                } else {
                    getDelegate().onFailToReceiveAd(SimaoMiVideoAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, "MMAdError.LOAD_NO_AD");
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                getDelegate().onFailToReceiveAd(SimaoMiVideoAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, error.externalErrorCode + ": " + error.errorMessage);
            }
        });
    }

    @Override
    public void showAd() {
        // With no stored ad, the show ends at once, as a video that was not watched.
        if (mAd == null) {
            getDelegate().onSkipped(this);
            return;
        }
        isCompleted = false;
        mAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                mAd = null;
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                getDelegate().onClicked(SimaoMiVideoAdapter.this);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                isCompleted = true;
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
                isCompleted = false;
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                if (isCompleted) {
                    getDelegate().onComplete(SimaoMiVideoAdapter.this);
                } else {
                    getDelegate().onSkipped(SimaoMiVideoAdapter.this);
                }
            }

            @Override
            public void onAdRenderFail(MMRewardVideoAd ad, int code, String message) {
                isCompleted = false;
                getDelegate().onSkipped(SimaoMiVideoAdapter.this);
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
