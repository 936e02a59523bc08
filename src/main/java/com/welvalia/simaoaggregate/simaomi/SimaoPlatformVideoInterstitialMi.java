/*
 * Singleton platform entry that registers only SimaoMiVideoInterstitialAdapter and supplies its
 * analytics name, type id, SDK version string and enum name. It holds no loader of its own,
 * because the adapter gets its interstitial loader from SimaoPlatformMi.
 */
package com.welvalia.simaoaggregate.simaomi;

import com.welvalia.spfan.SimaoAdPlatform;

import java.util.ArrayList;

public class SimaoPlatformVideoInterstitialMi extends SimaoAdPlatform {

    private static SimaoPlatformVideoInterstitialMi _instance;

    /**
     * The instance is created lazily on the first call and reused afterwards.
     */
    public static SimaoPlatformVideoInterstitialMi instance() {
        if (_instance == null) {
            _instance = new SimaoPlatformVideoInterstitialMi();
        }
        return _instance;
    }

    private SimaoPlatformVideoInterstitialMi() {
        super();
    }

    public ArrayList<Class> getAdapterClasses() {
        ArrayList<Class> array = new ArrayList<>();
        array.add(SimaoMiVideoInterstitialAdapter.class);
        return array;
    }
    public String analyticsName() {
        return "VideoInterstitialMI";
    }
    public int typeId() {
        return 210;
    }
    public String sdkVersion() {
        return "V1.9.0";
    }
    public String typeEnumName() {
        return "ZYAGAdPlatformTypeVideoInterstitialMI";
    }

}
