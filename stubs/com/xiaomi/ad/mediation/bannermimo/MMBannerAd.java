// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAd;

public class MMBannerAd extends MMAd<MMBannerAd> {
}
