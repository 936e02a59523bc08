/*
 * Plays one game session against ChannelAdapterXiaomi in the order a game would: privacy consent,
 * Umeng start and an event, ad SDK start, video zone, login, a video shown, purchase, query,
 * delivery report and quit. After each call the main looper runs for a second so posted callbacks
 * fire, then the answers and any new messages to Unity are printed. Umeng is started with
 * startInit alone, without the preInit that UMAdapterTest calls first.
 */
package com.telnodex.channelflavor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import com.miravo.umeng.UMAdapter;
import com.welvalia.simaoaggregate.simaomi.SimaoPlatformMi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.List;

/**
 * The start: does the Unity game's part (which can't run here) and prints what comes back.
 * Run with: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Count of Unity log lines already printed; it only grows, so idle prints each message once.
     */
    private int unityMessagesShown;

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelAdapterXiaomi channel = new ChannelAdapterXiaomi();
        ChannelAdapterMain.ProductInfo product = new ChannelAdapterMain.ProductInfo();
        product.productId = "gems_60";
        product.title = "60 gems";
        product.amount = "6";

        channel.onPrivacyAgreed(activity);
        step("onPrivacyAgreed: done");
        UMAdapter.startInit(activity, "xiaomi");
        UMAdapter.event(activity, "game_start");
        step("UMAdapter.startInit + event: done");
        channel.initAdSDK(activity);
        idle();
        System.out.println("initAdSDK: ad SDK initialised: " + SimaoPlatformMi.isInitSdk);
        channel.initVideo(activity);
        step("initVideo: done");
        channel.startLogin(activity, new Answers(line -> System.out.println("startLogin: " + line)));
        idle();
        // Checked after login's idle, so the video zone has had looper time to load.
        System.out.println("isVideoAvalible: " + channel.isVideoAvalible());
        channel.showVideo(activity);
        step("showVideo: done");
        channel.startPurchase(activity, product, new Answers(line -> System.out.println("startPurchase: " + line)));
        idle();
        channel.queryPurchase(activity, new Answers(line -> System.out.println("queryPurchase: " + line)));
        idle();
        // Reports the product id, which startPurchase stored as the order id.
        channel.reportOrderComplete(activity, product.productId);
        step("reportOrderComplete: done");
        channel.quitGame(activity);
        idle();
        System.out.println("quitGame: process killed: " + ShadowProcess.wasKilled(Process.myPid()));
    }

    private void step(String result) {
        // Idles before printing, so the callbacks' lines come ahead of the done line.
        idle();
        System.out.println(result);
    }

    /** Lets the main looper run (the callbacks print their answers), then prints the messages sent to Unity. */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("Unity");
        for (; unityMessagesShown < messages.size(); unityMessagesShown++) {
            System.out.println("  to Unity: " + messages.get(unityMessagesShown).msg);
        }
    }
}
