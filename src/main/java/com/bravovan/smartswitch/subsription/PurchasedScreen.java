package com.bravovan.smartswitch.subsription;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityPurchasedBinding;

import app.transfer.wifi.ActionClickListener;

/**
 * Shown once a purchase is owned; its button restarts the app at Splash (ActionClickListener's
 * PurchasedScreen branch).
 */
public final class PurchasedScreen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPurchasedBinding binding = ActivityPurchasedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Code 5 with this activity selects the restart branch; the binding is only needed here,
        // so it stays a local.
        binding.continueBtn.setOnClickListener(new ActionClickListener(5, this));
    }
}
