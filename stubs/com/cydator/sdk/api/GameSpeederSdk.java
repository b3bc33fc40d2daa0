package com.cydator.sdk.api;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the game-speed SDK's app start: it records and logs the application it ran for.
 */
public class GameSpeederSdk {
    public static Application application;

    public static void initApp(Application app) {
        application = app;
        Log.i("GameSpeederSdk", "initApp " + app.getPackageName());
    }
}
