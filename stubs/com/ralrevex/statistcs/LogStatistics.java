/*
 * Sends nothing anywhere: each call writes one log line made of the event name, the activity's
 * local class name, the channel in brackets and the JSON. The channel stays empty until
 * initChannel sets it.
 */
package com.ralrevex.statistcs;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service, named by the manifest's StatisticsClass: it writes each
 * event that it gets, with the channel from initChannel and the JSON, to the log under TAG.
 */
public class LogStatistics implements ComponentStatistics {
    public static final String TAG = "LogStatistics";
    private String channel = "";

    private void log(String event, Activity activity, String json) {
        Log.i(TAG, event + " " + activity.getLocalClassName() + " [" + channel + "] " + json);
    }

    @Override
    public void initChannel(Activity activity, String channel) {
        this.channel = channel;
        log("initChannel", activity, channel);
    }

    @Override
    public void onResume(Activity activity) {
        log("onResume", activity, "");
    }

    @Override
    public void onPause(Activity activity) {
        log("onPause", activity, "");
    }

    @Override
    public void onCreateRoleToBi(Activity activity, String json) {
        log("onCreateRoleToBi", activity, json);
    }

    @Override
    public void onUserLevelChangeToBi(Activity activity, String json) {
        log("onUserLevelChangeToBi", activity, json);
    }

    @Override
    public void logToBI(Activity activity, String json) {
        log("logToBI", activity, json);
    }

    @Override
    public void payBeginToBi(Activity activity, String json) {
        log("payBeginToBi", activity, json);
    }

    @Override
    public void paySuccessToBi(Activity activity, String json) {
        log("paySuccessToBi", activity, json);
    }

    @Override
    public void onRegisterToBi(Activity activity, String json) {
        log("onRegisterToBi", activity, json);
    }

    @Override
    public void onEnterGameToBi(Activity activity, String json) {
        log("onEnterGameToBi", activity, json);
    }

    @Override
    public void onCoinChangedToBi(Activity activity, String json) {
        log("onCoinChangedToBi", activity, json);
    }

    @Override
    public void onEventToBi(Activity activity, String json) {
        log("onEventToBi", activity, json);
    }

    @Override
    public void checkUpdateToBi(Activity activity, String json) {
        log("checkUpdateToBi", activity, json);
    }
}
