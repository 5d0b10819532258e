package unnamed;

/**
 * Receives the result of setting up billing.
 */
public interface BillingSetupCallback {
    /**
     * Check result.isSuccess() before relying on billing; the message explains failures.
     */
    void onSetupFinished(BillingResult result);
}
