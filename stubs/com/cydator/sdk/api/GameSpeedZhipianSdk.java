package com.cydator.sdk.api;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the game-speed SDK's start: it counts and logs its starts.
 */
public class GameSpeedZhipianSdk {
    public static int starts;

    public static void start(Activity activity) {
        starts++;
        Log.i("GameSpeedZhipianSdk", "start " + activity.getLocalClassName());
    }
}
