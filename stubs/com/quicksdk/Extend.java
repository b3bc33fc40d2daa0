package com.quicksdk;

/**
 * Stand-in for QuickSDK, the channel's sign-in and billing service, which no registry serves.
 * It serves no sub-channel.
 */
public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return 0;
    }

    public String getExtrasConfig(String key) {
        return "";
    }
}
