package com.quadalia.trainerfree.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quadalia.trainerfree.R;
import com.quadalia.trainerfree.fragments.FiveBarPassing_Tabs;
import com.quadalia.trainerfree.fragments.FiveToThreePull_Tabs;
import com.quadalia.trainerfree.fragments.FiveToThreeSnake_Tabs;
import com.quadalia.trainerfree.fragments.ThreeBarPull_Tabs;
import com.quadalia.trainerfree.fragments.ThreeBarSnake_Tabs;

import java.util.Random;

/**
 * This activity hosts the navigation drawer, the drill tab fragments and ten audio drill routines.
 * Each routine runs on its own worker thread and reaches the UI only through the fields below and
 * runOnUiThread. start_stop says whether a routine is running and currentRoutine (1 to 10) says
 * which, so only one start button is active at a time.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = "MainActivity";
    /**
     * The version check and the ten usage totals share this one preferences file. Renaming it
     * starts both from empty: the thank-you popup shows again and the totals restart at 0.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;

    FragmentManager mFragmentManager;
    /**
     * Holds only the transaction from onCreate. It is not reused after its commit.
     */
    FragmentTransaction mFragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Allows volume buttons to control media volume.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //Allows screen to remain awake.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //Calls for super OnCreate.
        super.onCreate(savedInstanceState);

        //Sets view to layout.
        setContentView(R.layout.activity_main);

        //Creates action bar/toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Creates navigation drawer.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState() sets the toolbar icon to the drawer's current open or closed state. It runs
        // after the toggle is attached as a listener so later slides keep the icon in step.
        toggle.syncState();

        //Loads first fragment.
        mFragmentManager = getSupportFragmentManager();
        // A FragmentTransaction can be committed only once. This field keeps only the first one,
        // and each drawer selection begins its own.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // This runs on every onCreate, including when the activity is recreated, for example on
        // rotation. The five bar passing tabs then replace whatever fragment was showing.
        mFragmentTransaction.replace(R.id.containerView,new FiveBarPassing_Tabs()).commit();

        // References the top navigation view.
        NavigationView navigationViewTop = findViewById(R.id.nav_view_top);
        // References the bottom navigation view.
        NavigationView navigationViewBottom = findViewById(R.id.nav_view_bottom);
        //Adds listeners to the navigation views.
        navigationViewTop.setNavigationItemSelectedListener(this);
        // Both drawer menus use this activity as their listener, so their item ids must not clash
        // in onNavigationItemSelected.
        navigationViewBottom.setNavigationItemSelectedListener(this);

        //Reads the stored version code to decide which popup to show.
        SharedPreferences prefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // getString returns null when the key is absent, as on a first run or after app data is
        // cleared. That is what sends control to the thank-you branch.
        String versionCode = prefs.getString("Version Code", null);

        // If no version code exists, store it and show a thank-you popup. If the version code is
        // current, do nothing. If the version code is different, store the current one and ask
        // people to rate the app.
        if (versionCode == null){
            SharedPreferences.Editor editor = prefs.edit();
            // The "7" written here and in the else branch has to equal the "7" compared below. If
            // they differ, the stored value never matches and the rating prompt shows on every
            // launch.
            editor.putString("Version Code", "7");
            // apply() writes in the background. Nothing later in onCreate reads the key back, so
            // the write does not need to finish first.
            editor.apply();
            Log.i(TAG, "DEBUGCODE: No version code exists. Run alert dialog.");
            AlertDialog.Builder myAlert = new AlertDialog.Builder(this);
            myAlert.setMessage("Thanks for downloading the app! You are awesome!")
                .setTitle("Foosball Trainer v2.2")
                .setPositiveButton("You're right, I AM awesome!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        dialog.dismiss();
                    }
                }).create();
            myAlert.show();
        } else if (versionCode.equals("7")){
            Log.i(TAG, "DEBUGCODE: Version code is correct! Aren't you just special!");
        } else {
            // The new value is stored before the dialog is shown. The rating prompt therefore
            // appears once per change of the stored value, whichever button is pressed.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("Version Code", "7");
            editor.apply();
            Log.i(TAG, "DEBUGCODE: Wrong version code. Run alert dialog.");
            AlertDialog.Builder myAlert = new AlertDialog.Builder(this);
            myAlert.setMessage("If you're awesome, consider rating the app 5 stars!")
                .setTitle("Foosball Trainer v2.2")
                .setPositiveButton("You're right, I AM awesome!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        // THIS IS FOR REDIRECTING PEOPLE TO GOOGLE PLAY //
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store screen off the back stack once it is left.
                        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task rather than
                        // on top of this activity.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="
                                            + getPackageName())));
                        }
                    }
                }).setNegativeButton("I'm not awesome :(", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        dialog.dismiss();
                    }
                }).create();
            myAlert.show();
        }
    }

    @Override
    public void onBackPressed() {

        //Closes the drawer instead of leaving the activity when the drawer is open.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            // GravityCompat.START is the drawer on the leading edge, left in left-to-right
            // layouts.
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        //Load selected fragment
        if (id == R.id.nav_fivebarpassing) {
            Log.d("CLICKED: ", "FIVEBARPASSING");
            // Changing the fragment leaves start_stop and currentRoutine as they are. A routine
            // started on one tab keeps running and keeps blocking the other start buttons.
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            // No transaction here is added to the back stack. Back therefore leaves the activity
            // instead of returning to the previous drill, and it closes the drawer first if it is
            // open.
            fragmentTransaction.replace(R.id.containerView,new FiveBarPassing_Tabs()).commit();
            }
        else if (id == R.id.nav_threebarsnake) {
            Log.d("CLICKED: ", "THREEBARSNAKE");
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.containerView,new ThreeBarSnake_Tabs()).commit();
        }
        else if (id == R.id.nav_threebarpull) {
            Log.d("CLICKED: ", "THREEBARPULL");
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.containerView,new ThreeBarPull_Tabs()).commit();
        }
        else if (id == R.id.nav_fivetothreesnake) {
            Log.d("CLICKED: ", "FIVETOTHREESNAKE");
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.containerView,new FiveToThreeSnake_Tabs()).commit();
        }
        else if (id == R.id.nav_fivetothreepull) {
            Log.d("CLICKED: ", "FIVETOTHREEPULL");
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.containerView,new FiveToThreePull_Tabs()).commit();
        }
        else if (id == R.id.nav_settings) {
            Log.d("CLICKED: ", "SETTINGS");
            // This starts an activity by action name, so the target has to declare that action in
            // an intent filter. If nothing matches, startActivity throws
            // ActivityNotFoundException.
            Intent intent = new Intent("com.quadalia.trainerfree.activities.Settings");
            startActivity(intent);
        }
        else if (id == R.id.nav_useagestats) {
            Log.d("CLICKED: ", "USEAGESTATS");
            Intent intent = new Intent("com.quadalia.trainerfree.activities.UseageStats");
            startActivity(intent);
        }

        //After lists are clicked, this closes the drawer menu.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed for every item, including ids matched by no branch above.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as selected in the navigation view.
        return true;
    }

    //The following variables are used in methods associated with buttons on this page.
    boolean start_stop = false;
    /**
     * i is set to 1 at the end of each counted cycle and back to 0 in each pause. Stop buttons
     * also set it to 0.
     */
    int i = 0;
    /**
     * j starts at 0. Every exit check ends a thread once j is 1 or more, and the five-to-three
     * routines go back to their first drill only while j is below 1.
     */
    int j = 0;
    int k = 3;
    /**
     * 1 means the next cycle plays "Set" before its cue. Start buttons set it to 1 and stop
     * buttons to 0.
     */
    int voiceOverlap = 0;
    /**
     * 1 allows one action cue. It is set after "Set" plays and cleared once a cue plays.
     */
    int enableAction = 0;
    /**
     * 0 means no routine is selected, and 1 to 10 name the routines. Each worker thread returns as
     * soon as this no longer equals its own id, so the ids must stay unique.
     */
    int currentRoutine = 0;
    /**
     * The thread of the routine started last. A thread that is no longer this one plays nothing
     * more and returns at its exit check, so a routine started again soon after a stop, or on
     * another screen, never runs beside an old thread. onDestroy clears it.
     */
    volatile Thread worker;

    /**
     * Cycles counted since the last onPause. rN belongs to routine N and is shown in counterNText.
     */
    int r1Counter = 0;
    int r2Counter = 0;
    int r3Counter = 0;
    int r4Counter = 0;
    int r5Counter = 0;
    int r6Counter = 0;
    int r7Counter = 0;
    int r8Counter = 0;
    int r9Counter = 0;
    int r10Counter = 0;

    /**
     * The first tap starts routine 1. A later tap stops it only if routine 1 is the one running;
     * otherwise it just shows a toast. v is cast to Button, so this must be wired to a Button.
     */
    public void fiveBtnNormalStart(View v) { //Normal speed start button
        if (start_stop == false){ //If start_stop boolean is not set, set boolean to true so other panel buttons can't be activated. Also, set currentRoutine so other buttons can be stopped if multiple are clicked.
            start_stop = true;
            // Id 1 is what fiveBarPassingNormal and its thread compare against. It must be set
            // before that call.
            currentRoutine = 1;
            // The first cycle then opens with "Set", which in turn enables the first cue.
            voiceOverlap = 1;
            final Button button = (Button) v; //Creates variable from button that called this method.
            button.setText("Stop"); //Changes button name from "Start" to "Stop"
            Toast.makeText(this, "Starting in 5 seconds.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine is starting
            // This call comes after start_stop and currentRoutine are set, because the method's
            // else branch would otherwise clear start_stop.
            fiveBarPassingNormal(); //Runs five bar passing normal routine
        } //end if
        else if (start_stop == true) {
            // While another routine is running, nothing changes except the toast.
            if (currentRoutine != 1 ) {
                Toast.makeText(this, "Another routine is already running!", Toast.LENGTH_SHORT).show();
            } else {
                // A stop only flips the shared fields. The sleeping thread notices at its next
                // check, which can take about 11 s (1 s of "Set", up to 9 s of wait, 1 s of
                // pause). No new cue plays after the check that follows the random wait.
                start_stop = false;
                // With currentRoutine at 0, any start button can begin a new routine, and routine
                // 1's thread returns at its exit check.
                currentRoutine = 0;
                final Button button = (Button) v; //Creates variable from button that called this method.
                button.setText("Start"); //Changes button name from "Stop" to "Start"
                Toast.makeText(this, "Routine stopped.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine has stopped
                i = 0;
                voiceOverlap = 0;
            }
        } // end else if
    } // end fiveBtnNormalStart

    /**
     * Routine 1 runs on its own thread. Each cycle is a 5 s lead wait, "Set" with a 1 s hold, a
     * random wait of 1 to 9 s, one of three cues with a 1 s hold, and a 1 s pause, so a cycle
     * takes 9 to 17 s. With rando_time 4 it takes 5+1+4+1+1 = 12 s.
     */
    public void fiveBarPassingNormal(){
        // If start/stop button has been clicked and currentRoutine is correct, execute routine
        if (start_stop == true && currentRoutine == 1) {
            // Each call starts a fresh worker thread and keeps it in worker. The thread sees a
            // stop only through start_stop, currentRoutine and worker, and only at the points
            // where it tests them.
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    // This loop has no exit of its own. The thread ends only through the return in
                    // the check at the bottom, and that check runs once per cycle.
                    while (true) {
                        // drill is a labeled block, not a loop. Every break drill jumps past the
                        // rest of this cycle, including the count, straight to the 1 s pause
                        // below.
                        drill: {
                            try {
                                // Inside the anonymous Runnable, this is the Runnable, not the
                                // activity, so the lock belongs to this thread alone. wait() has
                                // to hold the monitor of the object it is called on, or it throws
                                // IllegalMonitorStateException. No other code holds a reference to
                                // this Runnable that it could call notify on, so each wait
                                // normally runs its full time and works as a plain sleep.
                                synchronized (this) {
                                    wait(5000); //Wait 5 seconds before starting loop.
                                }
                            }
                            catch (InterruptedException e) {
                                break drill;
                            } // end try catch
                            // This is tested after the lead wait, so a stop pressed during those
                            // seconds skips "Set" and the cue. The thread then falls through to
                            // the pause and the exit check.
                            if (start_stop == true && worker == Thread.currentThread()) { //Wait for start/stop button to set Boolean
                                if (voiceOverlap == 1) {
                                    // Each clip gets a new MediaPlayer, released below, so no
                                    // player outlives its clip by more than the 1 s hold.
                                    final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                    mPlayer.start();
                                    voiceOverlap = 0;
                                    enableAction = 1;
                                    try {
                                        synchronized (this) {
                                            wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                        }
                                    } catch (InterruptedException e) {
                                        break drill;
                                    } // end try catch
                                    // release() ends playback. A clip longer than the 1 s wait
                                    // above is cut off at that point.
                                    mPlayer.release();
                                }
                                Random rand_time = new Random(); //Creates a new instance of the random generator
                                int rando_time = rand_time.nextInt(9) + 1; //Creates a random number betwen 1 and 9
                                Random rand_action = new Random();
                                // rando_action is 1, 2 or 3, and each value has its own branch
                                // below. So when enableAction is 1, exactly one cue plays.
                                int rando_action = rand_action.nextInt(3) + 1;
                                // The cue comes 1 s plus this wait after "Set" starts. With
                                // rando_time 4, it sounds 5 s after "Set".
                                try {
                                    synchronized (this) {
                                        wait(rando_time * 1000); //Wait for a random amount of time (between 1-9 seconds)
                                    }
                                } catch (InterruptedException e) {
                                    break drill;
                                }
                                // This is tested again after the random wait. A stop pressed
                                // during that wait silences the cue and leaves the count alone.
                                if (start_stop == true && worker == Thread.currentThread()) {
                                    // A cue plays only while enableAction is 1. The branch clears
                                    // it and sets voiceOverlap, so the next cycle starts with
                                    // "Set" again and two action cues never follow each other
                                    // without a "Set" between them.
                                    if (rando_action == 1 && enableAction == 1) { //Wall
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.wall);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Wall"
                                            }
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 2 && enableAction == 1) { //Lane
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.lane);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Lane"
                                            }
                                        } catch (InterruptedException e) {
                                            break drill;
                                        }
                                        mPlayer.release();
                                    } else if (rando_action == 3 && enableAction == 1) { //High
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.high);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "High"
                                            }
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if else if
                                    // This adds one for every cycle that gets this far with
                                    // start_stop still true. It does so even when enableAction was
                                    // 0 and no cue played.
                                    r1Counter = r1Counter + 1;
                                    // TextViews may only be touched on the UI thread, hence
                                    // runOnUiThread. The text shows r1Counter as it is when the UI
                                    // thread runs this, which can be later than the increment
                                    // above.
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            TextView counter1Text = findViewById(R.id.counter1Text);
                                            counter1Text.setText("Count: " + Integer.toString(r1Counter));
                                        }
                                    });
                                    i = 1;
                                    if (i == 0 && start_stop == true && currentRoutine == 1) {
                                        continue;
                                    } // end if
                                } //end if
                            } //end if
                        } // end drill
                        // i is set to 0 before the condition reads it, so this normally makes a
                        // single 1 s pause between cycles.
                        do {
                            i = 0;
                            try {
                                synchronized (this) {
                                    wait(1000); //Wait 1 second before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                // This break leaves only the do loop. Control still reaches the
                                // exit check below.
                                break;
                            } // end try catch
                        } while (i == 1 && start_stop == true && currentRoutine == 1);
                        // j starts at 0, so in practice the thread returns when start_stop is
                        // false, a routine other than 1 is selected or a newer thread is the
                        // worker. As long as none holds, the next cycle starts with the 5 s lead
                        // wait again.
                        if (j >= 1 || start_stop == false || currentRoutine != 1 || worker != Thread.currentThread()) {
                            return;
                        } // end if
                    } //end while
                }
            });
            worker.start();
        } //end if
        else { //Stop if start/stop button is clicked
            // This is reached only when routine 1 is not the selected running routine. Clearing
            // start_stop here also makes any other running routine's thread return at its next
            // check. Callers therefore set start_stop and currentRoutine before calling.
            start_stop = false;
        } //end else
    } //end fiveBarPassingNormal

    /**
     * Toggles routine 2 the same way as routine 1. The "3 seconds" toast matches its 3 s lead
     * wait.
     */
    public void fiveBtnFastStart(View v) { //Fast Start baby!
        if (start_stop == false){
            start_stop = true;
            currentRoutine = 2;
            voiceOverlap = 1;
            final Button button = (Button) v; //Creates variable from button that called this method.
            button.setText("Stop"); //Changes button name from "Start" to "Stop"
            Toast.makeText(this, "Starting in 3 seconds.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine is starting
            fiveBarPassingFast(); //Runs the actual five bar passing code.
        } //end if
        else if (start_stop == true){
            // Only the button that started routine 2 can stop it. Any other running routine leaves
            // this tap with just a toast.
            if (currentRoutine != 2) {
                Toast.makeText(this, "Another routine is already running!", Toast.LENGTH_SHORT).show();
            } else {
                start_stop = false;
                currentRoutine = 0;
                final Button button = (Button) v; //Creates variable from button that called this method.
                button.setText("Start"); //Changes button name from "Stop" to "Start"
                Toast.makeText(this, "Routine stopped.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine has stopped
                i = 0;
                voiceOverlap = 0;
            } // end if else if
        } // end else if
    } // end fiveBtnFastStart

    /**
     * Routine 2 is routine 1 with a 3 s lead wait and a random wait of 1 to 4 s. A cycle takes
     * 3+1+(1..4)+1+1 = 7 to 10 s; with rando_time 2 it takes 8 s.
     */
    public void fiveBarPassingFast(){
        if (start_stop == true && currentRoutine == 2) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true){
                        drill: {
                            try {
                                synchronized (this) {
                                    wait(3000); //Wait 3 seconds before starting loop.
                                } //end synchronized
                            }
                            catch (InterruptedException e) {
                                break drill;
                            } //end try catch
                            if (start_stop == true && worker == Thread.currentThread()) { //Wait for start/stop button to set Boolean
                                if (voiceOverlap == 1){
                                    final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                    mPlayer.start();
                                    voiceOverlap = 0;
                                    enableAction = 1;
                                    try {
                                        synchronized (this) {
                                            wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                        }
                                    } catch (InterruptedException e) {
                                        break drill;
                                    } // end try catch
                                    mPlayer.release();
                                } //end if
                                Random rand_time = new Random(); //Creates a new instance of the random generator
                                int rando_time = rand_time.nextInt(4) + 1; //Creates a random number betwen 1 and 4
                                Random rand_action = new Random();
                                int rando_action = rand_action.nextInt(3) + 1;
                                try {
                                    synchronized (this) {
                                        wait(rando_time * 1000); //Wait for a random amount of time (between 1-4 seconds)
                                    } //end synchronized
                                } catch (InterruptedException e) {
                                    break drill;
                                }
                                if (start_stop == true && worker == Thread.currentThread()) {
                                    if (rando_action == 1 && enableAction == 1) { //Wall
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.wall);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Wall"
                                            } //end synchronized
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 2 && enableAction == 1) { //Lane
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.lane);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Lane"
                                            } //end synchronized
                                        } catch (InterruptedException e) {
                                            break drill;
                                        }
                                        mPlayer.release();
                                    } else if (rando_action == 3 && enableAction == 1) { //High
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.high);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "High"
                                            } //end synchronized
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if else if
                                    // Like r1Counter, this counts every cycle that reaches this
                                    // point while running, whether or not a cue played.
                                    r2Counter = r2Counter + 1;
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            TextView counter2Text = findViewById(R.id.counter2Text);
                                            counter2Text.setText("Count: " + Integer.toString(r2Counter));
                                        }
                                    });
                                    i = 1;
                                    if (i == 0 && start_stop == true && currentRoutine == 1) {
                                        continue;
                                    } // end if
                                } //end if
                            } //end if
                        } // end drill
                        do {
                            i = 0;
                            try {
                                synchronized (this) {
                                    wait(1000); //Wait 1 second before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break;
                            } // end try catch
                        } while (i == 1 && start_stop == true && currentRoutine == 2);
                        // The thread returns once start_stop is false or a routine other than 2 is
                        // selected. j stays below 1 unless something sets it.
                        if (j >= 1 || start_stop == false || currentRoutine != 2 || worker != Thread.currentThread()) {
                            return;
                        } // end if
                    } //end while
                }
            });
            worker.start();
        } //end if
        else { //Stop if start/stop button is clicked
            // This is reached only when routine 2 is not selected. Clearing start_stop also ends
            // any other routine's thread at its next check.
            start_stop = false;
        } //end else
    } //end fiveBarPassingFast

    /**
     * Toggles routine 3, three bar snake at normal speed. The rules match fiveBtnNormalStart with
     * id 3.
     */
    public void threeBtnNormalStart(View v) { //Three Bar Snake Normal Start Button
        if (start_stop == false){
            start_stop = true;
            currentRoutine = 3;
            voiceOverlap = 1;
            final Button button = (Button) v; //Creates variable from button that called this method.
            button.setText("Stop"); //Changes button name from "Start" to "Stop"
            Toast.makeText(this, "Starting in 5 seconds.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine is starting
            threeBarSnakeNormal(); //Runs three bar snake normal routine.
        } //end if
        else if (start_stop == true){
            if (currentRoutine != 3) {
                Toast.makeText(this, "Another routine is already running!", Toast.LENGTH_SHORT).show();
            } else {
                start_stop = false;
                currentRoutine = 0;
                final Button button = (Button) v; //Creates variable from button that called this method.
                button.setText("Start"); //Changes button name from "Stop" to "Start"
                Toast.makeText(this, "Routine stopped.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine has stopped
                i = 0;
                voiceOverlap = 0;
            } //end if else if
        } //end else if
    } //end threeBtnNormalStart

    /**
     * Routine 3 draws from two cues, push and pull. Its cycle is 5+1+(1..14)+1+1 = 9 to 22 s; with
     * rando_time 10 it takes 18 s.
     */
    public void threeBarSnakeNormal(){
        if (start_stop == true && currentRoutine == 3) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true){
                        drill: {
                            try {
                                synchronized (this) {
                                    wait(5000); //Wait 5 seconds before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break drill;
                            } // end try catch
                            if (start_stop == true && worker == Thread.currentThread()){ //Wait for start/stop button to set Boolean
                                if (voiceOverlap == 1){
                                    final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                    mPlayer.start();
                                    voiceOverlap = 0;
                                    enableAction = 1;
                                    try {
                                        synchronized (this) {
                                            wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                        } // end synchronized
                                    } catch (InterruptedException e) {
                                        break drill;
                                    } // end try catch
                                    mPlayer.release();
                                } // end if
                                Random rand_time = new Random(); //Creates a new instance of the random generator
                                int rando_time = rand_time.nextInt(14) + 1; //Creates a random number betwen 1 and 14
                                Random rand_action = new Random();
                                // rando_action is 1 or 2, matching the two branches below.
                                // Widening the range without adding a branch would leave some
                                // cycles silent but still counted.
                                int rando_action = rand_action.nextInt(2) + 1;
                                try {
                                    synchronized (this) {
                                        wait(rando_time * 1000); //Wait for a random amount of time (between 1-14 seconds)
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break drill;
                                } // end try catch
                                if (start_stop == true && worker == Thread.currentThread()) {
                                    if (rando_action == 1 && enableAction == 1) { //Push
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.push);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Push"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 2 && enableAction == 1) { //Pull
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.pull);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Pull"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if
                                    // Like r1Counter, this counts every cycle that reaches this
                                    // point while running, whether or not a cue played.
                                    r3Counter = r3Counter + 1;
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            TextView counter3Text = findViewById(R.id.counter3Text);
                                            counter3Text.setText("Count: " + Integer.toString(r3Counter));
                                        }
                                    });
                                    i = 1;
                                    if (i == 0 && start_stop == true && currentRoutine == 3) {
                                        continue;
                                    } // end if
                                } // end if
                            } // end if
                        } // end drill
                        do {
                            i = 0;
                            try {
                                synchronized (this) {
                                    wait(1000); //Wait 1 second before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break;
                            } //end try catch
                        } while (i == 1 && start_stop == true && currentRoutine == 3);
                        // The thread returns once start_stop is false or a routine other than 3 is
                        // selected.
                        if (j >= 1 || start_stop == false || currentRoutine != 3 || worker != Thread.currentThread()) {
                            return;
                        } // end if
                    } // end while
                }
            });
            worker.start();
        } // end if
        else { //Stop if start/stop button is clicked
            // This is reached only when routine 3 is not selected. Clearing start_stop also ends
            // any other routine's thread at its next check.
            start_stop = false;
        } //end else
    } // end threeBarSnakeNormal

    /**
     * Toggles routine 4, three bar snake at fast speed, with id 4.
     */
    public void threeBtnFastStart(View v) { //Three Bar Snake Fast Start Button
        if (start_stop == false){
            start_stop = true;
            currentRoutine = 4;
            voiceOverlap = 1;
            final Button button = (Button) v; //Creates variable from button that called this method.
            button.setText("Stop"); //Changes button name from "Start" to "Stop"
            Toast.makeText(this, "Starting in 3 seconds.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine is starting
            threeBarSnakeFast(); //Runs three bar snake fast routine
        } // end if
        else if (start_stop == true){
            if (currentRoutine != 4) {
                Toast.makeText(this, "Another routine is already running!", Toast.LENGTH_SHORT).show();
            } else {
                start_stop = false;
                currentRoutine = 0;
                final Button button = (Button) v; //Creates variable from button that called this method.
                button.setText("Start"); //Changes button name from "Stop" to "Start"
                Toast.makeText(this, "Routine stopped.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine has stopped
                i = 0;
                voiceOverlap = 0;
            } //end if else if
        } // end else if
    } // end threeBtnFastStart

    /**
     * Routine 4 is routine 3 with a 3 s lead and a wait of 1 to 8 s. A cycle takes 3+1+(1..8)+1+1
     * = 7 to 14 s; with rando_time 5 it takes 11 s.
     */
    public void threeBarSnakeFast(){
        if (start_stop == true && currentRoutine == 4) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true){
                        drill: {
                            try {
                                synchronized (this) {
                                    wait(3000); //Wait 3 seconds before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break drill;
                            } // end try catch
                            if (start_stop == true && worker == Thread.currentThread()){ //Wait for start/stop button to set Boolean
                                if (voiceOverlap == 1){
                                    final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                    mPlayer.start();
                                    voiceOverlap = 0;
                                    enableAction = 1;
                                    try {
                                        synchronized (this) {
                                            wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                        } // end synchronized
                                    } catch (InterruptedException e) {
                                        break drill;
                                    } // end try catch
                                    mPlayer.release();
                                } // end if
                                Random rand_time = new Random(); //Creates a new instance of the random generator
                                int rando_time = rand_time.nextInt(8) + 1; //Creates a random number betwen 1 and 8
                                Random rand_action = new Random();
                                int rando_action = rand_action.nextInt(2) + 1;
                                try {
                                    synchronized (this) {
                                        wait(rando_time * 1000); //Wait for a random amount of time (between 1-8 seconds)
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break drill;
                                } // end try catch
                                if (start_stop == true && worker == Thread.currentThread()) {
                                    if (rando_action == 1 && enableAction == 1) { //Push
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.push);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Push"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 2 && enableAction == 1) { //Pull
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.pull);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Pull"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if
                                    r4Counter = r4Counter + 1;
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            TextView counter4Text = findViewById(R.id.counter4Text);
                                            counter4Text.setText("Count: " + Integer.toString(r4Counter));
                                        }
                                    });
                                    i = 1;
                                    if (i == 0 && start_stop == true && currentRoutine == 4) {
                                        continue;
                                    } // end if
                                } // end if
                            } // end if
                        } // end drill
                        do {
                            i = 0;
                            try {
                                synchronized (this) {
                                    wait(1000); //Wait 1 second before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break;
                            } // end try catch
                        } while (i == 1 && start_stop == true && currentRoutine == 4);
                        // The thread returns once start_stop is false or a routine other than 4 is
                        // selected.
                        if (j >= 1 || start_stop == false || currentRoutine != 4 || worker != Thread.currentThread()) {
                            return;
                        } // end if
                    } // end while
                }
            });
            worker.start();
        } // end if
        else { //Stop if start/stop button is clicked
            // This is reached only when routine 4 is not selected. Clearing start_stop also ends
            // any other routine's thread at its next check.
            start_stop = false;
        } //end else
    } // end threeBarSnakeFast

    //Three bar pull
    public void threeBtnPullNormalStart(View v) { //Three Bar Pull Normal Start Button
        // Toggles routine 5, three bar pull at normal speed, with id 5.
        if (start_stop == false){
            start_stop = true;
            currentRoutine = 5;
            voiceOverlap = 1;
            final Button button = (Button) v; //Creates variable from button that called this method.
            button.setText("Stop"); //Changes button name from "Start" to "Stop"
            Toast.makeText(this, "Starting in 5 seconds.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine is starting
            threeBarPullNormal(); //Runs three bar pull normal routine.
        } //end if
        else if (start_stop == true){
            if (currentRoutine != 5) {
                Toast.makeText(this, "Another routine is already running!", Toast.LENGTH_SHORT).show();
            } else {
                start_stop = false;
                currentRoutine = 0;
                final Button button = (Button) v; //Creates variable from button that called this method.
                button.setText("Start"); //Changes button name from "Stop" to "Start"
                Toast.makeText(this, "Routine stopped.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine has stopped
                i = 0;
                voiceOverlap = 0;
            } //end if else if
        } //end else if
    } //end threeBtnPullNormalStart

    /**
     * Routine 5 draws from three cues, short shot, middle and long shot. Its cycle takes 9 to 22
     * s, the same as routine 3.
     */
    public void threeBarPullNormal(){
        if (start_stop == true && currentRoutine == 5) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true){
                        drill: {
                            try {
                                synchronized (this) {
                                    wait(5000); //Wait 5 seconds before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break drill;
                            } // end try catch
                            if (start_stop == true && worker == Thread.currentThread()){ //Wait for start/stop button to set Boolean
                                if (voiceOverlap == 1){
                                    final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                    mPlayer.start();
                                    voiceOverlap = 0;
                                    enableAction = 1;
                                    try {
                                        synchronized (this) {
                                            wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                        } // end synchronized
                                    } catch (InterruptedException e) {
                                        break drill;
                                    } // end try catch
                                    mPlayer.release();
                                } // end if
                                Random rand_time = new Random(); //Creates a new instance of the random generator
                                int rando_time = rand_time.nextInt(14) + 1; //Creates a random number betwen 1 and 14
                                Random rand_action = new Random();
                                int rando_action = rand_action.nextInt(3) + 1;
                                try {
                                    synchronized (this) {
                                        wait(rando_time * 1000); //Wait for a random amount of time (between 1-14 seconds)
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break drill;
                                } // end try catch
                                if (start_stop == true && worker == Thread.currentThread()) {
                                    if (rando_action == 1 && enableAction == 1) { //Short Shot
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.short_shot);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Short Shot"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 2 && enableAction == 1) { //Middle
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.middle);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Middle"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 3 && enableAction == 1) { //Long Shot
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.long_shot);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Long Shot"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if
                                    r5Counter = r5Counter + 1; // Counter
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            TextView counter5Text = findViewById(R.id.counter5Text);
                                            counter5Text.setText("Count: " + Integer.toString(r5Counter));
                                        }
                                    });
                                    i = 1;
                                    if (i == 0 && start_stop == true && currentRoutine == 5) {
                                        continue;
                                    } // end if
                                } // end if
                            } // end if
                        } // end drill
                        do {
                            i = 0;
                            try {
                                synchronized (this) {
                                    wait(1000); //Wait 1 second before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break;
                            } //end try catch
                        } while (i == 1 && start_stop == true && currentRoutine == 5);
                        // The thread returns once start_stop is false or a routine other than 5 is
                        // selected.
                        if (j >= 1 || start_stop == false || currentRoutine != 5 || worker != Thread.currentThread()) {
                            return;
                        } // end if
                    } // end while
                }
            });
            worker.start();
        } // end if
        else { //Stop if start/stop button is clicked
            // This is reached only when routine 5 is not selected. Clearing start_stop also ends
            // any other routine's thread at its next check.
            start_stop = false;
        } //end else
    } // end threeBarPullNormal

    /**
     * Toggles routine 6, three bar pull at fast speed, with id 6.
     */
    public void threeBtnPullFastStart(View v) { //Three Bar Pull Fast Start Button
        if (start_stop == false){
            start_stop = true;
            currentRoutine = 6;
            voiceOverlap = 1;
            final Button button = (Button) v; //Creates variable from button that called this method.
            button.setText("Stop"); //Changes button name from "Start" to "Stop"
            Toast.makeText(this, "Starting in 3 seconds.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine is starting
            threeBarPullFast(); //Runs three bar pull fast routine
        } // end if
        else if (start_stop == true){
            if (currentRoutine != 6) {
                Toast.makeText(this, "Another routine is already running!", Toast.LENGTH_SHORT).show();
            } else {
                start_stop = false;
                currentRoutine = 0;
                final Button button = (Button) v; //Creates variable from button that called this method.
                button.setText("Start"); //Changes button name from "Stop" to "Start"
                Toast.makeText(this, "Routine stopped.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine has stopped
                i = 0;
                voiceOverlap = 0;
            } //end if else if
        } // end else if
    } // end threeBtnPullFastStart

    /**
     * Routine 6 is routine 5 with a 3 s lead and a wait of 1 to 8 s, so a cycle takes 7 to 14 s.
     */
    public void threeBarPullFast(){
        if (start_stop == true && currentRoutine == 6) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true){
                        drill: {
                            try {
                                synchronized (this) {
                                    wait(3000); //Wait 3 seconds before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break drill;
                            } // end try catch
                            if (start_stop == true && worker == Thread.currentThread()){ //Wait for start/stop button to set Boolean
                                if (voiceOverlap == 1){
                                    final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                    mPlayer.start();
                                    voiceOverlap = 0;
                                    enableAction = 1;
                                    try {
                                        synchronized (this) {
                                            wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                        } // end synchronized
                                    } catch (InterruptedException e) {
                                        break drill;
                                    } // end try catch
                                    mPlayer.release();
                                } // end if
                                Random rand_time = new Random(); //Creates a new instance of the random generator
                                int rando_time = rand_time.nextInt(8) + 1; //Creates a random number betwen 1 and 8
                                Random rand_action = new Random();
                                int rando_action = rand_action.nextInt(3) + 1;
                                try {
                                    synchronized (this) {
                                        wait(rando_time * 1000); //Wait for a random amount of time (between 1-8 seconds)
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break drill;
                                } // end try catch
                                if (start_stop == true && worker == Thread.currentThread()) {
                                    if (rando_action == 1 && enableAction == 1) { //Short Shot
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.short_shot);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Short Shot"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 2 && enableAction == 1) { //Middle
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.middle);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Middle"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 3 && enableAction == 1) { //Long Shot
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.long_shot);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Long Shot"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break drill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if
                                    r6Counter = r6Counter + 1; //Increment counter variable
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            TextView counter6Text = findViewById(R.id.counter6Text);
                                            counter6Text.setText("Count: " + Integer.toString(r6Counter));
                                        }
                                    });
                                    i = 1;
                                    if (i == 0 && start_stop == true && currentRoutine == 6) {
                                        continue;
                                    } // end if
                                } // end if
                            } // end if
                        } // end drill
                        do {
                            i = 0;
                            try {
                                synchronized (this) {
                                    wait(1000); //Wait 1 second before starting loop.
                                } //end synchronized
                            } catch (InterruptedException e) {
                                break;
                            } //end try/catch
                        } while (i == 1 && start_stop == true && currentRoutine == 6);
                        // The thread returns once start_stop is false or a routine other than 6 is
                        // selected.
                        if (j >= 1 || start_stop == false || currentRoutine != 6 || worker != Thread.currentThread()) {
                            return;
                        } // end if
                    } // end while
                }
            });
            worker.start();
        } // end if
        else { //Stop if start/stop button is clicked
            // This is reached only when routine 6 is not selected. Clearing start_stop also ends
            // any other routine's thread at its next check.
            start_stop = false;
        } //end else
    } // end threeBarPullFast

    //FIVE TO THREE NORMAL SNAKE
    public void fiveToThreeBtnSnakeNormalStart(View v) { //Five To Three Snake Normal Start Button
        // Toggles routine 7, five to three snake at normal speed, with id 7. It also sets k to 0
        // on start and to 3 on stop.
        if (start_stop == false){
            start_stop = true;
            currentRoutine = 7;
            voiceOverlap = 1;
            k = 0;
            final Button button = (Button) v; //Creates variable from button that called this method.
            button.setText("Stop"); //Changes button name from "Start" to "Stop"
            Toast.makeText(this, "Starting in 5 seconds.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine is starting
            fiveToThreeSnakeNormal(); //Runs five to three snake normal routine.
        } //end if
        else if (start_stop == true){
            if (currentRoutine != 7) {
                Toast.makeText(this, "Another routine is already running!", Toast.LENGTH_SHORT).show();
            } else {
                start_stop = false;
                currentRoutine = 0;
                final Button button = (Button) v; //Creates variable from button that called this method.
                button.setText("Start"); //Changes button name from "Stop" to "Start"
                Toast.makeText(this, "Routine stopped.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine has stopped
                i = 0;
                k = 3;
                voiceOverlap = 0;
            } //end if else if
        } //end else if
    } //end fiveToThreeBtnSnakeNormalStart

    /**
     * Routine 7 alternates a five bar passing cue and a three bar snake cue on one thread. A pass
     * is the first drill (5 s lead, "Set", a wait of 1 to 9 s, a cue), a 1 s pause, the second
     * drill (5 s lead, "Set", a wait of 1 to 14 s, a cue) and another 1 s pause, so it takes 18 to
     * 39 s. With waits of 4 and 7 s it takes (5+1+4+1)+1+(5+1+7+1)+1 = 27 s.
     */
    public void fiveToThreeSnakeNormal(){
        if (start_stop == true && currentRoutine == 7) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    // continue routineLoop at the end of the inner loop brings control back here
                    // for the next pass.
                    routineLoop:
                    while (true){
                        //First drill: five bar pass.
                        firstDrill: {
                            try {
                                synchronized (this) {
                                    wait(5000); //Wait 5 seconds before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break firstDrill;
                            } // end try catch
                            if (start_stop == true && worker == Thread.currentThread()){ //Wait for start/stop button to set Boolean
                                if (voiceOverlap == 1){ //Set
                                    final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                    mPlayer.start();
                                    // voiceOverlap is cleared here and set again after each cue.
                                    // As a result, each drill in a pass says "Set" before its own
                                    // cue, and one full pass plays four clips.
                                    voiceOverlap = 0;
                                    enableAction = 1;
                                    try {
                                        synchronized (this) {
                                            wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                        } // end synchronized
                                    } catch (InterruptedException e) {
                                        break firstDrill;
                                    } // end try catch
                                    mPlayer.release();
                                } // end if
                                Random rand_time1 = new Random(); //Creates a new instance of the random generator
                                int rando_time = rand_time1.nextInt(9) + 1; //Creates a random number betwen 1 and 9
                                Random rand_action1 = new Random();
                                int rando_action = rand_action1.nextInt(3) + 1;
                                try {
                                    synchronized (this) {
                                        wait(rando_time * 1000); //Wait for a random amount of time (between 1-9 seconds)
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break firstDrill;
                                } // end try catch
                                if (start_stop == true && worker == Thread.currentThread()) {
                                    if (rando_action == 1 && enableAction == 1) { //Wall
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.wall);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Wall"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break firstDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 2 && enableAction == 1) { //Lane
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.lane);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Lane"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break firstDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 3 && enableAction == 1) { //High
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.high);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "High"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break firstDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if else if
                                    // The first drill updates no counter. r7Counter moves only
                                    // after the second drill, so it counts full passes.
                                    i = 1;
                                    if (i == 0 && start_stop == true && currentRoutine == 7) {
                                        continue;
                                    } // end if
                                } // end if
                            } // end if
                        } // end firstDrill
                        // With i zeroed before the test, this is normally one 1 s pause between
                        // the drills.
                        do {
                            i = 0;
                            try {
                                synchronized (this) {
                                    wait(1000); //Wait 1 second before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break;
                            } //end try catch
                        } while (i == 1 && start_stop == true && currentRoutine == 7);
                        k = 1;
                        if (k == 0 && start_stop == true && currentRoutine == 7){
                            continue;
                        } // end if
                        //Second drill: three bar snake, repeated until the routine ends.
                        while(true){
                            // Nothing checks for a stop between the two drills. After a stop
                            // during the first drill, the thread still sits through this drill's 5
                            // s lead and the 1 s pause, silent because of the start_stop checks,
                            // before it returns.
                            secondDrill: {
                                try {
                                    synchronized (this) {
                                        wait(5000); //Wait 5 seconds before starting second if statement.
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break secondDrill;
                                } // end try catch
                                if (start_stop == true && worker == Thread.currentThread()){ //Wait for start/stop button to set Boolean
                                    if (voiceOverlap == 1){
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                        mPlayer.start();
                                        voiceOverlap = 0;
                                        enableAction = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break secondDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if
                                    Random rand_time = new Random(); //Creates a new instance of the random generator
                                    int rando_time2 = rand_time.nextInt(14) + 1; //Creates a random number betwen 1 and 14
                                    Random rand_action = new Random();
                                    int rando_action2 = rand_action.nextInt(2) + 1;
                                    try {
                                        synchronized (this) {
                                            wait(rando_time2 * 1000); //Wait for a random amount of time (between 1-14 seconds)
                                        } // end synchronized
                                    } catch (InterruptedException e) {
                                        break secondDrill;
                                    } // end try catch
                                    if (start_stop == true && worker == Thread.currentThread()) {
                                        if (rando_action2 == 1 && enableAction == 1) { //Push
                                            final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.push);
                                            mPlayer.start();
                                            enableAction = 0;
                                            voiceOverlap = 1;
                                            try {
                                                synchronized (this) {
                                                    wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Push"
                                                } // end synchronized
                                            } catch (InterruptedException e) {
                                                break secondDrill;
                                            } //end try catch
                                            mPlayer.release();
                                        } else if (rando_action2 == 2 && enableAction == 1) { //Pull
                                            final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.pull);
                                            mPlayer.start();
                                            enableAction = 0;
                                            voiceOverlap = 1;
                                            try {
                                                synchronized (this) {
                                                    wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Pull"
                                                } // end synchronized
                                            } catch (InterruptedException e) {
                                                break secondDrill;
                                            } // end try catch
                                            mPlayer.release();
                                        } // end if else if
                                        // The count rises even if no cue played in this drill.
                                        // That happens only when enableAction was already 0.
                                        r7Counter = r7Counter + 1; //Counter
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                TextView counter7Text = findViewById(R.id.counter7Text);
                                                counter7Text.setText("Count: " + Integer.toString(r7Counter));
                                            }
                                        });
                                        i = 1;
                                        if (i == 0 && start_stop == true && currentRoutine == 7) {
                                            continue;
                                        } // end if
                                    } // end if
                                } // end if
                            } // end secondDrill
                            // With i zeroed before the test, this is normally one 1 s pause before
                            // the choice between another pass and returning.
                            do {
                                i = 0;
                                try {
                                    synchronized (this) {
                                        wait(1000); //Wait 1 second before starting loop.
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break;
                                } // end try catch
                            } while (i == 1 && start_stop == true && currentRoutine == 7);
                            k = 0;
                            if (k == 1 && start_stop == true && currentRoutine == 7){
                                continue;
                            } // end if
                            // Every pass of the inner while ends either here or at the return
                            // below, so the second drill never runs twice in a row. While routine
                            // 7 stays selected, control goes back to the first drill, and the two
                            // drills alternate.
                            if (j < 1 && start_stop == true && currentRoutine == 7 && worker == Thread.currentThread()) {
                                continue routineLoop;
                            } // end if
                            // The thread ends here once start_stop is false, j has reached 1, or a
                            // routine other than 7 is selected.
                            return;
                        } // end while
                    } // end while
                }
            });
            worker.start();
        } // end if
        else { //Stop if start/stop button is clicked
            // This is reached only when routine 7 is not the selected running routine. Clearing
            // start_stop also ends any other routine's thread at its next check.
            start_stop = false;
        } //end else
    } // end fiveToThreeSnakeNormal

    /**
     * Toggles routine 8, five to three snake at fast speed, with id 8.
     */
    public void fiveToThreeBtnSnakeFastStart(View v) { //Five To Three Snake Fast Start Button
        if (start_stop == false){
            start_stop = true;
            currentRoutine = 8;
            voiceOverlap = 1;
            k = 0;
            final Button button = (Button) v; //Creates variable from button that called this method.
            button.setText("Stop"); //Changes button name from "Start" to "Stop"
            Toast.makeText(this, "Starting in 3 seconds.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine is starting
            fiveToThreeSnakeFast(); //Runs five to three snake fast routine
        } // end if
        else if (start_stop == true){
            if (currentRoutine != 8) {
                Toast.makeText(this, "Another routine is already running!", Toast.LENGTH_SHORT).show();
            } else {
                start_stop = false;
                currentRoutine = 0;
                final Button button = (Button) v; //Creates variable from button that called this method.
                button.setText("Start"); //Changes button name from "Stop" to "Start"
                Toast.makeText(this, "Routine stopped.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine has stopped
                i = 0;
                k = 3;
                voiceOverlap = 0;
            } //end if else if
        } // end else if
    } // end fiveToThreeBtnSnakeFastStart

    /**
     * Routine 8 works like routine 7 with a 3 s lead and shorter waits. The first drill waits 1 to
     * 5 s and the second 1 to 8 s, so a pass takes (6..10)+1+(6..13)+1 = 14 to 25 s. With waits of
     * 2 and 5 s it takes 7+1+10+1 = 19 s. Only the second drill adds to r8Counter.
     */
    public void fiveToThreeSnakeFast() {
        if (start_stop == true && currentRoutine == 8) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    routineLoop:
                    while (true){
                        //First drill: five bar pass.
                        firstDrill: {
                            try {
                                synchronized (this) {
                                    wait(3000); //Wait 3 seconds before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break firstDrill;
                            } // end try catch
                            if (start_stop == true && worker == Thread.currentThread()){ //Wait for start/stop button to set Boolean
                                if (voiceOverlap == 1){
                                    final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                    mPlayer.start();
                                    voiceOverlap = 0;
                                    enableAction = 1;
                                    try {
                                        synchronized (this) {
                                            wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                        } // end synchronized
                                    } catch (InterruptedException e) {
                                        break firstDrill;
                                    } // end try catch
                                    mPlayer.release();
                                } // end if
                                Random rand_time1 = new Random(); //Creates a new instance of the random generator
                                int rando_time = rand_time1.nextInt(5) + 1; //Creates a random number betwen 1 and 5
                                Random rand_action1 = new Random();
                                int rando_action = rand_action1.nextInt(3) + 1;
                                try {
                                    synchronized (this) {
                                        wait(rando_time * 1000); //Wait for a random amount of time (between 1-5 seconds)
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break firstDrill;
                                } // end try catch
                                if (start_stop == true && worker == Thread.currentThread()) {
                                    if (rando_action == 1 && enableAction == 1) { //Wall
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.wall);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Wall"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break firstDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 2 && enableAction == 1) { //Lane
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.lane);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Lane"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break firstDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 3 && enableAction == 1) { //High
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.high);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "High"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break firstDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if else if
                                    i = 1;
                                    if (i == 0 && start_stop == true && currentRoutine == 8) {
                                        continue;
                                    } // end if
                                } // end if
                            } // end if
                        } // end firstDrill
                        // With i zeroed before the test, this is normally one 1 s pause between
                        // the drills.
                        do {
                            i = 0;
                            try {
                                synchronized (this) {
                                    wait(1000); //Wait 1 second before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break;
                            } //end try catch
                        } while (i == 1 && start_stop == true && currentRoutine == 8);
                        k = 1;
                        if (k == 0 && start_stop == true && currentRoutine == 8){
                            continue;
                        } // end if
                        //Second drill: three bar snake, repeated until the routine ends.
                        while(true){
                            secondDrill: {
                                try {
                                    synchronized (this) {
                                        wait(3000); //Wait 3 seconds before starting loop.
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break secondDrill;
                                } // end try catch
                                if (start_stop == true && worker == Thread.currentThread()){ //Wait for start/stop button to set Boolean
                                    if (voiceOverlap == 1){
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                        mPlayer.start();
                                        voiceOverlap = 0;
                                        enableAction = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break secondDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if
                                    Random rand_time = new Random(); //Creates a new instance of the random generator
                                    int rando_time2 = rand_time.nextInt(8) + 1; //Creates a random number betwen 1 and 8
                                    Random rand_action = new Random();
                                    int rando_action2 = rand_action.nextInt(2) + 1;
                                    try {
                                        synchronized (this) {
                                            wait(rando_time2 * 1000); //Wait for a random amount of time (between 1-8 seconds)
                                        } // end synchronized
                                    } catch (InterruptedException e) {
                                        break secondDrill;
                                    } // end try catch
                                    if (start_stop == true && worker == Thread.currentThread()) {
                                        if (rando_action2 == 1 && enableAction == 1) { //Push
                                            final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.push);
                                            mPlayer.start();
                                            enableAction = 0;
                                            voiceOverlap = 1;
                                            try {
                                                synchronized (this) {
                                                    wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Push"
                                                } // end synchronized
                                            } catch (InterruptedException e) {
                                                break secondDrill;
                                            } // end try catch
                                            mPlayer.release();
                                        } else if (rando_action2 == 2 && enableAction == 1) { //Pull
                                            final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.pull);
                                            mPlayer.start();
                                            enableAction = 0;
                                            voiceOverlap = 1;
                                            try {
                                                synchronized (this) {
                                                    wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Pull"
                                                } // end synchronized
                                            } catch (InterruptedException e) {
                                                break secondDrill;
                                            } // end try
                                            mPlayer.release();
                                        } // end if else if
                                        // This counts each pass that reaches the end of the second
                                        // drill with start_stop still true.
                                        r8Counter = r8Counter + 1; //Loop Counter
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                TextView counter8Text = findViewById(R.id.counter8Text);
                                                counter8Text.setText("Count: " + Integer.toString(r8Counter));
                                            }
                                        });
                                        i = 1;
                                        if (i == 0 && start_stop == true && currentRoutine == 8) {
                                            continue;
                                        } // end if
                                    } // end if
                                } // end if
                            } // end secondDrill
                            do {
                                i = 0;
                                try {
                                    synchronized (this) {
                                        wait(1000); //Wait 1 second before starting loop.
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break;
                                } // end try catch
                            } while (i == 1 && start_stop == true && currentRoutine == 8);
                            k = 0;
                            if (k == 1 && start_stop == true && currentRoutine == 8){
                                continue;
                            } // end if
                            if (j < 1 && start_stop == true && currentRoutine == 8 && worker == Thread.currentThread()) {
                                // Each inner pass ends here or at the return, so the five bar and
                                // snake drills alternate for as long as routine 8 stays selected.
                                continue routineLoop;
                            } // end if
                            return;
                        } // end while
                    } // end while
                }
            });
            worker.start();
        } // end if
        else { //Stop if start/stop button is clicked
            // This is reached only when routine 8 is not selected. Clearing start_stop also ends
            // any other routine's thread at its next check.
            start_stop = false;
        } //end else
    }  // end fiveToThreeSnakeFast

    //FIVE TO THREE NORMAL PULL
    public void fiveToThreeBtnPullNormalStart(View v) { //Five To Three Pull Normal Start Button
        // Toggles routine 9, five to three pull at normal speed, with id 9.
        if (start_stop == false){
            start_stop = true;
            currentRoutine = 9;
            voiceOverlap = 1;
            k = 0;
            final Button button = (Button) v; //Creates variable from button that called this method.
            button.setText("Stop"); //Changes button name from "Start" to "Stop"
            Toast.makeText(this, "Starting in 5 seconds.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine is starting
            fiveToThreePullNormal(); //Runs five to three pull normal routine.
        } //end if
        else if (start_stop == true){
            if (currentRoutine != 9) {
                Toast.makeText(this, "Another routine is already running!", Toast.LENGTH_SHORT).show();
            } else {
                start_stop = false;
                currentRoutine = 0;
                final Button button = (Button) v; //Creates variable from button that called this method.
                button.setText("Start"); //Changes button name from "Stop" to "Start"
                Toast.makeText(this, "Routine stopped.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine has stopped
                i = 0;
                k = 3;
                voiceOverlap = 0;
            } //end if else if
        } //end else if
    } //end fiveToThreeBtnPullNormalStart

    /**
     * Routine 9 pairs a five bar passing cue with a three bar pull cue. It uses the same timing as
     * routine 7: a 5 s lead per drill, waits of 1 to 9 s and 1 to 14 s, and 18 to 39 s per pass.
     * Only the second drill adds to r9Counter.
     */
    public void fiveToThreePullNormal(){
        if (start_stop == true && currentRoutine == 9) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    routineLoop:
                    while (true){
                        //First drill: five bar pass.
                        firstDrill: {
                            try {
                                synchronized (this) {
                                    wait(5000); //Wait 5 seconds before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break firstDrill;
                            } // end try catch
                            if (start_stop == true && worker == Thread.currentThread()){ //Wait for start/stop button to set Boolean
                                if (voiceOverlap == 1){
                                    final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                    mPlayer.start();
                                    voiceOverlap = 0;
                                    enableAction = 1;
                                    try {
                                        synchronized (this) {
                                            wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                        } // end synchronized
                                    } catch (InterruptedException e) {
                                        break firstDrill;
                                    } // end try catch
                                    mPlayer.release();
                                } // end if
                                Random rand_time1 = new Random(); //Creates a new instance of the random generator
                                int rando_time = rand_time1.nextInt(9) + 1; //Creates a random number betwen 1 and 9
                                Random rand_action1 = new Random();
                                int rando_action = rand_action1.nextInt(3) + 1;
                                try {
                                    synchronized (this) {
                                        wait(rando_time * 1000); //Wait for a random amount of time (between 1-9 seconds)
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break firstDrill;
                                } // end try catch
                                if (start_stop == true && worker == Thread.currentThread()) {
                                    if (rando_action == 1 && enableAction == 1) { //Wall
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.wall);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Wall"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break firstDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 2 && enableAction == 1) { //Lane
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.lane);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Lane"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break firstDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 3 && enableAction == 1) { //High
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.high);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "High"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break firstDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if else if
                                    i = 1;
                                    if (i == 0 && start_stop == true && currentRoutine == 9) {
                                        continue;
                                    } // end if
                                } // end if
                            } // end if
                        } // end firstDrill
                        // With i zeroed before the test, this is normally one 1 s pause between
                        // the drills.
                        do {
                            i = 0;
                            try {
                                synchronized (this) {
                                    wait(1000); //Wait 1 second before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break;
                            } //end try catch
                        } while (i == 1 && start_stop == true && currentRoutine == 9);
                        k = 1;
                        if (k == 0 && start_stop == true && currentRoutine == 9){
                            continue;
                        } // end if
                        //Second drill: three bar pull, repeated until the routine ends.
                        while(true){
                            secondDrill: {
                                try {
                                    synchronized (this) {
                                        wait(5000); //Wait 5 seconds before starting loop.
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break secondDrill;
                                } // end try/catch
                                if (start_stop == true && worker == Thread.currentThread()){ //Wait for start/stop button to set Boolean
                                    if (voiceOverlap == 1){
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                        mPlayer.start();
                                        voiceOverlap = 0;
                                        enableAction = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break secondDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if
                                    Random rand_time = new Random(); //Creates a new instance of the random generator
                                    int rando_time2 = rand_time.nextInt(14) + 1; //Creates a random number betwen 1 and 14
                                    Random rand_action = new Random();
                                    // rando_action2 is 1, 2 or 3, and each has its own pull cue
                                    // branch. This differs from the snake routines, which draw
                                    // from two cues.
                                    int rando_action2 = rand_action.nextInt(3) + 1;
                                    try {
                                        synchronized (this) {
                                            wait(rando_time2 * 1000); //Wait for a random amount of time (between 1-14 seconds)
                                        } // end synchronized
                                    } catch (InterruptedException e) {
                                        break secondDrill;
                                    } // end try catch
                                    if (start_stop == true && worker == Thread.currentThread()) {
                                        if (rando_action2 == 1 && enableAction == 1) { //Short Shot
                                            final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.short_shot);
                                            mPlayer.start();
                                            enableAction = 0;
                                            voiceOverlap = 1;
                                            try {
                                                synchronized (this) {
                                                    wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Short Shot"
                                                } // end synchronized
                                            } catch (InterruptedException e) {
                                                break secondDrill;
                                            } // end try catch
                                            mPlayer.release();
                                        } else if (rando_action2 == 2 && enableAction == 1) { //Middle
                                            final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.middle);
                                            mPlayer.start();
                                            enableAction = 0;
                                            voiceOverlap = 1;
                                            try {
                                                synchronized (this) {
                                                    wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Middle"
                                                } // end synchronized
                                            } catch (InterruptedException e) {
                                                break secondDrill;
                                            } // end try catch
                                            mPlayer.release();
                                        } else if (rando_action2 == 3 && enableAction == 1) { //Long Shot
                                            final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.long_shot);
                                            mPlayer.start();
                                            enableAction = 0;
                                            voiceOverlap = 1;
                                            try {
                                                synchronized (this) {
                                                    wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Long Shot"
                                                } // end synchronized
                                            } catch (InterruptedException e) {
                                                break secondDrill;
                                            } // end try catch
                                            mPlayer.release();
                                        } // end if
                                        // This counts each pass that reaches the end of the second
                                        // drill with start_stop still true.
                                        r9Counter = r9Counter + 1; //Counter
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                TextView counter9Text = findViewById(R.id.counter9Text);
                                                counter9Text.setText("Count: " + Integer.toString(r9Counter));
                                            }
                                        });
                                        i = 1;
                                        if (i == 0 && start_stop == true && currentRoutine == 9) {
                                            continue;
                                        } // end if
                                    } // end if
                                } // end if
                            } // end secondDrill
                            do {
                                i = 0;
                                try {
                                    synchronized (this) {
                                        wait(1000); //Wait 1 second before starting loop.
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break;
                                } // end try/catch
                            } while (i == 1 && start_stop == true && currentRoutine == 9);
                            k = 0;
                            if (k == 1 && start_stop == true && currentRoutine == 9){
                                continue;
                            } // end if
                            // Each inner pass ends here or at the return, so the five bar and pull
                            // drills alternate for as long as routine 9 stays selected.
                            if (j < 1 && start_stop == true && currentRoutine == 9 && worker == Thread.currentThread()) {
                                continue routineLoop;
                            } // end if
                            return;
                        } // end while
                    } // end while
                }
            });
            worker.start();
        } // end if
        else { //Stop if start/stop button is clicked
            // This is reached only when routine 9 is not selected. Clearing start_stop also ends
            // any other routine's thread at its next check.
            start_stop = false;
        } //end else
    }  // end fiveToThreePullNormal

    /**
     * Toggles routine 10, five to three pull at fast speed, with id 10.
     */
    public void fiveToThreeBtnPullFastStart(View v) { //Five To Three Pull Fast Start Button
        if (start_stop == false){
            start_stop = true;
            currentRoutine = 10;
            voiceOverlap = 1;
            k = 0;
            final Button button = (Button) v; //Creates variable from button that called this method.
            button.setText("Stop"); //Changes button name from "Start" to "Stop"
            Toast.makeText(this, "Starting in 3 seconds.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine is starting
            fiveToThreePullFast(); //Runs five to three pull fast routine
        } // end if
        else if (start_stop == true){
            if (currentRoutine != 10) {
                Toast.makeText(this, "Another routine is already running!", Toast.LENGTH_SHORT).show();
            } else {
                start_stop = false;
                currentRoutine = 0;
                final Button button = (Button) v; //Creates variable from button that called this method.
                button.setText("Start"); //Changes button name from "Stop" to "Start"
                Toast.makeText(this, "Routine stopped.", Toast.LENGTH_SHORT).show(); //Toast notification letting people know routine has stopped
                i = 0;
                k = 3;
                voiceOverlap = 0;
            } //end if else if
        } // end else if
    } // end fiveToThreeBtnPullFastStart

    /**
     * Routine 10 is routine 9 with a 3 s lead and waits of 1 to 5 s and 1 to 8 s, so a pass takes
     * 14 to 25 s. Only the second drill adds to r10Counter.
     */
    public void fiveToThreePullFast(){
        if (start_stop == true && currentRoutine == 10) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    routineLoop:
                    while (true){
                        //First drill: five bar pass.
                        firstDrill: {
                            try {
                                synchronized (this) {
                                    wait(3000); //Wait 3 seconds before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break firstDrill;
                            } // end try catch
                            if (start_stop == true && worker == Thread.currentThread()){ //Wait for start/stop button to set Boolean
                                if (voiceOverlap == 1){
                                    final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                    mPlayer.start();
                                    voiceOverlap = 0;
                                    enableAction = 1;
                                    try {
                                        synchronized (this) {
                                            wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                        } // end synchronized
                                    } catch (InterruptedException e) {
                                        break firstDrill;
                                    } // end try catch
                                    mPlayer.release();
                                } // end if
                                Random rand_time1 = new Random(); //Creates a new instance of the random generator
                                int rando_time = rand_time1.nextInt(5) + 1; //Creates a random number betwen 1 and 5
                                Random rand_action1 = new Random();
                                int rando_action = rand_action1.nextInt(3) + 1;
                                try {
                                    synchronized (this) {
                                        wait(rando_time * 1000); //Wait for a random amount of time (between 1-5 seconds)
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break firstDrill;
                                } // end try catch
                                if (start_stop == true && worker == Thread.currentThread()) {
                                    if (rando_action == 1 && enableAction == 1) { //Wall
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.wall);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Wall"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break firstDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 2 && enableAction == 1) { //Lane
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.lane);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Lane"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break firstDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } else if (rando_action == 3 && enableAction == 1) { //High
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.high);
                                        mPlayer.start();
                                        enableAction = 0;
                                        voiceOverlap = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "High"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break firstDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if else if
                                    i = 1;
                                    if (i == 0 && start_stop == true && currentRoutine == 10) {
                                        continue;
                                    } // end if
                                } // end if
                            } // end if
                        } // end firstDrill
                        // With i zeroed before the test, this is normally one 1 s pause between
                        // the drills.
                        do {
                            i = 0;
                            try {
                                synchronized (this) {
                                    wait(1000); //Wait 1 second before starting loop.
                                } // end synchronized
                            } catch (InterruptedException e) {
                                break;
                            } //end try catch
                        } while (i == 1 && start_stop == true && currentRoutine == 10);
                        k = 1;
                        if (k == 0 && start_stop == true && currentRoutine == 10){
                            continue;
                        } // end if
                        //Second drill: three bar pull, repeated until the routine ends.
                        while(true){
                            secondDrill: {
                                try {
                                    synchronized (this) {
                                        wait(3000); //Wait 3 seconds before starting loop.
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break secondDrill;
                                } // end try/catch
                                if (start_stop == true && worker == Thread.currentThread()){ //Wait for start/stop button to set Boolean
                                    if (voiceOverlap == 1){
                                        final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.set);
                                        mPlayer.start();
                                        voiceOverlap = 0;
                                        enableAction = 1;
                                        try {
                                            synchronized (this) {
                                                wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Set"
                                            } // end synchronized
                                        } catch (InterruptedException e) {
                                            break secondDrill;
                                        } // end try catch
                                        mPlayer.release();
                                    } // end if
                                    Random rand_time = new Random(); //Creates a new instance of the random generator
                                    int rando_time2 = rand_time.nextInt(8) + 1; //Creates a random number betwen 1 and 8
                                    Random rand_action = new Random();
                                    int rando_action2 = rand_action.nextInt(3) + 1;
                                    try {
                                        synchronized (this) {
                                            wait(rando_time2 * 1000); //Wait for a random amount of time (between 1-8 seconds)
                                        } // end synchronized
                                    } catch (InterruptedException e) {
                                        break secondDrill;
                                    } // end try catch
                                    if (start_stop == true && worker == Thread.currentThread()) {
                                        if (rando_action2 == 1 && enableAction == 1) { //Short Shot
                                            final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.short_shot);
                                            mPlayer.start();
                                            enableAction = 0;
                                            voiceOverlap = 1;
                                            try {
                                                synchronized (this) {
                                                    wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Short Shot"
                                                } // end synchronized
                                            } catch (InterruptedException e) {
                                                break secondDrill;
                                            } // end try catch
                                            mPlayer.release();
                                        } else if (rando_action2 == 2 && enableAction == 1) { //Middle
                                            final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.middle);
                                            mPlayer.start();
                                            enableAction = 0;
                                            voiceOverlap = 1;
                                            try {
                                                synchronized (this) {
                                                    wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Middle"
                                                } // end synchronized
                                            } catch (InterruptedException e) {
                                                break secondDrill;
                                            } // end try catch
                                            mPlayer.release();
                                        } else if (rando_action2 == 3 && enableAction == 1) { //Long Shot
                                            final MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, R.raw.long_shot);
                                            mPlayer.start();
                                            enableAction = 0;
                                            voiceOverlap = 1;
                                            try {
                                                synchronized (this) {
                                                    wait(1000); //Wait 1 sec for MediaPlayer to release after playing "Long Shot"
                                                } // end synchronized
                                            } catch (InterruptedException e) {
                                                break secondDrill;
                                            } // end try catch
                                            mPlayer.release();
                                        } // end if
                                        // This counts each pass that reaches the end of the second
                                        // drill with start_stop still true.
                                        r10Counter = r10Counter + 1; //Counter
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                TextView counter10Text = findViewById(R.id.counter10Text);
                                                counter10Text.setText("Count: " + Integer.toString(r10Counter));
                                            }
                                        });
                                        i = 1;
                                        if (i == 0 && start_stop == true && currentRoutine == 10) {
                                            continue;
                                        } // end if
                                    } // end if
                                } // end if
                            } // end secondDrill
                            do {
                                i = 0;
                                try {
                                    synchronized (this) {
                                        wait(1000); //Wait 1 second before starting loop.
                                    } // end synchronized
                                } catch (InterruptedException e) {
                                    break;
                                } // end try/catch
                            } while (i == 1 && start_stop == true && currentRoutine == 10);
                            k = 0;
                            if (k == 1 && start_stop == true && currentRoutine == 10){
                                continue;
                            } // end if
                            // Each inner pass ends here or at the return, so the five bar and pull
                            // drills alternate for as long as routine 10 stays selected.
                            if (j < 1 && start_stop == true && currentRoutine == 10 && worker == Thread.currentThread()) {
                                continue routineLoop;
                            } // end if
                            return;
                        } // end while
                    } // end while
                }
            });
            worker.start();
        } // end if
        else { //Stop if start/stop button is clicked
            // This is reached only when routine 10 is not selected. Clearing start_stop also ends
            // any other routine's thread at its next check.
            start_stop = false;
        } //end else
    }  // end fiveToThreePullFast


    public void adOneClick(View view) { //Warrior Ad
        // This local Intent i hides the int field i for the rest of the method.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        // CATEGORY_BROWSABLE limits the match to activities that may be opened from a link, such
        // as a browser. With no match, startActivity throws ActivityNotFoundException, and nothing
        // here catches it.
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse("http://www.warriortablesoccer.com"));
        startActivity(i);
    }

    public void adTwoClick(View view) { //Garlando Ad
        // The local Intent i hides the int field i here. The launch rules are the same as in
        // adOneClick.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse("http://www.garlando.it"));
        startActivity(i);
    }

    public void adThreeClick(View view) { //Bonzini Ad
        // The local Intent i hides the int field i here. The launch rules are the same as in
        // adOneClick.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse("http://www.bonzini.com"));
        startActivity(i);
    }

    public void adFourClick(View view) { //Leonhart Ad
        // This link is https, unlike the others, and the launch rules are the same as in
        // adOneClick.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse("https://store.original-leonhart.com"));
        startActivity(i);
    }

    public void adFiveClick(View view) { //Kozoom Ad
        // The local Intent i hides the int field i here. The launch rules are the same as in
        // adOneClick.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse("http://www.kozoom.com/en/table-soccer"));
        startActivity(i);
    }

    //This jumps to the paid version of the app
    public void paidVersionClick(View view) {
        // This starts an activity by action name, so an activity must declare this action.
        // Otherwise startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("com.quadalia.trainerfree.activities.PaidVersion");
        startActivity(intent);
    }

    // Clearing worker ends a running routine's thread at its next check. Otherwise the thread
    // would outlive this activity, for example on rotation, where no button could stop it.
    @Override
    protected void onDestroy() {
        worker = null;
        super.onDestroy();
    }

    // Saves usage stats when the activity is paused.
    @Override
    public void onPause() {
        // This adds this session's counts to the stored totals and then zeroes them. Worker
        // threads are not stopped here, so counts they add after this point are saved at the next
        // pause.
        super.onPause();

        //What is already in shared preferences?
        SharedPreferences prefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Each key defaults to 0 when it is missing, so the first pause simply stores the session
        // count. The key number matches the routine id and its rNCounter.
        int oldr1 = prefs.getInt("R1 Count", 0);
        int oldr2 = prefs.getInt("R2 Count", 0);
        int oldr3 = prefs.getInt("R3 Count", 0);
        int oldr4 = prefs.getInt("R4 Count", 0);
        int oldr5 = prefs.getInt("R5 Count", 0);
        int oldr6 = prefs.getInt("R6 Count", 0);
        int oldr7 = prefs.getInt("R7 Count", 0);
        int oldr8 = prefs.getInt("R8 Count", 0);
        int oldr9 = prefs.getInt("R9 Count", 0);
        int oldr10 = prefs.getInt("R10 Count", 0);

        //Add the session counts to what is in shared preferences.
        int newr1  = oldr1 + r1Counter;
        // Worked example: a stored R2 Count of 12 and an r2Counter of 3 store 15. The sum is an
        // int, so a total past Integer.MAX_VALUE wraps negative.
        int newr2  = oldr2 + r2Counter;
        int newr3  = oldr3 + r3Counter;
        int newr4  = oldr4 + r4Counter;
        int newr5  = oldr5 + r5Counter;
        int newr6  = oldr6 + r6Counter;
        int newr7  = oldr7 + r7Counter;
        int newr8  = oldr8 + r8Counter;
        int newr9  = oldr9 + r9Counter;
        int newr10 = oldr10 + r10Counter;

        //Saving new counter values into shared preferences.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("R1 Count", newr1);
        editor.putInt("R2 Count", newr2);
        editor.putInt("R3 Count", newr3);
        editor.putInt("R4 Count", newr4);
        editor.putInt("R5 Count", newr5);
        editor.putInt("R6 Count", newr6);
        editor.putInt("R7 Count", newr7);
        editor.putInt("R8 Count", newr8);
        editor.putInt("R9 Count", newr9);
        editor.putInt("R10 Count", newr10);
        // commit() writes synchronously, so the totals are on disk before onPause returns. The
        // counters are zeroed only after this point, so each cycle is added to the totals once. If
        // they were zeroed before the sums, the session would be lost; without zeroing, it would
        // be added again at the next pause.
        editor.commit();

        //Resetting local counter values for next session.
        r1Counter = 0;
        r2Counter = 0;
        r3Counter = 0;
        r4Counter = 0;
        r5Counter = 0;
        r6Counter = 0;
        r7Counter = 0;
        r8Counter = 0;
        r9Counter = 0;
        r10Counter = 0;

    }

}
