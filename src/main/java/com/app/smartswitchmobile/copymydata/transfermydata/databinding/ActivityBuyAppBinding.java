/*
 * Wraps the plans screen's views. inflate creates the layout from XML and hands it to bind, which
 * looks up each required child by id and then either builds the binding or throws naming the first
 * id it could not find. The root must be a ScrollView, since bind casts it. The plan rows repeat
 * one shape four times, a card with a check icon, a title and a price: plan, planOne, secondPlan
 * and lifetime.
 */
package com.app.smartswitchmobile.copymydata.transfermydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.google.android.material.card.MaterialCardView;

/** View binding for R.layout.activity_buy_app (the plans screen). */
public final class ActivityBuyAppBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, unlike the child views, which are public final
     * fields.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView closeBtn;

    /**
     * First of four plan rows; each row's card, check, title and price fields are filled from the
     * ids with the same prefix.
     */
    @NonNull
    public final MaterialCardView planCard;

    @NonNull
    public final ImageView planCheck;

    @NonNull
    public final TextView planTitle;

    @NonNull
    public final TextView planPrice;

    @NonNull
    public final MaterialCardView planOneCard;

    @NonNull
    public final ImageView planOneCheck;

    @NonNull
    public final TextView planOneTitle;

    @NonNull
    public final TextView planOnePrice;

    @NonNull
    public final MaterialCardView secondPlanCard;

    @NonNull
    public final ImageView secondPlanCheck;

    @NonNull
    public final TextView secondPlanTitle;

    @NonNull
    public final TextView secondPlanPrice;

    /**
     * The lifetime row follows the same card, check, title and price pattern as the three rows
     * above it.
     */
    @NonNull
    public final MaterialCardView lifetimeCard;

    @NonNull
    public final ImageView lifetimeCheck;

    @NonNull
    public final TextView lifetimeTitle;

    @NonNull
    public final TextView lifetimePrice;

    /**
     * Required like every other field: a layout without buy_button makes bind throw.
     */
    @NonNull
    public final Button buyButton;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view;
     * that is what makes the NonNull annotations hold.
     */
    private ActivityBuyAppBinding(@NonNull ScrollView rootView, @NonNull TextView closeBtn, @NonNull MaterialCardView planCard, @NonNull ImageView planCheck, @NonNull TextView planTitle, @NonNull TextView planPrice, @NonNull MaterialCardView planOneCard, @NonNull ImageView planOneCheck, @NonNull TextView planOneTitle, @NonNull TextView planOnePrice, @NonNull MaterialCardView secondPlanCard, @NonNull ImageView secondPlanCheck, @NonNull TextView secondPlanTitle, @NonNull TextView secondPlanPrice, @NonNull MaterialCardView lifetimeCard, @NonNull ImageView lifetimeCheck, @NonNull TextView lifetimeTitle, @NonNull TextView lifetimePrice, @NonNull Button buyButton) {
              this.rootView = rootView;
              this.closeBtn = closeBtn;
              this.planCard = planCard;
              this.planCheck = planCheck;
              this.planTitle = planTitle;
              this.planPrice = planPrice;
              this.planOneCard = planOneCard;
              this.planOneCheck = planOneCheck;
              this.planOneTitle = planOneTitle;
              this.planOnePrice = planOnePrice;
              this.secondPlanCard = secondPlanCard;
              this.secondPlanCheck = secondPlanCheck;
              this.secondPlanTitle = secondPlanTitle;
              this.secondPlanPrice = secondPlanPrice;
              this.lifetimeCard = lifetimeCard;
              this.lifetimeCheck = lifetimeCheck;
              this.lifetimeTitle = lifetimeTitle;
              this.lifetimePrice = lifetimePrice;
              this.buyButton = buyButton;
    }

    /**
     * Returns the same ScrollView the binding was built from, the view to pass to setContentView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
              return rootView;
    }

    /**
     * Shortcut for inflating detached from any parent, so the root's XML layout_ attributes are
     * not resolved against a container.
     */
    @NonNull
    public static ActivityBuyAppBinding inflate(@NonNull LayoutInflater inflater) {
              return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuyAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
              // Always inflates with attachToRoot false, so the view returned is the layout's own
              // ScrollView rather than the parent. Attaching, when asked, is done by hand on the
              // next lines.
              View root = inflater.inflate(R.layout.activity_buy_app, parent, false);
              if (attachToParent) {
                  parent.addView(root);
              }
              // bind is the only step that checks the views, so an inflated layout that lacks an
              // id fails here rather than during inflation.
              return bind(root);
    }

    @NonNull
    public static ActivityBuyAppBinding bind(@NonNull View rootView) {
              // Holds the id being looked up; when a lookup fails, it still names that id for the
              // error message after the labelled block.
              int id;
              // Labelled block: each failed lookup breaks out of it, skipping the remaining
              // lookups and the constructor and landing on the throw below. For example, if
              // plan_title is absent, the three views found before it are dropped and the message
              // names plan_title.
              missingId: {
            id = R.id.close_btn;
            // findChildViewById searches beneath rootView through its children, so each id must
            // sit inside the root, not on the root itself. The result is cast to the declared
            // type, and a type mismatch throws ClassCastException here.
            TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
              break missingId;
            }

            id = R.id.plan_card;
            MaterialCardView planCard = ViewBindings.findChildViewById(rootView, id);
            if (planCard == null) {
              break missingId;
            }

            id = R.id.plan_check;
            ImageView planCheck = ViewBindings.findChildViewById(rootView, id);
            if (planCheck == null) {
              break missingId;
            }

            id = R.id.plan_title;
            TextView planTitle = ViewBindings.findChildViewById(rootView, id);
            if (planTitle == null) {
              break missingId;
            }

            id = R.id.plan_price;
            TextView planPrice = ViewBindings.findChildViewById(rootView, id);
            if (planPrice == null) {
              break missingId;
            }

            id = R.id.plan_one_card;
            MaterialCardView planOneCard = ViewBindings.findChildViewById(rootView, id);
            if (planOneCard == null) {
              break missingId;
            }

            id = R.id.plan_one_check;
            ImageView planOneCheck = ViewBindings.findChildViewById(rootView, id);
            if (planOneCheck == null) {
              break missingId;
            }

            id = R.id.plan_one_title;
            TextView planOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (planOneTitle == null) {
              break missingId;
            }

            id = R.id.plan_one_price;
            TextView planOnePrice = ViewBindings.findChildViewById(rootView, id);
            if (planOnePrice == null) {
              break missingId;
            }

            id = R.id.second_plan_card;
            MaterialCardView secondPlanCard = ViewBindings.findChildViewById(rootView, id);
            if (secondPlanCard == null) {
              break missingId;
            }

            id = R.id.second_plan_check;
            ImageView secondPlanCheck = ViewBindings.findChildViewById(rootView, id);
            if (secondPlanCheck == null) {
              break missingId;
            }

            id = R.id.second_plan_title;
            TextView secondPlanTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondPlanTitle == null) {
              break missingId;
            }

            id = R.id.second_plan_price;
            TextView secondPlanPrice = ViewBindings.findChildViewById(rootView, id);
            if (secondPlanPrice == null) {
              break missingId;
            }

            id = R.id.lifetime_card;
            MaterialCardView lifetimeCard = ViewBindings.findChildViewById(rootView, id);
            if (lifetimeCard == null) {
              break missingId;
            }

            id = R.id.lifetime_check;
            ImageView lifetimeCheck = ViewBindings.findChildViewById(rootView, id);
            if (lifetimeCheck == null) {
              break missingId;
            }

            id = R.id.lifetime_title;
            TextView lifetimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (lifetimeTitle == null) {
              break missingId;
            }

            id = R.id.lifetime_price;
            TextView lifetimePrice = ViewBindings.findChildViewById(rootView, id);
            if (lifetimePrice == null) {
              break missingId;
            }

            id = R.id.buy_button;
            Button buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
              break missingId;
            }

            // Reached only when all eighteen lookups have succeeded; the cast fails with
            // ClassCastException if the layout root is not a ScrollView.
            return new ActivityBuyAppBinding((ScrollView) rootView, closeBtn, planCard, planCheck, planTitle, planPrice, planOneCard, planOneCheck, planOneTitle, planOnePrice, secondPlanCard, secondPlanCheck, secondPlanTitle, secondPlanPrice, lifetimeCard, lifetimeCheck, lifetimeTitle, lifetimePrice, buyButton);
    }
              // getResourceName turns the failed id into its full package:type/name form for the
              // message.
              String missingId = rootView.getResources().getResourceName(id);
              // Thrown as NullPointerException, so a mismatch between layout and binding surfaces
              // when the screen is first bound, rather than later when a field is used.
              throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
