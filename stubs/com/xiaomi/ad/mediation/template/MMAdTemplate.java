// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdTemplate extends MMAdLoader<MMTemplateAd> {
    /**
     * The context and position id are ignored here; the SDK loads ads for that position.
     */
    public MMAdTemplate(Context context, String posId) {
        super(MMTemplateAd::new);
    }
}
