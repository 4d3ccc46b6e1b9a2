// Stand-in for Google Play Billing (com.android.billingclient:billing; not served by the Maven registry): QueryProductDetailsParams.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    final List<Product> products;

    QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> products = new ArrayList<>();

        public Builder setProductList(List<Product> productList) {
            products = new ArrayList<>(productList);
            return this;
        }

        /** setProductList under the name the app calls. */
        public Builder a(List<Product> productList) {
            return setProductList(productList);
        }

        /**
         * Builds with no checks: an empty list or one that mixes product types goes through, where
         * Play Billing's build() throws IllegalArgumentException.
         */
        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(products);
        }
    }

    public static final class Product {
        final String productId;
        final String productType;

        Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** Fields a (product id), b (product type) and a() (build) are the names the app uses. */
        public static final class Builder {
            public String a;
            public String b;

            public Builder setProductId(String id) {
                a = id;
                return this;
            }

            public Builder setProductType(String type) {
                b = type;
                return this;
            }

            /**
             * Builds even with a null id or type, unlike Play Billing, which throws when either is
             * missing.
             */
            public Product build() {
                return new Product(a, b);
            }

            public Product a() {
                return build();
            }
        }
    }
}
