// Stand-in: Xiaomi MiMo ad SDK (an ad service).
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAd;

public class MMBannerAd extends MMAd<MMBannerAd> {
}
