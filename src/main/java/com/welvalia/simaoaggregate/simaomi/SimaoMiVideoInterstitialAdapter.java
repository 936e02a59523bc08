/*
 * Loads and shows one full-screen video interstitial through the MM mediation SDK and reports each
 * outcome to the aggregator's delegate. loadAd checks the config, gets the shared interstitial
 * loader from SimaoPlatformMi, and one second later calls initLoadVideo, which builds an
 * orientation-matched config and starts the load. A loaded ad is kept in mAd: isAdAvailable reads
 * it, showAd attaches listeners and displays it, and the shown callback clears it so the same ad
 * is not offered twice. The delegate hears onReceiveAd or onFailToReceiveAd after loading, then
 * onClicked and onComplete while the ad is on screen.
 */
package com.welvalia.simaoaggregate.simaomi;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformInterstitialAdapter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class SimaoMiVideoInterstitialAdapter extends SimaoPlatformInterstitialAdapter {

    /**
     * Comes from SimaoPlatformMi, which builds the loader on its first request and returns that
     * same object afterwards, so the zoneId passed on that first request is the one it keeps.
     */
    private MMAdFullScreenInterstitial interstitial;

    /**
     * The loaded ad, or null when nothing is ready to show; LiveData.setValue has to run on the
     * main thread.
     */
    private final MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();

    private final MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    /**
     * Set true when the video finishes and false when it is skipped or fails to render.
     */
    private boolean isCompleted = false;

    @Override
    public void loadAd() {
        // A null config or a null or empty appId or zoneId fails at once with AdZoneIdEmpty,
        // before any loader is created.
        if (getConfig() == null || getConfig().appId == null || getConfig().appId.isEmpty() || getConfig().zoneId == null || getConfig().zoneId.isEmpty()) {
            getDelegate().onFailToReceiveAd(this, SimaoAggregate.ErrorType.AdZoneIdEmpty);
            return;
        }
        interstitial = SimaoPlatformMi.instance().initFullScreenInterstitialAd(getContainerActivity().getApplication(), getConfig().zoneId);
        // new Handler() binds to the calling thread's Looper, so loadAd must run on a thread that
        // has one; the load then starts after a 1000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initLoadVideo(getContainerActivity(), getConfig().zoneId);
            }
        }, 1000);
    }

    private void initLoadVideo(Activity activity, String posId) {
        try {
            MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            // Image and view sizes are fixed at 1080 by 1920 whatever the screen size.
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.viewWidth = 1080;
            adConfig.viewHeight = 1920;
            int orientation = getContainerActivity().getResources().getConfiguration().orientation;
            // Any orientation other than portrait, including an undefined one, selects the
            // horizontal layout.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
            } else {
                adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
            }
            adConfig.setInsertActivity(activity);
            interstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                @Override
                public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                    if (ad != null) {
                        // The ad is stored before the delegate is told, so isAdAvailable already
                        // returns true inside onReceiveAd.
                        mAd.setValue(ad);
                        getDelegate().onReceiveAd(SimaoMiVideoInterstitialAdapter.this);
                    } else {
                        // A success callback carrying a null ad counts as a load failure and is
                        // reported with PlatformAdFailed.
                        mAdError.setValue(new MMAdError(-100));
                        getDelegate().onFailToReceiveAd(SimaoMiVideoInterstitialAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, "MMAdError.LOAD_NO_AD");
                    }
                }

                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                    // The reason text joins the SDK's external code and message as "code:
                    // message".
                    getDelegate().onFailToReceiveAd(SimaoMiVideoInterstitialAdapter.this, SimaoAggregate.ErrorType.PlatformAdFailed, error.externalErrorCode + ": " +error.errorMessage);
                }
            });
        }catch (Exception e){
            // An exception while configuring or starting the load is only printed, and the
            // delegate receives no callback for it.
            e.printStackTrace();
        }
    }

    @Override
    public void showAd() {
        try {
            // With no ad held, showAd reports onComplete straight away so the caller's flow does
            // not stall.
            if (mAd.getValue() == null) {
                getDelegate().onComplete(this);
                return;
            }
            // Listeners go on before showAd so that no display event is lost.
            mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown(MMFullScreenInterstitialAd ad) {
                    // The clear is posted to the UI thread because setValue is only valid on the
                    // main thread; after it runs, isAdAvailable returns false until the next load.
                    getContainerActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAd.setValue(null);
                        }
                    });
                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd ad) {
                    getDelegate().onClicked(SimaoMiVideoInterstitialAdapter.this);
                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                    isCompleted = true;
                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd ad) {
                    getDelegate().onComplete(SimaoMiVideoInterstitialAdapter.this);
                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                    isCompleted = false;
                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMessage) {
                    isCompleted = false;
                    // A render failure ends the display through onComplete, in the same way a
                    // close does.
                    getDelegate().onComplete(SimaoMiVideoInterstitialAdapter.this);
                }
            });
            mAd.getValue().showAd(getContainerActivity());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAdAvailable() {
        return mAd.getValue() != null;
    }

    @Override
    public void unload() {
        // Releases the held ad's resources if there is one; the shared loader in SimaoPlatformMi
        // is not touched.
        if(mAd != null){
            if(mAd.getValue() != null)
                mAd.getValue().onDestroy();
        }
    }

}
