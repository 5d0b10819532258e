/*
 * Steps the pause between series with its minus and plus buttons, stores the value returned by
 * SettingsActivity in AppSettings, then shows it in seconds.
 */
package unnamed;

import android.view.View;

import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.activity.SettingsActivity;

public class TimeBetweenSeriesClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public TimeBetweenSeriesClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_between_series_minus:
                // Minus is skipped when the pause is 0 or less. Clicks from any other view id
                // change nothing but still refresh the label.
                if (SettingsActivity.getTimeBetweenSeries(activity) > 0) {
                    AppSettings.getInstance().setTimeBetweenSeries(SettingsActivity.decrementTimeBetweenSeries(activity));
                }
                break;
            case R.id.time_between_series_plus:
                AppSettings.getInstance().setTimeBetweenSeries(SettingsActivity.incrementTimeBetweenSeries(activity));
                break;

        }

        SettingsActivity.getTimeBetweenSeriesView(activity).setText(SettingsActivity.getTimeBetweenSeries(activity) + " sec");
    }
}
