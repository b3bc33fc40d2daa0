/*
 * Reports back through the notifiers stored on QuickSDK and reaches no server: the privacy dialog
 * calls onSuccess or onFailed with no arguments, init succeeds whenever both product strings are
 * non-empty, exit always reports success, and each lifecycle call only writes a debug line.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for QuickSDK, the channel's sign-in and billing service, which no registry serves.
 * Privacy prompt, init, exit, and the activity's lifecycle, which it only logs.
 */
public class Sdk {
    private static final String TAG = "QuickSDK";
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void showPrivace(Activity activity, final BaseCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意用户协议与隐私政策后进入游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onSuccess();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onFailed();
                    }
                })
                .show();
    }

    public void init(Activity activity, String productCode, String productKey) {
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            QuickSDK.getInstance().initNotifier.onFailed("productCode or productKey is empty", "");
        } else {
            QuickSDK.getInstance().initNotifier.onSuccess();
        }
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    private void lifecycle(String call, Activity activity) {
        Log.d(TAG, call + " " + activity.getLocalClassName());
    }

    public void onCreate(Activity activity) {
        lifecycle("onCreate", activity);
    }

    public void onStart(Activity activity) {
        lifecycle("onStart", activity);
    }

    public void onRestart(Activity activity) {
        lifecycle("onRestart", activity);
    }

    public void onResume(Activity activity) {
        lifecycle("onResume", activity);
    }

    public void onPause(Activity activity) {
        lifecycle("onPause", activity);
    }

    public void onStop(Activity activity) {
        lifecycle("onStop", activity);
    }

    public void onDestroy(Activity activity) {
        lifecycle("onDestroy", activity);
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        lifecycle("onActivityResult " + requestCode + " " + resultCode, activity);
    }
}
