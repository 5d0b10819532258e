/*
 * Wires up the launcher buttons, hides the ad view and the remove-ads button when the ads-free
 * flag is already saved, and starts billing setup. The remove-ads listener is set before the
 * billing helper exists; that works because it reads the field only when clicked. Static accessors
 * let the billing listener classes reach the helper and the inventory listener, and removeAds
 * saves the flag before hiding both views.
 */
package com.snowfallmobileapps.fitness.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.otherapps.OtherAppsActivity;

import unnamed.AppSettings;
import unnamed.BillingHelper;
import unnamed.BillingSetupListener;
import unnamed.DialogHelper;
import unnamed.InventoryQueryListener;
import unnamed.OpenSettingsClickListener;
import unnamed.PurchaseFinishedListener;
import unnamed.StartWorkoutClickListener;

/**
 * The launcher screen: starts the workout, opens settings and the other apps, and sells the
 * ads-free upgrade.
 */
public class WelcomeActivity extends Activity {

	private BillingHelper billingHelper;
	private final InventoryQueryListener inventoryListener = new InventoryQueryListener(this);
	private View adView;
	private View removeAdsButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		findViewById(R.id.start_workout_button).setOnClickListener(new StartWorkoutClickListener(this));
		findViewById(R.id.settings_button).setOnClickListener(new OpenSettingsClickListener(this));
		findViewById(R.id.more_apps_button).setOnClickListener(v -> startActivity(new Intent(this, OtherAppsActivity.class)));
		removeAdsButton = findViewById(R.id.remove_ads_button);
		// Reads billingHelper when clicked, so the purchase goes to whichever helper the field
		// holds at that moment.
		removeAdsButton.setOnClickListener(v -> billingHelper.launchPurchaseFlow("ads_free", new PurchaseFinishedListener(this)));
		adView = findViewById(R.id.ad_view);
		// The ads are hidden straight from the saved flag, before billing has answered.
		if (AppSettings.getInstance().isAdsFree()) {
			hideAds();
		}

		billingHelper = new BillingHelper();
		billingHelper.startSetup(new BillingSetupListener(this));
	}

	@Override
	protected void onDestroy() {
		// The helper may already be null after setBillingHelper; otherwise it is disposed once and
		// then cleared.
		if (billingHelper != null) {
			billingHelper.dispose();
			billingHelper = null;
		}
		super.onDestroy();
	}

	private void hideAds() {
		adView.setVisibility(View.GONE);
		removeAdsButton.setVisibility(View.GONE);
	}

	public void showError(String message) {
		DialogHelper.createMessageDialog(this, message, null).show();
	}

	public void showMessage(String message) {
		DialogHelper.createMessageDialog(this, message, null).show();
	}

	public static BillingHelper getBillingHelper(WelcomeActivity activity) {
		return activity.billingHelper;
	}

	public static void setBillingHelper(WelcomeActivity activity, BillingHelper billingHelper) {
		activity.billingHelper = billingHelper;
	}

	public static InventoryQueryListener getInventoryListener(WelcomeActivity activity) {
		return activity.inventoryListener;
	}

	public static void removeAds(WelcomeActivity activity) {
		// The flag is saved first, so on the next launch onCreate hides the ads before billing
		// answers.
		AppSettings.getInstance().setAdsFree(true);
		activity.hideAds();
	}
}
