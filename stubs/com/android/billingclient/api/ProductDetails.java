// Stand-in for Google Play Billing (com.android.billingclient:billing; not served by the Maven registry): ProductDetails.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Details the stand-in answers for any product id: title and name are the id, the price is
 * "$1.99"; a subscription has one offer with one monthly phase. Field f (product id), field i
 * (subscription offers) and a() (one-time offer) are the names the app reads.
 */
public final class ProductDetails {
    public final String f;
    private final String type;
    public final ArrayList<SubscriptionOfferDetails> i;
    private final OneTimePurchaseOfferDetails oneTime;

    ProductDetails(String productId, String productType) {
        this.f = productId;
        this.type = productType;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            // Every subscription gets exactly one offer, token "offer-" plus the id; Play returns
            // the offers set up for the product.
            i = new ArrayList<>(Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId)));
            oneTime = null;
        } else {
            i = null;
            oneTime = new OneTimePurchaseOfferDetails("offer-" + productId);
        }
    }

    public String getProductId() {
        return f;
    }

    public String getProductType() {
        return type;
    }

    public String getTitle() {
        return f;
    }

    public String getName() {
        return f;
    }

    public String getDescription() {
        return f;
    }

    public OneTimePurchaseOfferDetails a() {
        return oneTime;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTime;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return i;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='{\"productId\":\"" + f + "\",\"type\":\"" + type + "\"}'}";
    }

    /** Field b is the offer token. */
    public static final class OneTimePurchaseOfferDetails {
        public final String b;

        OneTimePurchaseOfferDetails(String offerToken) {
            this.b = offerToken;
        }

        public String getFormattedPrice() {
            return "$1.99";
        }

        public long getPriceAmountMicros() {
            return 1990000L;
        }

        public String getPriceCurrencyCode() {
            return "USD";
        }
    }

    /** Field a is the offer token. */
    public static final class SubscriptionOfferDetails {
        public final String a;
        private final PricingPhases phases = new PricingPhases();

        SubscriptionOfferDetails(String offerToken) {
            this.a = offerToken;
        }

        public String getOfferToken() {
            return a;
        }

        public PricingPhases getPricingPhases() {
            return phases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list = Collections.singletonList(new PricingPhase());

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase {
        public String getFormattedPrice() {
            return "$1.99";
        }

        public long getPriceAmountMicros() {
            return 1990000L;
        }

        public String getPriceCurrencyCode() {
            return "USD";
        }

        public String getBillingPeriod() {
            return "P1M";
        }
    }
}
