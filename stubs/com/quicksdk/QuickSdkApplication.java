package com.quicksdk;

import android.app.Application;

/**
 * Stand-in for QuickSDK, the channel's sign-in and billing service, which no registry serves.
 * The SDK's Application base class; the stand-in needs no set-up of its own.
 */
public class QuickSdkApplication extends Application {
}
