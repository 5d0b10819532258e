/*
 * Steps an exercise's time down or up from its less or more button, then writes the new time into
 * the label tied to that button.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.activity.SettingsActivity;

public class LessMoreClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public LessMoreClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every button this listener is attached to must carry both tags; any view id other than
        // button_less increments.
        Exercise exercise = (Exercise) v.getTag();
        TextView textView = (TextView) v.getTag(R.string.settings_activity_less_more_buttons_view_tag);

        if (v.getId() == R.id.button_less) {
            exercise.decrement();
        } else {
            exercise.increment();
        }

        textView.setText(String.valueOf(exercise.getCurrentTime()));
    }
}
