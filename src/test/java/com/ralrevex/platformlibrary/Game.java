package com.ralrevex.platformlibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * The game's part in the tests: it starts the game screen, answers dialogs, and reads the replies
 * that reached the Unity stand-in.
 */
final class Game {
    private static final String RECEIVER = "GameCenter.receiveMessage: ";

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The messages that reached GameCenter.receiveMessage, in order. */
    static List<String> messages() {
        List<String> messages = new ArrayList<>();
        for (String line : logged(UnityPlayer.TAG)) {
            if (line.startsWith(RECEIVER)) {
                messages.add(line.substring(RECEIVER.length()));
            }
        }
        return messages;
    }

    /** The JSON replies whose func is the given one, in order. */
    static List<JSONObject> replies(String func) throws JSONException {
        List<JSONObject> replies = new ArrayList<>();
        for (String message : messages()) {
            if (message.startsWith("{")) {
                JSONObject reply = new JSONObject(message);
                if (func.equals(reply.optString("func"))) {
                    replies.add(reply);
                }
            }
        }
        return replies;
    }

    /** The last reply whose func is the given one, or null. */
    static JSONObject reply(String func) throws JSONException {
        List<JSONObject> replies = replies(func);
        return replies.isEmpty() ? null : replies.get(replies.size() - 1);
    }

    /** The log lines that the stand-in or component writes under tag. */
    static List<String> logged(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Runs the action and tells whether it ended the process; the exit is trapped. */
    static boolean exits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped();
            }
        });
        try {
            action.run();
            return false;
        } catch (RuntimeException e) {
            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                if (cause instanceof ExitTrapped) {
                    return true;
                }
            }
            throw e;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    private static final class ExitTrapped extends SecurityException {
    }
}
