/*
 * Drives sign-in through MainActivity and its dialog, then reads the JSON replies sent to the game
 * to check result, uid, token or error text. Each test builds its own activity in the field
 * initializer.
 */
package com.ralrevex.platformlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign in, signed in?, sign out and switch account, through the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final MainActivity game = Game.start();

    /** The stand-in's account outlives the test, as a channel's session outlives a screen. */
    @After
    public void signOut() {
        game.logOut("");
    }

    /**
     * Opens the sign-in dialog, types the account into its EditText and confirms; passing an empty
     * string produces the empty-account error.
     */
    private void signInAs(String account) {
        game.logIn();
        AlertDialog dialog = Game.dialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        Game.click(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void signInGivesTheAccountOrTheReasonItFailed() throws Exception {
        signInAs("alice");
        JSONObject signedIn = Game.reply("logIn");
        assertTrue(signedIn.getBoolean("result"));
        assertFalse(signedIn.getString("uid").isEmpty());
        // The reply carries the same id under both uid and userid.
        assertEquals(signedIn.getString("uid"), signedIn.getString("userid"));
        assertFalse(signedIn.getString("token").isEmpty());

        // The negative button cancels instead; that reply holds result false and the cancel text.
        game.logIn();
        Game.click(Game.dialog(), AlertDialog.BUTTON_NEGATIVE);
        JSONObject cancelled = Game.reply("logIn");
        assertFalse(cancelled.getBoolean("result"));
        assertEquals("取消登陆", cancelled.getString("err"));

        signInAs("");
        JSONObject failed = Game.reply("logIn");
        assertFalse(failed.getBoolean("result"));
        assertEquals("账号不能为空", failed.getString("err"));
    }

    @Test
    public void isLoginedFollowsSignInAndSignOut() throws Exception {
        // Game.reply returns the last isLogined reply, so each check reads the state that was just
        // asked for.
        game.isLogined();
        assertFalse(Game.reply("isLogined").getBoolean("result"));
        signInAs("alice");
        game.isLogined();
        assertTrue(Game.reply("isLogined").getBoolean("result"));
        game.logOut("");
        game.isLogined();
        assertFalse(Game.reply("isLogined").getBoolean("result"));
    }

    @Test
    public void signOutIsConfirmed() throws Exception {
        // Signing out with no account sends no logOut reply at all, so reply returns null.
        game.logOut("");
        assertNull(Game.reply("logOut"));
        signInAs("alice");
        game.logOut("");
        assertTrue(Game.reply("logOut").getBoolean("result"));
    }

    @Test
    public void signingInAsAnotherAccountSwitches() throws Exception {
        signInAs("alice");
        signInAs("bob");
        // A second sign-in while signed in is reported as switchedAccount, and no second logIn
        // reply is sent.
        assertTrue(Game.reply("switchedAccount").getBoolean("result"));
        assertEquals(1, Game.replies("logIn").size());
    }
}
