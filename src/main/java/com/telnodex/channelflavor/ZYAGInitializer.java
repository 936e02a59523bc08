/*
 * Passes the channel's ad calls to the SimaoAggregate singleton, always by the zone name the
 * caller gives. registerPlatforms adds both Mi platforms, initVideo loads the zone as a Video
 * zone, and isVideoAvalible and showVideo check and show that same zone. The tests call
 * registerPlatforms, then refreshRemoteConfigs, then initVideo, so platforms and config are in
 * place before a zone loads.
 */
package com.telnodex.channelflavor;

import android.app.Activity;

import com.welvalia.simaoaggregate.simaomi.SimaoPlatformMi;
import com.welvalia.simaoaggregate.simaomi.SimaoPlatformVideoInterstitialMi;
import com.welvalia.spfan.SimaoAggregate;

/** The channel's calls into the ad aggregate: its platforms and its video zone. */
public class ZYAGInitializer
{
    public static void registerPlatforms(Activity activity)
    {
        SimaoAggregate.instance().registerPlatform(SimaoPlatformMi.instance());
        SimaoAggregate.instance().registerPlatform(SimaoPlatformVideoInterstitialMi.instance());
    }

    public static void refreshRemoteConfigs()
    {
        SimaoAggregate.instance().refreshRemoteConfigs();
    }

    public static void initVideo(String zoneName, Activity activity)
    {
        SimaoAggregate.instance().loadZone(zoneName, SimaoAggregate.ZoneType.Video, activity);
    }

    public static void showVideo(String zoneName)
    {
        SimaoAggregate.instance().showZone(zoneName);
    }

    public static boolean isVideoAvalible(String zoneName)
    {
        return SimaoAggregate.instance().isZoneAvailable(zoneName);
    }
}
