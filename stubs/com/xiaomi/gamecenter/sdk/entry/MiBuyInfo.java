// Stand-in for the Xiaomi game centre SDK.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    public String cpOrderId;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    /**
     * These setters store nothing, unlike the SDK's, which keep the values for the payment.
     */
    public void setCpUserInfo(String cpUserInfo) {
    }

    public void setAmount(int amount) {
    }
}
