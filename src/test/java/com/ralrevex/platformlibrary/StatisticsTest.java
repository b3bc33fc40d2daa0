/*
 * Registers LogStatistics in the app's meta-data and starts the game. It then sends ten events
 * with one JSON, six through MainActivity and four through PlatformProxy, and counts exact
 * LogStatistics lines. Each LogStatistics instance writes one line per call, so a count of 2 means
 * two components got each call.
 */
package com.ralrevex.platformlibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.ralrevex.statistcs.LogStatistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** Every event reaches every component that the manifest names, with the channel. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void eachEventReachesEveryComponent() {
        Application app = RuntimeEnvironment.getApplication();
        // This runs before Game.start so that the started game can find the component named under
        // StatisticsClass1.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("StatisticsClass1", LogStatistics.class.getName());
        MainActivity game = Game.start();
        PlatformProxy proxy = PlatformProxy.getInstance();
        String json = "{\"role_id\":1001}";
        game.onCreateRoleToBi(json);
        game.onUserLevelChangeToBi(json);
        game.logToBI(json);
        game.payBeginToBi(json);
        game.paySuccessToBi(json);
        game.onEnterGameToBi(json);
        proxy.onRegisterToBi(json);
        proxy.onCoinChangedToBi(json);
        proxy.onEventToBi(json);
        proxy.checkUpdateToBi(json);

        List<String> logged = Game.logged(LogStatistics.TAG);
        // LogStatistics writes the event, the class name, the channel in brackets and then the
        // JSON, for example: onEventToBi com.ralrevex.platformlibrary.MainActivity [quick]
        // {"role_id":1001}.
        String activity = " " + MainActivity.class.getName() + " [quick] ";
        // initChannel stores the channel before it logs and passes the channel as its JSON part,
        // so the line ends "[quick] quick".
        assertEquals(2, Collections.frequency(logged, "initChannel" + activity + "quick"));
        for (String event : new String[]{"onCreateRoleToBi", "onUserLevelChangeToBi", "logToBI", "payBeginToBi",
                "paySuccessToBi", "onEnterGameToBi", "onRegisterToBi", "onCoinChangedToBi", "onEventToBi",
                "checkUpdateToBi"}) {
            // The event name is the failure message, so a failed count names the event.
            assertEquals(event, 2, Collections.frequency(logged, event + activity + json));
        }
    }
}
