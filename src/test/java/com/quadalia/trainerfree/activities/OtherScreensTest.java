/*
 * Reaches the app's other screens as a user does from MainActivity and checks what they show.
 * startFromDrawer taps a bottom drawer item, and startResolved takes the intent MainActivity
 * started, checks that the package manager resolves it to the expected activity class, and then
 * builds that activity with the same intent, so the manifest's intent filters are part of what is
 * tested. main() stores version "7" first so that no popup covers the screen.
 */
package com.quadalia.trainerfree.activities;

import static com.quadalia.trainerfree.activities.MainActivityTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.quadalia.trainerfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * The developer page that both UseageStats and PaidVersion are expected to open.
     */
    private static final Uri STORE =
            Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");

    private static MainActivity main() {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE)
                .edit().putString("Version Code", "7").commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks a bottom drawer item and starts what its intent resolves to, as Android does. */
    private static Activity startFromDrawer(int item, Class<? extends Activity> expected) {
        MainActivity activity = main();
        NavigationView bottom = activity.findViewById(R.id.nav_view_bottom);
        bottom.getMenu().performIdentifierAction(item, 0);
        return startResolved(activity, expected);
    }

    private static Activity startResolved(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Resolving the intent, instead of reading a class from it, is what ties the started
        // intent to an activity through the manifest.
        assertEquals(expected.getName(), from.getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void useageStatsShowsEachStoredTotalAndTheirSum() {
        // Worked case: 3 + 5 + 4 = 12; R3 is never stored and must read as 0.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(UseageStats.MyPREFERENCES, Context.MODE_PRIVATE)
                .edit().putInt("R1 Count", 3).putInt("R2 Count", 5).putInt("R10 Count", 4).commit();
        Activity stats = startFromDrawer(R.id.nav_useagestats, UseageStats.class);
        assertEquals("3 cycles.", text(stats, R.id.r1value));
        assertEquals("5 cycles.", text(stats, R.id.r2value));
        assertEquals("0 cycles.", text(stats, R.id.r3value));
        assertEquals("4 cycles.", text(stats, R.id.r10value));
        assertEquals("12 cycles.", text(stats, R.id.totalrvalue));
    }

    @Test
    public void useageStatsOnAFreshInstallShowsZero() {
        // Built directly with nothing stored, so every total reads as its default.
        Activity stats = Robolectric.buildActivity(UseageStats.class).setup().get();
        assertEquals("0 cycles.", text(stats, R.id.r5value));
        assertEquals("0 cycles.", text(stats, R.id.totalrvalue));
    }

    @Test
    public void storeLinkOpensTheDevelopersPage() {
        Activity stats = Robolectric.buildActivity(UseageStats.class).setup().get();
        viewWithText(stats.getWindow().getDecorView(), "More apps from the developer").performClick();
        Intent page = shadowOf(stats).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(STORE, page.getData());
    }

    @Test
    public void settingsOpensFromTheDrawer() {
        Activity settings = startFromDrawer(R.id.nav_settings, Settings.class);
        // Checks the title the started screen shows.
        assertEquals("Settings", settings.getTitle().toString());
    }

    @Test
    public void paidVersionOpensAndLinksToTheStore() {
        MainActivity activity = main();
        // The paid version is reached from a button on the main screen rather than from the
        // drawer.
        viewWithText(activity.getWindow().getDecorView(), "Paid version").performClick();
        Activity paid = startResolved(activity, PaidVersion.class);
        viewWithText(paid.getWindow().getDecorView(), "More apps from the developer").performClick();
        assertEquals(STORE, shadowOf(paid).getNextStartedActivity().getData());
    }
}
