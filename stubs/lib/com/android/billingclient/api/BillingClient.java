// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be served here:
// only the members the app calls. It always answers unpaid: no product details are found and a
// purchase flow ends as USER_CANCELED, nothing bought. Only a test may set it otherwise, through
// BillingClient.TEST_PURCHASES.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    /** Test hook: product id -> purchase token that a flow for that product buys. Empty = unpaid. */
    public static final Map<String, String> TEST_PURCHASES = new LinkedHashMap<>();

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.products) {
            if (TEST_PURCHASES.containsKey(p.productId)) found.add(new ProductDetails(p.productId));
        }
        main.post(() -> responseListener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetails.getProductId();
        String token = TEST_PURCHASES.get(productId);
        if (token == null) {
            main.post(() -> listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED, "canceled"), null));
        } else {
            Purchase purchase = new Purchase(token);
            main.post(() -> listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        }
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        main.post(() -> responseListener.onConsumeResponse(BillingResult.of(BillingResponseCode.OK, ""), params.purchaseToken));
    }
}
