/*
 * Plain checked exception with an optional message and no billing result.
 */
package unnamed;

public class SimpleBillingException extends Exception {
    public SimpleBillingException() {
    }

    public SimpleBillingException(String detailMessage) {
        super(detailMessage);
    }
}
