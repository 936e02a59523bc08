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

    @Test
    public void loginAnswersEachCodeButAnOperationInProgress() {
        gameCentre.account = new MiAccountInfo("uid-7", "session-7", "Ann");
        for (int code : new int[]{0, -18006, -102, -12, -5}) {
            gameCentre.loginCode = code;
            adapter.startLogin(activity, new ChannelAdapterMain.LoginCallback() {
                public void onSuccess(String uId, String token) {
                    lines.add(uId + " " + token);
                }

                public void onFailure(String msg) {
                    lines.add(msg);
                }
            });
            idle();
        }
        assertEquals(Arrays.asList("uid-7 session-7", "登录失败code: -102", "用戶取消登錄", "登录失败code: -5"), lines);
        assertFalse(adapter.isLoginIn);
    }

    @Test
    public void purchaseKeepsThePaidOrderAndForgetsOthers() {
        for (int code : new int[]{0, -18004, -18003, -1}) {
            gameCentre.payCode = code;
            purchase("gem,pack");
            assertEquals(code == 0, SPUtil.contains(activity, "lastOrderId"));
        }
        assertEquals(600, gameCentre.lastBuyInfo.amount);
        assertEquals(Arrays.asList("paid gem,pack", "取消购买", "支付失败", "购买失败"), lines);
    }

    @Test
    public void queryAnswersThePaidOrderBeforeItsFirstComma() {
        gameCentre.payCode = 0;
        gameCentre.queryErrorCode = null;
        purchase("gem,pack,2");
        query();
        assertEquals("checked gem", lines.get(1));
    }

    @Test
    public void queryOfAnUnpaidOrFailedOrderForgetsIt() {
        SPUtil.put(activity, "lastOrderId", "gem");
        query();
        assertFalse(SPUtil.contains(activity, "lastOrderId"));
        assertEquals("wuxiao", SPUtil.get(activity, "lastOrderId", "wuxiao"));
        SPUtil.put(activity, "lastOrderId", "gem");
        gameCentre.queryErrorCode = 3003;
        query();
        assertFalse(SPUtil.contains(activity, "lastOrderId"));
        query();
        assertEquals("wuxiao", gameCentre.lastQueriedOrderId);
        assertEquals(Arrays.asList("999", "3003", "3003"), lines);
    }

    @Test
    public void deliveryReportClearsTheOrderAndHandsItOn() {
        SPUtil.put(activity, "lastOrderId", "gem");
        adapter.reportOrderComplete(activity, "gem");
        assertFalse(SPUtil.contains(activity, "lastOrderId"));
        assertEquals("gem", gameCentre.lastReportedOrder.cpOrderId);
        assertTrue(gameCentre.lastReportedOrder.delivery);
    }

    @Test
    public void quitAndLogoutKillTheProcessOnlyWhenConfirmed() {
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
        adapter.startPurchase(activity, product, new ChannelAdapterMain.PayCallback() {
            public void onSuccess(ChannelAdapterMain.ProductInfo product, String orderID) {
                lines.add("paid " + orderID);
            }

            public void onFailure(ChannelAdapterMain.ProductInfo product, String msg) {
                lines.add(msg);
            }
        });
        assertEquals(id, SPUtil.get(activity, "lastOrderId", "wuxiao"));
        idle();
    }

    private void query() {
        adapter.queryPurchase(activity, new ChannelAdapterMain.CheckPayCallback() {
            public void onSuccess(String order) {
                lines.add("checked " + order);
            }

            public void onFailure(String msg) {
                lines.add(msg);
            }
        });
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
