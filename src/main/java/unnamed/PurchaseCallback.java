package unnamed;

/**
 * Receives the result of a purchase; purchase is null when it failed.
 */
public interface PurchaseCallback {
    /**
     * Check result.isSuccess() before reading purchase.
     */
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
