package com.fensatro.visualization.screens.detail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.flow.BillingViewModel;
import app.ui.handlers.SlideshowLockedClickListener;
import app.ui.handlers.SlideshowLockedObserver;

import com.fensatro.visualization.free.databinding.ActivitySlideshowLockedBinding;

/**
 * The slideshow's paywall, opened by the dream detail (request 10) while the slideshow is not paid:
 * the price, Buy and Close. It returns RESULT_OK once the slideshow is paid.
 */
public final class SlideshowLockedActivity extends AppCompatActivity {

    public boolean purchaseStarted;
    public BillingViewModel billingViewModel;
    public ActivitySlideshowLockedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySlideshowLockedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.buy.setOnClickListener(new SlideshowLockedClickListener(this, 0));
        binding.close.setOnClickListener(new SlideshowLockedClickListener(this, 1));
        billingViewModel = BillingViewModel.of(this);
        billingViewModel.getSkuPrice("slideshow_feature_to_perelistivat_dreams_automatik").observe(this, new SlideshowLockedObserver(this, 0));
        billingViewModel.isPurchased("slideshow_feature_to_perelistivat_dreams_automatik").observe(this, new SlideshowLockedObserver(this, 1));
    }
}
