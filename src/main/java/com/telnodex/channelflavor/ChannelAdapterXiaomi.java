/*
 * Adapts the Xiaomi game center SDK to the channel contract and runs rewarded video through the
 * Simao aggregate. Login, pay, order query, delivery report and exit all go to MiCommplatform and
 * come back through listeners that call the caller's callbacks. Purchases share one piece of
 * state, the "lastOrderId" entry in SPUtil: startPurchase writes it, queryPurchase reads it, and
 * failure, cancel or a delivery report remove it. Video needs initVideo first, which sets the
 * delegate and then refreshes remote config. That delegate sets up the "视频" zone that showVideo
 * and isVideoAvalible rely on, and reports each video's end to Unity.
 */
package com.telnodex.channelflavor;

import android.app.Activity;

import com.welvalia.simaoaggregate.simaomi.SimaoPlatformMi;
import com.welvalia.spfan.ISimaoAggregateDelegate;
import com.welvalia.spfan.SimaoAggregate;
import com.welvalia.spfan.SimaoPlatformConfig;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;
import com.xiaomi.gamecenter.sdk.pay.QueryOrderCallback;

public class ChannelAdapterXiaomi extends ChannelAdapterMain
{
    /**
     * These are set only on a successful login and are never cleared when a later login fails.
     */
    private String sessionId = null;
    private String uid = null;
    private String nickname = null;
    public boolean isLoginIn = false;

    @Override
    public void updateGame(Activity activity)
    {

    }

