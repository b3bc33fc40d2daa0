/*
 * Fans out each statistics call to a list of components: addComponent appends, and each relay
 * method walks the list in insertion order, passing its arguments on unchanged. The list is the
 * only state, so with no components every call does nothing. No call is wrapped in a try, so a
 * component that throws stops the loop and the components after it miss that call.
 */
package com.ralrevex.statistcs;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each statistics call on to every component that was added.
 */
public class StatisticsHelper {
    /**
     * Insertion order is call order; an ArrayList also accepts null, which fails only when a relay
     * loop reaches it and calls a method on it.
     */
    private final List<ComponentStatistics> components = new ArrayList<>();

    /**
     * There is no duplicate check, so adding the same component twice makes it receive every call
     * twice.
     */
    public void addComponent(ComponentStatistics component) {
        components.add(component);
    }

    /**
     * initChannel is relayed like the others; nothing here makes it come before the rest of the
     * calls.
     */
    public void initChannel(Activity activity, String channel) {
        for (ComponentStatistics component : components) {
            component.initChannel(activity, channel);
        }
    }

    public void onResume(Activity activity) {
        for (ComponentStatistics component : components) {
            component.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        for (ComponentStatistics component : components) {
            component.onPause(activity);
        }
    }

    public void onCreateRoleToBi(Activity activity, String json) {
        for (ComponentStatistics component : components) {
            component.onCreateRoleToBi(activity, json);
        }
    }

    public void onUserLevelChangeToBi(Activity activity, String json) {
        for (ComponentStatistics component : components) {
            component.onUserLevelChangeToBi(activity, json);
        }
    }

    public void logToBI(Activity activity, String json) {
        for (ComponentStatistics component : components) {
            component.logToBI(activity, json);
        }
    }

    public void payBeginToBi(Activity activity, String json) {
        for (ComponentStatistics component : components) {
            component.payBeginToBi(activity, json);
        }
    }

    public void paySuccessToBi(Activity activity, String json) {
        for (ComponentStatistics component : components) {
            component.paySuccessToBi(activity, json);
        }
    }

    public void onRegisterToBi(Activity activity, String json) {
        for (ComponentStatistics component : components) {
            component.onRegisterToBi(activity, json);
        }
    }

    public void onEnterGameToBi(Activity activity, String json) {
        for (ComponentStatistics component : components) {
            component.onEnterGameToBi(activity, json);
        }
    }

    public void onCoinChangedToBi(Activity activity, String json) {
        for (ComponentStatistics component : components) {
            component.onCoinChangedToBi(activity, json);
        }
    }

    public void onEventToBi(Activity activity, String json) {
        for (ComponentStatistics component : components) {
            component.onEventToBi(activity, json);
        }
    }

    public void checkUpdateToBi(Activity activity, String json) {
        for (ComponentStatistics component : components) {
            component.checkUpdateToBi(activity, json);
        }
    }
}
