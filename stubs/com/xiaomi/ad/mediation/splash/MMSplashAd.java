// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation.splash;

import com.xiaomi.ad.mediation.MMAd;

public class MMSplashAd extends MMAd<MMSplashAd> {
}
