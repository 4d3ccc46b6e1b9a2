/*
 * Runs the plan picker: onCreate inflates the binding, gets the BillingViewModel through
 * SubscriptionViewModelFactory, sets listeners on the four cards, Buy and Close, then observes
 * both product lists with showPlans. showPlans matches each cached row to its card by product id
 * and calls showPurchased when a row can no longer be bought. selectedPackage and resetSelection
 * are public, so the listener objects, which receive this activity, can reach them.
 */
package com.bravovan.smartswitch.subsription;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityBuyAppBinding;
import com.bravovan.smartswitch.subsription.localdatabase.AugmentedProductDetails;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.billing.PurchaseStore;
import app.subscription.cache.SubscriptionViewModelFactory;
import app.transfer.ClickDispatcher;
import app.transfer.wifi.ClickActionListener;
import app.transfer.wifi.ClickHandler;
import app.ui2.ButtonClickHandler;
import billing.BillingViewModel;

/**
 * The premium screen: three subscription plan cards and the lifetime card, filled from the cached
 * product rows; a card tap selects its plan, Buy starts the store's purchase sheet for it, Close
 * leaves. Once any product is owned (canPurchase false) the screen gives way to PurchasedScreen.
 * Opened from Home's drawer with "from" = "main".
 */
public final class BuyAppActivity extends AppCompatActivity {
    /** -1: no plan chosen; 0-2: subscription plan 0-2; 4: the lifetime (special) package. */
    public int selectedPackage = -1;
    public BillingViewModel billingViewModel;
    private ActivityBuyAppBinding binding;
    private boolean purchasedShown;

    public final ActivityBuyAppBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuyAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ViewModelProvider keyed on this activity returns the same BillingViewModel after a
        // configuration change, so the observers re-attach to data already loaded.
        billingViewModel = new ViewModelProvider(this, new SubscriptionViewModelFactory(getApplication())).get(BillingViewModel.class);

        binding.planCard.setOnClickListener(new ButtonClickHandler(2, this));
        binding.planOneCard.setOnClickListener(new ClickDispatcher(4, this));
        binding.secondPlanCard.setOnClickListener(new ClickHandler(5, this));
        binding.lifetimeCard.setOnClickListener(v -> {
            // Clearing all four cards first leaves the lifetime card as the only one marked; its
            // value is 4, not 3, as the field's comment lists.
            resetSelection();
            selectedPackage = 4;
            binding.lifetimeCard.setCardBackgroundColor(Color.parseColor("#269BFB"));
            binding.lifetimeCard.setStrokeColor(Color.parseColor("#269BFB"));
            binding.lifetimeCheck.setImageResource(R.drawable.checkbox2);
        });
        binding.buyButton.setOnClickListener(new app.gallery.ClickDispatcher(this, 2));
        binding.closeBtn.setOnClickListener(new ClickActionListener(5, this));

        // Both lists feed the same method, and each delivery rewrites only the cards whose ids it
        // carries, so the two lists can arrive in either order.
        billingViewModel.subscriptionDetailsLiveData.observe(this, this::showPlans);
        billingViewModel.inAppDetailsLiveData.observe(this, this::showPlans);
    }

    /** Writes each product row into its card (by product id); an owned product ends this screen. */
    private void showPlans(List<AugmentedProductDetails> rows) {
        if (rows == null) {
            return;
        }
        TextView[] titles = {binding.planTitle, binding.planOneTitle, binding.secondPlanTitle};
        TextView[] prices = {binding.planPrice, binding.planOnePrice, binding.secondPlanPrice};
        for (AugmentedProductDetails row : rows) {
            // The position in subscriptionSkus picks the card: an id at index 1 fills planOneTitle
            // and planOnePrice, and an id not in the list gives -1 and no card.
            int index = PurchaseStore.subscriptionSkus.indexOf(row.getProductId());
            TextView title = index >= 0 ? titles[index] : null;
            TextView price = index >= 0 ? prices[index] : null;
            // This check runs after the index lookup and overrides it, so an id in both lists
            // fills the lifetime card; ids in neither list reach the continue below and are
            // skipped.
            if (PurchaseStore.lifetimeSkus.contains(row.getProductId())) {
                title = binding.lifetimeTitle;
                price = binding.lifetimePrice;
            }
            if (title == null) {
                continue;
            }
            // A null name or price keeps whatever text the card already shows.
            if (row.getName() != null) {
                title.setText(row.getName());
            }
            if (row.getPrice() != null) {
                price.setText(row.getPrice());
            }
            // Every row is checked, not just the first, so any owned product ends the screen.
            if (!row.getCanPurchase()) {
                showPurchased();
            }
        }
    }

    private void showPurchased() {
        // Both observers, and several rows in one list, can reach this; the flag lets only the
        // first call start PurchasedScreen and finish.
        if (purchasedShown) {
            return;
        }
        purchasedShown = true;
        startActivity(new Intent(this, PurchasedScreen.class));
        finish();
    }

    /** Clears every card's selected look; the card listeners then mark the chosen one. */
    public final void resetSelection() {
        // The arrays are paired by position, so each card and its check mark must share an index.
        MaterialCardView[] cards = {binding.planCard, binding.planOneCard, binding.secondPlanCard, binding.lifetimeCard};
        ImageView[] checks = {binding.planCheck, binding.planOneCheck, binding.secondPlanCheck, binding.lifetimeCheck};
        for (int i = 0; i < cards.length; i++) {
            cards[i].setCardBackgroundColor(Color.WHITE);
            cards[i].setStrokeColor(Color.parseColor("#BDBDBD"));
            checks[i].setImageResource(R.drawable.billing_unchecked);
        }
    }

    /**
     * This method and the next one only clear the selection.
     */
    public final void updateSelection() {
        resetSelection();
    }

    public final void showPlanDetails() {
        resetSelection();
    }
}
