/*
 * Background task that registers a daily repeating alarm for the stored hour and minute, delivered
 * to AlarmReceiver. SetReminderDialog starts it after saving the time, and the dialog is used only
 * for its Context.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.snowfallmobileapps.fitness.utils.AlarmReceiver;

import java.util.Calendar;

class SetAlarmTask extends AsyncTask {

	final SetReminderDialog dialog;
	final int minute;
	final int hour;
	
	SetAlarmTask(SetReminderDialog dialog, int minute, int hour) {
		this.dialog = dialog;
		this.minute = minute;
		this.hour = hour;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return scheduleAlarm((Integer[])params);
	}
	
	protected Void scheduleAlarm(Integer... params) {
		// Set the alarm to start at the chosen hour/minute
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.SECOND, 0);
		
		// A time already past today moves to tomorrow. For example, at 22:30 a choice of 07:15
		// first gives today at 07:15:00, which is before now, so one day is added.
		if (calendar.before(Calendar.getInstance())) {
			calendar.add(Calendar.DAY_OF_YEAR, 1);
		}
		
		Intent alarmReceiver = new Intent(dialog.getContext(), AlarmReceiver.class);
		// Request code 11111 with FLAG_UPDATE_CURRENT matches the PendingIntent that
		// SetReminderDialog cancels, so scheduling again replaces the earlier alarm.
		PendingIntent pendingAlarmIntent = PendingIntent.getBroadcast(dialog.getContext(), 11111, alarmReceiver, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager)dialog.getContext().getSystemService(Context.ALARM_SERVICE);
		
		// RTC_WAKEUP uses wall-clock time and can wake the device, and the inexact daily repeat
		// lets the system shift delivery.
		alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingAlarmIntent);
		
		return null;
	}
}
