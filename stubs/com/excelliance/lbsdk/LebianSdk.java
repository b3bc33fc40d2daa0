package com.excelliance.lbsdk;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the Lebian download SDK: it records, in the log, that the privacy prompt was
 * confirmed.
 */
public class LebianSdk {
    public static void setPrivacyChecked(Application application) {
        Log.i("LebianSdk", "privacy checked for " + application.getPackageName());
    }
}
