/*
 * Drives the Mi ad code where it fails, with no ad SDK started: an SDK start with an empty appId,
 * a video zone loaded through ZYAGInitializer, and each Mi adapter given an empty zoneId. The
 * recorder delegate from AdsTest turns every callback into a line, so each test compares the exact
 * calls in order.
 */
package com.telnodex.channelflavor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.welvalia.simaoaggregate.simaomi.SimaoMiBannerAdapter;
import com.welvalia.simaoaggregate.simaomi.SimaoMiInterstitialAdapter;
import com.welvalia.simaoaggregate.simaomi.SimaoMiSplashAdapter;
import com.welvalia.simaoaggregate.simaomi.SimaoMiVideoAdapter;
import com.welvalia.simaoaggregate.simaomi.SimaoMiVideoInterstitialAdapter;
import com.welvalia.simaoaggregate.simaomi.SimaoPlatformMi;
import com.welvalia.spfan.ISimaoAggregateDelegate;
import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformAdapter;
import com.welvalia.spfan.SimaoPlatformConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ad SDK is never initialised in this class. */
@RunWith(RobolectricTestRunner.class)
public class AdErrorPathsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    @Test
    public void adSdkStartWithAnEmptyAppIdRetriesEveryTenSeconds() {
        SimaoPlatformMi.instance().initSdk(activity, "", activity.getPackageName());
        // Trace: with retries ten seconds apart, the log holds only the first attempt after 9
        // seconds, and three attempts after 20 seconds (at 0, 10 and 20).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(1, ShadowLog.getLogsForTag("MiMoNewSdk").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(3, ShadowLog.getLogsForTag("MiMoNewSdk").size());
        assertFalse(SimaoPlatformMi.isInitSdk);
    }

    @Test
    public void videoZoneLoadedBeforeTheAdSdkStartsFails() {
        SimaoAggregate.instance().delegate = AdsTest.recorder(ISimaoAggregateDelegate.class, events);
        ZYAGInitializer.registerPlatforms(activity);
        ZYAGInitializer.refreshRemoteConfigs();
        // refreshRemoteConfigs answers on the main looper, so the success line comes only after
        // this idle and before the zone loads.
        AdsTest.idle();
        ZYAGInitializer.initVideo("视频", activity);
        AdsTest.idle();
        // PlatformAdFailed is what SimaoMiAd.onAdLoadError sends, not AdZoneIdEmpty, so the zone's
        // appId and zoneId were set and the load itself failed.
        assertEquals(Arrays.asList("onRefreshRemoteConfigSucccess", "onAdRequest 202", "onFailToReceiveAd 202 PlatformAdFailed"), events);
    }

    @Test
    public void everyMiAdapterRefusesAnEmptyZoneIdAndEndsAShowWithNoAdAtOnce() {
        List<String> expected = new ArrayList<>();
        for (SimaoPlatformAdapter adapter : new SimaoPlatformAdapter[]{new SimaoMiBannerAdapter(), new SimaoMiInterstitialAdapter(),
                new SimaoMiSplashAdapter(), new SimaoMiVideoAdapter(), new SimaoMiVideoInterstitialAdapter()}) {
            // The empty zoneId makes hasZone refuse at load, so the following showAd finds no ad.
            adapter.setup(new SimaoPlatformConfig(SimaoAggregate.ZoneType.Video, "app", "", 202), activity,
                    AdsTest.recorder(SimaoPlatformAdapter.Delegate.class, events));
            adapter.loadAd();
            adapter.showAd();
            String name = adapter.getClass().getSimpleName();
            expected.addAll(Arrays.asList("onFailToReceiveAd " + name + " AdZoneIdEmpty",
                    (adapter instanceof SimaoMiVideoAdapter ? "onSkipped " : "onComplete ") + name));
        }
        assertEquals(expected, events);
    }
}
