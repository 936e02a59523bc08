// Stand-in for the Xiaomi MiMo ad SDK (an ad service, not available here).
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdInteractionListener;

public class MMRewardVideoAd extends MMAd<MMRewardVideoAd> {

    public interface RewardVideoAdInteractionListener extends MMAdInteractionListener<MMRewardVideoAd> {
    }

    public void showAd(Activity activity) {
        play(null);
    }
}
