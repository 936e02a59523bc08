// Stand-in: Xiaomi game centre SDK (sign-in and billing service).
package com.xiaomi.gamecenter.sdk.entry;

/** What the game asks to be paid. */
public class MiBuyInfo {
    public String cpOrderId;
    public String cpUserInfo;
    public int amount;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
