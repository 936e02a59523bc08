// Stand-in for the Xiaomi game centre SDK (sign-in and billing service, not available here).
package com.xiaomi.gamecenter.sdk.entry;

/** What the game asks to be paid: its own order id, a note and the amount. */
public class MiBuyInfo {
    private String cpOrderId;
    private String cpUserInfo;
    private int amount;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getCpUserInfo() {
        return cpUserInfo;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
