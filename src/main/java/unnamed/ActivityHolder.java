package unnamed;

import android.app.Activity;

/**
 * Holds the activity whose window a drawable reads.
 */
class ActivityHolder {
    /**
     * A strong reference: the activity stays reachable as long as this holder is.
     */
    final Activity activity;

    ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
