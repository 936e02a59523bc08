// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation.splash;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdSplash extends MMAdLoader<MMSplashAd> {
    /**
     * The context and position id are ignored here; the SDK loads ads for that position.
     */
    public MMAdSplash(Context context, String posId) {
        super(MMSplashAd::new);
    }
}
