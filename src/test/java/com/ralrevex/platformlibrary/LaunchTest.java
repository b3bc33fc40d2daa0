/*
 * Launches the app the way the launcher does, resolving the package's launch intent to
 * SplashActivity, and checks its privacy prompt. Agreeing starts MainActivity, finishes the splash
 * and stores showPrivace false. Refusing exits the process and leaves the flag set.
 */
package com.ralrevex.platformlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The README's start and the launch: the manifest's launcher with its Application. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Advances the main looper two seconds so the splash's delayed work, including showing the
        // prompt, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    private static boolean showPrivace(SplashActivity splash) {
        // Reads the splash's own preferences; true, the default, means the prompt is still
        // pending.
        return splash.getPreferences(Context.MODE_PRIVATE).getBoolean("showPrivace", true);
    }

    @Test
    public void agreeingStartsTheGameAndTheNextLaunchSkipsThePrompt() throws Exception {
        assertTrue(app instanceof MiPlatformApplication);
        SplashActivity splash = launch();
        AlertDialog prompt = Game.dialog();
        assertNotNull(prompt);
        Game.click(prompt, AlertDialog.BUTTON_POSITIVE);
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(showPrivace(splash));

        // A MainActivity started from that same intent reaches sdkInit.
        Robolectric.buildActivity(MainActivity.class, game).setup();
        for (String message : Game.messages()) {
            System.out.println("game received: " + message);
        }
        assertTrue(Game.reply("sdkInit").getBoolean("result"));

        // On the second launch the flag is false, so no new dialog appears (the latest is still
        // the first prompt) and MainActivity starts at once.
        launch();
        assertSame(prompt, Game.dialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingEndsTheProcessAndKeepsTheFlag() {
        SplashActivity splash = launch();
        // The negative button leads to System.exit, which Game.exits traps.
        assertTrue(Game.exits(() -> Game.click(Game.dialog(), AlertDialog.BUTTON_NEGATIVE)));
        assertTrue(splash.isFinishing());
        assertTrue(showPrivace(splash));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
