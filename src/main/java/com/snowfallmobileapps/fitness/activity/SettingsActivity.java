/*
 * Builds one row per workout exercise with less and more buttons, plus the rest, sound, clock-mode
 * and reset controls, each starting from AppSettings or WorkoutConfig. The click listeners are
 * separate classes, so the static accessors give them this activity's views and rest counters. The
 * increment and decrement methods change those counters in place and return the new value. The
 * counters are copies held here: showValues redraws the exercise times from WorkoutConfig and both
 * rests from these copies. resetSettings resets every exercise, reloads both rests from
 * WorkoutConfig's getRestExercises and getRestSeries, and writes them to AppSettings.
 */
package com.snowfallmobileapps.fitness.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.snowfallmobileapps.abs5min.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.Exercise;
import unnamed.IconFontLoader;
import unnamed.LessMoreClickListener;
import unnamed.ResetClickListener;
import unnamed.SoundConfig;
import unnamed.SoundPickerDialog;
import unnamed.SoundTarget;
import unnamed.TimeBetweenExercisesClickListener;
import unnamed.TimeBetweenSeriesClickListener;
import unnamed.WorkoutConfig;

/**
 * Each exercise's time, the rests, the sounds, the clock's mode, and the reminder with reset.
 */
public class SettingsActivity extends Activity {

	private AppSettings settings;
	/**
	 * Filled in the same order as WorkoutConfig's exercise list, so that showValues can pair each
	 * view with its exercise by index.
	 */
	private final List<TextView> exerciseValueViews = new ArrayList<TextView>();
	private TextView timeBetweenExercisesView;
	private TextView timeBetweenSeriesView;
	private TextView repetitionSoundView;
	private TextView exerciseSoundView;
	private int timeBetweenExercises;
	private int timeBetweenSeries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		settings = AppSettings.getInstance();

		LinearLayout exercisesContainer = findViewById(R.id.exercises_container);
		LessMoreClickListener lessMoreClickListener = new LessMoreClickListener(this);
		for (Exercise exercise : WorkoutConfig.getInstance().getExercises()) {
			// Passing false leaves the row detached while it is filled in; addView attaches it
			// afterwards.
			View row = getLayoutInflater().inflate(R.layout.view_settings_exercise, exercisesContainer, false);
			((TextView) row.findViewById(R.id.exercise_text)).setText(exercise.getText());
			TextView valueView = row.findViewById(R.id.exercise_value);
			exerciseValueViews.add(valueView);
			for (int id : new int[] { R.id.button_less, R.id.button_more }) {
				View button = row.findViewById(id);
				// Both buttons carry the exercise as their plain tag and the row's value view
				// under a second key, so one shared listener can tell which exercise and which
				// text to change.
				button.setTag(exercise);
				button.setTag(R.string.settings_activity_less_more_buttons_view_tag, valueView);
				bindButton(button, lessMoreClickListener);
			}
			exercisesContainer.addView(row);
		}

		// The counters start from the saved rests; after that the listeners change them through
		// the static methods below.
		timeBetweenExercises = settings.getTimeBetweenExercises();
		timeBetweenSeries = settings.getTimeBetweenSeries();
		timeBetweenExercisesView = findViewById(R.id.time_between_exercises_text);
		timeBetweenSeriesView = findViewById(R.id.time_between_series_text);
		TimeBetweenExercisesClickListener exercisesClickListener = new TimeBetweenExercisesClickListener(this);
		bindButton(findViewById(R.id.time_between_exercises_minus), exercisesClickListener);
		bindButton(findViewById(R.id.time_between_exercises_plus), exercisesClickListener);
		TimeBetweenSeriesClickListener seriesClickListener = new TimeBetweenSeriesClickListener(this);
		bindButton(findViewById(R.id.time_between_series_minus), seriesClickListener);
		bindButton(findViewById(R.id.time_between_series_plus), seriesClickListener);
		// Has to come after the rest views are found, because showValues writes to them.
		showValues();

