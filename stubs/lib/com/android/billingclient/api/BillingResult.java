// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be served here:
// only the members the app calls. It always answers unpaid: no product details are found and a
// purchase flow ends as USER_CANCELED, nothing bought. Only a test may set it otherwise, through
// BillingClient.TEST_PURCHASES.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    private BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    static BillingResult of(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
