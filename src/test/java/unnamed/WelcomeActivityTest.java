/*
 * Checks WelcomeActivity's navigation, ad visibility and billing outcomes, with billing answers
 * arriving as tasks posted to the main looper. start builds and resumes the activity, then idles
 * so setup and the inventory query have answered before any assertion. Ads count as shown when the
 * ad view and the remove-ads button are both VISIBLE, and hidden when both are GONE.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.activity.NewWorkoutActivity;
import com.snowfallmobileapps.fitness.activity.SettingsActivity;
import com.snowfallmobileapps.fitness.activity.WelcomeActivity;
import com.snowfallmobileapps.fitness.otherapps.OtherAppsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	private static WelcomeActivity start() {
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	private static void assertAdsShown(WelcomeActivity activity, boolean shown) {
		int visibility = shown ? View.VISIBLE : View.GONE;
		assertEquals(visibility, activity.findViewById(R.id.ad_view).getVisibility());
		assertEquals(visibility, activity.findViewById(R.id.remove_ads_button).getVisibility());
	}

	@Test
	public void launcherIsWelcomeAndItsButtonsStartTheirScreens() {
		WelcomeActivity activity = start();
		// The package's launcher entry must resolve to WelcomeActivity.
		assertEquals(WelcomeActivity.class.getName(), activity.getPackageManager()
				.getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
		int[] buttons = { R.id.start_workout_button, R.id.settings_button, R.id.more_apps_button };
		Class<?>[] screens = { NewWorkoutActivity.class, SettingsActivity.class, OtherAppsActivity.class };
		// Each button must start its matching screen; getNextStartedActivity consumes started
		// intents in order, so each check sees its own click.
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void removeAdsAnswersUnpaidAndAdsStay() {
		WelcomeActivity activity = start();
		assertAdsShown(activity, true);

		activity.findViewById(R.id.remove_ads_button).performClick();
		// The purchase answer is posted, so idling delivers it; an unpaid answer must show an
		// error alert and leave the ads.
		shadowOf(getMainLooper()).idle();

		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message, message.startsWith("Error purchasing"));
		assertAdsShown(activity, true);
		assertFalse(AppSettings.getInstance().isAdsFree());
	}

	@Test
	public void ownedUpgradeRemovesAdsForGood() {
		ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).create();
		// The purchase is recorded right after create, before the looper idles, so the inventory
		// answer the stub posts already holds it.
		WelcomeActivity.getBillingHelper(controller.get()).recordPurchase(new Purchase("inapp", "ads_free"));
		controller.start().resume().visible();
		shadowOf(getMainLooper()).idle();
		assertAdsShown(controller.get(), false);

		// A second, freshly started activity must also hide ads, so the upgrade persists beyond
		// the first screen.
		assertAdsShown(start(), false);
	}

	@Test
	public void failedSetupLeavesNoHelperAndAds() {
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).create().get();
		// Feeds the listener a failed result directly instead of waiting for the stub's successful
		// setup.
		new BillingSetupListener(activity).onSetupFinished(new BillingResult(3, "Billing unavailable"));
		shadowOf(getMainLooper()).idle();

		assertNull(WelcomeActivity.getBillingHelper(activity));
		assertAdsShown(activity, true);
	}
}
