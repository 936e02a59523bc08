// Stand-in: Xiaomi MiMo ad SDK (an ad service).
package com.xiaomi.ad.mediation.splash;

import com.xiaomi.ad.mediation.MMAd;

public class MMSplashAd extends MMAd<MMSplashAd> {
}
