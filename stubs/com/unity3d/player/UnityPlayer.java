package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player, which is not rebuilt here: a plain view in the game's
 * place. UnitySendMessage delivers a game-bound message by writing it to the log under TAG, where
 * runs and tests read the game's replies.
 */
public class UnityPlayer extends FrameLayout {
    public static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + ": " + message);
    }
}
