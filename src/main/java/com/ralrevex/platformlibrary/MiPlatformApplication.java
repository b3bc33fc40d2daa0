package com.ralrevex.platformlibrary;

import com.quicksdk.QuickSdkApplication;

public class MiPlatformApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }


}
