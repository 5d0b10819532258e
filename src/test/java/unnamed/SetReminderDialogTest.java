/*
 * Drives SetReminderDialog on a bare Activity under Robolectric and checks what reaches
 * AppSettings, the shadow AlarmManager and the shadow NotificationManager. Each test opens a
 * dialog, sets the checkbox and time picker, clicks a button, then idles the main looper so the
 * click's posted work finishes before asserting. setUp clears the singletons through TestSupport,
 * so every test starts with no saved reminder.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.widget.CheckBox;
import android.widget.TimePicker;

import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.activity.WelcomeActivity;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SetReminderDialogTest {

	private Activity activity;
	/**
	 * Shadow of the activity's AlarmManager, used to read the scheduled alarm and to fire it.
	 */
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		// Any AsyncTask started by the code under test runs its background part at once on the
		// calling thread; work it posts to the main thread still waits for the looper to idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		alarms = shadowOf((AlarmManager) activity.getSystemService(Activity.ALARM_SERVICE));
	}

	private SetReminderDialog open() {
		SetReminderDialog dialog = new SetReminderDialog(activity);
		dialog.show();
		return dialog;
	}

	/**
	 * A null enabled leaves the checkbox as the dialog set it, e.g. to test OK with whatever state
	 * was restored.
	 */
	private void answer(SetReminderDialog dialog, Boolean enabled, int hour, int minute, int button) {
		if (enabled != null) {
			((CheckBox) dialog.findViewById(R.id.enabled_checkbox)).setChecked(enabled);
		}
		TimePicker picker = dialog.findViewById(R.id.time_picker);
		picker.setCurrentHour(hour);
		picker.setCurrentMinute(minute);
		dialog.findViewById(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	private static boolean checked(SetReminderDialog dialog) {
		return ((CheckBox) dialog.findViewById(R.id.enabled_checkbox)).isChecked();
	}

	@Test
	public void okSchedulesTheNextOccurrenceAndItsNotificationOpensWelcome() {
		// One time an hour ahead, which should fire today, and one an hour behind, which has
		// passed and must roll to tomorrow; at 10:15 these are 11:15 and 09:15.
		for (int hoursAhead : new int[] { 1, -1 }) {
			Calendar time = Calendar.getInstance();
			time.add(Calendar.HOUR_OF_DAY, hoursAhead);
			int hour = time.get(Calendar.HOUR_OF_DAY);
			int minute = time.get(Calendar.MINUTE);
			answer(open(), true, hour, minute, R.id.ok_button);

			assertArrayEquals(new int[] { hour, minute }, AppSettings.getInstance().getAlarmReminderTime());
			ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
			// Both cases must trigger within one day (86,400,000 ms), which only holds if a past
			// time rolls forward rather than firing at once or in the past.
			long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
			assertTrue(wait > 0 && wait <= 24 * 3600 * 1000);
			Calendar trigger = Calendar.getInstance();
			trigger.setTimeInMillis(alarm.getTriggerAtMs());
			assertEquals(hour, trigger.get(Calendar.HOUR_OF_DAY));
			assertEquals(minute, trigger.get(Calendar.MINUTE));
			assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
			// The dialog's analytics hit reaches the log through the Tracker stub, which logs
			// under the tag "Tracker".
			assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("SetReminder"));

			// Firing the alarm and idling lets its receiver run, and the notification checked
			// after the loop is expected to come from it.
			alarms.fireAlarm(alarm);
			shadowOf(getMainLooper()).idle();
		}
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("Time for your abs workout", shadowOf(notification).getContentTitle());
		// The notification's PendingIntent must open WelcomeActivity, read from the intent the
		// shadow saved.
		assertEquals(WelcomeActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void reopensWithTheSavedStateAndUncheckedOkCancels() {
		assertFalse(checked(open()));
		answer(open(), true, 7, 30, R.id.ok_button);

		SetReminderDialog dialog = open();
		assertTrue(checked(dialog));
		assertEquals(7, (int) ((TimePicker) dialog.findViewById(R.id.time_picker)).getCurrentHour());
		// Unchecked then OK must cancel the alarm and store -1, -1, which the next dialog shows as
		// unchecked.
		answer(dialog, false, 7, 30, R.id.ok_button);

		assertNull(alarms.peekNextScheduledAlarm());
		assertArrayEquals(new int[] { -1, -1 }, AppSettings.getInstance().getAlarmReminderTime());
		assertFalse(checked(open()));
	}

	@Test
	public void cancelChangesNothing() {
		// Cancel must neither schedule nor save, even with the checkbox and time already set.
		answer(open(), true, 7, 30, R.id.cancel_button);

		assertNull(alarms.peekNextScheduledAlarm());
		assertArrayEquals(new int[] { -1, -1 }, AppSettings.getInstance().getAlarmReminderTime());
	}
}
