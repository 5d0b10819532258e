package unnamed;

import android.util.Log;

import com.snowfallmobileapps.fitness.activity.WelcomeActivity;

/**
 * On successful billing setup, queries owned items; on failure clears the helper.
 */
public class BillingSetupListener implements BillingSetupCallback {

    final WelcomeActivity activity;

    public BillingSetupListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(final BillingResult result) {
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            Log.d("WelcomeActivity", "Problem setting up In-app Billing: " + result);
            // A null helper makes the later callbacks return early.
            WelcomeActivity.setBillingHelper(activity, null);
            return;
        }

        // Have we been disposed of in the meantime? If so, quit.
        if (WelcomeActivity.getBillingHelper(activity) == null) return;

        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        Log.d("WelcomeActivity", "Setup successful. Querying inventory.");
        // Inventory results go to the activity's inventory listener.
        WelcomeActivity.getBillingHelper(activity).queryInventory(WelcomeActivity.getInventoryListener(activity));
    }
}
