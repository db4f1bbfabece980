/*
 * Paywall for the gratitude diary, built on BillingViewModel. The price and purchase state of one
 * product are observed and handed to GratitudeLockedObserver with kinds 0 and 1. Buy and Close
 * share GratitudeLockedClickListener, also with kinds 0 and 1.
 */
package com.fensatro.visualization.screens.gratitude;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.flow.BillingViewModel;
import app.gratitude.GratitudeLockedClickListener;
import app.gratitude.GratitudeLockedObserver;

import com.fensatro.visualization.free.R;

/** The gratitude diary's paywall: the description with the price, Buy and Close. */
public final class GratitudeLockedActivity extends AppCompatActivity {

    public boolean purchaseRequested;
    public BillingViewModel billingViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gratitude_locked);
        findViewById(R.id.gratitudeLockedBuy).setOnClickListener(new GratitudeLockedClickListener(this, 0));
        findViewById(R.id.gratitudeLockedClose).setOnClickListener(new GratitudeLockedClickListener(this, 1));
        billingViewModel = BillingViewModel.of(this);
        // The same product id string is used for the price and for the purchase state, so both
        // observers describe one product.
        billingViewModel.getSkuPrice("gratonongratojurnalblagodarnostidiario").observe(this, new GratitudeLockedObserver(this, 0));
        billingViewModel.isPurchased("gratonongratojurnalblagodarnostidiario").observe(this, new GratitudeLockedObserver(this, 1));
    }
}
