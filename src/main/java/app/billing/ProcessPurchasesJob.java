/*
 * Coroutine body that takes a batch of store purchases and keeps only those whose signature
 * verifies against a built-in public key. If any verified purchase matches a subscription SKU,
 * each such purchase is acknowledged through the repository's billing client. Otherwise
 * canPurchase is set back to true for four known SKUs in the local product cache, and the
 * purchased flag is cleared. The work runs in one invokeSuspend call with no suspension point,
 * reading SKU lists from PurchaseStore and the repository's billingDatabase. Any exception escapes
 * the job, including the checked IOException thrown for a bad key.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.bravovan.smartswitch.subsription.localdatabase.AugmentedProductDetails;
import com.bravovan.smartswitch.subsription.localdatabase.LocalBillingDb;

import callback.AcknowledgeCallback;

import app.subscription.cache.ProductDetailsDao;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/**
 * A two-argument suspend lambda whose purchases set and repository are fixed at construction, so
 * every instance that create builds processes the same batch.
 */
@DebugMetadata(c = "com.bravovan.smartswitch.subsription.BillingRepository$processPurchases$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class ProcessPurchasesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Held as passed in, not copied, so the loop below iterates the caller's own set.
    public final Set<Purchase> purchases;
    public final BillingRepository repository;

    // The unchecked cast only changes the element type of the same set, and the arity 2 passed to
    // super matches Function2.
    @SuppressWarnings("unchecked")
    public ProcessPurchasesJob(Set<? extends Purchase> set, BillingRepository billingRepository, Continuation<? super ProcessPurchasesJob> continuation) {
        super(2, (Continuation) continuation);
        this.purchases = (Set<Purchase>) set;
        this.repository = billingRepository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Ignores value; the new instance is bound to the given continuation but carries the same
        // purchases and repository.
        return (Continuation<Unit>) (Continuation) new ProcessPurchasesJob(this.purchases, this.repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for this call and runs it to completion at once with Unit,
        // because invokeSuspend never suspends.
        return ((ProcessPurchasesJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if the resumed result holds a failure; with the Unit that invoke passes, it
            // does nothing.
            ResultKt.throwOnFailure(result);
            Log.d("BillingRepository", "processPurchases called");
            // Sized to the batch; because it is a set, a purchase equal to one already added is
            // kept only once.
            HashSet<Purchase> verifiedPurchases = new HashSet<>(this.purchases.size());
            Log.d("BillingRepository", "processPurchases newBatch content " + this.purchases);
            BillingRepository billingRepository = this.repository;
            Iterator<Purchase> it = this.purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = it.next();
                // Maps the stored purchaseState to a local code: a stored 4 becomes 2 and is only
                // logged below, while any other value becomes 1 and goes to signature checking. A
                // missing field defaults to 1, so it is checked as well.
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (purchaseState == 1) {
                    billingRepository.getClass();
                    String originalJson = purchase.a;
                    Intrinsics.checkNotNullExpressionValue(originalJson, "purchase.originalJson");
                    String signature = purchase.b;
                    Intrinsics.checkNotNullExpressionValue(signature, "purchase.signature");
                    // Stays false unless verify succeeds; every other exit from the labeled block
                    // leaves this purchase out of verifiedPurchases.
                    boolean verified = false;
                    // Checks the purchase signature against the app's Play public key.
                    verification:
                    {
                        // All three inputs must be non-empty; otherwise the else branch logs
                        // missing data and the purchase is dropped without any decoding.
                        if (!TextUtils.isEmpty(originalJson)
                                && !TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtgObmcsKW2pBEzybm4Xpc75q8unGQfNAc1/7ymHhHlOj1X5/tKHS13umyEnd0CzwjFmMCXY+TUBVwfHBcOc9i5tawK5KahtmwFBfAj+Z9+nLs06U+4x3IAFQugvhnNRJRR581//b1n4NJRetLHTeYoaVb4BX+YY5rtkanOtV/VDcQdiOSwiZzhsfBlI8H9neWS7/p/yFvWub9bypm9VjP1ZbLw1UozTtxS3RODS0I49KXkcg+S31ZqXgRkktk2A5mII266fz9xiyiA7URHavOwGmfxwMEHc435rK9quuf6SKog2Eg8NHYMfM1iA5GDUCeAFwyDvnCUtdhDdAKkFhrwIDAQAB")
                                && !TextUtils.isEmpty(signature)) {
                            PublicKey key;
                            String message;
                            try {
                                byte[] decodedKey = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtgObmcsKW2pBEzybm4Xpc75q8unGQfNAc1/7ymHhHlOj1X5/tKHS13umyEnd0CzwjFmMCXY+TUBVwfHBcOc9i5tawK5KahtmwFBfAj+Z9+nLs06U+4x3IAFQugvhnNRJRR581//b1n4NJRetLHTeYoaVb4BX+YY5rtkanOtV/VDcQdiOSwiZzhsfBlI8H9neWS7/p/yFvWub9bypm9VjP1ZbLw1UozTtxS3RODS0I49KXkcg+S31ZqXgRkktk2A5mII266fz9xiyiA7URHavOwGmfxwMEHc435rK9quuf6SKog2Eg8NHYMfM1iA5GDUCeAFwyDvnCUtdhDdAKkFhrwIDAQAB",
                                        0);
                                // Decodes the literal as an X.509 RSA public key; this is redone
                                // for every purchase in the batch.
                                key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                                Intrinsics.checkNotNullExpressionValue(key, "keyFactory.generatePubli\u2026codedKeySpec(decodedKey))");
                                // Preloads the log text used if the signature fails to decode;
                                // each later stage overwrites it, so the shared log at the end
                                // names the stage that failed.
                                message = "Base64 decoding failed.";
                            } catch (NoSuchAlgorithmException e) {
                                // A missing RSA provider aborts the whole job, not just this
                                // purchase.
                                throw new RuntimeException(e);
                            } catch (InvalidKeySpecException e) {
                                String error = "Invalid key specification: " + e;
                                Log.w("IABUtil/Security", error);
                                // This checked IOException leaves invokeSuspend through
                                // sneakyThrow and ends the batch before any acknowledgement or
                                // cache update.
                                throw new IOException(error);
                            }
                            decodeSignature:
                            {
                                byte[] signatureBytes;
                                try {
                                    signatureBytes = Base64.decode(signature, 0);
                                    Intrinsics.checkNotNullExpressionValue(signatureBytes, "decode(signature, Base64.DEFAULT)");
                                    message = "Signature exception.";
                                } catch (IllegalArgumentException e) {
                                    // Leaves only the inner block, so control falls to the shared
                                    // log with the Base64 message.
                                    break decodeSignature;
                                }
                                try {
                                    Signature verifier = Signature.getInstance("SHA1withRSA");
                                    verifier.initVerify(key);
                                    // The signature covers these exact bytes, so the string must
                                    // be encoded as UTF-8 exactly as received, or verify fails.
                                    byte[] bytes = originalJson.getBytes(Charsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                                    verifier.update(bytes);
                                    // A mismatch logs its own warning and exits the outer block,
                                    // skipping the shared log below.
                                    if (!verifier.verify(signatureBytes)) {
                                        Log.w("IABUtil/Security", "Signature verification failed...");
                                        break verification;
                                    }
                                    verified = true;
                                    break verification;
                                } catch (NoSuchAlgorithmException e) {
                                    throw new RuntimeException(e);
                                } catch (InvalidKeyException e) {
                                    // Replaces the message so the shared log reports a key
                                    // problem; the purchase stays unverified.
                                    message = "Invalid key specification.";
                                } catch (SignatureException e) {
                                    // logged below with the current message
                                }
                            }
                            // Reached after a bad signature encoding, an invalid key or a
                            // SignatureException, with message set by the stage that failed.
                            Log.w("IABUtil/Security", message);
                        } else {
                            Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
                        }
                    }
                    if (verified) {
                        verifiedPurchases.add(purchase);
                    }
                } else if (purchaseState == 2) {
                    // Such purchases are neither verified nor acknowledged in this run.
                    Log.d("BillingRepository", "Received a pending purchase of SKU: " + purchase.a());
                }
            }
            ArrayList<Purchase> subscriptionPurchases = new ArrayList<>();
            ArrayList<Purchase> otherPurchases = new ArrayList<>();
            for (Purchase purchase : verifiedPurchases) {
                // Sorts by the first entry of a(). allSkus is the subscription list, so a lifetime
                // SKU is not in it and its purchase lands in otherPurchases.
                if (PurchaseStore.allSkus.contains(purchase.a().get(0))) {
                    subscriptionPurchases.add(purchase);
                } else {
                    otherPurchases.add(purchase);
                }
            }
            BillingRepository billingRepository2 = this.repository;
            billingRepository2.getClass();
            // The else branch runs whenever no verified purchase matched a subscription SKU. That
            // covers an empty batch, a batch of only pending or unverified purchases, and one
            // whose verified purchases all went to otherPurchases.
            if (!subscriptionPurchases.isEmpty()) {
                for (Purchase purchase : subscriptionPurchases) {
                    JSONObject json = purchase.c;
                    // Prefers a "token" field and falls back to "purchaseToken".
                    String token = json.optString("token", json.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                    BillingClient billingClient = billingRepository2.getStoreBillingClient();
                    AcknowledgeCallback callback = new AcknowledgeCallback(purchase, billingRepository2);
                    // Sends one acknowledgement per subscription purchase without waiting for it;
                    // each result goes to a callback built with that purchase and the repository.
                    billingClient.acknowledgePurchase(params, callback);
                }
            } else {
                LocalBillingDb localBillingDb = billingRepository2.billingDatabase;
                // Every access re-reads billingDatabase and throws
                // UninitializedPropertyAccessException if it was never set, so the repository must
                // be initialised before this job runs.
                if (localBillingDb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                    throw null;
                }
                ProductDetailsDao dao = localBillingDb.productDetailsDao();
                List<String> lifetimeSkus = PurchaseStore.lifetimeSkus;
                // Four SKUs are reset in turn: lifetimeSkus index 0, then subscriptionSkus indices
                // 1, 0 and 2 ("noads30days", "noads7days", "nooads365days"). Each one is updated
                // only when the DAO returns details whose canPurchase is false.
                AugmentedProductDetails productDetails = dao.getProductDetails(lifetimeSkus.get(0));
                if (productDetails != null && !productDetails.getCanPurchase()) {
                    LocalBillingDb localBillingDb2 = billingRepository2.billingDatabase;
                    if (localBillingDb2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                        throw null;
                    }
                    localBillingDb2.productDetailsDao().setCanPurchase(lifetimeSkus.get(0), true);
                    Log.e("ContentValues", "disburseNonConsumableEntitlement: " + lifetimeSkus.get(0));
                }
                LocalBillingDb localBillingDb3 = billingRepository2.billingDatabase;
                if (localBillingDb3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                    throw null;
                }
                ProductDetailsDao dao2 = localBillingDb3.productDetailsDao();
                List<String> subscriptionSkus = PurchaseStore.subscriptionSkus;
                AugmentedProductDetails productDetails2 = dao2.getProductDetails(subscriptionSkus.get(1));
                if (productDetails2 != null && !productDetails2.getCanPurchase()) {
                    LocalBillingDb localBillingDb4 = billingRepository2.billingDatabase;
                    if (localBillingDb4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                        throw null;
                    }
                    localBillingDb4.productDetailsDao().setCanPurchase(subscriptionSkus.get(1), true);
                }
                LocalBillingDb localBillingDb5 = billingRepository2.billingDatabase;
                if (localBillingDb5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                    throw null;
                }
                AugmentedProductDetails productDetails3 = localBillingDb5.productDetailsDao().getProductDetails(subscriptionSkus.get(0));
                if (productDetails3 != null && !productDetails3.getCanPurchase()) {
                    LocalBillingDb localBillingDb6 = billingRepository2.billingDatabase;
                    if (localBillingDb6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                        throw null;
                    }
                    localBillingDb6.productDetailsDao().setCanPurchase(subscriptionSkus.get(0), true);
                }
                LocalBillingDb localBillingDb7 = billingRepository2.billingDatabase;
                if (localBillingDb7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                    throw null;
                }
                AugmentedProductDetails productDetails4 = localBillingDb7.productDetailsDao().getProductDetails(subscriptionSkus.get(2));
                if (productDetails4 != null && !productDetails4.getCanPurchase()) {
                    LocalBillingDb localBillingDb8 = billingRepository2.billingDatabase;
                    if (localBillingDb8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("localBillingDb");
                        throw null;
                    }
                    localBillingDb8.productDetailsDao().setCanPurchase(subscriptionSkus.get(2), true);
                }
                // No verified purchase: the app is not purchased (ads are shown).
                PurchaseStore.setPurchased(billingRepository2.application, false);
            }
            // Reached after the acknowledgements are sent, or after the cache and flag are
            // updated; the job yields only Unit.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged; the catch only lets checked
            // exceptions pass through a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
