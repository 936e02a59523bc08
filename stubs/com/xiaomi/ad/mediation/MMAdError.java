// Stand-in for the MiMo ad SDK.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int externalErrorCode;
    public final String errorMessage;

    public MMAdError(int errorCode) {
        this(errorCode, "");
    }

    public MMAdError(int errorCode, String errorMessage) {
        this.externalErrorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
