/*
 * Dialog for choosing a daily reminder time, with a checkbox that turns the reminder on or off.
 * The constructor builds the views and fills them from AppSettings, where -1 means no reminder. OK
 * saves the time and schedules or cancels the alarm, tells the listener, sends an analytics event
 * and closes. Cancel tells the listener and closes without saving. Any change to the enabled
 * state, whether from code or from the checkbox, goes through setReminderEnabled.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TimePicker;

import com.google.android.gms.analytics.HitBuilders;
import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.FitnessApplication;
import com.snowfallmobileapps.fitness.utils.AlarmReceiver;

public class SetReminderDialog extends Dialog implements View.OnClickListener {

	/**
	 * Optional. Both button paths check it for null before calling it.
	 */
	private ConfirmCallback listener;
	
	private Button cancelButton;
	
	private Button okButton;
	
	private TimePicker timePicker;
	
	private CheckBox enabledCheckbox;
	
	public SetReminderDialog(Context context) {
		super(context);
		initViews();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	private void initViews() {
		// Window features must be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.drawable.alert_light_frame);
		
		this.setContentView(R.layout.dialog_set_time);
		
		enabledCheckbox = findViewById(R.id.enabled_checkbox);
		// The listener is attached before the saved state is applied, so setChecked below also
		// passes through ReminderCheckListener.
		enabledCheckbox.setOnCheckedChangeListener(new ReminderCheckListener(this));
		
		cancelButton = findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(this);
		okButton = findViewById(R.id.ok_button);
		okButton.setOnClickListener(this);
		
		timePicker = findViewById(R.id.time_picker);
		timePicker.setIs24HourView(true);
		
		int[] timePickerValues = AppSettings.getInstance().getAlarmReminderTime();
		// If either part is -1 there is no reminder, and the picker keeps its own starting time.
		if (timePickerValues[0] == -1 || timePickerValues[1] == -1) {
			// This runs only after timePicker is found, because setReminderEnabled uses both the
			// checkbox and the picker.
			setReminderEnabled(false);
		} else {
			setReminderEnabled(true);
			
			timePicker.setCurrentHour(timePickerValues[0]);
			timePicker.setCurrentMinute(timePickerValues[1]);
		}

		Rect outRect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
		
		// The minimum width is 80% of the visible frame, so a 1080-pixel frame gives 864.
		findViewById(R.id.root_container).setMinimumWidth((int)(0.8*outRect.width()));
	}
	
	@SuppressLint("NewApi")
	public void setReminderEnabled(boolean checked) {
		enabledCheckbox.setChecked(checked);
		timePicker.setEnabled(checked);
		
		// setAlpha exists from API 11, and older devices get the disabled state without dimming.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			timePicker.setAlpha(checked ? 1f : .5f);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Cancel leaves the stored time and any scheduled alarm untouched.
		case R.id.cancel_button:
			if (listener != null) {
				listener.onCancel();
			}
			
			cancel();
			break;
			
		case R.id.ok_button:
			// The stored time is updated before the listener runs, but the alarm registration may
			// still be running in the background.
			scheduleAlarm();
			
			if (listener != null) {
				listener.onConfirm();
			}
			
			// The event is sent whether the reminder was enabled or disabled.
			saveReminder();
			
			dismiss();
			break;
		}
	}
	
	/**
	 * The label is the picker time as HH:MM with zero padding, so hour 7 and minute 5 give 07:05.
	 */
	public void saveReminder() {
		FitnessApplication.getInstance().getTracker().send(new HitBuilders.EventBuilder()
        .setCategory("Settings")
        .setAction("SetReminder")
        .setLabel(String.format("%02d", timePicker.getCurrentHour()) + ":" + String.format("%02d", timePicker.getCurrentMinute()))
        .setValue(1)
        .build());
	}
	
	private void scheduleAlarm() {
		if (!enabledCheckbox.isChecked()) {
			// Alarm has been disabled, cancel it
			AlarmManager alarmManager = (AlarmManager)getContext().getSystemService(Context.ALARM_SERVICE);
			Intent alarmReceiver = new Intent(getContext(), AlarmReceiver.class);
			// Same receiver, request code 11111 and flag as in SetAlarmTask, so this matches the
			// registered alarm and cancel removes it.
			PendingIntent pendingAlarmIntent = PendingIntent.getBroadcast(getContext(), 11111, alarmReceiver, PendingIntent.FLAG_UPDATE_CURRENT);
			
			alarmManager.cancel(pendingAlarmIntent);
			
			// Storing -1 makes the dialog open unchecked next time.
			AppSettings.getInstance().setAlarmReminderTime(-1, -1);
		} else {
			int hour = timePicker.getCurrentHour();
			int minute = timePicker.getCurrentMinute();
			AppSettings.getInstance().setAlarmReminderTime(hour, minute);
			
			// Alarm has been enabled, set it
			SetAlarmTask task = new SetAlarmTask(this, minute, hour);
			
			// An empty Integer array satisfies the cast in doInBackground, and the task reads the
			// time from its fields.
			task.execute(new Integer[0]);
		}
	}
	
	public void setListener(ConfirmCallback listener) {
		this.listener = listener;
	}
}
