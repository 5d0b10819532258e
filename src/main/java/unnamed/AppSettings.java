/*
 * Keeps the user settings in one private SharedPreferences file behind a lazily created singleton.
 * Each getter reads a fixed key with a default. Each setter writes through one shared editor and
 * commits at once, so the value is on disk when the setter returns. Some defaults act as markers:
 * a rep time of 0 means nothing was saved, and -1 for the alarm hour or minute means no reminder.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.FitnessApplication;

public class AppSettings {

	/**
	 * Created on the first getInstance call and then reused.
	 */
	private static AppSettings instance = null;
	private SharedPreferences prefs;
	/**
	 * One editor is shared by every setter, and each setter commits right after its puts.
	 */
	private SharedPreferences.Editor editor;
	
	private AppSettings() {
		prefs = FitnessApplication.getInstance().getApplicationContext().getSharedPreferences("com.snowfallmobileapps.planks.prefs", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

    /**
     * Synchronized so that two threads calling at the same moment cannot each create an instance.
     */
    public synchronized static AppSettings getInstance() {
        if (instance == null) {
        	instance = new AppSettings();
        }
        return instance;
    }

	public SharedPreferences getPrefs() {
		return prefs;
	}

	public boolean isTimeRemaining() {
		return prefs.getBoolean("is_time_remaining", false);
	}

	public void setTimeRemaining(boolean isTimeRemaining) {
		editor.putBoolean("is_time_remaining", isTimeRemaining);
		editor.commit();
	}

	/**
	 * The key is the prefix followed by the index, so index 3 reads workout_rep_time3. The result
	 * is 0 when nothing was saved, and Exercise treats that as "use the default time".
	 */
	public int getWorkoutRepTime(int index) {
		return prefs.getInt("workout_rep_time"+index, 0);
	}
	
	public void setWorkoutRepTime(int index, int value) {
        editor.putInt("workout_rep_time"+index, value);
        editor.commit();
	}


	public int getExerciseSoundIndex() {
		return prefs.getInt("sound_index_exercise", 0);
	};

    public void setExerciseSoundIndex(int exerciseSoundIndex) {
        editor.putInt("sound_index_exercise", exerciseSoundIndex);
        editor.commit();
    }

	public int getRepSoundIndex() {
		return prefs.getInt("sound_index_rep", 0);
	}

	
    public void setRepSoundIndex(int repSoundIndex) {
        editor.putInt("sound_index_rep", repSoundIndex);
        editor.commit();
    }

	/**
	 * When the flag was never stored, the default comes from a boolean resource, so a build can
	 * start ads-free without any write.
	 */
	public boolean isAdsFree() {
		return prefs.getBoolean("is_ads_free", FitnessApplication.getInstance()
				.getApplicationContext().getResources()
				.getBoolean(R.bool.is_ad_free));
	}


	public void setAdsFree(boolean isAdsFree) {
		editor.putBoolean("is_ads_free", isAdsFree);
		editor.commit();
	}
	
	public int getTimeBetweenExercises() {
		return prefs.getInt("time_between_exercises", 0);
	}

	public void setTimeBetweenExercises(int timeBetweenExercises) {
		editor.putInt("time_between_exercises", timeBetweenExercises);
		editor.commit();
	}

	public int getTimeBetweenSeries() {
		return prefs.getInt("time_between_series", 0);
	}

	public void setTimeBetweenSeries(int timeBetweenSeries) {
        editor.putInt("time_between_series", timeBetweenSeries);
        editor.commit();
    }

	/**
	 * Returns {hours, minutes}, and either part is -1 when no reminder is stored.
	 */
	public int[] getAlarmReminderTime() {
		return new int[] {
				prefs.getInt("alarm_reminder_hours", -1),
				prefs.getInt("alarm_reminder_minutes", -1)
		};
	}

	/**
	 * Both values go into one commit, so they are saved together.
	 */
	public void setAlarmReminderTime(int hours, int minutes) {
        editor.putInt("alarm_reminder_hours", hours);
        editor.putInt("alarm_reminder_minutes", minutes);
        editor.commit();
    }
}
