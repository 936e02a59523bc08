// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAd;

public class MMTemplateAd extends MMAd<MMTemplateAd> {
}
