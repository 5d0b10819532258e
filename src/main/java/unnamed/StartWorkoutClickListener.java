/*
 * Each click starts a new NewWorkoutActivity from the welcome activity, using an explicit intent
 * with no extras or flags.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.snowfallmobileapps.fitness.activity.NewWorkoutActivity;
import com.snowfallmobileapps.fitness.activity.WelcomeActivity;

public class StartWorkoutClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    public StartWorkoutClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewWorkoutActivity.class);
        // The welcome activity is not finished here, so Back returns to it.
        activity.startActivity(intent);
    }
}
