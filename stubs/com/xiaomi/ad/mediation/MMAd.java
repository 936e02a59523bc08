// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded ad. A show plays through: shown, video complete, closed. With playThrough off it only
 * reports shown, and a caller drives the rest through lastShown's listener.
 */
public abstract class MMAd<A extends MMAd<A>> {

    public static boolean playThrough = true;
    public static MMAd<?> lastShown;

    private MMAdInteractionListener<A> listener;
    private View placeholder;

    public void setInteractionListener(MMAdInteractionListener<A> listener) {
        this.listener = listener;
    }

    public MMAdInteractionListener<A> getInteractionListener() {
        return listener;
    }

    public void showAd(Activity activity) {
        showAd((ViewGroup) null);
    }

    /** Shows the ad in the container, where a plain grey block stands for its art. */
    @SuppressWarnings("unchecked")
    public void showAd(ViewGroup container) {
        lastShown = this;
        if (container != null) {
            placeholder = new View(container.getContext());
            placeholder.setBackgroundColor(Color.GRAY);
            container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        }
        listener.onAdShown((A) this);
        // The SDK reports video complete and closed only as the player watches and closes the ad;
        // with playThrough this stub reports all three at once.
        if (playThrough) {
            listener.onAdVideoComplete((A) this);
            onDestroy();
            listener.onAdClosed((A) this);
        }
    }

    public void onDestroy() {
        if (placeholder != null) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
            placeholder = null;
        }
    }
}
