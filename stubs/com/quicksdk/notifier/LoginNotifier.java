package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/**
 * Stand-in for QuickSDK, the channel's sign-in and billing service, which no registry serves.
 */
public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
