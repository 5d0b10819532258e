/*
 * Forwards each checkbox change to SetReminderDialog.setReminderEnabled, which enables or dims the
 * time picker to match.
 */
package unnamed;

import android.widget.CompoundButton;

class ReminderCheckListener implements CompoundButton.OnCheckedChangeListener {

	final SetReminderDialog dialog;
	
	ReminderCheckListener(SetReminderDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		dialog.setReminderEnabled(isChecked);
	}
}
