package com.quadalia.trainerfree.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quadalia.trainerfree.R;

/**
 * Tells of the paid version, started by its action name from MainActivity.paidVersionClick.
 */
public class PaidVersion extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paidversion);
    }

    /**
     * Opens the developer's store page, as UseageStats.storeLinkClick does.
     */
    public void storeLinkClick(View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
        startActivity(intent);
    }
}
