// Stand-in: Xiaomi MiMo ad SDK (an ad service).
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAd;

public class MMTemplateAd extends MMAd<MMTemplateAd> {
}
