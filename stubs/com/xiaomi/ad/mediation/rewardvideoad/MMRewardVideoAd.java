// Stand-in: Xiaomi MiMo ad SDK (an ad service).
package com.xiaomi.ad.mediation.rewardvideoad;

import com.xiaomi.ad.mediation.MMAd;

public class MMRewardVideoAd extends MMAd<MMRewardVideoAd> {
}
