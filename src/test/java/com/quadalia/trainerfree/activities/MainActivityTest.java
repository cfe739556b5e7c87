/*
 * Runs MainActivity under Robolectric and checks what a user sees: the toolbar and drawer, the
 * popup chosen by the stored "Version Code", drawer items swapping the drill fragment in
 * containerView, back handling, routines started and stopped from each Start button, their
 * background counting and clips, the totals saved on pause, and the sponsor links. Tests share
 * MainActivity's preference file through prefs(); those that must not see a popup store version
 * "7" before building the activity. Routines play raw clips, so tests that start one first install
 * a ShadowMediaPlayer info provider. Work posted to the main looper only runs when a test idles
 * it.
 */
package com.quadalia.trainerfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadalia.trainerfree.R;
import com.quadalia.trainerfree.fragments.FiveBarPassing_Tabs;
import com.quadalia.trainerfree.fragments.FiveToThreePull_Tabs;
import com.quadalia.trainerfree.fragments.FiveToThreeSnake_Tabs;
import com.quadalia.trainerfree.fragments.ThreeBarPull_Tabs;
import com.quadalia.trainerfree.fragments.ThreeBarSnake_Tabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Opens the same file MainActivity uses, by its MyPREFERENCES name, so a test can seed the
     * stored version and totals or read them back.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE);
    }

    /** Starts MainActivity as a returning user of this version, so no popup shows. */
    private static ActivityController<MainActivity> open() {
        // "7" is the value a first run stores (see versionPopupFollowsTheStoredVersionCode), so
        // the activity sees a returning user; commit() writes synchronously, so the value is in
        // place before setup() reaches onCreate.
        prefs().edit().putString("Version Code", "7").commit();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Matches by text or by content description. The assertion demands exactly one match, so a
     * missing or a duplicated label fails with the text as its message. It is package-visible
     * because OtherScreensTest imports it.
     */
    static View viewWithText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /** Lets the drawer's slide end, drawing the frame that a device draws then. */
    private static void settle(DrawerLayout drawer) {
        // Advancing the paused looper clock by one second lets the slide's posted steps run;
        // computeScroll then moves the drawer to where the slide ends, and the last idle runs
        // whatever that step posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnFiveBarPassingWithToolbarAndDrawer() {
        MainActivity activity = open().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentById(R.id.containerView) instanceof FiveBarPassing_Tabs);
        // A fresh session starts routine 1's counter at zero.
        assertEquals("Count: 0", ((TextView) activity.findViewById(R.id.counter1Text)).getText());

        // The drawer toggle is the toolbar's navigation button, and it opens the drawer.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The toggle's navigation button carries navigation_drawer_open as its description, which
        // is how viewWithText finds it for the click below.
        assertEquals(activity.getString(R.string.navigation_drawer_open),
                toolbar.getNavigationContentDescription());
        viewWithText(toolbar, activity.getString(R.string.navigation_drawer_open)).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void versionPopupFollowsTheStoredVersionCode() {
        // First run: the thank-you popup, and the version is stored.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric starts each test with empty preferences, so this first launch is a new user.
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        assertEquals("Thanks for downloading the app! You are awesome!",
                ((TextView) thanks.findViewById(android.R.id.message)).getText());
        // The version is written during the launch itself, before the popup is dismissed.
        assertEquals("7", prefs().getString("Version Code", null));
        thanks.dismiss();

        // The same version again: no popup.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // Another version: the rating popup, whose positive button opens the store app.
        prefs().edit().putString("Version Code", "6").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("If you're awesome, consider rating the app 5 stars!",
                ((TextView) rate.findViewById(android.R.id.message)).getText());
        assertEquals("7", prefs().getString("Version Code", null));
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work posted by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.quadalia.trainerfree"), market.getData());
    }

    @Test
    public void ratingFallsBackToTheStoreWebPageWithoutAStoreApp() {
        // Same update case as above, so the rating popup is showing after setup.
        prefs().edit().putString("Version Code", "6").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Like a device without the store app: only a browser handles the web page.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.quadalia.trainerfree");
        // A made-up handler whose names serve only to let the package manager resolve the web
        // intent.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With this on, starting an intent that no activity resolves throws
        // ActivityNotFoundException; the market intent has no handler here, and the test expects
        // the web page to be started instead.
        shadowOf(activity.getApplication()).checkActivities(true);

        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(web, page.getData());
    }

    @Test
    public void drawerItemsShowTheirDrillAndCloseTheDrawer() {
        MainActivity activity = open().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView top = activity.findViewById(R.id.nav_view_top);
        // The two arrays are paired by index: each drawer item with the fragment class it must
        // show.
        int[] items = {R.id.nav_threebarsnake, R.id.nav_threebarpull, R.id.nav_fivetothreesnake,
                R.id.nav_fivetothreepull, R.id.nav_fivebarpassing};
        Class<?>[] screens = {ThreeBarSnake_Tabs.class, ThreeBarPull_Tabs.class,
                FiveToThreeSnake_Tabs.class, FiveToThreePull_Tabs.class, FiveBarPassing_Tabs.class};
        for (int n = 0; n < items.length; n++) {
            // Opening without animation each pass means the closed state checked below can only
            // come from the item's handling.
            drawer.openDrawer(GravityCompat.START, false);
            // Invokes the item as a tap would, reaching the drawer's item listener.
            top.getMenu().performIdentifierAction(items[n], 0);
            settle(drawer);
            assertEquals(screens[n], activity.getSupportFragmentManager()
                    .findFragmentById(R.id.containerView).getClass());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        MainActivity activity = open().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // The close slides, so it must settle before the drawer's state is checked.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        // With the drawer closed, back is left to the activity and finishes it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The Start button shown just above a routine's counter. */
    private static View startButton(MainActivity activity, int counterId) {
        // Relies on each drill layout putting the Start button directly before its counter in the
        // same parent; if the counter were the first child, getChildAt(-1) would give null.
        View counter = activity.findViewById(counterId);
        ViewGroup screen = (ViewGroup) counter.getParent();
        return screen.getChildAt(screen.indexOfChild(counter) - 1);
    }

    private static DataSource clip(int raw) {
        // The URI form in which a raw resource reaches the shadow media player, so recorded
        // sources can be compared with it.
        return DataSource.toDataSource("android.resource://com.quadalia.trainerfree/" + raw);
    }

    /** Makes every clip playable, as on a device, and lists the clips played. */
    private static List<DataSource> recordPlayedClips() {
        // The provider runs on the routine's background thread while the test thread reads, hence
        // the synchronized list.
        final List<DataSource> played = Collections.synchronizedList(new ArrayList<DataSource>());
        // Called once per clip handed to a player; returning media info is what lets that clip
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        return played;
    }

    @Test
    public void routinePlaysSetThenACueAndCountsTheCycle() throws Exception {
        List<DataSource> played = recordPlayedClips();
        ActivityController<MainActivity> controller = open();
        MainActivity activity = controller.get();
        // Counter 2 belongs to routine 2, whose lead wait is three seconds; counter 1 is routine
        // 1's.
        TextView fastStart = (TextView) startButton(activity, R.id.counter2Text);
        TextView normalStart = (TextView) startButton(activity, R.id.counter1Text);

        fastStart.performClick();
        assertEquals("Stop", fastStart.getText());
        assertEquals("Starting in 3 seconds.", ShadowToast.getTextOfLatestToast());

        // While routine 2 runs, another routine's button only says so.
        normalStart.performClick();
        assertEquals("Start", normalStart.getText());
        assertEquals("Another routine is already running!", ShadowToast.getTextOfLatestToast());

        // Stopped and started again while the first thread still sleeps: only one thread counts.
        fastStart.performClick();
        fastStart.performClick();
        long restart = System.currentTimeMillis();
        TextView counter = activity.findViewById(R.id.counter2Text);
        // The 15 s cap makes a failure end rather than hang; each pass sleeps, then idles the
        // looper so UI updates posted from the routine thread are applied.
        long end = restart + 15000;
        while (!"Count: 1".contentEquals(counter.getText()) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Count: 1", counter.getText().toString());
        assertEquals(clip(R.raw.set), played.get(0));
        // Any of the three cue clips is accepted.
        assertTrue(Arrays.asList(clip(R.raw.wall), clip(R.raw.lane), clip(R.raw.high))
                .contains(played.get(1)));
        // A single thread counts its second cycle 13 s or more after the start.
        while (System.currentTimeMillis() < restart + 10000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Had the stopped thread kept running, the two threads would each add a count and the
        // counter would pass 1 within these ten seconds.
        assertEquals("Count: 1", counter.getText().toString());

        fastStart.performClick();
        assertEquals("Start", fastStart.getText());
        assertEquals("Routine stopped.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyingTheScreenEndsItsRoutine() throws Exception {
        List<DataSource> played = recordPlayedClips();
        ActivityController<MainActivity> controller = open();
        startButton(controller.get(), R.id.counter2Text).performClick();
        // Destroying the screen must stop the thread before its lead wait ends.
        controller.pause().stop().destroy();
        // "Set" would play after the 3 s lead wait.
        Thread.sleep(4500);
        assertTrue(played.isEmpty());
    }

    @Test
    public void pauseAddsTheSessionCountsToTheTotalsOnce() {
        // Worked case: stored 12 plus a session count of 3 must give 15.
        prefs().edit().putInt("R2 Count", 12).commit();
        ActivityController<MainActivity> controller = open();
        MainActivity activity = controller.get();
        // Session counts are package-visible fields, so the test sets them directly instead of
        // running routines.
        activity.r2Counter = 3;
        activity.r10Counter = 1;
        controller.pause();
        assertEquals(15, prefs().getInt("R2 Count", -1));
        assertEquals(1, prefs().getInt("R10 Count", -1));
        // Reading 0 rather than the -1 default shows pause writes every total, even untouched
        // ones.
        assertEquals(0, prefs().getInt("R1 Count", -1));
        // The session count is cleared once added, which is what keeps the second pause below from
        // adding it again.
        assertEquals(0, activity.r2Counter);

        // A second pause with nothing counted leaves the totals as they are.
        controller.resume().pause();
        assertEquals(15, prefs().getInt("R2 Count", -1));
        assertEquals(1, prefs().getInt("R10 Count", -1));
    }

    @Test
    public void sponsorButtonsOpenTheirSites() {
        MainActivity activity = open().get();
        String[][] sponsors = {
                {"Warrior", "http://www.warriortablesoccer.com"},
                {"Garlando", "http://www.garlando.it"},
                {"Bonzini", "http://www.bonzini.com"},
                {"Leonhart", "https://store.original-leonhart.com"},
                {"Kozoom", "http://www.kozoom.com/en/table-soccer"}};
        for (String[] sponsor : sponsors) {
            // Finds each sponsor button by its label, then checks it started a browsable view
            // intent for its site.
            viewWithText(activity.getWindow().getDecorView(), sponsor[0]).performClick();
            Intent site = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, site.getAction());
            assertTrue(site.hasCategory(Intent.CATEGORY_BROWSABLE));
            assertEquals(Uri.parse(sponsor[1]), site.getData());
        }
    }

    @Test
    public void eachDrillScreensButtonsStartAndStopTheirOwnRoutine() {
        // The info provider lets each routine play its clips without error while it starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MainActivity activity = open().get();
        NavigationView top = activity.findViewById(R.id.nav_view_top);
        int[] items = {R.id.nav_fivebarpassing, R.id.nav_threebarsnake, R.id.nav_threebarpull,
                R.id.nav_fivetothreesnake, R.id.nav_fivetothreepull};
        int[] counters = {R.id.counter1Text, R.id.counter2Text, R.id.counter3Text,
                R.id.counter4Text, R.id.counter5Text, R.id.counter6Text, R.id.counter7Text,
                R.id.counter8Text, R.id.counter9Text, R.id.counter10Text};
        for (int routine = 1; routine <= 10; routine++) {
            // Two routines share each drill screen: routines 1 and 2 are on the first item, 3 and
            // 4 on the second, and so on; for routine 7, (7 - 1) / 2 = 3 picks
            // nav_fivetothreesnake.
            top.getMenu().performIdentifierAction(items[(routine - 1) / 2], 0);
            // Idling commits the fragment change, so the new screen's counter exists when it is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle();
            TextView start = (TextView) startButton(activity, counters[routine - 1]);
            start.performClick();
            // currentRoutine holds the number of the running routine and returns to 0 once it is
            // stopped.
            assertEquals(routine, activity.currentRoutine);
            assertEquals("Stop", start.getText());
            // Odd-numbered routines wait five seconds before starting and even-numbered ones
            // three.
            assertEquals(routine % 2 == 1 ? "Starting in 5 seconds." : "Starting in 3 seconds.",
                    ShadowToast.getTextOfLatestToast());
            start.performClick();
            assertEquals(0, activity.currentRoutine);
            assertEquals("Start", start.getText());
            assertEquals("Routine stopped.", ShadowToast.getTextOfLatestToast());
        }
    }
}
