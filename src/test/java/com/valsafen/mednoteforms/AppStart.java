package com.valsafen.mednoteforms;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the activity that -Dapp.start names (relative to the app package; with no setting
 * the launcher activity Activities.SplashScreen2) as the Android host would, with the backend stand-in running, brings
 * up each activity the app starts in turn, prints its class and saves a PNG under target/.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppTests.backend();
        String start = System.getProperty("app.start", "");
        Activity screen = AppTests.launch(RuntimeEnvironment.getApplication().getPackageName() + "." + (start.isEmpty() ? "Activities.SplashScreen2" : start));
        for (int n = 1; screen != null; n++) {
            System.out.println("screen " + n + ": " + screen.getClass().getName()
                    + "  -> " + AppTests.screenshot(screen, "screen-" + n + "-" + screen.getClass().getSimpleName()));
            screen = AppTests.follow(screen, 10000);
        }
    }
}
