/*
 * Confirm resets the settings of the activity held by the reset click listener; cancel does
 * nothing and leaves the settings as they were.
 */
package unnamed;

import com.snowfallmobileapps.fitness.activity.SettingsActivity;

class ResetDialogCallback implements ConfirmCallback {

    final ResetClickListener resetClickListener;

    ResetDialogCallback(ResetClickListener resetClickListener) {
        this.resetClickListener = resetClickListener;
    }

    @Override
    public void onConfirm() {
        SettingsActivity.resetSettings(resetClickListener.activity);
    }

    @Override
    public void onCancel() {

    }
}
