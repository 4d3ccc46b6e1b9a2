package app.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.bravovan.smartswitch.subsription.localdatabase.AugmentedProductDetails;
import com.bravovan.smartswitch.subsription.localdatabase.LocalBillingDb;

import callback.AcknowledgeCallback;

import app.subscription.cache.ProductDetailsDao;

import f3.j0_2;
import f3.k0_2;
import f3.w_2;
import f3.y_2;
import f3.z_2;

import f7.u_2;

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

import kd.g_2;

import od.p_2;

import org.json.JSONObject;

import pd.i_2;

/**
 * Coroutine body that verifies each purchase's signature, then either acknowledges verified
 * subscription purchases or, when none are verified, sets several cached products back to
 * purchasable.
 */
@kd.e_2(c = "com.bravovan.smartswitch.subsription.BillingRepository$processPurchases$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class ProcessPurchasesJob extends g_2 implements p_2 {
    public final Set<Purchase> purchases;
    public final BillingRepository repository;

    // The set is cast to a mutable element type, but it is only ever iterated and never written
    // to.
    @SuppressWarnings("unchecked")
    public ProcessPurchasesJob(Set<? extends Purchase> set, BillingRepository billingRepository, id.d_2<? super ProcessPurchasesJob> continuation) {
        super(continuation);
        this.purchases = (Set<Purchase>) set;
        this.repository = billingRepository;
    }

    // Builds a fresh instance bound to the new continuation; the purchase set and repository are
    // passed through as the same references.
    @Override
    public final id.d_2<gd.g_2> a(Object value, id.d_2<?> continuation) {
        return (id.d_2<gd.g_2>) (id.d_2) new ProcessPurchasesJob(this.purchases, this.repository, (id.d_2) continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ProcessPurchasesJob) (Object) a((wd.y_2) scope, (id.d_2) continuation)).j(gd.g_2.a);
    }

    // Everything is wrapped so that checked exceptions, such as the IOException raised for a bad
    // key spec, escape this method unchecked.
    @Override
    public final Object j(Object result) {
        try {
            a0.a_2.q(result);
            Log.d("BillingRepository", "processPurchases called");
            HashSet<Purchase> verifiedPurchases = new HashSet<>(this.purchases.size());
            Log.d("BillingRepository", "processPurchases newBatch content " + this.purchases);
            BillingRepository billingRepository = this.repository;
            Iterator<Purchase> it = this.purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = it.next();
                // A missing purchaseState field defaults to 1, so only the value 4 is routed to
                // the pending branch and every other value goes through signature verification.
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (purchaseState == 1) {
                    billingRepository.getClass();
                    String originalJson = purchase.a;
                    i_2.e("purchase.originalJson", originalJson);
                    String signature = purchase.b;
                    i_2.e("purchase.signature", signature);
                    boolean verified = false;
                    // Checks the purchase signature against the app's Play public key.
                    verification:
                    {
                        // The key literal is checked for emptiness before decoding, so the
                        // verification block is uniform even though that literal is never empty.
                        if (!TextUtils.isEmpty(originalJson)
                                && !TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtgObmcsKW2pBEzybm4Xpc75q8unGQfNAc1/7ymHhHlOj1X5/tKHS13umyEnd0CzwjFmMCXY+TUBVwfHBcOc9i5tawK5KahtmwFBfAj+Z9+nLs06U+4x3IAFQugvhnNRJRR581//b1n4NJRetLHTeYoaVb4BX+YY5rtkanOtV/VDcQdiOSwiZzhsfBlI8H9neWS7/p/yFvWub9bypm9VjP1ZbLw1UozTtxS3RODS0I49KXkcg+S31ZqXgRkktk2A5mII266fz9xiyiA7URHavOwGmfxwMEHc435rK9quuf6SKog2Eg8NHYMfM1iA5GDUCeAFwyDvnCUtdhDdAKkFhrwIDAQAB")
                                && !TextUtils.isEmpty(signature)) {
                            PublicKey key;
                            String message;
                            try {
                                byte[] decodedKey = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtgObmcsKW2pBEzybm4Xpc75q8unGQfNAc1/7ymHhHlOj1X5/tKHS13umyEnd0CzwjFmMCXY+TUBVwfHBcOc9i5tawK5KahtmwFBfAj+Z9+nLs06U+4x3IAFQugvhnNRJRR581//b1n4NJRetLHTeYoaVb4BX+YY5rtkanOtV/VDcQdiOSwiZzhsfBlI8H9neWS7/p/yFvWub9bypm9VjP1ZbLw1UozTtxS3RODS0I49KXkcg+S31ZqXgRkktk2A5mII266fz9xiyiA7URHavOwGmfxwMEHc435rK9quuf6SKog2Eg8NHYMfM1iA5GDUCeAFwyDvnCUtdhDdAKkFhrwIDAQAB",
                                        0);
                                // A key that cannot be parsed ends the whole batch with an
                                // IOException instead of skipping one purchase; a missing RSA or
                                // SHA1withRSA algorithm ends it with a RuntimeException.
                                key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                                i_2.e("keyFactory.generatePubli\u2026codedKeySpec(decodedKey))", key);
                                // The message is set again after each step that succeeds, so the
                                // warning at the end of this block names the step that failed.
                                message = "Base64 decoding failed.";
                            } catch (NoSuchAlgorithmException e) {
                                throw new RuntimeException(e);
                            } catch (InvalidKeySpecException e) {
                                String error = "Invalid key specification: " + e;
                                Log.w("IABUtil/Security", error);
                                throw new IOException(error);
                            }
                            decodeSignature:
                            {
                                byte[] signatureBytes;
                                try {
                                    signatureBytes = Base64.decode(signature, 0);
                                    i_2.e("decode(signature, Base64.DEFAULT)", signatureBytes);
                                    message = "Signature exception.";
                                } catch (IllegalArgumentException e) {
                                    // A signature that is not valid Base64 skips verification and
                                    // logs "Base64 decoding failed.".
                                    break decodeSignature;
                                }
                                try {
                                    Signature verifier = Signature.getInstance("SHA1withRSA");
                                    verifier.initVerify(key);
                                    byte[] bytes = originalJson.getBytes(vd.a_2.a);
                                    i_2.e("this as java.lang.String).getBytes(charset)", bytes);
                                    verifier.update(bytes);
                                    // A signature that does not verify exits directly, so only the
                                    // mismatch warning is logged, not the generic one below.
                                    if (!verifier.verify(signatureBytes)) {
                                        Log.w("IABUtil/Security", "Signature verification failed...");
                                        break verification;
                                    }
                                    verified = true;
                                    break verification;
                                } catch (NoSuchAlgorithmException e) {
                                    throw new RuntimeException(e);
                                } catch (InvalidKeyException e) {
                                    message = "Invalid key specification.";
                                } catch (SignatureException e) {
                                    // logged below with the current message
                                }
                            }
                            // Reached only on a decode failure, an invalid key or a
                            // SignatureException; in each case the purchase stays unverified.
                            Log.w("IABUtil/Security", message);
                        } else {
                            Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
                        }
                    }
                    if (verified) {
                        verifiedPurchases.add(purchase);
                    }
                } else if (purchaseState == 2) {
                    // Pending purchases are only logged; they are never verified, acknowledged or
                    // unlocked here.
                    Log.d("BillingRepository", "Received a pending purchase of SKU: " + purchase.a());
                }
            }
            ArrayList<Purchase> subscriptionPurchases = new ArrayList<>();
            ArrayList<Purchase> otherPurchases = new ArrayList<>();
            for (Purchase purchase : verifiedPurchases) {
                // Only the first product id is checked. A purchase whose first id is not a
                // subscription SKU lands in otherPurchases, which nothing reads afterwards.
                if (PurchaseStore.allSkus.contains(purchase.a().get(0))) {
                    subscriptionPurchases.add(purchase);
                } else {
                    otherPurchases.add(purchase);
                }
            }
            BillingRepository billingRepository2 = this.repository;
            billingRepository2.getClass();
            if (!subscriptionPurchases.isEmpty()) {
                for (Purchase purchase : subscriptionPurchases) {
                    JSONObject json = purchase.c;
                    // The "token" field takes precedence over "purchaseToken". If both are absent,
                    // optString returns an empty string rather than null, so the empty-token
                    // branch below handles it.
                    String token = json.optString("token", json.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f3.a_2 params = new f3.a_2();
                    params.a = token;
                    ae.g_2 billingClient = billingRepository2.getBillingClient();
                    AcknowledgeCallback callback = new AcknowledgeCallback(purchase, billingRepository2);
                    f3.d_2 client = (f3.d_2) billingClient;
                    // Each failure path still calls the callback with a result, so the callback
                    // runs even when acknowledgement never reaches the service.
                    if (client.l()) {
                        if (TextUtils.isEmpty(params.a)) {
                            u_2.e("BillingClient", "Please provide a valid purchase token.");
                            ((z_2) client.w).a(w_2.b(26, 3, y_2.g));
                            callback.a(y_2.g);
                        } else if (!client.C) {
                            ((z_2) client.w).a(w_2.b(27, 3, y_2.b));
                            callback.a(y_2.b);
                        } else if (client.G(new j0_2(client, params, callback), 30000L, new k0_2(client, 0, callback), client.C()) == null) {
                            f3.g_2 billingResult = client.E();
                            ((z_2) client.w).a(w_2.b(25, 3, billingResult));
                            callback.a(billingResult);
                        }
                    } else {
                        ((z_2) client.w).a(w_2.b(2, 3, y_2.j));
                        callback.a(y_2.j);
                    }
                }
            } else {
                // An empty verified set re-enables purchasing for the lifetime SKU and for
                // subscription SKUs 1, 0 and 2. Those lists must keep at least one and three
                // entries respectively, or get() throws.
                LocalBillingDb localBillingDb = billingRepository2.localBillingDb;
                if (localBillingDb == null) {
                    i_2.j("localBillingDb");
                    throw null;
                }
                ProductDetailsDao dao = localBillingDb.productDetailsDao();
                List<String> lifetimeSkus = PurchaseStore.lifetimeSkus;
                AugmentedProductDetails productDetails = dao.getProductDetails(lifetimeSkus.get(0));
                if (productDetails != null && !productDetails.getCanPurchase()) {
                    LocalBillingDb localBillingDb2 = billingRepository2.localBillingDb;
                    if (localBillingDb2 == null) {
                        i_2.j("localBillingDb");
                        throw null;
                    }
                    localBillingDb2.productDetailsDao().setCanPurchase(lifetimeSkus.get(0), true);
                    Log.e("ContentValues", "disburseNonConsumableEntitlement: " + lifetimeSkus.get(0));
                }
                LocalBillingDb localBillingDb3 = billingRepository2.localBillingDb;
                if (localBillingDb3 == null) {
                    i_2.j("localBillingDb");
                    throw null;
                }
                ProductDetailsDao dao2 = localBillingDb3.productDetailsDao();
                List<String> subscriptionSkus = PurchaseStore.subscriptionSkus;
                AugmentedProductDetails productDetails2 = dao2.getProductDetails(subscriptionSkus.get(1));
                if (productDetails2 != null && !productDetails2.getCanPurchase()) {
                    LocalBillingDb localBillingDb4 = billingRepository2.localBillingDb;
                    if (localBillingDb4 == null) {
                        i_2.j("localBillingDb");
                        throw null;
                    }
                    localBillingDb4.productDetailsDao().setCanPurchase(subscriptionSkus.get(1), true);
                }
                LocalBillingDb localBillingDb5 = billingRepository2.localBillingDb;
                if (localBillingDb5 == null) {
                    i_2.j("localBillingDb");
                    throw null;
                }
                AugmentedProductDetails productDetails3 = localBillingDb5.productDetailsDao().getProductDetails(subscriptionSkus.get(0));
                if (productDetails3 != null && !productDetails3.getCanPurchase()) {
                    LocalBillingDb localBillingDb6 = billingRepository2.localBillingDb;
                    if (localBillingDb6 == null) {
                        i_2.j("localBillingDb");
                        throw null;
                    }
                    localBillingDb6.productDetailsDao().setCanPurchase(subscriptionSkus.get(0), true);
                }
                LocalBillingDb localBillingDb7 = billingRepository2.localBillingDb;
                if (localBillingDb7 == null) {
                    i_2.j("localBillingDb");
                    throw null;
                }
                AugmentedProductDetails productDetails4 = localBillingDb7.productDetailsDao().getProductDetails(subscriptionSkus.get(2));
                if (productDetails4 != null && !productDetails4.getCanPurchase()) {
                    LocalBillingDb localBillingDb8 = billingRepository2.localBillingDb;
                    if (localBillingDb8 == null) {
                        i_2.j("localBillingDb");
                        throw null;
                    }
                    localBillingDb8.productDetailsDao().setCanPurchase(subscriptionSkus.get(2), true);
                }
            }
            return gd.g_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
