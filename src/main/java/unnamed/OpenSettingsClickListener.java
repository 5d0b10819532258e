/*
 * Opens the settings screen on click by starting SettingsActivity from the welcome activity that
 * was passed in.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.snowfallmobileapps.fitness.activity.SettingsActivity;
import com.snowfallmobileapps.fitness.activity.WelcomeActivity;

public class OpenSettingsClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    public OpenSettingsClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The intent names the target class directly, so no intent filter matching is involved.
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }
}
