/*
 * Singleton platform entry for native template interstitials that registers one adapter class,
 * reports the platform's identifiers, and caches a single MMAdFeed loader. initAdFeed builds and
 * onCreates the feed on its first call and returns that same feed afterwards, even when a
 * different posId is passed.
 */
package com.welvalia.simaoaggregate.simaomi;

import android.app.Application;

import com.welvalia.spfan.SimaoAdPlatform;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;

import java.util.ArrayList;

public class SimaoPlatformNativeMi extends SimaoAdPlatform {

    private static SimaoPlatformNativeMi _instance;
    private MMAdFeed mAdFeed;

    public static SimaoPlatformNativeMi instance() {
        if (_instance == null) {
            _instance = new SimaoPlatformNativeMi();
        }
        return _instance;
    }

    private SimaoPlatformNativeMi() {
        super();
    }

    public ArrayList<Class> getAdapterClasses() {
        ArrayList<Class> array = new ArrayList<>();
        // This is the only adapter class listed for this platform.
        array.add(SimaoMiNativeTemplateInterstitialAdapter.class);
        return array;
    }
    public String analyticsName() {
        return "nativemi";
    }
    public int typeId() {
        return 207;
    }
    public String sdkVersion() {
        return "V2.1.0";
    }
    public String typeEnumName() {
        return "ZYAGAdPlatformTypeNativeMi";
    }

    public MMAdFeed initAdFeed(Application application, String posId) {
        if (mAdFeed == null) {
            // The feed is tied to the Application, so it can outlive any single activity.
            mAdFeed = new MMAdFeed(application, posId);
            mAdFeed.onCreate();
        }
        return mAdFeed;
    }

}
