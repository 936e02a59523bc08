// Stand-in for the Xiaomi MiMo ad SDK (an ad service, not available here).
package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded ad. Showing it plays through: shown, video complete, closed, in that order. With
 * {@link #playThrough} off it only reports shown, and a caller drives the rest (click, skip,
 * render failure, close) through {@link #lastShown}'s listener.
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

    /** Shows the ad, in the given container when it is not null (a plain grey block stands for the ad's art). */
    @SuppressWarnings("unchecked")
    protected void play(ViewGroup container) {
        A self = (A) this;
        lastShown = this;
        if (container != null) {
            placeholder = new View(container.getContext());
            placeholder.setBackgroundColor(Color.GRAY);
            container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        }
        listener.onAdShown(self);
        if (playThrough) {
            listener.onAdVideoComplete(self);
            onDestroy();
            listener.onAdClosed(self);
        }
    }

    public void onDestroy() {
        if (placeholder != null) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
            placeholder = null;
        }
    }
}
