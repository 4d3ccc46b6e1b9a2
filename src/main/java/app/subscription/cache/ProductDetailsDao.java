/*
 * Declares the cache operations for billing product details and the mapper that turns a billing
 * ProductDetails into a stored AugmentedProductDetails row. Both save methods look up the existing
 * row by product id and insert a new row only when none is found. An existing row is left
 * untouched, so its price and flag are not refreshed. The default bodies run the mapper without a
 * transaction, while ProductDetailsDaoImpl overrides the save methods to wrap the lookup and the
 * insert in one.
 */
package app.subscription.cache;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ProductDetails;
import com.bravovan.smartswitch.subsription.localdatabase.AugmentedProductDetails;

import java.util.List;

import androidx.lifecycle.LiveData;

public interface ProductDetailsDao {
    void insertProductDetails(AugmentedProductDetails productDetails);

    /**
     * The mapper treats a null result as meaning the product is not cached yet.
     */
    AugmentedProductDetails getProductDetails(String sku);

    // Inserts the product when it is missing, otherwise updates its canPurchase flag if it changed.
    void setCanPurchase(String productId, boolean canPurchase);

    LiveData<List<AugmentedProductDetails>> getSubscriptionProducts();

    LiveData<List<AugmentedProductDetails>> getInAppProducts();

    // The names the billing code calls these by.
    default LiveData<List<AugmentedProductDetails>> getSubscriptionDetails() {
        return getSubscriptionProducts();
    }

    default LiveData<List<AugmentedProductDetails>> getInAppDetails() {
        return getInAppProducts();
    }

    default void updateCanPurchase(String productId, boolean canPurchase) {
        setCanPurchase(productId, canPurchase);
    }

    /**
     * Returns its argument unchanged once the mapper has run.
     */
    default ProductDetails saveInAppPurchase(ProductDetails skuDetails) {
        PurchaseDetailsMapper.fillFromOneTimePurchase(this, skuDetails);
        return skuDetails;
    }

    default ProductDetails saveSubscriptionPurchase(ProductDetails skuDetails) {
        PurchaseDetailsMapper.fillFromSubscription(this, skuDetails);
        return skuDetails;
    }

    final class PurchaseDetailsMapper {

        public static void fillFromOneTimePurchase(
                @NonNull final ProductDetailsDao dao,
                @NonNull final ProductDetails skuDetails
        ) {
            // The lookup happens first, but it is only used at the end to decide whether to
            // insert.
            final AugmentedProductDetails oldSkuDetails = dao.getProductDetails(skuDetails.getProductId());

            // The stored JSON text is the toString output with its first 12 characters dropped.
            // Text shorter than 12 characters makes substring throw.
            String originJson = skuDetails.toString().substring(12);
            String priceCurrencyCode = "";
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = skuDetails.getSubscriptionOfferDetails();
            // The currency code is overwritten by every pricing phase of every offer, so the last
            // phase of the last offer wins. With no offers it stays an empty string.
            if (subscriptionOfferDetails != null) {
                for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetailsElement : subscriptionOfferDetails) {
                    List<ProductDetails.PricingPhase> pricingPhaseList = subscriptionOfferDetailsElement.getPricingPhases().getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhasesItem : pricingPhaseList){
                        priceCurrencyCode = pricingPhasesItem.getPriceCurrencyCode();

                    }
                }
            }

            // A newly built row is always marked purchasable, and its price comes from the
            // one-time offer's formatted price.
            final AugmentedProductDetails oneTimePurchase = new AugmentedProductDetails(
                    true,
                    skuDetails.getProductId(),
                    skuDetails.getTitle(),
                    skuDetails.getName(),
                    skuDetails.getProductType(),
                    skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice(),
                    originJson,
                    priceCurrencyCode
            );

            // When a row already exists, nothing is written, and the row built above is discarded.
            if (oldSkuDetails == null) {
                dao.insertProductDetails(oneTimePurchase);
            }
        }


        public static void fillFromSubscription(
                @NonNull final ProductDetailsDao dao,
                @NonNull final ProductDetails skuDetails
                ) {
            final AugmentedProductDetails oldSkuDetails = dao.getProductDetails(skuDetails.getProductId());
            String originJson = skuDetails.toString().substring(12);
            String priceCurrencyCode = "";
            // Price and currency are both taken from the last pricing phase visited. For example,
            // phases [free trial, paid monthly] leave the paid monthly price. With no offers, both
            // stay empty strings rather than null.
            String price = "";
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = skuDetails.getSubscriptionOfferDetails();
            if (subscriptionOfferDetails != null) {
                for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetailsElement : subscriptionOfferDetails) {
                    List<ProductDetails.PricingPhase> pricingPhaseList = subscriptionOfferDetailsElement.getPricingPhases().getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhasesItem : pricingPhaseList){
                        priceCurrencyCode = pricingPhasesItem.getPriceCurrencyCode();
                        price = pricingPhasesItem.getFormattedPrice();
                    }
                }
            }
            final AugmentedProductDetails subscriptionProductDetails = new AugmentedProductDetails(
                    true,
                    skuDetails.getProductId(),
                    skuDetails.getTitle(),
                    skuDetails.getName(),
                    skuDetails.getProductType(),
                    price,
                    originJson,
                    priceCurrencyCode
            );
            // As with one-time products, an existing row is never overwritten here.
            if (oldSkuDetails == null) {
                dao.insertProductDetails(subscriptionProductDetails);
            }
        }



    }
}
