// Stand-in: Simao ad aggregate SDK (an ad service with a backend).
package com.welvalia.spfan;

/** One platform's entry in a zone, as the remote config gives it. */
public class SimaoPlatformConfig {
    public final SimaoAggregate.ZoneType zoneType;
    public final String appId;
    public final String zoneId;
    /** The platform's typeId. */
    public final int typeId;

    public SimaoPlatformConfig(SimaoAggregate.ZoneType zoneType, String appId, String zoneId, int typeId) {
        this.zoneType = zoneType;
        this.appId = appId;
        this.zoneId = zoneId;
        this.typeId = typeId;
    }
}
