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
import com.xiaomi.ad.mediation.MMAd;
import com.xiaomi.ad.mediation.MMAdInteractionListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    private final ChannelAdapterXiaomi adapter = new ChannelAdapterXiaomi();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void playThrough() {
        MMAd.playThrough = true;
    }

    @Test
    public void adSdkStartInitialisesMiMo() {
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
        adapter.showVideo(activity);
        idle();
        MMAd.playThrough = false;
        adapter.showVideo(activity);
        drive(MMAd.lastShown, "skip");
        idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        assertEquals(Arrays.asList("GSDKListener(Clone).OnVideoPlayFinish(1)", "GSDKListener(Clone).OnVideoPlayFinish(0)"), messages);
        assertTrue(adapter.isVideoAvalible());
    }

    @Test
    public void eachMiAdapterLoadsAndShowsThroughAZoneOfItsKind() {
        start();
        List<String> events = new ArrayList<>();
        SimaoAggregate aggregate = SimaoAggregate.instance();
        aggregate.delegate = AdEvents.recorder(ISimaoAggregateDelegate.class, events);
        MMAd.playThrough = false;
        String[] zones = {"横幅", "Banner", "插屏", "Interstitial", "开屏", "Splash", "全屏视频", "Interstitial"};
        for (int i = 0; i < zones.length; i += 2) {
            aggregate.loadZone(zones[i], SimaoAggregate.ZoneType.valueOf(zones[i + 1]), activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            aggregate.showZone(zones[i]);
            drive(MMAd.lastShown, "click");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // loads again
            events.add(MMAd.lastShown.getClass().getSimpleName());
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount()); // the banner and the splash
        List<String> expected = new ArrayList<>();
        for (String ad : new String[]{"MMBannerAd", "MMTemplateAd", "MMSplashAd", "MMFullScreenInterstitialAd"}) {
            int platform = ad.startsWith("MMFull") ? 210 : 202;
            expected.addAll(Arrays.asList("onAdRequest " + platform, "onAdReceived " + platform, "onAdDisplay " + platform,
                    "onAdClick " + platform, "onAdComplete " + platform, "onAdReceived " + platform, ad));
        }
        assertEquals(expected, events);
    }

    private void start() {
        adapter.initAdSDK(activity);
        adapter.initVideo(activity);
        idle();
    }

    /** Drives a shown ad's listener: a click or a skip, then the close. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void drive(MMAd ad, String action) {
        MMAdInteractionListener listener = ad.getInteractionListener();
        if (action.equals("click")) {
            listener.onAdClicked(ad);
        } else {
            listener.onAdVideoSkipped(ad);
        }
        listener.onAdClosed(ad);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
