// Stand-in for the Simao ad aggregate SDK (an ad service with a backend, not available here).
package com.welvalia.spfan;

/** Base of a platform's adapter for zones of kind Splash. */
public abstract class SimaoPlatformSplashAdapter extends SimaoPlatformAdapter {
}
