// Stand-in: Xiaomi game centre SDK (sign-in and billing service).
package com.xiaomi.gamecenter.sdk.entry;

/** A signed-in account, as the stand-in's login hands it over. */
public class MiAccountInfo {
    private final String uid;
    private final String sessionId;
    private final String nikename;

    public MiAccountInfo(String uid, String sessionId, String nikename) {
        this.uid = uid;
        this.sessionId = sessionId;
        this.nikename = nikename;
    }

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNikename() {
        return nikename;
    }
}
