// Stand-in for Unity's UnityPlayer (the Unity engine hosts this layer and is not available here).
// A message to the game is written to the log under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
