package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK, the channel's sign-in and billing service, which no registry serves.
 */
public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
