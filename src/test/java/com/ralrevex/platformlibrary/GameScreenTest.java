/*
 * Starts MainActivity under Robolectric and checks what it does by itself. It lays out the Unity
 * player, answers sdkInit, getPlatform, isNotch and getOaid with JSON replies, opens scheme URLs,
 * asks for storage permission and relays a download broadcast. Replies and SDK calls are read back
 * from logs through Game, and each check looks at the last reply with a given func.
 */
package com.ralrevex.platformlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;

import com.ralrevex.statistcs.LogStatistics;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The game screen and the requests it answers itself. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void gameScreenShowsUnityAndInitsTheChannel() throws Exception {
        // setup runs create, start and resume, so the sdkInit reply already exists when it is
        // read.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity game = controller.get();
        View player = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(player instanceof UnityPlayer);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);
        // Starting the screen also puts the SDK-backed helper into the PlatformProxy singleton.
        assertTrue(PlatformProxy.getInstance().getPlatformHelper() instanceof PlatformHelperSDK);

        JSONObject init = Game.reply("sdkInit");
        assertTrue(init.getBoolean("result"));
        assertEquals(game.getString(R.string.productKey), init.getString("product_key"));
        // The device id is ten upper-case letters and digits.
        assertTrue(init.getString("deviceid").matches("[A-Z0-9]{10}"));

        // A pause reaches both the SDK tag and the statistics log component's tag, each naming the
        // activity class; the statistics line ends with the bracketed quick marker.
        controller.pause();
        String activity = " " + MainActivity.class.getName();
        assertTrue(Game.logged("QuickSDK").contains("onPause" + activity));
        assertTrue(Game.logged(LogStatistics.TAG).contains("onPause" + activity + " [quick] "));
    }

    @Test
    public void sdkInitRepliesAgainWithTheSameDeviceIdNextLaunch() throws Exception {
        MainActivity game = Game.start();
        String deviceId = Game.reply("sdkInit").getString("deviceid");
        // Asking again sends a second reply, and a new launch a third with the same id, so the id
        // persists across activity instances.
        game.sdkInit();
        assertEquals(2, Game.replies("sdkInit").size());
        Game.start();
        assertEquals(3, Game.replies("sdkInit").size());
        assertEquals(deviceId, Game.reply("sdkInit").getString("deviceid"));
    }

    @Test
    public void platformInfoComesFromTheManifest() throws Exception {
        Game.start().getPlatform();
        JSONObject info = Game.reply("getPlatform");
        assertEquals("quick", info.getString("platform"));
        assertEquals("quick", info.getString("reg_channel"));
        assertEquals("1.0.13", info.getString("version_name"));
        assertEquals(13, info.getInt("version_code"));
        assertEquals("com.velberia.quickWL", info.getString("applicationId"));
        // Spaces in the model name are sent as underscores.
        assertEquals(Build.MODEL.replaceAll(" ", "_"), info.getString("device"));
        // Robolectric's default display has no cutout, so notch is false and its width 0.
        assertFalse(info.getBoolean("notch"));
        assertEquals(0, info.getInt("notchwidth"));
        assertEquals("YOUR_PRODUCT_KEY", info.getString("product_key"));
        assertFalse(info.getString("cpu_name").isEmpty());
        assertTrue(info.getBoolean("is_open_user_agreement"));
    }

    @Test
    public void notchAnswersWhetherTheScreenHasACutout() throws Exception {
        MainActivity game = Game.start();
        game.isNotch();
        assertFalse(Game.reply("isNotch").getBoolean("result"));
        // isNotch answers only isNotch; no other reply such as isLogined appears.
        assertNull(Game.reply("isLogined"));

        // One cutout rect from 100 to 300 across and 0 to 80 down gives notchwidth 300 - 100 = 200
        // and notchheight 80.
        shadowOf(game.getWindowManager().getDefaultDisplay()).setDisplayCutout(new DisplayCutout(
                Insets.of(0, 80, 0, 0), null, new Rect(100, 0, 300, 80), null, null));
        game.isNotch();
        assertTrue(Game.reply("isNotch").getBoolean("result"));
        game.getPlatform();
        JSONObject info = Game.reply("getPlatform");
        assertEquals(200, info.getInt("notchwidth"));
        assertEquals(80, info.getInt("notchheight"));
    }

    @Test
    public void oaidIsSentOnlyWhenTheDeviceGivesOne() throws Exception {
        MainActivity game = Game.start();
        // With no ANDROID_ID set, getOaid sends no reply; once the setting holds a value, that
        // same value is sent as oaid.
        game.getOaid();
        assertNull(Game.reply("getOaid"));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        game.getOaid();
        assertEquals("9774d56d682e549c", Game.reply("getOaid").getString("oaid"));
    }

    @Test
    public void schemeUrlIsOpenedOnlyWithAGameScreen() {
        Game.start();
        // openSchemeUrl is static and relies on currentActivity, which the started screen sets; it
        // starts an ACTION_VIEW intent for the URL and returns true.
        assertTrue(MainActivity.openSchemeUrl("wlgame://invite?id=7"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("wlgame://invite?id=7"), view.getData());
        // With no current activity it returns false.
        MainActivity.currentActivity = null;
        assertFalse(MainActivity.openSchemeUrl("wlgame://invite?id=7"));
    }

    @Test
    public void storageIsAskedOnlyWhenNotGrantedAndADenialIsExplained() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        MainActivity game = Game.start();
        game.checkPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        // Both storage permissions are requested together, with request code 1.
        assertEquals(1, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);

        // -1 is PackageManager.PERMISSION_DENIED; the denial shows an alert whose title, message
        // and positive button come from string resources.
        game.onRequestPermissionsResult(1, storage, new int[]{-1, -1});
        AlertDialog alert = Game.dialog();
        assertTrue(alert.isShowing());
        ShadowAlertDialog shown = shadowOf(alert);
        assertEquals(game.getString(R.string.common_permission_alert), shown.getTitle().toString());
        assertEquals(game.getString(R.string.common_permission_fail_1), shown.getMessage().toString());
        assertEquals(game.getString(R.string.common_permission_granted),
                alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // Once both are granted, a fresh screen's checkPermission requests nothing.
        shadowOf(app).grantPermissions(storage);
        MainActivity granted = Game.start();
        granted.checkPermission();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void fullDownloadBroadcastReachesTheGame() {
        Game.start();
        // Only the extra value showDownloadAllLater makes the bwbx receiver send lb4GDownload to
        // the game. Game.idle runs the main looper so each broadcast is delivered before the
        // messages are read.
        app.sendBroadcast(new Intent("bwbx").putExtra("showDownloadAllLater", "later"));
        Game.idle();
        assertFalse(Game.messages().contains("lb4GDownload"));
        app.sendBroadcast(new Intent("bwbx").putExtra("showDownloadAllLater", "showDownloadAllLater"));
        Game.idle();
        assertTrue(Game.messages().contains("lb4GDownload"));
    }
}
