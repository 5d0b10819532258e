/*
 * Each test sets values in AppSettings, starts the activity, then moves the main looper's clock
 * forward in whole seconds with after(), checking the exercise text and the clock at each step.
 * Because start() leaves the clock half a second past the start, a check at 20.5 s sees the state
 * after the tick at 20 s. The expected values follow the tick rules: a phase ends at its length,
 * rests of zero are skipped, and the series rest follows the last exercise.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.activity.NewWorkoutActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The shipped workout: 2 series of crunches (10 reps of 2 s), plank (30 s), bicycle crunches
 * (12 reps of 2 s, animated) and side plank (20 s).
 */
@RunWith(RobolectricTestRunner.class)
public class NewWorkoutActivityTest {

	private NewWorkoutActivity activity;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	private void start() {
		activity = Robolectric.buildActivity(NewWorkoutActivity.class).setup().get();
		// Checks fall half-way between ticks, clear of the frames that setup lets pass.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private void after(int seconds, String text, String clock) {
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		assertEquals(text, ((TextView) activity.findViewById(R.id.exercise_text)).getText().toString());
		assertEquals(clock, ((TextView) activity.findViewById(R.id.clock_text)).getText().toString());
	}

	@Test
	public void runsExercisesRestsAndSeriesToTheEnd() {
		AppSettings.getInstance().setTimeBetweenExercises(5);
		AppSettings.getInstance().setTimeBetweenSeries(15);
		start();
		after(0, "Crunches", "0");
		after(20, "Rest", "0");
		after(5, "Plank", "0");
		// From 25.5 s: plank 30 s, rest 5, bicycle crunches 24 s, rest 5, side plank 20 s. That
		// ends at 109 s, when the 15 s series rest begins, so at 109.5 s the screen shows Rest at
		// 0.
		after(84, "Rest", "0");
		assertEquals("Series 1 of 2", ((TextView) activity.findViewById(R.id.series_text)).getText().toString());
		// The rest began at 109 s, so at 123.5 s the clock counting up shows 14.
		after(14, "Rest", "14");
		after(1, "Crunches", "0");
		assertEquals("Series 2 of 2", ((TextView) activity.findViewById(R.id.series_text)).getText().toString());
		// Series two began at 124 s and repeats series one's 109 s, so side plank runs from 213 s
		// to 233 s, and at 232.5 s the clock shows 19.
		after(108, "Side plank", "19");
		after(1, "Workout finished!", "");
		// A minute later nothing has changed, because no tick is queued after the finish.
		after(60, "Workout finished!", "");
	}

	@Test
	public void repsExercisePlaysRepetitionSoundAtEachRepetition() {
		AppSettings.getInstance().setRepSoundIndex(3);
		AppSettings.getInstance().setExerciseSoundIndex(5);
		start();
		// Plank at 20.5 s shows that no rest follows crunches in this test.
		after(20, "Plank", "0");
		// The rep sound plays at seconds 0, 2, ... 18 of crunches, 10 times; the exercise sound
		// plays at the start of crunches and of plank, twice.
		assertEquals(10, TestSupport.timesPlayed(SoundConfig.soundResIds[3]));
		assertEquals(2, TestSupport.timesPlayed(SoundConfig.soundResIds[5]));
	}

	@Test
	public void settingsChangeLengthsAndClock() {
		AppSettings.getInstance().setWorkoutRepTime(1, 40);
		AppSettings.getInstance().setTimeRemaining(true);
		start();
		// Plank, at index 1, is set to 40 s; counting down, it shows 40 at its start and 1 at 59.5
		// s, its last second.
		after(20, "Plank", "40");
		after(39, "Plank", "1");
		// Bicycle crunches are 12 reps of 2 s, so the countdown starts at 24.
		after(1, "Bicycle crunches", "24");

		AnimationDrawable animation = (AnimationDrawable) ((ImageView) activity.findViewById(R.id.exercise_image)).getDrawable();
		assertEquals(2, animation.getNumberOfFrames());
		// Checks the second frame's duration, which comes from the exercise's animation duration.
		assertEquals(500, animation.getDuration(1));
	}
}
