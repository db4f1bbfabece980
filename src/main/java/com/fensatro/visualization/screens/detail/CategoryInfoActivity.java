package com.fensatro.visualization.screens.detail;

import androidx.appcompat.app.AppCompatActivity;

/** TEMPORARY placeholder so that ScreenClickListener compiles; issue 3 (dreams) writes this screen. */
public class CategoryInfoActivity extends AppCompatActivity {}
