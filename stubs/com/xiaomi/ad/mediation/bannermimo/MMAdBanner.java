// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdBanner extends MMAdLoader<MMBannerAd> {
    /**
     * The context and position id are ignored here; the SDK loads ads for that position.
     */
    public MMAdBanner(Context context, String posId) {
        super(MMBannerAd::new);
    }
}
