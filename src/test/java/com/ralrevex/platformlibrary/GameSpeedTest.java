/*
 * Checks that the game-speed SDK holds the Application and starts once per process. When a
 * MainActivity holding a web view starts, the view's client is replaced by a wrapper that still
 * forwards page callbacks to the original client. Both the platform WebView and the fully
 * qualified smtt WebView are covered.
 */
package com.ralrevex.platformlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydator.sdk.api.GameSpeedZhipianSdk;
import com.cydator.sdk.api.GameSpeederSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The game-speed SDK, started by LifecycleManager when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class GameSpeedTest {
    private final List<String> finished = new ArrayList<>();

    /**
     * Tells whether _sg.k0.f.a holds a weak reference to this exact view, compared by identity;
     * cleared references never match.
     */
    private static boolean handled(View page) {
        for (WeakReference<View> reference : _sg.k0.f.a) {
            if (reference.get() == page) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the view after create but before start, so it is already in the hierarchy when the
     * activity starts.
     */
    private static ActivityController<MainActivity> startHolding(View page) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        controller.get().addContentView(page, new ViewGroup.LayoutParams(1, 1));
        return controller.start();
    }

    @Test
    public void sdkStartsOnceAndSystemWebViewClientIsWrapped() {
        // The SDK holds the Application before any activity exists, and two launches still count
        // one start.
        assertSame(RuntimeEnvironment.getApplication(), GameSpeederSdk.application);
        Game.start();
        Game.start();
        assertEquals(1, GameSpeedZhipianSdk.starts);

        WebView page = new WebView(RuntimeEnvironment.getApplication());
        page.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                finished.add(url);
            }
        });
        ActivityController<MainActivity> controller = startHolding(page);
        WebViewClient wrapped = page.getWebViewClient();
        assertTrue(wrapped instanceof _sg.k0.b);
        assertTrue(handled(page));
        // Calling the wrapper's onPageFinished reaches the original client, which records the URL.
        wrapped.onPageFinished(page, "https://game.test/notice");
        assertEquals("https://game.test/notice", finished.get(0));

        // Stopping and restarting the activity keeps the same wrapper instead of wrapping it
        // again.
        controller.stop().restart();
        assertSame(wrapped, page.getWebViewClient());
    }

    @Test
    public void x5WebViewClientIsWrapped() {
        com.tencent.smtt.sdk.WebView page = new com.tencent.smtt.sdk.WebView(RuntimeEnvironment.getApplication());
        page.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                finished.add(url);
            }
        });
        startHolding(page);
        com.tencent.smtt.sdk.WebViewClient wrapped = page.getWebViewClient();
        // The smtt client is wrapped by _sg.k0.g rather than _sg.k0.b.
        assertTrue(wrapped instanceof _sg.k0.g);
        assertTrue(handled(page));
        wrapped.onPageFinished(page, "https://game.test/x5");
        assertEquals("https://game.test/x5", finished.get(0));
    }
}
