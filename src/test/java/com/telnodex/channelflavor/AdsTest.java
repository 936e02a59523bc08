/*
 * Runs the Mi ad path under Robolectric against ChannelAdapterXiaomi and SimaoAggregate. It covers
 * starting the ad SDK, a ready video zone, the game being told 1 or 0 after a watched or skipped
 * video, and one zone of each kind loading, showing and loading again. Shows are ended by hand
 * through the listener each ad received in SimaoMiAd.toShow, and aggregate calls are caught by the
 * recorder delegate.
 */
package com.telnodex.channelflavor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.welvalia.simaoaggregate.simaomi.SimaoPlatformMi;
import com.welvalia.spfan.ISimaoAggregateDelegate;
import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformAdapter;
import com.welvalia.spfan.SimaoPlatformConfig;
import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdInteractionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final ChannelAdapterXiaomi adapter = new ChannelAdapterXiaomi();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void adSdkStartInitialisesMiMo() {
        // Cleared first, so the assertion proves that this start set it and not an earlier test.
        SimaoPlatformMi.isInitSdk = false;
        adapter.initAdSDK(activity);
        idle();
        assertTrue(SimaoPlatformMi.isInitSdk);
    }

    @Test
    public void videoStartLeavesTheVideoZoneReady() {
        start();
        assertTrue(adapter.isVideoAvalible());
    }

    @Test
    public void showVideoTellsUnityWatchedOrSkippedAndTheZoneReloads() {
        start();
        MMAd.playThrough = true;
        adapter.showVideo(activity);
        idle();
        // The second show has playThrough off and is closed after a skip, so the game gets 0; the
        // Unity log must hold exactly these two messages, in order.
        MMAd.playThrough = false;
        adapter.showVideo(activity);
        clickSkipAndClose(MMAd.lastShown);
        idle();
        assertEquals(Arrays.asList("GSDKListener(Clone).OnVideoPlayFinish(1)", "GSDKListener(Clone).OnVideoPlayFinish(0)"),
                ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.toList()));
        // Still available after two shows, because each end of a show loads the adapter again.
        assertTrue(adapter.isVideoAvalible());
    }

    @Test
    public void eachMiAdapterLoadsAndShowsThroughAZoneOfItsKind() {
        start();
        List<String> events = new ArrayList<>();
        SimaoAggregate aggregate = SimaoAggregate.instance();
        aggregate.delegate = recorder(ISimaoAggregateDelegate.class, events);
        MMAd.playThrough = false;
        // Each row gives the zone name, the zone type, the expected class of the shown ad, and the
        // typeId the recorder prints for every event.
        String[][] zones = {{"横幅", "Banner", "MMBannerAd", "202"}, {"插屏", "Interstitial", "MMTemplateAd", "202"},
                {"开屏", "Splash", "MMSplashAd", "202"}, {"全屏视频", "Interstitial", "MMFullScreenInterstitialAd", "210"}};
        for (String[] zone : zones) {
            events.clear();
            aggregate.loadZone(zone[0], SimaoAggregate.ZoneType.valueOf(zone[1]), activity);
            idle();
            aggregate.showZone(zone[0]);
            clickSkipAndClose(MMAd.lastShown);
            idle(); // loads again
            assertEquals(zone[2], MMAd.lastShown.getClass().getSimpleName());
            // None of these adapters is rewarded, so the close after a skip still gives
            // onAdComplete. The last onAdReceived is the reload, which has no onAdRequest because
            // it does not go through loadZone.
            assertEquals(Arrays.asList("onAdRequest", "onAdReceived", "onAdDisplay", "onAdClick", "onAdComplete", "onAdReceived")
                    .stream().map(event -> event + " " + zone[3]).collect(Collectors.toList()), events);
        }
        assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount()); // banner and splash
    }

    private void start() {
        adapter.initAdSDK(activity);
        adapter.initVideo(activity);
        idle();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void clickSkipAndClose(MMAd ad) {
        MMAdInteractionListener listener = ad.getInteractionListener();
        listener.onAdClicked(ad);
        listener.onAdVideoSkipped(ad);
        listener.onAdClosed(ad);
    }

    /** A delegate that writes each call as a line: its name and arguments (a config as its platform's typeId). */
    static <T> T recorder(Class<T> type, List<String> events) {
        // Every call returns null, so the interface's methods must return void or an object; a
        // primitive return would throw on unboxing.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder event = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                event.append(' ').append(arg instanceof SimaoPlatformConfig ? ((SimaoPlatformConfig) arg).typeId
                        : arg instanceof SimaoPlatformAdapter ? arg.getClass().getSimpleName() : arg);
            }
            events.add(event.toString());
            return null;
        }));
    }

    /** Runs the main looper, a second on: the full-screen interstitial loads a second after it is asked. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
