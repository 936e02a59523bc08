// Stand-in for the Simao ad aggregate SDK.
package com.welvalia.spfan;

public abstract class SimaoPlatformVideoAdapter extends SimaoPlatformAdapter {
}