		repetitionSoundView = findViewById(R.id.repetition_sound_text);
		// The saved index selects the name from SoundConfig.soundNames; the workout screen uses
		// the same index into SoundConfig.soundResIds.
		repetitionSoundView.setText(SoundConfig.soundNames[settings.getRepSoundIndex()]);
		// Each sound view opens its own picker, and each picker is given the SoundTarget it is
		// for.
		repetitionSoundView.setOnClickListener(v -> new SoundPickerDialog(this, SoundTarget.Repetition).show(getFragmentManager(), "sound"));
		exerciseSoundView = findViewById(R.id.exercise_sound_text);
		exerciseSoundView.setText(SoundConfig.soundNames[settings.getExerciseSoundIndex()]);
		exerciseSoundView.setOnClickListener(v -> new SoundPickerDialog(this, SoundTarget.Exercise).show(getFragmentManager(), "sound"));

		CheckBox timeRemainingCheckbox = findViewById(R.id.time_remaining_checkbox);
		timeRemainingCheckbox.setChecked(settings.isTimeRemaining());
		// Written to AppSettings on every toggle; the workout screen reads it in showClock.
		timeRemainingCheckbox.setOnCheckedChangeListener((button, checked) -> settings.setTimeRemaining(checked));

		findViewById(R.id.reset_button).setOnClickListener(new ResetClickListener(this));
	}

	private void bindButton(View button, View.OnClickListener listener) {
		((Button) button).setTypeface(IconFontLoader.getIconTypeface());
		button.setOnClickListener(listener);
	}

	private void showValues() {
		List<Exercise> exercises = WorkoutConfig.getInstance().getExercises();
		// Walks both lists by the same index, so the list of value views must be at least as long
		// as the exercise list.
		for (int i = 0; i < exercises.size(); i++) {
			exerciseValueViews.get(i).setText(String.valueOf(exercises.get(i).getCurrentTime()));
		}
		timeBetweenExercisesView.setText(timeBetweenExercises + " sec");
		timeBetweenSeriesView.setText(timeBetweenSeries + " sec");
	}

	/**
	 * Static so the reset listener can call it with this activity. The counters must be set before
	 * showValues runs, because it reads them.
	 */
	public static void resetSettings(SettingsActivity activity) {
		WorkoutConfig config = WorkoutConfig.getInstance();
		for (Exercise exercise : config.getExercises()) {
			exercise.reset();
		}
		activity.timeBetweenExercises = config.getRestExercises();
		activity.timeBetweenSeries = config.getRestSeries();
		activity.settings.setTimeBetweenExercises(activity.timeBetweenExercises);
		activity.settings.setTimeBetweenSeries(activity.timeBetweenSeries);
		activity.showValues();
	}

	/**
	 * Returns the activity's whole AppSettings, the same object that holds the rests and the clock
	 * mode.
	 */
	public static AppSettings getSoundSettings(SettingsActivity activity) {
		return activity.settings;
	}

	public static TextView getRepetitionSoundView(SettingsActivity activity) {
		return activity.repetitionSoundView;
	}

	public static TextView getExerciseSoundView(SettingsActivity activity) {
		return activity.exerciseSoundView;
	}

	public static int getTimeBetweenExercises(SettingsActivity activity) {
		return activity.timeBetweenExercises;
	}

	/**
	 * Pre-increment, so the new value is returned: for example, 5 becomes 6 and 6 is returned.
	 * Nothing is saved or shown here.
	 */
	public static int incrementTimeBetweenExercises(SettingsActivity activity) {
		return ++activity.timeBetweenExercises;
	}

	/**
	 * No bound is kept here; decrementing from 0 returns -1.
	 */
	public static int decrementTimeBetweenExercises(SettingsActivity activity) {
		return --activity.timeBetweenExercises;
	}

	public static TextView getTimeBetweenExercisesView(SettingsActivity activity) {
		return activity.timeBetweenExercisesView;
	}

	public static int getTimeBetweenSeries(SettingsActivity activity) {
		return activity.timeBetweenSeries;
	}

	/**
	 * The same pair as for the exercise rest, applied to the rest between series.
	 */
	public static int incrementTimeBetweenSeries(SettingsActivity activity) {
		return ++activity.timeBetweenSeries;
	}

	public static int decrementTimeBetweenSeries(SettingsActivity activity) {
		return --activity.timeBetweenSeries;
	}

	public static TextView getTimeBetweenSeriesView(SettingsActivity activity) {
		return activity.timeBetweenSeriesView;
	}
}
