// Stand-in for Google Play Billing (com.android.billingclient:billing; not served by the Maven registry): BillingFlowParams.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Builder field a (product params) and ProductDetailsParams.Builder fields a, b are the names the app sets. */
public final class BillingFlowParams {
    final List<ProductDetailsParams> params;

    BillingFlowParams(Builder builder) {
        this.params = builder.a == null ? new ArrayList<>() : new ArrayList<>(builder.a);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public ArrayList<ProductDetailsParams> a;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            a = new ArrayList<>(list);
            return this;
        }

        /**
         * An empty or unset product list builds here; Play Billing's build throws instead.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(this);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        public ProductDetailsParams(Builder builder) {
            this.productDetails = builder.a;
            this.offerToken = builder.b;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;

            public Builder setProductDetails(ProductDetails productDetails) {
                a = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                b = offerToken;
                return this;
            }

            /**
             * Null product details build here, while Play Billing requires them.
             */
            public ProductDetailsParams build() {
                return new ProductDetailsParams(this);
            }
        }
    }
}
