/*
 * Asks for confirmation before resetting settings. Each click builds a new dialog whose confirm
 * callback reaches this listener's activity.
 */
package unnamed;

import android.view.View;

import com.snowfallmobileapps.fitness.activity.SettingsActivity;

public class ResetClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public ResetClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SetReminderDialog dialog = new SetReminderDialog(activity);
        dialog.setListener(new ResetDialogCallback(this));
        dialog.show();
    }
}
