package com.cydator.sdk.gamehelper;

/**
 * Stand-in for the game-speed SDK's native bridge. It loads no native hook, so the hook type is 0
 * and WebViews are handled in Java.
 */
public class Jni {
    private static final Jni instance = new Jni();

    public static Jni getInstance() {
        return instance;
    }

    public int getHookType() {
        return 0;
    }
}
