// Stand-in for the Simao ad aggregate SDK.
package com.welvalia.spfan;

/** What the aggregate tells the game: the remote config's refresh, and each zone's ad events. */
public interface ISimaoAggregateDelegate {
    void onRefreshRemoteConfigSucccess();

    void onRefreshRemoteConfigFailed(String message);

    void onAdRequest(SimaoPlatformConfig config);

    void onAdClick(SimaoPlatformConfig config);

    void onAdReceived(SimaoPlatformConfig config);

    void onFailToReceiveAd(SimaoPlatformConfig config, SimaoAggregate.ErrorType errorType);

    void onAdDisplay(SimaoPlatformConfig config);

    void onAdSkipped(SimaoPlatformConfig config);

    void onAdComplete(SimaoPlatformConfig config);
}
