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
import java.util.function.Supplier;

/**
 * The start: does the Unity game's part (which can't run here) and prints what comes back.
 * Run with: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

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
        step("onPrivacyAgreed", () -> "done");
        UMAdapter.startInit(activity, "xiaomi");
        UMAdapter.event(activity, "game_start");
        step("UMAdapter.startInit + event", () -> "done");
        channel.initAdSDK(activity);
        step("initAdSDK", () -> "ad SDK initialised: " + SimaoPlatformMi.isInitSdk);
        channel.initVideo(activity);
        step("initVideo", () -> "done");
        channel.startLogin(activity, new ChannelAdapterMain.LoginCallback() {
            public void onSuccess(String uId, String token) {
                System.out.println("startLogin: onSuccess " + uId + " " + token);
            }

            public void onFailure(String msg) {
                System.out.println("startLogin: onFailure " + msg);
            }
        });
        step("isVideoAvalible", () -> String.valueOf(channel.isVideoAvalible()));
        channel.showVideo(activity);
        step("showVideo", () -> "done");
        channel.startPurchase(activity, product, new ChannelAdapterMain.PayCallback() {
            public void onSuccess(ChannelAdapterMain.ProductInfo product, String orderID) {
                System.out.println("startPurchase: onSuccess " + orderID);
            }

            public void onFailure(ChannelAdapterMain.ProductInfo product, String msg) {
                System.out.println("startPurchase: onFailure " + msg);
            }
        });
        step("startPurchase", null);
        channel.queryPurchase(activity, new ChannelAdapterMain.CheckPayCallback() {
            public void onSuccess(String order) {
                System.out.println("queryPurchase: onSuccess " + order);
            }

            public void onFailure(String msg) {
                System.out.println("queryPurchase: onFailure " + msg);
            }
        });
        step("queryPurchase", null);
        channel.reportOrderComplete(activity, product.productId);
        step("reportOrderComplete", () -> "done");
        channel.quitGame(activity);
        step("quitGame", () -> "process killed: " + ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Lets the main looper run, then prints the callbacks' answers, the messages sent to Unity and the call's result. */
    private void step(String call, Supplier<String> result) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("Unity");
        for (; unityMessagesShown < messages.size(); unityMessagesShown++) {
            System.out.println("  to Unity: " + messages.get(unityMessagesShown).msg);
        }
        if (result != null) {
            System.out.println(call + ": " + result.get());
        }
    }
}
