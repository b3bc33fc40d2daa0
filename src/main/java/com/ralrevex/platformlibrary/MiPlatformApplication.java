package com.ralrevex.platformlibrary;

import com.cydator.sdk.webView.LifecycleManager;
import com.quicksdk.QuickSdkApplication;

public class MiPlatformApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        LifecycleManager.inst().init(this);
    }


}
