/*
 * Defines the contract every distribution channel adapter fills in. Video ads, login, logout,
 * purchase, purchase query, quit and update are abstract, so each channel must supply them. The
 * lifecycle and channel-specific init hooks have empty bodies, so a subclass overrides only what
 * its channel needs. The callback interfaces return results later, from SDK listeners, and
 * ProductInfo carries one order's data into startPurchase and back out through PayCallback.
 */
package com.telnodex.channelflavor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

public abstract class ChannelAdapterMain
{
    // 查询支付状态回调接口
    public interface CheckPayCallback
    {
        void onSuccess(String order);
        void onFailure(String msg);
    }

    // 登陆回调接口
    public interface LoginCallback
    {
        void onSuccess(String uId, String token);
        void onFailure(String msg);
    }

    public interface initCallback{
        void onSuccess();
        void onFailure(String msg);
    }

    public interface logoutCallback{
        void onSuccess(String msg);
        void onFailure();
    }

    /**
     * A mutable holder with no checks, so whatever the caller sets is passed through unchanged.
     */
    public static class ProductInfo
    {
        public String productId;// 商品Id
        public String title;
        public String description;
        /**
         * Kept as text; the Xiaomi adapter parses it with Integer.parseInt, so it must hold a
         * whole number there.
         */
        public String amount;
        public String ext;
    }

    // 支付回调接口
    public interface PayCallback
    {
        void onSuccess(ProductInfo product, String orderID);
        void onFailure(ProductInfo product, String msg);
    }

    public abstract boolean isVideoAvalible();

    public abstract void initAdSDK(Activity activity);

    public abstract void initVideo(Activity activity);

    public abstract void showVideo(Activity activity);

    public abstract void startLogin(Activity activity, LoginCallback loginCallback);

    public abstract void startLogout (Activity activity);

    /**
     * Defaults do nothing, so calling a hook that a channel does not override is harmless.
     */
    public void onResume(Activity activity) {};

    public void onPause(Activity activity) {};

    public abstract void quitGame(Activity activity);

    public abstract void updateGame(Activity activity);

    public abstract void queryPurchase(Activity activity, CheckPayCallback checkPayCallback);

    public abstract void startPurchase(Activity activity, ProductInfo productInfo, PayCallback payCallback);

    public void onDestroy(Activity activity) {};

    public void initSdK(Activity activity){};

    /**
     * The default never calls initCallback, so a caller waiting on it gets no answer unless the
     * subclass overrides this overload.
     */
    public void initSdK(Activity activity, initCallback initCallback){};

    public void signIn(Activity activity){};

    public void setVivoDynamicShortcuts(Context ctx){};

    public void initKuaibao(Activity activity){};

    public void onActivityResult(int requestCode, int resultCode, Intent data){};

    public void checkUpdate(Activity activity){};

    public void initG4399(Activity activity){};

    public void logout(Activity activity, logoutCallback logoutCallback){};

    //九游初始化
    public void initJiuyou(Activity activity){};

    //taptap初始化
    public void initTaptap(Activity activity){};

    /**
     * This overload also receives a LoginCallback, unlike the three-argument onActivityResult, and
     * the two are overridden separately.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, LoginCallback loginCallback){};

    public void reportOrderComplete(Activity activity, String orderId){};

    public void onPrivacyAgreed(Activity activity){};

    public void initOppoSdk(String appKey, String appSecret, Context application){};

    public void init(Application application){};

    /**
     * initSdk differs from initSdK only in letter case, so it is a separate method, not an
     * overload of those two.
     */
    public void initSdk(boolean isDebug){}
}
