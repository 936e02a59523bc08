// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdRewardVideo extends MMAdLoader<MMRewardVideoAd> {
    /**
     * The context and position id are ignored here; the SDK loads ads for that position.
     */
    public MMAdRewardVideo(Context context, String posId) {
        super(MMRewardVideoAd::new);
    }
}
