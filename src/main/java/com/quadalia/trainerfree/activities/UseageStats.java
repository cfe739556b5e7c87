/*
 * Shows a usage summary screen. It reads ten cycle counters from the app's private preferences,
 * shows each in its own text view, and shows their sum. The screen only reads these values and
 * never changes them. A separate click handler opens a store page in whatever app can view the
 * link.
 */
package com.quadalia.trainerfree.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.quadalia.trainerfree.R;

public class UseageStats extends AppCompatActivity
{
    /**
     * Name of the preferences file holding the counters; the file name and the "R<n> Count" keys
     * must match exactly wherever the counts are written, or this screen shows 0.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useagestats);

        SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // getInt returns the default 0 for a key that was never stored, so a fresh install shows 0
        // cycles on every row.
        int oldr1 = sharedpreferences.getInt("R1 Count", 0);
        int oldr2 = sharedpreferences.getInt("R2 Count", 0);
        int oldr3 = sharedpreferences.getInt("R3 Count", 0);
        int oldr4 = sharedpreferences.getInt("R4 Count", 0);
        int oldr5 = sharedpreferences.getInt("R5 Count", 0);
        int oldr6 = sharedpreferences.getInt("R6 Count", 0);
        int oldr7 = sharedpreferences.getInt("R7 Count", 0);
        int oldr8 = sharedpreferences.getInt("R8 Count", 0);
        int oldr9 = sharedpreferences.getInt("R9 Count", 0);
        int oldr10 = sharedpreferences.getInt("R10 Count", 0);

        // Plain int addition; for example, counts of 3 and 5 with eight zeros give 8. A sum above
        // Integer.MAX_VALUE wraps to a negative number.
        int totalr =  oldr1 + oldr2 + oldr3 + oldr4 + oldr5 + oldr6 + oldr7 + oldr8 + oldr9 + oldr10;

        // Each lookup assumes the id exists in activity_useagestats; a missing view returns null
        // and the setText call then throws.
        TextView r1text = findViewById(R.id.r1value);
        r1text.setText(Integer.toString(oldr1) + " cycles.");

        TextView r2text = findViewById(R.id.r2value);
        r2text.setText(Integer.toString(oldr2) + " cycles.");

        TextView r3text = findViewById(R.id.r3value);
        r3text.setText(Integer.toString(oldr3) + " cycles.");

        TextView r4text = findViewById(R.id.r4value);
        r4text.setText(Integer.toString(oldr4) + " cycles.");

        TextView r5text = findViewById(R.id.r5value);
        r5text.setText(Integer.toString(oldr5) + " cycles.");

        TextView r6text = findViewById(R.id.r6value);
        r6text.setText(Integer.toString(oldr6) + " cycles.");

        TextView r7text = findViewById(R.id.r7value);
        r7text.setText(Integer.toString(oldr7) + " cycles.");

        TextView r8text = findViewById(R.id.r8value);
        r8text.setText(Integer.toString(oldr8) + " cycles.");

        TextView r9text = findViewById(R.id.r9value);
        r9text.setText(Integer.toString(oldr9) + " cycles.");

        TextView r10text = findViewById(R.id.r10value);
        r10text.setText(Integer.toString(oldr10) + " cycles.");

        TextView totalrtext = findViewById(R.id.totalrvalue);
        totalrtext.setText(Integer.toString(totalr) + " cycles.");
    }

    /**
     * The public void method taking a View matches the signature that an android:onClick layout
     * attribute requires.
     */
    public void storeLinkClick(View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // With BROWSABLE set, only activities that accept links can handle the intent; if none
        // matches, startActivity throws ActivityNotFoundException.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
        startActivity(intent);
    }
}
