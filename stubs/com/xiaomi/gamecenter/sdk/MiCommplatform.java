// Stand-in: Xiaomi game centre SDK (sign-in and billing service). It answers each listener, on
// the main looper, with what a caller set on it, and keeps what it was handed for a caller to read.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;
import com.xiaomi.gamecenter.sdk.pay.QueryOrderCallback;

import java.util.HashMap;
import java.util.Map;

public class MiCommplatform {

    private static MiCommplatform instance;

    /** Login answers this code, with {@link #account}; no account is signed in until one is set. */
    public int loginCode = -102;
    public MiAccountInfo account;
    /** Pay answers this code; 0 also marks the order TRADE_SUCCESS. */
    public int payCode = -18003;
    /** The exit dialog answers this code; 10001 is the player confirming. */
    public int exitCode = 10001;
    /** When set, an order query answers this error instead of a status. */
    public Integer queryErrorCode;

    // What the game handed over.
    public boolean userAgreed;
    public MiBuyInfo lastBuyInfo;
    public String lastQueriedOrderId;
    public MiReportOrder lastReportedOrder;

    private final Map<String, String> orderStatus = new HashMap<>();

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public void setOrderStatus(String cpOrderId, String status) {
        orderStatus.put(cpOrderId, status);
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        final int code = loginCode;
        final MiAccountInfo info = code == 0 ? account : null;
        answer(() -> listener.finishLoginProcess(code, info));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        lastBuyInfo = buyInfo;
        final int code = payCode;
        if (code == 0) {
            setOrderStatus(buyInfo.cpOrderId, "TRADE_SUCCESS");
        }
        answer(() -> listener.finishPayProcess(code));
    }

    public void queryOrderStatus(String cpOrderId, QueryOrderCallback callback) {
        lastQueriedOrderId = cpOrderId;
        final Integer error = queryErrorCode;
        final String status = orderStatus.containsKey(cpOrderId) ? orderStatus.get(cpOrderId) : "WAIT_BUYER_PAY";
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
        final int code = exitCode;
        answer(() -> listener.onExit(code));
    }

    private static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
