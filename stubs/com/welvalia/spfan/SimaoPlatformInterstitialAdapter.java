// Stand-in: Simao ad aggregate SDK (an ad service with a backend).
package com.welvalia.spfan;

/** Base of the adapters that serve zones of kind Interstitial. */
public abstract class SimaoPlatformInterstitialAdapter extends SimaoPlatformAdapter {
}
