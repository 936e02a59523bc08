/*
 * Singleton platform entry for the MM SDK that lists the adapter classes, reports the platform's
 * identifiers, starts SDK initialization with retries, and hands out shared SDK loaders. Every
 * initXxx method creates its loader the first time it is called, using the given application and
 * posId, calls onCreate on it once, and returns that same object on later calls, ignoring any new
 * posId. Adapters such as SimaoMiVideoInterstitialAdapter therefore all share one loader per ad
 * kind. The static isInitSdk flag is changed only by the SDK's init callbacks.
 */
package com.welvalia.simaoaggregate.simaomi;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.welvalia.spfan.SimaoAdPlatform;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

import java.util.ArrayList;

public class SimaoPlatformMi extends SimaoAdPlatform {

    private static SimaoPlatformMi _instance;
    private MMAdBanner mmAdBanner;
    private MMAdTemplate mmAdTemplate;
    private MMAdFullScreenInterstitial mmFullScreenInterstitialAd;
    private MMAdRewardVideo mVideoAd;

    /**
     * The instance is created lazily on the first call, and later calls return that same object.
     */
    public static SimaoPlatformMi instance() {
        if (_instance == null) {
            _instance = new SimaoPlatformMi();
        }
        return _instance;
    }

    private SimaoPlatformMi() {
        super();
    }

    /**
     * Builds a new list on each call; the video interstitial adapter is not here because it is
     * registered under SimaoPlatformVideoInterstitialMi.
     */
    public ArrayList<Class> getAdapterClasses() {
        ArrayList<Class> array = new ArrayList<>();
        array.add(SimaoMiBannerAdapter.class);
        array.add(SimaoMiInterstitialAdapter.class);
        array.add(SimaoMiSplashAdapter.class);
        array.add(SimaoMiVideoAdapter.class);
        return array;
    }
    public String analyticsName() {
        return "mi";
    }
    public int typeId() {
        return 202;
    }
    public String sdkVersion() {
        return "V2.1.0";
    }
    public String typeEnumName() {
        return "ZYAGAdPlatformTypeMi";
    }
    /**
     * Becomes true only after the SDK reports success; while an init is still pending it stays
     * false, so another call during that time starts a second init.
     */
    public static boolean isInitSdk = false;

    public void initSdk(Context context, String appId, String packName) {
        if(!isInitSdk){
            MiMoNewSdk.init(context, appId, packName, new MIMOAdSdkConfig.Builder().setDebug(false).build(), new IMediationConfigInitListener() {
                @Override
                public void onSuccess() {
                    isInitSdk = true;
                }

                @Override
                public void onFailed(int errorCode) {
                    // On failure the same arguments are retried after 10*1000 = 10 000 ms, and
                    // this repeats until onSuccess fires.
                    isInitSdk = false;
                    // Retry initialization after a delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initSdk(context, appId, packName);
                        }
                    }, 10*1000);
                }
            });
        }
    }

    public MMAdBanner initBannerAd(Application application, String posId) {
        if (mmAdBanner == null) {
            // onCreate runs only here, once per cached loader, and never on a reused one.
            mmAdBanner = new MMAdBanner(application, posId);
            mmAdBanner.onCreate();
        }
        return mmAdBanner;
    }

    public MMAdTemplate initTemplateAd(Application application, String posId) {
        if (mmAdTemplate == null) {
            mmAdTemplate = new MMAdTemplate(application, posId);
            mmAdTemplate.onCreate();
        }
        return mmAdTemplate;
    }

    public MMAdFullScreenInterstitial initFullScreenInterstitialAd(Application application, String posId) {
        if (mmFullScreenInterstitialAd == null) {
            mmFullScreenInterstitialAd = new MMAdFullScreenInterstitial(application, posId);
            mmFullScreenInterstitialAd.onCreate();
        }
        return mmFullScreenInterstitialAd;
    }

    public MMAdRewardVideo initRewardVideoAd(Application application, String posId) {
        if (mVideoAd == null) {
            mVideoAd = new MMAdRewardVideo(application, posId);
            mVideoAd.onCreate();
        }
        return mVideoAd;
    }

}
