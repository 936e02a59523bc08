package com.telnodex.channelflavor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterXiaomiTest {

    private final ChannelAdapterXiaomi adapter = new ChannelAdapterXiaomi();
    private final MiCommplatform gameCentre = MiCommplatform.getInstance();
    private final List<String> lines = new ArrayList<>();
    private final Logins logins = new Logins();
    private final Purchases purchases = new Purchases();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        gameCentre.loginCode = -102;
        gameCentre.payCode = -18003;
        gameCentre.exitCode = 10001;
        gameCentre.queryErrorCode = null;
    }

    @Test
    public void loginHandsTheAccountToTheCallback() {
        gameCentre.loginCode = 0;
        gameCentre.account = new MiAccountInfo("uid-7", "session-7", "Ann");
        adapter.startLogin(activity, logins);
        idle();
        assertEquals(Collections.singletonList("login uid-7 session-7"), lines);
        assertTrue(adapter.isLoginIn);
    }

    @Test
    public void loginFailuresReachTheCallbackButNotAnOperationInProgress() {
        for (int code : new int[]{-102, -12, -5, -18006}) {
            gameCentre.loginCode = code;
            adapter.startLogin(activity, logins);
            idle();
        }
        assertEquals(Arrays.asList("login failed 登录失败code: -102", "login failed 用戶取消登錄", "login failed 登录失败code: -5"), lines);
        assertFalse(adapter.isLoginIn);
    }

    @Test
    public void paidPurchaseKeepsTheOrderAndSucceeds() {
        gameCentre.payCode = 0;
        adapter.startPurchase(activity, product("gem,pack"), purchases);
        assertEquals("gem,pack", SPUtil.get(activity, "lastOrderId", "wuxiao"));
        assertEquals(600, gameCentre.lastBuyInfo.getAmount());
        idle();
        assertEquals(Collections.singletonList("paid gem,pack gem,pack"), lines);
        assertTrue(SPUtil.contains(activity, "lastOrderId"));
    }

    @Test
    public void cancelledOrFailedPurchaseReportsAndForgetsTheOrder() {
        for (int code : new int[]{-18004, -18003, -1}) {
            gameCentre.payCode = code;
            adapter.startPurchase(activity, product("gem"), purchases);
            idle();
            assertFalse(SPUtil.contains(activity, "lastOrderId"));
        }
        assertEquals(Arrays.asList("not paid gem 取消购买", "not paid gem 支付失败", "not paid gem 购买失败"), lines);
    }

    @Test
    public void queryAfterAPaidOrderAnswersThePartBeforeTheFirstComma() {
        gameCentre.payCode = 0;
        adapter.startPurchase(activity, product("gem,pack,2"), purchases);
        idle();
        adapter.queryPurchase(activity, purchases);
        idle();
        assertEquals("checked gem", lines.get(1));
    }

    @Test
    public void queryOfAnUnpaidOrFailedOrderForgetsIt() {
        SPUtil.put(activity, "lastOrderId", "gem");
        adapter.queryPurchase(activity, purchases);
        idle();
        assertFalse(SPUtil.contains(activity, "lastOrderId"));

        SPUtil.put(activity, "lastOrderId", "gem");
        gameCentre.queryErrorCode = 3003;
        adapter.queryPurchase(activity, purchases);
        idle();
        assertFalse(SPUtil.contains(activity, "lastOrderId"));

        gameCentre.queryErrorCode = null;
        adapter.queryPurchase(activity, purchases);
        idle();
        assertEquals("wuxiao", gameCentre.lastQueriedOrderId);
        assertEquals(Arrays.asList("not checked 999", "not checked 3003", "not checked 999"), lines);
    }

    @Test
    public void deliveryReportClearsTheOrderAndReportsDelivery() {
        SPUtil.put(activity, "lastOrderId", "gem");
        adapter.reportOrderComplete(activity, "gem");
        assertFalse(SPUtil.contains(activity, "lastOrderId"));
        assertEquals("gem", gameCentre.lastReportedOrder.getCpOrderId());
        assertTrue(gameCentre.lastReportedOrder.isDelivery());
    }

    @Test
    public void quitKillsTheProcessOnlyWhenConfirmed() {
        int pid = android.os.Process.myPid();
        gameCentre.exitCode = 10002;
        adapter.quitGame(activity);
        idle();
        assertFalse(ShadowProcess.wasKilled(pid));

        gameCentre.exitCode = 10001;
        adapter.startLogout(activity);
        idle();
        assertTrue(ShadowProcess.wasKilled(pid));
    }

    @Test
    public void privacyConsentReachesTheGameCentre() {
        gameCentre.userAgreed = false;
        adapter.onPrivacyAgreed(activity);
        assertTrue(gameCentre.userAgreed);
    }

    private static ChannelAdapterMain.ProductInfo product(String id) {
        ChannelAdapterMain.ProductInfo product = new ChannelAdapterMain.ProductInfo();
        product.productId = id;
        product.title = "Gems";
        product.amount = "600";
        return product;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes each login answer as a line. */
    private class Logins implements ChannelAdapterMain.LoginCallback {
        @Override
        public void onSuccess(String uId, String token) {
            lines.add("login " + uId + " " + token);
        }

        @Override
        public void onFailure(String msg) {
            lines.add("login failed " + msg);
        }
    }

    /** Writes each purchase and query answer as a line. */
    private class Purchases implements ChannelAdapterMain.PayCallback, ChannelAdapterMain.CheckPayCallback {
        @Override
        public void onSuccess(ChannelAdapterMain.ProductInfo product, String orderID) {
            lines.add("paid " + product.productId + " " + orderID);
        }

        @Override
        public void onFailure(ChannelAdapterMain.ProductInfo product, String msg) {
            lines.add("not paid " + product.productId + " " + msg);
        }

        @Override
        public void onSuccess(String order) {
            lines.add("checked " + order);
        }

        @Override
        public void onFailure(String msg) {
            lines.add("not checked " + msg);
        }
    }
}
