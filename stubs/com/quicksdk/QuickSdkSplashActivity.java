package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for QuickSDK, the channel's sign-in and billing service, which no registry serves.
 * The SDK's splash: a plain screen in getBackgroundColor(), then onSplashStop().
 */
public abstract class QuickSdkSplashActivity extends Activity {
    private static final long SPLASH_MILLIS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(getBackgroundColor());
        setContentView(splash);
        splash.postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplashStop();
            }
        }, SPLASH_MILLIS);
    }

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();
}
