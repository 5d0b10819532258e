/*
 * Holds the three child views of one other-apps row, so recycled rows skip repeated lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	ImageView icon;
	TextView titleView;
	TextView descriptionView;

	ViewHolder() {
	}
}
