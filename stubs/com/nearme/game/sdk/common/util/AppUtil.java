// Stand-in for the nearme game-center SDK, which no registry serves: only what this project calls.
package com.nearme.game.sdk.common.util;

import android.app.Activity;
import android.util.Log;

public class AppUtil {
    /** Ends the game by finishing its activity; the process that hosts it here lives on. */
    public static void exitGameProcess(Activity activity) {
        Log.i("GameCenter", "exit game");
        activity.finish();
    }
}
