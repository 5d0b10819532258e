/*
 * Checked exception that carries a BillingResult; every constructor ends in the (result, cause)
 * form, which keeps the result for getBillingResult.
 */
package unnamed;

public class BillingException extends Exception {
    BillingResult result;

    public BillingException(BillingResult result) {
        this(result, null);
    }

    public BillingException(int response, String message) {
        this(new BillingResult(response, message));
    }

    public BillingException(BillingResult result, Exception cause) {
        // A null result fails here, because its message is read before the field is set.
        super(result.getMessage(), cause);
        this.result = result;
    }

    public BillingException(int response, String message, Exception cause) {
        this(new BillingResult(response, message), cause);
    }


    /** Returns the underlying Billing Result for this exception. */
    public BillingResult getBillingResult() {
        return result;
    }
}
