package com.quadalia.trainerfree.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadalia.trainerfree.R;

/**
 * The five to three pull drill screen.
 * Its Start buttons call MainActivity's handlers through android:onClick.
 */
public class FiveToThreePull_Tabs extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fivetothreepull_layout, container, false);
    }
}
