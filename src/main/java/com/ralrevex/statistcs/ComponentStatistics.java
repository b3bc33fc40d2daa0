/*
 * Defines the calls a statistics component accepts: an init with a channel name, the activity's
 * resume and pause, and event reports that each carry the activity and a JSON string.
 * StatisticsHelper relays each of these calls to every component it holds.
 */
package com.ralrevex.statistcs;

import android.app.Activity;

/**
 * A statistics component. The manifest names each one under StatisticsClass, StatisticsClass1, ...
 */
public interface ComponentStatistics {
    void initChannel(Activity activity, String channel);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onCreateRoleToBi(Activity activity, String json);

    void onUserLevelChangeToBi(Activity activity, String json);

    void logToBI(Activity activity, String json);

    void payBeginToBi(Activity activity, String json);

    void paySuccessToBi(Activity activity, String json);

    void onRegisterToBi(Activity activity, String json);

    void onEnterGameToBi(Activity activity, String json);

    void onCoinChangedToBi(Activity activity, String json);

    void onEventToBi(Activity activity, String json);

    void checkUpdateToBi(Activity activity, String json);
}
