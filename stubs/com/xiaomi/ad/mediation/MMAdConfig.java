// Stand-in for the Xiaomi MiMo ad SDK (an ad service, not available here).
package com.xiaomi.ad.mediation;

import android.app.Activity;

/** What the game asks of an ad when it loads one. The stand-in serves the same ad whatever it says. */
public class MMAdConfig {

    public enum Orientation {
        ORIENTATION_VERTICAL,
        ORIENTATION_HORIZONTAL
    }

    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int viewWidth;
    public int viewHeight;
    public Orientation interstitialOrientation;
    private Activity insertActivity;

    public void setInsertActivity(Activity activity) {
        insertActivity = activity;
    }
}
