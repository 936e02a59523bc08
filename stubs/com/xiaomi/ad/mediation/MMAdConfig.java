// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation;

import android.app.Activity;

/** What the game asks of an ad. The stand-in serves the same ad whatever it asks. */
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

    /**
     * The activity is dropped here, unlike the SDK, which keeps it.
     */
    public void setInsertActivity(Activity activity) {
    }
}
