package com.quicksdk;

/**
 * Stand-in for QuickSDK, the channel's sign-in and billing service, which no registry serves.
 */
public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
