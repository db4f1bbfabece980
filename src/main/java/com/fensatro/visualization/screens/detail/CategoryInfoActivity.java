/*
 * Static help screen for categories: it only inflates its layout and hands the back view a
 * ScreenClickListener tied to this activity, and it keeps no state.
 */
package com.fensatro.visualization.screens.detail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fensatro.visualization.free.R;

import app.alarm.ScreenClickListener;

/** Explains the categories; its back button closes it. */
public final class CategoryInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_info);
        findViewById(R.id.category_info_back).setOnClickListener(new ScreenClickListener(this));
    }
}
