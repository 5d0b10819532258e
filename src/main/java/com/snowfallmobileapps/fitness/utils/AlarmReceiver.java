/*
 * On every broadcast, ensures the reminder channel exists and posts a notification that opens
 * WelcomeActivity when tapped and clears itself once tapped.
 */
package com.snowfallmobileapps.fitness.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.activity.WelcomeActivity;

/**
 * Posts the daily reminder, which opens the welcome screen.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		String title = context.getString(R.string.reminder_notification_title);
		// Creating a channel that already exists is allowed, so this runs on every alarm; the
		// title also serves as the channel's name.
		manager.createNotificationChannel(new NotificationChannel("reminder", title, NotificationManager.IMPORTANCE_DEFAULT));

		// FLAG_UPDATE_CURRENT reuses any pending intent already made for this request code,
		// replacing its extras.
		PendingIntent openWelcome = PendingIntent.getActivity(context, 0, new Intent(context, WelcomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		// With the fixed id 1, a new reminder replaces one still showing instead of stacking
		// beside it.
		manager.notify(1, new Notification.Builder(context, "reminder")
				.setSmallIcon(R.drawable.ic_notification)
				.setContentTitle(title)
				.setContentText(context.getString(R.string.reminder_notification_text))
				.setContentIntent(openWelcome)
				.setAutoCancel(true)
				.build());
	}
}
