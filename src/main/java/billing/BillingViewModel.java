/*
 * Connects the UI to one shared BillingRepository and starts purchases through the Play Billing
 * client. The constructor creates the repository on first use with a double-checked lock. It gives
 * the repository a new BillingClient with the repository itself as purchase listener, starts the
 * connection and opens the local billing database. It then copies the repository's subscription
 * and in-app detail LiveData into fields. The two launch methods read the repository's cached
 * ProductDetails lists, build BillingFlowParams for a single product and open the purchase screen
 * over the given activity, so those lists must already be loaded.
 */
package billing;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.billing.BillingRepository;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import kotlin.collections.CollectionsKt;

import com.bravovan.smartswitch.subsription.localdatabase.AugmentedProductDetails;
import com.bravovan.smartswitch.subsription.localdatabase.LocalBillingDb;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class BillingViewModel extends AndroidViewModel {

    public final String tag = "BillingViewModel";
    /**
     * Assigned once in the constructor from the repository's subscriptionDetails.
     */
    public LiveData<List<AugmentedProductDetails>> subscriptionDetailsLiveData;


    /**
     * The process-wide instance held in BillingRepository.INSTANCE, shared by every view model.
     */
    public BillingRepository repository;
    public LiveData<List<AugmentedProductDetails>> inAppDetailsLiveData;

    public BillingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        CompletableJob job = JobKt.Job(null);
        CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));


        // Lazily create the shared repository instance.
        BillingRepository.Companion companion = BillingRepository.Companion;
        BillingRepository instance = BillingRepository.INSTANCE;
        if (instance == null) {
            // Second read under the companion's lock, so two threads racing past the first null
            // check build only one repository.
            synchronized (companion) {
                instance = BillingRepository.INSTANCE;
                if (instance == null) {
                    instance = new BillingRepository(application);
                    BillingRepository.INSTANCE = instance;
                }
            }
        }

        this.repository = instance;

        Log.d("BillingRepository", "startDataSourceConnections");
        Context applicationContext = instance.application.getApplicationContext();
        // Fails with IllegalArgumentException instead of building a client without a context.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Each new view model replaces the shared repository's client and reconnects. Purchase
        // updates go to the repository because it is registered as the listener.
        instance.playStoreBillingClient = BillingClient.newBuilder(applicationContext).setListener(instance).enablePendingPurchases().build();
        instance.connectToPlayBillingService();
        instance.billingDatabase = LocalBillingDb.Companion.getInstance(instance.application);

        BillingRepository billingRepository = this.repository;
        // Cast of whatever subscriptionDetails.getValue() returns; a value that is not a LiveData
        // fails here with ClassCastException.
        subscriptionDetailsLiveData = (LiveData<List<AugmentedProductDetails>>) billingRepository.subscriptionDetails.getValue();
        inAppDetailsLiveData = (LiveData<List<AugmentedProductDetails>>) billingRepository.inAppDetails.getValue();
    }

    /**
     * Starts a purchase for the subscription at that index, which must be within
     * subscriptionProductDetails, or ArrayList.get throws IndexOutOfBoundsException.
     */
    public final void launchBillingFlowAt(AppCompatActivity activity, int index) {
        ProductDetails productDetails;
        BillingRepository billingRepository = this.repository;
        billingRepository.getClass();
        ArrayList arrayList = billingRepository.subscriptionProductDetails;
        // Logs the list size, or null when the list has not been loaded.
        Log.e("ContentValues", "launchBillingFlow: " + (arrayList != null ? Integer.valueOf(arrayList.size()) : null));
        ArrayList arrayList2 = billingRepository.subscriptionProductDetails;
        // Intrinsics.checkNotNull throws NullPointerException when no subscription details have
        // been loaded.
        Intrinsics.checkNotNull(arrayList2);
        ArrayList arrayList3 = ((ProductDetails) arrayList2.get(index)).i;
        String offerToken = "";
        // Only the first element of i supplies the token; a null or empty i keeps offerToken as
        // the empty string.
        if (arrayList3 != null && !arrayList3.isEmpty()) {
            Iterator it = arrayList3.iterator();
            if (it.hasNext()) {
                ProductDetails.SubscriptionOfferDetails offerDetails = (ProductDetails.SubscriptionOfferDetails) it.next();
                Intrinsics.checkNotNullExpressionValue(offerDetails.a, "it.offerToken");
                offerToken = offerDetails.a;
            }
        }

        ArrayList arrayList4 = billingRepository.subscriptionProductDetails;
        Intrinsics.checkNotNull(arrayList4);
        productDetails = (ProductDetails) arrayList4.get(index);
        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
        productParamsBuilder.a = productDetails;

        if (productDetails.a() != null) {
            productDetails.a().getClass();
            String str2 = productDetails.a().b;
            if (str2 != null) {
                productParamsBuilder.b = str2;
            }
        }

        // From here on, b holds offerToken, which is the empty string when the product had no
        // entry in i.
        productParamsBuilder.b = offerToken;
        ProductDetails builderProductDetails = productParamsBuilder.a;

        if (builderProductDetails == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        BillingFlowParams.ProductDetailsParams productParams = new BillingFlowParams.ProductDetailsParams(productParamsBuilder);
        // One product per flow: the single-entry list is copied into the flow builder.
        List productParamsList = CollectionsKt.listOf(productParams);
        Log.e("ContentValues", "launchBillingFlow: " + productDetails.f);
        BillingFlowParams.Builder flowParamsBuilder = new BillingFlowParams.Builder();
        flowParamsBuilder.a = new ArrayList(productParamsList);
        BillingFlowParams flowParams = flowParamsBuilder.build();
        // Opens the Play purchase screen over activity; the outcome reaches the repository through
        // the listener set in the constructor.
        billingRepository.getStoreBillingClient().launchBillingFlow(activity, flowParams);
    }


    /**
     * Same flow as launchBillingFlowAt, but always for the first entry of inAppProductDetails. An
     * empty list throws IndexOutOfBoundsException.
     */
    public final void launchFirstBillingFlow(AppCompatActivity activity) {
        ProductDetails productDetails;
        BillingRepository billingRepository = this.repository;
        billingRepository.getClass();
        // Reads inAppProductDetails instead of subscriptionProductDetails; otherwise each step
        // matches launchBillingFlowAt with index 0.
        ArrayList arrayList = billingRepository.inAppProductDetails;
        Log.e("ContentValues", "launchBillingFlow: " + (arrayList != null ? Integer.valueOf(arrayList.size()) : null));
        ArrayList arrayList2 = billingRepository.inAppProductDetails;
        // Throws NullPointerException when the in-app list was never loaded.
        Intrinsics.checkNotNull(arrayList2);
        ArrayList arrayList3 = ((ProductDetails) arrayList2.get(0)).i;
        String offerToken = "";
        // Same first-entry rule for the token; a null or empty i leaves offerToken empty.
        if (arrayList3 != null && !arrayList3.isEmpty()) {
            Iterator it = arrayList3.iterator();
            if (it.hasNext()) {
                ProductDetails.SubscriptionOfferDetails offerDetails = (ProductDetails.SubscriptionOfferDetails) it.next();
                Intrinsics.checkNotNullExpressionValue(offerDetails.a, "it.offerToken");
                offerToken = offerDetails.a;
            }
        }

        ArrayList arrayList4 = billingRepository.inAppProductDetails;
        Intrinsics.checkNotNull(arrayList4);
        productDetails = (ProductDetails) arrayList4.get(0);
        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
        productParamsBuilder.a = productDetails;

        if (productDetails.a() != null) {
            productDetails.a().getClass();
            String str2 = productDetails.a().b;
            if (str2 != null) {
                productParamsBuilder.b = str2;
            }
        }

        productParamsBuilder.b = offerToken;
        ProductDetails builderProductDetails = productParamsBuilder.a;

        if (builderProductDetails == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        BillingFlowParams.ProductDetailsParams productParams = new BillingFlowParams.ProductDetailsParams(productParamsBuilder);
        List productParamsList = CollectionsKt.listOf(productParams);
        Log.e("ContentValues", "launchBillingFlow: " + productDetails.f);
        BillingFlowParams.Builder flowParamsBuilder = new BillingFlowParams.Builder();
        flowParamsBuilder.a = new ArrayList(productParamsList);
        BillingFlowParams flowParams = flowParamsBuilder.build();
        // As in launchBillingFlowAt, the outcome arrives through the repository's purchase
        // listener.
        billingRepository.getStoreBillingClient().launchBillingFlow(activity, flowParams);
    }


    @Override
    public final void onCleared() {
        // Only logs; the repository and its client live on after the view model because the shared
        // INSTANCE holds them.
        Log.d(this.tag, "onCleared");
    }
}
