/*
 * Launches MainActivity through Robolectric's full lifecycle and checks two themes: the manifest
 * still declares the splash theme, while the running activity's theme is the app theme set in
 * onCreate.
 */
package com.rensatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchesOnTheSplashThemeThenTakesTheAppTheme() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isResumed());
        // The manifest entry, read through the package manager, must keep the splash theme even
        // after onCreate swaps the runtime theme.
        assertEquals(R.style.Theme_App_SplashScreen,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
        TypedValue background = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
        // Passing true to resolveAttribute follows references down to a final resource id, so a
        // differing id shows the splash background is no longer applied.
        assertNotEquals(R.color.splashscreen_background, background.resourceId);
        assertEquals(R.string.app_name, activity.getApplicationInfo().labelRes);
    }
}
