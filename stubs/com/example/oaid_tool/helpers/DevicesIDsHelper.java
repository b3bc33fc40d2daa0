package com.example.oaid_tool.helpers;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Stand-in for the OAID helper: it reports the device's own id (ANDROID_ID) as supported when the
 * device has one, and (null, false) when it has none.
 */
public class DevicesIDsHelper {
    private final AppIdsUpdater updater;

    public DevicesIDsHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }

    public void getOAID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            updater.OnIdsAvalid(null, false);
        } else {
            updater.OnIdsAvalid(id, true);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid, boolean isSupport);
    }
}
