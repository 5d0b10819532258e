/*
 * Handles the inventory query result for the welcome screen. It stops if the activity's billing
 * helper has been cleared, and it logs and stops if the query failed. Otherwise it removes ads
 * when the inventory holds a purchase under the ads_free SKU.
 */
package unnamed;

import android.util.Log;

import com.snowfallmobileapps.fitness.activity.WelcomeActivity;

public class InventoryQueryListener implements InventoryQueryCallback {

    final WelcomeActivity activity;

    public InventoryQueryListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryQueried(BillingResult result, SkuInventory inventory) {
        Log.d("WelcomeActivity", "Query inventory finished.");

        // Have we been disposed of in the meantime? If so, quit.
        if (WelcomeActivity.getBillingHelper(activity) == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            Log.d("WelcomeActivity", "Failed to query inventory: " + result);
            return;
        }

        Log.d("WelcomeActivity", "Query inventory was successful.");

        // Do we have the ads free upgrade?
        Purchase removeAdsPurchase = inventory.getPurchase("ads_free");
        // Only a non-null purchase counts as owned; no other field of it is checked.
        boolean isAdsFree = (removeAdsPurchase != null);
        Log.d("WelcomeActivity", "User is " + (isAdsFree ? "ADS_FREE" : "NOT ADS_FREE"));

        if (isAdsFree) {
            // Ads are only removed here and are never restored when the purchase is absent.
            WelcomeActivity.removeAds(activity);
        }
        Log.d("WelcomeActivity", "Initial inventory query finished; enabling main UI.");
    }
}
