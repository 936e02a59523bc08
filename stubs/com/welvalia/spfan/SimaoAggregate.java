// Stand-in for the Simao ad aggregate SDK (an ad service with a backend, not available here).
// The backend's remote config is the file simao_remote_config.json in stubs/: zone name -> the
// platforms that serve it (typeId, appId, zoneId). A zone loads, on each listed platform that is
// registered, the adapter class of the zone's kind, and passes the adapters' events on to the
// delegate. After a show ends, the adapter loads again.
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
import java.util.Collections;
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

        final Class<? extends SimaoPlatformAdapter> adapterKind;

        ZoneType(Class<? extends SimaoPlatformAdapter> adapterKind) {
            this.adapterKind = adapterKind;
        }
    }

    public static class Logger {
        public void log(String message) {
            Log.d("SimaoAggregate", message);
        }
    }

    static final String REMOTE_CONFIG = "simao_remote_config.json";

    private static SimaoAggregate _instance;
    private static final Logger logger = new Logger();

    public ISimaoAggregateDelegate delegate;
    private String appKey;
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
        this.appKey = appKey;
    }

    public void registerPlatform(SimaoAdPlatform platform) {
        platforms.put(platform.typeId(), platform);
    }

    /** Reads the remote config, then tells the delegate whether that worked. */
    public void refreshRemoteConfigs() {
        String failure = null;
        try (InputStream in = SimaoAggregate.class.getClassLoader().getResourceAsStream(REMOTE_CONFIG)) {
            if (in == null) {
                failure = "no remote config for " + appKey;
            } else {
                remoteConfig = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            failure = e.toString();
        }
        final String error = failure;
        post(() -> {
            if (error == null) {
                delegate.onRefreshRemoteConfigSucccess();
            } else {
                delegate.onRefreshRemoteConfigFailed(error);
            }
        });
    }

    /** Sets up and loads the zone's adapters, one per listed platform that has an adapter of the zone's kind. */
    public void loadZone(String zoneName, ZoneType zoneType, Activity activity) {
        JSONArray entries = remoteConfig.optJSONArray(zoneName);
        if (entries == null) {
            logger.log("zone " + zoneName + " is not in the remote config");
            return;
        }
        for (SimaoPlatformAdapter old : zoneAdapters(zoneName)) {
            old.unload();
        }
        List<SimaoPlatformAdapter> adapters = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            SimaoAdPlatform platform = platforms.get(entry.optInt("typeId"));
            Class adapterClass = platform == null ? null : adapterClass(platform, zoneType);
            if (adapterClass == null) {
                logger.log("no registered platform " + entry.optInt("typeId") + " with a " + zoneType + " adapter");
                continue;
            }
            try {
                SimaoPlatformAdapter adapter = (SimaoPlatformAdapter) adapterClass.getDeclaredConstructor().newInstance();
                adapter.setup(new SimaoPlatformConfig(zoneType, entry.optString("appId"), entry.optString("zoneId"), platform.typeId()), activity, adapterDelegate);
                adapters.add(adapter);
            } catch (ReflectiveOperationException e) {
                logger.log("cannot create " + adapterClass.getName() + ": " + e);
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
        for (SimaoPlatformAdapter adapter : zoneAdapters(zoneName)) {
            if (adapter.isAdAvailable()) {
                return adapter;
            }
        }
        return null;
    }

    private List<SimaoPlatformAdapter> zoneAdapters(String zoneName) {
        List<SimaoPlatformAdapter> adapters = zones.get(zoneName);
        return adapters == null ? Collections.<SimaoPlatformAdapter>emptyList() : adapters;
    }

    private static Class adapterClass(SimaoAdPlatform platform, ZoneType zoneType) {
        for (Class adapterClass : platform.getAdapterClasses()) {
            if (zoneType.adapterKind.isAssignableFrom(adapterClass)) {
                return adapterClass;
            }
        }
        return null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private final SimaoPlatformAdapter.Delegate adapterDelegate = new SimaoPlatformAdapter.Delegate() {
        @Override
        public void onReceiveAd(SimaoPlatformAdapter adapter) {
            delegate.onAdReceived(adapter.getConfig());
        }

        @Override
        public void onFailToReceiveAd(SimaoPlatformAdapter adapter, ErrorType errorType, String message) {
            logger.log("platform " + adapter.getConfig().typeId + " failed to load: " + errorType + " " + message);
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
