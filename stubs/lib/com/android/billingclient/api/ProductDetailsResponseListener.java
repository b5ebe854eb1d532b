// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be served here:
// only the members the app calls. It always answers unpaid: no product details are found and a
// purchase flow ends as USER_CANCELED, nothing bought. Only a test may set it otherwise, through
// BillingClient.TEST_PURCHASES.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
