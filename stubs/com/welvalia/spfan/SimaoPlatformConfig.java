// Stand-in for the Simao ad aggregate SDK.
package com.welvalia.spfan;

/** One platform's entry in a zone, as the remote config gives it. */
public class SimaoPlatformConfig {
    public final SimaoAggregate.ZoneType zoneType;
    public final String appId;
    public final String zoneId;
    public final int typeId;

    public SimaoPlatformConfig(SimaoAggregate.ZoneType zoneType, String appId, String zoneId, int typeId) {
        this.zoneType = zoneType;
        this.appId = appId;
        this.zoneId = zoneId;
        this.typeId = typeId;
    }
}
