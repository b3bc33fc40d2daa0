/*
 * After the splash, shows the SDK privacy prompt until it has been accepted once, then opens
 * MainActivity. Accepting stores a preference flag so later launches skip the prompt. Declining
 * finishes the activity and exits the process.
 */
package com.ralrevex.platformlibrary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.Sdk;

/**
 * <p>Title: SplashActivity</p>
 * Description: 闪屏
 */
public class SplashActivity extends QuickSdkSplashActivity {
    @Override
    public void onSplashStop(){
        // The flag lives in this activity's own preferences and defaults to true, so the prompt
        // appears until Init stores false.
        boolean showPrivacy = this.getPreferences(Context.MODE_PRIVATE).getBoolean("showPrivace", true);
        if (showPrivacy) {
            Sdk.getInstance().showPrivace(this, new BaseCallBack() {
                @Override
                public void onSuccess(Object... objects) {
                    Init();
                }

                @Override
                public void onFailed(Object... objects) {
                    Exit();
                }
            });
        } else {
            Init();
        }
    }

    public void Init(){
        SharedPreferences.Editor edit = this.getPreferences(Context.MODE_PRIVATE).edit();
        edit.putBoolean("showPrivace", false);
        // commit writes synchronously, so the flag is saved before MainActivity starts.
        edit.commit();
        startActivity(new Intent(this,MainActivity.class));
        this.finish();
    }

    public void Exit(){
        this.finish();
        System.exit(0);
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
