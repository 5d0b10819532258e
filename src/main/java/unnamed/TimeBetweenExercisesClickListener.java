/*
 * Handles the minus and plus buttons for the pause between exercises. Each button steps the value
 * through SettingsActivity and saves the returned value to AppSettings, and every click redraws
 * the label in seconds.
 */
package unnamed;

import android.view.View;

import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.activity.SettingsActivity;

public class TimeBetweenExercisesClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public TimeBetweenExercisesClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_between_exercises_minus:
                // Minus does nothing at 0 or below, so from 0 only the label is redrawn; plus has
                // no upper limit here.
                if (SettingsActivity.getTimeBetweenExercises(activity) > 0) {
                    AppSettings.getInstance().setTimeBetweenExercises(SettingsActivity.decrementTimeBetweenExercises(activity));
                }
                break;
            case R.id.time_between_exercises_plus:
                AppSettings.getInstance().setTimeBetweenExercises(SettingsActivity.incrementTimeBetweenExercises(activity));
                break;

        }

        SettingsActivity.getTimeBetweenExercisesView(activity).setText(SettingsActivity.getTimeBetweenExercises(activity) + " sec");
    }
}
