// Stand-in for the Simao ad aggregate SDK.
package com.welvalia.spfan;

import java.util.ArrayList;

/** An ad platform: its typeId in the remote config, and its adapter classes, one per zone kind. */
public abstract class SimaoAdPlatform {
    public abstract ArrayList<Class> getAdapterClasses();

    public abstract int typeId();
}
