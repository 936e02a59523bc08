// Stand-in for the Simao ad aggregate SDK.
package com.welvalia.spfan;

import android.app.Activity;

/** One platform's ads in one zone. The aggregate sets it up, loads it, and shows it when available. */
public abstract class SimaoPlatformAdapter {

    /** What an adapter reports to the aggregate. */
    public interface Delegate {
        void onReceiveAd(SimaoPlatformAdapter adapter);

        default void onFailToReceiveAd(SimaoPlatformAdapter adapter, SimaoAggregate.ErrorType errorType) {
            onFailToReceiveAd(adapter, errorType, "");
        }

        void onFailToReceiveAd(SimaoPlatformAdapter adapter, SimaoAggregate.ErrorType errorType, String message);

        void onClicked(SimaoPlatformAdapter adapter);

        /** A show ended; a video was watched to the end. */
        void onComplete(SimaoPlatformAdapter adapter);

        /** A video's show ended before its end. */
        void onSkipped(SimaoPlatformAdapter adapter);
    }

    private SimaoPlatformConfig config;
    private Activity containerActivity;
    private Delegate delegate;

    public void setup(SimaoPlatformConfig config, Activity containerActivity, Delegate delegate) {
        this.config = config;
        this.containerActivity = containerActivity;
        this.delegate = delegate;
    }

    public SimaoPlatformConfig getConfig() {
        return config;
    }

    public Activity getContainerActivity() {
        return containerActivity;
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public abstract void loadAd();

    public abstract void showAd();

    public abstract boolean isAdAvailable();

    public abstract void unload();
}
