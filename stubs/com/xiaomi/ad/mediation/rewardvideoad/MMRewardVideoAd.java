// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation.rewardvideoad;

import com.xiaomi.ad.mediation.MMAd;

public class MMRewardVideoAd extends MMAd<MMRewardVideoAd> {
}
