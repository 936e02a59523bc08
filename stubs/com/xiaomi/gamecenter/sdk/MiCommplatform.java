// Stand-in for the Xiaomi game centre SDK. It answers each listener, on
// the main looper, with what a caller set on it, and keeps what it was handed for a caller to read.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;
import com.xiaomi.gamecenter.sdk.pay.QueryOrderCallback;

import java.util.HashSet;
import java.util.Set;

public class MiCommplatform {

    private static MiCommplatform instance;

    /** Login answers this code, with the account when it is 0. */
    public int loginCode = -102;
    public MiAccountInfo account;
    /** Pay answers this code; 0 makes the order paid (TRADE_SUCCESS). */
    public int payCode = -18003;
    /** 10001 is the player confirming the exit. */
    public int exitCode = 10001;
    /** When set, an order query answers this error. */
    public Integer queryErrorCode;

    public boolean userAgreed;
    public String lastQueriedOrderId;
    public MiReportOrder lastReportedOrder;
    private final Set<String> paidOrders = new HashSet<>();

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    /**
     * Answers with loginCode and no sign-in screen, unlike the game centre SDK, where the player
     * signs in.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = loginCode;
        answer(() -> listener.finishLoginProcess(code, code == 0 ? account : null));
    }

    /**
     * Shows no pay screen and lets payCode decide the outcome, unlike the SDK, where the player
     * pays.
     */
    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        int code = payCode;
        if (code == 0) {
            paidOrders.add(buyInfo.cpOrderId);
        }
        answer(() -> listener.finishPayProcess(code));
    }

    public void queryOrderStatus(String cpOrderId, QueryOrderCallback callback) {
        lastQueriedOrderId = cpOrderId;
        Integer error = queryErrorCode;
        String status = paidOrders.contains(cpOrderId) ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY";
        answer(() -> {
            if (error != null) {
                callback.onError(error);
            } else {
                callback.queryResult(status);
            }
        });
    }

    public void miReportOrder(MiReportOrder order) {
        lastReportedOrder = order;
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        int code = exitCode;
        answer(() -> listener.onExit(code));
    }

    private static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
