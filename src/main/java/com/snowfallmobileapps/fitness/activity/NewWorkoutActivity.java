/*
 * Steps through the configured exercises series by series, with rests between exercises and
 * between series, driven by one main-thread Runnable that fires once a second. startExercise sets
 * an exercise's length and its screen, and start resets the per-phase counters and queues the next
 * tick. tick either moves the clock on or, when the phase is over, moves to a rest, the next
 * exercise, the next series or the finished screen. The phase state (seriesIndex, exerciseIndex,
 * resting, secondsGone, length) is shared by these methods and is only touched on the main thread.
 */
package com.snowfallmobileapps.fitness.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import com.snowfallmobileapps.abs5min.R;

import java.util.List;

import unnamed.AppSettings;
import unnamed.Exercise;
import unnamed.FileUtils;
import unnamed.RepsExercise;
import unnamed.SoundConfig;
import unnamed.WorkoutConfig;

/**
 * Runs the workout's exercises for its series, with the rests between them, on a clock that
 * ticks once a second.
 */
public class NewWorkoutActivity extends Activity {

	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * A single Runnable instance, so removeCallbacks in onDestroy can drop any pending tick.
	 */
	private final Runnable tick = this::tick;

	private AppSettings settings;
	private List<Exercise> exercises;
	private int series;

	private int seriesIndex;
	private int exerciseIndex;
	private boolean resting;
	/**
	 * Seconds elapsed in the current phase, whether exercise or rest; the phase ends when this
	 * reaches length.
	 */
	private int secondsGone;
	private int length;
	// Ticks keep to whole seconds from the start, however late each one runs.
	private long nextTick = SystemClock.uptimeMillis();

	private TextView seriesView;
	private ImageView imageView;
	private TextView textView;
	private TextView clockView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_workout);
		seriesView = findViewById(R.id.series_text);
		imageView = findViewById(R.id.exercise_image);
		textView = findViewById(R.id.exercise_text);
		clockView = findViewById(R.id.clock_text);

		settings = AppSettings.getInstance();
		exercises = WorkoutConfig.getInstance().getExercises();
		series = WorkoutConfig.getInstance().getSeries();
		startExercise(0);
	}

	@Override
	protected void onDestroy() {
		// Stops the clock so that no queued tick runs against this activity's views after it is
		// destroyed.
		handler.removeCallbacks(tick);
		super.onDestroy();
	}

	private void startExercise(int index) {
		exerciseIndex = index;
		Exercise exercise = exercises.get(index);
		// A reps exercise is its reps repetitions of getCurrentTime() seconds each.
		int repetitions = exercise instanceof RepsExercise ? ((RepsExercise) exercise).getReps() : 1;
		start(false, exercise.getCurrentTime() * repetitions);

		seriesView.setText(getString(R.string.workout_series, seriesIndex + 1, series));
		textView.setText(exercise.getText());
		showImage(exercise);
		// The exercise sound marks the start, and playRepetition then also plays the rep sound at
		// second 0 of a reps exercise.
		play(SoundConfig.soundResIds[settings.getExerciseSoundIndex()]);
		playRepetition();
	}

	private void showImage(Exercise exercise) {
		List<String> images = exercise.getAnimationImages();
		if (images.size() == 1) {
			imageView.setImageResource(FileUtils.getDrawableId(this, images.get(0)));
			return;
		}
		AnimationDrawable animation = new AnimationDrawable();
		for (String image : images) {
			animation.addFrame(getDrawable(FileUtils.getDrawableId(this, image)), exercise.getAnimationDuration());
		}
		imageView.setImageDrawable(animation);
		animation.start();
	}

	private void start(boolean rest, int seconds) {
		resting = rest;
		length = seconds;
		secondsGone = 0;
		showClock();
		scheduleTick();
	}

	private void scheduleTick() {
		// nextTick starts when the activity is created and only grows by 1000, so a phase started
		// inside a tick counts from that tick's target time. For example, a 5 s rest after a 20 s
		// exercise ends at creation + 25 s.
		nextTick += 1000;
		handler.postAtTime(tick, nextTick);
	}

	private void tick() {
		secondsGone++;
		// With length 20, the ticks at seconds 1 to 19 only update the clock and the 20th ends the
		// phase, so a clock counting up never shows 20.
		if (secondsGone < length) {
			showClock();
			playRepetition();
			scheduleTick();
			return;
		}

		boolean lastExercise = exerciseIndex == exercises.size() - 1;
		boolean lastSeries = seriesIndex == series - 1;
		if (!resting) {
			// The exercise rest follows every exercise but the last of a series; after that last
			// one comes the series rest, except after the last series, which gets none.
			int rest = !lastExercise ? settings.getTimeBetweenExercises()
					: !lastSeries ? settings.getTimeBetweenSeries() : 0;
			// A rest of zero or less goes straight on to the next exercise.
			if (rest > 0) {
				textView.setText(R.string.workout_rest);
				imageView.setImageDrawable(null);
				start(true, rest);
				return;
			}
		}

		// Reached after an exercise with no rest, or when a rest ends; startExercise calls
		// start(false, ...), which clears resting again.
		if (!lastExercise) {
			startExercise(exerciseIndex + 1);
		} else if (!lastSeries) {
			seriesIndex++;
			startExercise(0);
		} else {
			// No tick is scheduled on this path, so the clock stops for good.
			textView.setText(R.string.workout_finished);
			imageView.setImageDrawable(null);
			clockView.setText(null);
		}
	}

	private void showClock() {
		// When time-remaining is set the clock counts down from length, for example 40 at the
		// start of a 40 s plank; otherwise it counts up from 0.
		clockView.setText(String.valueOf(settings.isTimeRemaining() ? length - secondsGone : secondsGone));
	}

	private void playRepetition() {
		Exercise exercise = exercises.get(exerciseIndex);
		// Plays at each multiple of the rep time. For 10 reps of 2 s that is seconds 0, 2, ... 18,
		// ten plays in all, because the tick at 20 ends the phase instead.
		if (!resting && exercise instanceof RepsExercise && secondsGone % exercise.getCurrentTime() == 0) {
			play(SoundConfig.soundResIds[settings.getRepSoundIndex()]);
		}
	}

	private void play(int soundResId) {
		MediaPlayer player = MediaPlayer.create(this, soundResId);
		// Each sound gets its own player, which is released when playback completes.
		player.setOnCompletionListener(MediaPlayer::release);
		player.start();
	}
}
