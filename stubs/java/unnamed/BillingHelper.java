package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the app store's in-app billing service, which can't be had here. Answers come
 * later on the main thread, as the service's do: setup succeeds, the inventory holds only the
 * purchases that a test's own recordPurchase call put there, and every purchase answers unpaid.
 */
public class BillingHelper {

    static final int RESPONSE_OK = 0;
    static final int RESPONSE_UNPAID = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SkuInventory inventory = new SkuInventory();
    private boolean disposed;

    void recordPurchase(Purchase purchase) {
        inventory.putPurchase(purchase);
    }

    public void startSetup(final BillingSetupCallback callback) {
        post(() -> callback.onSetupFinished(new BillingResult(RESPONSE_OK, "Setup successful.")));
    }

    public void queryInventory(final InventoryQueryCallback callback) {
        post(() -> callback.onInventoryQueried(new BillingResult(RESPONSE_OK, "Inventory queried."), inventory));
    }

    public void launchPurchaseFlow(String sku, final PurchaseCallback callback) {
        post(() -> callback.onPurchaseFinished(new BillingResult(RESPONSE_UNPAID, "Not paid: " + sku), null));
    }

    public void dispose() {
        disposed = true;
    }

    private void post(final Runnable answer) {
        handler.post(() -> {
            if (!disposed) {
                answer.run();
            }
        });
    }
}
