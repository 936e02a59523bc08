/*
 * Links one Mi mediation ad to its Simao adapter's delegate; each Mi adapter owns one instance and
 * passes it to the SDK as load listener, so a loaded ad is kept here until it is shown. showAd
 * must take the ad through toShow, which resets the completion flag and sets this object as the
 * ad's interaction listener. From then on a click reaches onClicked and the close reaches
 * onComplete or onSkipped; a render failure counts as a close.
 */
package com.welvalia.simaoaggregate.simaomi;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformAdapter;
import com.welvalia.spfan.SimaoPlatformConfig;
import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdInteractionListener;
import com.xiaomi.ad.mediation.MMAdLoader;

/**
 * The loaded ad of one Mi adapter, and what it reports to the adapter's delegate: the load, a
 * click, and the end of a show. A reward video's show ends complete only when watched to the end.
 */
class SimaoMiAd<A extends MMAd<A>> implements MMAdLoader.LoadListener<A>, MMAdInteractionListener<A> {

    private final SimaoPlatformAdapter adapter;
    private final boolean rewarded;
    private A mAd;
    /**
     * Set only by onAdVideoComplete; toShow, a skip and a render failure clear it.
     */
    private boolean isCompleted = false;

    SimaoMiAd(SimaoPlatformAdapter adapter, boolean rewarded) {
        this.adapter = adapter;
        this.rewarded = rewarded;
    }

    /** False, once AdZoneIdEmpty is reported, for a missing config or an empty appId or zoneId. */
    boolean hasZone() {
        SimaoPlatformConfig config = adapter.getConfig();
        if (config == null || config.appId == null || config.appId.isEmpty() || config.zoneId == null || config.zoneId.isEmpty()) {
            adapter.getDelegate().onFailToReceiveAd(adapter, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return false;
        }
        return true;
    }

    @Override
    public void onAdLoaded(A ad) {
        mAd = ad;
        adapter.getDelegate().onReceiveAd(adapter);
    }

    @Override
    public void onAdLoadError(MMAdError error) {
        // The SDK's code and message are joined into one text for the delegate, next to
        // PlatformAdFailed.
        adapter.getDelegate().onFailToReceiveAd(adapter, SimaoAggregate.ErrorType.PlatformAdFailed, error.externalErrorCode + ": " + error.errorMessage);
    }

    /** The ad to show, listened to; with none stored the show ends at once and this is null. */
    A toShow() {
        isCompleted = false;
        // No ad: the show still ends through onAdClosed(null), so the delegate hears onComplete,
        // or onSkipped for a rewarded ad since the flag was just cleared; the caller gets null and
        // shows nothing.
        if (mAd == null) {
            onAdClosed(null);
        } else {
            mAd.setInteractionListener(this);
        }
        return mAd;
    }

    @Override
    public void onAdShown(A ad) {
        // Cleared once shown, so the same ad is not shown twice.
        mAd = null;
    }

    @Override
    public void onAdClicked(A ad) {
        adapter.getDelegate().onClicked(adapter);
    }

    @Override
    public void onAdVideoComplete(A ad) {
        isCompleted = true;
    }

    @Override
    public void onAdVideoSkipped(A ad) {
        isCompleted = false;
    }

    @Override
    public void onAdClosed(A ad) {
        // Example: a rewarded video skipped, or closed before its completion callback, gives
        // onSkipped; a non-rewarded ad gives onComplete even after a skip.
        if (rewarded && !isCompleted) {
            adapter.getDelegate().onSkipped(adapter);
        } else {
            adapter.getDelegate().onComplete(adapter);
        }
    }

    @Override
    public void onAdRenderFail(A ad, int code, String message) {
        isCompleted = false;
        onAdClosed(ad);
    }

    boolean isAvailable() {
        return mAd != null;
    }

    void unload() {
        // Only an unshown ad is destroyed here, since onAdShown clears mAd.
        if (mAd != null) {
            mAd.onDestroy();
        }
    }
}
