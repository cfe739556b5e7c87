package com.quadalia.trainerfree.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quadalia.trainerfree.R;

/**
 * The settings screen, started by its action name from the drawer. No code reads a setting yet.
 */
public class Settings extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}
