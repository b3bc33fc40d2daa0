package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK, the channel's sign-in and billing service, which no registry serves.
 */
public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String message, String trace);
}
