// Stand-in for the Xiaomi MiMo ad SDK (an ad service, not available here).
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int errorCode;
    public final int externalErrorCode;
    public final String errorMessage;

    public MMAdError(int errorCode) {
        this(errorCode, "");
    }

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.externalErrorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
