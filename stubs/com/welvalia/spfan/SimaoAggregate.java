// Stand-in for the Simao ad aggregate SDK. Its backend's remote config is
// stubs/simao_remote_config.json. A zone loads the adapter of its kind on each platform listed for
// it, passes the adapters' events on to the delegate, and loads an adapter again after a show.
package com.welvalia.spfan;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class SimaoAggregate {

    public enum ErrorType {
        AdZoneIdEmpty,
        PlatformAdFailed
    }

    public enum ZoneType {
        Banner(SimaoPlatformBannerAdapter.class),
        Interstitial(SimaoPlatformInterstitialAdapter.class),
        Splash(SimaoPlatformSplashAdapter.class),
        Video(SimaoPlatformVideoAdapter.class);

        final Class<?> adapterKind;

        ZoneType(Class<?> adapterKind) {
            this.adapterKind = adapterKind;
        }
    }

    public static class Logger {
        public void log(String message) {
            Log.d("SimaoAggregate", message);
        }
    }

    private static SimaoAggregate _instance;
    private static final Logger logger = new Logger();

    public ISimaoAggregateDelegate delegate;
    private final Map<Integer, SimaoAdPlatform> platforms = new HashMap<>();
    private JSONObject remoteConfig = new JSONObject();
    private final Map<String, List<SimaoPlatformAdapter>> zones = new HashMap<>();

    public static SimaoAggregate instance() {
        if (_instance == null) {
            _instance = new SimaoAggregate();
        }
        return _instance;
    }

    public static Logger getLogger() {
        return logger;
    }

    public void init(Context context, String appKey) {
    }

    public void registerPlatform(SimaoAdPlatform platform) {
        platforms.put(platform.typeId(), platform);
    }

    public void refreshRemoteConfigs() {
        Runnable answer;
        try (InputStream in = SimaoAggregate.class.getClassLoader().getResourceAsStream("simao_remote_config.json")) {
            remoteConfig = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            answer = () -> delegate.onRefreshRemoteConfigSucccess();
        } catch (Exception e) {
            answer = () -> delegate.onRefreshRemoteConfigFailed(e.toString());
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public void loadZone(String zoneName, ZoneType zoneType, Activity activity) {
        JSONArray entries = remoteConfig.optJSONArray(zoneName);
        List<SimaoPlatformAdapter> adapters = new ArrayList<>();
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            SimaoAdPlatform platform = platforms.get(entry.optInt("typeId"));
            for (Class adapterClass : platform == null ? new ArrayList<Class>() : platform.getAdapterClasses()) {
                if (zoneType.adapterKind.isAssignableFrom(adapterClass)) {
                    try {
                        SimaoPlatformAdapter adapter = (SimaoPlatformAdapter) adapterClass.getDeclaredConstructor().newInstance();
                        adapter.setup(new SimaoPlatformConfig(zoneType, entry.optString("appId"), entry.optString("zoneId"), platform.typeId()), activity, adapterDelegate);
                        adapters.add(adapter);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        zones.put(zoneName, adapters);
        for (SimaoPlatformAdapter adapter : adapters) {
            delegate.onAdRequest(adapter.getConfig());
            adapter.loadAd();
        }
    }

    public boolean isZoneAvailable(String zoneName) {
        return availableAdapter(zoneName) != null;
    }

    public void showZone(String zoneName) {
        SimaoPlatformAdapter adapter = availableAdapter(zoneName);
        if (adapter == null) {
            logger.log("zone " + zoneName + " has no ad ready");
            return;
        }
        delegate.onAdDisplay(adapter.getConfig());
        adapter.showAd();
    }

    private SimaoPlatformAdapter availableAdapter(String zoneName) {
        for (SimaoPlatformAdapter adapter : zones.getOrDefault(zoneName, new ArrayList<>())) {
            if (adapter.isAdAvailable()) {
                return adapter;
            }
        }
        return null;
    }

    private final SimaoPlatformAdapter.Delegate adapterDelegate = new SimaoPlatformAdapter.Delegate() {
        @Override
        public void onReceiveAd(SimaoPlatformAdapter adapter) {
            delegate.onAdReceived(adapter.getConfig());
        }

        @Override
        public void onFailToReceiveAd(SimaoPlatformAdapter adapter, ErrorType errorType, String message) {
            logger.log("platform " + adapter.getConfig().typeId + ": " + errorType + " " + message);
            delegate.onFailToReceiveAd(adapter.getConfig(), errorType);
        }

        @Override
        public void onClicked(SimaoPlatformAdapter adapter) {
            delegate.onAdClick(adapter.getConfig());
        }

        @Override
        public void onComplete(SimaoPlatformAdapter adapter) {
            delegate.onAdComplete(adapter.getConfig());
            adapter.loadAd();
        }

        @Override
        public void onSkipped(SimaoPlatformAdapter adapter) {
            delegate.onAdSkipped(adapter.getConfig());
            adapter.loadAd();
        }
    };
}
