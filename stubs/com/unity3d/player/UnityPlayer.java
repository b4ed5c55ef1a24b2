// Stand-in for Unity, which is not to be had: only what this project calls.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /** Writes what the game would get to the log under the tag Unity. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + " " + method + " " + message);
    }
}
