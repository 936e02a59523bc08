// Stand-in for the Xiaomi MiMo ad SDK (an ad service, not available here).
package com.xiaomi.ad.mediation.template;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdInteractionListener;

public class MMTemplateAd extends MMAd<MMTemplateAd> {

    public interface TemplateAdInteractionListener extends MMAdInteractionListener<MMTemplateAd> {
    }

    public void showAd(Activity activity) {
        play(null);
    }
}
