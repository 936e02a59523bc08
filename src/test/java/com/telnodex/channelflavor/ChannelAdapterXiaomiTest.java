/*
 * Runs ChannelAdapterXiaomi against MiCommplatform's instance, whose public fields choose each
 * answer code and record what reached it. Answers writes every reply into lines. The lastOrderId
 * key in SPUtil carries the order between purchase, query and delivery report, so the tests check
 * both the lines and that key.
 */
package com.telnodex.channelflavor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterXiaomiTest {

    private final ChannelAdapterXiaomi adapter = new ChannelAdapterXiaomi();
    private final MiCommplatform gameCentre = MiCommplatform.getInstance();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> lines = new ArrayList<>();
    private final Answers answers = new Answers(lines::add);

    @Test
    public void loginAnswersEachCodeButAnOperationInProgress() {
        gameCentre.account = new MiAccountInfo("uid-7", "session-7", "Ann");
        // Five codes give four lines: -18006 gets no reply, -12 a fixed message, and -102 and -5 a
        // message ending in their code.
        for (int code : new int[]{0, -18006, -102, -12, -5}) {
            gameCentre.loginCode = code;
            adapter.startLogin(activity, answers);
            idle();
        }
        assertEquals(Arrays.asList("onSuccess uid-7 session-7", "onFailure 登录失败code: -102", "onFailure 用戶取消登錄", "onFailure 登录失败code: -5"), lines);
        // The last attempt failed, so the adapter is not left logged in.
        assertFalse(adapter.isLoginIn);
    }

    @Test
    public void purchaseKeepsThePaidOrderAndForgetsOthers() {
        for (int code : new int[]{0, -18004, -18003, -1}) {
            gameCentre.payCode = code;
            purchase("gem,pack");
            // The key is written before the answer (see purchase) and stays only after code 0, the
            // paid one.
            assertEquals(code == 0, SPUtil.contains(activity, "lastOrderId"));
        }
        assertEquals(Arrays.asList("onSuccess gem,pack", "onFailure 取消购买", "onFailure 支付失败", "onFailure 购买失败"), lines);
    }

    @Test
    public void queryAnswersThePaidOrderAndForgetsAnUnpaidOrFailedOne() {
        gameCentre.payCode = 0;
        gameCentre.queryErrorCode = null;
        purchase("gem,pack,2");
        query();
        SPUtil.put(activity, "lastOrderId", "gem");
        query();
        assertFalse(SPUtil.contains(activity, "lastOrderId"));
        SPUtil.put(activity, "lastOrderId", "gem");
        gameCentre.queryErrorCode = 3003;
        query();
        assertFalse(SPUtil.contains(activity, "lastOrderId"));
        query();
        // Trace: the paid gem,pack,2 is answered as gem; the stored gem, never paid, gives 999 and
        // is removed; with code 3003 it is removed again; the last query finds no key and asks
        // about the default wuxiao.
        assertEquals("wuxiao", gameCentre.lastQueriedOrderId);
        assertEquals(Arrays.asList("onSuccess gem,pack,2", "onSuccess gem", "onFailure 999", "onFailure 3003", "onFailure 3003"), lines);
    }

    @Test
    public void deliveryReportClearsTheOrderAndHandsItOn() {
        SPUtil.put(activity, "lastOrderId", "gem");
        adapter.reportOrderComplete(activity, "gem");
        assertFalse(SPUtil.contains(activity, "lastOrderId"));
        // The order reaches the game centre as cpOrderId, with delivery set.
        assertEquals("gem", gameCentre.lastReportedOrder.cpOrderId);
        assertTrue(gameCentre.lastReportedOrder.delivery);
    }

    @Test
    public void quitAndLogoutKillTheProcessOnlyWhenConfirmed() {
        // With 10002, quitGame leaves the process alive; with 10001, startLogout kills it.
        gameCentre.exitCode = 10002;
        adapter.quitGame(activity);
        idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        gameCentre.exitCode = 10001;
        adapter.startLogout(activity);
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void privacyConsentReachesTheGameCentre() {
        adapter.onPrivacyAgreed(activity);
        assertTrue(gameCentre.userAgreed);
    }

    private void purchase(String id) {
        ChannelAdapterMain.ProductInfo product = new ChannelAdapterMain.ProductInfo();
        product.productId = id;
        product.amount = "600";
        adapter.startPurchase(activity, product, answers);
        // startPurchase stores the product id as lastOrderId before anything runs on the looper,
        // so the key exists even if the payment then fails.
        assertEquals(id, SPUtil.get(activity, "lastOrderId", "wuxiao"));
        idle();
    }

    private void query() {
        adapter.queryPurchase(activity, answers);
        idle();
    }

    private static void idle() {
        // Runs only tasks already due, without moving the clock, unlike AdsTest.idle.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
