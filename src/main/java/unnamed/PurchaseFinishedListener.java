/*
 * Handles the result of a purchase flow started from the welcome screen. It logs the result and
 * drops it if billing was disposed, and it shows an error on failure. On success with the ads_free
 * SKU, it thanks the user and removes ads.
 */
package unnamed;

import android.util.Log;

import com.snowfallmobileapps.fitness.activity.WelcomeActivity;

public class PurchaseFinishedListener implements PurchaseCallback {

    final WelcomeActivity activity;

    public PurchaseFinishedListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        Log.d("WelcomeActivity", "Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (WelcomeActivity.getBillingHelper(activity) == null) return;

        if (result.isFailure()) {
            activity.showError("Error purchasing: " + result);
            return;
        }

        Log.d("WelcomeActivity", "Purchase successful.");

        // A successful purchase of any other SKU does nothing. Once the result is not a failure,
        // purchase is assumed to be non-null.
        if (purchase.getSku().equals("ads_free")) {
            // bought the premium upgrade!
            Log.d("WelcomeActivity", "Purchase is premium upgrade. Congratulating user.");
            activity.showMessage("Thank you for upgrading to premium!");
            WelcomeActivity.removeAds(activity);
        }
    }
}
