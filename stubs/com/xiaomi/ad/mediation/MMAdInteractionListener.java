// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation;

public interface MMAdInteractionListener<A> {
    default void onAdShown(A ad) {
    }

    default void onAdClicked(A ad) {
    }

    default void onAdVideoComplete(A ad) {
    }

    default void onAdVideoSkipped(A ad) {
    }

    default void onAdClosed(A ad) {
    }

    default void onAdRenderFail(A ad, int code, String message) {
    }
}