    @Override
    public void startLogin(Activity activity, LoginCallback loginCallback){
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener()
        {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo)
            {
                // Code -18006 changes no state and fires no callback, so a caller can wait
                // indefinitely for that attempt.
                switch (code)
                {
                    case 0:// 登录成功
                        isLoginIn = true;
                        uid = accountInfo.getUid();
                        sessionId = accountInfo.getSessionId();
                        nickname = accountInfo.getNikename();
                        if(loginCallback != null){
                            loginCallback.onSuccess(uid, sessionId);
                        }
                        break;
                    case -18006:// 操作正在进行中
                        break;
                    case -102:// 登录失败
                        isLoginIn = false;
                        if(loginCallback != null){
                            loginCallback.onFailure("登录失败code: " + code);
                        }
                        break;
                    case -12: // 用戶中断弹出登录界面
                        isLoginIn = false;
                        if(loginCallback != null){
                            loginCallback.onFailure("用戶取消登錄");
                        }
                        break;
                    default:// 登录失败
                        isLoginIn = false;
                        if(loginCallback != null){
                            loginCallback.onFailure("登录失败code: " + code);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void startPurchase(Activity activity, ProductInfo productInfo, PayCallback payCallback){
        // A non-integer amount throws here, before any order id is stored or the SDK is called.
        final int amount = Integer.parseInt(productInfo.amount);
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // The product id is used as the order id, so the string stored below is the same one
        // queryOrderStatus checks later.
        miBuyInfo.setCpOrderId(productInfo.productId);
        miBuyInfo.setCpUserInfo("cpUserInfo");
        miBuyInfo.setAmount(amount);
        // Stored before the pay call so queryPurchase can check this order even if
        // finishPayProcess is never seen.
        SPUtil.put(activity,"lastOrderId", productInfo.productId);
        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener()
        {
            @Override
            public void finishPayProcess(int code)
            {
                switch (code)
                {
                    case 0:// 支付成功
                        // On success the stored id stays; only reportOrderComplete or a failed
                        // query removes it.
                        payCallback.onSuccess(productInfo, productInfo.productId);
                        break;
                    case -18004:// 取消支付
                        payCallback.onFailure(productInfo, "取消购买");
                        if (SPUtil.contains(activity, "lastOrderId")) {
                            SPUtil.remove(activity, "lastOrderId");
                        }
                        break;
                    case -18003:// 支付失败
                        payCallback.onFailure(productInfo, "支付失败");
                        if (SPUtil.contains(activity, "lastOrderId")) {
                            SPUtil.remove(activity, "lastOrderId");
                        }
                        break;
                    // In progress: neither the stored id nor the callback is touched, and a later
                    // result arrives through this listener.
                    case -18006:// 操作正在进行中
                        break;
                    default:
                        payCallback.onFailure(productInfo, "购买失败");
                        if (SPUtil.contains(activity, "lastOrderId")) {
                            SPUtil.remove(activity, "lastOrderId");
                        }
                }
            }
        });
    }

    @Override
    public void quitGame(Activity activity){
        // Only code 10001 ends the process; for any other code the game keeps running.
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner()
        {
            @Override
            public void onExit(int code)
            {
                // 10001: 确认退出
                if (code == 10001)
                {
                    // killProcess ends the app at once, so no further activity lifecycle callbacks
                    // run.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    @Override
    public void startLogout(Activity activity){
        // Logout runs the same exit dialog as quitGame, so a confirmed logout ends the process.
        quitGame(activity);
    }

    @Override
    public void queryPurchase(Activity activity, CheckPayCallback checkPayCallback){
        // With no stored order, the default string is sent to queryOrderStatus as the order id.
        String lastOrderId = (String) SPUtil.get(activity,"lastOrderId", "wuxiao");
        MiCommplatform.getInstance().queryOrderStatus(lastOrderId, new QueryOrderCallback() {
            @Override
            public void queryResult(String status) {
                if("TRADE_SUCCESS".equals(status)){
                    // Only the text before the first comma is reported: a stored "A1,x" yields
                    // "A1", and an id with no comma comes back whole.
                    String[] parts = lastOrderId.split(",");
                    checkPayCallback.onSuccess(parts[0]);
                }
                else{
                    // Any status other than TRADE_SUCCESS drops the stored id, so the next query
                    // falls back to the default.
                    if(SPUtil.contains(activity, "lastOrderId")) {
                        SPUtil.remove(activity,"lastOrderId");
                    }
                    checkPayCallback.onFailure("999");
                }

            }

            @Override
            public void onError(int code) {
                // A query error also drops the stored id, and the numeric code is passed on as
                // text.
                if(SPUtil.contains(activity, "lastOrderId")) {
                    SPUtil.remove(activity,"lastOrderId");
                }
                checkPayCallback.onFailure(String.valueOf(code));
            }
        });
    }

    @Override
    public void onPrivacyAgreed(Activity activity){
        MiCommplatform.getInstance().onUserAgreed(activity);
    }

    @Override
    public void reportOrderComplete(Activity activity, String orderId){
        // Removing the id before reporting means a later queryPurchase no longer finds this order
        // as paid.
        if(SPUtil.contains(activity, "lastOrderId")) {
            SPUtil.remove(activity,"lastOrderId");
        }

        MiReportOrder miReportOrder=new MiReportOrder();
        miReportOrder.setCpOrderId(orderId);
        // Reports the order as delivered, with a fixed success message.
        miReportOrder.setDelivery(true);
        miReportOrder.setErrMsg("发货成功");
        MiCommplatform.getInstance().miReportOrder(miReportOrder);
    }

    @Override
    public void initAdSDK(Activity activity){
        String appIdMi = "YOUR_MI_APP_ID";
        // The activity's own package name goes to the SDK with the app id.
        SimaoPlatformMi.instance().initSdk(activity, appIdMi, activity.getPackageName());
    }

    @Override
    public void initVideo(Activity activity){
        // init video sdk
        SimaoAggregate.instance().init(activity, "YOUR_AGGREGATE_APP_KEY");

        // Called after init and before the delegate is set; refreshRemoteConfigs comes only at the
        // end.
        ZYAGInitializer.registerPlatforms(activity);


        // Set before refreshRemoteConfigs so that both refresh outcomes reach this delegate.
        SimaoAggregate.instance().delegate = new ISimaoAggregateDelegate() {

            @Override
            public void onRefreshRemoteConfigSucccess() {
                SimaoAggregate.getLogger().log("聚合后台配置拉取成功");
                // Success and failure both set up the same zone on the UI thread, so the video
                // zone is prepared whether or not the refresh worked.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // here use "视频" as your video zone name
                        ZYAGInitializer.initVideo("视频", activity);
                    }
                });
            }

            @Override
            public void onRefreshRemoteConfigFailed(String s) {
                SimaoAggregate.getLogger().log("聚合后台配置拉取失败：" + s);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // here use "视频" as your video zone name
                        ZYAGInitializer.initVideo("视频", activity);
                    }
                });
            }

            // Request, click, receive, fail and display events are ignored; only skip and
            // completion reach Unity.
            @Override
            public void onAdRequest(SimaoPlatformConfig simaoPlatformConfig) {

            }

            @Override
            public void onAdClick(SimaoPlatformConfig simaoPlatformConfig) {

            }

            @Override
            public void onAdReceived(SimaoPlatformConfig simaoPlatformConfig) {

            }

            @Override
            public void onFailToReceiveAd(SimaoPlatformConfig simaoPlatformConfig, SimaoAggregate.ErrorType errorType) {

            }

            @Override
            public void onAdDisplay(SimaoPlatformConfig simaoPlatformConfig) {

            }

            @Override
            public void onAdSkipped(SimaoPlatformConfig simaoPlatformConfig) {
                // Only video zones report; Unity's GSDKListener(Clone) object gets "0" for a skip
                // here and "1" on completion below.
                if (simaoPlatformConfig.zoneType == SimaoAggregate.ZoneType.Video) {
                    //skip
                    UnityPlayer.UnitySendMessage("GSDKListener(Clone)", "OnVideoPlayFinish", "0");
                }
            }

            @Override
            public void onAdComplete(SimaoPlatformConfig simaoPlatformConfig) {
                if (simaoPlatformConfig.zoneType == SimaoAggregate.ZoneType.Video) {
                    //complete
                    UnityPlayer.UnitySendMessage("GSDKListener(Clone)", "OnVideoPlayFinish", "1");
                }
            }
        };
        // the video zone is initialized in the delegate once the remote config refresh finishes
        ZYAGInitializer.refreshRemoteConfigs();
    }

    @Override
    public void showVideo(Activity activity){
        // The zone name must match the "视频" string used in initVideo, or the call targets a zone
        // that was never initialized.
        ZYAGInitializer.showVideo("视频");
    }

    @Override
    public boolean isVideoAvalible(){
        // Reads from the same "视频" zone, so this reflects readiness only after initVideo's
        // delegate has run.
        return ZYAGInitializer.isVideoAvalible("视频");
    }
}
