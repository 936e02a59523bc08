// Stand-in: Xiaomi game centre SDK (sign-in and billing service).
package com.xiaomi.gamecenter.sdk.entry;

/** The game's report that an order's goods were delivered. */
public class MiReportOrder {
    public String cpOrderId;
    public boolean delivery;
    public String errMsg;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
