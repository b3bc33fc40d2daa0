/*
 * Checks both ways the game ends. The back key shows a confirm dialog whose negative button only
 * dismisses it. exitGame and the positive button finish the activity and call System.exit, which
 * Game.exits traps so the test can keep checking.
 */
package com.ralrevex.platformlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** The back key's exit dialog, and exitGame. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    private final MainActivity game = Game.start();

    @Test
    public void backKeyAsksAndOnlyConfirmingExits() {
        // onKeyUp returns true for the back key, consuming it.
        assertTrue(game.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        AlertDialog ask = Game.dialog();
        ShadowAlertDialog shown = shadowOf(ask);
        assertEquals("退出", shown.getTitle().toString());
        assertEquals("是否退出游戏?", shown.getMessage().toString());
        Game.click(ask, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertFalse(game.isFinishing());

        // onBackPressed builds a new dialog each time rather than reusing the dismissed one.
        game.onBackPressed();
        AlertDialog again = Game.dialog();
        assertNotSame(ask, again);
        assertTrue(Game.exits(() -> Game.click(again, AlertDialog.BUTTON_POSITIVE)));
        assertTrue(game.isFinishing());
    }

    @Test
    public void exitGameFinishesGoesHomeAndEndsTheProcess() {
        assertTrue(Game.exits(game::exitGame));
        assertTrue(game.isFinishing());
        // exitGame also starts the home screen and kills its own process before exiting.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // ShadowProcess records the kill instead of ending the running process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
